/*
 * Holds recent-calls screen state as LiveData: contacts, the raw call list, a day-grouped list
 * with headers, and the call type filters. loadRecentCalls filters the raw list by type and passes
 * it to regroupRecentCalls, which builds the grouped list on a background coroutine and publishes
 * it on the main thread. Each entry point cancels its previous job of the same kind before
 * launching a new one.
 */
package com.MiviLix.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialer.model.Contact
import app.dialer.model.RecentCallGroup
import app.dialer.model.RecentType
import com.MiviLix.helper.EditVisibilityEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class RecentCallsViewModel(val myApplication: Application) : AndroidViewModel(myApplication)
{
    /**
     * There is one job slot per kind of work, and each launch replaces the job in its slot.
     */
    private var currentJob: Job? = null
    private var currentJobFilter: Job? = null
    private var currentJobGroup: Job? = null

    private val contacts = MutableLiveData<ArrayList<Contact>>()
    val dataContact: LiveData<java.util.ArrayList<Contact>>
        get() = contacts

    internal val _recentCallList = MutableLiveData<ArrayList<RecentCallGroup>>()
    val dataRecentCallList: LiveData<java.util.ArrayList<RecentCallGroup>>
        get() = _recentCallList

    private val groupedRecentCallList = MutableLiveData<ArrayList<RecentCallGroup>>()
    val dataRecentGroup: LiveData<java.util.ArrayList<RecentCallGroup>>
        get() = groupedRecentCallList

    internal val recentTypeArrayList = MutableLiveData<ArrayList<RecentType>>()
    val dataRecentTypeData: LiveData<java.util.ArrayList<RecentType>>
        get() = recentTypeArrayList

    /**
     * The flags are written onto the passed call objects themselves, which are the same objects
     * held in _recentCallList.
     */
    private fun regroupRecentCalls(recentCalls: List<RecentCallGroup>) {
        currentJobGroup?.cancel()
        currentJobGroup = viewModelScope.launch(Dispatchers.Default) {
            val safeCalls = recentCalls
            for (call in safeCalls) {
                // Flags are cleared first because these objects may still carry flags from an
                // earlier grouping.
                call.isFirstInGroup = false
                call.isLastInGroup = false
            }

            // groupBy keeps keys in first-seen order and calls in their input order within each
            // group: one group per day (today, yesterday, or the date).
            val grouped = safeCalls.groupBy { it.date }

            // Each group is preceded by a header entry built from the group's day
            val regrouped = mutableListOf<RecentCallGroup>()
            grouped.forEach { (headerTitle, group) ->
                val header = RecentCallGroup(id = headerTitle.hashCode(), name = headerTitle).apply {
                    markAsHeader()
                }
                regrouped.add(header)

                // In a group with one call, that call is both first and last.
                val firstCall = group.firstOrNull()
                val lastCall = group.lastOrNull()
                firstCall?.isFirstInGroup = true
                lastCall?.isLastInGroup = true

                regrouped.addAll(group)
            }


            val result = ArrayList(regrouped)
            // A non-empty list starts with one blank leading item
            if (result.isNotEmpty()) {
                result.add(0, RecentCallGroup())
            }

            // Switches to Main because LiveData.value may only be set on the main thread.
            withContext(Dispatchers.Main) {
                groupedRecentCallList.value = result
            }
        }
    }

    fun refreshCalls()
    {
        currentJob?.cancel()
        currentJob = viewModelScope.launch(Dispatchers.Default)
        {
            filterRecentTypesCoroutine(this@RecentCallsViewModel)
        }
    }

        fun loadRecentCalls(recentType: Int)
        {
            currentJobFilter?.cancel()
            currentJobFilter = viewModelScope.launch(Dispatchers.Default)
        {
                // A null raw list counts as empty, which yields an empty grouped list with no
                // blank leading item.
                val currentList = _recentCallList.value ?: emptyList()
                val filteredList =
                        if (recentType == 0) currentList
                        else currentList.filter { it.type == recentType }

                regroupRecentCalls(filteredList)
            }
        }

    fun updateContacts(arrayListContacts: ArrayList<Contact>)
    {
        // An ArrayList's hashCode is built from its elements' hashes, so a list with equal
        // contents counts as unchanged. Observers are then not notified, and an
        // EditVisibilityEvent is posted instead, carrying true when the grouped list is null or
        // empty.
        if (contacts.value?.hashCode() == arrayListContacts.hashCode()) {
            EventBus.getDefault().post(EditVisibilityEvent((dataRecentGroup.value?.isEmpty() ?: true)))
            return
        }
        contacts.value = arrayListContacts
    }


}
