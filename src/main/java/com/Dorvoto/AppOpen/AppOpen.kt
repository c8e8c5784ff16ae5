/*
 * App-open format settings; adFormatCap -1 means unlimited, minInterval is in seconds.
 */
package com.Dorvoto.AppOpen

data class AppOpen(
    val loadSbs: Boolean = false,
    val adFormatCap: Int = -1,
    val minInterval: Long = 30,
    val adunits: List<AppOpenAdunit>
)
