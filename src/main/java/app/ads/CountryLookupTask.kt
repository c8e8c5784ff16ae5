package app.ads

import android.content.Context
import com.MiviLix.utility.RefreshAction
import com.Dorvoto.Qwings.Preference
import okhttp3.Request

/**
 * Takes the public IP that IpLookupCallback hands over and asks the country lookup for it. The
 * country and region that GeoCountryCallback hands back are saved in qwings_pref, and then listener
 * (the Application's session step) runs again. A failed IP lookup (null) or country lookup saves
 * nothing, so the next start tries again. kind 0 is the only kind called.
 */
class CountryLookupTask(
    val holder: HttpClientHolder,
    val context: Context,
    val listener: RefreshAction,
    val kind: Int
) : (String?) -> Unit {
    override fun invoke(ip: String?) {
        // A failed IP lookup saves nothing, so the stored country stays and the next start tries
        // again.
        if (ip == null) return
        val request = Request.Builder()
            .url(serverUrl("https://ipinfo.io/$ip/json"))
            .build()
        // A null region from a failed country lookup also skips listener.
        holder.client.newCall(request).enqueue(GeoCountryCallback { region ->
            if (region != null) {
                // Both values are saved before listener runs, so the session step reads the new
                // country.
                Preference.setCountry(context, region.first)
                Preference.setState(context, region.second)
                listener.invoke()
            }
        })
    }
}
