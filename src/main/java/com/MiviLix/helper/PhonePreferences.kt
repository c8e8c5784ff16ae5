/*
 * Reads and writes app settings in one private SharedPreferences file, one key per setting, with
 * each getter carrying its own default for the unset case. Setters use the androidx edit
 * extension, which applies asynchronously, so the next read sees the in-memory value at once while
 * the disk write follows later. Speed-dial slots are stored as a JSON string and filled out to ids
 * 1 to 9 on read. Deleted message ids are kept as a string set, and the companion holds one Int
 * that lives only in memory.
 */
package com.MiviLix.helper

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateFormat
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.dialer.model.SpeedDial
import app.dialer.res.DrawableRes
import java.util.ArrayList
import java.util.HashSet

class PhonePreferences(private val context: Context) {
    /**
     * Every instance opens the same file by name, so separate instances see each other's writes.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("PhonePreference", Context.MODE_PRIVATE)

    fun setOpenDialPadLaunch(openDialPadLaunch: Boolean) {
        prefs.edit { putBoolean("open_dial_pad_launch", openDialPadLaunch) }
    }

    fun isOpenDialPadLaunch(): Boolean {
        return prefs.getBoolean("open_dial_pad_launch", false)
    }

    fun setDefaultPage(defaultPage: Int) {
        prefs.edit { putInt("default_page", defaultPage) }
    }

    fun getDefaultPage(): Int {
        // Returns 4 when no page has been stored.
        return prefs.getInt("default_page", 4)
    }

    fun setLastUsedViewPagerPage(lastUsedViewPagerPage: Int) {
        prefs.edit { putInt("lastUsedViewPagerPage", lastUsedViewPagerPage) }
    }

    fun getLastUsedViewPagerPage(): Int {
        // Returns page 1 when unset.
        return prefs.getInt("lastUsedViewPagerPage", 1)
    }

    fun isStartNameWithSurname(): Boolean {
        return prefs.getBoolean("start_name_with_surname", false)
    }

    /**
     * One-way flag: nothing in this class writes false back.
     */
    fun setWasLocalAccountInitialized() {
        prefs.edit { putBoolean("was_local_account_initialized", true) }
    }

    fun isLocalAccountInitialized(): Boolean {
        return prefs.getBoolean("was_local_account_initialized", false)
    }

    fun setGroupSubCall(isGroupSubCall: Boolean) {
        prefs.edit { putBoolean("group_sub_call", isGroupSubCall) }
    }

    fun isGroupSubCall(): Boolean {
        // Unlike the flags above, this and the next few flags default to true when unset.
        return prefs.getBoolean("group_sub_call", true)
    }

    fun setCallScreenDialog(callScreenDialog: Boolean) {
        prefs.edit { putBoolean("call_screen_dialog", callScreenDialog) }
    }

    fun isCallScreenDialog(): Boolean {
        return prefs.getBoolean("call_screen_dialog", true)
    }

    fun setCallHelperBg(isCallHelperBg: Boolean) {
        prefs.edit { putBoolean("isCallHelperBG", isCallHelperBg) }
    }

    fun isCallHelperBg(): Boolean {
        return prefs.getBoolean("isCallHelperBG", true)
    }

    fun setCallHelperButton(isCallHelperButton: Boolean) {
        prefs.edit { putBoolean("isCallHelperButton", isCallHelperButton) }
    }

    fun isCallHelperButton(): Boolean {
        return prefs.getBoolean("isCallHelperButton", true)
    }

    fun setSelectedBgId(selectedBgId: Int) {
        prefs.edit { putInt("selected_bg_id_int", selectedBgId) }
    }

    fun getSelectedBgId(): Int {

        return try {
            // Try the current key type (Int)
            prefs.getInt("selected_bg_id_int", DrawableRes.call_bg_1)
        } catch (e: ClassCastException) {
            // If the stored value is a String, convert to Int
            val storedString = prefs.getString("selected_bg_id_int", null)
            // For example, a stored "12" yields 12, while "abc" or a missing string yields
            // call_bg_1.
            storedString?.toIntOrNull() ?: DrawableRes.call_bg_1
        }
    }

    fun setSelectedBtnId(selectedBtnId: Int) {
        prefs.edit { putInt("selected_btn_id_int", selectedBtnId) }
    }

    fun getSelectedBtnId(): Int {
        return prefs.getInt("selected_btn_id_int", 0)
    }

    fun setCallEndCount(callEndCount: Int) {
        // Stores whatever count it is given; incrementing is left to the caller.
        prefs.edit { putInt("callEndCount", callEndCount) }
    }

    fun getCallEndCount(): Int {
        return prefs.getInt("callEndCount", 0)
    }

    fun setOpenCount(openCount: Int) {
        prefs.edit { putInt("open_count", openCount) }
    }

    fun getOpenCount(): Int {
        return prefs.getInt("open_count", 0)
    }

    fun markFirstInteraction() {
        prefs.edit { putBoolean("FirstInteraction", true) }
    }

    fun isFirstInteraction(): Boolean {
        return prefs.getBoolean("FirstInteraction", false)
    }

    /**
     * Whether the app asks to be the caller-ID (call screening) app; switched off when the user
     * refuses the role.
     */
    fun setCallerIdEnabled(callerIdEnabled: Boolean) {
        prefs.edit { putBoolean("caller_id_enabled", callerIdEnabled) }
    }

    fun isCallerIdEnabled(): Boolean {
        // Defaults to true until explicitly set.
        return prefs.getBoolean("caller_id_enabled", true)
    }

    fun setDialpadVibration(dialpadVibration: Boolean) {
        prefs.edit { putBoolean("dialpad_vibration", dialpadVibration) }
    }

    fun isDialpadVibration(): Boolean {
        return prefs.getBoolean("dialpad_vibration", true)
    }

    fun setDialpadBeeps(dialpadBeeps: Boolean) {
        prefs.edit { putBoolean("dialpad_beeps", dialpadBeeps) }
    }

    fun isDialpadBeeps(): Boolean {
        return prefs.getBoolean("dialpad_beeps", true)
    }

    fun setScreenMode(screenMode: Int) {
        prefs.edit { putInt("Screen_Mode", screenMode) }
    }

    fun getScreenMode(): Int {
        // Returns -100 when nothing has been stored.
        return prefs.getInt("Screen_Mode", -100)
    }

    fun setBlockUnknownNumber(blockUnknowNumber: Boolean) {
        prefs.edit { putBoolean("block_unknown_number", blockUnknowNumber) }
    }

    fun isBlockUnknownNumber(): Boolean {
        return prefs.getBoolean("block_unknown_number", false)
    }

    fun setSpeedDial(speedDial: String) {
        prefs.edit { putString("speed_dial", speedDial) }
    }

    fun getSpeedDialValues(): ArrayList<SpeedDial> {
        val type = object : TypeToken<ArrayList<SpeedDial>>() {}.type
        // An empty stored string makes Gson return null, which becomes a new empty list; the !!
        // cannot fail because the default is non-null.
        val speedDialValues = Gson().fromJson<ArrayList<SpeedDial>>(prefs.getString("speed_dial", "")!!, type) ?: ArrayList(1)
        // Pads missing slots: stored ids 2 and 5 gain blank entries for 1, 3, 4, 6, 7, 8 and 9,
        // giving nine entries; ids outside 1 to 9 are kept.
        for (i in 1..9) {
            val speedDial = SpeedDial(i, "", "", false, false)
            if (speedDialValues.firstOrNull { it.id == i } == null) speedDialValues.add(speedDial)
        }

        // After the padding loop the list holds at least nine entries, so the sort always runs.
        if (speedDialValues.size > 1) {
            speedDialValues.sortWith(com.MiviLix.utility.ItemComparator(7))
        }

        // Applied after sorting so the flags land on the first and last entries of the final
        // order.
        speedDialValues.firstOrNull()?.markFirstInList()
        speedDialValues.lastOrNull()?.markLastInList()
        return speedDialValues
    }

    fun isAlwaysShowFullscreen(): Boolean {
        return prefs.getBoolean("always_show_fullscreen", true)
    }

    fun setAlwaysShowFullscreen(alwaysShowFullscreen: Boolean) {
        prefs.edit { putBoolean("always_show_fullscreen", alwaysShowFullscreen) }
    }

    fun isUse24HourTimeFormat(): Boolean {
        // With no stored value, this follows the device's 24-hour setting.
        return prefs.getBoolean("use_24_hour_time_format", DateFormat.is24HourFormat(context))
    }
    fun setInstallDate(installDate: String?) {
        // Passing null removes the key, after which the getter returns null again.
        prefs.edit { putString("install_date", installDate) }
    }

    fun getInstallDate(): String? {
        return prefs.getString("install_date", null)
    }
    fun setLastOpenedDate(lastOpenedDate: String?) {
        prefs.edit { putString("last_opened_date", lastOpenedDate) }
    }

    fun getLastOpenedDate(): String? {
        return prefs.getString("last_opened_date", null)
    }

    fun setLastFlxUpdateShow() {
        // Always stores 7 whatever the current value; the getter returns 0 until this has run.
        prefs.edit { putInt("last_flx_update_show", 7) }
    }

    fun getLastFlxUpdateShow(): Int {
        return prefs.getInt("last_flx_update_show", 0)
    }

    fun markLogged30Days() {
        // These markers only ever write true.
        prefs.edit { putBoolean("logged_30_days", true) }
    }

    fun isLogged30Days(): Boolean {
        return prefs.getBoolean("logged_30_days", false)
    }

    fun markLogged3Days() {
        prefs.edit { putBoolean("logged_3_days", true) }
    }

    fun isLogged3Days(): Boolean {
        return prefs.getBoolean("logged_3_days", false)
    }

    fun markLogged7Days() {
        prefs.edit { putBoolean("logged_7_days", true) }
    }

    fun isLogged7Days(): Boolean {
        return prefs.getBoolean("logged_7_days", false)
    }

    fun setTodayDate(date: String) {
        prefs.edit { putString("todayDate", date) }
    }

    fun getTodayDate(): String {
        // The default is empty, so the !! holds whenever the key is unset.
        return prefs.getString("todayDate", "")!!
    }

    fun setLanguage(language: String?) {
        prefs.edit { putString("language", language) }
    }

    fun getLanguage(): String? {
        // Returns an empty string, not null, when the key is unset.
        return prefs.getString("language", "")
    }

    fun setAdsData(adsData: String?) {
        prefs.edit { putString("ads_data", adsData) }
    }

    fun getAdsData(): String? {
        return prefs.getString("ads_data", "")
    }


    fun getDeletedMessageIds(): Set<Int> {
        val storedIds = prefs.getStringSet("deleted_message_ids", emptySet())
        // Each stored string is parsed with toInt, so a non-numeric entry throws
        // NumberFormatException.
        return storedIds?.map { it.toInt() }?.toSet() ?: emptySet()
    }

    fun addDeletedMessageId(messageId: Int) {
        // Copies into a fresh mutable set because the set from getStringSet must not be modified;
        // adding an id already present leaves the stored set unchanged.
        val currentIds = getDeletedMessageIds().toMutableSet()
        currentIds.add(messageId)
        val smsType = prefs.edit()
        smsType.putStringSet(
            "deleted_message_ids",
            currentIds.map { it.toString() }.toSet()
        )
        // apply writes to disk asynchronously and reports no failure.
        smsType.apply()
    }

    fun getIgnoredContactSources(): HashSet<String> {
        // Returns a set holding "." when the key is unset.
        return prefs.getStringSet("ignored_contact_sources_2", hashSetOf(".")) as HashSet<String>
    }

    companion object {
        /**
         * Shared by all instances for the life of the process; it is -1 until set and never saved
         * to the preferences file.
         */
        private var callEndInterFreq = -1

        fun getCallEndInterFreq(): Int {
            return callEndInterFreq
        }


        fun setCallEndInterFreq(callEndInterFreq: Int) {
            Companion.callEndInterFreq = callEndInterFreq
        }

    }
}
