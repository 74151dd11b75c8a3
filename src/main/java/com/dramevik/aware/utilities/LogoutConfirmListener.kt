/*
 * Click handler that dismisses the dialog and then forwards the caller-chosen text, so one class
 * serves any confirm value.
 */
package com.dramevik.aware.utilities

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import me.add1.iris.Callback

class LogoutConfirmListener(private val dialog: MaterialDialog,
                            private val callback: Callback<String>,
                            private val text: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.callback(text)
    }
}
