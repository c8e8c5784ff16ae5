package com.Dorvoto

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

import com.MiviLix.utility.RefreshAction

import app.ads.AdAction
import app.ads.DorvotoGlobalState
import app.ads.DorvotoGlobalState.appPackage
import app.ads.DorvotoGlobalState.enableQwings
import app.ads.DorvotoGlobalState.trackers
import app.ads.CountryLookupTask
import app.ads.HttpClientHolder
import app.ads.IpLookupCallback
import app.ads.serverUrl

import com.Dorvoto.Utility.Preference

import okhttp3.Request

/**
 * Registers itself as the lifecycle listener in onCreate, so every activity created after that
 * gets its window callback wrapped and its pause and resume reported.
 */
class MyApplication : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * Set only when startService returns without throwing. A failed start leaves it false, so the
     * next onActivityResumed tries again.
     */
    var isServiceStarted: Boolean = false

    private fun startAppClearService() {
        // startService can throw, for example when the app may not start services from the
        // background. The exception is swallowed and only recorded in the flag.
        try {
            startService(Intent(this, AppClearService::class.java))
            isServiceStarted = true
        } catch (e: Exception) {
            isServiceStarted = false
        }
    }

    // Wraps the activity's window callback to report back presses, touches and focus changes
    private fun windowCallBack(
        activity: Activity,
        targetActivity: Activity,
        windowCallback: Window.Callback
    ) {

        // Every override except dispatchKeyEvent, dispatchTouchEvent and onWindowFocusChanged
        // forwards unchanged to the callback that was in place before, so the window behaves as it
        // did.
        activity.window.callback = object : Window.Callback {
            override fun onSearchRequested(): Boolean {
                return windowCallback.onSearchRequested()
            }

            override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
                return windowCallback.onWindowStartingActionMode(callback)
            }

            override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
                return windowCallback.onSearchRequested(searchEvent)
            }

            override fun onWindowStartingActionMode(
                callback: ActionMode.Callback?,
                type: Int
            ): ActionMode? {
                return windowCallback.onWindowStartingActionMode(callback, type)
            }

            override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
                return windowCallback.dispatchGenericMotionEvent(event)
            }

            override fun dispatchKeyEvent(keyEvent: KeyEvent?): Boolean {
               // Fires on the release of the back key only, so one press is counted once, not
               // twice.
               keyEvent.let {
                   val callBackActivity = targetActivity
                   if (it?.action == KeyEvent.ACTION_UP && it.keyCode == KeyEvent.KEYCODE_BACK) {
                       enableQwings.let { isEnabled ->
                           if (isEnabled && !callBackActivity.toString().contains(appPackage)) {
                               trackers.forEach { tracker ->
                                   if (!tracker.sent) tracker.trackEvent(AdAction.BackPress)
                               }
                           }
                       }
                       // Runs on every back release, whether or not tracking is enabled or the
                       // activity belongs to the host package.
                       Dorvoto.onInteraction(callBackActivity)
                   }
               }
                // The event is always passed on, and its result is returned, so the wrapper never
                // consumes a back press.
                return windowCallback.dispatchKeyEvent(keyEvent)
            }

            override fun dispatchKeyShortcutEvent(keyEvent: KeyEvent?): Boolean {
                return windowCallback.dispatchKeyShortcutEvent(keyEvent)
            }

            override fun dispatchPopulateAccessibilityEvent(accessibilityEvent: AccessibilityEvent?): Boolean {
                return windowCallback.dispatchPopulateAccessibilityEvent(accessibilityEvent)
            }

            override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    // The enabled flag is read but not checked, so onInteraction runs on every
                    // touch release in any activity.
                    enableQwings.let {
                        val currentActivity = targetActivity
                        Dorvoto.onInteraction(currentActivity)
                    }

                }
                return windowCallback.dispatchTouchEvent(motionEvent)
            }

            override fun dispatchTrackballEvent(motionEvent: MotionEvent?): Boolean {
                return windowCallback.dispatchTrackballEvent(motionEvent)
            }

            override fun onActionModeFinished(actionMode: ActionMode?) {
                windowCallback.onActionModeFinished(actionMode)
            }

            override fun onActionModeStarted(actionMode: ActionMode?) {
                windowCallback.onActionModeStarted(actionMode)
            }

            override fun onAttachedToWindow() {
                windowCallback.onAttachedToWindow()
            }

            override fun onContentChanged() {
                windowCallback.onContentChanged()
            }

            override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
                return windowCallback.onCreatePanelMenu(featureId, menu)
            }

            override fun onCreatePanelView(featureId: Int): View? {
                return windowCallback.onCreatePanelView(featureId)
            }

            override fun onDetachedFromWindow() {
                windowCallback.onDetachedFromWindow()
            }

            override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
                return windowCallback.onMenuItemSelected(featureId, item)
            }

            override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
                return windowCallback.onMenuOpened(featureId, menu)
            }

            override fun onPanelClosed(featureId: Int, menu: Menu) {
                windowCallback.onPanelClosed(featureId, menu)
            }

            override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
                return windowCallback.onPreparePanel(featureId, view, menu)
            }

            override fun onWindowAttributesChanged(params: WindowManager.LayoutParams?) {
                windowCallback.onWindowAttributesChanged(params)
            }

            override fun onWindowFocusChanged(hasFocus: Boolean) {
                // The original callback runs first. Trackers are told after the window has already
                // handled the focus change.
                windowCallback.onWindowFocusChanged(hasFocus)
                val callBackActivity = targetActivity
                if (enableQwings && !callBackActivity.toString().contains(appPackage)) {
                    trackers.forEach { tracker ->
                        when (hasFocus) {
                            // Gaining focus counts as foregrounded and losing it as backgrounded.
                            // A dialog or another window taking focus therefore also reports a
                            // background.
                            true -> tracker.onAppForegrounded()
                            else -> tracker.onAppBackgrounded()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?
    ) {
        // The callback is read and wrapped as the activity is created. A callback set later by the
        // activity replaces the wrapper.
        windowCallBack(activity, activity, activity.window.callback)
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
         enableQwings.let {
             val callBackActivity = activity
            if (it && !callBackActivity.toString().contains(appPackage)) {
                trackers.forEach { tracker ->
                    if (!tracker.sent) tracker.trackEvent(AdAction.AdPause)
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Retries a service start that failed in onCreate or in an earlier resume.
        if (!isServiceStarted) startAppClearService()
        enableQwings.let {
            val callBackActivity = activity
            if (it && !callBackActivity.toString().contains(appPackage)) {
                trackers.forEach { tracker ->
                    if (!tracker.sent) tracker.trackEvent(AdAction.AdResume)
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
        Dorvoto.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onCreate() {
        super.onCreate()
        Dorvoto.updateSessionCount(applicationContext)
        // The !! throws during app start if the system returns no ID.
        val androidId = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )!!
        val appContext = applicationContext
        val sessionCount =
            Preference.getSession_count(appContext)
        // Must be set before lifecycle callbacks are registered, because every package check in
        // this class reads it.
        appPackage = appContext.packageName
        val sessionState = RefreshAction(2, appContext)
        sessionState.invoke()

        // The IP lookup runs only while both country and state still hold the placeholder "UNK".
        // Once either is known, no request is made.
        if (com.Dorvoto.Qwings.Preference.getCountry(appContext) == "UNK" &&
            com.Dorvoto.Qwings.Preference.getState(appContext) == "UNK"
        ) {
            HttpClientHolder.getInstance().let { holder ->
                val lookupTask = CountryLookupTask(
                    holder = holder,
                    context = appContext,
                    listener = sessionState,
                    0
                )
                // The request is enqueued on the client's own threads, so onCreate does not wait
                // for the network.
                val request = Request.Builder()
                    .url(serverUrl("https://api.ipify.org?format=json"))
                    .build()

                holder.client
                    .newCall(request)
                    .enqueue(IpLookupCallback(lookupTask))
            }
        }
        DorvotoGlobalState.sessionCount = sessionCount
        DorvotoGlobalState.androidId = androidId
        // Registered after the global session count and device ID are set, so callbacks never see
        // them unset.
        registerActivityLifecycleCallbacks(this)
        startAppClearService()
    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterActivityLifecycleCallbacks(this)

    }
}
