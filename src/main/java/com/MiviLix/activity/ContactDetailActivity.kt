/*
 * Shows one contact's details and offers actions on it: its numbers with their block state,
 * favorite toggle, avatar, ringtone, call, message, WhatsApp, call history, share, edit and
 * delete. The contact id comes from the "contact_id" intent extra. loadContactDetails asks
 * PhoneContactViewModel to load it on every resume, after permissions are granted, and on a type 1
 * CallHistoryEvent. The LiveData observers registered in onCreate feed the results into
 * onContactChanged and showContactNumbers. The contact field holds the last contact applied to the
 * screen and is the shared state most action helpers read when clicked. A null contact from
 * onContactChanged closes the screen. Most actions live in the companion object as functions that
 * take the activity and reach its private members through apply, and several are public so dialogs
 * and other classes can call them.
 */
package com.MiviLix.activity

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.MiviLix.extensions.*
import com.MiviLix.helper.showBannerAds
import com.MiviLix.helper.CallHistoryEvent
import com.MiviLix.utility.*
import com.MiviLix.viewModel.BlockedNumberViewModelFactory
import com.MiviLix.viewModel.PhoneContactViewModel
import app.dialer.model.Contact
import app.dialer.model.PhoneNumber
import app.binding.ContactDetailBinding
import app.binding.ContactInfoItemBinding as ContactDetailNumberBinding
import app.dialer.res.ColorRes
import app.dialer.res.DrawableRes
import app.dialer.res.MenuIds
import app.dialer.res.StringIds
import app.dialer.res.ViewIds
import contract.RingtonePickerContract
import dialogs.CallChoiceDialog
import dialogs.ConfirmDeleteDialog
import dialogs.NumberChooserDialog
import dialogs.SelectNumberDialog
import dialogs.SimSelectDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.MiviLix.utility.UiHelpers

class ContactDetailActivity : BaseActivity() {


    /**
     * Created in onCreate. Every use after that goes through ?. or !!, so calls made before it
     * exists do nothing or throw.
     */
    private var contactDetailsViewModel: PhoneContactViewModel? = null
    /**
     * Reread from the intent on every load. When the extra is missing it stays DEFAULT_VALUE (0),
     * and that 0 is still passed to loadContact.
     */
    private var contactId: Int = 0
    /**
     * Compared by hashCode in onContactChanged to skip repeated updates. It is set to null when
     * the favorite LiveData emits null or the contact LiveData emits null.
     */
    private var contact: Contact? = null
    private val eventBus = EventBus.getDefault()
    /**
     * Assigned in onCreate before any view access; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ContactDetailBinding


    /**
     * Does nothing until hasAllDialerRequirements() is true. The loaded contact and numbers arrive
     * later through the LiveData observers set up in onCreate, not as a return value.
     */
    fun loadContactDetails() {
        if (this@ContactDetailActivity.hasAllDialerRequirements()) {
            contactId = intent.getIntExtra("contact_id", DEFAULT_VALUE)
            contactDetailsViewModel?.loadContact(contactId)
        }
    }

    /**
     * finishAffinity closes this activity together with the activities below it in the task that
     * share its affinity, not just this screen.
     */
    override fun onPermissionDenied() {
        finishAffinity()
    }

    override fun onPermissionGranted() {
        loadContactDetails()
    }

    override fun onPermissionsMissing() {
        showPermissionDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            // Edge-to-edge layout and inset handling are applied only when
            // VersionUtils.isAndroid15OrLater() is true, using the tab_bg color for the status
            // bar.
            if (VersionUtils.isAndroid15OrLater()) {
                    val statusBarColor = getColor(ColorRes.tab_bg)
                    enableEdgeToEdge(StatusBarUtils.createOrientationRequest(this, statusBarColor))
                }
                // The binding must be inflated and set as content before
                // findViewById(ViewIds.main) below can find the root for the inset listener.
                binding=ContactDetailBinding.inflate(layoutInflater)
                setContentView(binding.root)

                if (VersionUtils.isAndroid15OrLater()) {
                    ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main)) { v, insets ->
                        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        // Only the top inset is applied as padding; the bottom is left alone
                        // because ViewHelpers.setBottomMargin handles the navigation bar area under the bottom
                        // options.
                        v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, v.paddingBottom)
                        insets
                    }
                    val ly_bottom_option = binding.llBottomOption
                    // Moves the bottom option bar up by getNavigationBarHeight(), because the
                    // inset listener above only pads the top.
                    com.MiviLix.extensions.ViewHelpers.setBottomMargin(getNavigationBarHeight(), ly_bottom_option)
                }

                EventLogger.logEvent(this, "detail_onCreate")
                val viewModelFactory =
                    BlockedNumberViewModelFactory(this@ContactDetailActivity.application)
                // ViewModelProvider(this) scopes the ViewModel to this activity, so the same
                // instance survives configuration changes. The factory is built from the
                // application.
                contactDetailsViewModel =
                    ViewModelProvider(this, viewModelFactory)[PhoneContactViewModel::class.java]
                // Paired with unregister in onDestroy, so refreshContactDetails receives events
                // for the whole time the activity exists.
                eventBus.register(this)
                // Every loaded contact goes through onContactChanged, which finishes on null and
                // ignores a value whose hash matches the stored contact.
                contactDetailsViewModel!!.contactLiveData.observe(this) {
                    onContactChanged(it)
                }
                contactDetailsViewModel!!.contactPhoneNumbers.observe(this) {
                    // The number list is rebuilt from scratch on each emission. The !! throws if
                    // the ViewModel ever posts null.
                    showContactNumbers(this, it!!)
                }

                contactDetailsViewModel!!.favoriteLiveData.observe(this) {
                    if (it == null) {
                        contact = null
                    } else {
                        // Worked example: the stored contact has starred 0 and 1 is emitted. The
                        // copy has starred 1, its hash differs, and onContactChanged redraws the
                        // filled heart. Any emitted value other than 1 maps to 0. If no contact is
                        // stored yet, the copy is null and onContactChanged(null) finishes the
                        // activity.
                        val favoriteContact = contact?.let { c -> c.copy(data = c.data.copy(starred = if (it == 1) 1 else 0)) }
                        onContactChanged(favoriteContact)
                    }
                }
                // The title texts that updateContactDetails publishes, and the ringtone save result.
                contactDetailsViewModel!!.ringtoneName.observe(this) { ContactDetailCallback(this, 0)(it) }
                contactDetailsViewModel!!.contactDisplayName.observe(this) { ContactDetailCallback(this, 1)(it) }
                contactDetailsViewModel!!.companyName.observe(this) { ContactDetailCallback(this, 2)(it) }
                // The save result and the activity are handed to RingtoneUpdateToastCoroutine.
                contactDetailsViewModel!!.ringtoneUpdated.observe(this) { RingtoneUpdateToastCoroutine(it, this) }

                // A second observer on the same LiveData. It stores and reapplies a non-null
                // contact only when its photo URI differs from the stored one.
                contactDetailsViewModel!!.contactLiveData.observe(this) {
                    if (it == null) {
                        contact = null
                    } else {
                        if (it.photoUri != contact?.photoUri) {
                            contact = it
                            onContactChanged(contact)
                        }
                    }
                }

                // The toolbar becomes the action bar, so the menu and the home item handled in
                // onOptionsItemSelected live on it. The !! calls below rely on this line having
                // just set it.
                setSupportActionBar(binding.toolbar)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setHomeAsUpIndicator(DrawableRes.ic_back)
                supportActionBar!!.setDisplayShowTitleEnabled(false)

                // These listeners read the contact field only when clicked, so they act on
                // whichever contact was loaded last.
                binding.llHistory.setOnClickListener {
                    openCallHistory(this)
                }
                binding.llCall.setOnClickListener {
                    callContact(this)
                }
                binding.llMsg.setOnClickListener {
                    sendMessage(this)
                }
                binding.llWP.setOnClickListener {
                    openWhatsApp(this)
                }
                binding.llRingtone.setOnClickListener {
                    pickRingtone()
                }

                // Back presses go to backPressedCallback, which is also where the toolbar home
                // item ends up through onBackPressedDispatcher.
                onBackPressedDispatcher.addCallback(this@ContactDetailActivity, backPressedCallback)

                val bannerContainer = binding.bannerContainer
                val shimmerLayout = binding.shimmerViewContainer
                // Fills the banner area of the layout, passing the shimmer view, the ads holder
                // and the "detail_banner_show" key.
                showBannerAds(
                    bannerContainer,
                    binding.adsHolder,
                    shimmerLayout,
                    "detail_banner_show"
                )

            }


    /**
     * Called when the contact is changed.
     * Updates the UI with the new contact details, or closes the screen if the contact is gone.
     */
    private fun onContactChanged(contact: Contact?) {
        if (contact == null) {
            finish()
        } else {
            // Equal hashes mean nothing changed, so the method returns before the avatar, favorite
            // icon and menu are redrawn. A missing stored contact counts as hash 0, so a first
            // contact passes unless its own hash is 0.
            if ((this.contact?.hashCode() ?: 0) != contact.hashCode()) {
                this.contact = contact
                // Hands the new contact to the ViewModel, which then feeds the title observers
                // registered in onCreate.
                contactDetailsViewModel?.updateContactDetails(contact)
            } else {
                return
            }
            this.contact?.let {
                // The header image is built from the photo URI and the display name at a requested
                // size of 800.
                loadContactAvatar(
                    it.photoUri,
                    binding.imgContactDetail,
                    this.contact!!.displayName,
                    800
                )
            }
            this.contact?.let { contact ->
                binding.llFavorite.setOnClickListener { toggleFavorite(contact, this) }
                // The view tag carries the starred value so toggleFavorite can read the current
                // state later. A tag of 1 shows the filled heart; anything else shows the outline
                // icon.
                binding.ivFavorite.tag = contact.data.starred
                val iconRes = if (binding.ivFavorite.tag == 1) {
                    DrawableRes.ic_favorite_fill
                } else {
                    DrawableRes.ic_favorite_details
                }
                binding.ivFavorite.setImageDrawable(getDrawable(iconRes))
            }
            // The delete handler reads the contact field when clicked, so setting the listener on
            // every change is harmless.
            binding.llDelete.setOnClickListener { confirmDelete(this) }
            // Makes onPrepareOptionsMenu run again so the set-default item matches the new number
            // count.
            invalidateOptionsMenu()
        }
    }


    /**
     * Inflates the contact detail menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.menu_contact_detail, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate; without it EventBus would keep a reference to
        // this destroyed activity and keep delivering events to it.
        eventBus.unregister(this)
    }

    /**
     * This function is called when the user clicks the menu item
     * It checks which menu item is clicked and calls the corresponding function
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.menu_contact_edit -> {
                // Does nothing until a contact is loaded. Otherwise ContactDetailSaveCoroutine
                // runs with the current contact in a coroutine on the main dispatcher.
                contact?.let { contact ->
                    CoroutineScope(Dispatchers.Main).launch {
                        ContactDetailSaveCoroutine(this@ContactDetailActivity, contact)
                    }
                }
                true
            }

            ViewIds.menu_contact_set_default -> {
                // The dialog receives a copy of the contact. Its result is cast to
                // LinkedHashSet<PhoneNumber> before saveDefaultNumbers stores it, and the cast
                // throws if the dialog returns another type.
                SelectNumberDialog(
                    this@ContactDetailActivity, contact?.copy()) { numbers -> saveDefaultNumbers(this, numbers as LinkedHashSet<PhoneNumber>) }
                true
            }

            ViewIds.menu_contact_share -> {
                // The field is passed as it is, even while it is still null.
                contactDetailsViewModel?.shareContact(contact)
                true
            }

            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
    /**
     * Shows the "set default" item only when the contact has more than one number.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Elvis binds tighter than >, so this reads as (size ?: 0) > 1. No contact or a single
        // number hides the item; two or more numbers show it.
        menu?.findItem(ViewIds.menu_contact_set_default)?.isVisible =
            contact?.phoneNumbers?.size ?: 0 > 1

        return super.onPrepareOptionsMenu(menu)
    }


    /**
     * Reloads the contact details whenever the activity is resumed.
     */
    override fun onResume() {
        super.onResume()
        // Also runs on return from edit, call history or the ringtone picker, so changes made
        // there show up here.
        loadContactDetails()
    }

    /**
     * This function is called when the event is triggered
     * It checks the action and calls the corresponding function
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshContactDetails(event: CallHistoryEvent) {
        // Type 1 reloads, type 2 closes the screen, and any other type is ignored. ThreadMode.MAIN
        // delivers on the main thread, so finish and the reload can touch the UI.
        when (event.eventType) {
            1 -> loadContactDetails()
            2 -> finish()
        }
    }


    private fun pickRingtone() {
        // A tap does nothing unless both a loaded contact and the ViewModel exist.
        val contact = contact ?: return
        val vm = contactDetailsViewModel ?: return
        val current = contact.ringtone
        val systemUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        // A null or empty stored ringtone preselects the system default ringtone in the picker.
        // Otherwise the stored string is parsed as the current choice.
        val existingUri = if (current.isNullOrEmpty()) systemUri else Uri.parse(current)

        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
            // The picker hides the silent entry and offers a default entry that points at
            // systemUri.
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
            putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, systemUri)
            putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri)
        }
        chooseRingtoneForResult.launch(intent)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. The picked value, null included, is stored against
     * whatever contact the field holds when the result arrives.
     */
    private val chooseRingtoneForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(RingtonePickerContract()) { uri: String? ->
            contactDetailsViewModel?.updateRingtoneUri(contact, uri)
        }

    /**
     * Built at construction time, before onCreate adds it to the back dispatcher.
     */
    private val backPressedCallback = ContactDetailBackCallback(this)

    companion object {
        // Contact id used when the intent carries no contact_id extra.
        private const val DEFAULT_VALUE = 0

        // One number is messaged directly, and two or more open a chooser whose pick goes to
        // sendMessageTo. No numbers shows a toast.
        private fun sendMessage(activity: ContactDetailActivity)
        {
            activity.apply {
                if (contact == null) return

                if (contact!!.phoneNumbers.isNotEmpty()) {
                    val phoneNumbers = contact!!.phoneNumbers
                    if (phoneNumbers.size == 1) {
                        val phoneNumber = phoneNumbers.first()
                        val number =
                            if (phoneNumber.value.isStarCode()) {
                                phoneNumber.value
                            } else {
                                phoneNumber.normalizedNumber
                            }
                            contactDetailsViewModel?.sendMessage(number)
                    } else if (phoneNumbers.size > 1) {
                        val title = getString(StringIds.select_number_to_message)
                        NumberChooserDialog(
                            this,
                            phoneNumbers,
                            DrawableRes.ic_contact, title) { sendMessageTo(this, it) }
                    }
                } else {
                    UiHelpers.showToast(this, StringIds.no_phone_number_available, Toast.LENGTH_SHORT)
                }
            }
        }

        fun sendMessageTo(activity: ContactDetailActivity, number: Any?)
        {
            // The chooser's pick is cast to String, so any other type throws ClassCastException.
            activity.contactDetailsViewModel?.sendMessage(number as String)
        }

        private fun confirmDelete(activity: ContactDetailActivity) {
            activity.apply {
                val contact = contact ?: return
                // The display name is wrapped in double quotes and placed into the
                // delete_confirmation format string.
                val message = String.format(
                    resources.getString(StringIds.delete_confirmation),
                    "\"" + contact.displayName + "\""
                )
                // The contact captured above, not the field at confirm time, is the one deleted.
                ConfirmDeleteDialog(
                    this,
                    DrawableRes.ic_delete,
                    getString(StringIds.title_delete_contact),
                    message,
                    getString(StringIds.delete)
                ) { deleteContact(contact, this) }
            }
        }

        private fun deleteContact(contact: Contact, activity: ContactDetailActivity) {
            // Wrapped in a one-element list because deleteContacts takes a list.
            activity.contactDetailsViewModel?.deleteContacts(arrayListOf(contact))
        }

        /**
         * Shows the result of a block or unblock request and reloads the contact.
         */
        private fun onBlockResult(
            isBlock: Boolean,
            activity: ContactDetailActivity,
            contact: Contact,
            numbers: LinkedHashSet<PhoneNumber>
        ) {
            activity.apply {
                // A missing ViewModel counts as failure on both paths: ?: false and == true each
                // turn a null result into false. The duration 0 equals Toast.LENGTH_SHORT.
                if (isBlock) {
                    UiHelpers.showToast(
                        this,
                        if (contactDetailsViewModel?.blockNumbers(numbers) ?: false) {
                            StringIds.block_contact_success
                        } else {
                            StringIds.block_contact_fail
                        },
                        0
                    )
                    // The contact is refreshed after either outcome, so the block icons and
                    // buttons redraw from the stored state.
                    contactDetailsViewModel?.refreshContact(contact)
                } else {
                    UiHelpers.showToast(
                        this,
                        if (contactDetailsViewModel?.unblockNumbers(numbers) == true) {
                            StringIds.unblock_contact_success
                        } else {
                            StringIds.un_block_contact_fail
                        },
                        0
                    )
                    contactDetailsViewModel?.refreshContact(contact)
                }
            }
        }

        private fun unblockContact(activity: ContactDetailActivity) {
            activity.apply {
                // The dialog opens only when the contact has a non-blank primary number; otherwise
                // a toast explains there is none.
                val hasNumbers = !contact!!.primaryNumber.isNullOrBlank()
                if (hasNumbers) {
                    val contactForDialog = contact!!
                    // The third argument is false here and true in blockContact. The dialog's
                    // result is cast to LinkedHashSet<PhoneNumber> and passed to onBlockResult as
                    // an unblock.
                    SimSelectDialog(
                        this,
                        contactForDialog,
                        false) { onBlockResult(false, this, contactForDialog, it as LinkedHashSet<PhoneNumber>) }
                } else {
                    UiHelpers.showToast(this, StringIds.no_phone_number_available, Toast.LENGTH_SHORT)
                }
            }
        }
        // Rebuilds the number rows from the list the ViewModel emits, then sets the block and
        // unblock buttons from the stored contact.
        fun showContactNumbers(
            activity: ContactDetailActivity,
            phoneNumbers: LinkedHashSet<PhoneNumber>
        ) {
            activity.apply {
                // Clears the old rows first so repeated emissions do not stack duplicate rows.
                binding.contactNumbersHolder.removeAllViews()
                if (phoneNumbers.isEmpty()) {
                    // An empty list still shows one row: the no_phone_number text with the phone
                    // icon, and neither block icon nor type label.
                    val emptyNumberBinding =
                        ContactDetailNumberBinding.inflate(
                            layoutInflater,
                            binding.contactNumbersHolder
                        )
                    binding.contactNumbersHolder.addView(emptyNumberBinding.root)
                    emptyNumberBinding.tvContactNo.text =
                        getString(StringIds.no_phone_number)
                    emptyNumberBinding.ivBlock.hide()
                    emptyNumberBinding.ivPhone.show()
                    emptyNumberBinding.contactNumberType.hide()
                } else {
                    phoneNumbers.forEachIndexed { index: Int, number: PhoneNumber ->
                        val numberBinding =
                            ContactDetailNumberBinding.inflate(
                                layoutInflater,
                                binding.contactNumbersHolder
                            )
                        binding.contactNumbersHolder.addView(numberBinding.root)
                        numberBinding.tvContactNo.text = number.value
                        val isBlocked = number.isBlocked
                        if (isBlocked) {
                            numberBinding.ivBlock.show()
                        } else {
                            numberBinding.ivBlock.hide()
                        }
                        // Worked example: a single number gets the phone icon and its label plus
                        // the phone_default suffix even if it is not marked primary. With three
                        // numbers, only the primary ones get the suffix; the others use invisible,
                        // so their rows stay aligned.
                        if (number.isPrimary || phoneNumbers.size == 1) {
                            numberBinding.ivPhone.show()
                            val typeLabel = getPhoneLabel(number.type, number.label)
                            numberBinding.contactNumberType.text =
                                typeLabel + getString(StringIds.phone_default)
                        } else {
                            numberBinding.ivPhone.invisible()
                            numberBinding.contactNumberType.text = getPhoneLabel(number.type, number.label)
                        }
                        // Tapping a row calls that number, using the raw value for star codes.
                        numberBinding.root.setOnClickListener {
                            callRecipient(
                                if (number.value.isStarCode()) number.value
                                else number.normalizedNumber
                            )
                        }
                        // Every row except the last shows a divider; with 3 numbers, rows 0 and 1
                        // get one.
                        if (index < phoneNumbers.size - 1) {
                            numberBinding.view.show()
                        }
                    }
                }
                contact?.let { currentContact ->
                    // An empty list counts as both "all blocked" and "none blocked".
                    val isAllBlocked = currentContact.phoneNumbers.all { it.isBlocked }
                    // These use the stored contact's numbers, not the list passed in. With one of
                    // two numbers blocked, both buttons show; with all blocked, only unblock
                    // shows.
                    val isAllUnblocked = currentContact.phoneNumbers.none { it.isBlocked }
                    binding.llBlock.visibility = if (isAllBlocked) View.GONE else View.VISIBLE
                    binding.llUnBlock.visibility = if (isAllUnblocked) View.GONE else View.VISIBLE
                    binding.llBlock.setOnClickListener { blockContact(this) }
                    binding.llUnBlock.setOnClickListener { unblockContact(this) }
                }
            }
        }

        // Order of choice: no numbers shows a toast, a single number is called at once, a primary
        // number among several is called, and only otherwise does the chooser dialog open.
        private fun callContact(activity: ContactDetailActivity) {
            activity.apply {
                if (contact == null) return
                val phoneNumbers = contact!!.phoneNumbers
                if (phoneNumbers.isEmpty()) {
                    UiHelpers.showToast(this, StringIds.no_phone_number_available, Toast.LENGTH_SHORT)
                    return
                }
                if (phoneNumbers.size == 1) {
                    val phoneNumber = phoneNumbers.first()
                    val number = if (phoneNumber.value.isStarCode()) phoneNumber.value
                    else phoneNumber.normalizedNumber
                    callRecipient(number)
                    return
                }
                // any() returned true, so firstOrNull finds a number and the empty-string fallback
                // is never reached on this path.
                val hasPrimary = phoneNumbers.any { it.isPrimary }
                if (hasPrimary) {
                    val bestNumber = phoneNumbers.firstOrNull { it.isPrimary }
                    val numberString =
                        bestNumber?.let {
                            if (it.value.isStarCode()) it.value else it.normalizedNumber
                        } ?: ""
                    callRecipient(numberString)
                    return
                }
                val title = getString(StringIds.choose_phone_number)
                // The dialog receives a copy of the contact. "Just once" calls the first primary
                // entry of the returned set, or an empty string if none is primary. "Always" goes
                // to callAndSaveDefault, which also stores the set.
                CallChoiceDialog(this, contact?.copy(), title,
                    getString(StringIds.just_once), getString(StringIds.always),
                    { numbers: LinkedHashSet<PhoneNumber> ->
                        val selected = numbers.firstOrNull { it.isPrimary }
                        callRecipient(
                            selected?.let {
                                if (it.value.isStarCode()) it.value else it.normalizedNumber
                            } ?: ""
                        )
                    },
                    { numbers: LinkedHashSet<PhoneNumber> -> callAndSaveDefault(this, numbers) })
            }
        }

        /**
         * Stores the chosen numbers as default and calls the primary one.
         */
        private fun callAndSaveDefault(
            activity: ContactDetailActivity,
            numbers: LinkedHashSet<PhoneNumber>
        ) {
            activity.apply {
                // Defaults are stored before the call starts. The first primary entry of the set
                // is dialed, or an empty string if none is marked.
                contactDetailsViewModel?.updateDefaultNumbers(numbers)
                val bestNumber = numbers.firstOrNull { it.isPrimary }
                val numberString =
                    bestNumber?.let {
                        if (it.value.isStarCode()) it.value else it.normalizedNumber
                    } ?: ""
                callRecipient(numberString)
            }
        }

        private fun saveDefaultNumbers(
            activity: ContactDetailActivity,
            numbers: LinkedHashSet<PhoneNumber>
        ) {
            // Used by the set-default menu item. Unlike callAndSaveDefault, it stores the defaults
            // without placing a call.
            activity.contactDetailsViewModel?.updateDefaultNumbers(numbers)
        }

        fun toggleFavorite(contact: Contact, activity: ContactDetailActivity) {
            activity.apply {
                // Reads the current state from the icon tag set in onContactChanged. A tag of 1
                // requests 0 to unfavorite; anything else requests 1.
                val favorite = if (binding.ivFavorite.tag == 1) 0 else 1
                contactDetailsViewModel?.setFavorite(favorite, arrayListOf(contact))
            }
        }

        private fun blockContact(activity: ContactDetailActivity,){
            activity.apply {
                // Uses the same gating as unblockContact: a blank or missing primary number shows
                // a toast instead of the dialog.
                val hasNumbers = !contact!!.primaryNumber.isNullOrBlank()
                if (hasNumbers) {
                    val contactForDialog = contact!!
                    SimSelectDialog(
                        this,
                        contactForDialog, true) { onBlockResult(true, this, contactForDialog, it as LinkedHashSet<PhoneNumber>) }
                } else {
                    UiHelpers.showToast(this, StringIds.no_phone_number_available, Toast.LENGTH_SHORT)
                }
            }
        }

        // Follows the same number choice as sendMessage, but the number goes to openWhatsApp.
        private fun openWhatsApp(activity: ContactDetailActivity) {
            activity.apply {
                if (contact == null) return
                if (contact!!.phoneNumbers.isNotEmpty()) {
                    val phonenumbers = contact!!.phoneNumbers
                    if (phonenumbers.size == 1) {
                        val phoneNumber = phonenumbers.first()
                        val number = if (phoneNumber.value.isStarCode()) {
                            phoneNumber.value
                        } else {
                            phoneNumber.normalizedNumber
                        }
                        contactDetailsViewModel?.openWhatsApp(number)
                    } else if (phonenumbers.size > 1) {
                        val title = getString(StringIds.select_number_to_whatsapp)
                        NumberChooserDialog(
                            this,
                            phonenumbers,
                            DrawableRes.ic_contact, title) { openWhatsAppNumber(this, it) }
                    }
                } else {
                    UiHelpers.showToast(this, StringIds.no_phone_number_available, Toast.LENGTH_SHORT)
                }
            }
        }

        fun openWhatsAppNumber(activity: ContactDetailActivity, number: Any?) {
            // The chooser's pick is cast to String, so any other type throws ClassCastException.
            activity.contactDetailsViewModel?.openWhatsApp(number as String)
        }

        private fun openCallHistory(activity: ContactDetailActivity) {
            activity.apply {
                if (contact == null) return
                // Every number goes in its normalized form, star codes included, under
                // "phone_number_data"; an empty list is sent if the contact has no numbers.
                val phoneNumberStrings = ArrayList<String>()
                contact?.let { contactItem ->
                    for (number in contactItem.phoneNumbers) {
                        phoneNumberStrings.add(number.normalizedNumber)
                    }
                }
                val intent = Intent(applicationContext, CallHistoryActivity::class.java)
                intent.putStringArrayListExtra("phone_number_data", phoneNumberStrings)
                // The contact is known to be loaded here, because of the check at the start.
                intent.putExtra("contact_name", contact!!.displayName)
                startActivity(intent)
            }
        }

        // @JvmStatic lets Java callers use this as a static method on the class.
        @JvmStatic
        fun getViewModel(activity: ContactDetailActivity): PhoneContactViewModel? = activity.contactDetailsViewModel

        // Public entry to callAndSaveDefault: stores the set as defaults, then calls its primary
        // number.
        fun callSelectedNumber(activity: ContactDetailActivity, numbers: LinkedHashSet<PhoneNumber>) =
            callAndSaveDefault(activity, numbers)

        // Returns null and does nothing while no contact is loaded. Otherwise it blocks the given
        // set, shows the result toast and refreshes the contact, just as the block button does.
        fun blockNumbers(activity: ContactDetailActivity, numbers: LinkedHashSet<PhoneNumber>) =
            activity.contact?.let { onBlockResult(true, activity, it, numbers) }

        // Public bridge to the private onContactChanged, so the same hash check decides whether
        // the screen redraws.
        fun onContactChanged(contact: Contact, activity: ContactDetailActivity) = activity.onContactChanged(contact)

        /** Once a favourite change is stored: reloads the contact so the screen shows it. */
        fun updateFavorite(contact: Contact, activity: ContactDetailActivity) =
            activity.contactDetailsViewModel?.refreshContact(contact)

    }
}
