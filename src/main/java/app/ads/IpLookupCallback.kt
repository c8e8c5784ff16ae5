package app.ads

import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class IpLookupCallback(listener: CountryLookupTask) : okhttp3.Callback {
    val callback: (String?) -> Unit = listener

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        // The listener receives the "ip" string, or null on HTTP failure, a network error or a
        // reply without it.
        if (response.isSuccessful) {
            val json = response.body!!.string()
            val ip = try {
                val jsonObject = JSONObject(json)
                jsonObject.getString("ip")
            } catch (e: JSONException) {
                null
            }
            callback.invoke(ip)
        } else {
            callback.invoke(null)
        }
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        callback.invoke(null)
    }
}
