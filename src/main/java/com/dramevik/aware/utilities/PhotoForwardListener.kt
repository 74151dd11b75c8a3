/*
 * Closes the dialog before reporting the fixed string "forward", so the callback runs after the
 * dialog is gone.
 */
package com.dramevik.aware.utilities

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import me.add1.iris.Callback

internal class PhotoForwardListener(private val dialog: MaterialDialog,
                                    private val callback: Callback<String>) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.callback("forward")
    }
}
