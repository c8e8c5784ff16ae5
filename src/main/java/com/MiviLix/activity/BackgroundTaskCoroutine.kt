/*
 * Suspend helper that posts event code 1 through CallLogHelper.
 */
package com.MiviLix.activity

import com.MiviLix.helper.CallLogHelper

internal suspend fun backgroundTaskCoroutine() {
        CallLogHelper.postEvent(1)
    }
