/*
 * Context extensions and plain functions for a dialer: starting activities, placing calls and
 * sending SMS, checking permissions and dialer roles, reading and changing the system
 * blocked-number list, looking up contacts, and drawing contact avatars. A call goes from
 * callFromAccountIndex through getCallAccounts, which numbers the telecom phone accounts from 1,
 * to placeCallWithAccount, which hands the chosen handle to TelecomManager.placeCall. The
 * blocked-list readers return nothing unless isDefaultDialer holds. The lookup maps they build are
 * keyed by several forms of each number, so callers such as isBlockedNumber can test a number with
 * one key. Several helpers use runBlocking and hold the calling thread until they finish.
 */
package com.MiviLix.utility

import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.BlockedNumberContract
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Data
import android.provider.MediaStore
import android.telecom.CallAudioState
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telephony.PhoneNumberUtils
import android.util.Size
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri

import app.dialer.model.BlockNumber
import app.dialer.model.SIMAccount
import app.dialer.res.DimenRes
import app.dialer.res.DrawableRes
import app.dialer.res.FontResources
import app.dialer.res.StringIds

import com.MiviLix.activity.BaseActivity
import com.MiviLix.database.CallLogRepository
import com.MiviLix.database.ContactDao
import com.MiviLix.database.PhoneDatabase
import com.MiviLix.extensions.*
import com.MiviLix.helper.ContactHelper
import com.MiviLix.helper.PhonePreferences
import androidx.room.support.DispatchCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

import java.time.LocalDate
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * The NEW_TASK flag lets a non-Activity context such as the application start the intent. It is
 * added to the caller's own Intent object. A missing handler shows a toast, and any other failure
 * goes to UiHelpers.showError, so nothing is thrown to the caller.
 */
internal fun Context.startActivitySafely(intent: Intent) {
    try {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        com.MiviLix.utility.UiHelpers.showToast(this, StringIds.no_app_found, Toast.LENGTH_SHORT)
    } catch (e: Exception) {
        com.MiviLix.utility.UiHelpers.showError(this, e)
    }
}

/**
 * accountIndex is a zero-based position in the id-sorted account list. With accounts whose ids are
 * 1 and 2, index 1 picks id 2. Index -1 or 2 gives null, and placeCallWithAccount then places no
 * call.
 */
internal fun Context.callFromAccountIndex(accountIndex: Int, number: String) {
    val accounts = getCallAccounts().sortedBy { it.id }
    val account = if (accountIndex >= 0 && accountIndex < accounts.size) {
        accounts[accountIndex]
    } else {
        null
    }
    placeCallWithAccount(number, account?.handle)
}

internal fun Context.placeCallWithAccount(number: String, handle: PhoneAccountHandle?) {
    // With no handle nothing happens: there is no fallback to the default account and no message.
    if (handle == null) return

    val uri: Uri = Uri.fromParts("tel", number, null)
    val callExtras = Bundle().apply {
        putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle)
        // The call starts audio-only with the speakerphone off.
        putBoolean(TelecomManager.EXTRA_START_CALL_WITH_VIDEO_STATE, false)
        putBoolean(TelecomManager.EXTRA_START_CALL_WITH_SPEAKERPHONE, false)
    }

    // Exceptions from placeCall are not caught here, so they reach the caller.
    getTelecomManager().placeCall(uri, callExtras)
}

/**
 * ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the recipient. It does not
 * send anything.
 */
internal fun Context.sendSms(recipient: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.fromParts("smsto", recipient, null)
    }

    startActivitySafely(intent)
}

// Opens a chat in the first installed WhatsApp variant, or tells the user none is installed
fun Context.openWhatsAppChat(number: String) {
    val pm = packageManager
    // The two packages are tried in this order, and the first one that is installed wins.
    for (whatsAppPackage in listOf("com.whatsapp", "com.whatsapp.w4b")) {
        try {
            // This call only checks that the package is installed. NameNotFoundException means it
            // is not, and the loop goes on to the next package.
            pm.getPackageInfo(whatsAppPackage, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            continue
        }
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://api.whatsapp.com/send?phone=$number&text=" + Uri.encode(""))
        }
        startActivitySafely(intent)
        // Returning after the first launch means the toast below appears only when neither package
        // is installed.
        return
    }
    Toast.makeText(this, getString(StringIds.whatsapp_not_installed), Toast.LENGTH_SHORT).show()
}

/**
 * Runs the query with no sort order and calls callback once per row, from first to last. `use`
 * closes the cursor even if the callback throws. A null cursor or an empty result means callback
 * is never called. Exceptions from the query or from the callback are caught, and they are shown
 * only when showErrors is true.
 */
fun Context.queryCursor(
    uri: Uri,
    projection: Array<String>?,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    showErrors: Boolean = false,
    callback: (cursor: Cursor) -> Unit
) {
    try {
        val cursor = contentResolver.query(uri, projection, selection, selectionArgs, null)
        cursor?.use {
            if (cursor.moveToFirst()) {
                do {
                    callback(cursor)
                } while (cursor.moveToNext())
            }
        }
    } catch (e: Exception) {
        if (showErrors) {
            com.MiviLix.utility.UiHelpers.showError(this, e)
        }
    }
}

/**
 * Uses the application context so the database is not tied to an activity. The !! throws if
 * getDatabase returns null.
 */
val Context.phoneDatabase: PhoneDatabase
    get() = PhoneDatabase.getDatabase(applicationContext)!!

/**
 * Each read of this property goes through phoneDatabase and calls getDatabase again.
 */
val Context.contactDao: ContactDao
    get() = phoneDatabase.contactDao()

val Context.phoneDao: CallLogRepository
    get() = phoneDatabase.callLogRepository()

/**
 * Maps a ContactsContract phone type to a display label. TYPE_CUSTOM returns the caller's label as
 * given, and every type not listed, such as TYPE_OTHER, gets the "other" string.
 */
fun Context.getPhoneLabel(type: Int, label: String = ""): String {
    val staticLabel = when (type) {
        ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM -> label
        ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> getString(StringIds.home)
        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> getString(StringIds.mobile)
        ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> getString(StringIds.work)
        ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK -> getString(StringIds.work_fax)
        ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME -> getString(StringIds.home_fax)
        ContactsContract.CommonDataKinds.Phone.TYPE_PAGER -> getString(StringIds.pager)
        ContactsContract.CommonDataKinds.Phone.TYPE_MAIN -> getString(StringIds.main_number)

        else -> getString(StringIds.other)
    }
    return staticLabel
}

/**
 * Returns "today" when the value falls on todayDate and "yesterday" when it falls one day before.
 * Anything else, including future days, is written as day, short month and year. Because the value
 * is an Int of epoch seconds, it can only express instants inside the Int range.
 */
fun formatCallDate(context: Context, todayDate: LocalDate, date: Int): String {
    // The Int is read as epoch seconds and turned into a date in the device zone, the zone of
    // todayDate.
    val actualDate = Instant.ofEpochSecond(date.toLong()).atZone(ZoneId.systemDefault()).toLocalDate()
    return when {
        todayDate.isEqual(actualDate) -> {
            context.getString(StringIds.today)
        }

        todayDate.minusDays(1L).isEqual(actualDate) -> {
            context.getString(StringIds.yesterday)
        }

        else -> {
            // ofPattern without a locale uses the default locale for the month name.
            val formatter = DateTimeFormatter.ofPattern("d MMM yyyy")
            actualDate.format(formatter)
        }
    }
}

/**
 * On R and later the bottom inset of the navigation bars is read with visibility ignored, so the
 * height is reported even while the bar is hidden. Earlier versions read the framework dimension
 * and give 0 when that resource does not exist.
 */
fun Context.getNavigationBarHeight(): Int = run {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.currentWindowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()).bottom
    } else {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }
}

/**
 * Builds a new PhonePreferences object on every call.
 */
fun Context.getPreferences(): PhonePreferences = PhonePreferences(context = this)

/**
 * The (label string, icon drawable) of an audio route.
 */
internal fun availableSystemTransitionIconAllCapsLabel(route: Int): Pair<Int, Int> = when (route) {
    CallAudioState.ROUTE_EARPIECE -> Pair(StringIds.phone, DrawableRes.ic_mobile)
    CallAudioState.ROUTE_SPEAKER -> Pair(StringIds.speaker, DrawableRes.ic_speaker)
    CallAudioState.ROUTE_BLUETOOTH -> Pair(StringIds.bluetooth, DrawableRes.ic_bluetooth)
    CallAudioState.ROUTE_WIRED_HEADSET -> Pair(StringIds.headset, DrawableRes.ic_headphone)
    // This route shares the earpiece label and icon, and unknown routes keep the phone icon.
    CallAudioState.ROUTE_WIRED_OR_EARPIECE -> Pair(StringIds.phone, DrawableRes.ic_mobile)
    else -> Pair(StringIds.unknown, DrawableRes.ic_mobile)
}

/**
 * The cast fails when no telecom service is returned.
 */
fun Context.getTelecomManager() = getSystemService(Context.TELECOM_SERVICE) as TelecomManager

/**
 * Caps the longer side at 500 pixels and keeps the aspect ratio. For 1000x500 the ratio is 2, so
 * the result is 500x250. For 400x800 the ratio is 0.5, so the result is 250x500. Bitmaps that
 * already fit keep their size.
 */
fun scaleBitmapDown(bitmap: Bitmap): Bitmap {
    var width = bitmap.width
    var height = bitmap.height

    if (width > 500 || height > 500) {
        val ratio = width.toFloat() / height.toFloat()
        if (width > height) {
            width = 500
            // Truncates toward zero. For 1000x333 the ratio is about 3.003, so the height becomes
            // 166.
            height = (500 / ratio).toInt()
        } else {
            height = 500
            width = (500 * ratio).toInt()
        }
    }
    return Bitmap.createScaledBitmap(bitmap, width, height, true)
}

/**
 * Produces a square output whose side is the source width, with the image masked to a circle of
 * radius width/2 centered in it.
 */
fun toCircleBitmap(bitmap: Bitmap): Bitmap {
    val output = createBitmap(
        bitmap.width, bitmap.width
    )
    val canvas = Canvas(output)

    val rectCallView = Rect(0, 0, bitmap.width, bitmap.height)

    val pixSubtitle = bitmap.width.toFloat() / 2

    val paintUnsafe = Paint()
    paintUnsafe.isAntiAlias = true

    val paintMode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    // Clears the output to fully transparent, so pixels outside the circle stay transparent.
    canvas.drawARGB(0, 0, 0, 0)
    canvas.drawCircle(pixSubtitle, pixSubtitle, pixSubtitle, paintUnsafe)
    // The mode is set only after the circle is drawn. With SRC_IN, the bitmap drawn next keeps its
    // pixels only where the circle is opaque.
    paintUnsafe.setXfermode(paintMode)
    canvas.drawBitmap(bitmap, rectCallView, rectCallView, paintUnsafe)
    return output
}

/**
 * Any failure, including a null or empty uriStr (require throws), returns null rather than
 * throwing.
 */
fun loadBitmapFromUri(context: Context, uriStr: String?): Bitmap? = try {
    require(uriStr != null && uriStr.isNotEmpty())

    val uri = uriStr.toUri()
    val contentResolver: ContentResolver = context.contentResolver

    // Android Q and later ask the resolver for a square thumbnail at the notification thumb size.
    // Older versions decode the full image through MediaStore before the circle crop.
    val bmp: Bitmap = if (VersionUtils.isAndroidQOrLater()) {
        val notificationThumb = context.resources.getDimension(DimenRes.notification_thumb_size).toInt()
        contentResolver.loadThumbnail(uri, Size(notificationThumb, notificationThumb), null)
    } else {
        @Suppress("DEPRECATION")
        MediaStore.Images.Media.getBitmap(contentResolver, uri)
    }

    toCircleBitmap(bmp)
} catch (_: Exception) {
    null
}

/**
 * Each Int id is turned into a permission name by VersionUtils.getPermissionName, and every one
 * must be granted. An empty array gives true.
 */
fun Context.hasPermissions(permIds: Array<Int>): Boolean =
    permIds.all {
        ContextCompat.checkSelfPermission(this, VersionUtils.getPermissionName(it)) == PackageManager.PERMISSION_GRANTED
    }

/**
 * The numeric ids are only meaningful through VersionUtils.getPermissionName.
 */
fun Context.hasCallPermissions(): Boolean = hasPermissions(arrayOf(207, 208))

fun Context.hasPhonePermissions(): Boolean = hasPermissions(arrayOf(205, 206))

/**
 * Below Q this returns true without any check. From Q on, the call-screening role must be both
 * available and held. The !! throws if no RoleManager is returned.
 */
fun Context.hasCallScreeningRole(): Boolean {
        if (!VersionUtils.isAndroidQOrLater()) return true
        val rm = getSystemService(RoleManager::class.java)!!
        return rm.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING) && rm.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
    }

/**
 * From Q on, the dialer role must be available and held. Before Q, the telecom default dialer
 * package must equal this app. In both cases both permission groups must also be granted.
 */
fun Context.hasAllDialerRequirements(): Boolean {
        if (VersionUtils.isAndroidQOrLater()) {
            val rm = getSystemService(RoleManager::class.java)!!
            return rm.isRoleAvailable(RoleManager.ROLE_DIALER) &&
                    rm.isRoleHeld(RoleManager.ROLE_DIALER) &&
                    hasPhonePermissions() &&
                    hasCallPermissions()
        }
        return getTelecomManager().defaultDialerPackage == packageName &&
                hasPhonePermissions() &&
                hasCallPermissions()
    }

/**
 * Same role or package check as hasAllDialerRequirements, without the permission checks.
 */
fun Context.isDefaultDialer(): Boolean = if (VersionUtils.isAndroidQOrLater()) {
        val rm = getSystemService(RoleManager::class.java)!!
        rm.isRoleAvailable(RoleManager.ROLE_DIALER) && rm.isRoleHeld(RoleManager.ROLE_DIALER)
    } else {
        getTelecomManager().defaultDialerPackage == packageName
    }

/**
 * Ids are 1-based, in the order callCapablePhoneAccounts returns. For an account labelled X whose
 * address is tel:%2B123, the number is decoded to +123 and the label becomes "X (+123)". An
 * exception stops the loop, and the accounts collected so far are returned.
 */
fun Context.getCallAccounts(): ArrayList<SIMAccount> {
    val availablePhoneAccounts = ArrayList<SIMAccount>()
    try {
        val telecomManager = getTelecomManager()
        val phoneAccounts = telecomManager.callCapablePhoneAccounts
        for ((index, account) in phoneAccounts.withIndex()) {

            val phoneAccount = telecomManager.getPhoneAccount(account)
            var label = phoneAccount.label.toString()
            val address = phoneAccount.address.toString()
            val scheme = "tel"
            // The label gets the number only for a tel: address that has something after the
            // scheme.
            val number: String = if (address.startsWith("$scheme:") && address.removePrefix("$scheme:").isNotEmpty()) {
                val number = Uri.decode(address.removePrefix("$scheme:"))
                label += " ($number)"
                // Removing the prefix again after decoding also strips a tel: that appears only
                // once the text is decoded.
                number.removePrefix("$scheme:")
            } else {
                // Addresses with another scheme are kept whole as their string form.
                address.removePrefix("$scheme:")
            }

            availablePhoneAccounts.add(SIMAccount(index + 1, phoneAccount.accountHandle, label, number))

        }

        // Ids are assigned in ascending order, so this sort keeps the list in the order it already
        // has.
        if (availablePhoneAccounts.size > 1) {
            availablePhoneAccounts.sortBy { it.id }
        }
    } catch (_: Exception) {

    }
    return availablePhoneAccounts
}

/**
 * Any exception, such as a missing permission, gives false.
 */
fun Context.hasMultipleCallAccounts(): Boolean {
    return try {
        getTelecomManager().callCapablePhoneAccounts.size > 1
    } catch (_: Exception) {
        false
    }
}

/**
 * Always stores the number as typed. The E.164 column is filled only when the number contains
 * nothing but digits, +, -, parentheses, spaces, * and #. For example, "(555) 123-45" normalizes
 * to "55512345". The Uri returned by insert is not checked, so only an exception makes the result
 * false, and that exception is also shown to the user.
 */
fun Context.blockNumber(number: String): Boolean {
    val contentValues = ContentValues().apply {
        put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number)
        if (number.matches(Regex("^[0-9+\\-\\)\\( *#]+$"))) {
            put(BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER, PhoneNumberUtils.normalizeNumber(number))
        }
    }

    return try {
        contentResolver.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, contentValues)
        true
    } catch (e: Exception) {
        com.MiviLix.utility.UiHelpers.showError(this, e)
        false
    }
}

/**
 * Runs in a new IO-dispatcher scope and is awaited, so the caller suspends until the lookup ends.
 * A null or empty number gives null. When several contacts match, each row overwrites name, so the
 * last row's display name is returned.
 */
suspend fun Context.getContactNameByNumber(number: String?): String? =
    CoroutineScope(Dispatchers.IO).async {
        if (number.isNullOrEmpty()) return@async null
        val lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        var name: String? = null
        queryCursor(lookupUri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)) { cursor ->
            name = cursor.getString(0)
        }
        name
    }.await()

/**
 * True only when the active network has a Wi-Fi, cellular or Ethernet transport. No active network
 * gives null capabilities and so false.
 */
fun BaseActivity.isNetworkAvailable(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

    return capabilities != null && (
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            )
}
/**
 * Every value in the returned map is the row id as an Int, which isBlockedNumber checks for.
 */
fun Context.loadContactMap(): HashMap<String, Any> {
    // runBlocking blocks the calling thread until the whole blocked list has been read. Only the
    // default dialer may read that list.
    if (!isDefaultDialer()) return HashMap()
    return runBlocking {
        val cursor: Cursor? = contentResolver.query(
            BlockedNumberContract.BlockedNumbers.CONTENT_URI,
            arrayOf(
                BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
                BlockedNumberContract.BlockedNumbers.COLUMN_ID
            ),
            null, null, null
        )
        val contactMap = HashMap<String, Any>()
        cursor?.use {
            if (it.moveToFirst()) {
                do {
                    // Rows without an original number are skipped. Inside do-while, continue jumps
                    // to the moveToNext condition, so the loop still advances.
                    val number = com.MiviLix.utility.CursorColumns.getString(it, BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER) ?: continue
                    val contactId = com.MiviLix.utility.CursorColumns.getInt(it, BlockedNumberContract.BlockedNumbers.COLUMN_ID)
                    // Each blocked number (value: its row id) is found by the number as stored, its
                    // normalized form and its last nine digits, the forms the callers look up.
                    contactMap[PhoneNumberUtils.stripSeparators(number).normalizePhoneNumber()] = contactId
                    contactMap[getLastNineDigits(number)] = contactId
                    // When two rows share one of these forms, the later row's id replaces the
                    // earlier one.
                    contactMap[number] = contactId
                } while (it.moveToNext())
            }
        }
        contactMap
    }
}

/**
 * Keys are phone numbers with separators stripped, and with normalizePhoneNumber applied as well
 * when isNormalise is true. Values are the contact's photoUri, which may be null. When contacts
 * share a number, the contact that comes later in loadAllContacts order wins.
 */
suspend fun Context.loadNumberToIconMap(isNormalise: Boolean = false): HashMap<String, Any?> {
    val allContacts = ContactHelper(this).loadAllContacts()
    val numberToIcon = HashMap<String, Any?>()
    allContacts.forEach { contact ->
        contact.phoneNumbers.forEach { phoneNumber ->
            val phoneString =
                PhoneNumberUtils.stripSeparators(phoneNumber.value).let {
                    if (isNormalise) it.normalizePhoneNumber() else it
                }
            numberToIcon[phoneString] = contact.photoUri
        }
    }
    return numberToIcon
}

/**
 * Draws a placeholder at size x size pixels: a colored circle with an initial, or the default
 * contact icon. Glide then loads path into imageView, shows the placeholder while loading and
 * after an error, circle-crops the result and cross-fades it in.
 */
fun Context.loadContactAvatar(path: String, imageView: AppCompatImageView, placeholderName: String, size: Int) {
    val name = placeholderName

    // Names for which isTextual is true get no letter. Otherwise the first character of the first
    // word is uppercased. For example, "anna lee" gives "A", while a name starting with a digit or
    // + gets the default icon.
    val firstLetter = if (name.isNotBlank() && !isTextual(name)) {
        val raw = name.trim().substringBefore(' ').trim()
        if (raw.isNotEmpty()) {
            val char = raw.uppercase(Locale.getDefault()).first()
            if (char.isDigit() || char == '+') null else char.toString()
        } else null
    } else null

    val bmp = createBitmap(size, size)
    val canvas = Canvas(bmp)

    val layout = TextView(this@loadContactAvatar)
    layout.layout(0, 0, size, size)

    val bgColors = listOf(
        "#D32F2E".toColorInt(),
        "#6442B3".toColorInt(),
        "#398E3D".toColorInt(),
        "#FFC700".toColorInt(),
        "#F67C01".toColorInt(),
        "#0098A6".toColorInt(),
        "#0288D1".toColorInt(),
        "#E64A19".toColorInt()
    )

    // The color depends only on the name's hashCode, so a given name always gets the same color.
    // For example, a hashCode of 13 gives index 13 % 8 = 5, the sixth color.
    val index = abs(name.hashCode()) % bgColors.size
    val bgColor = bgColors[index]

    val contactIconBackground = Paint().apply {
        color = bgColor
        isAntiAlias = true
    }

    canvas.drawCircle(size / 2f, size / 2f, size / 2f, contactIconBackground)

    if (firstLetter != null) {
        val textPaint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = size / 2f
            style = Paint.Style.FILL
            typeface = resources.getFont(FontResources.roboto_400)
        }

        val xPos = (canvas.width / 2f)
        // Sets the baseline so that the glyph's vertical center sits in the middle. ascent is
        // negative, so for a size of 100 with ascent -46 and descent 12, y = 50 - (-34)/2 = 67.
        val yPos = (canvas.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2)

        canvas.drawText(firstLetter, xPos, yPos, textPaint)
        layout.draw(canvas)
    } else {

        val contactIcon = getDrawable(DrawableRes.ic_default_contact_profile)
        contactIcon?.setBounds(0, 0, size, size)
        contactIcon?.draw(canvas)
    }

    val bitmapDrawable = BitmapDrawable(resources, bmp)
    val options = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .error(bitmapDrawable)
        .centerCrop()

    // Errors while building the request are only printed, and the image view keeps whatever it
    // showed before.
    try {
        Glide.with(this@loadContactAvatar)
            .`as`(Drawable::class.java)
            .load(path)
            .transition(
                DrawableTransitionOptions()
                    .crossFade(
                        DrawableCrossFadeFactory.Builder().build()
                    )
            ).placeholder(bitmapDrawable)
            .apply(
                options
            )
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Tries every number even after one fails, and returns false if any insert failed. Each failure is
 * also shown by blockNumber. An empty set gives true.
 */
fun Context.blockNumbers(phoneNumbers: LinkedHashSet<String>): Boolean {
    var blockingSuccess = true
    return runBlocking {
        phoneNumbers.forEach {
            if (!blockNumber(it)) {
                blockingSuccess = false
            }
        }
        blockingSuccess
    }
}

/**
 * Deletes rows whose original number equals each entry exactly, so a number stored in another
 * format is not matched. A number that removes no row makes the result false. An exception stops
 * the loop silently, leaves the remaining numbers blocked and returns the flag as it stood.
 */
fun Context.unblockNumbers(phoneNumbers: LinkedHashSet<String>): Boolean {
    var unblockingSuccess = true
    return runBlocking {
        try {
            phoneNumbers.forEach {
                val deleted = contentResolver.delete(
                    BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                    "${BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER} = ?",
                    arrayOf(it)
                )
                if (deleted == 0) {
                    unblockingSuccess = false
                }
            }
        } catch (_: Exception) {
        }
        unblockingSuccess
    }
}

/**
 * config is compared with the unspecified AppCompat mode and the two Configuration night flags.
 * Any other value leaves the night mode unchanged.
 */
fun Context.switchToNightMode(config: Int) {
    when (config) {
        AppCompatDelegate.MODE_NIGHT_UNSPECIFIED -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Configuration.UI_MODE_NIGHT_NO -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        Configuration.UI_MODE_NIGHT_YES -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }
}

fun ContextWrapper.isBlockedNumber(number: String, contactLookup: HashMap<String, Any>?): Boolean {
    return runBlocking {
        // A number is blocked when the lookup (loadContactMap: blocked number -> row id) holds it.
        // A missing key or a null map gives false.
        if (contactLookup != null && contactLookup.containsKey(number)) {
            val item = contactLookup[number]
            // Only Int values count, which matches what loadContactMap stores. The key must be in
            // exactly one of the forms that loadContactMap stored.
            if (item is Int) {
                return@runBlocking true
            }
        }
        return@runBlocking false
    }
}

/**
 * True only for the one-character strings "&" and "#".
 */
fun isAmpersandOrHash(str: String): Boolean {
    return str == "&" || str == "#"
}

/**
 * The numbers in the system's blocked list, each with the name of the contact that has the number
 * (matched on the last nine digits), in the provider's order. Empty unless the app is the default
 * dialer, the only app allowed to read the list.
 */
suspend fun getBlockedNumbers(context: Context): ArrayList<BlockNumber> {
    val blockedNumbers = ArrayList<BlockNumber>()
    if (!context.isDefaultDialer()) return blockedNumbers
    // Keys are the last nine digits of each normalized number, and values are display names. A
    // later contact that shares those digits replaces the earlier name.
    val contactNames = HashMap<Any?, Any?>()
    ContactHelper(context).loadAllContacts().forEach { contact ->
        contact.phoneNumbers.forEach { contactNames[getLastNineDigits(it.normalizedNumber)] = contact.displayName }
    }
    // Every row of the query is handed to rowReader, which holds the name map and the list that
    // this function returns.
    val rowReader = DispatchCallback(contactNames, -1, blockedNumbers)
    context.queryCursor(
        BlockedNumberContract.BlockedNumbers.CONTENT_URI,
        arrayOf(
            BlockedNumberContract.BlockedNumbers.COLUMN_ID,
            BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER,
            BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER
        )
    ) { rowReader(it) }
    return blockedNumbers
}

/**
 * Adds every blocked number to [blockedNumbers], keyed by its last nine digits (of the original
 * number for star codes, else of the E.164 form), and returns the map.
 */
fun BlockedNumbersLoader(context: Context, blockedNumbers: HashMap<String, String>): HashMap<String, String> {
    context.queryCursor(
        BlockedNumberContract.BlockedNumbers.CONTENT_URI,
        arrayOf(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER)
    ) { cursor ->
        val original = com.MiviLix.utility.CursorColumns.getString(cursor, BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER) ?: ""
        // When the E.164 form is missing, the original number is used in its place.
        val e164 = com.MiviLix.utility.CursorColumns.getString(cursor, BlockedNumberContract.BlockedNumbers.COLUMN_E164_NUMBER) ?: original
        // A later row with the same nine-digit key replaces the earlier entry. The value is always
        // the original number.
        blockedNumbers[getLastNineDigits(if (original.isStarCode()) original else e164)] = original
    }
    return blockedNumbers
}

/**
 * Unblocks the blocked-list row with this id; false when no row was removed or the delete failed.
 */
fun Context.runInBackground(blockedNumberId: String): Boolean = try {
    // The id is bound as a selection argument. Any exception from the provider gives false.
    contentResolver.delete(
        BlockedNumberContract.BlockedNumbers.CONTENT_URI,
        "${BlockedNumberContract.BlockedNumbers.COLUMN_ID} = ?",
        arrayOf(blockedNumberId)
    ) > 0
} catch (e: Exception) {
    false
}
