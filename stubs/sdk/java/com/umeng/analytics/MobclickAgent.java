/*
 * Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics). The served Umeng common SDK is
 * bytecode that the JVM's verifier refuses (VerifyError: methods without stack map frames), so it
 * is left out of the pom. There is no analytics session here, so there is nothing to save when the
 * process ends.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onKillProcess(Context context) {
    }
}
