/*
 * Shows a list of recharge options, each with a count and a price, and highlights the selected
 * one. The adapter inflates one row layout per holder and passes the shared list, context and
 * callback into each holder. Binding reads each entity's isSelect flag to choose the row
 * background. A tap clears isSelect on every entity, sets it on the tapped row, reports that row's
 * position as a string through the callback, and repaints only the tapped row. Other rows keep
 * their old background until they are rebound, for example through notifyData.
 */
package com.dramevik.aware.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dramevik.aware.R
import com.dramevik.aware.network.model.CicadaEntity

import me.add1.iris.Callback

class RechargeAdapter(
    private var mContext: Context?,
    var mData: List<CicadaEntity>?,
    callback: Callback<String?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mCallback: Callback<String?>? = callback
    private var mInflater: LayoutInflater? = LayoutInflater.from(mContext)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View? = null
        // The inflater comes from the constructor's context; without one, no row can be built and
        // a NullPointerException is thrown.
        if (mInflater != null) {
            view = mInflater!!.inflate(R.layout.item_recharge_cicada, parent, false)
        }
        if (view == null) throw NullPointerException()
        return ClassActionViewHolder(view, mContext, mData, mCallback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val classActionViewHolder = holder as ClassActionViewHolder
        mData ?: throw NullPointerException()
        val entity: CicadaEntity = mData!![position]
        // Both values are joined into text, so a count of 60 and a price of 6 show as "60" and "¥
        // 6".
        classActionViewHolder.cicadaView.setText("" + entity.count)
        classActionViewHolder.nameView.setText("¥ " + entity.price)
        if (entity.isSelect) {
            mContext!!.let {
                classActionViewHolder.onlineLayout.background = it.resources
                    .getDrawable(R.drawable.shape_cicada_select, null)
            }
        } else {
            mContext!!.let {
                classActionViewHolder.onlineLayout.background = it.resources
                    .getDrawable(R.drawable.shape_recharge_cicada, null)
            }
        }
    }

    /**
     * Rebinds every row, so each background again matches the isSelect flags left by the last tap.
     */
    fun notifyData() {
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // With no list, this throws instead of returning 0.
        mData?.let {
            return it.size
        }
        throw NullPointerException()
    }

    class ClassActionViewHolder(
        itemView: View,
        mContext: Context?,
        mData: List<CicadaEntity>?,
        mCallback: Callback<String?>?
    ) : RecyclerView.ViewHolder(
        itemView
    ) {
        var cicadaView: TextView
        var nameView: TextView
        var onlineLayout: LinearLayout

        init {
            cicadaView = itemView.findViewById(R.id.cicada_view)
            nameView = itemView.findViewById(R.id.name_view)
            onlineLayout = itemView.findViewById(R.id.online_layout)
            // Tapping an item makes it the only selected one and reports its position
            onlineLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mData?.let {
                        for (entity in it) {
                            entity.isSelect = false
                        }
                        // The layout position indexes the same list the adapter binds from.
                        it[getLayoutPosition()].isSelect = true
                        mCallback!!.callback("" + getLayoutPosition())
                        mContext!!.let {
                            onlineLayout.background = it.resources
                                .getDrawable(R.drawable.shape_cicada_select, null)
                        }
                    } ?: throw NullPointerException()
                }
            })
        }
    }
}
