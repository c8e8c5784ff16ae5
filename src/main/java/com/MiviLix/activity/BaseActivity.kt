/*
 * Asks the user to make the app the default dialer when it starts, and requests runtime
 * permissions for subclasses, routing each result back by its request code. onStart shows the
 * default-dialer dialog at most once until the role request returns RESULT_OK; otherwise it
 * reports missing phone or call permissions to the subclass. The two request methods store a
 * callback (callBackAction for code 100, actionOnPermission for code 101) that
 * onRequestPermissionsResult invokes later. Code 102 comes from the permission dialog and ends in
 * onPermissionGranted or onPermissionDenied. Role requests go through setDefaultActionForResult,
 * whose result handleRoleResult turns into onPermissionGranted or a fresh dialog.
 */
package com.MiviLix.activity

import android.app.Activity
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.telecom.TelecomManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.hasCallPermissions
import com.MiviLix.utility.hasPermissions
import com.MiviLix.utility.hasPhonePermissions
import com.MiviLix.utility.isDefaultDialer
import dialogs.PermissionDialog
import app.dialer.res.StringIds

/**
 * Activity used to prompt for and validate required dialer permissions and default dialer role.
 *
 * It handles:
 *  - Requesting runtime permissions on behalf of subclasses
 *  - Prompting the user to set the app as the default dialer
 *  - Launching the default dialer request
 */
abstract class BaseActivity : AppCompatActivity() {

    /* ---------------------------------------------------------------------------------------------
     * State
     * ------------------------------------------------------------------------------------------- */
    private val requestCode = 100
    /**
     * Set to true when a code-101 request is sent and back to false when its result arrives.
     */
    private var isAskPermissions = false
    /**
     * Callback for request code 100. It is replaced on each requestPermissionsWithCallback call
     * and is not cleared after it runs.
     */
    private var callBackAction: ((Boolean) -> Unit)? = null
    /**
     * Callback for request code 101, kept separate from callBackAction so a request of each kind
     * can be pending at the same time.
     */
    private var actionOnPermission: ((Boolean) -> Unit)? = null
    /**
     * Stops onStart from showing the default-dialer dialog again on every start. Only a RESULT_OK
     * from the role request sets it back to false.
     */
    private var isDialogShown = false
    /**
     * A subclass that returns false skips the default-dialer dialog in onStart, but the phone and
     * call permission check still runs.
     */
    open val shouldShowPermissionDialog: Boolean
        get() = true

    /** Launcher for capturing the result of the “Set as Default Dialer” intent. */
    private val setDefaultActionForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // registerForActivityResult has to be called before the activity reaches STARTED, so
            // the launcher is created as a field initializer during construction.
            handleRoleResult(this, it)
        }
    /* ---------------------------------------------------------------------------------------------
     * Permission handling
     * ------------------------------------------------------------------------------------------- */
    /**
     * Entry point called when the activity becomes visible.
     */
    final override fun onStart() {
        super.onStart()

        // The branches are checked in order, so a start that shows the dialog skips the permission
        // check. For example, on the first start as a non-default dialer the dialog appears; on
        // the next start isDialogShown is true, so control falls through to the permission check.
        when {
            shouldShowPermissionDialog &&
                    !this.isDefaultDialer() &&
                    !isDialogShown -> {
                showDefaultDialerDialog(this)
                isDialogShown = true
            }
            !this.hasPhonePermissions() || !this.hasCallPermissions() -> {
                onPermissionsMissing()
            }
            else -> {
                // All permissions & default dialer present
            }
        }
    }


    /**
     * Clears any earlier callback first. If every permission is already granted, the callback runs
     * at once with true and nothing is requested. Otherwise the Int ids are mapped to names
     * through VersionUtils and requested with code 101.
     */
    fun requestPermissionsForAction(
        permissions: Array<Int>,
        actionOnPermission: (Boolean) -> Unit
    ) {
        this.actionOnPermission = null
        if (this.hasPermissions(permissions)) {
            actionOnPermission.invoke(true)
            return
        }
        isAskPermissions = true
        this.actionOnPermission = actionOnPermission
        val permissionNames = permissions.map { VersionUtils.getPermissionName(it) }
        ActivityCompat.requestPermissions(this, permissionNames.toTypedArray(), 101)
    }

    /**
     * Follows the same flow as requestPermissionsForAction, but stores the callback in
     * callBackAction and requests with code 100.
     */
    fun requestPermissionsWithCallback(
        permissions: Array<Int>,
        callBackAction: (Boolean) -> Unit
    ) {
        this.callBackAction = null
        if (this.hasPermissions(permissions)) {
            callBackAction(true)
            return
        }
        this.callBackAction = callBackAction
        val permissionNames = permissions.map { VersionUtils.getPermissionName(it) }
        ActivityCompat.requestPermissions(this, permissionNames.toTypedArray(), requestCode)
    }

    /**
     * Callback invoked when permissions are granted.
     */
    abstract fun onPermissionGranted()

    /**
     * Callback invoked on start when phone or call permissions are missing.
     */
    abstract fun onPermissionsMissing()

    /**
     * Callback invoked when permissions are denied.
     */
    abstract fun onPermissionDenied()


    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty result counts as denied. Android delivers empty arrays when a permission
        // request is interrupted.
        fun allGranted(grant: IntArray) =
            grant.isNotEmpty() && grant.all { it == PackageManager.PERMISSION_GRANTED }

        when (requestCode) {
            // The qualifier is needed because the parameter shadows the field; this branch matches
            // code 100.
            this.requestCode -> {
                val granted = allGranted(grantResults)
                callBackAction?.invoke(granted)
            }

            101 -> {
                isAskPermissions = false
                // For code 101 every permission must be granted, as with codes 100 and 102.
                val granted = allGranted(grantResults)
                actionOnPermission?.invoke(granted)
            }

            102 -> {
                if (allGranted(grantResults)) {
                    onPermissionGranted()
                } else {
                    // On a denial the user first sees a toast, and then the subclass's
                    // onPermissionDenied runs.
                    val message = getString(StringIds.contact_call_permission_alert)
                    com.MiviLix.utility.UiHelpers.showToastText(this, Toast.LENGTH_SHORT, message)
                    onPermissionDenied()
                }

            }
        }
    }

    /**
     * Grant asks for read and write access to contacts and the call log with code 102, so the
     * result ends in onPermissionGranted or onPermissionDenied. Cancel calls onPermissionDenied
     * directly.
     */
    fun showPermissionDialog(activity: BaseActivity) {
        PermissionDialog(
            activity,
            activity.getString(StringIds.permission_required),
            activity.getString(StringIds.permission_desc),
            activity.getString(StringIds.grant_permission),
            activity.getString(StringIds.cancel),
            { reactToPermissionsGranted() },
            { reactToPermissionsDenied() }
        )
    }

    private fun reactToPermissionsGranted() {

        requestPermissions(
                arrayOf(
                    android.Manifest.permission.READ_CONTACTS,
                    android.Manifest.permission.WRITE_CONTACTS,
                    android.Manifest.permission.READ_CALL_LOG,
                    android.Manifest.permission.WRITE_CALL_LOG,
                ), 102
            )
    }

    private fun reactToPermissionsDenied(): Unit {
        onPermissionDenied()
    }


    /**
     * Confirm starts the role request for this activity; cancel goes to onPermissionDenied.
     */
    fun showDefaultDialerDialog(activity: BaseActivity) {
        PermissionDialog(
            activity,
            activity.getString(StringIds.permission_required),
            activity.getString(StringIds.permission_sub_info),
            activity.getString(StringIds.set_as_default),
            activity.getString(StringIds.cancel),
            { requestDefaultDialer(this) },
            { reactToPermissionsDenied() }
        )
    }
    /* ---------------------------------------------------------------------------------------------
     * Default Dialer Request
     * ------------------------------------------------------------------------------------------- */

    companion object {
        /** Handles the result of the default-role request. */
        @JvmStatic
        fun handleRoleResult(activity: BaseActivity, result: ActivityResult) {
            // Result codes other than OK and CANCELED are ignored. A cancelled role request
            // reopens the dialog, so the prompt repeats until the user accepts or cancels the
            // dialog itself.
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    activity.onPermissionGranted()
                    activity.isDialogShown = false
                }
                Activity.RESULT_CANCELED -> {
                    activity.showDefaultDialerDialog(activity)
                }
            }
        }

        /**
         * Asks the user to make this app the default dialer, through RoleManager when
         * available, otherwise through the change-default-dialer intent.
         */
        @JvmStatic
        fun requestDefaultDialer(activity: BaseActivity) {
            // From Android Q on, the request is launched only if the dialer role exists and is not
            // already held; otherwise the method returns without launching anything, and no
            // callback fires. Older versions use the change-default-dialer intent with this
            // package name.
            if (VersionUtils.isAndroidQOrLater()) {
                val roleManager = activity.getSystemService(RoleManager::class.java)!!
                if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) && !roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                    val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                    activity.setDefaultActionForResult.launch(intent)
                }
                return
            }

            val intent =
                Intent(
                    TelecomManager.ACTION_CHANGE_DEFAULT_DIALER
                ).putExtra(
                    TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                    activity.packageName
                )

            // An ActivityNotFoundException means no app handles the intent, and it shows a toast.
            // Any other exception is passed to showError.
            try {
                activity.setDefaultActionForResult.launch(intent)
            } catch (_: ActivityNotFoundException) {
                com.MiviLix.utility.UiHelpers.showToast(activity, StringIds.no_app_found, Toast.LENGTH_SHORT)
            } catch (e: Exception) {
                com.MiviLix.utility.UiHelpers.showError(activity, e)
            }
        }
    }

}
