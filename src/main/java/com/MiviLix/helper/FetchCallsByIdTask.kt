/*
 * Hands the given ids to contactDao.deleteNameInfoByIds in one suspending call.
 */
package com.MiviLix.helper

import com.MiviLix.utility.contactDao

suspend fun ContactHelper.fetchCallsById(
    rawIdsToRemove: List<Int>,
) {

    context.contactDao.deleteNameInfoByIds(rawIdsToRemove)

}
