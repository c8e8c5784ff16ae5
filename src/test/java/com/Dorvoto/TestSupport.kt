package com.Dorvoto

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import app.ads.BASE_URL_PROPERTY
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.util.concurrent.TimeUnit

/** Runs the main looper until [done] holds, while other threads answer; fails after 10 s. */
fun waitFor(done: () -> Boolean) {
    // Deadline of 10 000 ms from the first check.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // idle runs the main thread's queued work, and the sleep gives background threads time to
        // answer.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Points the app's servers at [server] (answering 200 when nothing is queued) and gives the device
 * the ANDROID_ID a real one always has (Robolectric's has none); to run before the Application
 * starts. The app gets a new event bus, as a new process would: the old one outlives each test,
 * and a post to the main thread still pending when a test ended (Robolectric drops the looper's
 * messages) would hold back every later one.
 */
fun prepareStart(server: MockWebServer) {
    (server.dispatcher as QueueDispatcher).setFailFast(MockResponse())
    server.start()
    System.setProperty(BASE_URL_PROPERTY, server.url("/").toString())
    // Clears a file that an earlier test published, so Remote Config starts without it.
    System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
    Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "a1b2c3d4")
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
}

/** The device on Wi-Fi (Robolectric's network has no transport), as the app's fetches need. */
fun onWifi(app: Context) {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
}

/** Publishes Remote Config parameters in a file that the replacement's setting names. */
fun publishRemoteConfig(vararg parameters: Pair<String, Any>) {
    val published = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
    published.writeText(JSONObject(mapOf(*parameters)).toString())
    System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, published.path)
}

/**
 * takeRequest removes a request from the server's queue. Requests taken while awaiting a different
 * one are kept here per server so a later awaitRequest can still find them.
 */
private val received = HashMap<MockWebServer, MutableList<Pair<String, String>>>()

/** The body of a request [server] received for a path ending in [path] whose body has all [fields]. */
fun MockWebServer.awaitRequest(path: String, vararg fields: String): String {
    val seen = received.getOrPut(this) { mutableListOf() }
    waitFor {
        // The 10 ms poll keeps waitFor turning the main looper between requests.
        takeRequest(10, TimeUnit.MILLISECONDS)?.let { seen += it.path!! to it.body.readUtf8() }
        seen.any { (p, body) -> p.endsWith(path) && fields.all { body.contains(it) } }
    }
    // Of several matching requests, the earliest received is returned.
    return seen.first { (p, body) -> p.endsWith(path) && fields.all { body.contains(it) } }.second
}
