/*
 * Holds interstitial settings with default values, plus the mutable list of ad units they apply
 * to.
 */
package com.Dorvoto.Interstitial

data class Interstitial(
    val loadSbs:Boolean = false,
    val minInterval:Long = 0L,
    val minEngagement:Int = 0,
    val adFormatSessionCap:Int = -1,
    val adFormatDailyCap:Int = -1,
    val maxAdFreeInterval:Long = -1L,
    val adunits:MutableList<InterstitialAdunit>

)
