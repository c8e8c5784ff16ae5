/*
 * Runs the screen that creates a contact, edits one, or adds a number to an existing one. The
 * intent action picks the flow once permission is granted. ContactViewModel2 loads the contact,
 * and LiveData observers feed it into bindContact. bindContact fills the name, company, account,
 * photo, ringtone and phone rows. Phone numbers live only as rows in llHoldPhoneNoView until
 * saveContact reads them back with getPhoneNumbers and builds a new Contact. Photo, ringtone and
 * crop results come back through activity-result launchers and write into contactEdit and the
 * photo-path fields, which saveContact then reads.
 */
package com.MiviLix.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import com.MiviLix.utility.UiHelpers
import androidx.lifecycle.ViewModelProvider
import com.MiviLix.R
import com.MiviLix.extensions.hideKeyboardOnMainThread
import com.MiviLix.extensions.normalizePhoneNumber
import com.MiviLix.utility.EventLogger
import com.MiviLix.utility.StatusBarUtils
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.loadContactAvatar
import com.MiviLix.viewModel.BlockedNumberViewModelFactory
import com.MiviLix.viewModel.ContactViewModel2
import com.MiviLix.extensions.ViewHelpers
import app.binding.ContactEditBinding
import app.binding.PhoneNumberBinding
import dialogs.NumberPickerDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialer.model.AccountInfo
import app.dialer.model.Contact
import app.dialer.model.ContactData
import app.dialer.model.PhoneNumber
import app.dialer.model.RadioItem
import app.util.phoneFromIntent
import java.io.File

/**
 * contactEdit is the working copy of the contact. It is replaced by each bindContact call and
 * rebuilt from the form in saveContact. Most methods dereference it with !!, so they rely on
 * onPermissionResult or bindContact having set it first.
 */
class CreateEditContactActivity : BaseActivity() {

    lateinit var binding: ContactEditBinding
    private var isThirdPartyIntent: Boolean = false
    private var contactId = 0 //for edit contact/add new phone number to existing contact

    private var contactEdit: Contact?=null
    /**
     * Absolute path of the most recent temp file from createImageFile. The camera result handler
     * reads it to find the captured picture.
     */
    private var currentPhotoPath: String = ""
    /**
     * Photo URI string that will be saved with the contact. bindContact sets it from the stored
     * thumbnail, a finished crop replaces it, and "remove photo" empties it. An empty value means
     * the contact has no photo.
     */
    private var currentContactPhotoPath: String=""

    /**
     * Thumbnail URI as it was when the contact was last bound, before any change on this screen.
     * It is exposed to other classes through oldUri.
     */
    private var getOldContactPhotoUri: String = ""

    /**
     * Latest account list from the view model. showStorageAccountPopup builds its rows from it, so
     * the popup is empty until loadContactSource has delivered data.
     */
    private var filteredList: List<AccountInfo> = ArrayList()
    /**
     * Target account for the save, copied into ContactData by saveContact. bindContact,
     * updateFilteredAccounts, the popup rows and selectAccount all overwrite it, so the last of
     * these to run wins.
     */
    private var accountType = ""
    private var accountName = ""

    override val shouldShowPermissionDialog = false

    /**
     * Nullable, but assigned in onCreate before any observer or permission callback can run. That
     * is why the !! uses after onCreate succeed.
     */
    private var createEditContactViewModel: ContactViewModel2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On Android 13 and later the window draws behind the system bars. The navigation bar is
        // styled with the screen background colour.
        if (VersionUtils.isAndroid13OrLater()) {
            val statusBarColor = getColor(R.color.bg_color)
            enableEdgeToEdge(
                navigationBarStyle = StatusBarUtils.createOrientationRequest(this, statusBarColor)
            )
        }
        binding = ContactEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only left and right system-bar insets become padding; top and bottom are not applied
        // here. Returning CONSUMED stops child views from also receiving the insets. Inside run,
        // `this` is the systemBars type mask, which is the value passed to getInsets.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(
            binding.root, androidx.core.view.WindowInsetsCompat.Type.systemBars().run {
                androidx.core.view.OnApplyWindowInsetsListener { view, insets ->
                    view.updatePadding(
                        left = insets.getInsets(this).left,
                        right = insets.getInsets(this).right,
                    )
                    androidx.core.view.WindowInsetsCompat.CONSUMED
                }
            })

        EventLogger.logEvent(this, "creEditCont_onCreate")

        val factory = BlockedNumberViewModelFactory(application)

        createEditContactViewModel =
            ViewModelProvider(this, factory)[ContactViewModel2::class.java]
        // Each emitted contact, null included, goes through bindContact. A re-emission therefore
        // rebuilds every phone row from the contact and drops unsaved row edits.
        createEditContactViewModel!!.getDataContact().observe(this) {
            bindContact(it)
        }
        // A null id means the lookup found no contact: the user sees a toast and the screen
        // closes. Any other id triggers a load whose result comes back through getDataContact.
        createEditContactViewModel!!.getContactIdLiveData().observe(this) {
            if (it == null) {
                UiHelpers.showToastText(this, Toast.LENGTH_SHORT, getString(R.string.contact_not_found))
                finish()
            } else {
                createEditContactViewModel!!.loadContactById(it)
            }
        }
        createEditContactViewModel!!.getContactSource().observe(this) { accounts ->
            updateFilteredAccounts(accounts)
        }

        // Permission request codes handled by the base activity
        val permissions = arrayOf(205, 206)

        // The whole form setup waits for this callback. Until onPermissionResult(true) runs, no
        // click listener, title or phone row exists.
        requestPermissionsForAction(
            permissions, actionOnPermission = { granted ->
                onPermissionResult(granted)
            }
        )

    }

    override fun onPermissionGranted() {}

    override fun onPermissionDenied() {}

    override fun onPermissionsMissing() {}

    /**
     * Sets the screen up for the flow named by the intent action, or leaves if permission was
     * refused. The load calls made here finish asynchronously and come back through the observers
     * registered in onCreate. So the rows added here for insert or new-contact flows can later be
     * replaced by bindContact.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {

            // Creates an empty default contact so the ringtone title and the row helpers have
            // something to read before any load finishes. A contact already bound by an observer
            // is kept.
            if (contactEdit == null) {
                this@CreateEditContactActivity.contactEdit =
                    if (createEditContactViewModel != null) {
                        ContactViewModel2.createDefaultContact()
                    } else
                        null
                updateRingtoneTitle()
            }
            binding.ivBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            val action = intent.action
            // True when a caller set the extra or when the intent is a standard insert or edit
            // request.
            isThirdPartyIntent = intent.getBooleanExtra("isThirdPartyIntent", false)
                    || action == Intent.ACTION_INSERT || action == Intent.ACTION_EDIT

            if (action == Intent.ACTION_INSERT || action == Intent.ACTION_EDIT) {
                EventLogger.logEvent(
                    this@CreateEditContactActivity, "creEditCont_onCreate_third"
                )
            }

            // A system insert request with a phone extra adds that number to the contact as type 0
            // with an empty label. It shows a row for the number plus an empty row for the next
            // entry. Without a number, only the empty row appears.
            if (action == Intent.ACTION_INSERT && intent.extras != null) {
                val phoneNumber = intent.phoneFromIntent
                phoneNumber?.let {
                    contactEdit!!.phoneNumbers.add(
                        PhoneNumber(
                            contactEdit!!.id,
                            contactEdit!!.contactId,
                            it,
                            0,
                            "",
                            it.normalizePhoneNumber(),
                            isPrimary = false
                        )
                    )

                    addPhoneNumberView(it)
                    addPhoneNumberView("")
                } ?: run {
                    addPhoneNumberView("")
                }

            }

            // A plain new contact starts with one empty phone row and the "new contact" title.
            if (action == "create_new_contact") {
                addPhoneNumberView("")
                binding.tvTitle.text = getString(R.string.new_contact)
            }
            // Edit and add-to-existing both load the contact by the id extra. A missing extra
            // gives id 0. The rows are then built by bindContact when the contact arrives.
            if (action == "edit_contact") {
                contactId = intent.getIntExtra("contact_id_value", 0)
                createEditContactViewModel?.loadContactById(contactId)
                binding.tvTitle.text = getString(R.string.edit_contact)
            }
            if (action == "add_to_a_contact") {
                contactId = intent.getIntExtra("contact_id_value", 0)
                binding.tvTitle.text = getString(R.string.add_to_existing_contact)
                createEditContactViewModel?.loadContactById(contactId)
            }
            // Clears any rows first, then shows the passed number and an empty row. This flow sets
            // the action bar title instead of tvTitle.
            if (action == "create_new_contact_with_number") {
                val phoneNumber = intent.getStringExtra("phone_number_value")
                binding.llHoldPhoneNoView.removeAllViews()
                addPhoneNumberView(phoneNumber)
                addPhoneNumberView("")
                supportActionBar?.title = getString(R.string.new_contact)
            }

            // A system edit request without a data URI closes the screen. The return also skips
            // the account load and every listener below.
            if (action == Intent.ACTION_EDIT) {
                binding.tvTitle.text = getString(R.string.edit_contact)
                val uri = intent.data
                if (uri == null) {
                    finish()
                    return
                }
                createEditContactViewModel?.loadContactByUri(uri)
            }
            // Starts the account lookup for every remaining flow. Its result reaches
            // updateFilteredAccounts through the observer.
            createEditContactViewModel?.loadContactSource()

            // Prefix, middle name and suffix start hidden. The first-name end icon shows all three
            // and the prefix end icon hides them again.
            ViewHelpers.hide(binding.prefixNameLayout)
            ViewHelpers.hide(binding.middleNameLayout)
            ViewHelpers.hide(binding.nameSuffixLayout)

            binding.prefixNameLayout.setEndIconOnClickListener {
                ViewHelpers.hide(binding.prefixNameLayout)
                ViewHelpers.hide(binding.middleNameLayout)
                ViewHelpers.hide(binding.nameSuffixLayout)
            }

            binding.firstNameLayout.setEndIconOnClickListener {
                ViewHelpers.show(binding.prefixNameLayout)
                ViewHelpers.show(binding.middleNameLayout)
                ViewHelpers.show(binding.nameSuffixLayout)
            }

            binding.ivContactImage.setOnClickListener {
                showChangePhotoDialog()
            }

            binding.llSavingContact.setOnClickListener {
                showStorageAccountPopup(it)
            }

            binding.llRingtone.setOnClickListener {
                launchRingtonePicker()
            }

            binding.tvSave.setOnClickListener {
                saveContact()
            }

            // The callback is registered only after permission is granted, so a denied start never
            // installs it.
            onBackPressedDispatcher.addCallback(
                this, backPressedCallback
            )

        } else {
            UiHelpers.showToastText(this, Toast.LENGTH_SHORT, getString(R.string.permission_denied))
            // Closes this activity and the ones below it in the same task, not just this screen.
            finishAffinity()
        }
    }

    /**
     * Launchers are created as property initializers, which run during construction. That meets
     * the rule that registerForActivityResult must be called before the activity reaches STARTED.
     */
    private val chooseRingtoneForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The typed getParcelableExtra overload exists only from Android 13. Older versions
            // use the deprecated untyped call.
            val uri = if (VersionUtils.isAndroid13OrLater()) {
                result.data?.getParcelableExtra(
                    RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            }
            // A null URI, returned when the picker gives no choice, is stored as an empty ringtone
            // string by setRingtone.
            setRingtone(uri)
        }
    }

    /**
     * Opens the system ringtone picker with the contact's ringtone preselected. An empty ringtone
     * preselects the default ringtone. The chosen result goes through chooseRingtoneForResult.
     */
    private fun launchRingtonePicker() {
        createEditContactViewModel?.let {
            val currentUri = contactEdit!!.data.ringtone
            val defaultRingtoneUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            val existingUri = (if (currentUri.isNullOrEmpty()) {
                defaultRingtoneUri
            } else {
                currentUri.toUri()
            })
            val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
                // The picker offers "Default" but not "Silent", so the result is either the
                // default URI or a specific ringtone.
                putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
                putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
                putExtra(
                    RingtoneManager.EXTRA_RINGTONE_TYPE,
                    RingtoneManager.TYPE_RINGTONE
                )

                putExtra(
                    RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, defaultRingtoneUri
                )
                putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri)
            }
            chooseRingtoneForResult.launch(intent)
        }
    }

    /**
     * Shows the ringtone label for the current contact. An empty ringtone, or one equal to the
     * system default URI, is shown as the default ringtone's title. Any other value goes through
     * setRingtone, which stores it again and shows that ringtone's own title.
     */
    private fun updateRingtoneTitle() {
        val customRingtone = contactEdit!!.data.ringtone
        if (customRingtone.isNullOrEmpty() || customRingtone.toUri() == (if (createEditContactViewModel != null) RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_RINGTONE
            ) else null)
        ) {
            // If the title lookup returns null or throws, the generic "system default" string is
            // shown instead.
            val ringtoneTitle = try {
                createEditContactViewModel!!.let {
                    RingtoneManager.getRingtone(
                        this,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                    ).getTitle(this) ?: getString(R.string.system_default)
                }
            } catch (e: Exception) {
                getString(R.string.system_default)
            }
            binding.tvRingtoneTitle.text = ringtoneTitle
        } else {
            if (customRingtone.isNotEmpty()) {
                setRingtone(customRingtone.toUri())
            }
        }
    }

    /**
     * Copies a loaded contact into the form. A null contact is replaced by a default one, so the
     * form still fills with blanks. Phone rows are rebuilt from scratch each time, followed by one
     * trailing empty row. Finally the ringtone label and row styling are refreshed.
     */
    private fun bindContact(contactEdit: Contact?) {
        this@CreateEditContactActivity.contactEdit = contactEdit ?: if (createEditContactViewModel != null) {
            ContactViewModel2.createDefaultContact()
        } else
            null

        binding.apply {

            etFirstName.setText(this@CreateEditContactActivity.contactEdit!!.data.firstName)
            etMiddleName.setText(this@CreateEditContactActivity.contactEdit!!.data.middleName)
            etSurname.setText(this@CreateEditContactActivity.contactEdit!!.data.surname)
            etPrefixName.setText(this@CreateEditContactActivity.contactEdit!!.data.prefix)
            etNameSuffix.setText(this@CreateEditContactActivity.contactEdit!!.data.suffix)

            etCompanyName.setText(this@CreateEditContactActivity.contactEdit!!.data.company)
            etCompanyTitle.setText(this@CreateEditContactActivity.contactEdit!!.data.jobTitle)

            // An empty account name is labelled as phone storage. The stored account type and name
            // are copied as they are, empty strings included.
            if (this@CreateEditContactActivity.contactEdit!!.data.accountName.isEmpty()) {
                tvSavingContact.text = getString(R.string.phone_storage)
            } else {
                tvSavingContact.text =
                    this@CreateEditContactActivity.contactEdit!!.data.accountName
            }


            accountType = this@CreateEditContactActivity.contactEdit!!.data.accountType
            accountName = this@CreateEditContactActivity.contactEdit!!.data.accountName

            // An empty thumbnail shows the add-image placeholder. Otherwise the avatar is loaded
            // at size 150.
            if (this@CreateEditContactActivity.contactEdit!!.data.thumbnailUri.isEmpty()) {
                ivContactImage.setImageResource(R.drawable.iv_add_image)
            } else {
                this@CreateEditContactActivity.loadContactAvatar(
                    this@CreateEditContactActivity.contactEdit!!.data.thumbnailUri,
                    ivContactImage,
                    this@CreateEditContactActivity.contactEdit!!.name,
                    150
                )
            }

            // Both fields start from the stored thumbnail. Later photo changes move only
            // currentContactPhotoPath, so the two can be compared after edits.
            getOldContactPhotoUri = this@CreateEditContactActivity.contactEdit!!
                .data.thumbnailUri
            currentContactPhotoPath = this@CreateEditContactActivity.contactEdit!!
                .data.thumbnailUri

            // For add-to-existing, the number from the intent is appended to the loaded contact as
            // type 2, mobile. It then gets a row through the loop below.
            if (intent.action == "add_to_a_contact") {
                val phoneNumber = intent.phoneFromIntent
                phoneNumber?.let {
                    this@CreateEditContactActivity.contactEdit!!.phoneNumbers.add(
                        PhoneNumber(
                            this@CreateEditContactActivity.contactEdit!!.id,
                            this@CreateEditContactActivity.contactEdit!!.contactId,
                            it,
                            2,
                            "",
                            it.normalizePhoneNumber(),
                            isPrimary = false
                        )
                    )
                }
            }

            llHoldPhoneNoView.removeAllViews()

            // distinctBy keeps the first entry for each normalizedNumber. If the contact already
            // holds the appended number with an equal normalized form, only one row appears.
            val uniquePhoneNumbers = this@CreateEditContactActivity.contactEdit!!.phoneNumbers.distinctBy { it.normalizedNumber }
            uniquePhoneNumbers.forEach {
                addPhoneNumberView(
                    phoneNumberNew = it.value,
                    type = it.type,
                    typeLabel = it.label
                )
            }

            // A trailing empty row is always present for typing a further number.
            addPhoneNumberView("")

            updateRingtoneTitle()

            updatePhoneNumberViews()

        }
    }

    /**
     * Builds a new Contact from the form and hands it to SaveContactLambda on a background thread.
     * It keeps the id, contactId and ringtone of the contact being edited, so the same record is
     * targeted.
     */
    private fun saveContact() {
        hideKeyboardOnMainThread()

        val fields = listOf(
            binding.etPrefixName,
            binding.etFirstName,
            binding.etMiddleName,
            binding.etSurname,
            binding.etNameSuffix,
            binding.etCompanyName,
            binding.etCompanyTitle
        )

        // This check uses the raw text, so a field holding only spaces counts as filled. The
        // values stored below are trimmed.
        val allFieldsEmpty = fields.all { it.text.toString().isEmpty() }

        // A save is refused only when all seven text fields, the photo and every phone row are
        // empty at once. One non-blank number is enough to proceed.
        if (allFieldsEmpty && currentContactPhotoPath.isEmpty() && getPhoneNumbers().isEmpty()) {
            UiHelpers.showToast(this, R.string.fields_empty, Toast.LENGTH_SHORT)
            return
        }

        // contactEdit is replaced before the background job starts. SaveContactLambda can then
        // read the new values through the contact accessor.
        this@CreateEditContactActivity.contactEdit = Contact(
            data = ContactData(
                this@CreateEditContactActivity.contactEdit!!.id,
                this@CreateEditContactActivity.contactEdit!!.contactId,
                ViewHelpers.trimmedText(binding.etPrefixName),
                ViewHelpers.trimmedText(binding.etFirstName),
                ViewHelpers.trimmedText(binding.etMiddleName),
                ViewHelpers.trimmedText(binding.etSurname),
                ViewHelpers.trimmedText(binding.etNameSuffix),
                ViewHelpers.trimmedText(binding.etCompanyName),
                ViewHelpers.trimmedText(binding.etCompanyTitle),
                currentContactPhotoPath,
                ringtone = this@CreateEditContactActivity.contactEdit!!.data.ringtone,
                accountName = accountName, accountType = accountType
            ),
            phoneNumbers = getPhoneNumbers()
        )

        // Dispatchers.IO moves the save off the main thread. The scope is not tied to the activity
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            this@CreateEditContactActivity.contactEdit?.let {
                SaveContactLambda(this@CreateEditContactActivity)()
            }
        }
    }

    /**
     * Reads every phone row back into PhoneNumber objects, in row order. Rows with blank text are
     * skipped, so the trailing empty row never becomes a number.
     */
    private fun getPhoneNumbers(): ArrayList<PhoneNumber> {
        val phoneNumbers = arrayListOf<PhoneNumber>()
        val numberCount: Int = binding.llHoldPhoneNoView.childCount
        for (index in 0 until numberCount) {
            val phoneNumberView = PhoneNumberBinding.bind(binding.llHoldPhoneNoView.getChildAt(index))
            val phoneNumberValue: String = phoneNumberView.etPhoneNumber.text.toString()
            val selectedTypeName = phoneNumberView.tvPhoneNumberType.text.toString()

            // Phone type values as used by the contacts provider
            val type = when (selectedTypeName) {
                // The displayed type text is mapped back to the provider's type numbers, and any
                // other text becomes custom type 0. Example: a stored number of type 0 with no
                // label is shown as "Other" and comes back here as 7. An unknown type such as 17
                // is shown as "Mobile" and comes back as 2.
                getString(R.string.mobile) -> 2
                getString(R.string.home) -> 1
                getString(R.string.work) -> 3
                getString(R.string.main_number) -> 12
                getString(R.string.work_fax) -> 4
                getString(R.string.home_fax) -> 5
                getString(R.string.pager) -> 6
                getString(R.string.other) -> 7
                else -> 0
            }

            // Only custom type 0 carries a label, and the label is the row's displayed type text
            // itself.
            val typeLabel =
                if (type == 0) {
                    phoneNumberView.tvPhoneNumberType.text.toString()
                } else {
                    ""
                }

            if (phoneNumberValue.isNotBlank()) {
                val normalizedNumber = phoneNumberValue.normalizePhoneNumber()
                val existingNormalizedNumber =
                    phoneNumberView.etPhoneNumber.tag?.toString().orEmpty()
                // If the row's tag holds a normalized number that still matches after
                // PhoneNumberUtils.normalizeNumber, that stored string is kept. Otherwise the
                // freshly normalized value is used. A row without a tag compares against an empty
                // string.
                val finalNormalizedNumber =
                    if (normalizedNumber == android.telephony.PhoneNumberUtils.normalizeNumber(
                            existingNormalizedNumber
                        )
                    ) {
                        existingNormalizedNumber
                    } else {
                        normalizedNumber
                    }

                // isPrimary is always false for numbers built here.
                phoneNumbers += PhoneNumber(
                    this@CreateEditContactActivity.contactEdit!!.id,
                    this@CreateEditContactActivity.contactEdit!!.contactId,
                    phoneNumberValue, type, typeLabel, finalNormalizedNumber, isPrimary = false
                )
            }
        }

        return phoneNumbers
    }

    /**
     * Inflates one phone row, appends it to llHoldPhoneNoView and returns its text field. A null
     * or unknown type shows as Mobile, and custom type 0 shows its label or "Other". The row's
     * text, type and listeners are filled in later by the posted block.
     */
    private fun addPhoneNumberView(
        phoneNumberNew: String? = null, type: Int? = null,
        typeLabel: String? = null
    ): AppCompatEditText {
        // The row is inflated with attachToRoot false, so it is added explicitly next and gets the
        // container's layout params.
        val itemAddPhoneNumberViewBinding = PhoneNumberBinding.bind(
            layoutInflater.inflate(
                R.layout.item_add_phone_number_view, binding.llHoldPhoneNoView, false
            )
        )

        binding.llHoldPhoneNoView.addView(itemAddPhoneNumberViewBinding.root)

        // post runs the block later on the main thread. Until it runs, the new row's text and type
        // label are empty, so getPhoneNumbers would skip it.
        itemAddPhoneNumberViewBinding.root.post {
            val typeName = when (type) {
                1 -> getString(R.string.home)
                3 -> getString(R.string.work)
                12 -> getString(R.string.main_number)
                4 -> getString(R.string.work_fax)
                5 -> getString(R.string.home_fax)
                6 -> getString(R.string.pager)
                7 -> getString(R.string.other)
                0 -> if (typeLabel.isNullOrEmpty()) getString(R.string.other) else typeLabel
                else -> getString(R.string.mobile)
            }

            itemAddPhoneNumberViewBinding.tvPhoneNumberType.text = typeName

            // setText runs before any text listener is attached. So the initial value neither
            // restyles the rows nor triggers PhoneNumberTextWatcher into adding another row. A
            // null value leaves the field empty.
            itemAddPhoneNumberViewBinding.etPhoneNumber.apply {
                setText(phoneNumberNew)
                setSelection(text?.length ?: 0)
            }

            // When this is the only row it is cleared instead of removed, so the container always
            // keeps at least one row.
            itemAddPhoneNumberViewBinding.tvCancel.setOnClickListener {
                if (binding.llHoldPhoneNoView.childCount == 1) {
                    itemAddPhoneNumberViewBinding.etPhoneNumber.text?.clear()
                } else {
                    binding.llHoldPhoneNoView.removeView(itemAddPhoneNumberViewBinding.root)
                }
                updatePhoneNumberViews()
            }

            // Each edit re-evaluates every row, so cancel buttons and type colours follow which
            // rows hold text.
            itemAddPhoneNumberViewBinding.etPhoneNumber.doAfterTextChanged {
                updatePhoneNumberViews()
            }
            // A filled last row gets a new empty row after it; the type opens the label popup.
            itemAddPhoneNumberViewBinding.etPhoneNumber.addTextChangedListener(PhoneNumberTextWatcher(this, itemAddPhoneNumberViewBinding))
            itemAddPhoneNumberViewBinding.llPhoneNumberType.setOnClickListener(PhoneTypeClickListener(this, itemAddPhoneNumberViewBinding))

            // Losing focus restyles all rows again.
            itemAddPhoneNumberViewBinding.etPhoneNumber.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    updatePhoneNumberViews()
                }
            }
        }

        return itemAddPhoneNumberViewBinding.etPhoneNumber
    }

    /**
     * Stores the URI as the contact's ringtone, or an empty string for null, and shows the
     * ringtone title RingtoneManager reports for it.
     */
    private fun setRingtone(uri: Uri?) {
        contactEdit!!.data.ringtone = uri?.toString() ?: ""
        binding.tvRingtoneTitle.text = RingtoneManager.getRingtone(this, uri).getTitle(this)
    }

    /**
     * Styles the phone rows from their text. An empty row hides its cancel button and greys its
     * type label; a filled row shows cancel and uses the main text colour.
     */
    private fun updatePhoneNumberViews() {
        val count = binding.llHoldPhoneNoView.childCount
        // With a single row, its cancel stays hidden even when it holds text. This matches the
        // cancel handler, which would only clear that row.
        if (count == 1) {
            val phoneNumberBinding =
                PhoneNumberBinding.bind(binding.llHoldPhoneNoView.getChildAt(0))
            ViewHelpers.hide(phoneNumberBinding.tvCancel)
            PhoneNumberBinding.bind(binding.llHoldPhoneNoView.getChildAt(0))
                .tvPhoneNumberType.setTextColor(
                    resources.getColor(
                        R.color.hint_text_color,
                        null
                    )
                )
            return
        }

        // Example: rows "123", "" give the first row a visible cancel and dark label, and the
        // second a hidden cancel and hint-coloured label.
        for (i in 0 until count) {
            val phoneNumberBinding = PhoneNumberBinding.bind(binding.llHoldPhoneNoView.getChildAt(i))
            if (phoneNumberBinding.etPhoneNumber.text.toString().isEmpty()) {
                ViewHelpers.hide(phoneNumberBinding.tvCancel)
                phoneNumberBinding.tvPhoneNumberType.setTextColor(
                    resources.getColor(
                        R.color.hint_text_color,
                        null
                    )
                )
            } else {
                ViewHelpers.show(phoneNumberBinding.tvCancel)
                phoneNumberBinding.tvPhoneNumberType.setTextColor(
                    resources.getColor(
                        R.color.main_text_color,
                        null
                    )
                )
            }
        }
    }

    /**
     * Records the account list for the popup and, for new-contact flows, makes the first account
     * the save target. For edit and add-to-existing, the account set by bindContact stays in
     * place.
     */
    private fun updateFilteredAccounts(accounts: List<AccountInfo>) {
        filteredList = accounts

        if (filteredList.isNotEmpty()) {
            // For an existing contact, the contact's own account from bindContact is kept.
            // Otherwise the first available account becomes the default target.
            if (intent.action != "edit_contact" && intent.action != "add_to_a_contact" &&
                intent.action != Intent.ACTION_EDIT
            ) {
                // An entry with an empty name is labelled by its display name.
                if (filteredList[0].name.isEmpty()) {
                    binding.tvSavingContact.text = filteredList[0].displayName
                } else {
                    binding.tvSavingContact.text = filteredList[0].name
                }
                accountType = filteredList[0].type
                accountName = filteredList[0].name
            }
        }
    }

    /**
     * Offers take-photo and choose-photo, plus remove when a photo is set. The chosen id picks the
     * branch below.
     */
    private fun showChangePhotoDialog() {
        val showRemove =
            currentContactPhotoPath.isNotEmpty() || !contactEdit?.data?.thumbnailUri.isNullOrEmpty()


        val initialItems = arrayListOf(
            RadioItem(IMAGE_CAPTURE, getString(R.string.take_photo)),
            RadioItem(IMAGE_PICK, getString(R.string.choose_photo))
        )

        if (showRemove) {
            initialItems.add(RadioItem(REMOVE, getString(R.string.remove_photo)))
        }

        // The dialog returns the RadioItem id, cast to Int here. The remove item and any other id
        // fall into the else branch.
        NumberPickerDialog(this, initialItems, getString(R.string.str_title_change_photo)) { result ->
            when (result as Int) {
                IMAGE_CAPTURE -> {
                    // The camera writes straight into a new cache file. The app shares it through
                    // its FileProvider, whose authority is "<package name>.provider". The path
                    // stays in currentPhotoPath for the result handler.
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val photoFile: File = createImageFile()
                    val photoURI = FileProvider.getUriForFile(
                        this,
                        "${packageName}.provider",
                        photoFile
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    cameraActionForResult.launch(takePictureIntent)
                }

                IMAGE_PICK -> {
                    // Asks for any openable image, and EXTRA_MIME_TYPES limits the choice to JPEG
                    // and PNG. The result is handled by imagePickActionForResult.
                    val pickPhotoIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                        type = "image/*"
                        addCategory(Intent.CATEGORY_OPENABLE)
                        val mimeTypes = arrayOf("image/jpeg", "image/png")
                        putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    }
                    imagePickActionForResult.launch(
                        Intent.createChooser(
                            pickPhotoIntent, getString(R.string.title_select_picture)
                        )
                    )
                }

                else -> {
                    // Removing resets the image, the path to save and the contact's thumbnail. The
                    // next save stores no photo.
                    binding.ivContactImage.setImageResource(R.drawable.iv_add_image)
                    currentContactPhotoPath = ""
                    contactEdit?.data?.thumbnailUri = ""
                }
            }
        }
    }

    /**
     * A picked image is sent to cropping. A cancelled pick or a result without a data URI does
     * nothing.
     */
    private val imagePickActionForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val uri = result.data?.data
            // The crop is written to a new cache file: the picked image is only lent for reading.
            uri?.let { cropImage(it, createImageFile().toUri()) }
        }
    }

    /**
     * After a successful capture, the file at currentPhotoPath is cropped in place: source and
     * destination are the same file URI.
     */
    private val cameraActionForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val imageUri = File(currentPhotoPath).toUri()
            cropImage(imageUri, imageUri)
        }
    }

    /**
     * A successful crop makes the returned URI the photo to save and the contact's thumbnail. It
     * is shown at the con_img_size dimension. A cancelled crop leaves the previous photo
     * unchanged.
     */
    private val cropActionForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            currentContactPhotoPath = result.data?.data.toString()

            contactEdit!!.data.thumbnailUri = currentContactPhotoPath
            val fullSize = resources.getDimension(R.dimen.con_img_size)
            val photoUri = contactEdit?.data?.thumbnailUri
            if (!photoUri.isNullOrEmpty()) {
                this.loadContactAvatar(
                    photoUri,
                    binding.ivContactImage,
                    this@CreateEditContactActivity.contactEdit!!.name,
                    fullSize.toInt(),
                )
            } else {
                binding.ivContactImage.setImageResource(R.drawable.iv_add_image)
            }
        }
    }

    /**
     * Creates an empty .jpg in the app cache and records its absolute path in currentPhotoPath.
     * createTempFile adds its own unique part between the "JPEG_<millis>_" prefix and the suffix,
     * so two calls in the same millisecond still get distinct files.
     */
    private fun createImageFile(): File {
        val timestamp = System.currentTimeMillis()
        val imageFileName = "JPEG_${timestamp}_"
        val storageDir = cacheDir
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Opens CustomCropActivity with the source and destination URIs and a fixed aspect ratio
     * request. Its result reaches cropActionForResult.
     */
    private fun cropImage(sourceUri: Uri, destinationUri: Uri) {
        val intent = Intent(this, CustomCropActivity::class.java).apply {
            putExtra("sourceUri", sourceUri)
            putExtra("destinationUri", destinationUri)
            putExtra("isFixAspectRatio", true)
        }
        cropActionForResult.launch(intent)
    }

    /**
     * Passes back presses through to the default handling. Disabling the callback first makes
     * onBackPressed skip it; otherwise the call would re-enter this method without end.
     * Re-enabling it afterwards keeps it active for the next press.
     */
    private val backPressedCallback = object : androidx.activity.OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    /* The screen's state as SaveContactLambda and PhoneNumberTextWatcher read it. */
    internal val contact: Contact? get() = contactEdit
    internal val viewModel: ContactViewModel2? get() = createEditContactViewModel
    internal val oldUri: String get() = getOldContactPhotoUri

    /**
     * Adds a row with the given number and type. A type this screen does not map is shown as
     * Mobile.
     */
    fun addDefaultPhoneNumberView(phoneNumber: String?, type: Int) {
        addPhoneNumberView(phoneNumber, type)
    }

    /**
     * IMAGE_CAPTURE, IMAGE_PICK and REMOVE are the item ids of the change-photo dialog and must
     * match its branches.
     */
    companion object {
        private const val IMAGE_CAPTURE = 1
        private const val IMAGE_PICK = 2

        const val DEFAULT_INT = 0
        private const val REMOVE = 3

        /** A storage account picked in the account popup (CallClickListener kind 0). */
        @JvmStatic
        fun selectAccount(popupWindow: PopupWindow, account: AccountInfo, activity: CreateEditContactActivity) {
            // Performs the same steps as a popup row's own click handler. An empty type shows the
            // display name, otherwise the account name, and both type and name become the save
            // target.
            popupWindow.dismiss()
            activity.binding.tvSavingContact.text = if (account.type.isEmpty()) account.displayName else account.name
            activity.accountType = account.type
            activity.accountName = account.name
        }

        /**
         * Fades viewLl from opaque to transparent over 300 ms. It then hands both views to
         * RemoveViewOnAnimationEndListener when the animation ends.
         */
        fun fadeOut(view: LinearLayoutCompat, viewLl: ConstraintLayout) {
            val alphaAnim = ObjectAnimator.ofFloat(viewLl, "alpha", 1f, 0f)
            alphaAnim.duration = 300L
            alphaAnim.addListener(
                RemoveViewOnAnimationEndListener(
                    view,
                    viewLl
                )
            )
            alphaAnim.start()
        }
    }

    /**
     * Builds a fresh popup from filteredList on every click, one row per account, shown below the
     * anchor. Choosing a row closes the popup and sets the save target.
     */
    private fun showStorageAccountPopup(anchorView: View) {
        val accounts = filteredList

        val context = anchorView.context
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.popup_custom_layout, null)

        // The popup is created focusable and sized to wrap its content.
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        val layoutContainer = popupView.findViewById<LinearLayout>(R.id.popup_layout)

        accounts.forEach { account ->
            val itemView = inflater.inflate(R.layout.item_phone_storage, layoutContainer, false)

            val icon = itemView.findViewById<AppCompatImageView>(R.id.iv_storage)
            val mainTitle = itemView.findViewById<AppCompatTextView>(R.id.tv_main_title).apply {
                isSelected = true
            }
            val description = itemView.findViewById<AppCompatTextView>(R.id.tv_desc).apply {
                isSelected = true
            }

            when {
                // The branches are tried in order. An account type starting with "com.google" gets
                // the Google label, with the account name as its description.
                account.type.startsWith("com.google", ignoreCase = true) -> {
                    icon.setImageResource(R.drawable.ic_gmail)
                    mainTitle.text = getString(R.string.google)
                    ViewHelpers.show(description)
                    description.text = account.name.trim()
                }

                // SIM 2 must be tested before the plain "sim" prefix. A type like "sim2_store"
                // also starts with "sim" and would otherwise show as SIM 1.
                account.type.startsWith("sim2", ignoreCase = true) ||
                        account.name.startsWith("USIM2", ignoreCase = true) -> {
                    icon.setImageResource(R.drawable.ic_sim2_store)
                    mainTitle.text = getString(R.string.sim_2)
                    ViewHelpers.hide(description)
                }

                account.type.startsWith("sim", ignoreCase = true) ||
                        account.name.startsWith("USIM1", ignoreCase = true) -> {
                    icon.setImageResource(R.drawable.ic_sim1_store)
                    mainTitle.text = getString(R.string.sim_1)
                    ViewHelpers.hide(description)
                }

                account.type.startsWith("phone", ignoreCase = true) -> {
                    icon.setImageResource(R.drawable.ic_mobile_store)
                    ViewHelpers.hide(description)
                    mainTitle.text = getString(R.string.phone)
                }
                // An account with an empty type is shown as phone storage. Accounts matching no
                // branch keep the row layout's default icon and text.
                account.type.isEmpty() -> {
                    icon.setImageResource(R.drawable.ic_mobile_store)
                    ViewHelpers.hide(description)
                    mainTitle.text = getString(R.string.phone)
                }
            }

            // A row's label uses the display name when the type is empty, not when the name is
            // empty as updateFilteredAccounts checks.
            itemView.setOnClickListener {
                popupWindow.dismiss()
                if (account.type.isEmpty()) {
                    binding.tvSavingContact.text = account.displayName
                } else {
                    binding.tvSavingContact.text = account.name
                }
                accountType = account.type
                accountName = account.name
            }

            layoutContainer.addView(itemView)
        }

        // The popup anchors below the clicked storage row.
        popupWindow.showAsDropDown(anchorView)
    }
}
