/*
 * Applies a chosen recharge amount. The callback string is an index into the list, and that
 * entry's price becomes both the order total and the pay button text. The list then redraws.
 */
package com.dramevik.aware.utilities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dramevik.aware.network.model.CicadaEntity
import com.dramevik.aware.network.model.OrderInfo
import me.add1.iris.Callback

internal class RechargeAmountCallback(private val orderInfo: OrderInfo,
                                      private val list: MutableList<CicadaEntity>,
                                      private val payView: TextView,
                                      private val recycleView: RecyclerView) : Callback<String?> {

    override fun callback(s: String?) {
        // Integer.valueOf throws on null or non-numeric text, and an index past the list end
        // throws too. For example, "2" selects list[2].price.
        orderInfo.totalFee = list[Integer.valueOf(s)].price
        payView.text = "立即支付" + list[Integer.valueOf(s)].price
        recycleView.adapter!!.notifyDataSetChanged()
    }
}
