/*
 * Stand-in for Mars's AppLogic (com.tencent.mars.app), which no registry serves: the app's account
 * and device, as the IM client asks for them.
 */
package com.tencent.mars.app;

public class AppLogic {

    private static volatile ICallBack sCallBack;

    public static void setCallBack(ICallBack callBack) {
        sCallBack = callBack;
    }

    public interface ICallBack {

        String getAppFilePath();

        AccountInfo getAccountInfo();

        int getClientVersion();

        DeviceInfo getDeviceType();
    }

    public static class AccountInfo {

        public String userName;

        public AccountInfo() {
        }
    }

    public static class DeviceInfo {

        public String clientid;
        public String packagename;
        public String device;
        public String deviceversion;
        public String phonename;
        public String language;

        public DeviceInfo(String clientId) {
            clientid = clientId;
        }
    }
}
