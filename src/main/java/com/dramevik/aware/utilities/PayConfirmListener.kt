/*
 * Confirms a payment-method choice held in a shared Ref. A click with an empty selection only
 * shows a toast and leaves the dialog open. Otherwise it dismisses the dialog and passes the
 * chosen value to the callback.
 */
package com.dramevik.aware.utilities

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Ref
import me.add1.iris.Callback

internal class PayConfirmListener(private val selectType: Ref.ObjectRef<String>,
                                  private val context: Context,
                                  private val dialog: MaterialDialog,
                                  private val callback: Callback<String>) : View.OnClickListener {

    override fun onClick(v: View?) {
        // isEmpty counts both null and "" as no selection, so a Ref that no option listener has
        // written also shows the toast.
        if (TextUtils.isEmpty(selectType.element)) {
            Toast.makeText(context, "请选择支付方式", Toast.LENGTH_SHORT).show()
        } else {
            dialog.dismiss()
            callback.callback(selectType.element)
        }
    }
}
