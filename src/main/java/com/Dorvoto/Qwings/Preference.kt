/*
 * Reads and writes a country and a state string in the private "qwings_pref" preference file. It
 * opens the file through the application context, so any Context reaches the same file.
 */
package com.Dorvoto.Qwings

import android.content.Context
import android.content.SharedPreferences

class Preference {
    companion object {
        const val KEY_PREFERENCE = "qwings_pref"
        const val KEY_COUNTRY="country"
        const val KEY_STATE="state"

        private fun getConfig(c: Context): SharedPreferences {
            return c.applicationContext.getSharedPreferences(KEY_PREFERENCE,Context.MODE_PRIVATE)
        }

        fun getCountry(context: Context): String {
            // Returns "UNK" when no country was saved, and the elvis fallback keeps the result
            // non-null.
            return getConfig(context).getString(KEY_COUNTRY,"UNK")?:"UNK"
        }
        fun setCountry(context: Context, value: String){
            getConfig(context).edit().putString(KEY_COUNTRY,value).apply()
        }

        fun getState(context: Context): String {
            return getConfig(context).getString(KEY_STATE,"UNK")?:"UNK"
        }
        fun setState(context: Context, value: String){
            getConfig(context).edit().putString(KEY_STATE,value).apply()
        }

    }
}
