package dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.annotation.DrawableRes
import app.binding.PhoneNoSelectionItemBinding
import app.binding.SelectNumberBinding
import app.dialer.model.PhoneNumber
import app.dialer.res.StyleIds
import com.MiviLix.activity.DismissClickListener
import com.MiviLix.extensions.isStarCode
import com.MiviLix.utility.getPhoneLabel

/**
 * Dialog listing phone numbers to choose from.
 * Callback: receives the selected number's value if it is a star code,
 * otherwise its normalized number.
 */
class NumberChooserDialog(
    private val activity: Activity,
    private val phoneNumbers: List<PhoneNumber>,
    @param:DrawableRes icon: Int,
    private val title: String,
    private val callback: (String) -> Unit
) {

    private var dialog: Dialog? = null
    private val binding = SelectNumberBinding.inflate(activity.layoutInflater)
    /**
     * Guards onItemClick. It becomes true only after the dialog is shown.
     */
    private var isInitialized = false

    /**
     * Builds and shows the dialog synchronously, so the constructor must run on the main thread.
     */
    init {
        // Display dialog immediately on initialization
        showDialog(icon)
    }

    private fun showDialog(@DrawableRes icon: Int) {
        // Update icon and title
        binding.ivDialogImg.setImageDrawable(activity.getDrawable(icon))
        binding.tvTitle.text = title

        // Handle cancel click
        binding.tvCancel.setOnClickListener(DismissClickListener(16, this))

        // Setup selectable phone options
        val optionsHolder = binding.lyNumbersHolder
        // Clearing keeps each row's index equal to its index in phoneNumbers.
        optionsHolder.removeAllViews()

        // An empty list shows a dialog with only the cancel action.
        phoneNumbers.indices.forEach { index ->
            // Inflate each number option row
            val optionBinding =
                PhoneNoSelectionItemBinding.inflate(activity.layoutInflater, optionsHolder)

            // Add the row to the holder
            optionsHolder.addView(optionBinding.root)

            // The index serves as the view id
            optionBinding.lyNumberHolder.id = index
            optionBinding.tvContactNumber.text = phoneNumbers[index].value
            // Rows start unchecked because a tap selects and closes at once.
            optionBinding.radioButton.isChecked = false
            optionBinding.contactNumberType.text = activity.getPhoneLabel( phoneNumbers[index].type, phoneNumbers[index].label
            )

            // Handle option click
            optionBinding.root.setOnClickListener(ItemClickListener(this@NumberChooserDialog,
                index,
                3))
        }

        // The Dialog is created only after all rows exist, unlike the other dialogs, which fill
        // their views after show().
        dialog = Dialog(activity, StyleIds.CustomDialogTheme).apply {
            setContentView(binding.root)

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(true)
            show()
        }
        // Set last, so any click during construction is ignored.
        isInitialized = true
    }

    fun onItemClick(index: Int) {
        // Ignores clicks that arrive before the dialog is shown.
        if (!isInitialized) return

        // index comes from the row position, so it is within phoneNumbers unless the list changed.
        val selectedPhone = phoneNumbers[index]
        // Values that isStarCode accepts are passed as entered. All others use normalizedNumber.
        val selectedValue = if (selectedPhone.value.isStarCode()) {
            selectedPhone.value
        } else {
            selectedPhone.normalizedNumber
        }

        // The callback runs before the dismiss.
        callback(selectedValue)
        dialog?.dismiss()
    }

    /**
     * Closes without calling the callback.
     */
    fun onCancel() {
        dialog?.dismiss()
    }
}
