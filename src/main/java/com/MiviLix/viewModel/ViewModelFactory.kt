package com.MiviLix.viewModel

import android.app.Application
import androidx.lifecycle.ViewModelProvider

/** Creates the quick-message and select-contact view models from the Application. */
class ViewModelFactory(application: Application) : ViewModelProvider.AndroidViewModelFactory(application)
