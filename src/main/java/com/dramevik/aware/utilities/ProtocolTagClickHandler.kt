/*
 * Reacts to a tapped tag in rich text by passing the tag's attribute value to the callback. It
 * dismisses the dialog only after the callback returns, the reverse of the click listeners here.
 */
package com.dramevik.aware.utilities

import android.app.Dialog
import android.view.View
import me.add1.iris.Callback

internal class ProtocolTagClickHandler(private val callback: Callback<String>,
                                       private val dialog: Dialog) : RichTextUtils.TagClickHandler {

    override fun onClick(view1: View, attrKey: String, attrVal: String, tagVal: String) {
        callback.callback(attrVal)
        dialog.dismiss()
    }
}
