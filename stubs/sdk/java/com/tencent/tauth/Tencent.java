/*
 * Stand-in for the QQ SDK's Tencent (com.tencent.tauth), which no registry serves.
 * The privacy consent matters only to the SDK's own sign-in and share calls, which the app never makes.
 */
package com.tencent.tauth;

public class Tencent {

    public static void setIsPermissionGranted(boolean granted) {
    }
}
