package com.MiviLix.activity;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handling for the home screen: a press in edit mode (the action bar showing) leaves edit
 * mode; otherwise the screen closes.
 */
public final class MainBackPressedCallback extends OnBackPressedCallback {
    final MainActivity activity;

    public MainBackPressedCallback(MainActivity mainActivity) {
        // Enabled from the start, so every back press on the home screen reaches
        // handleOnBackPressed instead of the default close.
        super(true);
        this.activity = mainActivity;
    }

    @Override
    public void handleOnBackPressed() {
        // The bottom option bar being visible is what marks edit mode here.
        if (activity.binding.llBottomOption.getVisibility() == View.VISIBLE) {
            activity.exitEditMode();
        } else {
            activity.finish();
        }
    }
}
