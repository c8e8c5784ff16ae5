package com.Dorvoto.Constant

/**
 * The ad formats. value is the number a banner ad unit's adFormat gives (a banner unit is either a
 * Banner or a Native one), and the number reported to the ad server; banner 1 and native 2 follow
 * the ad type the managers log for them.
 */
enum class AdFormat(val value: Int) {
    /**
     * value is reported to the ad server, so keep these numbers unchanged.
     */
    Banner(1),
    Native(2),
    Interstitial(3),
    AppOpen(4)
}
