/*
 * Owns the speed-dial list, which observers read through dataSpeedDial. loadSpeedDial,
 * removeSpeedDial and addSpeedDial each launch a top-level suspend function on the default
 * dispatcher, and a removal posts its edited copy back into speedDial through
 * updateSpeedDialSuspend.
 */
package com.MiviLix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialer.model.SpeedDial
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SpeedDialViewModel(internal val myApplication: Application) : AndroidViewModel(myApplication) {
    /**
     * There is one job slot per operation, so a new call cancels only the earlier job of its own
     * kind, and a load, a removal and an add can run at the same time.
     */
    private var currentJob: Job? = null
    private var removeJob: Job? = null
    private var addJob: Job? = null
    internal val speedDial = MutableLiveData<List<SpeedDial>>()
    val dataSpeedDial: LiveData<List<SpeedDial>> = speedDial


    fun loadSpeedDial() {
        currentJob?.cancel()

        currentJob = viewModelScope.launch(Dispatchers.Default) {
            loadSpeedDialSuspend(this@SpeedDialViewModel)
        }
    }

    fun removeSpeedDial(id: Int) {
        removeJob?.cancel()

        removeJob = viewModelScope.launch(Dispatchers.Default) {
            removeSpeedDialSuspend(this@SpeedDialViewModel,id)
        }
    }

    fun addSpeedDial(id: Int, name: String, normalizedNumber: String) {
        addJob?.cancel()

        addJob = viewModelScope.launch(Dispatchers.Default) {

            AddSpeedDialSuspend(this@SpeedDialViewModel,id,name,normalizedNumber)
        }
    }

}
