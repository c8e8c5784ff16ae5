/*
 * Settings for one interstitial ad unit; the manager orders units by slab.
 */
package com.Dorvoto.Interstitial

data class InterstitialAdunit(
    val id:String,
    val slab:Int,
    val adNetwork:Int,
    val sessionThreshold:Int = 0,
    val adunitCap:Int = -1
)
