/*
 * Blocks the given number, then switches to the main dispatcher to post the background task event.
 */
package com.MiviLix.activity

import com.MiviLix.utility.blockNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CallDialogActivity.callDialogLog(number: String) {
                    blockNumber(number)
                    withContext(Dispatchers.Main) {
                        backgroundTaskCoroutine()
                    }
                }
