package com.Dorvoto.Native

/**
 * One native ad unit; slab ranks it, lower slabs first, and a cap of -1 means no limit.
 */
data class NativeAdunit(
    var id: String,
    var slab: Int,
    var adNetwork: Int,
    var sessionThreshold: Int = 0,
    var adunitCap: Int = -1,
)
