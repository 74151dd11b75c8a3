/*
 * Marks the row inside payView as the chosen payment option. One click gives the cicada and wechat
 * rows the type_select image and the pay row the pay_select image. It then stores "1" in the
 * shared Ref, so a later empty check on that Ref passes.
 */
package com.dramevik.aware.utilities

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.dramevik.aware.R
import kotlin.jvm.internal.Ref

internal class PayTypeSelectListener(private val cicadaView: View,
                                     private val context: Context,
                                     private val wechatView: View,
                                     private val payView: View,
                                     private val selectType: Ref.ObjectRef<String>) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each lookup finds the row by its own id first, then the image_view inside it, because
        // all three rows use the same image id.
        cicadaView.findViewById<View>(R.id.cicada_view).findViewById<ImageView>(R.id.image_view).setImageDrawable(context.resources.getDrawable(R.drawable.type_select, null))
        wechatView.findViewById<View>(R.id.wechat_view).findViewById<ImageView>(R.id.image_view).setImageDrawable(context.resources.getDrawable(R.drawable.type_select, null))
        payView.findViewById<View>(R.id.pay_view).findViewById<ImageView>(R.id.image_view).setImageDrawable(context.resources.getDrawable(R.drawable.pay_select, null))
        selectType.element = "1"
    }
}
