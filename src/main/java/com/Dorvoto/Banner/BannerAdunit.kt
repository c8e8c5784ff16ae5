/*
 * Describes one banner ad unit; BannerManager sorts units by slab, lowest first.
 */
package com.Dorvoto.Banner

data class BannerAdunit(
    var id: String,
    var slab: Int,
    var adFormat: Int,
    var adNetwork: Int,
    var sessionThreshold: Int = 0,
    var adunitCap: Int = -1,
)
