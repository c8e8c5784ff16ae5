package com.MiviLix.activity

import android.Manifest
import android.app.Application
import android.app.role.RoleManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app holds the dialer role (and [more] roles) and the contacts, call-log and phone permissions. */
fun settingsDevice(vararg more: String): Application {
    val app = RuntimeEnvironment.getApplication()
    val roles = shadowOf(app.getSystemService(RoleManager::class.java))
    (listOf(RoleManager.ROLE_DIALER) + more).forEach { roles.addAvailableRole(it); roles.addHeldRole(it) }
    roles.addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
    shadowOf(app).grantPermissions(
        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG,
        Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
    )
    return app
}

/** The row at [position] of a list laid out on a phone-sized screen. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 2400)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
