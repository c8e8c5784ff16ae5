package com.MiviLix.viewModel

import android.telephony.PhoneNumberUtils
import app.dialer.model.Contact
import app.dialer.model.PhoneNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.MiviLix.extensions.normalizePhoneNumber

suspend fun normalizeContactNumbersSuspend(
    contact: Contact?,
    viewModel: PhoneContactViewModel
) {

    contact?.apply {
        phoneNumbers?.let { numbersSet ->
            numbersSet.forEach {
                // Separators are stripped first, so numbers that differ only in spaces or dashes
                // normalize to the same value.
                it.normalizedNumber = PhoneNumberUtils.stripSeparators(it.value).normalizePhoneNumber()
            }
        }
    }
    // sortedBy on a Boolean puts non-primary numbers first and primary ones last; collecting into
    // a LinkedHashSet keeps that order.
    val numbers = contact?.phoneNumbers?.sortedBy {
        it.isPrimary
    }?.toCollection(LinkedHashSet<PhoneNumber>()) ?: return

    // The save runs on the main thread after normalization on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        SaveNumbersSuspend(viewModel,numbers)

    }


}
