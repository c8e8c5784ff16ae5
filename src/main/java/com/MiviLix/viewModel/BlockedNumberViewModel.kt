/*
 * Exposes the blocked-number list as LiveData and reloads it in an IO coroutine through
 * runRefreshBlockedNumbers, which reads myApplication and writes blockedNumber, so both stay
 * internal.
 */
package com.MiviLix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dialer.model.BlockNumber

class BlockedNumberViewModel(myApplication: Application) : AndroidViewModel(myApplication) {
    internal val myApplication = myApplication

    // Members for managing blocked numbers
    private var currentJob: Job? = null

    internal val blockedNumber = MutableLiveData<ArrayList<BlockNumber>>()
    val dataBlockedNumbers: LiveData<ArrayList<BlockNumber>> = blockedNumber

    fun refresh() {
        // Cancelling the running load first leaves at most one refresh active, so a slow older
        // load cannot post after a newer one.
        currentJob?.cancel()
        currentJob = viewModelScope.launch(Dispatchers.IO) {
            runRefreshBlockedNumbers(this@BlockedNumberViewModel)
        }
    }
}
