// Stands in for the iris UI framework (me.add1.iris), which no registry serves.
package me.add1.iris;

/**
 * The binding ids of the iris layouts: they declare no variables.
 */
public class BR {
    public static final int _all = 0;
}
