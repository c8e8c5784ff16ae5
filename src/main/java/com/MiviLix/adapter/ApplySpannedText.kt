/*
 * Shows a prebuilt highlighted Spannable as this text view's text.
 */
package com.MiviLix.adapter

import android.text.Spannable
import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.applySpannedText(highlightedText: Spannable) {
    text = highlightedText
}
