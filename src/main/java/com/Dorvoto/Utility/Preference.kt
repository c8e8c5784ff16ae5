/*
 * Keeps a session count, a show count and two Long timestamps under separate keys in the private
 * "dorvoto_pref" preference file. Each getter returns 0 when its key is absent. Each setter writes
 * through apply(), which updates the in-memory copy at once and saves to disk in the background.
 * The getter and setter pairs share no logic, so callers decide when counts increase or reset.
 */
package com.Dorvoto.Utility

import android.content.Context
import android.content.SharedPreferences

class Preference {
    companion object {
        const val KEY_PREFERENCE = "dorvoto_pref"
        const val KEY_SESSION_COUNT= "session_count"
        const val KEY_INTER_SHOW_COUNT= "inter_show_count"
        const val KEY_LAST_INTER_RESET= "last_inter_reset"
        const val KEY_LAST_INTER_SHOWN= "last_inter_shown"

        /**
         * Going through applicationContext means an Activity or a Service caller opens the same
         * file.
         */
        private fun getConfig(c: Context): SharedPreferences {
            return c.applicationContext.getSharedPreferences(KEY_PREFERENCE,Context.MODE_PRIVATE)
        }

        fun getSession_count(context: Context): Int {
            return getConfig(context).getInt(KEY_SESSION_COUNT,0)
        }
        fun setSession_count(context: Context, value:Int){
            getConfig(context).edit().putInt(KEY_SESSION_COUNT,value).apply()
        }

        fun getInter_show_count(context: Context): Int {
            return getConfig(context).getInt(KEY_INTER_SHOW_COUNT,0)
        }
        fun setInter_show_count(context: Context, value:Int){
            getConfig(context).edit().putInt(KEY_INTER_SHOW_COUNT,value).apply()
        }
        /**
         * Stores whatever Long value the caller passes, and 0 means it was never set.
         */
        fun getLast_inter_reset_time(context: Context): Long{
            return getConfig(context).getLong(KEY_LAST_INTER_RESET,0)
        }
        fun setLast_inter_reset_time(context: Context, value:Long){
            getConfig(context).edit().putLong(KEY_LAST_INTER_RESET,value).apply()
        }
        fun getLast_inter_show_time(context: Context): Long{
            return getConfig(context).getLong(KEY_LAST_INTER_SHOWN,0)
        }
        fun setLast_inter_show_time(context: Context, value:Long){
            getConfig(context).edit().putLong(KEY_LAST_INTER_SHOWN,value).apply()
        }
    }
}
