/*
 * Provides a progress dialog the user cannot dismiss. onCreateDialog removes the title, makes the
 * window background transparent, and blocks cancelling by back press or outside touch.
 * onCreateView inflates a layout that must contain the progress bar.
 */
package com.MiviLix.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import app.binding.ProgressBinding
import app.dialer.res.LayoutIds
import app.dialer.res.ViewIds

class ProgressDialogFragment : DialogFragment() {

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Transparent, so only the inflated layout shows and not the default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener(BackKeyListener())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the dialog hosts the returned view.
        val view = inflater.inflate(LayoutIds.fragment_progressbar_dialog, null, false)
        // Throws, naming the resource, when the layout lacks the progress bar.
        val progressBar = com.MiviLix.utility.UiHelpers.findChildViewById(ViewIds.progress_fpd, view) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.progress_fpd)
            )
        val binding = ProgressBinding(view as FrameLayout, progressBar)
        // Return the root view
        return binding.root
    }

}
