/*
 * Confirms the text typed into an EditText reached through a Ref. The click reads the current text
 * and may refuse an empty entry; otherwise it closes the dialog and forwards the text, which may
 * be empty.
 */
package com.dramevik.aware.utilities

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import kotlin.jvm.internal.Ref
import me.add1.iris.Callback

internal class PaySuccessConfirmListener(private val textView: Ref.ObjectRef<EditText>,
                                         private val title: String?,
                                         private val context: Context,
                                         private val dialog: Dialog,
                                         private val callback: Callback<String>) : View.OnClickListener {

    override fun onClick(v: View?) {
        val value = textView.element.text.toString()
        // Only a dialog whose title equals this exact literal requires input. With any other
        // title, including null, empty text is still dismissed and forwarded.
        if (title == "预约成功" && TextUtils.isEmpty(value)) {
            Toast.makeText(context, "说点什么吧~", Toast.LENGTH_SHORT).show()
        } else {
            dialog.dismiss()
            callback.callback(value)
        }
    }
}
