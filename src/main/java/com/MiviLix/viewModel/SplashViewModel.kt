/*
 * Compares the language of the app configuration's primary locale with the language stored in
 * preferences. Only when the two differ does it pass the current language to
 * saveLanguageContinuation, inside viewModelScope.
 */
package com.MiviLix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.MiviLix.utility.getPreferences
import kotlinx.coroutines.launch

class SplashViewModel(private val application: Application) : AndroidViewModel(application) {

    fun syncDeviceLanguage() {
        val currentLangHuh = application.resources.configuration.locales[0].language
        val currentLangHuh2 = application.getPreferences().getLanguage()
        if (currentLangHuh != currentLangHuh2) {
            saveLanguage(currentLangHuh)
        }
    }

    private fun saveLanguage(currentLang:String) {
        viewModelScope.launch {
            saveLanguageContinuation(currentLang)
        }
    }
}
