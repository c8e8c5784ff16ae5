package app.ads

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The one setting for the servers the app calls (the public-IP service, the country lookup and the
 * ad server): a system property holding a base URL. Unset, every URL is used as given; set (e.g. to
 * a local test server), its scheme, host and port replace those of each URL.
 */
const val BASE_URL_PROPERTY = "app.ads.baseUrl"

fun serverUrl(url: String): String {
    // An unset or unparsable property leaves url as given.
    val base = System.getProperty(BASE_URL_PROPERTY)?.toHttpUrlOrNull() ?: return url
    // Only the scheme, host and port change; the path and query of url stay. url must be a valid
    // http or https URL, or toHttpUrl throws.
    return url.toHttpUrl().newBuilder().scheme(base.scheme).host(base.host).port(base.port).build().toString()
}
