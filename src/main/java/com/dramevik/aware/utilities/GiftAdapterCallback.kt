/*
 * Receives the picked gift, redraws the whole list, and records the pick in a shared holder for
 * later reading.
 */
package com.dramevik.aware.utilities

import androidx.recyclerview.widget.RecyclerView
import com.dramevik.aware.network.model.GiftEntity
import kotlin.jvm.internal.Ref
import me.add1.iris.Callback

class GiftAdapterCallback<T>(private val rareView: RecyclerView, private val giftEntity: Ref.ObjectRef<GiftEntity?>) : Callback<GiftEntity> {
    override fun callback(s: GiftEntity) {
        // Throws if the list has no adapter yet.
        rareView.adapter!!.notifyDataSetChanged()
        giftEntity.element = s
    }
}
