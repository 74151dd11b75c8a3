/*
 * Forwards the string to the wrapped callback first and only then dismisses the dialog.
 */
package com.dramevik.aware.utilities

import com.afollestad.materialdialogs.MaterialDialog
import me.add1.iris.Callback

class ShowComplainCallback(private val callback: Callback<String>, private val dialog: MaterialDialog) : Callback<String> {
    override fun callback(s: String) {
        callback.callback(s)
        dialog.dismiss()
    }
}
