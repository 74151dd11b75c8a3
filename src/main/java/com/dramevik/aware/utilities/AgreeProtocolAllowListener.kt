/*
 * Click handler that closes the dialog and then reports the fixed choice "allow" through the
 * callback.
 */
package com.dramevik.aware.utilities

import android.app.Dialog
import android.view.View
import me.add1.iris.Callback

class AgreeProtocolAllowListener(private val dialog: Dialog, private val callback: Callback<String>) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        callback.callback("allow")
    }
}
