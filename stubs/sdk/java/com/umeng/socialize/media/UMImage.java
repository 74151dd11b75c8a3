/*
 * Stand-in for Umeng share's UMImage (com.umeng.socialize.media), which no registry serves:
 * an image to share, by URL or file path.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    final String mSource;

    public UMImage(Context context, String urlOrPath) {
        mSource = urlOrPath;
    }

    @Override
    public String toString() {
        return "UMImage{" + mSource + "}";
    }
}
