/*
 * Turns text containing <gaga key='value'>label</gaga> markers into a styled CharSequence. Each
 * marker is replaced by its inner label, which gets a text appearance style and, when a handler is
 * given, a click span that reports the marker's attribute key, value and label. The pattern is
 * compiled lazily once and shared by all calls, and text outside markers is copied unchanged.
 */
package com.dramevik.aware.utilities;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.add1.iris.utilities.Lazy;

public class RichTextUtils {
    public static final int REG_INDEX_ATTR_KEY = 1;
    public static final int REG_INDEX_ATTR_VAL = 2;
    public static final int REG_INDEX_TAG_VAL = 3;
    /**
     * Group 1 is the attribute name (word characters). Group 2 is the value: a double-quoted run,
     * or a run without spaces or '>', between one or more quote characters. Group 3 is the inner
     * text, matched lazily so that two markers in one string stay separate.
     */
    private static final String TAG_REG = "<gaga\\s+(\\w+?)\\s*=\\s*[\\'\\\"]+(\\\"[^\\\"]*\\\"|[^\\s>]*)[\\'\\\"]+\\s*>(.*?)<\\/gaga>";
    private static final Lazy<Pattern> TAG_PATTERN = Lazy.from(() -> Pattern.compile(TAG_REG));

    /**
     * 根据TagHandler转化的内容，转化为可以设置的Span，
     */
    public static CharSequence convertTagHandlerContent(Context context,
                                                        String html,
                                                        @StyleRes int clickableTextStyle,
                                                        TagClickHandler tagClickHandler) {
        Matcher matcher = TAG_PATTERN.get().matcher(html);
        int start = 0;
        SpannableStringBuilder result = new SpannableStringBuilder();
        // Example: "Hi <gaga id='42'>Tom</gaga>!" gives "Hi Tom!" with both spans over 3..6, and a
        // click passes ("id", "42", "Tom") to the handler.
        while (matcher.find()) {
            if (matcher.groupCount() != 3) {
                continue;
            }
            result.append(html.substring(start, matcher.start()));
            int tagContentStart = result.length();

            final String attrKey = matcher.group(REG_INDEX_ATTR_KEY);
            final String attrVal = matcher.group(REG_INDEX_ATTR_VAL);
            final String tagVal = matcher.group(REG_INDEX_TAG_VAL);

            result.append(tagVal);
            // EXCLUSIVE_EXCLUSIVE keeps the text appended after this range from taking on the
            // style.
            result.setSpan(new TextAppearanceSpan(context, clickableTextStyle),tagContentStart,tagContentStart + tagVal.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (tagClickHandler != null) {
                result.setSpan(new HighLightSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        view.postInvalidate();
                        // 调用 click 回调, 通知外层的文本框.
                        tagClickHandler.onClick(view, attrKey, attrVal, tagVal);
                    }
                },tagContentStart,tagContentStart + tagVal.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = matcher.end();
        }
        if (start < html.length()) {
            result.append(html.substring(start, html.length()));
        }
        // Empty when html is empty or holds only markers with empty labels; in that case the raw
        // html, markers included, is returned.
        if (result.length() == 0) {
            result.append(html);
        }
        return result;
    }

    /**
     * Doesn't call super, so ClickableSpan's default link colour and underline are not applied and
     * the TextAppearanceSpan alone sets the look.
     */
    protected static abstract class HighLightSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint p) {
            p.bgColor = Color.TRANSPARENT;
        }
    }

    public interface TagClickHandler {
        void onClick(View view, String attrKey, String attrValue, String value);
    }
}
