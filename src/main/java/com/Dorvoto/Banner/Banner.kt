/*
 * Holds the banner ad units that BannerManager orders by slab.
 */
package com.Dorvoto.Banner

data class Banner(var adunits: Array<BannerAdunit>)
