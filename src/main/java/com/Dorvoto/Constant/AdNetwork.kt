package com.Dorvoto.Constant

/**
 * The ad networks, by the number the config's ad units give in adNetwork (1 AdMob, 2 Max,
 * 3 IronSource, as the managers map them). The same number goes to the ad server in reports.
 */
enum class AdNetwork(val value: Int) {
    /**
     * These numbers come from the config and go into reports, so keep them unchanged.
     */
    AdMob(1),
    Max(2),
    IronSource(3)
}
