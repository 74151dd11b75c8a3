/*
 * Click handler that reports "yes" before dismissing, so the callback runs while the dialog is
 * still showing.
 */
package com.dramevik.aware.utilities

import android.app.Dialog
import android.view.View
import me.add1.iris.Callback

class ShowYesListener(private val callback: Callback<String>, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.callback("yes")
        dialog.dismiss()
    }
}
