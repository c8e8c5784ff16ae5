/*
 * Shows the contact list with a search field. The view model's filtered-contacts LiveData drives
 * updateContacts. On the first emission it builds the RecyclerView adapter; after that it pushes
 * the list and the current filter text into that adapter, skipping emissions whose list hash and
 * filter are both unchanged. onCreateView must run first, since it sets binding and conViewModel,
 * which the other methods rely on. The selection and progress methods only forward to the adapter
 * and do nothing until the first emission has created it.
 */
package com.MiviLix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import app.binding.ContactSearchBinding
import app.dialer.model.Contact
import app.dialer.res.LayoutIds
import app.dialer.res.ViewIds
import com.MiviLix.activity.BaseActivity
import com.MiviLix.adapter.ContactAdapter as ContactsAdapter
import com.MiviLix.fastScroller.RecyclerViewFastScroller
import com.MiviLix.viewModel.BlockedNumberViewModelFactory
import com.MiviLix.viewModel.ContactViewModel
import com.MiviLix.extensions.ViewHelpers
import com.google.android.material.textfield.TextInputEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

class ContactListFragment : BaseFragment() {
    lateinit var binding: ContactSearchBinding
    var conViewModel: ContactViewModel? = null
    private var adapter: ContactsAdapter? = null
    /**
     * Starts null, so the first updateContacts call always differs from the view model's non-null
     * filter text and is never skipped.
     */
    private var previousFilterText: String? = null
    /**
     * Content hash of the last list shown. ArrayList.hashCode combines its element hashes, so a
     * new list holding equal contacts in the same order counts as unchanged.
     */
    private var oldHashCode: Int = -1
    private var allContacts: ArrayList<Contact> =
        ArrayList()

    fun updateContacts(contacts: ArrayList<Contact>) {
        val currentFilterText = conViewModel!!.filterText

        // Example: the same contacts re-emitted with the filter still "ab" skip everything, while
        // changing the filter from "a" to "ab" passes even when the list hash matches.
        if (oldHashCode != contacts.hashCode() || previousFilterText != currentFilterText) {
            allContacts = contacts

            val contactAdapter = if (binding.contactRecyclerView.adapter == null) {
                // Keeps up to 10 off-screen rows ready for reuse without rebinding.
                binding.contactRecyclerView.setItemViewCacheSize(10)
                ContactsAdapter(
                    activity as BaseActivity, FragmentCallbacks(0, this),
                    { FragmentCallback(this, 1)(it) }
                ).apply {
                    binding.contactRecyclerView.adapter = this
                    // Only this branch assigns the adapter field, so the forwarding methods below
                    // stay no-ops until data first arrives.
                    adapter = this
                }
            } else {
                binding.contactRecyclerView.adapter as ContactsAdapter
            }

            contactAdapter.updateItems(currentFilterText, allContacts)

            // Recorded after updateItems, so the next emission is compared against what the
            // adapter now holds.
            oldHashCode = allContacts.hashCode()

            // Only a filter change resets the scroll; a change to the data alone keeps the user's
            // position.
            if (previousFilterText != currentFilterText) {
                binding.contactRecyclerView.scrollToPosition(0)
            }

            previousFilterText = currentFilterText

            if (allContacts.isEmpty()) ViewHelpers.show(binding.tvEmptyNote) else ViewHelpers.hide(binding.tvEmptyNote)
        }
    }

    fun clearSearch() {
        binding.etSearch.setText("")
        binding.contactRecyclerView.scrollToPosition(0)

    }

    /**
     * Passes the flag to the adapter's selectAll; does nothing while the adapter is still null.
     */
    override fun setRefreshing(refresh: Boolean) {
        adapter?.selectAll(refresh)
    }

    override fun refresh() {
        adapter?.toggleCheckBoxVisibility()
    }

    override fun showItems(arrayListContacts: ArrayList<Contact>) {
        conViewModel?.loadContacts(arrayListContacts)
    }

    fun enableSelection() {
        adapter?.blockSelected(true)
    }

    fun showProgress() {
        adapter?.callFirstSelected(true)
    }

    fun refreshList() {
        adapter?.confirmDelete(null, true)
    }

    fun hideProgress() {
        adapter?.callFirstSelected(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        val view = inflater.inflate(LayoutIds.fragment_contacts, container, false)

        // Looks up a required child view; throws if the layout does not contain it
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findRequiredView(id: Int): T =
            com.MiviLix.utility.UiHelpers.findChildViewById(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val contactRecyclerView = findRequiredView<RecyclerView>(ViewIds.contactRecyclerView)
        val etSearch = findRequiredView<TextInputEditText>(ViewIds.etSearch)
        val fastScroller = findRequiredView<RecyclerViewFastScroller>(ViewIds.fastScroller)
        val ivClose = findRequiredView<AppCompatImageView>(ViewIds.ivClose)
        val llSearch = findRequiredView<LinearLayoutCompat>(ViewIds.ll_search)
        val tvEmptyNote = findRequiredView<AppCompatTextView>(ViewIds.tvEmptyNote)
        binding = ContactSearchBinding(
            view as ConstraintLayout, contactRecyclerView, etSearch,
            fastScroller, ivClose, llSearch, tvEmptyNote
        )

        // ViewModel setup
        val viewModelFactory = BlockedNumberViewModelFactory(requireActivity().application)
        // Scoped to this fragment, so the view model survives configuration changes but not the
        // fragment's removal.
        conViewModel = ViewModelProvider(this, viewModelFactory)[ContactViewModel::class.java]
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed and
        // never reach a stale binding.
        conViewModel?.dataFilteredContacts?.observe(viewLifecycleOwner, this::updateContacts)

        // Setup listeners
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.ivClose.setOnClickListener { clearSearch() }
        binding.contactRecyclerView.addOnScrollListener(HideKeyboardOnScrollListener(this))

        // Seeds the filter from the field's current text before the first emission is compared
        // against it.
        conViewModel!!.filterText = binding.etSearch.text.toString()
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs on both hide and show. An active filter is cleared and the list returned to its
        // top; an empty filter is left alone.
        if (conViewModel!!.filterText.isNotEmpty()) {
            binding.etSearch.setText("")
            binding.contactRecyclerView.scrollToPosition(0)
        }
    }
}
