package com.dramevik.aware.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.dramevik.aware.utilities.EmoticonUtils

import java.util.regex.Pattern

import me.add1.iris.Callback

/**
 * Text helpers of the chat and post views: emoticon tokens such as "[face1]" shown as their
 * pictures, keyboard focus, and text-change callbacks.
 */
object ViewJudge {

    private val TOKEN = Pattern.compile("\\[[^\\[\\]]+\\]")

    /**
     * Every bracketed token in text, in order, repeats included; empty for null.
     */
    fun extractMessageByRegular(text: String?): List<String> {
        val tokens = ArrayList<String>()
        if (text == null) return tokens
        val matcher = TOKEN.matcher(text)
        while (matcher.find()) {
            tokens.add(matcher.group())
        }
        return tokens
    }

    /**
     * Inserts key at the cursor of the input, shown as the emoticon picture resId.
     */
    fun addImg(editText: EditText, resId: Int?, key: String, context: Context) {
        if (resId == null) return
        val span = SpannableString(key)
        span.setSpan(imageSpan(context, resId, editText.textSize * 1.3f), 0, key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val start = Math.max(editText.selectionStart, 0)
        editText.text.insert(start, span)
    }

    /**
     * Shows the known emoticon tokens of list in the view's text as their pictures, sized for a
     * chat bubble.
     */
    fun addImg(textView: TextView, list: List<String>, context: Context) {
        setImages(textView, list, context, 1.5f)
    }

    /**
     * As addImg, sized for the text of a post or comment.
     */
    fun addImgPost(textView: TextView, list: List<String>, context: Context) {
        setImages(textView, list, context, 1.2f)
    }

    private fun setImages(textView: TextView, list: List<String>, context: Context, scale: Float) {
        if (list.isEmpty()) return
        val text = textView.text.toString()
        val span = SpannableString(text)
        for (key in list.toSet()) {
            val resId = EmoticonUtils.sQqEmoticonHashMap[key] ?: continue
            var index = text.indexOf(key)
            while (index >= 0) {
                span.setSpan(imageSpan(context, resId, textView.textSize * scale), index, index + key.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                index = text.indexOf(key, index + key.length)
            }
        }
        textView.text = span
    }

    private fun imageSpan(context: Context, resId: Int, size: Float): ImageSpan {
        val drawable = context.resources.getDrawable(resId, null)
        drawable.setBounds(0, 0, size.toInt(), size.toInt())
        return ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
    }

    /**
     * Moves the focus into the input, cursor at its end, and opens the keyboard for it.
     */
    fun getEditFocus(context: Context, editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        editText.setSelection(editText.text.length)
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Calls back with the whole text after each change.
     */
    fun setTextChangedListener(editText: EditText, callback: Callback<String>) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                callback.callback(s?.toString() ?: "")
            }
        })
    }
}
