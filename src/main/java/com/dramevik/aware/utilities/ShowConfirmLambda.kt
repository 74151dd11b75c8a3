/*
 * Function object for a dialog button that closes the stored dialog and reports true, the confirm
 * answer.
 */
package com.dramevik.aware.utilities

import com.afollestad.materialdialogs.MaterialDialog
import me.add1.iris.Callback

class ShowConfirmLambda(private val dialog: MaterialDialog, private val callback: Callback<Boolean>): (MaterialDialog) -> Unit {
    override fun invoke(p1: MaterialDialog) {
        dialog.dismiss()
        callback.callback(true)
    }
}
