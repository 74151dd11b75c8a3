/*
 * Function object for a dialog button: it ignores the passed dialog, dismisses the stored one,
 * then reports true.
 */
package com.dramevik.aware.utilities

import com.afollestad.materialdialogs.MaterialDialog
import me.add1.iris.Callback

class OkConfirmLambda(private val dialog: MaterialDialog, private val callback: Callback<Boolean>): (MaterialDialog) -> Unit {
    override fun invoke(p1: MaterialDialog) {
        dialog.dismiss()
        callback.callback(true)
    }
}
