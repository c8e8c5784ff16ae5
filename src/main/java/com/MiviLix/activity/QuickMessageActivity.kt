/*
 * Shows the user's quick messages in a list and lets them add, edit and delete messages through
 * QuickMessageViewModel. onCreate observes the view model's message list and then asks it to load.
 * Each list it sends toggles the empty label and is passed to one QuickMessageAdapter, which is
 * created on first use and reused. The add and edit dialogs trim the input and ignore blank text,
 * then call the companion helpers, which call insertMessage or updateMessage. Deletes go from the
 * adapter's row callback straight to deleteMessage.
 */
package com.MiviLix.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import com.MiviLix.R
import com.MiviLix.utility.VersionUtils
import com.MiviLix.utility.StatusBarUtils
import com.MiviLix.viewModel.QuickMessageViewModel
import com.MiviLix.viewModel.ViewModelFactory
import app.binding.NoteListScreenBinding as ActivityQuickMessageBinding
import app.dialer.model.QuickMessage
import com.MiviLix.adapter.QuickMessageAdapter

class QuickMessageActivity : AppCompatActivity() {

    /**
     * Built when the activity is constructed, but only takes effect once onCreate adds it to
     * onBackPressedDispatcher.
     */
    private val backPressedCallback = QuickMessageBackCallback(this)
    /**
     * Assigned in onCreate, so the companion helpers and row callbacks must not run before it, or
     * they throw UninitializedPropertyAccessException.
     */
    private lateinit var quickMsgViewModel: QuickMessageViewModel
    lateinit var binding: ActivityQuickMessageBinding

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun saveQuickMessage(activity: QuickMessageActivity, message: QuickMessage) {
            activity.quickMsgViewModel.updateMessage(message)
        }

        @JvmStatic
        fun addQuickMessage(activity: QuickMessageActivity, label: String) {
            // Only the key is given, so every other field of the new message takes its
            // QuickMessage default.
            val newMsg = QuickMessage(key = label)
            activity.quickMsgViewModel.insertMessage(newMsg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (VersionUtils.isAndroid15OrLater()) {
            val bgColor = getColor(R.color.bg_color)
            enableEdgeToEdge(StatusBarUtils.createOrientationRequest(this, bgColor))
        }

        binding = ActivityQuickMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)


        if (VersionUtils.isAndroid15OrLater()) {
            // Turns system-bar insets into left, right and bottom padding, leaving the top alone,
            // and returns the insets so views below still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(
                    left = systemBars.left,
                    right = systemBars.right,
                    bottom = systemBars.bottom
                )
                insets
            }
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val factory = ViewModelFactory(application)
        quickMsgViewModel = ViewModelProvider(this, factory)
            .get(QuickMessageViewModel::class.java)

        // A null or empty list shows the empty label; any list, empty included, is then handed to
        // the adapter.
        quickMsgViewModel.getQuickMessages().observe(this) { messages ->
            binding.tvEmptyNote.visibility = if (messages.isNullOrEmpty()) View.VISIBLE else View.GONE
            showMessages(messages)
        }

        quickMsgViewModel.loadQuickMessages()

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivAddMsg.setOnClickListener {
            val input = EditText(this)
            AlertDialog.Builder(this)
                .setView(input)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val label = input.text.toString().trim()
                    // Input that trims to nothing is dropped, so no message with an empty key is
                    // inserted.
                    if (label.isNotEmpty()) {
                        addQuickMessage(this, label)
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /** Lists the messages with their delete icons: a tap edits a message, the icon deletes it. */
    private fun showMessages(messages: List<QuickMessage>) {
        // The adapter is created on the first call only; later calls find it on the RecyclerView
        // and just replace its list.
        val adapter = binding.recyclerView.adapter as? QuickMessageAdapter ?: QuickMessageAdapter(
            isDeleteVisible = true,
            onClick = { text -> editQuickMessage(text) },
            onDeleteClicked = { quickMsgViewModel.deleteMessage(it) }
        ).also { binding.recyclerView.adapter = it }
        adapter.updateMessages(messages)
    }

    /** A row passes its text; that message is edited in the same input dialog as a new one. */
    private fun editQuickMessage(text: String) {
        // The message is found by matching its key against the row text, so with duplicate keys
        // the first match is edited, and no match throws NoSuchElementException.
        val message = (binding.recyclerView.adapter as QuickMessageAdapter).messagesList.first { it.key == text }
        val input = EditText(this).apply { setText(text) }
        AlertDialog.Builder(this)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val label = input.text.toString().trim()
                if (label.isNotEmpty()) {
                    // copy replaces only the key; all other fields of the found message are
                    // carried into the update.
                    saveQuickMessage(this, message.copy(key = label))
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

}
