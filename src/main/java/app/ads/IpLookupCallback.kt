package app.ads

import callbacks.Callback1
import java.io.IOException
import org.json.JSONObject

class IpLookupCallback(listener: DismissListener) : okhttp3.q_2 {
    val callback: Callback1 = listener

    override fun a(call: okhttp3.p_2, response: okhttp3.r1_2) {
        // The listener receives the "ip" string, or null on HTTP failure or a network error.
        if (response.E()) {
            val json = response.d()!!.l()
            val jsonObject = JSONObject(json)
            val ip = jsonObject.getString("ip")
            callback.invoke(ip)
        } else {
            callback.invoke(null)
        }
    }

    override fun b(call: okhttp3.p_2, e: IOException) {
        callback.invoke(null)
    }
}
