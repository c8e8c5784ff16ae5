package app.ads

import java.io.IOException
import org.json.JSONObject

class IpLookupCallback(listener: CountryLookupTask) : okhttp3.Callback {
    val callback: (String?) -> Unit = listener

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        // The listener receives the "ip" string, or null on HTTP failure or a network error.
        if (response.isSuccessful) {
            val json = response.body!!.string()
            val jsonObject = JSONObject(json)
            val ip = jsonObject.getString("ip")
            callback.invoke(ip)
        } else {
            callback.invoke(null)
        }
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        callback.invoke(null)
    }
}
