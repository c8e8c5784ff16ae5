package app.ads

import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class GeoCountryCallback(listener: (Pair<String, String>?) -> Any?) : okhttp3.Callback {
    val callback: (Pair<String, String>?) -> Any? = listener

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        // On a failed HTTP status, or on IOException, the listener gets null instead of a
        // Pair.
        if (response.isSuccessful) {
            val json = response.body!!.string()
            val pair = try {
                val jsonObject = JSONObject(json)
                // getString throws if "country" or "region" is missing, so the listener gets null
                // in that case.
                val country = jsonObject.getString("country")
                val region = jsonObject.getString("region")
                Pair(country, region)
            } catch (e: JSONException) {
                null
            }

            callback.invoke(pair)

        } else {
            callback.invoke(null)
        }
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        callback.invoke(null)
    }
}
