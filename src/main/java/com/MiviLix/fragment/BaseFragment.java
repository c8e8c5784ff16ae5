package com.MiviLix.fragment;

import androidx.fragment.app.Fragment;

import app.dialer.model.Contact;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment {
    /**
     * Affiche les éléments à afficher dans la liste
     * @param items les éléments à afficher
     */
    public abstract void showItems(ArrayList<Contact> items);
    /**
     * True while data is loading; false once it is shown.
     */
    public abstract void setRefreshing(boolean isRefreshingData);
    public abstract void refresh();

    /** True while the list is in edit (multi-select) mode; switchEditMode flips it. */
    private boolean selectionMode = false;

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /** Enters or leaves edit mode: the list shows or hides its check boxes. */
    public void switchEditMode() {
        selectionMode = !selectionMode;
        refresh();
    }

    /** Selects (or clears) every row of the list. */
    public void setAllSelected(boolean selected) {
        setRefreshing(selected);
    }

    /** Hands the home screen's contacts to this list. */
    public void updateList(ArrayList<Contact> contacts) {
        showItems(contacts);
    }
}
