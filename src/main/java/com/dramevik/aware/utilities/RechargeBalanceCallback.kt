/*
 * Once the backend call succeeds, writes the account's totalBalances into balanceView between
 * fixed prefix and suffix text. Only onSucceed is overridden.
 */
package com.dramevik.aware.utilities

import android.widget.TextView
import com.dramevik.aware.RareBackend
import com.dramevik.aware.network.model.ApiResult
import com.dramevik.aware.network.model.CicadaAccount

internal class RechargeBalanceCallback(private val balanceView: TextView) : RareBackend.ApiRequestCallback<CicadaAccount> {

    override fun onSucceed(result: ApiResult<CicadaAccount>) {
        balanceView.text = "余额:" + result.data.totalBalances.toString() + "知了"
    }
}
