/*
 * Click handler that closes the dialog without calling back any answer.
 */
package com.dramevik.aware.utilities

import android.app.Dialog
import android.view.View

class DeletePostDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
