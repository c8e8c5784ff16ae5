/*
 * Stand-in for Firebase's Kotlin entry object com.google.firebase.Firebase (firebase-common),
 * which the app's Analytics calls go through (Firebase.analytics). No registry serves Firebase here.
 */
package com.google.firebase

object Firebase
