/*
 * Builds the settings screen: onCreate inflates the layout, pads it for system bars on newer
 * Android, obtains a SettingsViewModel and wires each settings row to a
 * SettingsOptionClickListener carrying that row's own integer code. Switch states and value labels
 * are read from the preferences once, at creation. The theme row instead opens a dialog that saves
 * the chosen mode, sets AppCompat's night mode and recreates the activity, so onCreate runs again
 * and rereads everything. The three run*Action methods forward to the view model and do nothing
 * until onCreate has set it.
 */
package com.MiviLix.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.MiviLix.utility.EventLogger
import com.MiviLix.utility.StatusBarUtils
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.getPreferences
import com.MiviLix.viewModel.BlockedNumberViewModelFactory
import com.MiviLix.viewModel.SettingsViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.binding.SettingsBinding as ActivitySettingsBinding
import res.R

class SettingsActivity : AppCompatActivity()  {

    /**
     * lateinit, so touching it before onCreate assigns it throws; the theme dialog and
     * updateThemeValue both depend on it being set.
     */
    lateinit var binding: ActivitySettingsBinding
    /**
     * Stays null until onCreate. The run*Action methods use safe calls, so before then they return
     * null instead of failing.
     */
    private var viewModel: SettingsViewModel? = null

    /**
     * Built when the activity is constructed, but it receives back events only after onCreate
     * registers it with the dispatcher.
     */
    private val backPressedCallback = SettingsBackCallback(this)

    companion object {
        const val DEFAULT_FLAG = 0

        // The stored screen modes of the theme dialog, as SplashActivity's switchToNightMode reads
        // them: Configuration.UI_MODE_NIGHT_NO, UI_MODE_NIGHT_YES and MODE_NIGHT_UNSPECIFIED.
        const val THEME_LIGHT = 16
        const val THEME_DARK = 32
        const val THEME_SYSTEM = -100
    }

    /**
     * Returns whatever the view model call returns, or null while viewModel is unset.
     */
    fun runPrimaryAction() = viewModel?.openPrivacyPolicy()

    fun runSecondaryAction() = viewModel?.openMarketPage()

    fun runTertiaryAction() = viewModel?.shareApp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge is enabled only on Android 15 or later, with the navigation bar style built
        // from bg_color. Older versions keep the default window.
        if (VersionUtils.isAndroid15OrLater()) {
            val statusBarColor = getColor(R.color.bg_color)
            enableEdgeToEdge(navigationBarStyle = StatusBarUtils.createOrientationRequest(this, statusBarColor))
        }


        val b = ActivitySettingsBinding.inflate(layoutInflater)
        binding = b

        setContentView(binding.root)

        if (VersionUtils.isAndroid15OrLater()) {
            // Pads the root view by the system bar insets so content is not drawn under the bars.
            // The insets are returned unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }
        EventLogger.logEvent(this, "set_onCreate")

        // With this activity as owner, the provider hands back the same SettingsViewModel across
        // configuration changes, including the recreate that follows a theme change.
        val factory = BlockedNumberViewModelFactory(application)
        viewModel =
            ViewModelProvider(this, factory).get(SettingsViewModel::class.java)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
        supportActionBar?.title = getString(R.string.settings)

        // Each row creates a SettingsOptionClickListener with a fixed code and forwards the click
        // to it. The code is the only thing that tells the listener which option was tapped, so
        // each row needs its own value.
        binding.llQuickMes.setOnClickListener {
            SettingsOptionClickListener(this, 6).onClick(it)
        }
        binding.llCustomCallStyle.setOnClickListener {
            SettingsOptionClickListener(this, 12).onClick(it)
        }

        binding.llPostCallDialog.setOnClickListener {
            SettingsOptionClickListener(this, 13).onClick(it)
        }

        binding.llGroupSubCall.setOnClickListener {
            SettingsOptionClickListener(this, 14).onClick(it)
        }

        binding.llDialPadVibrate.setOnClickListener{
            SettingsOptionClickListener(this, 0).onClick(it)

        }

        binding.llDialPadTone.setOnClickListener{
            SettingsOptionClickListener(this, 1).onClick(it)

        }
        binding.llBlockNumbers.setOnClickListener{
            SettingsOptionClickListener(this, 2).onClick(it)
        }

        binding.llSpeedDial.setOnClickListener {
            SettingsOptionClickListener(this, 3).onClick(it)
        }

        binding.llTheme.setOnClickListener {
            val themeHelper = this.getPreferences()

            val themeOptions = listOf(
                "Light" to THEME_LIGHT,
                "Dark" to THEME_DARK,
                "System Default" to THEME_SYSTEM
            )

            val themeNames = themeOptions.map { it.first }
            val currentTheme = themeHelper.getScreenMode()
            // indexOfFirst gives -1 when the stored mode matches none of the three options, and
            // the dialog then shows no item checked. For example, a stored 32 gives index 1, so
            // "Dark" is checked.
            val checkedIndex = themeOptions.indexOfFirst { it.second == currentTheme }

            MaterialAlertDialogBuilder(this)
                .setTitle("Select Theme")
                .setSingleChoiceItems(themeNames.toTypedArray(), checkedIndex) { dialog, which ->
                    val selectedTheme = themeOptions[which].second

                    // currentTheme was captured when the dialog opened, so picking the already
                    // stored mode only dismisses the dialog. Example: switching from Dark to Light
                    // saves 16, sets the label to "Light", applies MODE_NIGHT_NO and recreates.
                    if (selectedTheme != currentTheme) {
                        // 1. Save the selected theme immediately
                        themeHelper.setScreenMode(selectedTheme)

                        // 2. Update the theme text in your settings UI immediately
                        binding.tvThemeValue.text = themeOptions[which].first

                        // 3. Dismiss the dialog
                        dialog.dismiss()

                        // 4. Apply the theme and recreate the activity
                        val nightMode = when (selectedTheme) {
                            THEME_LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                            THEME_DARK -> AppCompatDelegate.MODE_NIGHT_YES
                            THEME_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM // Fallback to system
                        }
                        AppCompatDelegate.setDefaultNightMode(nightMode)
                        // setDefaultNightMode applies app-wide. recreate then rebuilds this screen
                        // so every switch and label is read again.
                        recreate()
                    } else {
                        // If the user selected the current theme again, just dismiss the dialog
                        dialog.dismiss()
                    }
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

        binding.llCallFullScreen.setOnClickListener {
            SettingsOptionClickListener(this, 5).onClick(it)
        }


        // Passing the listener object directly behaves the same as the lambdas above that call its
        // onClick.
        binding.llDefaultDial.setOnClickListener(SettingsOptionClickListener(this, 7))
        binding.llDefaultTab.setOnClickListener(SettingsOptionClickListener(this, 8))
        binding.tvShareApp.setOnClickListener(SettingsOptionClickListener(this, 10))
        binding.tvRateUs.setOnClickListener {
            SettingsOptionClickListener(this, 11).onClick(it)
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            SettingsOptionClickListener(this, 9).onClick(it)
        }


        // These values reflect the preferences at creation only. Apart from the theme dialog's
        // label update and recreate, nothing here refreshes them later.
        updateThemeValue()

        binding.tvDefaultTabValue.text = getDefaultTabName()

        binding.switchPostCallDialog.isChecked = this.getPreferences().isCallScreenDialog()

        binding.switchGroupSubCall.isChecked = this.getPreferences().isGroupSubCall()

        binding.switchDialPadVibrate.isChecked = this.getPreferences().isDialpadVibration()

        binding.switchDialPadTone.isChecked = this.getPreferences().isDialpadBeeps()

        binding.switchCallFullScreen.isChecked = this.getPreferences().isAlwaysShowFullscreen()

        binding.switchDefaultDial.isChecked =
            this.getPreferences().isOpenDialPadLaunch()

        binding.tvVersionValue.text = getString(R.string.version) + "1.0.7"

        // Registering with this as lifecycle owner keeps the callback active only while the
        // activity is started and removes it on destroy.
        onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sends the toolbar up arrow through the same dispatcher, so it gets exactly the
            // handling that system back gets.
            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Example: a stored page of 1 gives the recent string. Any value outside 0 to 2, such as -1,
     * gives tab_last_used.
     */
    fun getDefaultTabName(): String {
        val helper = this.getPreferences()
        val id = helper.getDefaultPage()
        return getString(when (id) {
            0 -> R.string.favorites
            1 -> R.string.recent
            2 -> R.string.contacts
            else -> R.string.tab_last_used
        })
    }

    // Stored theme mode: 16 is light, 32 is dark, anything else follows the system
    fun updateThemeValue() {
        // THEME_SYSTEM's -100 falls into the else branch, together with any unexpected stored
        // value.
        binding.tvThemeValue.text = when (this.getPreferences().getScreenMode()) {
            16 -> getString(R.string.theme_light)
            32 -> getString(R.string.theme_dark)
            else -> getString(R.string.theme_system)
        }
    }
}
