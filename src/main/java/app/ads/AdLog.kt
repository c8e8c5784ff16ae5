/*
 * Writes ad tracking messages at error level to the Android log under one tag.
 */
package app.ads

import android.util.Log

class AdLog {
    companion object {
        fun log(content:String) {
            try {
                Log.e("adtracker", "$content")
            }catch (e:Exception) {
                Log.e("adtracker", "${content}-----log error-----${e}")
            }
        }
    }
}
