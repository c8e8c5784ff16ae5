/*
 * Hosts three tabs (favorites, recent calls and contacts) as fragments that share one container
 * and are switched by hiding and showing them. A ContactsViewModel feeds its contact list to
 * whichever fragment is currently selected. A bottom navigation choice sets selectedTabIndex, the
 * header title and the floating button's target, and rebinds the edit-mode action bar through
 * setupFragmentActions. Permission callbacks, onResume and EventBus contact events all reload
 * contacts, and the LiveData result reaches the selected fragment. On creation the activity also
 * registers a call log observer, may request the call screening role and opens the dialpad once.
 * After a Remote Config fetch it stores update thresholds and drives the Play in-app update flow
 * through onAppUpdateInfo and startAppUpdate.
 */
package com.MiviLix.activity

import android.app.role.RoleManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.MiviLix.fragment.BaseFragment
import com.MiviLix.fragment.ContactListFragment
import com.MiviLix.fragment.FavoritesFragment
import com.MiviLix.fragment.RecentCallsFragment
import com.MiviLix.helper.CallLogHelper
import com.MiviLix.helper.ContactActionEvent
import com.MiviLix.helper.EditVisibilityEvent
import com.MiviLix.observer.CallLogObserver
import com.MiviLix.utility.EventLogger
import com.MiviLix.utility.getPreferences
import com.MiviLix.utility.StatusBarUtils
import com.MiviLix.utility.VersionUtils
import com.MiviLix.viewModel.BlockedNumberViewModelFactory
import com.MiviLix.viewModel.ContactsViewModel
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.firebase.FirebaseApp
import app.binding.MainScreenBinding
import dialogs.ContactRepository
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.dialer.res.ColorRes
import app.dialer.res.DrawableRes
import app.dialer.res.StringIds
import app.dialer.res.ViewIds
import com.MiviLix.utility.hasAllDialerRequirements
import com.MiviLix.utility.getNavigationBarHeight
import com.MiviLix.utility.isNetworkAvailable
import com.MiviLix.utility.hasCallPermissions
import com.MiviLix.utility.hasPhonePermissions

/**
 * Tab indices used throughout are 0 for favorites, 1 for recent calls and 2 or anything else for
 * contacts, matching the page numbers written to preferences by the navigation listener.
 */
class MainActivity : BaseActivity() {
    lateinit var binding: MainScreenBinding
    private lateinit var homeScreenViewModel: ContactsViewModel
    /**
     * The three fragment references are filled in onCreate, either from fragments restored by tag
     * or from new instances, and are force-unwrapped afterwards, so the navigation listener must
     * not fire before onCreate has assigned them.
     */
    private var fragmentRecent: RecentCallsFragment? = null
    private var fragmentContact: ContactListFragment? = null
    private var fragmentFavorite: FavoritesFragment? = null
    private var selectedFragment: BaseFragment? = null
    private var selectedTabIndex: Int = 0
    /**
     * Tracks edit mode, and the bottom option bar, bottom navigation and floating button
     * visibilities are derived from it in toggleEditMode.
     */
    private var clickEdit: Boolean = false
    private val eventBus: EventBus? = EventBus.getDefault()
    /**
     * Persisted through onSaveInstanceState so that a recreated activity does not open the dialpad
     * a second time.
     */
    private var launchedDialer: Boolean = false
    private var callLogObserver: CallLogObserver? = null
    /**
     * Remote Config threshold for immediate updates; getUpdateType compares it with 7.
     */
    private var lastImdUpdateVersion = 0
    /**
     * Guards the Remote Config fetch in onCreate; it is set from the background coroutine and can
     * also be set through setFetchAdsDataDone.
     */
    private var fetchAdsDataDone = false
    /**
     * Result of the role request launched by requestDefaultDialerRole; the call log observer is
     * re-registered only when the user accepts.
     */
    private val setDefaultCallerActionForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                registerCallLogObserver()
            }
        }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Updates the header and edit-mode action bar from the selection state that the fragments
     * report. The title prefers the selection count over the tab name. For example, selecting 2
     * items on the contacts tab shows the selected-items title with 2, hides block and unblock
     * because the count is above 1, and enables every action. With 0 selected, the actions are
     * dimmed to 0.5 alpha and stop taking clicks.
     */
    fun updateHeaderAndBottomBar(
        selectedCount: Int,
        isSelecting: Boolean,
        isFavorites: Boolean = false,
        isRecent: Boolean = false,
        canBlock: Boolean = false,
        canUnblock: Boolean = false
    ) {
        binding.apply {
            tvTitle.text = when {
                isSelecting -> getString(StringIds.selected_items, selectedCount)
                isFavorites -> getString(StringIds.favorites)
                isRecent -> getString(StringIds.recent)
                else -> getString(StringIds.contacts)
            }
            tvEdit.text =
                getString(if (isSelecting) StringIds.done else StringIds.edit)
            // The settings icon stays laid out but invisible while selecting, except on favorites,
            // so the header does not shift.
            ivSetting.visibility = if (isSelecting && !isFavorites) View.INVISIBLE else View.VISIBLE
            llBottomOption.visibility = if (isSelecting) View.VISIBLE else View.GONE
            bottomBar.visibility = if (isSelecting) View.GONE else View.VISIBLE
            llBlock.visibility = if (!canBlock && !isRecent && selectedCount <= 1) View.VISIBLE else View.GONE
            llUnBlock.visibility = if (!canUnblock && !isRecent && selectedCount == 1) View.VISIBLE else View.GONE
            val isActionEnabled = selectedCount > 0
            val alphaValue = if (isActionEnabled) 1.0f else 0.5f

            listOf(llUnFav, llBlock, llDelete, llFav).forEach {
                it.alpha = alphaValue
                it.isClickable = isActionEnabled
            }
        }
    }

    /**
     * Flips edit mode for the given fragment. Select-all is cleared before switching, so the
     * fragment never leaves or enters edit mode with every item still marked. The bottom option
     * bar and the navigation bar are then swapped according to the new clickEdit value.
     */
    fun toggleEditMode(fragment: BaseFragment?) {
        clickEdit = !clickEdit
        if (binding.selectAllCheckBox.isChecked) {
            binding.selectAllCheckBox.isChecked = false
            fragment?.setAllSelected(false)
        }
        fragment?.switchEditMode()
        com.MiviLix.extensions.ViewHelpers.setShown(binding.llBottomOption, clickEdit)
        com.MiviLix.extensions.ViewHelpers.setShown(binding.bottomBar, clickEdit.not())
        binding.fabAction.visibility = if (clickEdit) View.GONE else View.VISIBLE
    }

    /**
     * An already-checked item returns true at once, so reselecting the current tab does nothing.
     * Otherwise all three fragments are hidden, the chosen one is recorded, persisted as the last
     * used page and shown, it is handed the current contact list, and the action bar listeners are
     * rebound to it. Unknown item ids return false, leaving the selection unchanged after the hide
     * has already been committed.
     */
    private val bottomNavListener = NavigationBarView.OnItemSelectedListener { item ->
        if (item.isChecked) return@OnItemSelectedListener true

        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(fragmentFavorite!!)
        transaction.hide(fragmentRecent!!)
        transaction.hide(fragmentContact!!)
        transaction.commit()

        when (item.itemId) {
            ViewIds.navigation_favorites -> {
                this.getPreferences().setLastUsedViewPagerPage(0)
                selectedTabIndex = 0
                selectedFragment = fragmentFavorite
                binding.fabAction.setImageDrawable(resources.getDrawable(DrawableRes.ic_dialpad, null))
                binding.tvTitle.text = getString(StringIds.favorites)
            }

            ViewIds.navigation_recent -> {
                this.getPreferences().setLastUsedViewPagerPage(1)
                selectedTabIndex = 1
                selectedFragment = fragmentRecent
                binding.fabAction.setImageDrawable(resources.getDrawable(DrawableRes.ic_dialpad, null))
                binding.tvTitle.text = getString(StringIds.recent)
            }

            ViewIds.navigation_contacts -> {
                this.getPreferences().setLastUsedViewPagerPage(2)
                selectedTabIndex = 2
                selectedFragment = fragmentContact
                binding.fabAction.setImageDrawable(resources.getDrawable(DrawableRes.ic_add_contact, null))
                binding.tvTitle.text = getString(StringIds.contacts)
            }

            else -> return@OnItemSelectedListener false
        }

        val trans = supportFragmentManager.beginTransaction()
        trans.show(selectedFragment!!)
        trans.commit()

        // Pushes the list the ViewModel already holds, so a newly shown tab is filled before the
        // next LiveData emission; an empty list is used when nothing has loaded yet.
        selectedFragment!!.updateList(
            homeScreenViewModel.contactsData().value ?: arrayListOf()
        )

        // The action bar click listeners capture the fragment they are bound to, so they must be
        // rebound on every tab switch.
        setupFragmentActions(selectedFragment)
        true
    }

    /**
     * Receives the result of the Play update flow started in startAppUpdate. For an immediate
     * update (getUpdateType returns 1), the activity closes on success, on cancel and on failure
     * alike, so the app is not used without the update.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            RESULT_OK -> {
                if (getUpdateType() == 1) {
                    finish()
                }
            }
            RESULT_CANCELED -> {
                if (getUpdateType() == 1) {
                    finish()
                }
            }

            // in-app update failed
            1 -> {
                if (getUpdateType() == 1) {
                   finish()
                }
            }
        }
    }

    private var updateListener: InstallStateUpdatedListener? = null
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Set only in onAppUpdateInfo; startAppUpdate reads it and, if it is still unset, the
     * resulting exception is swallowed by its catch blocks.
     */
    private lateinit var appUpdateInfo: AppUpdateInfo

    override fun onPermissionDenied() {
        finish()
    }

    /**
     * Once permissions are granted, the call log observer is created, contacts are loaded, and on
     * Android Q and later with caller ID enabled the call screening role is requested.
     */
    override fun onPermissionGranted() {

        registerCallLogObserver()

        homeScreenViewModel.loadContacts()
        if (VersionUtils.isAndroidQOrLater() && this.hasAllDialerRequirements() && this.getPreferences().isCallerIdEnabled()) {
            requestDefaultDialerRole()
        }
    }

    override fun onPermissionsMissing() {
        showPermissionDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (VersionUtils.isAndroid15OrLater()) {
            enableEdgeToEdge(
                statusBarStyle =
                StatusBarUtils.createOrientationRequest(
                    this,
                    getColor(ColorRes.tab_bg)
                )
            )
        }
        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // On Android 15 and later, the root view is padded for the side and bottom system bars but
        // not the top, and the edit-mode bar is raised by the navigation bar height so it sits
        // above the navigation bar.
        if (VersionUtils.isAndroid15OrLater()) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(ViewIds.main)) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
                insets
            }

            com.MiviLix.extensions.ViewHelpers.setBottomMargin(
                this.getNavigationBarHeight(), binding.llBottomOption
            )
        }

        EventLogger.logEvent(this, "main_onCreate")
        homeScreenViewModel = ViewModelProvider(
            this,
            BlockedNumberViewModelFactory(application)
        )[ContactsViewModel::class.java]

        // Registration here is matched by the unregister in onDestroy; the two @Subscribe methods
        // below only receive events in between.
        eventBus!!.register(this)

        // Whatever the ViewModel loads goes to the fragment selected at that moment, so hidden
        // tabs get the list only when they are next selected.
        homeScreenViewModel.contactsData().observe(this) { list ->
            selectedFragment?.updateList(list!!)
        }

        // A saved index wins. Otherwise a default page of 4 means using the last used page, so
        // with default 4 and last used 1 the recent tab opens, while any other default page is
        // used as the index itself.
        selectedTabIndex = savedInstanceState?.getInt("selectedTabIndex")
            ?: if (this.getPreferences().getDefaultPage() == 4) this.getPreferences()
                .getLastUsedViewPagerPage() else this.getPreferences().getDefaultPage()
        // After recreation the fragment manager already holds the fragments under their class-name
        // tags. Looking them up first and adding only the missing ones keeps a single instance of
        // each in the container.
        with(supportFragmentManager) {
            fragmentRecent =
                findFragmentByTag(RecentCallsFragment::class.java.simpleName) as? RecentCallsFragment
                    ?: RecentCallsFragment()
            fragmentContact =
                findFragmentByTag(ContactListFragment::class.java.simpleName) as? ContactListFragment
                    ?: ContactListFragment()
            fragmentFavorite =
                findFragmentByTag(FavoritesFragment::class.java.simpleName) as? FavoritesFragment
                    ?: FavoritesFragment()
            if (findFragmentByTag(FavoritesFragment::class.java.simpleName) == null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(
                    ViewIds.fragment_container,
                    fragmentFavorite!!,
                    FavoritesFragment::class.java.simpleName
                )
                transaction.commit()
            }
            if (findFragmentByTag(RecentCallsFragment::class.java.simpleName) == null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(
                    ViewIds.fragment_container,
                    fragmentRecent!!,
                    RecentCallsFragment::class.java.simpleName
                )
                transaction.commit()
            }
            if (findFragmentByTag(ContactListFragment::class.java.simpleName) == null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(
                    ViewIds.fragment_container,
                    fragmentContact!!,
                    ContactListFragment::class.java.simpleName
                )
                transaction.commit()
            }
        }

        // All tabs start hidden, and the selection below shows exactly one.
        supportFragmentManager.beginTransaction().apply {
            hide(fragmentFavorite!!)
            hide(fragmentRecent!!)
            hide(fragmentContact!!)
            commit()
        }

        // The listener is attached before the selection is set, so setting selectedItemId for tabs
        // 1 and 2 runs it and shows the fragment.
        binding.bottomBar.setOnItemSelectedListener(bottomNavListener)

        when (selectedTabIndex) {
            // The favorites case shows its fragment and binds actions directly, covering the case
            // where that item is already checked and the listener returns early without doing so.
            0 -> {
                binding.bottomBar.selectedItemId = ViewIds.navigation_favorites
                selectedFragment = fragmentFavorite
                supportFragmentManager.beginTransaction().apply {
                    show(selectedFragment!!)
                    commit()
                }
                binding.tvTitle.text = getString(StringIds.favorites)
                setupFragmentActions(fragmentFavorite)
            }

            1 -> {
                binding.bottomBar.selectedItemId = ViewIds.navigation_recent
            }

            else -> {
                binding.bottomBar.selectedItemId = ViewIds.navigation_contacts
            }
        }

        binding.ivSetting.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        // The favorites and recent tabs open the dialpad, and the contacts tab opens contact
        // creation with the create_new_contact action.
        binding.fabAction.setOnClickListener {
            when (selectedTabIndex) {
                0 -> startActivity(Intent(this, DialpadActivity::class.java).putExtra("isOpenActivityFrom",0))
                1 -> startActivity(Intent(this, DialpadActivity::class.java).putExtra("isOpenActivityFrom",0))
                else -> {
                    var intent = Intent(this, CreateEditContactActivity::class.java)
                    intent.action = "create_new_contact"
                    startActivity(intent)
                }
            }
        }

        registerCallLogObserver()
        // On the first launch with the dialpad-on-launch preference set, the dialpad opens once.
        // The saved flag stops a configuration change from opening it again.
        launchedDialer =
            savedInstanceState?.getBoolean("open_dial_pad_launch")
                ?: false
        if (this.hasAllDialerRequirements()) {
            if (this.getPreferences().isOpenDialPadLaunch()) {
                if (!launchedDialer) {
                    startActivity(
                        Intent(this, DialpadActivity::class.java)
                            .putExtra("isOpenActivityFrom",0))
                    launchedDialer = true
                }
            }
        }

        // The role request is skipped here when the dialpad opens on launch, so that the two
        // screens do not compete at startup.
        if (VersionUtils.isAndroidQOrLater() && this.hasAllDialerRequirements() && this.getPreferences().isCallerIdEnabled()) {
            if (!this.getPreferences().isOpenDialPadLaunch()) {
                requestDefaultDialerRole()
            }
        }

        // The install state listener is registered for the activity's lifetime and removed in
        // onDestroy, or earlier by onAppUpdateInfo when no update is pending.
        updateListener = UpdateStateListener(this)
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

        // Register listener
        appUpdateManager?.registerListener(updateListener!!)
        // The fetch runs once per activity instance and only when the network is available. The
        // config settings are applied from a default builder.
        if (this.isNetworkAvailable() && !fetchAdsDataDone) {
            val config = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).getDefault()
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            config.setConfigSettingsAsync(settingsBuilder.build())
            // The try covers only starting the fetch. The completion listener runs later, on
            // success or failure, reading whatever values are active, and fetchAdsDataDone is
            // already true by then.
            GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                try {
                    // The fetched ad config is kept where the call service reads it to start the ads;
                    // the published update versions come first, then the update check, whose answer
                    // goes to onAppUpdateInfo.
                    config.fetchAndActivate().addOnCompleteListener {
                        getPreferences().setAdsData(config.getString(VersionUtils.KEY_ADS_DATA))
                        // Both thresholds are stored before requestAppUpdateInfo, because
                        // onAppUpdateInfo and startAppUpdate choose between immediate and flexible
                        // through getUpdateType.
                        setLastImdUpdateVersion(config.getLong(VersionUtils.KEY_LAST_IMD_UPDATE_VERSION).toInt())
                        setLastFlxUpdateVersion(config.getLong(VersionUtils.KEY_LAST_FLX_UPDATE_VERSION).toInt())
                        requestAppUpdateInfo()
                    }
                } catch (_: Exception) {
                }
                fetchAdsDataDone = true
            }
        }
        onBackPressedDispatcher.addCallback(
            this@MainActivity,
            MainBackPressedCallback(this)
        )
    }

    /**
     * Releases everything onCreate registered: EventBus, the call log observer and the update
     * listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBus?.unregister(this)
        callLogObserver?.unregister()
        unregisterUpdateListener()
    }

    /**
     * Runs after onCreate, so it only updates the index and does not reselect the bottom bar.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        selectedTabIndex = savedInstanceState.getInt("selectedTabIndex")
    }

    /**
     * Reloads contacts on every return to the screen, for example after editing in another
     * activity; the result reaches the selected fragment through the LiveData observer.
     */
    override fun onResume() {
        super.onResume()

        if (this.hasAllDialerRequirements()) {
            homeScreenViewModel.loadContacts()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selectedTabIndex", selectedTabIndex)
        outState.putBoolean("open_dial_pad_launch", launchedDialer)
    }

    fun registerCallLogObserver() {
        // The observer is created only when both call log and contacts permissions are granted.
        // Each call unregisters the previous observer before replacing the reference.
        if (this.hasCallPermissions()) {
            if (this.hasPhonePermissions()) {
                callLogObserver?.unregister()
                callLogObserver = CallLogObserver(
                    contentResolver,
                    Handler(Looper.getMainLooper()),
                    MainActionCallback(this@MainActivity, 2)
                ).apply { register() }
            }
        }
    }

    /**
     * Forces the non-edit layout whatever clickEdit held, and clears select-all before the
     * fragment switches mode.
     */
    fun exitEditMode() {
        clickEdit = !clickEdit

        com.MiviLix.extensions.ViewHelpers.setShown(binding.llBottomOption, false)
        com.MiviLix.extensions.ViewHelpers.setShown(binding.bottomBar, true)
        binding.fabAction.visibility = View.VISIBLE
        binding.selectAllCheckBox.isChecked = false
        selectedFragment?.switchEditMode()
    }

    /**
     * An immediate-update threshold above 7 takes priority. For example, with imd 9 and flx 8 the
     * result is 1, with imd 5 and flx 8 it is 2, and with both at 7 or below it is 0, so
     * startAppUpdate does nothing.
     */
    fun getUpdateType(): Int = when {
        7 < lastImdUpdateVersion -> 1   // Immediate Update
        7 < lastFlxUpdateVersion -> 2   // Flexible Update
        else -> 0
    }

    private var lastFlxUpdateVersion = 0
    fun setLastFlxUpdateVersion(version: Int) {
        lastFlxUpdateVersion = version
    }

    fun setLastImdUpdateVersion(version: Int) {
        lastImdUpdateVersion = version
    }

    /**
     * Asynchronous: the answer arrives in onAppUpdateInfo only on success, and a failed query
     * leaves the update state untouched.
     */
    fun requestAppUpdateInfo() {
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { info ->
            onAppUpdateInfo(info)
        }
    }

    /**
     * Requests the call screening role only when the platform offers it and the app does not
     * already hold it, so repeated calls from onCreate and onPermissionGranted do not prompt again
     * once it is granted.
     */
    fun requestDefaultDialerRole() {
        if (VersionUtils.isAndroidQOrLater()) {
            val roleManager = getSystemService(RoleManager::class.java)
            if (roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING)) {
                if (!roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
                    val roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
                    setDefaultCallerActionForResult.launch(roleRequestIntent)
                }
            }
        }
    }

    /**
     * Shows delete on every tab except favorites, unfavorite only on favorites and favorite only
     * on contacts, then binds each action to the given fragment. Each action does something only
     * while that fragment is in selection mode.
     */
    fun setupFragmentActions(fragment: BaseFragment?) {
        binding.llDelete.visibility =
             if (fragment is FavoritesFragment) View.GONE else View.VISIBLE
        binding.llUnFav.visibility =  if (fragment is FavoritesFragment) View.VISIBLE else View.GONE
        binding.llFav.visibility =  if (fragment is ContactListFragment) View.VISIBLE else View.GONE

        binding.tvEdit.setOnClickListener {
            toggleEditMode(fragment)
        }

        binding.selectAllCheckBox.setOnCheckedChangeListener { _, isChecked ->
            fragment?.setAllSelected(isChecked)
        }

        binding.llFav.setOnClickListener {
            if (fragment is ContactListFragment) {
                if (fragment.isSelectionMode) {
                    fragment.enableSelection()
                }
            }
        }

        binding.llUnFav.setOnClickListener {
            if (fragment is FavoritesFragment) {
                if (fragment.isSelectionMode) {
                    fragment.clearSelection()
                }
            }
        }

        binding.llBlock.setOnClickListener {
            when (fragment) {
                is FavoritesFragment -> {
                    if (fragment.isSelectionMode) fragment.showProgress()
                }

                is RecentCallsFragment -> {
                    // No-op
                }
            }
        }

        binding.llDelete.setOnClickListener {
            when (fragment) {
                is FavoritesFragment -> {}
                is RecentCallsFragment -> {
                    if (fragment.isSelectionMode) {
                        fragment.recentAdapter.showDeleteDialog(false, null)
                    }
                }

                is ContactListFragment -> {
                    if (fragment.isSelectionMode) {
                        fragment.refreshList()
                    }
                }
            }
        }

        binding.llUnBlock.setOnClickListener {
            when (fragment) {
                is FavoritesFragment -> {
                    if (fragment.isSelectionMode) fragment.hideProgress()
                }

                is RecentCallsFragment -> {

                }
            }
        }
    }

    /**
     * EventBus subscriber for contact actions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshContactsAfterAction(event: ContactActionEvent) {
        // Contacts are reloaded only when the app still meets every dialer requirement, so an
        // event arriving after permissions are revoked is ignored.
        if (this.hasAllDialerRequirements()) {
            homeScreenViewModel.loadContacts()
        }
    }

    /**
     * EventBus subscriber for edit button visibility updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshEditTextView(eventData: EditVisibilityEvent) {
        binding.tvEdit.visibility = if (eventData.isEmpty) View.INVISIBLE else View.VISIBLE
    }

    /**
     * For an immediate update, the dismiss button reads exit and finishes the activity. Otherwise
     * it reads cancel and leaves the app running. Confirming calls completeAppUpdate to install
     * the downloaded update.
     */
    fun showInstallDialog() {
        val title = getString(StringIds.app_install_title)
        val okText = getString(StringIds.install)

        val (cancelText, description) = if (getUpdateType() == 1) {
            getString(StringIds.exit) to getString(StringIds.app_install_desc)
        } else {
            getString(StringIds.cancel) to getString(StringIds.app_install_flx_desc)
        }

        ContactRepository(
            this,
            title, description, okText, cancelText,
            { completeAppUpdate() },
            {
                if (getUpdateType() == 1) {
                    finish()
                }
            }
        )
    }

    // Simple method to start update
    fun startAppUpdate() {
        // The update type comes from the Remote Config thresholds, not from the type Play reports
        // as allowed. A flexible flow is offered only while the stored last-shown value is not 7,
        // and it is recorded right after launching.
        if (getUpdateType() == 1) {
            try {
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build()
                )
            } catch (_: Exception) {
            }
        } else if (getUpdateType() == 2 && 7 != this.getPreferences().getLastFlxUpdateShow()) {
            try {
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).setAllowAssetPackDeletion(true).build()
                )
                this.getPreferences().setLastFlxUpdateShow()
            } catch (_: Exception) {
            }
        }
    }

    // Complete flexible update
    fun completeAppUpdate() {
        appUpdateManager?.completeUpdate()
    }

    // Unregister listener
    fun unregisterUpdateListener() {
        updateListener?.let {
            appUpdateManager?.unregisterListener(it)
        }
    }

    /**
     * The info is kept for startAppUpdate. An available update starts the flow if either type is
     * allowed, flexible being checked first. A downloaded update shows the install dialog, while
     * an installing or developer-triggered update starts the flow again. In any other state the
     * install listener is removed.
     */
    fun onAppUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo

        // Update available
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

            if (appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                )
            ) {
                startAppUpdate()
                return
            }
            if (appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
            ) {
                startAppUpdate()
                return
            }
        }

        // Check if update is downloaded
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showInstallDialog()
        }
        else if (appUpdateInfo.installStatus() == InstallStatus.INSTALLING) {
            startAppUpdate()
        }
        // Update already in progress
        else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startAppUpdate() // This acts as a "resume" if interrupted
        } else {
            // No update is pending, remove listener
            unregisterUpdateListener()
        }
    }

    /**
     * Refreshes the given activity's recent calls fragment if it is permitted, then posts event 4
     * through CallLogHelper.
     */
    fun refreshRecentFragment(activity: MainActivity) {
        activity.fragmentRecent?.refreshIfPermitted()
        CallLogHelper.postEvent(4)
    }

    fun getFavoritesFragment(): FavoritesFragment? = fragmentFavorite

    fun getRecentFragment(): RecentCallsFragment? = fragmentRecent

    fun setFetchAdsDataDone(fetchDone: Boolean) {
        fetchAdsDataDone = fetchDone
    }

    fun getSelectedFragment(): BaseFragment? = selectedFragment
}
