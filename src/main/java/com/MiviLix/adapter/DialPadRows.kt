package com.MiviLix.adapter

import app.dialer.model.DialPadItem
import com.MiviLix.activity.BaseActivity

// The dialpad's result rows as DialPadAdapter and its holders read them: the recent-number block
// is the "section" and the contacts block the "subgroup" whose edges round the row's card.
internal val DialPadItem.isStartOfSection get() = isFirstRecent
/**
 * Section edges map to the recents and subgroup edges to the contacts. Swapping them would round
 * the wrong block's corners.
 */
internal val DialPadItem.isEndOfSection get() = isLastRecent
internal val DialPadItem.isStartOfSubgroup get() = isFirstContact
internal val DialPadItem.isEndOfSubgroup get() = isLastContact

internal fun DialPadAdapter.getActivity(): BaseActivity = activity
