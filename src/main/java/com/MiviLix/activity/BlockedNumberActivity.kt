/*
 * Shows the blocked numbers from a view model and lets the user switch blocking of unknown
 * callers, which depends on the call-screening role. onCreate sets up the layout, the toolbar and
 * an observer that feeds each emitted list into a RecentsFragment adapter. A tap on the
 * block-unknown row either toggles the stored setting directly or launches a role request, and
 * onScreeningRoleResult handles the reply. The list refreshes only when hasAllDialerRequirements
 * passes, both at creation and after permissions are granted.
 */
package com.MiviLix.activity

import android.app.Activity
import android.app.role.RoleManager
import android.os.Bundle
import android.view.MenuItem

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.isVisible
import app.dialer.res.StringIds
import com.MiviLix.adapter.RecentsFragment
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.BlockNumberBinding
import res.R
import com.MiviLix.utility.EventLogger
import com.MiviLix.utility.StatusBarUtils
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.getPreferences
import com.MiviLix.utility.hasAllDialerRequirements
import com.MiviLix.utility.hasCallScreeningRole
import com.MiviLix.viewModel.BlockedNumberViewModel
import com.MiviLix.viewModel.BlockedNumberViewModelFactory

class BlockedNumberActivity : BaseActivity() {

    lateinit var binding: BlockNumberBinding

    /**
     * This override of the base class hook refreshes only if every dialer requirement is now met,
     * the same check as in onCreate.
     */
    override fun onPermissionGranted() {
        if (this@BlockedNumberActivity.hasAllDialerRequirements()) {
            blockedNumberViewModel.refresh()
        }
    }

    override fun onPermissionsMissing() {
        showPermissionDialog(this)
    }

    /**
     * finishAffinity closes this activity and the ones below it in the same task.
     */
    override fun onPermissionDenied() {
        finishAffinity()
    }

    /**
     * The launcher is registered as a property so it exists before the activity starts. On
     * RESULT_OK the role is checked again instead of trusting the result code, and any other
     * result code is ignored.
     */
    private val setDefaultCallerActionForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    onScreeningRoleResult(hasCallScreeningRole())
                }

                Activity.RESULT_CANCELED -> {
                    // User declined
                    onScreeningRoleResult(false)
                }
            }
        }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    private lateinit var blockedNumberViewModel: BlockedNumberViewModel

    /**
     * The call-screening role result: the box, the caller-id flag and the stored block-unknown
     * setting follow whether the role is now held; without it the user is told.
     */
    private fun onScreeningRoleResult(granted: Boolean) {
        binding.checkBox.isChecked = granted
        getPreferences().setCallerIdEnabled(granted)
        getPreferences().setBlockUnknownNumber(granted)
        if (!granted) com.MiviLix.utility.UiHelpers.showToast(this, StringIds.must_make_default_caller_id_app, Toast.LENGTH_LONG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (VersionUtils.isAndroid15OrLater()) {
            val color = getColor(R.color.bg_color)
            enableEdgeToEdge(navigationBarStyle = StatusBarUtils.createOrientationRequest(this, color))
        }

        binding = BlockNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only on Android 15 or later, pads the root view by the system bar insets so content
        // stays clear of the bars once edge-to-edge is on. The insets are returned unconsumed.
        if (VersionUtils.isAndroid15OrLater()) ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.main)
        ) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        EventLogger.logEvent(this, "block_onCreate")

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
        supportActionBar?.title = getString(R.string.blocked_numbers)

        val factory = BlockedNumberViewModelFactory(application)
        blockedNumberViewModel = ViewModelProvider(this, factory).get(BlockedNumberViewModel::class.java)

        // A new layout manager is created on every emission; the list goes to the one adapter.
        blockedNumberViewModel.dataBlockedNumbers.observe(this, Observer {
            binding.rvBlockNumber.layoutManager = LinearLayoutManager(this@BlockedNumberActivity)
            // Reuses the attached adapter when it is a RecentsFragment, so later emissions replace
            // only the list.
            val adapter = binding.rvBlockNumber.adapter as? RecentsFragment ?: RecentsFragment(this@BlockedNumberActivity)
            binding.rvBlockNumber.adapter = adapter
            adapter.updateList(it)
            binding.tvEmptyNote.isVisible = it.isEmpty()
        })


        binding.apply {
            // The box starts from the stored flag, not from whether the role is held now.
            checkBox.isChecked = this@BlockedNumberActivity.getPreferences().isBlockUnknownNumber()
            llBlockUnknown.setOnClickListener { onUnknownToggleClicked(this@BlockedNumberActivity) }
        }

        if (this@BlockedNumberActivity.hasAllDialerRequirements()) {
            blockedNumberViewModel.refresh()
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
        /**
         * Declared as an extension on the binding so it reads the check box directly. It can reach
         * the private launcher because it sits in the same class's companion.
         */
        fun BlockNumberBinding.onUnknownToggleClicked(activity: BlockedNumberActivity) {
            if (!checkBox.isChecked) {
                // With the role already held, the box flips to ticked and true is stored at once.
                if (activity.hasCallScreeningRole()) {
                    checkBox.toggle()
                    activity.getPreferences().setBlockUnknownNumber(checkBox.isChecked)
                    return
                }
                // RoleManager exists only from API 29, hence the gate. Below it, or when the role
                // is unavailable, the tap changes nothing.
                if (VersionUtils.isAndroidQOrLater()) {
                    val roleManager = activity.getSystemService(RoleManager::class.java)
                    // request the call-screening role when it is available but not yet held
                    if (roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING) && !roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
                        val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
                        // The result handler ticks the box and stores the setting once the role
                        // is granted.
                        activity.setDefaultCallerActionForResult.launch(intent)
                    }
                }
            } else {
                // Unticking needs no role, so false is stored and the caller-id flag is left
                // unchanged.
                checkBox.toggle()
                activity.getPreferences().setBlockUnknownNumber(checkBox.isChecked)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow goes through the back dispatcher, so it ends in the callback's finish()
            // just like the back gesture.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
