package com.MiviLix.activity

import android.content.Intent
import android.provider.BlockedNumberContract
import android.provider.ContactsContract
import com.MiviLix.utility.*
import com.android.providers.blockednumber.BlockedNumberProvider
import com.android.providers.contacts.ContactsProvider2
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsDebugTmpTest {
    @Test
    fun dbg() {
        val app = settingsDevice()
        Robolectric.setupContentProvider(BlockedNumberProvider::class.java, BlockedNumberContract.AUTHORITY)
        Robolectric.setupContentProvider(ContactsProvider2::class.java, ContactsContract.AUTHORITY)
        println("DBG block=" + app.blockNumbers(linkedSetOf("+15550100")))
        println("DBG default=" + app.isDefaultDialer() + " req=" + app.hasAllDialerRequirements())
        println("DBG list=" + runBlocking { getBlockedNumbers(app) })
    }
}
