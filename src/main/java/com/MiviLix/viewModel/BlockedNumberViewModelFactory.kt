package com.MiviLix.viewModel

import android.app.Application
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the app's view models, each an AndroidViewModel built from the Application (Splash,
 * Contacts, BlockedNumber, PhoneContact, ContactViewModel2, AppInfo, SpeedDial, RecentCalls,
 * FavContacts, Contact).
 */
class BlockedNumberViewModelFactory(application: Application) : ViewModelProvider.AndroidViewModelFactory(application)
