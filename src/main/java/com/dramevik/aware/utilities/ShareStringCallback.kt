/*
 * Forwards the selected string unchanged, then dismisses the dialog, so the outer callback runs
 * while the dialog is still showing.
 */
package com.dramevik.aware.utilities

import com.afollestad.materialdialogs.MaterialDialog
import me.add1.iris.Callback

internal class ShareStringCallback(private val callback: Callback<String>,
                                   private val dialog: MaterialDialog) : Callback<String> {

    override fun callback(s: String) {
        callback.callback(s)
        dialog.dismiss()
    }
}
