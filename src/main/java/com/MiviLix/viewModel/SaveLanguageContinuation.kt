/*
 * Seeds quick messages on the IO dispatcher, then stores the given language. Because the steps run
 * in order, the language is saved only after seeding finishes.
 */
package com.MiviLix.viewModel

import android.app.Application
import com.MiviLix.utility.getPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashViewModel.saveLanguageContinuation(currentLanguage: String?) {
    withContext(Dispatchers.IO) {
        quickMessageSeed()
    }
    getApplication<Application>().getPreferences().setLanguage(currentLanguage)
}
