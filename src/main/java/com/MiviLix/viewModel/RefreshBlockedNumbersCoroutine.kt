/*
 * Loads blocked numbers on the IO dispatcher, clears each entry's first and last flags, sets them
 * on the list's ends and posts the list to blockedNumber.
 */
package com.MiviLix.viewModel

import com.MiviLix.utility.getBlockedNumbers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.runRefreshBlockedNumbers(viewModel: BlockedNumberViewModel) {
    val application = viewModel.myApplication
    val listBlockedNumber = withContext(Dispatchers.IO) {
        getBlockedNumbers(application)
    }
    if (listBlockedNumber.hashCode() != viewModel.blockedNumber.hashCode()) {
        for(block in listBlockedNumber){
            block.isFirstInList = false
            block.isLastInList = false
        }
        // A single-entry list gets both flags on its one item.
        listBlockedNumber.firstOrNull()?.isFirstInList = true
        listBlockedNumber.lastOrNull()?.isLastInList = true

        viewModel.blockedNumber.postValue(listBlockedNumber)
    }
}
