package com.MiviLix

import android.Manifest
import android.app.Application
import android.app.role.RoleManager
import android.content.ContentValues
import android.provider.BlockedNumberContract
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Dorvoto.prepareStart
import com.android.providers.blockednumber.BlockedNumberProvider
import com.android.providers.contacts.CallLogProvider
import com.android.providers.contacts.ContactsProvider2
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.MiviLix.database.PhoneDatabase

/**
 * Starts the real Application (its lookups answered by [server]) with the contacts, call-log and
 * blocked-number stand-ins registered; [dialer] makes the app the default dialer with its four
 * permissions.
 */
fun startApp(server: MockWebServer, dialer: Boolean = true): Application {
    // Replies for the two lookups the Application makes at start, IP first.
    server.enqueue(MockResponse().setBody("""{"ip":"203.0.113.7"}"""))
    server.enqueue(MockResponse().setBody("""{"country":"IN","region":"Gujarat"}"""))
    // Must come before getApplication, which starts the Application lazily.
    prepareStart(server)
    val app = RuntimeEnvironment.getApplication()
    // Registered for each test, so queries by the app and by these helpers reach real provider
    // code.
    Robolectric.setupContentProvider(ContactsProvider2::class.java, ContactsContract.AUTHORITY)
    Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
    Robolectric.setupContentProvider(BlockedNumberProvider::class.java, BlockedNumberContract.AUTHORITY)
    // The role is made available even when dialer is false, so such tests see a dialer role the
    // app does not hold.
    shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
    if (dialer) {
        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE
        )
    }
    return app
}

/**
 * Controllers of screens started through launch, kept for stopApp to end.
 */
private val started = mutableListOf<ActivityController<*>>()

/** Starts a screen as Android does (created, started, resumed); [stopApp] ends it. */
fun <T : android.app.Activity> launch(screen: Class<T>, intent: android.content.Intent? = null): T =
    Robolectric.buildActivity(screen, intent).setup().also { started += it }.get()

/**
 * Ends what a test started, so nothing reaches the next test: its screens (they leave the event
 * bus), the database singleton and the local server.
 */
fun stopApp(server: MockWebServer) {
    // runCatching keeps one screen that fails to pause, stop or destroy from stopping the rest
    // being ended.
    started.forEach { runCatching { it.pause().stop().destroy() } }
    started.clear()
    // Closed and cleared, so the next test opens a new database instead of reusing this one.
    PhoneDatabase.getInstance()?.close()
    PhoneDatabase.setInstance(null)
    server.shutdown()
}

/** Puts a contact with one number in the contacts provider, as the contacts app does; its contact id. */
fun Application.addContact(name: String, number: String, starred: Boolean = false): Long {
    // The raw contact has no values of its own. Its id is the last segment of the returned uri.
    val raw = contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues())!!
    val rawId = raw.lastPathSegment!!.toLong()
    fun data(mime: String, vararg values: Pair<String, Any>) = contentResolver.insert(
        ContactsContract.Data.CONTENT_URI,
        ContentValues().apply {
            put(ContactsContract.Data.RAW_CONTACT_ID, rawId)
            put(ContactsContract.Data.MIMETYPE, mime)
            // Every value is stored as text, Phone.TYPE included.
            values.forEach { (k, v) -> put(k, v.toString()) }
        })
    data(StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME to name, StructuredName.GIVEN_NAME to name)
    data(Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to number, Phone.NORMALIZED_NUMBER to number, Phone.TYPE to Phone.TYPE_MOBILE)
    // The provider assigns the aggregate contact id, so it is read back from the raw contact.
    val contactId = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, arrayOf(ContactsContract.RawContacts.CONTACT_ID),
        "_id = ?", arrayOf(rawId.toString()), null)!!.use { it.moveToFirst(); it.getLong(0) }
    // Starring is set on the aggregate contact, not the raw one.
    if (starred) contentResolver.update(ContactsContract.Contacts.CONTENT_URI,
        ContentValues().apply { put(ContactsContract.Contacts.STARRED, 1) }, "_id = ?", arrayOf(contactId.toString()))
    return contactId
}

/** Puts a call in the call log; [minutesAgo] before now. */
fun Application.addCall(number: String, type: Int, minutesAgo: Long = 1) {
    contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
        put(CallLog.Calls.NUMBER, number)
        put(CallLog.Calls.TYPE, type)
        // minutesAgo × 60 000 ms, so the default puts the call one minute back. Each call lasts 30
        // s.
        put(CallLog.Calls.DATE, System.currentTimeMillis() - minutesAgo * 60_000)
        put(CallLog.Calls.DURATION, 30)
    })
}

/** The texts shown under [view], in layout order. */
fun texts(view: View): List<String> = when {
    // isShown is false if the view or any ancestor is not visible.
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts of a list's rows, one string per bound row. */
fun RecyclerView.rowTexts(): List<String> {
    // An exact 1080 × 20000 size lets every row be laid out and bound at once, not just those a
    // screen's height would show.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    // Rows with no text, such as spacers, are dropped.
    return (0 until childCount).map { texts(getChildAt(it)).joinToString(" ") }.filter { it.isNotBlank() }
}

/** Registers a call-capable SIM account named [label]; its handle. */
fun Application.addSim(label: String): android.telecom.PhoneAccountHandle {
    // The handle's id is the label, and the account's number is tel:555000 followed by the label.
    val handle = android.telecom.PhoneAccountHandle(android.content.ComponentName(this, "sim"), label)
    getSystemService(android.telecom.TelecomManager::class.java).registerPhoneAccount(
        android.telecom.PhoneAccount.builder(handle, label).setAddress(android.net.Uri.parse("tel:555000$label"))
            .setCapabilities(android.telecom.PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build()
    )
    return handle
}
