package com.MiviLix.activity

import android.content.ComponentName
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.view.View
import android.view.ViewGroup
import com.Dorvoto.waitFor
import com.MiviLix.startApp
import com.MiviLix.stopApp
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

val app: Context get() = RuntimeEnvironment.getApplication()

/** Stores a contact the way the contacts app does; returns its contact id. */
fun addContact(first: String, last: String, vararg numbers: String): Int {
    // Operation 0 inserts the raw contact; the back reference to 0 ties every data row to it.
    val ops = arrayListOf(
        ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).withValue(RawContacts.ACCOUNT_NAME, null).build(),
        ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
            .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
            .withValue(StructuredName.GIVEN_NAME, first).withValue(StructuredName.FAMILY_NAME, last).build(),
    )
    numbers.forEach {
        ops += ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
            .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, it)
            .withValue(Phone.TYPE, Phone.TYPE_MOBILE).build()
    }
    // Result 0 is the raw contact insert; its Uri ends in the raw contact id.
    val rawId = ContentUris.parseId(app.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)[0].uri!!)
    // The contact id differs from the raw id, so it is read back; single() fails unless one row
    // matches.
    return rows(RawContacts.CONTENT_URI, "_id = ?", arrayOf("$rawId"), RawContacts.CONTACT_ID).single()[0]!!.toInt()
}

/** A call-log row: [secondsAgo] before now, [duration] seconds long. */
fun addCall(number: String, type: Int, secondsAgo: Long, duration: Int) {
    app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
        put(CallLog.Calls.NUMBER, number)
        put(CallLog.Calls.TYPE, type)
        // DATE is in milliseconds: 60 seconds ago is now minus 60000.
        put(CallLog.Calls.DATE, System.currentTimeMillis() - secondsAgo * 1000)
        put(CallLog.Calls.DURATION, duration)
    })
}

/** The asked columns of every row of [uri] matching [where], as strings. */
fun rows(uri: Uri, where: String?, args: Array<String>?, vararg columns: String): List<List<String?>> =
    app.contentResolver.query(uri, columns, where, args, null)!!.use { c: Cursor ->
        generateSequence { if (c.moveToNext()) columns.indices.map { c.getString(it) } else null }.toList()
    }

/** The phone rows of a contact: number, is_primary, type, label. */
fun phones(contactId: Int) = rows(Data.CONTENT_URI, "contact_id = ? AND mimetype = ?", arrayOf("$contactId", Phone.CONTENT_ITEM_TYPE),
    Phone.NUMBER, Phone.IS_PRIMARY, Phone.TYPE, Phone.LABEL)

/**
 * A snapshot of the current children; later adds or removes do not show in it.
 */
val ViewGroup.children: List<View> get() = (0 until childCount).map { getChildAt(it) }

/** [count] call-capable SIMs; with more than one a call asks which one to use. */
fun sims(count: Int): List<PhoneAccountHandle> = (1..count).map {
    // Ids run "1", "2", …, with addresses tel:101, tel:102, ….
    val handle = PhoneAccountHandle(ComponentName(app, "sim"), "$it")
    val builder = PhoneAccount.builder(handle, "SIM $it").setAddress(Uri.parse("tel:10$it"))
        .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER)
    // An enabled account, as the user's SIMs are (the setter is hidden).
    PhoneAccount.Builder::class.java.getMethod("setIsEnabled", Boolean::class.java).invoke(builder, true)
    app.getSystemService(TelecomManager::class.java).registerPhoneAccount(builder.build())
    handle
}

/** Clicks row [index] of the latest dialog's list [listId]. */
fun clickDialogRow(listId: Int, index: Int) {
    ShadowDialog.getLatestDialog().findViewById<ViewGroup>(listId).getChildAt(index).performClick()
}

/** The test server for the app's start, with the Application started lazily after it. */
abstract class ContactScreenTest {
    /**
     * Each test gets its own server, which is stopped after it.
     */
    private val server = MockWebServer()

    @Before
    fun startDevice() {
        startApp(server)
    }

    @After
    fun stopServer() = stopApp(server)
}

/** The detail screen as the contact lists open it, once the contact is shown. */
fun openDetail(contactId: Int): ContactDetailActivity {
    val intent = Intent(app, ContactDetailActivity::class.java).putExtra("contact_id", contactId)
    val detail = Robolectric.buildActivity(ContactDetailActivity::class.java, intent).setup().get()
    // Numbers and name fill in asynchronously; both must show before the test uses the screen.
    waitFor { detail.binding.contactNumbersHolder.childCount > 0 && detail.binding.tvContactName.text.isNotEmpty() }
    return detail
}
