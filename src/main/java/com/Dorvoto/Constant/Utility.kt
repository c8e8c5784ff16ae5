/*
 * Shared helpers for the ad modules. Each ad type's log calls go through one `log` function under
 * its own tag. Separate parsers pull each ad type's block out of one JSON config string, returning
 * null on any parse failure. The rest are device and install checks, and a test that decides from
 * the parsed ad units whether an ad network's SDK needs starting.
 */
package com.Dorvoto.Constant

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.annotation.RequiresPermission
import com.Dorvoto.AppOpen.AppOpen
import com.Dorvoto.Banner.Banner
import com.Dorvoto.Config
import com.Dorvoto.Interstitial.Interstitial
import com.Dorvoto.Native.Native
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

const val ACTION_BANNER_LOADED = "banner_ads_loaded"
const val ACTION_LOG_CRASH = "com.dorvoto.ACTION_LOG_CRASH"
const val ACTION_LOG_NATIVE_ASSETS = "com.dorvoto.ACTION_LOG_NATIVE_ASSETS"

internal fun logInterstitial(text: String) {
    log(tag = "dorvoto_interstitial", text = text)
}

internal fun logBanner(text: String) {
    log(tag = "dorvoto_banner", text = text)
}

internal fun logNative(text: String) {
    log(tag = "dorvoto_native", text = text)
}

internal fun logAppOpen(text: String) {
    log(tag = "dorvoto_appOpen", text = text)
}

/**
 * The response code goes before the text with a double dash, so code 3 and "No fill" log as "3--No
 * fill"; the other three overloads below use the same format.
 */
internal fun logInterstitial(responseCode: Int, text: String) {
    log(tag = "dorvoto_interstitial", text = "$responseCode--$text")
}

internal fun logBanner(responseCode: Int, text: String) {
    log(tag = "dorvoto_banner", text = "$responseCode--$text")
}

internal fun logNative(responseCode: Int, text: String) {
    log(tag = "dorvoto_native", text = "$responseCode--$text")
}

internal fun logAppOpen(responseCode: Int, text: String) {
    log(tag = "dorvoto_appOpen", text = "$responseCode--$text")
}


/**
 * Every message, whatever its kind, is written at error priority.
 */
internal fun log(tag: String, text: String) {
    Log.e(tag, text)
}

internal fun logGeneral(text: String) {
    log("dorvoto", text)
}

internal fun logGeneral(text: Any) {
    try {
        log("dorvoto", text.toString())
    } catch (e: Exception) {
        log("dorvoto", "$text-----log error-----$e")
    }
}

/**
 * The result comes from the display density and is truncated, not rounded: 16dp at density 2.0
 * gives 32px, and 15dp at density 1.5 gives 22.5, stored as 22.
 */
internal fun dpToPx(dp: Int, context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

/**
 * The simple class name serves as the placement label, so two activities with the same name in
 * different packages share a label.
 */
internal fun getPlacement(activity: Activity?): String {
    return if (activity == null) {
        "Unknown Activity"
    } else {
        activity.javaClass.simpleName
    }
}

/**
 * If the root is not a JSON object, or "appopen" is not an object, an exception is thrown and the
 * result is null. If the "appopen" key is missing, getAsJsonObject returns null and Gson turns
 * that into null as well. getNative, getBanner and getInterstitial work the same way with their
 * own keys.
 */
internal fun getAppOpen(str: String): AppOpen? {
    return try {
        val gson = Gson()
        val rootElement: JsonElement = JsonParser.parseString(str)
        val rootObject: JsonObject = rootElement.getAsJsonObject()
        gson.fromJson(rootObject.getAsJsonObject("appopen"), AppOpen::class.java)
    } catch (e: Exception) {
        null
    }
}

internal fun getNative(str: String): Native? {
    return try {
        val gson = Gson()
        val rootElement: JsonElement = JsonParser.parseString(str)
        val rootObject: JsonObject = rootElement.getAsJsonObject()
        gson.fromJson(rootObject.getAsJsonObject("native"), Native::class.java)
    } catch (e: Exception) {
        null
    }
}

internal fun getBanner(str: String): Banner? {
    return try {
        val gson = Gson()
        val rootElement: JsonElement = JsonParser.parseString(str)
        val rootObject: JsonObject = rootElement.getAsJsonObject()
        gson.fromJson(rootObject.getAsJsonObject("banner"), Banner::class.java)
    } catch (e: Exception) {
        null
    }
}

internal fun getInterstitial(str: String): Interstitial? {
    return try {
        val gson = Gson()
        val rootElement: JsonElement = JsonParser.parseString(str)
        val rootObject: JsonObject = rootElement.getAsJsonObject()
        gson.fromJson(rootObject.getAsJsonObject("interstitial"), Interstitial::class.java)
    } catch (e: Exception) {
        null
    }
}

/**
 * Unlike the per-type parsers, this maps the whole string onto Config rather than one nested key.
 */
internal fun getConfig(str: String): Config? {
    return try {
        val gson = Gson()
        gson.fromJson(str, Config::class.java)
    } catch (e: Exception) {
        null
    }
}

/**
 * A plain substring test on the activity's toString text, case-sensitive since ignoreCase is
 * false. A package that is a prefix of another package also matches it.
 */
internal fun isAppPackage(yourAppPackage: String, showAdActivity: Activity): Boolean {
    val adActivityString = showAdActivity.toString()
    return adActivityString.contains(yourAppPackage, false)
}

internal fun isDebugMode(context: Context): Boolean {
    val applicationInfo = context.applicationInfo
    // FLAG_DEBUGGABLE is one bit in the flags mask, so any other flags that are set do not affect
    // the result.
    return (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

/**
 * The configuration is copied before it is changed, so the caller's resources are not altered.
 * Font scale is forced to 1 and density to the stable device density, so views built from this
 * context ignore the user's font size and display size settings. The result is then wrapped in the
 * Material Light theme.
 */
internal fun Context.getFixedDensityContext(): Context {
    val configuration = Configuration(resources.configuration)
    configuration.fontScale = 1f
    configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
    val newContext = createConfigurationContext(configuration)
    return ContextThemeWrapper(newContext, android.R.style.Theme_Material_Light)
}

internal fun generateUniqueAdId(): String {
    // Removing the four dashes from a random UUID leaves 32 hex characters.
    return UUID.randomUUID().toString().replace("-", "")
}

internal fun isConnected(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    // Only Wi-Fi, cellular and Ethernet transports count. A network with only some other
    // transport, such as Bluetooth, reports false. The check does not test whether the network
    // actually reaches the internet.
    return when {
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

fun generateTestDeviceId(androidId: String): String? {
    try {
        val messageDigest = MessageDigest.getInstance("MD5")
        messageDigest.update(androidId.toByteArray())
        val digest = messageDigest.digest()
        val hexString = StringBuilder()
        for (b in digest) {
            // Masking with 0xFF turns the signed byte into 0..255, so byte -1 becomes "ff". A
            // single digit is padded, so 10 becomes "0a". The MD5 digest therefore always gives 32
            // hex characters before uppercasing.
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length == 1) hexString.append("0")
            hexString.append(hex)
        }
        return hexString.toString().uppercase(Locale.getDefault())
    } catch (e: Exception) {
        return null
    }
}

fun isValidPackage(context: Context, currentActivity: Activity): Boolean {
    val packageName = context.applicationContext.packageName
    return currentActivity.toString().contains(packageName, false)
}

fun isAppFromPlayStore(context: Context): Boolean {
    val packageManager = context.packageManager
    val packageName = context.packageName
    // On API 30 and above the installer comes from getInstallSourceInfo; older versions use
    // getInstallerPackageName. A null installer, such as for a sideloaded install, never equals
    // the expected name, so the result is false.
    val installerPackageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        packageManager.getInstallSourceInfo(packageName).installingPackageName
    } else {
        context.packageManager.getInstallerPackageName(packageName)
    }
    return "com.android.vending" == installerPackageName
}

fun shouldInitializeSDK(
    interstitial: Interstitial?,
    banner: Banner?,
    native: Native?,
    appOpen: AppOpen?,
    type: AdNetwork
): Boolean {
    // Ad types are checked in the order interstitial, native, banner, app open, returning at the
    // first unit whose adNetwork equals type.value. Null groups or null unit lists are skipped.
    // The result is false only when no unit in any group matches.
    interstitial?.adunits?.let {
        for (adunit in it) {
            if (adunit.adNetwork == type.value) return true
        }
    }
    native?.adunits?.let {
        for (adunit in it) {
            if (adunit.adNetwork == type.value) return true
        }
    }
    banner?.adunits?.let {
        for (adunit in it) {
            if (adunit.adNetwork == type.value) return true
        }
    }
    appOpen?.adunits?.let {
        for (adunit in it) {
            if (adunit.adNetwork == type.value) return true
        }
    }
    return false
}

// Looks up the advertising id off the main thread and delivers it (or null on I/O failure) on the main thread.
@RequiresPermission("com.google.android.gms.permission.AD_ID")
internal fun getAdvertisingId(context: Context, callback: (String?) -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val advertisingId = adInfo.id
            withContext(Dispatchers.Main) {
                callback(advertisingId)
            }
        } catch (_: IOException) {
            withContext(Dispatchers.Main) {
                callback(null)
            }
        } 
    }
}
