/*
 * On click, dismisses the dialog first and then sends the fixed string "allow" to the callback.
 */
package com.dramevik.aware.utilities

import android.app.Dialog
import android.view.View
import me.add1.iris.Callback

internal class ProtocolAgreeListener(private val dialog: Dialog,
                                     private val callback: Callback<String>) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.callback("allow")
    }
}
