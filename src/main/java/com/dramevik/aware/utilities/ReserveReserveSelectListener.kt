/*
 * Stores "reserve" in the shared Ref and highlights the reserve layout with shape_pieces_online,
 * resetting the online layout to shape_reserve. The stored choice and the highlight change
 * together.
 */
package com.dramevik.aware.utilities

import android.view.View
import android.widget.LinearLayout
import com.dramevik.aware.R
import kotlin.jvm.internal.Ref

/**
 * Takes onlineLayout before reserveLayout, the opposite of ReserveOnlineSelectListener's parameter
 * order, so callers pass the same two layouts in swapped positions.
 */
internal class ReserveReserveSelectListener(private val selectType: Ref.ObjectRef<String>,
                                            private val onlineLayout: LinearLayout,
                                            private val reserveLayout: LinearLayout) : View.OnClickListener {

    override fun onClick(v: View?) {
        selectType.element = "reserve"
        onlineLayout.setBackgroundResource(R.drawable.shape_reserve)
        reserveLayout.setBackgroundResource(R.drawable.shape_pieces_online)
    }
}
