/*
 * Holds the parsed settings: the JSON version, the network app keys and the Qwings flag.
 */
package com.Dorvoto

data class Config(
    var version:String?,
    var ironsourceAppID:String?,
    var maxKey:String?,
    var enableQwings:Boolean = false
)
