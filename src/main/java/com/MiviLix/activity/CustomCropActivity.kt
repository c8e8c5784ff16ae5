package com.MiviLix.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.core.content.IntentCompat
import app.binding.CropImageBinding
import app.dialer.res.DrawableRes
import app.dialer.res.MenuIds
import app.dialer.res.StringIds
import app.dialer.res.ViewIds
import com.MiviLix.fragment.ProgressDialogFragment
import com.MiviLix.utility.EventLogger
import crop.CropSaveCallback

/**
 * Crops a picked image. Started with "sourceUri" (the image), and either "isFixAspectRatio" with
 * "destinationUri" (a contact photo: a square frame, saved to that uri) or neither (the call
 * background, saved to its file). Save crops to the frame, writes the file and returns its uri as
 * the result's data.
 */
class CustomCropActivity : BaseActivity() {

    lateinit var binding: CropImageBinding
    private var destinationUri: Uri? = null
    private var isFixAspectRatio = false
    private var progressDialog: ProgressDialogFragment? = null

    override val shouldShowPermissionDialog: Boolean
        get() = false

    override fun onPermissionGranted() {}

    override fun onPermissionDenied() {}

    override fun onPermissionsMissing() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CropImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventLogger.logEvent(this, "crop_onCreate")
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(DrawableRes.ic_back)
        onBackPressedDispatcher.addCallback(this, CustomCropBackPressedCallback(this))

        // Without the flag the crop frame is free-form.
        isFixAspectRatio = intent.getBooleanExtra("isFixAspectRatio", false)
        destinationUri = IntentCompat.getParcelableExtra(intent, "destinationUri", Uri::class.java)
        binding.cropImageView.setFixedAspectRatio(isFixAspectRatio)
        // A missing sourceUri or an undecodable image both end in the toast and finish.
        val bitmap = IntentCompat.getParcelableExtra(intent, "sourceUri", Uri::class.java)?.let { loadBitmap(it) }
        if (bitmap == null) {
            com.MiviLix.utility.UiHelpers.showToast(this, StringIds.toast_invalid_image_uris, Toast.LENGTH_SHORT)
            finish()
            return
        }
        binding.cropImageView.setImageBitmap(bitmap)
    }

    /** Decodes the image, halving it until its longer side is at most 2048 pixels. */
    private fun loadBitmap(uri: Uri): Bitmap? = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This pass reads only the size; the stream is used up, so a second one is opened for the
        // pixels.
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Example: 5000×3000 gives 2500 at sample 2 and 1250 at sample 4, so sample is 4. An
        // unread size (-1) leaves it at 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 2048) sample *= 2
        contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        }
    } catch (e: Exception) {
        null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.menu_custom_crop, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.menu_save -> {
                // The progress dialog is up before cropping starts; dismissProgressDialog takes it
                // down.
                progressDialog = ProgressDialogFragment().also { it.show(supportFragmentManager, "progress") }
                binding.cropImageView.crop(CropCallbackHandler(this))
                true
            }
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun dismissProgressDialog() {
        // Allowing state loss lets it close even after the activity's state was saved.
        progressDialog?.dismissAllowingStateLoss()
        // Cleared so repeat calls do nothing.
        progressDialog = null
    }

    companion object {
        @JvmStatic
        fun isFixRatio(activity: CustomCropActivity): Boolean = activity.isFixAspectRatio

        @JvmStatic
        fun getCompressFormat(activity: CustomCropActivity): Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG

        @JvmStatic
        fun getDestinationUri(activity: CustomCropActivity): Uri? = activity.destinationUri

        @JvmStatic
        fun getSaveCallback(activity: CustomCropActivity): CropSaveCallback = SaveCallbackHandler(activity)
    }
}
