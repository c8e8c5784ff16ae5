package com.MiviLix.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row at [position] of a list laid out on a phone-sized screen. */
fun RecyclerView.row(position: Int): View {
    // Without a layout pass no view holder is bound. A 1080 by 2400 screen fits the rows the tests
    // ask for.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 2400)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
