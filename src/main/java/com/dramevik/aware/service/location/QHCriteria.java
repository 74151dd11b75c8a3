package com.dramevik.aware.service.location;

public class QHCriteria {

    // constant values for setAccuracy
    public static final int ACCURACY_LOW = 0x1;
    public static final int ACCURACY_MEDIUM = 0x2;
    public static final int ACCURACY_HIGH = 0x3;

    // constant values for setPowerRequirement
    public static final int POWER_LOW = 0x1;
    public static final int POWER_MEDIUM = 0x2;
    public static final int POWER_HIGH = 0x3;

    /**
     * @param accuracy accuracy
     * @see #ACCURACY_LOW
     * @see #ACCURACY_MEDIUM
     * @see #ACCURACY_HIGH
     */
    public void setAccuracy(int accuracy){

    }

    /**
     *
     * @param powerRequirement powerRequirement
     * @see #POWER_LOW
     * @see #POWER_MEDIUM
     * @see #POWER_HIGH
     */
    public void setPowerRequirement(int powerRequirement){

    }
}
