/*
 * Holds the quick message list as LiveData and reloads it from phoneDao in a background coroutine.
 * Inserts and updates go through saveMessageCoroutine, which calls refreshQuickMsg when it is
 * done. Each refresh cancels the one before it, so only the latest load publishes. Before
 * publishing, every message's first and last flags are reset and then set again on the two ends of
 * the list.
 */
package com.MiviLix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.MiviLix.utility.phoneDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dialer.model.QuickMessage

class QuickMsgViewModel(internal val myApplication: Application) : AndroidViewModel(myApplication) {

    private val quickMsg = MutableLiveData<List<QuickMessage>>()
    private var currentJob: Job? = null
    val dataQuickMsg: LiveData<List<QuickMessage>> = quickMsg

    // The names QuickMessageActivity calls.
    fun getQuickMessages(): LiveData<List<QuickMessage>> = dataQuickMsg

    fun loadQuickMessages() = refreshQuickMsg()

    /** Stores a message: id 0 gets a new row, an existing id has its text replaced. */
    fun insertMessage(message: QuickMessage) {
        viewModelScope.launch(Dispatchers.IO) { saveMessageCoroutine(this@QuickMsgViewModel, message) }
    }

    fun updateMessage(message: QuickMessage) = insertMessage(message)

    fun deleteMessage(message: QuickMessage) {
        viewModelScope.launch(Dispatchers.IO) { saveMessage(message) }
    }

    fun refreshQuickMsg() {
        currentJob?.cancel()
        currentJob = viewModelScope.launch(Dispatchers.Default) {
            val messages = myApplication.phoneDao.loadAllQuickMessages()
            val oldList = quickMsg.hashCode()
            val newList = messages.hashCode()

            if (newList == oldList) return@launch

            // Clearing first leaves only the two ends flagged; a list of one message gets both
            // flags set to true.
            messages.forEach {
                it.isFirstInList = false
                it.isLastInList = false
            }
            messages.firstOrNull()?.isFirstInList = true
            messages.lastOrNull()?.isLastInList = true

            // postValue is needed because this runs on Dispatchers.Default, off the main thread; a
            // new list copy is posted.
            quickMsg.postValue(messages.toMutableList())
        }
    }
}

/** The name QuickMessageActivity uses for this view model. */
typealias QuickMessageViewModel = QuickMsgViewModel
