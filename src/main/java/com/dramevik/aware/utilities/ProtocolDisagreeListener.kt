/*
 * On click, dismisses the dialog and then reports "no agree", the counterpart to
 * ProtocolAgreeListener's "allow".
 */
package com.dramevik.aware.utilities

import android.app.Dialog
import android.view.View
import me.add1.iris.Callback

internal class ProtocolDisagreeListener(private val dialog: Dialog,
                                        private val callback: Callback<String>) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.callback("no agree")
    }
}
