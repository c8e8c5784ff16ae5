package com.MiviLix.database

import app.dialer.model.Contact
import app.dialer.model.ContactData
import app.dialer.model.PhoneNumber
import app.dialer.model.QuickMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneDatabaseTest {
    /**
     * getDatabase keeps one instance. tearDown closes it and clears it so the next test opens a
     * fresh database.
     */
    private val db = PhoneDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        db.close()
        PhoneDatabase.setInstance(null)
    }

    private fun contact(rawId: Int, name: String, vararg numbers: String) = Contact(
        ContactData(id = rawId, contactId = rawId + 100, displayName = name),
        numbers.mapTo(ArrayList()) { PhoneNumber(rawId, rawId + 100, it, 2, "", it) },
    )

    /**
     * Counts raw rows, so orphaned phone numbers show up even when no contact query would return
     * them.
     */
    private fun phoneNumberRows(): Int =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM phone_numbers").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun saveContactsKeepsTheCacheInStepWithTheDevice() = runBlocking {
        val dao = db.contactDao()
        dao.saveContacts(listOf(contact(1, "Ann", "111"), contact(2, "Bob", "222", "223"), contact(3, "Cy", "333")))
        assertEquals(listOf("Ann", "Bob", "Cy"), dao.getAllContacts().map { it.name })
        assertEquals(listOf("222", "223"), dao.getAllContacts()[1].phoneNumbers.map { it.value })
        // Ann's number id is kept to check that an unchanged contact's row is not rewritten.
        val annNumberId = dao.getAllContacts()[0].phoneNumbers[0].id

        // Bob changed his numbers, Cy is gone from the device, Dee is new; Ann is unchanged.
        dao.saveContacts(listOf(contact(1, "Ann", "111"), contact(2, "Bob", "224"), contact(4, "Dee", "444")))
        val cached = dao.getAllContacts()
        assertEquals(listOf("Ann", "Bob", "Dee"), cached.map { it.name })
        assertEquals(listOf("224"), cached[1].phoneNumbers.map { it.value })
        assertEquals(annNumberId, cached[0].phoneNumbers[0].id)
        // Deleted and replaced name_info rows take their phone numbers with them.
        assertEquals(3, phoneNumberRows())

        // Stars the contacts with ids 1 and 4, Ann and Dee.
        dao.updateStarred(listOf(1, 4), 1)
        dao.deleteNameInfoByIds(listOf(2))
        assertEquals(listOf(1 to 1, 4 to 1), dao.getAllContacts().map { it.id to it.data.starred })
        // Deleting Bob's name_info also removes his one number: 3 rows become 2.
        assertEquals(2, phoneNumberRows())
    }

    @Test
    fun quickMessagesAreStoredListedAndDeleted() = runBlocking {
        val dao = db.callLogRepository()
        dao.insertQuickMessage(QuickMessage(key = "Can't talk now"))
        dao.insertQuickMessage(QuickMessage(key = "Call you later", isDefault = true))
        val stored = dao.loadAllQuickMessages()
        // The messages are listed in the opposite order to how they were inserted.
        assertEquals(listOf("Call you later", "Can't talk now"), stored.map { it.key })

        dao.deleteQuickMessage(stored[0])
        assertEquals(listOf("Can't talk now"), dao.loadAllQuickMessages().map { it.key })
    }
}
