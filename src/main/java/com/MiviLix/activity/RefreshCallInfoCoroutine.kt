package com.MiviLix.activity

/** A conference's participants changed: the open participant list shows the new (call, info) pairs. */
fun RefreshCallInfoCoroutine(activity: CallActivity, participants: List<*>) {
    // Participants are taken as pair.CountryRegion entries. Nothing is updated while the dialog is
    // closed or absent.
    @Suppress("UNCHECKED_CAST")
    activity.conferenceCallListDialog?.takeIf { it.isShowing() }?.setItems(participants as List<pair.CountryRegion>)
}
