/*
 * Stores "online" in the shared Ref and swaps backgrounds so the online layout is highlighted. The
 * online layout gets shape_pieces_online and the reserve layout shape_reserve, the reverse of
 * ReserveReserveSelectListener.
 */
package com.dramevik.aware.utilities

import android.view.View
import android.widget.LinearLayout
import com.dramevik.aware.R
import kotlin.jvm.internal.Ref

internal class ReserveOnlineSelectListener(private val selectType: Ref.ObjectRef<String>,
                                           private val reserveLayout: LinearLayout,
                                           private val onlineLayout: LinearLayout) : View.OnClickListener {

    override fun onClick(v: View?) {
        selectType.element = "online"
        reserveLayout.setBackgroundResource(R.drawable.shape_reserve)
        onlineLayout.setBackgroundResource(R.drawable.shape_pieces_online)
    }
}
