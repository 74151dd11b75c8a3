/*
 * Click handler that only closes the dialog, with no callback or result.
 */
package com.dramevik.aware.utilities

import android.app.Dialog
import android.view.View

class PresentCicadaDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
