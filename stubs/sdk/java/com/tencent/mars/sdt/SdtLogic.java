/*
 * Stand-in for Mars's SdtLogic (com.tencent.mars.sdt), the signal detection, which no registry
 * serves. There is nothing to detect here, so the callback is kept and never called.
 */
package com.tencent.mars.sdt;

public class SdtLogic {

    private static volatile ICallBack sCallBack;

    public static void setCallBack(ICallBack callBack) {
        sCallBack = callBack;
    }

    public interface ICallBack {

        void reportSignalDetectResults(String results);
    }
}
