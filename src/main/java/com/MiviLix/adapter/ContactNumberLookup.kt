/*
 * Builds a span from the item's name and the adapter's search text with highlightDigits, coloured
 * with the selected-view colour. It then assigns the span to the given view on the main
 * dispatcher.
 */
package com.MiviLix.adapter

import android.text.SpannableString
import androidx.appcompat.widget.AppCompatTextView
import app.dialer.model.DialPadItem
import app.dialer.res.ColorRes
import com.MiviLix.extensions.highlightDigits
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DialPadAdapter.ContactNumberLookup(
    dialPadItem: DialPadItem, adapter: DialPadAdapter, view: AppCompatTextView
) {
    val highlightedText: SpannableString = highlightDigits(
        adapter.activity.getColor(ColorRes.selected_view_color),
        dialPadItem.name,
        adapter.textToHighlight
    )
    withContext(Dispatchers.Main) {
        view.text = highlightedText
    }
}
