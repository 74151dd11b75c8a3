/*
 * On a successful account request, writes a label showing the returned totalBalances into the name
 * view inside the cicada row.
 */
package com.dramevik.aware.utilities

import android.view.View
import android.widget.TextView
import com.dramevik.aware.R
import com.dramevik.aware.RareBackend
import com.dramevik.aware.network.model.ApiResult
import com.dramevik.aware.network.model.CicadaAccount

class PayBalanceCallback(private val cicadaView: View) : RareBackend.ApiRequestCallback<CicadaAccount> {
    override fun onSucceed(it: ApiResult<CicadaAccount>) {
        // Both nested lookups must succeed, or a null view throws here.
        cicadaView.findViewById<View>(R.id.cicada_view).findViewById<TextView>(R.id.name_view).text =
                "知了 (余额：${it.data.totalBalances})"
    }
}
