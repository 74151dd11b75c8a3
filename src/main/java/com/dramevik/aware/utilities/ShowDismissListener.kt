/*
 * Click handler that only closes the dialog and reports nothing.
 */
package com.dramevik.aware.utilities

import android.app.Dialog
import android.view.View

class ShowDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
