/*
 * Click handler that dismisses the menu dialog first, then reports "delete", so the callback runs
 * after the dialog closes.
 */
package com.dramevik.aware.utilities

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import me.add1.iris.Callback

class ChatDeleteListener(private val dialog: MaterialDialog, private val callback: Callback<String>) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.callback("delete")
    }
}
