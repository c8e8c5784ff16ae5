package com.MiviLix.helper

import com.MiviLix.utility.getContactDao

suspend fun ContactHelper.fetchCallsById(
    rawIdsToRemove: List<Int>,
) {

    // Removes the DAO's name-info rows for the given ids in a single call.
    context.getContactDao().deleteNameInfoByIds(rawIdsToRemove)

}
