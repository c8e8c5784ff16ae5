/*
 * Builds the item's name with the adapter's search text highlighted in the selected-view colour.
 * It then applies the result to the name view inside the main dispatcher, where view changes are
 * made.
 */
package com.MiviLix.adapter

import android.text.SpannableString
import androidx.appcompat.widget.AppCompatTextView
import app.dialer.model.DialPadItem
import app.dialer.res.ColorRes
import com.MiviLix.extensions.highlightText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DialPadAdapter.ContactNameLookup(
    dialPadItem: DialPadItem, adapter: DialPadAdapter, nameView: AppCompatTextView
) {
    val highlightedText: SpannableString = highlightText(
        adapter.activity.getColor(ColorRes.selected_view_color),
        dialPadItem.name,
        adapter.textToHighlight
    )
    withContext(Dispatchers.Main) {
        nameView.applySpannedText(highlightedText)
    }
}
