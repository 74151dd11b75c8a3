/*
 * Click handler that dismisses the dialog, then reports true to the callback as the confirm
 * answer.
 */
package com.dramevik.aware.utilities

import android.app.Dialog
import android.view.View
import me.add1.iris.Callback

class DeletePostConfirmListener(private val dialog: Dialog, private val callback: Callback<Boolean>) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        callback.callback(true)
    }
}
