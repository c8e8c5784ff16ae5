/*
 * Launch screen that asks the user to make this app the default dialer and then hands off to
 * MainActivity. onCreate sets insets, night mode, emoji fonts and device language, then opens
 * MainActivity at once if the app already holds the dialer role. Otherwise the button calls
 * requestDefaultDialer, whose result callback continues to MainActivity unless
 * openCustomizeOnFirstGrant returns true. Each creation also updates open-count and retention
 * analytics kept in preferences.
 */
package com.MiviLix.activity

import android.annotation.SuppressLint
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.telecom.TelecomManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.MiviLix.utility.EventLogger
import com.MiviLix.utility.StatusBarUtils
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.switchToNightMode
import com.MiviLix.utility.isDefaultDialer
import com.MiviLix.utility.getPreferences
import com.MiviLix.viewModel.BlockedNumberViewModelFactory
import com.MiviLix.viewModel.SplashViewModel
import app.binding.ActivitySplashBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import res.R

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {


    companion object {
        /**
         * Private to this class, which only ever sets it to true, in onCreate.
         */
        private var isAppOpen = false


        fun isAppOpen(): Boolean {
            return isAppOpen
        }

        /**
         * The button is disabled and always re-enabled after 500 ms, whichever branch runs below.
         */
        fun requestDefaultDialer(activity: SplashActivity) {
            fun enableButton() {
                activity.binding.btnPermission.isEnabled = true
            }

            activity.binding.btnPermission.isEnabled = false
            if (activity.isDefaultDialer()) {
                activity.openMainActivity()
            } else {
                // On API 29 and later the role request is used; if the role is unavailable or
                // already held, nothing launches and the screen stays as it is.
                if (VersionUtils.isAndroidQOrLater()) {
                    val roleManager = activity.getSystemService(RoleManager::class.java)!!
                    if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                        if (!roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                            val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                            activity.setDefaultActionForResult.launch(intent)
                        }
                    }
                } else {
                    // Older versions use the change-default-dialer intent naming this package; a
                    // missing handler shows a toast, and other failures show the error.
                    val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                        .putExtra(
                            TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                            activity.packageName
                        )

                    try {
                        activity.setDefaultActionForResult.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        com.MiviLix.utility.UiHelpers.showToast(activity, R.string.no_app_found, Toast.LENGTH_SHORT)
                    } catch (e: Exception) {
                        com.MiviLix.utility.UiHelpers.showError(activity, e)
                    }
                }
            }

            // Enable button again after 500 ms
            activity.binding.btnPermission.postDelayed(::enableButton, 500)
        }
    }

    private lateinit var binding: ActivitySplashBinding
    private lateinit var splashScreenViewModel: SplashViewModel

    /**
     * Runs for any result code, so a declined request also continues, either to
     * openCustomizeOnFirstGrant or to MainActivity.
     */
    private val setDefaultActionForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (!openCustomizeOnFirstGrant(it)) openMainActivity()
    }

    /**
     * Finishing removes the splash from the back stack, so Back from MainActivity does not return
     * here.
     */
    fun openMainActivity() {
        val handler = android.os.Handler(mainLooper)

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = StatusBarUtils.createOrientationRequest(
                this,
                this.getColor(R.color.bg_color)
            )
        )
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The saved screen mode is applied on every launch before any further setup.
        val appliedNightMode = getPreferences().getScreenMode()
        switchToNightMode(appliedNightMode)

        val factory = BlockedNumberViewModelFactory(application)
        splashScreenViewModel = ViewModelProvider(this, factory)[SplashViewModel::class.java]
        isAppOpen = true

        EventLogger.logEvent(this, "splash_onCreate")
        // Emoji are loaded as a downloadable font through the Google Play services font provider,
        // checked against the certificate array in resources; setReplaceAll makes EmojiCompat draw
        // every emoji, not only ones the system lacks.
        val fontRequest = androidx.core.provider.FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", R.array.com_google_android_gms_fonts_certs)
        val emojiConfig: androidx.emoji2.text.EmojiCompat.Config = androidx.emoji2.text.FontRequestEmojiCompatConfig(this, fontRequest)
        emojiConfig.setReplaceAll(true)
        androidx.emoji2.text.EmojiCompat.init(emojiConfig)

        splashScreenViewModel.syncDeviceLanguage()

        binding.tvTitle.isSelected = true

        // finish() does not stop this method, so the open count and retention tracking below still
        // run when MainActivity opens right away.
        if (isDefaultDialer()) {
            openMainActivity()
        } else {
            binding.btnPermission.setOnClickListener {
                requestDefaultDialer(
                    this@SplashActivity
                )
            }
        }


        // Increment open count
        getPreferences().apply {
            // Counted on each onCreate, including recreations; events fire only when the count
            // equals exactly 5, 15 or 50.
            setOpenCount(getOpenCount() + 1)

            if (getOpenCount() == 5 || getOpenCount() == 15 || getOpenCount() == 50) {
                EventLogger.logEvent(this@SplashActivity, "opened_${getOpenCount()}_times")
            }


        }

        // Track days since install
        val now = LocalDate.now()
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which the ISO_LOCAL_DATE parse below
        // reads back.
        val today = now.toString()


        getPreferences().apply {
            // Written only when no install date exists, so the first launch fixes it.
            if (getInstallDate() == null) {
                setInstallDate(today)

            }
        }

        // Runs at most once per calendar day. Because of the else-if chain, at most one milestone
        // is logged per day: a first return on day 10 logs only the 3-day event, day 11 logs the
        // 7-day one, and the 30-day event waits until day 30.
        if (getPreferences().getLastOpenedDate() != today) {
            getPreferences().setLastOpenedDate(today)
            val installDateStr = getPreferences().getInstallDate()
            val installDate =
                installDateStr?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }
            // Whole days between install and today, e.g. installed on day 0 and opened on day 3
            // gives 3.
            val daysSinceInstall = installDate?.let { ChronoUnit.DAYS.between(it, now) }

            if (daysSinceInstall != null) {
                if (daysSinceInstall >= 3 && !getPreferences().isLogged3Days()) {
                    EventLogger.logEvent(this, "retained_3_days")
                    getPreferences().markLogged3Days()
                } else if (daysSinceInstall >= 7 && !getPreferences().isLogged7Days()) {
                    EventLogger.logEvent(this, "retained_7_days")
                    getPreferences().markLogged7Days()
                } else if (daysSinceInstall >= 30 && !getPreferences().isLogged30Days()) {
                    EventLogger.logEvent(this, "retained_30_days")
                    getPreferences().markLogged30Days()
                }
            }
        }


    }
}
