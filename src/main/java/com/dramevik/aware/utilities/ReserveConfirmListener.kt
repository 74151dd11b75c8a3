/*
 * Closes the reservation dialog and reports whatever the shared Ref holds. Unlike
 * PayConfirmListener, it never checks for an empty choice, so an unset value is passed on
 * unchanged.
 */
package com.dramevik.aware.utilities

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Ref
import me.add1.iris.Callback

internal class ReserveConfirmListener(private val dialog: MaterialDialog,
                                      private val callback: Callback<String>,
                                      private val selectType: Ref.ObjectRef<String>) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        callback.callback(selectType.element)
    }
}
