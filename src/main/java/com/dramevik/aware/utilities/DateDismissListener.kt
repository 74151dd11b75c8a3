/*
 * Click handler that only dismisses the date dialog and sends no result.
 */
package com.dramevik.aware.utilities

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class DateDismissListener(private val dialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
