/*
 * Reads the latest call on the IO dispatcher, posts it or null to lastCall, then waits.
 */
package com.MiviLix.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.runLoadInputText(viewModel: DialPadViewModel) {
    async(Dispatchers.IO) {
        val lastCall = viewModel.lastCallHelper.getLastCall().firstOrNull()
        viewModel.lastCall.postValue(lastCall)
    }.await()
}
