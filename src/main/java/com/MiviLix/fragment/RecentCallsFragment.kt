/*
 * Shows the grouped call log in a list, with a row of call-type filters, driven by LiveData from
 * RecentCallsViewModel. onCreateView creates the binding and the view model, observes the
 * grouped-call, type, contact and reload streams, and launches the loader on the IO dispatcher.
 * Picking a new filter stores its type and asks the view model to reload. The next grouped result
 * then updates the adapter, posts whether the list is empty and sets the empty note. onResume
 * refreshes the calls when the dialer requirements are met.
 */
package com.MiviLix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.room.support.DispatchCallback
import callback.FragmentCallback
import com.MiviLix.activity.BaseActivity
import com.MiviLix.activity.MainActivity
import com.MiviLix.adapter.RecentCallsAdapter
import com.MiviLix.adapter.RecentTypeAdapter
import com.MiviLix.extensions.normalizePhoneNumber
import com.MiviLix.helper.EditVisibilityEvent
import com.MiviLix.utility.callFromAccountIndex
import com.MiviLix.utility.hasAllDialerRequirements
import com.MiviLix.utility.hasMultipleCallAccounts
import com.MiviLix.viewModel.BlockedNumberViewModelFactory
import com.MiviLix.viewModel.RecentCallsViewModel
import com.MiviLix.viewModel.RecentViewModelLoader
import com.MiviLix.extensions.ViewHelpers
import com.MiviLix.helper.CallHelpers
import app.binding.RecentCallsBinding
import dialogs.SimChooserDialog
import kotlinx.coroutines.Dispatchers
import app.dialer.model.RecentCallGroup
import app.dialer.model.Contact
import app.dialer.model.RecentType
import org.greenrobot.eventbus.EventBus
import app.dialer.res.StringIds

class RecentCallsFragment : BaseFragment(), FragmentCallback {

    /**
     * This is the selected call-type filter, 0 by default. It picks the empty-note text and is
     * passed back on each reload.
     */
    private var recentCallType = 0
    private lateinit var binding: RecentCallsBinding
    private var recentViewModel: RecentCallsViewModel? = null
    /**
     * Holds the last grouped list from the view model, replaced wholesale on each emission.
     */
    private var groupedRecentCallList: ArrayList<RecentCallGroup> = ArrayList<RecentCallGroup>()
    private var recentTypeList = ArrayList<RecentType>()
    /**
     * Set when a different filter is picked and cleared by scrollToTopIfFiltered, so the scroll to
     * the top happens once per filter change.
     */
    private var isFilter = false

    /**
     * Creates the adapter on first access and stores it on the RecyclerView, so later reads return
     * that same instance. This getter needs binding to be initialized. Its callback forwards
     * selection changes to MainActivity's header and bottom bar only when the host is a
     * MainActivity.
     */
    val recentAdapter: RecentCallsAdapter
        get() {
            if (binding.recentRecyclerView.adapter == null) {
                binding.recentRecyclerView.setItemViewCacheSize(10)
                binding.recentRecyclerView.adapter =
                    RecentCallsAdapter(activity as BaseActivity, this) { position, isAdd ->
                        (activity as? MainActivity)?.let {
                            it.updateHeaderAndBottomBar(position, isAdd, isRecent = true)
                        }
                    }
            }
            return binding.recentRecyclerView.adapter as RecentCallsAdapter
        }

    fun callContact(any: Any) {
        val recentCallGroup = any as RecentCallGroup
        val number = recentCallGroup.phoneNumber.normalizePhoneNumber()

        // With several call accounts the user picks one in SimChooserDialog. Otherwise the
        // normalized number is called on account index 0.
        if (requireContext().hasMultipleCallAccounts()) {
            SimChooserDialog(requireActivity(), number, DispatchCallback(this, 9, number))
        } else {
            requireActivity().callFromAccountIndex(0, number)
        }
    }

    override fun setRefreshing(isSelectAll: Boolean) {
        recentAdapter.selectAll(isSelectAll)
    }

    override fun refresh() {
        // refresh can arrive before onCreateView, and this check keeps the adapter getter from
        // reading an uninitialized binding.
        if (::binding.isInitialized) {
            recentAdapter.toggleCheckBoxVisible()
        }
    }

    /**
     * Updates the contact list in the ViewModel if it exists.
     */
    override fun showItems(arrayListContacts: ArrayList<Contact>) {
        recentViewModel?.updateContacts(arrayListContacts) ?: Unit
    }

    /**
     * Resets the scroll position to the top if a filter was just applied.
     */
    fun scrollToTopIfFiltered() {
        if (isFilter) {
            isFilter = false
            binding.recentRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * Checks permissions before refreshing the call logs.
     */
    fun refreshIfPermitted() {
        // Skips the refresh when the fragment has no context or the dialer requirements are not
        // met.
        context?.let { ctx ->
            if (ctx.hasAllDialerRequirements()) {
                recentViewModel?.refreshCalls()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RecentCallsBinding.inflate(inflater, container, false)

        // The view model is scoped to this fragment and built by BlockedNumberViewModelFactory
        // from the application.
        recentViewModel = ViewModelProvider(
            this,
            BlockedNumberViewModelFactory(requireActivity().application),
        )[RecentCallsViewModel::class.java]

        // 1. Observe grouped calls
        recentViewModel!!.dataRecentGroup.observe(
            viewLifecycleOwner,
            FunctionObserver { value ->
                @Suppress("UNCHECKED_CAST")
                groupedRecentCallList = value as ArrayList<RecentCallGroup>
                recentAdapter.updateItems(groupedRecentCallList)
                // Posts true on the default EventBus when the new list is empty, and false
                // otherwise.
                EventBus.getDefault().post(EditVisibilityEvent(groupedRecentCallList.isEmpty()))
                if (groupedRecentCallList.isEmpty()) {
                    ViewHelpers.show(binding.tvEmptyNote)
                    // The empty note names the selected call type
                    when (recentCallType) {
                        1 -> binding.tvEmptyNote.setText(StringIds.no_recent_received)
                        2 -> binding.tvEmptyNote.setText(StringIds.no_recent_outgoing)
                        3 -> binding.tvEmptyNote.setText(StringIds.no_recent_missed)
                        // Any other type, including the default 0 and type 4, gets the generic
                        // no-calls text.
                        5 -> binding.tvEmptyNote.setText(StringIds.no_recent_rejected)
                        6 -> binding.tvEmptyNote.setText(StringIds.no_recent_blocked)
                        else -> binding.tvEmptyNote.setText(StringIds.no_recent_calls)
                    }
                } else {
                    ViewHelpers.hide(binding.tvEmptyNote)
                }
            })

        // 2. Start the view model's loader coroutine
        recentViewModel?.let {
            // The loader runs in the view model's scope on Dispatchers.IO, so it belongs to the
            // view model rather than to the view's lifecycle.
            CallHelpers.launch(
                it.viewModelScope,
                Dispatchers.IO,
                { it.RecentViewModelLoader(it) },
                2,
            )
        }

        // 3. Observe Recent Types
        recentViewModel!!.dataRecentTypeData.observe(
            viewLifecycleOwner,
            FunctionObserver { value ->
                @Suppress("UNCHECKED_CAST")
                recentTypeList = value as ArrayList<RecentType>
                // Each type-list emission attaches a new RecentTypeAdapter built from that list.
                binding.recentTypeRecyclerView.adapter = RecentTypeAdapter(activity as BaseActivity,
                    recentTypeList) {
                    // Tapping the type that is already selected does nothing. Choosing type 3 from
                    // 0 sets isFilter and reloads with 3, and an empty result then shows
                    // no_recent_missed.
                    if (recentCallType != it.recentType) {
                        isFilter = true
                        recentCallType = it.recentType
                        recentViewModel!!.loadRecentCalls(it.recentType)
                    }
                }
            })

        // 4. Observe Refresh Events
        recentViewModel!!.dataContact.observe(
            viewLifecycleOwner,
            FunctionObserver {
                // Any contact emission triggers a call refresh, and the emitted value is ignored.
                recentViewModel?.refreshCalls()
            })

        // 5. Observe Reload Events
        recentViewModel!!.dataRecentCallList.observe(
            viewLifecycleOwner,
            FunctionObserver {
                // Reloads with the current filter, so the selected type is kept across reloads.
                recentViewModel!!.loadRecentCalls(recentCallType)
            })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each return to the fragment re-reads the calls, subject to the permission check.
        refreshIfPermitted()
    }
}
