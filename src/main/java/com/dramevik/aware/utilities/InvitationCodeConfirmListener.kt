/*
 * Click handler that checks the typed invitation code before closing the dialog and passing the
 * text to the callback, if there is one.
 */
package com.dramevik.aware.utilities

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast
import kotlin.jvm.internal.Ref
import me.add1.iris.Callback

class InvitationCodeConfirmListener(private val presentView: Ref.ObjectRef<View>,
                                    private val context: Context, private val dialog: Dialog,
                                    private val callback: Callback<String>?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The held view must be an EditText or the cast throws; empty text shows a toast and
        // leaves the dialog open.
        if ((presentView.element as EditText).text.toString().isEmpty()) {
            Toast.makeText(context, "请输入邀请码", Toast.LENGTH_SHORT).show()
            return
        }

        dialog.dismiss()
        callback?.callback((presentView.element as EditText).text.toString())
    }
}
