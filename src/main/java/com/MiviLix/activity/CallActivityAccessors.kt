package com.MiviLix.activity

import app.binding.InCallBinding

// The getter names CallActivity's helpers call on it.
fun CallActivity.getBinding(): InCallBinding = binding

/**
 * Lets helpers outside the class read currentCallId as a getter.
 */
fun CallActivity.getCurrentCallId(): String = currentCallId
