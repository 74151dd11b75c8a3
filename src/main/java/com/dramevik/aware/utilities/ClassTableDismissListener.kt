/*
 * Click handler that only dismisses the dialog; no callback fires, so nothing is saved.
 */
package com.dramevik.aware.utilities

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class ClassTableDismissListener(private val dialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
