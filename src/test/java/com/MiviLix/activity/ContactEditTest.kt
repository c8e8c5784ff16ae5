package com.MiviLix.activity

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.binding.PhoneNumberBinding
import app.dialer.res.StringIds
import app.dialer.res.ViewIds
import com.Dorvoto.waitFor
import com.MiviLix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactEditTest : ContactScreenTest() {

    /**
     * Idling runs work the screen posted while starting, before the test touches its views.
     */
    private fun open(intent: Intent): CreateEditContactActivity =
        Robolectric.buildActivity(CreateEditContactActivity::class.java, intent).setup().get().also { idle() }

    private fun newContactScreen() = open(Intent(app, CreateEditContactActivity::class.java).setAction("create_new_contact"))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Binds the phone row at [index] of the editor's number list.
     */
    private fun CreateEditContactActivity.row(index: Int) = PhoneNumberBinding.bind(binding.llHoldPhoneNoView.getChildAt(index))

    /**
     * Saving ends by finishing the screen, so finishing marks that the write is done.
     */
    private fun CreateEditContactActivity.save() {
        binding.tvSave.performClick()
        waitFor { isFinishing }
    }

    private fun names() = rows(Data.CONTENT_URI, "mimetype = ?", arrayOf(StructuredName.CONTENT_ITEM_TYPE),
        StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME)

    /**
     * single() fails unless exactly one contact exists.
     */
    private fun onlyContactId() = rows(Contacts.CONTENT_URI, null, null, Contacts._ID).single()[0]!!.toInt()

    @Test
    fun aNewContactWithTwoNumbersAndACustomLabelIsSaved() {
        val edit = newContactScreen()
        edit.binding.etFirstName.setText("Ann")
        edit.binding.etSurname.setText("Lee")
        edit.row(0).etPhoneNumber.setText("555 0100")
        idle()
        // Typing into the last row adds a fresh empty row, hence 2 rows.
        assertEquals(2, edit.binding.llHoldPhoneNoView.childCount)
        edit.row(0).llPhoneNumberType.performClick()
        val types = shadowOf(app as android.app.Application).latestPopupWindow.contentView.findViewById<LinearLayout>(R.id.popup_layout)
        // The last popup entry is the custom label, which asks for a title.
        types.children.last().performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(ViewIds.etTitle).setText("Gym")
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvPositive).performClick()
        edit.row(1).etPhoneNumber.setText("555 0199")
        idle()
        edit.save()

        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals(listOf(listOf("Ann", "Lee")), names())
        // The first number has type 0 with label "Gym"; the second has type 7 and an empty label.
        assertEquals(listOf(listOf("555 0100", "0", "0", "Gym"), listOf("555 0199", "0", "7", "")), phones(onlyContactId()))
    }

    @Test
    fun theEditorClosesUnlessEveryContactsPermissionIsGranted() {
        // Only WRITE_CONTACTS is refused; every other asked permission is granted below.
        shadowOf(app as android.app.Application).denyPermissions(Manifest.permission.WRITE_CONTACTS)
        val edit = newContactScreen()
        val asked = shadowOf(edit).lastRequestedPermission
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { if (it == Manifest.permission.WRITE_CONTACTS) PERMISSION_DENIED else PERMISSION_GRANTED }.toIntArray())
        assertTrue(edit.isFinishing)
    }

    @Test
    fun anEmptyContactIsRefused() {
        val edit = newContactScreen()
        // No name and no number: the save is refused with a toast and nothing is written.
        edit.binding.tvSave.performClick()
        idle()
        assertEquals(app.getString(StringIds.fields_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        assertEquals(0, rows(Contacts.CONTENT_URI, null, null, Contacts._ID).size)
    }

    @Test
    fun editFromTheDetailMenuChangesTheNameAndOneNumber() {
        val contactId = addContact("Ann", "Lee", "555 0100", "555 0199")
        // The company row is inserted straight into Data, so the editor must load it and keep it
        // on save.
        val rawId = rows(RawContacts.CONTENT_URI, "contact_id = ?", arrayOf("$contactId"), RawContacts._ID).single()[0]
        app.contentResolver.insert(Data.CONTENT_URI, ContentValues().apply {
            put(Data.RAW_CONTACT_ID, rawId); put(Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE); put(Organization.COMPANY, "Acme")
        })
        shadowOf(openDetail(contactId)).clickMenuItem(ViewIds.menu_contact_edit)
        idle()
        val intent = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals("edit_contact", intent.action)
        val edit = open(intent)
        // Three rows: the two numbers plus the trailing empty row.
        waitFor { edit.binding.llHoldPhoneNoView.childCount == 3 && edit.row(1).etPhoneNumber.text.toString() == "555 0199" }
        assertEquals("Ann" to "Acme", edit.binding.etFirstName.text.toString() to edit.binding.etCompanyName.text.toString())

        edit.binding.etFirstName.setText("Anna")
        edit.row(1).etPhoneNumber.setText("555 0111")
        edit.save()
        assertEquals(listOf(listOf("Anna", "Lee")), names())
        assertEquals(listOf("555 0100", "555 0111"), phones(contactId).map { it[0] })
        // The untouched company row must survive the edit unchanged.
        assertEquals(listOf(listOf("Acme")), rows(Data.CONTENT_URI, "mimetype = ?", arrayOf(Organization.CONTENT_ITEM_TYPE), Organization.COMPANY))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCameraPhotoIsCroppedToTheSquareFrameAndSavedWithTheContact() {
        val edit = newContactScreen()
        edit.binding.ivContactImage.performClick()
        // Row 0 of the image source dialog starts the camera with an output Uri.
        clickDialogRow(ViewIds.ly_numbers_holder, 0)
        val camera = shadowOf(edit).nextStartedActivityForResult
        val photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("com.MiviLix.provider", photo.authority)
        // The camera app writes through the provider; here the file behind its cache-path is written.
        java.io.File(app.cacheDir, photo.lastPathSegment!!).outputStream().use {
            // A 400x200 image, not square, so the crop has to cut it down.
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null)

        val cropRequest = shadowOf(edit).nextStartedActivityForResult.intent
        val crop = Robolectric.buildActivity(CustomCropActivity::class.java, cropRequest).setup().get()
        // The crop view has to be laid out before saving, or there is no frame to crop to.
        waitFor { crop.binding.cropImageView.width > 0 }
        shadowOf(crop).clickMenuItem(ViewIds.menu_save)
        waitFor { crop.isFinishing }
        val cropped = shadowOf(crop).resultIntent
        val saved = java.io.File(cropped.data!!.path!!).inputStream().use { BitmapFactory.decodeStream(it) }
        // The saved crop is 150x150 whatever the 2:1 source was.
        assertEquals(150 to 150, saved.width to saved.height)

        // The crop's result goes back to the editor against the request the editor started.
        shadowOf(edit).receiveResult(cropRequest, shadowOf(crop).resultCode, cropped)
        edit.binding.etFirstName.setText("Ann")
        edit.save()
        assertEquals(1, rows(Data.CONTENT_URI, "mimetype = ?", arrayOf(Photo.CONTENT_ITEM_TYPE), Data._ID).size)
    }
}
