package com.MiviLix.utility

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** The card that holds each dialpad key (used by the dialpad layouts and DialpadWrapperBinding). */
class MyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.cardview.R.attr.cardViewStyle
) : CardView(context, attrs, defStyleAttr)
