/*
 * Holds one background-image row and looks up its ImageView once, when the holder is created.
 */
package com.MiviLix.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.dialer.res.ViewIds

class ImageBgViewHolder(view: View): RecyclerView.ViewHolder(view){
    val imageView = view.findViewById<ImageView>(ViewIds.ivBG)
}
