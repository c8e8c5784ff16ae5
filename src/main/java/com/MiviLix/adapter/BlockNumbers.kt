package com.MiviLix.adapter

import android.content.Context
import app.dialer.model.PhoneNumber
import com.MiviLix.utility.blockNumbers
import com.MiviLix.utility.unblockNumbers

/** Blocks the numbers picked in a block dialog, by the number as the contact stores it. */
internal fun Context.blockNumbers(numbers: LinkedHashSet<PhoneNumber>): Boolean =
    blockNumbers(numbers.mapTo(LinkedHashSet()) { it.value })

/** Unblocks the numbers picked in an unblock dialog. */
internal fun Context.unblockNumbers(numbers: LinkedHashSet<PhoneNumber>): Boolean =
    unblockNumbers(numbers.mapTo(LinkedHashSet()) { it.value })
