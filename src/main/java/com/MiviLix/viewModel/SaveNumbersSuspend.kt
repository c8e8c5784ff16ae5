/*
 * Publishes the ordered number set; setValue requires the main thread.
 */
package com.MiviLix.viewModel

import app.dialer.model.PhoneNumber

fun SaveNumbersSuspend(
    viewModel: PhoneContactViewModel, numberList: LinkedHashSet<PhoneNumber>,
) {
    viewModel.contactPhoneNumbers.value = numberList
}
