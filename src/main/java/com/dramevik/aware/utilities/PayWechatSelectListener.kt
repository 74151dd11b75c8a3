/*
 * Click handler for the same three-option payment picker: it marks the wechat row selected, resets
 * the cicada and pay rows to the unselected image, and records this option's code in a shared
 * holder.
 */
package com.dramevik.aware.utilities

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.dramevik.aware.R
import kotlin.jvm.internal.Ref

class PayWechatSelectListener(private val cicadaView: View,
                              private val context: Context,
                              private val wechatView: View,
                              private val payView: View,
                              private val selectType: Ref.ObjectRef<String>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Rows are updated independently, so pressing again simply reapplies the same images.
        cicadaView.findViewById<View>(R.id.cicada_view).findViewById<ImageView>(R.id.image_view)
                .setImageDrawable(context.resources.getDrawable(R.drawable.type_select, null))
        wechatView.findViewById<View>(R.id.wechat_view).findViewById<ImageView>(R.id.image_view)
                .setImageDrawable(context.resources.getDrawable(R.drawable.pay_select, null))
        payView.findViewById<View>(R.id.pay_view).findViewById<ImageView>(R.id.image_view)
                .setImageDrawable(context.resources.getDrawable(R.drawable.type_select, null))
        // Overwrites any code stored earlier, such as the one PayCicadaSelectListener writes.
        selectType.element = "3"
    }
}
