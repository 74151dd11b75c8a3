/*
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize), which no registry serves.
 * There is no share service and no WeChat, QQ or Weibo app here: share() hands the media to no
 * platform and only logs what would have been shared.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private Object mMedia;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public void share() {
        Log.i("ShareAction", "no share service for " + mPlatform + ": " + mMedia);
    }
}
