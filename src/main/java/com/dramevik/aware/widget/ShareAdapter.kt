/*
 * Shows a RecyclerView list of share targets, each row an icon and a label, built from a map of
 * titles to drawable resource ids. At construction the map's keys are copied into a title list,
 * which then sets the row count and order. Binding looks up each row's icon by its title, and a
 * row click hands that title to the callback.
 */
package com.dramevik.aware.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dramevik.aware.R
import java.util.ArrayList
import java.util.LinkedHashMap
import me.add1.iris.Callback

class ShareAdapter(context: Context?, var mData: LinkedHashMap<String, Int>?, var mCallback: Callback<String>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mInflater: LayoutInflater? = null
    private var mContext: Context? = null
    var mTitles: ArrayList<String>?

    class ClassActionViewHolder(itemView: View, callback: Callback<String>?, title: ArrayList<String>?) : RecyclerView.ViewHolder(itemView) {

        var shareView: TextView
        var imageView: ImageView = itemView.findViewById(R.id.image_view)

        init {
            shareView = itemView.findViewById(R.id.share_view)
            // Reads layoutPosition at click time, so the title matches the row's current position
            // rather than one fixed when the holder was created.
            itemView.setOnClickListener { callback?.callback(title?.get(layoutPosition)) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = mInflater!!.inflate(R.layout.item_share_friend, parent, false)
        // Holders get the same title list that binding uses, so a click and the bound label
        // resolve to the same title.
        return ClassActionViewHolder(itemView, mCallback, mTitles)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val classActionViewHolder = holder as ClassActionViewHolder
        val title = mTitles!![position]
        // The map value for the title is a drawable resource id, and the title must be a key of
        // the map because the lookup is forced non-null.
        classActionViewHolder.imageView.setImageDrawable(mContext!!.resources.getDrawable(mData!![title]!!, null))
        classActionViewHolder.shareView.text = title
    }

    override fun getItemCount(): Int {
        return mTitles!!.size
    }

    fun getData(): LinkedHashMap<String, Int>? {
        return mData
    }

    init {
        mInflater = LayoutInflater.from(context)
        mContext = context
        // The title list is filled only here, so reassigning mData later does not change the rows.
        mTitles = ArrayList()
        // Titles follow the insertion order of the map
        for ((key, _) in mData!!) {
            mTitles!!.add(key)
        }
    }
}
