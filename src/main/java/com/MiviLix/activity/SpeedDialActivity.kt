package com.MiviLix.activity

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.MiviLix.adapter.SpeedDialAdapter
import com.MiviLix.extensions.isStarCode
import com.MiviLix.utility.EventLogger
import com.MiviLix.utility.StatusBarUtils
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.getPreferences
import com.MiviLix.viewModel.BlockedNumberViewModelFactory
import com.MiviLix.viewModel.SpeedDialViewModel
import com.google.gson.Gson
import app.binding.ActivitySpeedDialBinding
import dialogs.CallChoiceDialog
import listener.SpeedDialListener
import app.dialer.model.Contact
import app.dialer.model.PhoneNumber
import app.dialer.model.SpeedDial
import res.R

/**
 * Screen for choosing a contact per speed-dial slot; picks come back through startForResult and
 * are written into the view model, and the list is saved to prefs on stop.
 */
class SpeedDialActivity : BaseActivity() {
    companion object {
        /**
         * Kept in the companion so the picker result can read it; it is set outside this class and
         * cleared here after each list update or a cancelled choice.
         */
        var selectedContact: Contact? = null
    }

    lateinit var binding: ActivitySpeedDialBinding
    internal lateinit var speedDialViewModel: SpeedDialViewModel
    internal var clickedSpeedDial: SpeedDial? = null

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Acts only on RESULT_OK with a selectedContact set; any other result leaves the slot as it
     * was.
     */
    val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            if (selectedContact != null) {
                if (selectedContact!!.phoneNumbers.isNotEmpty()) {
                    // With more than one number the user picks one in a dialog; with exactly one
                    // it is stored straight away.
                    if (selectedContact!!.phoneNumbers.size > 1) {
                        val title = getString(R.string.select_number_to_speed_dial)
                        val cancel = getString(R.string.cancel)
                        val ok = getString(R.string.ok)
                        CallChoiceDialog(
                            this,
                            selectedContact?.copy(),
                            title,
                            cancel,
                            ok,
                            { phoneNumbers ->
                                clearSelection(phoneNumbers)
                            },
                            { phoneNumbers ->
                                onNumbersSelected(phoneNumbers)
                            })
                    } else {
                        val singleNumber = selectedContact!!.phoneNumbers.first()
                        // Stores the raw value of a star code, otherwise the normalized number.
                        val resultPhone = singleNumber.value.takeIf { it.isStarCode() } ?: singleNumber.normalizedNumber
                        speedDialViewModel.addSpeedDial(
                            clickedSpeedDial!!.id,
                            selectedContact!!.name,
                            resultPhone
                        )
                    }
                } else {
                    /// contact has no number
                    val message = getString(R.string.contact_phone_number_is_empty);
                    com.MiviLix.utility.UiHelpers.showToastText(this, Toast.LENGTH_SHORT, message);
                }
            }
        }
    }

    /**
     * Cancel path of the choice dialog: drops both pending selections so a later result cannot
     * write into the old slot.
     */
    private fun clearSelection(it: LinkedHashSet<PhoneNumber>) {
        selectedContact = null
        clickedSpeedDial = null
    }

    /**
     * Only the primary number among those picked is used; with no primary an empty string is
     * stored for the slot.
     */
    private fun onNumbersSelected(it: LinkedHashSet<PhoneNumber>) {
        val primaryNumber = it.find { it.isPrimary }
        val resultNumber = primaryNumber?.let {
            it.value.takeIf { value -> value.isStarCode() } ?: it.normalizedNumber
        } ?: ""
        speedDialViewModel.addSpeedDial(
            clickedSpeedDial!!.id,
            selectedContact!!.name,
            resultNumber
        )
    }

    /**
     * Runs on every list emission and resets the pending contact and slot, so a pick must be
     * finished before the next load. A null list throws.
     */
    private fun updateAdapter(list: ArrayList<SpeedDial>?) {
        selectedContact = null
        clickedSpeedDial = null
        // The adapter is made once and then reused, so scroll position and listener stay across
        // updates.
        if (binding.rvSpeedDial.adapter == null) {
            val adapter = SpeedDialAdapter(this, speedDialListener)
            binding.rvSpeedDial.adapter = adapter
            adapter.updateList(list!!)
        } else {
            val adapter = (binding.rvSpeedDial.adapter as SpeedDialAdapter)
            adapter.updateList(list!!)
        }
    }

    override fun onPermissionDenied() {
        finishAffinity()
    }

    override fun onPermissionsMissing() {
    }

    override fun onPermissionGranted() {
        speedDialViewModel.loadSpeedDial()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge and inset padding apply only from Android 15; on older versions the layout
        // keeps its normal system bar spacing.
        if (VersionUtils.isAndroid15OrLater()) {
            enableEdgeToEdge(StatusBarUtils.createOrientationRequest(this, this.getColor(R.color.bg_color)))
        }
        binding = ActivitySpeedDialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (VersionUtils.isAndroid15OrLater()) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only top and bottom insets are applied; side padding stays as set in the layout.
                v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
                insets
            }
        }

        EventLogger.logEvent(this, "speDial_onCreate")

        // Set up toolbar with back arrow
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
        supportActionBar?.title = getString(R.string.speed_dial_numbers)


        val factory = BlockedNumberViewModelFactory(application)
        speedDialViewModel = ViewModelProvider(this, factory)[SpeedDialViewModel::class.java]

        // Observing before loadSpeedDial makes sure the first loaded list reaches the adapter.
        speedDialViewModel.dataSpeedDial.observe(this) { students ->
            updateAdapter(ArrayList(students))
        }
        speedDialViewModel.loadSpeedDial()

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sent through the dispatcher so the toolbar arrow and the system back both end in
                // backPressedCallback.
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        super.onStop()
        // The current list is saved as JSON on every stop; a null value is written as the JSON
        // text for null.
        getPreferences().setSpeedDial(Gson().toJson(speedDialViewModel.dataSpeedDial.value))
    }


    /** The slots' listener: a tap picks a contact for the slot, the cancel icon clears it. */
    private val speedDialListener = com.MiviLix.activity.SpeedDialListener(this)

    // The anonymous listener below is kept out of the build: the adapter calls none of these names
    // (it calls onContactSelected/onSpeedDialRemoved of SpeedDialListener.kt, the same jobs), and
    // they use helpers that exist nowhere (SimpleContact, PermissionHelper, callContactSafely).
    /* private val speedDialListener = object : SpeedDialListener {
        override fun onContactNameTextChange(position: Int, text: String) {
        }

        override fun onContactNumberTextChange(position: Int, text: String) {
        }

        override fun onNameClicked(resultIndex: Int) {
            // Nothing happens until permissions are granted; the tap must be repeated afterwards.
            if (checkAndRequestPermissions()) {
                // The slot is kept in a field because the picker result arrives later in the
                // callback.
                clickedSpeedDial = speedDialViewModel.dataSpeedDial.value?.get(resultIndex)
                val intent = Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                )
                startForResult.launch(intent)
            }
        }

        override fun onContactCleared(resutlIndex: Int) {
            EventLogger.logEvent(context = applicationContext, event = "speDial_Swipe")

            // The item is taken out of the live list before the delete call, so the adapter data
            // and the view model match even before a reload.
            var deletedSideSpeed = speedDialViewModel.dataSpeedDial.value?.removeAt(resutlIndex)
            // With no item at that index, orZero passes id 0 to the delete.
            speedDialViewModel.deleteSpeedDial(deletedSideSpeed?.id.orZero())

        }

        override fun onContactClicked(simpleContact: SimpleContact, text: String) {
            // An empty slot does not dial; it shows a hint and adds an entry that uses the parsed
            // phone number as its position, or 0 if it won't parse.
            if (text.isEmpty()) {
                getString(R.string.kindly_set_speed_dial_number).toast()
                runOnUiThread {
                    onAdd(
                        simpleContact.phoneNumber.tryParseInt().orZero(),
                        simpleContact.name,
                        simpleContact.phoneNumber
                    )
                }
            } else {
                if (!PermissionHelper.hasCallPermission(this@SpeedDialActivity)) {
                    PermissionHelper.requestCallPermission(this@SpeedDialActivity)
                } else {
                    callContactSafely(this@SpeedDialActivity, text)
                }
            }
        }

        override fun onDeletePressed(position: Int, name: String) {
            // Position 0 cannot be deleted.
            if (position == 0) {
                return
            }
            EventLogger.logEvent(
                context = applicationContext,
                event = "speDial_btn_ClickDel : $position - $name"
            )
            speedDialViewModel.deleteSpeedDial(position)
            EventLogger.logEvent(
                context = applicationContext,
                event = "speDial_btn_ClickDel - ${speedDialViewModel.dataSpeedDial.value!!.size} "
            )


        }

        override fun onAdd(position: Int, name: String, phoneNumber: String) {
            speedDialViewModel.addSpeedDial(position, name, phoneNumber)
        }
    } */
}
