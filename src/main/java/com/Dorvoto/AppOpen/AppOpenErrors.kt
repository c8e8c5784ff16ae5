package com.Dorvoto.AppOpen

/**
 * Why a unit was not requested or shown: a cap was reached, or the session threshold was not met.
 */
enum class AppOpenErrors {
    ADFORMAT_CAP_REACHED,
    ADUNIT_SESSION_THRESHOLD_NOT_REACHED,
    ADUNIT_CAP_REACHED
}
