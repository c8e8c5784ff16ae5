/*
 * Configuration for one app-open ad unit; adunitCap -1 means no per-unit limit.
 */
package com.Dorvoto.AppOpen

data class AppOpenAdunit(
    val id: String,
    val slab: Int,
    val adNetwork: Int,
    val sessionThreshold: Int = 0,
    val adunitCap: Int = -1,
)
