package com.MiviLix.database

import app.dialer.model.Contact

// Transaction body that stores the given contacts through the DAO.
fun contactListSyncBlock(contactDao: ContactDaoImpl, contactList: List<Contact>): suspend () -> Unit = {
    syncContactList(contactDao, contactList)
}
