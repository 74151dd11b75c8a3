/*
 * Click handler that dismisses the logout dialog first and then reports "cancel" to the callback.
 */
package com.dramevik.aware.utilities

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import me.add1.iris.Callback

class LogoutCancelListener(private val dialog: MaterialDialog, private val callback: Callback<String>) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.callback("cancel")
    }
}
