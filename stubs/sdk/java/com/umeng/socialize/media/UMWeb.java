/*
 * Stand-in for Umeng share's UMWeb (com.umeng.socialize.media), which no registry serves:
 * a web page to share, with its title, description and thumbnail.
 */
package com.umeng.socialize.media;

public class UMWeb {

    final String mUrl;
    String mTitle;
    String mDescription;
    UMImage mThumb;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    @Override
    public String toString() {
        return "UMWeb{" + mUrl + ", " + mTitle + ", " + mDescription + ", " + mThumb + "}";
    }
}
