/*
 * Adapts Kotlin Function1 callbacks to static handlers of CreateEditContactActivity, chosen by
 * actionId, and returns whatever the handler returns. Id 0 passes the raw image-source value, 1 a
 * permission Boolean, 2 an ArrayList of accounts and 3 a Contact. Any other id passes a contact id
 * as an Integer.
 */
package com.MiviLix.activity;

import java.util.ArrayList;

import app.dialer.model.Contact;
import kotlin.jvm.functions.Function1;

public final class CreateEditContactLambda implements Function1 {
    public final int actionId;
    public final CreateEditContactActivity activity;

    public CreateEditContactLambda(CreateEditContactActivity createEditContactActivity, int i) {
        this.actionId = i;
        this.activity = createEditContactActivity;
    }

    @Override 
    public Object invoke(Object obj) {
        int i = this.actionId;
        CreateEditContactActivity createEditContactActivity = this.activity;
        switch (i) {
            case 0:
                return CreateEditContactActivity.onImageSourceSelected(createEditContactActivity, obj);
            case 1:
                // Unboxing throws NullPointerException if the permission result is null.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return CreateEditContactActivity.onPermissionResult(createEditContactActivity, booleanValue);
            case 2:
                return CreateEditContactActivity.updateFilteredAccounts(createEditContactActivity, (ArrayList) obj);
            case 3:
                return CreateEditContactActivity.bindContact(createEditContactActivity, (Contact) obj);
            default:
                // The cast keeps a null id as null, so the handler has to deal with it.
                return CreateEditContactActivity.onContactIdLoaded(createEditContactActivity, (Integer) obj);
        }
    }
}
