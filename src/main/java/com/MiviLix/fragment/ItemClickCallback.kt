package com.MiviLix.fragment

/** What the favourites adapter calls with a tapped contact (FragmentCallback2, mode 1). */
typealias ItemClickCallback = (Any?) -> Any?
