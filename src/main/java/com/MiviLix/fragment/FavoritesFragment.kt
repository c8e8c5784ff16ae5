/*
 * Shows favourite contacts. The view model's favourites LiveData is observed through a
 * FunctionObserver2 wrapping FragmentCallback2 in mode 0, which hands each list to
 * updateFavorites. The first list creates the adapter with FragmentCallback2 mode 1 as its item
 * handler; later lists replace its items, and the title and empty note switch depending on whether
 * the list has entries. callNumber is the dialing end point reached from those callbacks, and it
 * asks for a call account first when the device has more than one. The selection and progress
 * methods forward to the adapter once it exists.
 */
package com.MiviLix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.FavoritesBinding
import app.dialer.model.Contact
import app.dialer.res.LayoutIds
import app.dialer.res.ViewIds
import com.MiviLix.activity.BaseActivity
import com.MiviLix.adapter.FavContactAdapter as FavoriteAdapter
import com.MiviLix.utility.callFromAccountIndex
import com.MiviLix.utility.placeCallWithAccount
import com.MiviLix.utility.hasMultipleCallAccounts
import com.MiviLix.viewModel.BlockedNumberViewModelFactory
import com.MiviLix.viewModel.FavContactsViewModel
import com.MiviLix.extensions.ViewHelpers
import dialogs.SimChooserDialog

class FavoritesFragment : BaseFragment() {
    private var favViewModel: FavContactsViewModel? = null
    private var adapter: FavoriteAdapter? = null
    private lateinit var binding: FavoritesBinding
    /**
     * Replaced by each emission; the first one is also passed to the adapter constructor.
     */
    private var favContacts: ArrayList<Contact> = ArrayList()

    /**
     * Unlike the contact list, there is no change check here, so every emission reaches the
     * adapter.
     */
    fun updateFavorites(contacts: ArrayList<Contact>) {
        favContacts = contacts

        // Update the RecyclerView adapter
        if (binding.favRecyclerView.adapter == null) {
            // Keeps up to 10 off-screen rows ready for reuse without rebinding.
            binding.favRecyclerView.setItemViewCacheSize(10)
            FavoriteAdapter(
                activity as BaseActivity,
                favContacts,
                FragmentCallbacks(1, this),
                FragmentCallback2(this, 1)
            ).apply {
                binding.favRecyclerView.adapter = this
                // The only assignment of the adapter field, so the forwarding methods below do
                // nothing before the first emission.
                adapter = this
            }
        } else {
            (binding.favRecyclerView.adapter as FavoriteAdapter).apply {
                // Later emissions reuse the existing adapter instead of building a new one.
                updateItems(favContacts)
            }
        }

        // Toggle visibility of "Empty Note" and Title based on list state
        if (favContacts.isNotEmpty()) {
            ViewHelpers.show(binding.tvTitle) // Show title
            ViewHelpers.hide(binding.tvEmptyNote) // Hide empty note
        } else {
            ViewHelpers.hide(binding.tvTitle) // Hide title
            ViewHelpers.show(binding.tvEmptyNote) // Show empty note
        }
    }

    override fun setRefreshing(refresh: Boolean) {
        adapter?.selectAll(refresh)
    }

    override fun refresh() {
        adapter?.toggleCheckBoxVisible()
    }

    override fun showItems(arrayListContacts: ArrayList<Contact>) {
        favViewModel?.updateFavContacts(arrayListContacts)
    }

    fun showProgress() {
        adapter?.showContactOptions(true)
    }

    fun clearSelection() {
        adapter?.deleteSelected()
    }

    fun callNumber(phoneNumber: String) {
        // Handle multiple call accounts
        if (requireContext().hasMultipleCallAccounts()) {
            SimChooserDialog(requireActivity(), phoneNumber) {
                requireContext().placeCallWithAccount(phoneNumber, it)
            }
        } else {
            // With a single account, dials through account index 0.
            requireContext().callFromAccountIndex(0, phoneNumber)
        }
    }

    fun hideProgress() {
        adapter?.showContactOptions(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.fragment_favorites, container, false)

        // Looks up a required child view; throws if the layout does not contain it
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findRequiredView(id: Int): T =
            com.MiviLix.utility.UiHelpers.findChildViewById(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val favRecyclerView = findRequiredView<RecyclerView>(ViewIds.favRecyclerView)
        val tvEmptyNote = findRequiredView<AppCompatTextView>(ViewIds.tvEmptyNote)
        val tvTitle = findRequiredView<AppCompatTextView>(ViewIds.tv_title)
        binding = FavoritesBinding(
            view as RelativeLayout, favRecyclerView, tvEmptyNote, tvTitle
        )

        // ViewModel setup
        val viewModelFactory = BlockedNumberViewModelFactory(requireActivity().application)
        // Scoped to this fragment, so it survives configuration changes but not the fragment's
        // removal.
        favViewModel = ViewModelProvider(this, viewModelFactory)[FavContactsViewModel::class.java]
        // Mode 0 of the callback casts each emission to a contact list and calls updateFavorites;
        // observed with the view lifecycle owner so it stops when the view is destroyed.
        favViewModel?.getFavContactData()?.observe(
            viewLifecycleOwner,
            FunctionObserver2(FragmentCallback2(this, 0))
        )

        return binding.root
    }
}
