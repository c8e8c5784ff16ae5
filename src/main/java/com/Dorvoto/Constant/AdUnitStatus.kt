package com.Dorvoto.Constant

/**
 * The life of one ad unit: Ideal until asked, Requested while loading, then Loaded, Failed or
 * TimeOut, and Inflated once its ad is on screen.
 */
enum class AdUnitStatus {
    /**
     * Failed and TimeOut are separate end states of a request.
     */
    Ideal,
    Requested,
    Loaded,
    Failed,
    TimeOut,
    Inflated
}
