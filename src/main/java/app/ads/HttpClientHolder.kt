package app.ads

import okhttp3.OkHttpClient

/**
 * The one OkHttp client of the ad reports and the country lookup.
 */
class HttpClientHolder private constructor() {
    val client = OkHttpClient()

    companion object {
        // Built on the first getInstance call; every caller after that shares the same client.
        private val holder by lazy { HttpClientHolder() }

        fun getInstance(): HttpClientHolder = holder
    }
}
