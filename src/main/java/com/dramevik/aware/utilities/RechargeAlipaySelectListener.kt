/*
 * Selects the alipay row for a recharge. It gives the wechat row the type_select image and the
 * alipay row pay_select. It then writes "1" into the shared OrderInfo's paymentType, a field
 * RechargeConfirmListener requires to be non-empty.
 */
package com.dramevik.aware.utilities

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.dramevik.aware.R
import com.dramevik.aware.network.model.OrderInfo

internal class RechargeAlipaySelectListener(private val wechatView: View,
                                            private val context: Context,
                                            private val alipayView: View,
                                            private val orderInfo: OrderInfo) : View.OnClickListener {

    override fun onClick(v: View?) {
        wechatView.findViewById<View>(R.id.wechat_view).findViewById<ImageView>(R.id.image_view).setImageDrawable(context.resources.getDrawable(R.drawable.type_select, null))
        alipayView.findViewById<View>(R.id.alipay_view).findViewById<ImageView>(R.id.image_view).setImageDrawable(context.resources.getDrawable(R.drawable.pay_select, null))
        // RechargeWechatSelectListener writes "3" to this same field, so the value reflects
        // whichever row was tapped last.
        orderInfo.paymentType = "1"
    }
}
