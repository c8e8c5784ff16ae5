package app.ads

import java.io.IOException
import org.json.JSONObject

class GeoCountryCallback(listener: (Pair<String, String>?) -> Any?) : okhttp3.Callback {
    val callback: (Pair<String, String>?) -> Any? = listener

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        // On a failed HTTP status, or on IOException, the listener gets null instead of a
        // Pair.
        if (response.isSuccessful) {
            val json = response.body!!.string()
            val jsonObject = JSONObject(json)
            // getString throws if "country" or "region" is missing, so the listener is not called
            // at all in that case.
            val country = jsonObject.getString("country")
            val region = jsonObject.getString("region")

            callback.invoke(Pair(country, region))

        } else {
            callback.invoke(null)
        }
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        callback.invoke(null)
    }
}
