/*
 * Checks a recharge order before passing it on. The click tests the amount first, then the payment
 * type, and shows a toast for the first one that is missing. Only when both are set does it
 * dismiss the dialog and hand the OrderInfo to the callback.
 */
package com.dramevik.aware.utilities

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.dramevik.aware.network.model.OrderInfo
import me.add1.iris.Callback

internal class RechargeConfirmListener(private val orderInfo: OrderInfo,
                                       private val context: Context,
                                       private val dialog: MaterialDialog,
                                       private val callback: Callback<OrderInfo>) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (TextUtils.isEmpty(orderInfo.totalFee)) {
            Toast.makeText(context, "请选择充值金额", Toast.LENGTH_SHORT).show()
        } else if (TextUtils.isEmpty(orderInfo.paymentType)) {
            Toast.makeText(context, "请选择支付方式", Toast.LENGTH_SHORT).show()
        } else {
            dialog.dismiss()
            callback.callback(orderInfo)
        }
    }
}
