/*
 * Lets one object serve as the callback for many interfaces. The integer [a] picks which branch
 * each override runs, and [b] is the object that branch casts and acts on. Each method switches on
 * [a] on its own, so an instance fits only the interface whose branch matches its code. Any other
 * method falls into its else branch and casts [b] to that branch's type. The two fields are set
 * once, and nothing else is kept between calls.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.d_2
import androidx.core.view.c3_2
import androidx.core.view.f0_2
import androidx.core.view.inputmethod.c_2

import com.Dorvoto.Banner.BannerAdunitManager
import com.Dorvoto.Native.NativeAdUnitManager
import com.MiviLix.activity.BaseActivity
import com.MiviLix.activity.BlockedNumberActivity
import com.MiviLix.activity.CallActivity
import com.MiviLix.activity.ContactDetailActivity
import com.MiviLix.activity.ContactRingtoneSaveCoroutine
import com.MiviLix.activity.CustomizeCallScreenActivity
import com.MiviLix.activity.SelectContactActivity
import com.MiviLix.activity.SpeedDialActivity
import com.MiviLix.activity.SplashActivity
import com.MiviLix.activity.UpdateInfoCallback
import com.MiviLix.utility.EventLogger
import com.MiviLix.utility.getPreferences
import com.MiviLix.utility.VersionUtils
import com.applovin.impl.v4_2
import com.google.android.datatransport.runtime.scheduling.persistence.r
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.h_2
import com.google.firebase.components.z_2
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.common.b0_2
import com.google.firebase.crashlytics.internal.common.o_2
import com.google.firebase.crashlytics.internal.f
import com.google.firebase.remoteconfig.internal.j_2
import com.google.firebase.sessions.j1_2
import com.google.firebase.sessions.k1_2
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.inmobi.media.R0
import com.inmobi.media.S0
import app.dialer.res.StringIds

import java.io.File
import java.lang.reflect.Constructor
import java.util.HashMap
import java.util.concurrent.CountDownLatch

import m1.g_2

import okhttp3.l0_2
import com.MiviLix.utility.hasCallScreeningRole

/**
 * Shared callback for several interfaces; [a] selects the behaviour and [b] holds its target.
 */
class a_2(
    @JvmField val a: Int,
    @JvmField val b: Any?
) : c_2, NativeAd.OnNativeAdLoadedListener, d_2, f0_2, OnSuccessListener<Any?>, j.a_2, com.applovin.impl.sdk.c_2.b_2, r1.b_2, h_2, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, g_2, ObjectConstructor<Any?>, l0_2 {

    /**
     * Ignores [a] and passes the event, with [b] cast to the receiver type, to a static call.
     */
    override fun a(event: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.a(b as com.applovin.impl.sdk.d_2, event)
    }

    override fun then(task: Task<Any?>): Any? {
        // Code 20 reports the outcome of an enqueue task and returns a Boolean. Code 21 releases a
        // latch and returns null. Code 27 returns the task that [b] produces. Any other code runs
        // [b] as a Runnable and returns an already completed task holding null.
        return when (a) {
            20 -> {
                if (task.isSuccessful) {
                    val reportResult = task.result as b0_2
                    f.d().b("Crashlytics report successfully enqueued to DataTransport: ${reportResult.c()}", null)
                    val reportFile: File = reportResult.b()
                    // The report file is deleted only after the task succeeded. A failed delete is
                    // logged, but the branch still returns true, so the result reflects the
                    // enqueue and not the cleanup.
                    if (reportFile.delete()) {
                        f.d().b("Deleted report file: ${reportFile.path}", null)
                    } else {
                        f.d().g(null, "Crashlytics could not delete report file: ${reportFile.path}")
                    }
                    true
                } else {
                    // On failure the report file is left in place and the branch returns false.
                    f.d().g(task.exception, "Crashlytics report could not be enqueued to DataTransport")
                    false
                }
            }
            // The task's outcome is not checked, so a thread waiting on the latch is released
            // whether the task succeeded or failed.
            21 -> {
                (b as CountDownLatch).countDown()
                null
            }
            27 -> (b as o_2).call() as Task<*>
            else -> {
                (b as Runnable).run()
                // The Runnable runs on the calling thread before the completed task is returned,
                // so a chained step can go on at once.
                Tasks.forResult(null)
            }
        }
    }

    /**
     * Receives an activity result. Each code maps to one activity held in [b]; codes 6, 8 and any
     * other unmatched code fall to the else branch, which assumes a SplashActivity.
     */
    override fun a(o: Any?) {
        val target = b
        when (a) {
            4 -> BaseActivity.handleRoleResult(target as BaseActivity, o as androidx.activity.result.c_2)
            5 -> {
                val result = o as androidx.activity.result.c_2
                val context = target as BlockedNumberActivity
                // -1 is Activity.RESULT_OK. The checkbox and the stored flag are both set true
                // only when the result is OK and the app now holds the call screening role.
                // Otherwise both are cleared and a message is shown.
                if (result.b() == -1 && context.hasCallScreeningRole()) {
                    context.binding.checkBox.isChecked = true
                    context.getPreferences().setCallerIdEnabled(true)
                } else {
                    context.binding.checkBox.isChecked = false
                    context.getPreferences().setCallerIdEnabled(false)
                    androidx.datastore.preferences.a_2.v(context, StringIds.must_make_default_caller_id_app, 1)
                }
            }
            7 -> {
                val result = o as androidx.activity.result.c_2
                val context = target as ContactDetailActivity
                if (result.b() == -1 && result.a() != null) {
                    val resultData: Intent = result.a()!!
                    val extras: Bundle? = resultData.extras
                    // Nothing is saved unless the result carries the picked-ringtone extra.
                    if (extras != null && extras.containsKey("android.intent.extra.ringtone.PICKED_URI")) {
                        // On Android 13 and later the Uri is read through a separate call; older
                        // versions use the untyped getParcelable.
                        val uri: Uri? = if (VersionUtils.isAndroid13OrLater()) {
                            androidx.activity.y_2.j(extras) as Uri?
                        } else {
                            extras.getParcelable<Uri>("android.intent.extra.ringtone.PICKED_URI")
                        }
                        try {
                            // A null Uri is saved as an empty string.
                            val uriString = uri?.toString() ?: ""
                            // The save runs as ContactRingtoneSaveCoroutine, set up with
                            // Dispatchers.IO. An exception thrown while starting it goes to the
                            // call in the catch along with the activity.
                            com.google.firebase.b_2.t(
                                androidx.datastore.preferences.a_2.a(kotlinx.coroutines.Dispatchers.IO),
                                null,
                                ContactRingtoneSaveCoroutine(context, uriString, null),
                                3
                            )
                        } catch (e: Exception) {
                            androidx.datastore.preferences.a_2.u(context, e)
                        }
                    }
                }
            }
            9 -> {
                val result = o as androidx.activity.result.c_2
                val context: Activity = target as SelectContactActivity
                // The screen finishes only on RESULT_OK; any other result leaves it open.
                if (result.b() == -1) {
                    context.finish()
                }
            }
            10 -> SpeedDialActivity.handlePickResult(target as SpeedDialActivity, o as androidx.activity.result.c_2)
            else -> {
                val result = o as androidx.activity.result.c_2
                val context = target as SplashActivity
                // On RESULT_OK the first grant is handled once. The flag is set, an event is
                // logged, and the customization screen opens with entry_point true before the
                // splash finishes. Later grants open the regular next screen, and non-OK results
                // do nothing.
                if (result.b() == -1) {
                    if (!context.getPreferences().isFirstInteraction()) {
                        context.getPreferences().markFirstInteraction()
                        EventLogger.logEvent(context, "splash_per_grant")
                        o4.e_2.Default.b()
                        Intent(
                            context,
                            CustomizeCallScreenActivity::class.java
                        ).also {
                            it.putExtra("entry_point", true)
                            context.startActivity(it)
                        }
                        context.finish()
                    } else {
                        context.openNextScreen()
                    }
                }
            }
        }
    }

    /**
     * Ignores the incoming value and [a], and returns an already completed task holding [b].
     */
    override fun then(o: Any?): Task<Any?> = Tasks.forResult<Any?>(b as j_2)

    /**
     * Code 12 passes [b] and the value to a static call. Every other code encodes a session event
     * to a string, logs its type, and returns the string's UTF-8 bytes.
     */
    override fun apply(o: Any?): Any? {
        return when (a) {
            12 -> com.applovin.impl.sdk.ad.b_2.z(b as com.applovin.impl.sdk.ad.e_2, o as v4_2)
            else -> {
                val sessionEvent = o as j1_2
                val encoded: String = (k1_2.b() as com.google.firebase.encoders.json.c_2).a(sessionEvent)
                Log.d("EventGDTLogger", "Session Event Type: " + sessionEvent.b().name)
                encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    override fun b(view: View, windowInsets: c3_2): c3_2 {
        val activity = b as CallActivity
        // The top value of these insets becomes the top margin of the hold-info stub.
        val insets = windowInsets.f(519)
        val controlsParams = activity.binding.viewStubHoldInfo.layoutParams as? ViewGroup.MarginLayoutParams
            ?: return windowInsets
        controlsParams.topMargin = insets.top
        // The params must be reassigned for the changed margin to take effect in layout.
        activity.binding.viewStubHoldInfo.layoutParams = controlsParams
        // The same insets object is returned, not a consumed one.
        return windowInsets
    }

    /**
     * Code 24 builds through the Constructor held in [b]; every other code builds from the Class
     * held in [b].
     */
    override fun construct(): Any? {
        return when (a) {
            24 -> ConstructorConstructor.s(b as Constructor<*>)
            else -> ConstructorConstructor.e(b as Class<*>)
        }
    }

    /**
     * Code 2 sends the loaded ad to the banner manager; every other code sends it to the native
     * manager.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        when (a) {
            2 -> BannerAdunitManager.onAdmobNativeAdLoaded(b as BannerAdunitManager, ad)
            else -> NativeAdUnitManager.onAdmobLoaded(b as NativeAdUnitManager, ad)
        }
    }

    /**
     * Code 8 passes the result to an UpdateInfoCallback; every other code passes it, with [b], to
     * a static call.
     */
    override fun onSuccess(o: Any?) {
        val target = b
        when (a) {
            8 -> (target as UpdateInfoCallback).invoke(o)
            else -> S0.a(target as R0, o)
        }
    }

    /**
     * Code 18 returns [b] itself and ignores z; every other code lets the registrar build the
     * result from z.
     */
    override fun p(z: z_2): Any? {
        return when (a) {
            18 -> b
            else -> CrashlyticsRegistrar.a(b as CrashlyticsRegistrar, z)
        }
    }

    /**
     * Runs one action on [b] chosen by code. Codes 14 and 15 return a value; code 16 and any other
     * code return null after their call.
     */
    override fun v(): Any? {
        val target = b
        return when (a) {
            14 -> {
                val store = target as r
                val metricsBuilder = o1.a_2()
                val queryResult = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.k()
                // The read runs inside a transaction. setTransactionSuccessful is reached only if
                // the reading call returns, so an exception leaves the transaction unmarked when
                // it ends.
                database.beginTransaction()
                val result: o1.b_2 = try {
                    val cursor: Cursor = database.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()
                    )
                    val metrics = try {
                        r.b(store, queryResult, metricsBuilder, cursor)
                    } finally {
                        // The cursor is closed even when the reading call throws, and before the
                        // transaction ends.
                        cursor.close()
                    }
                    database.setTransactionSuccessful()
                    metrics
                } finally {
                    // endTransaction runs on every path; it commits only if the transaction was
                    // marked successful.
                    database.endTransaction()
                }
                result
            }
            15 -> (target as r).h()
            16 -> {
                com.google.android.datatransport.runtime.scheduling.jobscheduling.l_2.c(target as com.google.android.datatransport.runtime.scheduling.jobscheduling.l_2)
                null
            }
            else -> {
                com.google.android.datatransport.runtime.scheduling.jobscheduling.n_2.a(target as com.google.android.datatransport.runtime.scheduling.jobscheduling.n_2)
                null
            }
        }
    }
}
