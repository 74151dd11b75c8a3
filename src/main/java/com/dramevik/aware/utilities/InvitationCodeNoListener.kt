/*
 * Click handler that closes the dialog and, if a callback was supplied, reports "no"; a null
 * callback is skipped.
 */
package com.dramevik.aware.utilities

import android.app.Dialog
import android.view.View
import me.add1.iris.Callback

class InvitationCodeNoListener(private val dialog: Dialog, private val callback: Callback<String>?)
    : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        callback?.callback("no")
    }
}
