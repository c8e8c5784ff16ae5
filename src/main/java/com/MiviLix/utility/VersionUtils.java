/*
 * Gathers constants shared across the app: permission and notification request codes, intent extra
 * and action names, preference keys, list view types, call and notification states and call log
 * types. getPermissionName maps a permission request code to its manifest permission string, three
 * checks compare Build.VERSION.SDK_INT with fixed version codes, and postRefreshEvent posts a
 * ContactActionEvent on the default EventBus. The members are static and independent of each
 * other, so no call order is needed.
 */
package com.MiviLix.utility;

import android.os.Build;

import com.MiviLix.helper.ContactActionEvent;

import java.util.ArrayList;

/**
 * Abstract with no abstract members, so it cannot be instantiated directly and is used through its
 * static fields and methods.
 */
public abstract class VersionUtils {

    public static final String KEY_SIM_INDEX = "sim_index_add_call";
    /**
     * Request codes 100 to 102 have no case in getPermissionName, so passing them there yields an
     * empty string.
     */
    public static final int SINGLE_PERMISSION = 101;
    public static final int MULTIPLE_PERMISSION = 102;
    public static final int requestCode_CALL_PHONE = 100;
    /**
     * These two actions spell out the com.MiviLix. prefix literally instead of using PATH, so
     * editing PATH leaves them unchanged.
     */
    public static final String ACTION_REMOVE_CALL_DIALOG = "com.MiviLix.ACTION_REMOVE_CALL_DIALOG";
    public static final String ACTION_FINISH_CALL_SCREEN = "com.MiviLix.ACTION_FINISH_CALL_SCREEN";
    /**
     * DEFAULT_APP_SCREEN and APP_SCREEN_AUTO share -100, so a stored default cannot be told apart
     * from the auto mode.
     */
    public static final int DEFAULT_APP_SCREEN = -100;
    public static final int APP_SCREEN_AUTO = -100;
    /**
     * Light and dark use 16 and 32, distinct from each other and from the -100 shared by the
     * default and auto modes.
     */
    public static final int APP_SCREEN_LIGHT = 16;
    public static final int APP_SCREEN_DARK = 32;
    public static final String KEY_SCREEN_MODE = "Screen_Mode";
    /**
     * Dialpad and DTMF tones are both 100 milliseconds, but they are separate constants, so one
     * can change without the other.
     */
    public static final long DIALPAD_TONE_LENGTH_MS = 100; // The length of DTMF tones in milliseconds
    public static final long DTMF_TONE_LENGTH_MS = 100;
    /**
     * Permission request codes run 201 to 208 without gaps, and each one has its own case in
     * getPermissionName.
     */
    public static final int PERMISSION_CODE_READ_PHONE_STATE = 201;
    public static final int PERMISSION_CODE_CALL_PHONE = 202;
    public static final int PERMISSION_CODE_BLUETOOTH_CONNECT = 203;
    public static final int READ_SYNC_SETTINGS_PERMISSION = 204;
    public static final int PERMISSION_CODE_READ_CONTACTS = 205;
    public static final int PERMISSION_CODE_WRITE_CONTACTS = 206;
    public static final int PERMISSION_CODE_READ_CALL = 207;
    public static final int PERMISSION_CODE_WRITE_CALL = 208;


    /**
     * View types take the distinct values 0 to 4; keeping them distinct keeps each kind of row
     * separable by its number.
     */
    public static final int VIEW_TYPE_TITLE = 0;
    public static final int VIEW_TYPE_CONTENT_CONTACT = 1;
    public static final int VIEW_TYPE_CONTENT_RECENT = 2;
    public static final int VIEW_TYPE_CONTENT_OTHER = 3;
    public static final int VIEW_TYPE_ADS_BANNER_NATIVE = 4;

    public static final int SCREEN_FROM_DIALPAD = 0;
    public static final int SCREEN_FROM_CALL = 1;

    public static final String CONTACT_ID_VALUE = "contact_id_value";
    public static final String PHONE_NUMBER_VALUE = "phone_number_value";
    public static final String PHONE_NUMBER_DIALPAD_VALUE = "phone_number_dialpad_value";

    public static final String EXTRA_ASPECT_RATIO_FIX = "isFixAspectRatio";

    public static final String EXTRA_DESTINATION_URI = "destinationUri";

    public static final String EXTRAS_IS_THIRD_PARTY_INTENT = "isThirdPartyIntent";

    public static final String EXTRA_SOURCE_URI = "sourceUri";


    //Tab indexes
    public static final int TAB_FAVOURITE = 0;
    /**
     * Tab indexes are 0 for favourites, 1 for recents and 2 for contacts; TAB_LAST_USED takes 4,
     * so it never collides with them.
     */
    public static final int TAB_RECENT = 1;
    public static final int TAB_CONTACT = 2;
    public static final int TAB_LAST_USED = 4;

    public static final String ISFIRST_INTERACTION = "FirstInteraction";

    public static final String EXTRA_CALL_ID = "extra_callID";
    public static final String CALL_INFO_MODEL = "call_info_model";

    public static final String KEY_SCREEN_OPEN_FROM = "isOpenActivityFrom";
    public static final String ENTRY_POINT = "entry_point";
    public static final String KEY_GROUP_SUB_CALL = "group_sub_call";


    //for call screen
    public static final int CALL_INCOMING = 0;
    /**
     * Call screen states run 0 to 5, from CALL_INCOMING through CALL_CONFORANCE to CALL_ENDED.
     */
    public static final int CALL_DIALING = 1;
    public static final int CALL_ONGOING = 2;
    public static final int CALL_HOLDING = 3;
    public static final int CALL_CONFORANCE = 4;
    public static final int CALL_ENDED = 5;

    //for notifications
    public static final int NOTIFICATION_INCOMING = 0;
    /**
     * Notification states reuse 0 to 4 in the same order as the call states, but 5 is
     * NOTIFICATION_UNKNOWN where the call states have CALL_ENDED.
     */
    public static final int NOTIFICATION_DIALING = 1;
    public static final int NOTIFICATION_ONGOING = 2;
    public static final int NOTIFICATION_HOLDING = 3;
    public static final int NOTIFICATION_CONFORANCE = 4;
    public static final int NOTIFICATION_UNKNOWN = 5;

    //for notification actions
    public static final int REQUEST_CODE_ACCEPT = 0;
    /**
     * Notification action request codes skip 2, running 0, 1, 3 and 4.
     */
    public static final int REQUEST_CODE_DECLINE = 1;
    public static final int REQUEST_CODE_SPEAKER = 3;
    public static final int REQUEST_CODE_MUTE = 4;

    /* Call log type */
    public static final int CALL_TYPE_ALL = 0;
    /**
     * Incoming 1, outgoing 2, missed 3, rejected 5 and blocked 6 equal the CallLog.Calls type
     * values; CALL_TYPE_ALL is 0, matching none of them.
     */
    public static final int CALL_TYPE_INCOMING = 1;
    public static final int CALL_TYPE_OUTGOING = 2;
    public static final int CALL_TYPE_MISSED = 3;
    public static final int CALL_TYPE_REJECTED = 5;
    public static final int CALL_TYPE_BLOCKED = 6;

    /* SIM slots */
    public static final int SIM_NO_UNKNOWN = -1;
    /**
     * SIM slots are zero-based, so the first SIM is 0 and the second 1, with -1 for an unknown
     * slot.
     */
    public static final int SIM_NO_1 = 0;
    public static final int SIM_NO_2 = 1;

    /* Contact photo changes */
    public static final int PHOTO_ADDED = 1;
    /**
     * Photo change codes run 1 to 4, so 0 matches none of them.
     */
    public static final int PHOTO_REMOVED = 2;
    public static final int PHOTO_CHANGED = 3;
    public static final int PHOTO_UNCHANGED = 4;

    //Call notification actions
    public static final String PATH = "com.MiviLix.";
    /**
     * Each action is built from PATH, so ACCEPT_CALL becomes "com.MiviLix.accept_call".
     * Editing PATH renames all four actions.
     */
    public static final String ACCEPT_CALL = PATH + "accept_call";
    public static final String DECLINE_CALL = PATH + "decline_call";
    public static final String SPEAKER_CLICK = PATH + "speaker_click";
    public static final String MUTE_CLICK = PATH + "mute_click";

    public static final String SELECTED_BG_ID_INT = "selected_bg_id_int";
    public static final String SELECTED_BTN_ID_INT = "selected_btn_id_int";
    public static final String KEY_HELPER_CALL_BUTTON = "isCallHelperButton";
    public static final String KEY_HELPER_CALL_BG = "isCallHelperBG";

    public static final String PHONE_NUMBER_DATA = "phone_number_data";
    public static final String DELETED_MESSAGE_IDS = "deleted_message_ids";
    /**
     * Package names of two third-party messaging apps.
     */
    public static final String VIBER_PACKAGE = "com.viber.voip";
    public static final String TELEGRAM_PACKAGE = "org.telegram.messenger";
    /**
     * SMS request code 7 lies outside the 201 to 208 range yet still has a case in
     * getPermissionName, mapping to SEND_SMS.
     */
    public static final int REQUEST_SMS_PERMISSION = 7;

    public static final String ACTION_CREATE_NEW_CONTACT = "create_new_contact";
    public static final String ACTION_CREATE_NEW_CONTACT_WITH_NUMBER = "create_new_contact_with_number";
    public static final String ACTION_ADD_TO_A_CONTACT = "add_to_a_contact";
    public static final String ACTION_ADD_TO_A_CONTACT_FROM_APP = "add_to_a_contact_from_my_app";
    public static final String ACTION_EDIT_CONTACT = "edit_contact";

    public static final String KEY_SPEED_DIAL = "speed_dial";

    public static final String KEY_CONTACT_ID = "contact_id";
    public static final String KEY_CONTACT_NAME = "contact_name";
    public static final String KEY_DIALPAD_BEEPS = "dialpad_beeps";

    public static final String KEY_DIALPAD_VIBRATION = "dialpad_vibration";

    public static final String KEY_USE_24_HOUR_TIME_FORMAT = "use_24_hour_time_format";
    /**
     * With these patterns 14:05 formats as 02:05 PM in 12-hour form and 14:05 in 24-hour form; the
     * AM or PM text depends on the locale.
     */
    public static final String TIME_FORMAT_12 = "hh:mm a";
    public static final String TIME_FORMAT_24 = "HH:mm";
    public static final String KEY_PHONE = "phone";

    public static final String KEY_INCOMING_CALL_FULLSCREEN = "always_show_fullscreen";


    /* General values */
    public static final String PREFS_KEY = "PhonePreference";

    public static final String KEY_START_NAME_WITH_SURNAME = "start_name_with_surname";
    public static final String PREF_LANGUAGE_KEY = "language";
    public static final String KEY_WAS_LOCAL_ACCOUNT_INITIALIZED = "was_local_account_initialized";

    public static final String KEY_LAST_FLX_UPDATE_SHOW = "last_flx_update_show";

    public static final String KEY_INSTALL_DATE = "install_date";
    public static final String KEY_OPEN_DIAL_PAD_LAUNCH = "open_dial_pad_launch";
    public static final String KEY_CALL_SCREEN_DIALOG = "call_screen_dialog";
    public static final String KEY_CALL_END_COUNT = "callEndCount";
    public static final String DEF_TYPE = "drawable";


    public static final String KEY_BLOCK_UNKNOWN_NUMBER = "block_unknown_number";
    public static final String KEY_DEFAULT_PAGE = "default_page";
    public static final String LAST_USED_PAGE = "lastUsedViewPagerPage";
    public static final String KEY_IGNORED_CONTACT_SOURCES = "ignored_contact_sources_2";
    public static final String SELECTED_TAB_INDEX = "selectedTabIndex";


    public static final String KEY_LAST_OPENED_DATE = "last_opened_date";
    public static final String OPEN_COUNT_KEY = "open_count";
    public static final String KEY_TODAY_DATE = "todayDate";
    public static final String KEY_ADS_DATA = "ads_data";
    public static final String KEY_LAST_IMD_UPDATE_VERSION = "last_imd_update_version";
    public static final String KEY_LAST_FLX_UPDATE_VERSION = "last_flx_update_version";
    public static final String KEY_LOGGED_3_DAYS = "logged_3_days";
    public static final String KEY_LOGGED_7_DAYS = "logged_7_days";
    public static final String KEY_LOGGED_30_DAYS = "logged_30_days";

    // --- Update type constants ---
    public static final int UPDATE_TYPE_FLX = 2;
    /**
     * Update types: 0 means no update, 1 the IMD type and 2 the FLX type; UPDATE_TYPE_FLX is
     * declared first but holds the largest value.
     */
    public static final int UPDATE_NOTHING = 0;
    public static final int UPDATE_TYPE_IMD = 1;


    /**
     * Maps a permission request code to its manifest permission string through one switch; for
     * example 207 gives READ_CALL_LOG. Any code without a case, such as SINGLE_PERMISSION (101),
     * falls through to an empty string. Case labels must be distinct constants, so two codes
     * sharing a value would not compile.
     */
    public static String getPermissionName(int permissionCode) {
        switch (permissionCode) {
            case PERMISSION_CODE_READ_PHONE_STATE:
                return android.Manifest.permission.READ_PHONE_STATE;
            case PERMISSION_CODE_CALL_PHONE:
                return android.Manifest.permission.CALL_PHONE;
            case REQUEST_SMS_PERMISSION:
                return android.Manifest.permission.SEND_SMS;
            case PERMISSION_CODE_BLUETOOTH_CONNECT:
                return android.Manifest.permission.BLUETOOTH_CONNECT;
            case READ_SYNC_SETTINGS_PERMISSION:
                return android.Manifest.permission.READ_SYNC_SETTINGS;
            case PERMISSION_CODE_READ_CONTACTS:
                return android.Manifest.permission.READ_CONTACTS;
            case PERMISSION_CODE_WRITE_CONTACTS:
                return android.Manifest.permission.WRITE_CONTACTS;
            case PERMISSION_CODE_READ_CALL:
                return android.Manifest.permission.READ_CALL_LOG;
            case PERMISSION_CODE_WRITE_CALL:
                return android.Manifest.permission.WRITE_CALL_LOG;
            default:
                return "";
        }
    }

    /* Android version check functions */

    public static boolean isAndroidQOrLater() {
        // Q is API level 29, so this is true on Android 10 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroid13OrLater() {
        // TIRAMISU is API level 33, Android 13.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isAndroid15OrLater() {
        // VANILLA_ICE_CREAM is API level 35, where apps are drawn edge to edge.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }

    /**
     * Posts a fresh ContactActionEvent on the default EventBus; every registered subscriber for
     * that event type receives it, on the thread its subscription mode selects.
     */
    public static void postRefreshEvent() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ContactActionEvent());
    }

    // Letter avatar background colors (ARGB)
    private static final ArrayList<Long> letterBGColors = kotlin.collections.CollectionsKt.arrayListOf(new Long[]{3436392238L, 3429122739L, 3426324029L, 3439314688L,
            3438705665L, 3422591142L, 3422718161L, 3437644313L});
}
