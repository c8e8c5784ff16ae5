package com.MiviLix.database

import app.dialer.model.Contact
import app.dialer.model.ContactData
import app.dialer.model.PhoneNumber

/**
 * The contacts cache: name_info rows and their phone_numbers. ContactDaoImpl runs refreshNameInfos
 * and saveContacts each in one transaction around the bodies below.
 */
interface ContactDao {
    suspend fun insertNameInfo(nameInfo: ContactData): Long

    suspend fun insertPhoneNumber(phoneNumber: PhoneNumber): Long

    fun loadAllNameInfos(): List<ContactData>

    fun getAllContacts(): List<Contact>

    suspend fun deleteNameInfoById(id: Int)

    suspend fun deleteNameInfoByIds(ids: List<Int>)

    suspend fun updateStarred(ids: List<Int>, starred: Int)

    /**
     * Stores each contact with its numbers, replacing the stored copy.
     */
    suspend fun refreshNameInfos(contacts: List<Contact>) {
        // Receives this dao so its writes run inside the same transaction.
        syncContactList(this, contacts)
    }

    /**
     * Makes the cache match contacts: removes the stored contacts that are gone or changed, then
     * stores the new and changed ones.
     */
    suspend fun saveContacts(contacts: List<Contact>) {
        // Takes the whole list, so contacts left out of it count as gone.
        removeStaleContacts(this, contacts)
    }
}
