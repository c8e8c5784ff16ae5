package com.MiviLix.fragment;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment {
    /**
     * Affiche les éléments à afficher dans la liste
     * @param items les éléments à afficher
     */
    public abstract void showItems(ArrayList<?> items);
    /**
     * True while data is loading; false once it is shown.
     */
    public abstract void setRefreshing(boolean isRefreshingData);
    public abstract void refresh();
}
