package app.callbacks;

import app.dialer.model.Contact;
import dialogs.SelectNumberDialog;

/**
 * The deferred show step of SelectNumberDialog, posted through runOnUiThread. Kind 26 is the only
 * kind its caller uses: it builds the rows for the contact's numbers and shows the dialog.
 */
public final class ShowSelectNumberTask implements Runnable {
    private final SelectNumberDialog dialog;
    private final int kind;
    private final Contact contact;

    /**
     * contact is passed to showDialog unchanged.
     */
    public ShowSelectNumberTask(SelectNumberDialog dialog, int kind, Contact contact) {
        this.dialog = dialog;
        this.kind = kind;
        this.contact = contact;
    }

    @Override
    public void run() {
        // The static showDialog runs on whichever thread this is posted to. That is the UI thread
        // when it goes through runOnUiThread.
        SelectNumberDialog.showDialog(dialog, contact);
    }
}
