/*
 * Stand-in for AMap's ServiceSettings (com.amap.api.services.core): the privacy consent the real
 * search SDK wants before it asks AMap's servers. Those can't be had; PoiSearchV2 here asks the
 * stand-in backend, which needs no consent, so the flags are only kept.
 */
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    private static volatile boolean sPrivacyShown;
    private static volatile boolean sPrivacyAgreed;

    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
        sPrivacyShown = contains && shown;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        sPrivacyAgreed = agreed;
    }
}
