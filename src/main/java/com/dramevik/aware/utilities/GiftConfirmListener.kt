/*
 * Click handler that closes the gift dialog and passes on whatever gift the shared holder contains
 * at click time.
 */
package com.dramevik.aware.utilities

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.dramevik.aware.network.model.GiftEntity
import kotlin.jvm.internal.Ref
import me.add1.iris.Callback

class GiftConfirmListener(private val dialog: MaterialDialog,
                          private val callback: Callback<GiftEntity?>,
                          private val giftEntity: Ref.ObjectRef<GiftEntity?>) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // Null reaches the callback when no gift was stored.
        callback.callback(giftEntity.element)
    }
}
