/*
 * Sets starred to 0 in the contact DAO for the ids of the given contacts.
 */
package com.MiviLix.helper

import com.MiviLix.database.ContactDaoImpl
import com.MiviLix.utility.contactDao
import app.dialer.model.Contact

suspend fun ContactHelper.contactIdsCoroutine(contacts: ArrayList<Contact>) {
    context.contactDao.run { (this as ContactDaoImpl).updateStarred((contacts.map { contact -> contact.id } as ArrayList<Int>), 0) }
}
