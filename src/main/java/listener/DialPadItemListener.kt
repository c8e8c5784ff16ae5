package listener

import app.dialer.model.DialPadItem

/**
 * What the dialpad's result list reports (CallActionListener): a contact row opens its contact, a
 * recent-number row calls it, and the action rows create or add to a contact or text the typed
 * number.
 */
interface DialPadItemListener {
    fun openAddToContact()
    fun openContactDetails(item: DialPadItem)
    fun createNewContact()
    fun callContact(item: DialPadItem)
    fun callDialpadNumber()

    // The names the rows and their click listeners use.
    fun contactClick(item: DialPadItem) = openContactDetails(item)
    fun recentClick(item: DialPadItem) = callContact(item)
    fun addToContact() = openAddToContact()
    fun sendMessage() = callDialpadNumber()
    /**
     * Tap and long press differ: a tap opens the contact details, a long press calls the row.
     */
    fun onItemClick(item: DialPadItem) = contactClick(item)
    fun onItemLongClick(item: DialPadItem) = callContact(item)
}
