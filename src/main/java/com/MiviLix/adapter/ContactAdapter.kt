/*
 * Backs a contacts RecyclerView that mixes header, banner, footer and contact rows, and runs the
 * actions (call, message, block, unblock, delete) on the contacts chosen through checkboxes or a
 * long-press popup. Row data and selection live in two pieces of shared state: contactArrayList,
 * replaced through updateItems with a DiffUtil pass, and selectedContact, keyed by contact id.
 * Each change to the selection goes through notifyDataSetChanged followed by onSelectionChanged,
 * so the host can update its counters. The actions act on the first value of selectedContact and
 * close the popup Dialog that started them.
 */
package com.MiviLix.adapter

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.telecom.PhoneAccountHandle
import android.telephony.PhoneNumberUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Toast
import com.MiviLix.utility.UiHelpers
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerContactItemBinding
import app.binding.ContactActionsBinding
import app.binding.ContactDetailItemBinding
import app.binding.ContactSelectItemBinding
import app.binding.ItemHeaderBinding
import app.dialer.model.Contact
import res.R
import com.MiviLix.activity.BaseActivity
import com.MiviLix.activity.MainActivity
import com.MiviLix.extensions.isStarCode
import com.MiviLix.extensions.normalizePhoneNumber
import com.MiviLix.extensions.getContactInitial
import com.MiviLix.fastScroller.RecyclerViewFastScroller
import com.MiviLix.helper.ContactHelper
import com.MiviLix.utility.blockNumbers
import com.MiviLix.utility.callFromAccountIndex
import com.MiviLix.utility.hasMultipleCallAccounts
import com.MiviLix.utility.loadContactAvatar
import com.MiviLix.utility.loadContactMap
import com.MiviLix.utility.placeCallWithAccount
import com.MiviLix.utility.sendSms
import com.MiviLix.utility.unblockNumbers
import dialogs.CallChoiceDialog
import dialogs.ConfirmDeleteDialog
import dialogs.NumberChooserDialog
import dialogs.SimChooserDialog
import dialogs.SimSelectDialog
import diff.ContactDiffCallback as DiffCallback
import com.MiviLix.adapter.ContactActionCallback as NumberActionCallback
import com.MiviLix.utility.VersionUtils
import app.dialer.model.PhoneNumber
import java.util.Locale

class ContactAdapter(
    private val activity: BaseActivity,
    val onSelectionChanged: (Int, Boolean, Boolean, Boolean) -> Unit,
    val itemClick: (Contact) -> Unit,
    private val isLongClick: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerViewFastScroller.OnPopupTextUpdate {

    /**
     * Rows in display order; getItemViewType reads each row's data.type, so this list also sets
     * which holder every position gets.
     */
    var contactArrayList: ArrayList<Contact> = arrayListOf()
    /**
     * Current selection keyed by contact id, so one contact selected twice is kept once. Being a
     * HashMap it has no stable order, so "first selected" below means an arbitrary entry when
     * several are selected.
     */
    val selectedContact = hashMapOf<Int, Contact>()

    private var checkBoxVisible = false
    private var textToHighlight = ""
    val isLongClickEnabled: Boolean
        get() = isLongClick
    val isCheckBoxVisible: Boolean
        get() = checkBoxVisible

    fun getActivity() = activity

    fun getTextToHighlight() = textToHighlight

    /**
     * The diff compares both the lists and the old and new highlight text, so rows whose contact
     * is unchanged but whose match text differs can still be rebound.
     */
    fun updateItems(text: String, newItems: ArrayList<Contact>) {
        val diffResult = DiffCallback(
            old = contactArrayList,
            new = newItems,
            oldHighlight = textToHighlight,
            newHighlight = text
        ).let { DiffUtil.calculateDiff(it) }

        // The list and highlight are swapped before dispatching, because the notifications cause
        // rebinds that read contactArrayList and the highlight.
        contactArrayList = newItems
        textToHighlight = text
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Types 0, 1, 3 and 4 have constants below; any other value, 2 included, falls through to the
     * contact row holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return contactArrayList[position].data.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemHeaderBinding.inflate(activity.layoutInflater, parent)
                HeaderViewHolder(this, binding)
            }

            VIEW_TYPE_BANNER -> {
                val binding = BannerContactItemBinding.inflate(activity.layoutInflater, parent)
                BannerViewHolder3(this, binding)
            }

            VIEW_TYPE_FOOTER -> {
                val binding = ContactActionsBinding.inflate(activity.layoutInflater, parent)
                FooterViewHolder(this, binding)
            }

            else -> {
                val binding = ContactSelectItemBinding.inflate(activity.layoutInflater, parent, false)
                ContactViewHolder2( this, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row is read by the holder's absolute adapter position rather than the position
        // argument, while the contact holder still gets the position argument.
        val currentItem = contactArrayList[holder.getAbsoluteAdapterPosition()]

        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.titleText.text = currentItem.name.uppercase(Locale.getDefault())
            }

            is BannerViewHolder3 -> holder.refreshBanner()

            is ContactViewHolder2 -> holder.bind(currentItem,position)
            is FooterViewHolder -> holder.bindCreateContact(currentItem)
        }
    }

    override fun getItemCount() = contactArrayList.size

    /**
     * Only rows of the contact type are selected, so headers, banners and footers never enter
     * selectedContact. Passing false clears the selection.
     */
    fun selectAll(select: Boolean) {
        selectedContact.clear()
        if (select) {
            for (item in contactArrayList) {
                if (item.data.type == VIEW_TYPE_CONTACT) {
                    selectedContact[item.id] = item
                }
            }
        }
        notifyDataSetChanged()
        onSelectionChanged(selectedContact.size, checkBoxVisible, false, false)
    }

    fun toggleCheckBoxVisibility() {
        // Hiding the checkboxes also drops the selection, so no contact stays selected while it
        // cannot be seen as checked.
        checkBoxVisible = !checkBoxVisible
        if (!checkBoxVisible) {
            selectedContact.clear()
        }
        notifyDataSetChanged()
        onSelectionChanged(selectedContact.size, checkBoxVisible, false, false)
    }


    /**
     * Clears the selection and, when isEdit is true and the host is MainActivity, also leaves edit
     * mode; with any other activity the flag has no effect.
     */
    fun resetSelection(isEdit: Boolean) {
        selectedContact.clear()
        notifyDataSetChanged()
        onSelectionChanged(selectedContact.size, checkBoxVisible, false, false)
        if (isEdit) {
            if (activity is MainActivity) {
                activity.exitEditMode()
            }
        }
    }

    /**
     * Blocks or unblocks every number in the set through the activity, shows a success or failure
     * toast from the boolean result, then ends the selection and edit mode.
     */
    fun showBlockResult(block: Boolean, adapter: ContactAdapter, result: LinkedHashSet<PhoneNumber>) {
        if (block) {
            val blockResult =
                adapter.activity.blockNumbers(result)
            val message =
                if (blockResult) R.string.block_contact_success else R.string.block_contact_fail
            UiHelpers.showToast(adapter.activity, message, Toast.LENGTH_SHORT)
            adapter.resetSelection(true)
        } else {
            val blockResult =
                adapter.activity.unblockNumbers(result)
            val message =
                if (blockResult) R.string.unblock_contact_success else R.string.un_block_contact_fail
            UiHelpers.showToast(adapter.activity, message, Toast.LENGTH_SHORT)
            adapter.resetSelection(true)
        }
    }

    /**
     * Same block or unblock and toast as showBlockResult, but the selection is left as it is.
     */
    private fun showBlockToast(block: Boolean, adapter: ContactAdapter, result: LinkedHashSet<PhoneNumber>) {
        if (block) {
            val blockResult =
                adapter.activity.blockNumbers(result)
            val message =
                if (blockResult) R.string.block_contact_success else R.string.block_contact_fail
            UiHelpers.showToast(adapter.activity, message, Toast.LENGTH_SHORT)
        } else {
            val blockResult =
                adapter.activity.unblockNumbers(result)
            val message =
                if (blockResult) R.string.unblock_contact_success else R.string.un_block_contact_fail
            UiHelpers.showToast(adapter.activity, message, Toast.LENGTH_SHORT)
        }
    }

    /**
     * The selection is copied into a new list, so clearing selectedContact later does not empty
     * what the helper is working on. The block flag becomes resetSelection's isEdit.
     */
    fun blockSelected(block: Boolean) {
        if (selectedContact.isEmpty()) return
        val uniqueList = ArrayList(selectedContact.values)
        ContactHelper(activity).launchListTask(uniqueList) {
            processContacts(uniqueList, transform = block)
        }
    }

    // Runs on the helper's background thread once the contacts are starred: the selection ends
    // (leaving edit mode when asked) and the lists reload the contacts.
    private fun processContacts(list: ArrayList<Contact>, transform: Boolean) {
        // runOnUiThread keeps notifyDataSetChanged and onSelectionChanged on the main thread
        // wherever the helper's callback arrives.
        activity.runOnUiThread {
            resetSelection(transform)
            VersionUtils.postRefreshEvent()
        }
    }

    /**
     * The set of numbers the SIM dialog hands back goes to showBlockToast, with isPrimary choosing
     * block (true) or unblock (false).
     */
    fun callFirstSelected(isPrimary: Boolean) {
        val contact = selectedContact.values.firstOrNull() ?: return
        SimSelectDialog(activity, contact, isPrimary) {
            showBlockToast(isPrimary, this@ContactAdapter, it)
        }
    }

    /**
     * With no selection it returns before dismissing the dialog. A contact with zero numbers sends
     * nothing, but the dialog is still dismissed.
     */
    fun messageSelectedContact(dialog: Dialog) {
        // Get the first selected contact
        val contact = selectedContact.values.firstOrNull() ?: return
        val phoneNumbers = contact.phoneNumbers

        when {
            phoneNumbers.size == 1 -> {
                // Only one phone number - send SMS directly
                val phone = phoneNumbers.first()
                // Star codes are sent as typed, because normalizing would change their symbols;
                // other numbers use their normalized form.
                val recipient =
                    if (phone.value.isStarCode()) phone.value else phone.normalizedNumber
                activity.sendSms(recipient)
            }

            phoneNumbers.size > 1 -> {
                // Multiple phone numbers - let user choose
                val message = activity.getString(R.string.select_number_to_message)
                NumberChooserDialog(
                    activity,
                    phoneNumbers,
                    R.drawable.ic_contact,
                    message,
                    ContactSetHandler(this@ContactAdapter, 0)
                )
            }
        }

        dialog.dismiss()
    }

    /**
     * Only a non-blank primary number opens the SIM dialog. Its result is then unblocked through
     * showBlockToast(false), while the Secondary variant below blocks it with true.
     */
    fun callSelectedContact(dialog: Dialog) {
        val contact = selectedContact.values.firstOrNull() ?: return
        val primaryNumber = contact.primaryNumber

        if (!primaryNumber.isNullOrBlank()) {
            SimSelectDialog(activity, contact, false) {
                showBlockToast(false, this@ContactAdapter, it)
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_phone_number_available), Toast.LENGTH_SHORT).show()
        }
        dialog.dismiss()
    }

    fun callSelectedContactSecondary(dialog: Dialog) {
        val contact = selectedContact.values.firstOrNull() ?: return
        val primaryNumber = contact.primaryNumber

        if (!primaryNumber.isNullOrBlank()) {
            SimSelectDialog(activity, contact, true) {
                showBlockToast(true, this@ContactAdapter, it)
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_phone_number_available), Toast.LENGTH_SHORT).show()
        }
        dialog.dismiss()
    }

    fun callNumber(recipient: String) {
        // With several call accounts the user picks one in SimChooserDialog; otherwise the call
        // goes out from account index 0 with no prompt.
        if (activity.hasMultipleCallAccounts()) {
            SimChooserDialog(activity, recipient, NumberActionCallback(this, recipient))
        } else {
            activity.callFromAccountIndex(0, recipient)
        }
    }

    fun callWithAccount(recipient: String, account: PhoneAccountHandle?) {
        activity.placeCallWithAccount(recipient, account)
    }

    /**
     * The argument has to be a String at runtime; any other type makes the cast throw
     * ClassCastException.
     */
    fun sendSms(recipient: Any) {
        activity.sendSms(recipient as String)
    }

    /**
     * Outcome depends on the numbers: none shows a toast, one is called directly, a primary among
     * several is called, and any other case opens a choice dialog. Example: numbers [A,
     * B(primary), C] calls B.
     */
    fun showCallOptions(contact: Contact, dialog: Dialog) {
        val activity = activity
        val phoneNumbers = contact.phoneNumbers

        if (phoneNumbers.isEmpty()) {
            Toast.makeText(
                this.activity,
                activity.getString(R.string.no_phone_number_available),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            when {
                phoneNumbers.size == 1 -> {
                    // Only one number, call it directly
                    callNumber(phoneNumbers.first().value)
                }

                // This branch dismisses and returns by itself, skipping the shared dismiss at the
                // end, so the dialog is dismissed once.
                phoneNumbers.any { it.isPrimary } -> {
                    // If a primary number exists, call it
                    val primaryNumber = phoneNumbers.firstOrNull { it.isPrimary }
                    primaryNumber?.let {
                        callNumber(it.value)
                    }
                    dialog.dismiss()
                    return
                }

                else -> {
                    // Multiple numbers, ask user to choose
                    val message = activity.getString(R.string.choose_phone_number)
                    // The "just once" label is passed as cancel and the "always" label as ok, each
                    // matched to its own callback below.
                    val defInsert = activity.getString(R.string.just_once)
                    val notInsert = activity.getString(R.string.always)

                    CallChoiceDialog(
                        activity = activity,
                        contact = contact,
                        title = message,
                        cancel = defInsert,
                        ok = notInsert,
                        callbackOnce = ContactSetHandler(this@ContactAdapter, 1),
                        callbackAlways = NumberActionCallback(activity, this@ContactAdapter)
                    )
                }
            }
        }
        dialog.dismiss()
    }

    /**
     * Sends the current selection as an explicit list with exitEdit false, so a confirmed delete
     * clears the selection but keeps edit mode.
     */
    fun confirmDeleteSelected(dialog: Dialog) {
        confirmDelete(ArrayList(selectedContact.values), false)
        dialog.dismiss()
    }

    fun confirmDelete(contactsToDelete: ArrayList<Contact>? = null, exitEdit: Boolean = false) {
        // A null or empty argument falls back to the current selection. If both are empty, no
        // dialog is shown.
        val uniqueContacts =
            if (contactsToDelete.isNullOrEmpty()) ArrayList(selectedContact.values) else contactsToDelete
        if(uniqueContacts.isEmpty())return
        val first = uniqueContacts.firstOrNull() ?: return
        val count = uniqueContacts.size

        // A single contact shows its quoted display name. For several, the count goes through a
        // plural string first, for example 3 gives the delete_contacts_count text for 3 inserted
        // into the confirmation.
        val message = if (count == 1) {
            activity.getString(R.string.delete_confirmation, "\"${first.displayName}\"")
        } else {
            activity.getString(R.string.delete_confirmation, activity.resources.getString(R.string.delete_contacts_count, count))
        }

        ConfirmDeleteDialog(
            activity = activity,
            icon = R.drawable.ic_delete,
            title = activity.getString(R.string.title_delete_contact),
            message = message,
            positive = activity.getString(R.string.delete),
        ) {
            run {
                // The result handling is sent to the UI thread before it touches the adapter or
                // shows toasts. On success the selection is cleared, edit mode ends if exitEdit
                // asked for it, and a refresh event is posted; on failure only a long toast
                // appears.
                ContactHelper(activity).launchUpdate(uniqueContacts) { deleted -> activity.runOnUiThread {
                    if (deleted) {
                        resetSelection(exitEdit)
                        VersionUtils.postRefreshEvent()
                        UiHelpers.showToast(
                            activity,
                            R.string.contact_deleted,
                            Toast.LENGTH_SHORT
                        )
                    } else {
                        UiHelpers.showToast(
                            activity,
                            R.string.problem_deleting_contacts,
                            Toast.LENGTH_LONG
                        )
                    }
                } }
            }
        }
    }

    /**
     * Gives the fast scroller's popup text as the initial of the row's display name; a negative
     * position, as when no row is under the thumb, gives an empty string.
     */
    override fun onChange(position: Int): CharSequence {
        return if (position < 0) "" else getContactInitial(contactArrayList[position].displayName)
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_CONTACT = 1
        private const val VIEW_TYPE_FOOTER = 3
        private const val VIEW_TYPE_BANNER = 4

        /** The popup's call action as the shared click listener (CallClickListener kind 1) delivers it. */
        @JvmStatic
        fun showCallOptions(adapter: ContactAdapter, contact: Contact, dialog: Dialog) =
            adapter.showCallOptions(contact, dialog)

        /**
         * Builds a popup for the first selected contact, placed at the anchor view. The block and
         * unblock rows show according to that contact's numbers, and closing the popup clears the
         * selection.
         */
        fun showContactActionPopup(adapter: ContactAdapter, view: View) {
            val dialog = Dialog(adapter.activity, R.style.alertDialog)

            val popupBinding =
                ContactDetailItemBinding.inflate(adapter.activity.layoutInflater)

            dialog.setContentView(popupBinding.root)

            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(WRAP_CONTENT, WRAP_CONTENT)
                // TOP|START gravity makes attributes.x and y offsets from the screen's top-left,
                // so the screen coordinates read below position the popup's corner at the anchor.
                setGravity(Gravity.TOP or Gravity.START)

                // Place the popup at the anchor view's screen location
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                attributes.x = location[0]
                attributes.y = location[1]
            }
            // The blocked-number lookup is loaded once here, before the contact's numbers are
            // checked against it one by one.
            val blocked = adapter.activity.loadContactMap()

            // Without a selection the dialog built above is never shown.
            val currentContact = adapter.selectedContact.values.firstOrNull() ?: return
            currentContact.phoneNumbers.forEach {
                // Separators are stripped and the number normalized before the lookup, so a
                // blocked "555-1234" matches a contact's "5551234". The result is written into the
                // contact's own PhoneNumber objects.
                val numberOnly = PhoneNumberUtils.stripSeparators(it.value)
                val normalized = numberOnly.normalizePhoneNumber()
                it.isBlocked = normalized in blocked
            }
            // Offer "block" unless every number is blocked, "unblock" if any number is blocked
            val blockStatus = currentContact.phoneNumbers
            // An empty number list counts as all blocked and none blocked, so neither the block
            // nor the unblock row shows. Example: two numbers with one blocked shows both rows.
            val allBlocked = blockStatus.all { it.isBlocked }
            val anyBlocked = blockStatus.any { it.isBlocked }
            popupBinding.llBlock.visibility = if (allBlocked) View.GONE else View.VISIBLE
            popupBinding.llUnBlock.visibility = if (anyBlocked) View.VISIBLE else View.GONE
            popupBinding.tvContactName.text = currentContact.displayName
            adapter.activity.loadContactAvatar(
                path = currentContact.photoUri,
                imageView = popupBinding.ivContactImg,
                placeholderName = currentContact.displayName,
                size = 150
            )

            popupBinding.llCall.setOnClickListener {
                adapter.showCallOptions(currentContact,dialog)
            }

            popupBinding.llFav.setOnClickListener(DialogClickListener(adapter, dialog, 0))
            // The block row goes through callSelectedContactSecondary, whose SIM dialog result is
            // blocked; the unblock row below goes through callSelectedContact, whose result is
            // unblocked.
            popupBinding.llBlock.setOnClickListener {
                adapter.callSelectedContactSecondary(dialog)
            }

            popupBinding.llUnBlock.setOnClickListener {
                adapter.callSelectedContact(dialog)
            }

            popupBinding.llDelete.setOnClickListener {
                adapter.confirmDeleteSelected(dialog)
            }
            popupBinding.llMsg.setOnClickListener {
               adapter.messageSelectedContact(dialog)
            }
            popupBinding.root.setOnClickListener {
                dialog.dismiss()
            }

            // Every way the popup closes, action or outside tap, clears the selection. No notify
            // call follows, so rows already bound are not redrawn here.
            dialog.setOnDismissListener {
                adapter.selectedContact.clear()
            }

            dialog.show()
        }
    }
}
