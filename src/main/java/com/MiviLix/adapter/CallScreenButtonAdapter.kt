/*
 * Lists call screen button styles as image rows. Every position inflates the same button layout
 * into one holder type and shows that style's drawable resource.
 */
package com.MiviLix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialer.model.CallBtnStyle
import app.dialer.res.LayoutIds

class CallScreenButtonAdapter(private val images: List<CallBtnStyle>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ImageButtonViewHolder.
        val holder = viewHolder as ImageButtonViewHolder
        val buttonStyle = images[position]
        holder.imageView.setImageResource(buttonStyle.resourceId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_custom_call_screen_btn, parent, false)
        return ImageButtonViewHolder(view)
    }
}
