/*
 * Sets a prepared highlighted span as a text view's text each time it is invoked.
 */
package com.MiviLix.adapter

import android.text.SpannableString
import androidx.appcompat.widget.AppCompatTextView

internal class SetHighlightedTextLambda(val view: AppCompatTextView, val highlightedText:SpannableString) {
    operator fun invoke(){
        view.text = highlightedText
    }
}
