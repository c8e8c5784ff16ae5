package com.Dorvoto

/**
 * Holds both outcomes. The SUCCESSFULLY entries report a started network; the others say why a
 * network, or the whole start, was skipped. message is the readable text for listeners.
 */
enum class DorvotoInitErrors(val message: String) {
    APP_NOT_DOWNLOADED_FROM_STORE("App is not installed from the Play store and is not a debug build"),
    JSON_VERSION_NOT_COMPATIBLE("Ad config version is not compatible"),
    ADMOB_INIT_SUCCESSFULLY("AdMob initialized"),
    ADMOB_INIT_SUCCESSFULLY_TEST_MODE("AdMob initialized in test mode"),
    ADMOB_INIT_FAILED_NULL_TEST_DEVICE_ID("AdMob not initialized: no test device id"),
    ADMOB_INIT_FAILED_NO_ADUNITS("AdMob not initialized: no AdMob ad units"),
    MAX_INIT_SUCCESSFULLY("Max initialized"),
    MAX_INIT_SUCCESSFULLY_TEST_MODE("Max initialized in test mode"),
    MAX_INIT_FAILED_NULL_ADVERTISING_ID("Max not initialized: no advertising id"),
    MAX_INIT_FAILED_NO_KEY("Max not initialized: no maxKey"),
    MAX_INIT_FAILED_NO_ADUNITS("Max not initialized: no Max ad units"),
    IRONSOURCE_INIT_SUCCESSFULLY("IronSource initialized"),
    IRONSOURCE_INIT_SUCCESSFULLY_TEST_MODE("IronSource initialized in test mode"),
    IRONSOURCE_INIT_FAILED_NO_APPID("IronSource not initialized: no ironsourceAppID"),
    IRONSOURCE_INIT_FAILED_NO_ADUNITS("IronSource not initialized: no IronSource ad units")
}
