package dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.binding.ContactNumberItemBinding
import app.binding.SelectNumberBinding
import app.dialer.model.RadioItem
import app.dialer.res.DrawableRes
import app.dialer.res.StyleIds
import com.MiviLix.activity.CreateEditContactActivity
import com.MiviLix.activity.DismissClickListener

/**
 * A reusable dialog for displaying a list of options with radio buttons.
 * @param activity The CreateEditContactActivity context.
 * @param options List of options available for selection.
 * @param title The title text displayed at the top of the dialog.
 * @param callback The callback executed when an option is selected.
 */
class NumberPickerDialog(
    private val activity: CreateEditContactActivity,
    private val options: List<RadioItem>,
    private val title: String,
    private val callback: (Any) -> Unit
) {
    private var dialog: Dialog? = null
    private val binding = SelectNumberBinding.inflate(activity.layoutInflater)
    /**
     * Guards onItemSelected. It is set only after show().
     */
    private var isDialogInitialized = false

    init {
        // Unlike the runOnUiThread dialogs, this builds and shows the dialog on the constructing
        // thread, so the caller must be on the main thread.
        setupDialog()
    }

    /**
     * Configures and shows the dialog with the options.
     */
    private fun setupDialog() {
        // Set dialog appearance and title
        updateUI()

        // Create the dialog and configure its window
        dialog = Dialog(activity, StyleIds.CustomDialogTheme).apply {
            setContentView(binding.root)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            show()
        }

        // Mark dialog as fully initialized
        isDialogInitialized = true
    }

    /**
     * Sets up the UI - title, cancel button, and options
     */
    private fun updateUI() {
        // Set dialog header
        binding.ivDialogImg.setImageResource(DrawableRes.ic_image)
        // Runs before the Dialog exists. The views are available from inflation alone.
        binding.tvTitle.text = title

        // Set cancel button click listener
        binding.tvCancel.setOnClickListener(DismissClickListener(15, this))

        // Configure options
        val phoneOptionsContainer = binding.lyNumbersHolder
        // Clearing first keeps each row's position equal to its index in options.
        phoneOptionsContainer.removeAllViews()

        // Create and add a view for each option
        options.forEachIndexed { position, option ->
            // Inflate option view
            val optionView = ContactNumberItemBinding.inflate(
                activity.layoutInflater,
                phoneOptionsContainer
            )

            // Add the option view to the container
            phoneOptionsContainer.addView(optionView.root)

            // Use the position as the view id
            optionView.lyNumberHolder.id = position

            // Configure option view with title and unselected state
            optionView.tvContactNumber.text = options[position].title
            // Rows never keep a checked state, because a tap selects and closes the dialog at
            // once.
            optionView.radioButton.isChecked = false

            // Set click listener to handle option selection
            optionView.root.setOnClickListener(ItemClickListener(this, position, 2))
        }
    }

    /**
     * position indexes options, so a value outside 0 until options.size throws. The callback runs
     * before the dismiss.
     */
    public fun onItemSelected(position: Int) {
        // Clicks that arrive before setupDialog finishes are ignored.
        if (isDialogInitialized) {
            // Execute the callback with the selected value
            callback.invoke(options[position].value)
            dialog?.dismiss()
        }
    }

    /**
     * Closes without calling the callback.
     */
    public fun onCancel() {
        dialog?.dismiss()
    }

}
