/*
 * Passes the given numbers to contactsHelper.setPrimaryNumbers with an empty completion callback.
 */
package com.MiviLix.viewModel

import app.dialer.model.PhoneNumber

suspend fun deleteNumbersSuspend(
    viewModel: PhoneContactViewModel,
    numberList: LinkedHashSet<PhoneNumber>,
) {

    viewModel.contactsHelper.setPrimaryNumbers(
        numberList
    ) { }


}
