package com.MiviLix.database

import app.dialer.model.Contact

// Transaction body that reconciles the stored contacts with the updated list.
fun contactUpdateBlock(contactDao: ContactDaoImpl, updatedContactList: List<Contact>): suspend () -> Unit = {
    removeStaleContacts(contactDao, updatedContactList)
}
