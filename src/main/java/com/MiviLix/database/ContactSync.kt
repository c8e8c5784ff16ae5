@file:JvmName("ContactSync")

package com.MiviLix.database

import app.dialer.model.Contact

/**
 * For each contact, the name_info row goes in first. Its returned row id becomes the data_id of
 * every phone number before those numbers are inserted.
 */
suspend fun syncContactList(dao: ContactDao, contactList: List<Contact>) {
    contactList.forEach { contact ->
        val nameInfoId = dao.insertNameInfo(contact.data)

        contact.phoneNumbers.forEach { phoneNumber ->
            phoneNumber.data_id = nameInfoId.toInt()
        }

        contact.phoneNumbers.forEach {
            dao.insertPhoneNumber(it)
        }
    }
}

suspend fun removeStaleContacts(dao: ContactDao, updatedContactList: List<Contact>) {
    val contactListInDatabase = dao.getAllContacts()
    // Both differences use equality, so a changed contact is deleted and then re-added.
    val newContacts = updatedContactList.filter { it !in contactListInDatabase }
    val deletedContacts = contactListInDatabase.filter { it !in updatedContactList }

    deletedContacts.forEach {
        dao.deleteNameInfoById(it.id)
    }

    dao.refreshNameInfos(newContacts)
}
