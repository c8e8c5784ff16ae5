package com.Dorvoto.Native

/**
 * Native configuration (the "native" object of the ad config); as with banners, the managers order
 * the units by slab.
 */
data class Native(var adunits: Array<NativeAdunit>)
