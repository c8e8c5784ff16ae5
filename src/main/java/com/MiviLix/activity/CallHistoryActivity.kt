package com.MiviLix.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import app.binding.CallHistoryBinding
import app.dialer.res.ColorRes
import app.dialer.res.DrawableRes
import com.MiviLix.adapter.CallHistoryAdapter
import com.MiviLix.utility.EventLogger
import com.MiviLix.utility.StatusBarUtils
import com.MiviLix.utility.VersionUtils
import com.MiviLix.viewModel.BlockedNumberViewModelFactory
import com.MiviLix.viewModel.CallHistoryViewModel

/**
 * The calls of one contact, opened from the contact detail screen with the contact's numbers
 * ("phone_number_data") and name ("contact_name"): the call log rows of those numbers, newest
 * first, under one header per day, each with its type, time and duration.
 */
class CallHistoryActivity : BaseActivity() {

    lateinit var binding: CallHistoryBinding
    private var callHistoryViewModel: CallHistoryViewModel? = null
    private val backPressedCallback = CallHistoryBackPressedCallback(this)

    // The detail screen that opens this one has already asked for the dialer role.
    override val shouldShowPermissionDialog: Boolean
        get() = false

    /**
     * No permission result changes this screen, since its permission dialog is off.
     */
    override fun onPermissionGranted() {}

    override fun onPermissionDenied() {}

    override fun onPermissionsMissing() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge only from Android 15; earlier versions keep the system bars' own space.
        if (VersionUtils.isAndroid15OrLater()) {
            enableEdgeToEdge(StatusBarUtils.createOrientationRequest(this, getColor(ColorRes.bg_color)))
        }
        binding = CallHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (VersionUtils.isAndroid15OrLater()) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Top and bottom padding keep the toolbar and list clear of the system bars.
                v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
        EventLogger.logEvent(this, "history_onCreate")

        setSupportActionBar(binding.toolbar)
        // The action bar exists once setSupportActionBar has run.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(DrawableRes.ic_back)
        // Without contact_name the toolbar keeps its default title.
        intent.getStringExtra("contact_name")?.let { supportActionBar!!.title = it }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val adapter = CallHistoryAdapter(this)
        binding.rvCallHistory.adapter = adapter

        callHistoryViewModel = ViewModelProvider(this, BlockedNumberViewModelFactory(application))[CallHistoryViewModel::class.java]
        callHistoryViewModel!!.dataCallGroupHistory.observe(this) { history ->
            val items = history ?: ArrayList()
            binding.tvEmptyNote.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            adapter.updateItems(items)
        }
        // A missing number list is loaded as an empty list rather than failing.
        callHistoryViewModel!!.loadCallGroups(intent.getStringArrayListExtra("phone_number_data") ?: ArrayList())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up goes through the dispatcher, so backPressedCallback handles the arrow the same as
            // back.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
