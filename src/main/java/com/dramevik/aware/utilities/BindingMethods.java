/*
 * Static helpers that put values into views: a timestamp is turned into text by StringUtils using
 * the view's context, a list of strings is joined with a fixed separator by
 * StringUtils.getTextArray, and an image URL is passed to AsyncImageView.load with a null second
 * argument.
 */
package com.dramevik.aware.utilities;

import android.widget.TextView;

import com.dramevik.aware.widget.AsyncImageView;

import java.util.List;

/**
 * 扩展DataBinding TextView 根据需求可添加页面业务扩展属性
 */
public class BindingMethods {

    public static void renderTimestampForMs(TextView view, long date) {
        String text = StringUtils.getTimestampStringForMs(view.getContext(), date);
        view.setText(text);
    }

    public static void renderTimestampForSec(TextView view, long date) {
        // Converts seconds to milliseconds before reusing the millisecond renderer; the
        // multiplication is done in long arithmetic, so 1700000000 seconds becomes 1700000000000
        // ms without int overflow.
        renderTimestampForMs(view, date * 1000);
    }

    /**
     * 字符拼接
     *
     * @param view
     * @param strings
     */
    public static void setTextSplitArray(TextView view, List<String> strings) {
        view.setText(StringUtils.getTextArray("  |  ", strings));
    }

    /**
     * 字符拼接
     *
     * @param view
     * @param strings
     */
    public static void setTextCommaArray(TextView view, List<String> strings) {
        view.setText(StringUtils.getTextArray(", ", strings));
    }

    /**
     * AsyncImageView 加载图片
     *
     * @param imageView
     * @param url       图片地址
     */
    public static void loadUrl(AsyncImageView imageView, String url) {
        imageView.load(url, null);
    }

}
