package com.MiviLix.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.dialer.res.ViewIds

class ImageButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each button layout must contain a view with this id.
     */
    val imageView: ImageView = view.findViewById(ViewIds.ivBtn)
}
