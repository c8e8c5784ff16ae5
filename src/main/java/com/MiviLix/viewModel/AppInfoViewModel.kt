/*
 * Starts three outside activities from the application context: a browser showing the
 * privacy-policy link, the store page for this package, and a share chooser with a message and a
 * store link. Each intent gets FLAG_ACTIVITY_NEW_TASK because it is started from a non-Activity
 * context. When no app can handle the link or store intent, a toast tells the user. Share failures
 * are only logged.
 */
package com.MiviLix.viewModel

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import app.dialer.res.StringIds

class AppInfoViewModel(private val myApplication: Application) :
    AndroidViewModel(myApplication) {


    fun openPrivacyPolicy() {
        val browse = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(myApplication.resources.getString(StringIds.privacy_policy_link))
        )
        // Starting an activity from an Application context without this flag makes startActivity
        // throw.
        browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            myApplication.startActivity(browse)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                myApplication,
                myApplication.getString(StringIds.alert_browser_not_installed_on_your_device),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    fun openMarketPage() {

        val uri = Uri.parse("market://details?id=com.MiviLix")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            myApplication.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // This overload takes the string resource id directly and shows the toast for the long
            // duration.
            Toast.makeText(myApplication, StringIds.unable_to_find_market_app, Toast.LENGTH_LONG).show()
        }
    }

    fun shareApp() {
        try {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.setType("text/plain")
            // The app name is passed as the format argument of share_msg, and the store URL is
            // appended after a space.
            val shareBody = myApplication.getString(
                StringIds.share_msg,
                myApplication.getString(StringIds.app_name)
            )
            val shareSub: String =
                "" + myApplication.resources.getString(StringIds.app_name)
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT, shareBody
                        + " " + "https://play.google.com/store/apps/details?id=com.MiviLix"
            )
            // The chooser makes the user pick a target each time, and it needs the new-task flag
            // itself because it is the intent that gets started.
            myApplication.startActivity(
                Intent.createChooser(
                    sharingIntent,
                    "choose one"
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            // Any failure is only printed, so the user sees nothing.
            e.printStackTrace()
        }
    }


}

/** The name SettingsActivity uses for this view model. */
typealias SettingsViewModel = AppInfoViewModel
