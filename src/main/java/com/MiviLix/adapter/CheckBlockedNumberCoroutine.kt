/*
 * Unblocks a number off the main thread, then switches to the main thread. On success it drops
 * that number from the adapter's list and marks the new first and last rows. On failure it shows
 * an error toast.
 */
package com.MiviLix.adapter

import android.widget.Toast
import app.dialer.model.BlockNumber
import app.dialer.res.StringIds
import com.MiviLix.utility.runInBackground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.MiviLix.utility.UiHelpers

suspend fun RecentsFragment.CheckBlockedNumberCoroutine(
    blockNumberModel: BlockNumber
) {
    // The boolean returned by this background call alone decides which branch runs below.
    val status = activity.runInBackground(blockNumberModel.id)
    withContext(Dispatchers.Main) {
        if (status) {
            val filteredList = blockNumberArrayList.filterNot {
                it.id == blockNumberModel.id
            }
            val updatedList =
                ArrayList<BlockNumber>().apply { addAll(filteredList) }

            // Every remaining row is cleared first, so a row that used to be first or last loses
            // its mark. An empty list gets no marks at all.
            updatedList.forEach { it.isFirstInList = false; it.isLastInList = false }
            updatedList.firstOrNull()?.let { it.isFirstInList = true }
            updatedList.lastOrNull()?.let { it.isLastInList = true }

            notifyDataSetChanged()
            updateList(updatedList)
        } else {
            UiHelpers.showToastText(activity, Toast.LENGTH_SHORT, activity.getString(StringIds.wrong_error))
        }
    }
}
