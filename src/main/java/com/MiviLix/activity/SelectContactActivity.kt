/*
 * Lists contacts to choose from and acts on the chosen row according to the intent that started
 * the activity. ACTION_PICK hands the contact to selectContactResult. ACTION_INSERT_OR_EDIT and
 * "add_to_a_contact_from_my_app" open CreateEditContactActivity to add to that contact. Any other
 * action gives the contact to SpeedDialActivity and finishes. onCreate reads the intent, observes
 * the view model's filtered list, then requests permissions; a grant registers a ContactObserver
 * and reloads contacts, a denial closes the task. A CallHistoryEvent of type 6 from EventBus
 * repeats the request and reload, and a RESULT_OK from the editor finishes this screen with
 * RESULT_OK too.
 */
package com.MiviLix.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.MiviLix.R
import com.MiviLix.adapter.ContactAdapter as ContactsAdapter
import com.MiviLix.helper.CallHistoryEvent as UpdateEvent
import com.MiviLix.observer.ContactObserver
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.EventLogger
import com.MiviLix.utility.StatusBarUtils
import com.MiviLix.utility.startActivitySafely
import com.MiviLix.viewModel.ContactsViewModel2 as SelectContactViewModel
import com.MiviLix.viewModel.ViewModelFactory
import app.binding.ContactSearchScreenBinding as ActivitySelectContactBinding
import kotlinx.coroutines.launch
import app.dialer.model.Contact
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.phoneFromIntent

class SelectContactActivity : BaseActivity() {
    lateinit var binding: ActivitySelectContactBinding
    /**
     * These three fields are set once in onCreate from the starting intent and are only read
     * afterwards.
     */
    private var isActionPick = false
    private var isThirdPartyAction = false
    private var specialMimeType: String? = null
    var selectContactViewModel: SelectContactViewModel? = null
    private val eventBus: EventBus? = EventBus.getDefault()
    private val backPressedCallback = SelectContactBackCallback(this)
    private var contactObserver: ContactObserver? = null
    /**
     * Hash codes of the last list and filter text that were drawn; both are -1 before the first
     * draw.
     */
    private var oldHashCode = -1
    private var oldSearchTextHashCode = -1
    /**
     * Turns off BaseActivity's permission dialog for this screen.
     */
    override val shouldShowPermissionDialog: Boolean
        get() = false

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun updateContactList(activity: SelectContactActivity, list: ArrayList<Contact>) {
            // Nothing is redrawn when both hash codes match the last draw. For example, the same
            // list under the same filter text arrives again after a reload.
            if (activity.oldHashCode == list.hashCode() && activity.oldSearchTextHashCode == activity.selectContactViewModel!!.filterText.hashCode()) {
                return
            }
            val adapter = if (activity.binding.contactRecyclerView.adapter == null) {
                // The view cache size is set only once, when the adapter is first created.
                activity.binding.contactRecyclerView.setItemViewCacheSize(10)
                ContactsAdapter(
                    activity,
                    { _, _, _, _ -> },
                    { onContactSelected(activity, it) }
                ).apply {
                    activity.binding.contactRecyclerView.adapter = this
                }
            } else {
                activity.binding.contactRecyclerView.adapter as ContactsAdapter
            }

            adapter.updateItems(activity.selectContactViewModel!!.filterText, list)
            // Every new list scrolls back to the top, so results start at the first row.
            activity.binding.contactRecyclerView.scrollToPosition(0)
            activity.oldHashCode = list.hashCode()
            activity.oldSearchTextHashCode = activity.selectContactViewModel!!.filterText.hashCode()
        }

        @JvmStatic
        fun setupPermissions(activity: SelectContactActivity, isGranted: Boolean) {
            if (isGranted) {
                val contentResolver = activity.contentResolver
                val mainLooper = Looper.getMainLooper()
                val mainHandler = Handler(mainLooper)
                // Registered with an empty change callback and a main-looper Handler; onDestroy
                // unregisters whichever observer is held last.
                activity.contactObserver = ContactObserver(
                    contentResolver,
                    mainHandler
                ) {}.apply {
                    registerObserver()
                }
                activity.refreshContacts()
            } else {
                val string = activity.getString(R.string.permission_denied)
                com.MiviLix.utility.UiHelpers.showToastText(activity, Toast.LENGTH_SHORT, string)
                // finishAffinity also closes the activities below this one in the task that share
                // its affinity.
                activity.finishAffinity()
            }
        }

        @JvmStatic
        fun onContactSelected(activity: SelectContactActivity, item: Contact) {
            when {
                // Row that creates a new contact
                item.data.type == 3 -> {
                    // ACTION_INSERT_OR_EDIT takes the number from the intent through
                    // phoneFromIntent; other actions use the dialpad extra, and a missing value
                    // becomes "".
                    val phone = if (activity.intent.action == Intent.ACTION_INSERT_OR_EDIT) {
                        activity.intent.phoneFromIntent ?: ""
                    } else {
                        activity.intent.getStringExtra("phone_number_dialpad_value") ?: ""
                    }
                    // With no number the editor is only started, so nothing comes back here. With
                    // a number it is launched for a result, so RESULT_OK also finishes this
                    // screen.
                    if (phone.isEmpty()) {
                        val intent = Intent(activity, CreateEditContactActivity::class.java)
                        intent.action = "create_new_contact"
                        intent.putExtra("isThirdPartyIntent", activity.isThirdPartyAction)
                        activity.startActivitySafely(intent)
                    } else {
                        val intent = Intent(activity, CreateEditContactActivity::class.java)
                        intent.action = "create_new_contact_with_number"
                        intent.putExtra("phone_number_value", phone)
                        intent.putExtra("isThirdPartyIntent", activity.isThirdPartyAction)
                        activity.addToContactForResult.launch(intent)
                    }
                }
                activity.isActionPick -> {
                    // Runs in lifecycleScope, so the work is cancelled if the activity is
                    // destroyed first.
                    activity.lifecycleScope.launch {
                        activity.selectContactResult(item)
                    }
                }

                // The speed-dial path needs a first phone number that is not empty; otherwise a
                // toast appears and the screen stays open.
                activity.intent.action != Intent.ACTION_INSERT_OR_EDIT && activity.intent.action != "add_to_a_contact_from_my_app" -> {
                    if (item.phoneNumbers.isNotEmpty() && item.phoneNumbers[0].value.isNotEmpty()) {
                        SpeedDialActivity.setSelectedContact(item)
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    } else {
                        val string = activity.getString(R.string.no_any_phone_number_with_this_contact)
                        com.MiviLix.utility.UiHelpers.showToastText(activity, Toast.LENGTH_SHORT, string)
                    }
                }
                else -> {
                    val phone = if (activity.intent.action == Intent.ACTION_INSERT_OR_EDIT) {
                        activity.intent.phoneFromIntent ?: ""
                    } else {
                        activity.intent.getStringExtra("phone_number_dialpad_value") ?: ""
                    }
                    // Opens the editor on the chosen contact's id and adds the phone extra only
                    // when a number was found.
                    val intent = Intent(activity.applicationContext, CreateEditContactActivity::class.java)
                    intent.putExtra("contact_id_value", item.contactId)
                    intent.putExtra("isThirdPartyIntent", activity.isThirdPartyAction)
                    intent.action = "add_to_a_contact"
                    if (phone.isNotEmpty()) {
                        intent.putExtra("phone", phone)
                    }
                    activity.addToContactForResult.launch(intent)
                }
            }
        }

        @JvmStatic
        fun getSelectContactViewModel(activity: SelectContactActivity): SelectContactViewModel? {
            return activity.selectContactViewModel
        }

        @JvmStatic
        fun getSpecialMimeType(activity: SelectContactActivity): String? {
            return activity.specialMimeType
        }
    }

    /**
     * These BaseActivity hooks are empty; the permission outcome arrives instead through the
     * callback given to requestPermissionsWithCallback.
     */
    override fun onPermissionGranted() {}

    override fun onPermissionDenied() {}

    override fun onPermissionsMissing() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (VersionUtils.isAndroid15OrLater()) {
            val bgColor = getColor(R.color.bg_color)
            enableEdgeToEdge(StatusBarUtils.createOrientationRequest(this, bgColor))
        }

        val layoutInflater = layoutInflater
        binding = ActivitySelectContactBinding.inflate(layoutInflater)
        setContentView(binding.root)


        if (VersionUtils.isAndroid15OrLater()) {
            // Only bottom padding is taken from the system bars on this screen.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(
                    bottom = systemBars.bottom
                )
                insets
            }
        }
        EventLogger.logEvent(this, "selCont_onCreate")
        // Registered here and unregistered in onDestroy, so the refreshContact subscription lasts
        // as long as the activity.
        eventBus!!.register(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
        supportActionBar?.title = getString(R.string.select_contact)

        val factory = ViewModelFactory(application)
        selectContactViewModel = ViewModelProvider(this@SelectContactActivity, factory).get(SelectContactViewModel::class.java)

        isActionPick = intent.action == Intent.ACTION_PICK
        // Pick and insert-or-edit both count as third-party, and this flag goes to the editor as
        // "isThirdPartyIntent".
        isThirdPartyAction = isActionPick || intent.action == Intent.ACTION_INSERT_OR_EDIT
        if (isThirdPartyAction) {
            EventLogger.logEvent(this, "selCont_onCreate_third")
        }

        if (isActionPick) {
            // The MIME type is set only when the pick URI is exactly Phone.CONTENT_URI; in every
            // other case it stays null.
            specialMimeType = if (intent.data == ContactsContract.CommonDataKinds.Phone.CONTENT_URI) {
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
            } else {
                null
            }
        }
        // The observer is registered before the permission request, so the list produced by the
        // first reload is drawn; a null list would throw at it!!.
        selectContactViewModel!!.dataFilterContact.observe(this) { updateContactList(this, it!!) }

        binding.ivClose.setOnClickListener {
            // Clearing the field changes its text, and that change reaches SearchTextWatcher like
            // any other edit.
            binding.etSearch.setText("")
        }

        val etSearch: TextView = binding.etSearch
        etSearch.addTextChangedListener(SearchTextWatcher(this))

        binding.contactRecyclerView.addOnScrollListener(KeyboardHideScrollListener(this))

        // The callback runs setupPermissions with the combined result, either loading contacts or
        // closing the task.
        requestPermissionsWithCallback(arrayOf(205, 206)) { isGranted ->
            setupPermissions(this, isGranted)
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus?.unregister(this)
        contactObserver?.unregisterObserver()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home is sent through the dispatcher, so backPressedCallback handles it the same
                // way as a system back press.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshContact(event: UpdateEvent) {
        // Other event types are ignored; type 6 starts the permission check again, which registers
        // a fresh observer and reloads the list.
        if (event.eventType == 6) {
            requestPermissionsWithCallback(arrayOf(205, 206)) { isGranted ->
                setupPermissions(this, isGranted)
            }
        }
    }

    fun refreshContacts() {
        selectContactViewModel!!.reloadContacts()
    }

    private val addToContactForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
}
