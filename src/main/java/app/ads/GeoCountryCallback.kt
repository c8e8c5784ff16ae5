package app.ads

import callbacks.Callback1
import core.CountryRegion
import java.io.IOException
import org.json.JSONObject

class GeoCountryCallback(listener: androidx.room.support.i_2) : okhttp3.q_2 {
    val callback: Callback1 = listener

    override fun a(call: okhttp3.p_2, response: okhttp3.r1_2) {
        // On a failed HTTP status, or on IOException, the listener gets null instead of a
        // CountryRegion.
        if (response.E()) {
            val json = response.d()!!.l()
            val jsonObject = JSONObject(json)
            // getString throws if "country" or "region" is missing, so the listener is not called
            // at all in that case.
            val country = jsonObject.getString("country")
            val region = jsonObject.getString("region")

            callback.invoke(CountryRegion(country, region))

        } else {
            callback.invoke(null)
        }
    }

    override fun b(call: okhttp3.p_2, e: IOException) {
        callback.invoke(null)
    }
}
