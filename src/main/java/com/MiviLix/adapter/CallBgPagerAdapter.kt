package com.MiviLix.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialer.res.LayoutIds
import com.MiviLix.activity.CustomizeCallScreenActivity
import com.MiviLix.extensions.getCallBgImagePath
import java.io.File

/**
 * Adapter for displaying images in a RecyclerView used as a background.
 *
 * @param activity The activity that contains the RecyclerView.
 */
class CallBgPagerAdapter(activity: CustomizeCallScreenActivity) : RecyclerView.Adapter<ImageBgViewHolder>() {
    private val activity: Activity = activity
    /**
     * Holds drawable resource ids, or 1246 for the on-disk image; empty until replaceImages or
     * updateImagesWithPayload is called.
     */
    private var images: List<Int> = ArrayList()


    /**
     * Binds the ViewHolder to the corresponding image resource.
     *
     * @param holder The ViewHolder to bind.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: ImageBgViewHolder, position: Int) {
        bindImage(holder, position)
    }

    /**
     * Binds the ViewHolder to the corresponding image resource with payloads.
     *
     * @param holder The ViewHolder to bind.
     * @param position The position of the item in the list.
     * @param payloads The payloads associated with the change.
     */
    override fun onBindViewHolder(
        holder: ImageBgViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        if (payloads.isEmpty()) {
            bindImage(holder, position)
        } else {
            bindImage(holder, position)
        }
    }

    /**
     * Helper function to bind the image resource to the ImageView.
     *
     * @param holder The ViewHolder to bind.
     * @param position The position of the item in the list.
     */
    private fun bindImage(holder: ImageBgViewHolder, position: Int) {
        // The position must be below images.size, which getItemCount also reports.
        val imageResId = images[position]
        holder.imageView.apply {
            // Clearing also resets the view's stored URI, so the same file path is read again
            // rather than skipped as unchanged.
            setImageDrawable(null)
            // 1246 marks the image stored on disk instead of a drawable resource
            if (imageResId == 1246) {
                // No per-item argument is passed, so every 1246 entry shows the same file.
                val filePath = activity.getCallBgImagePath()
                val file = File(filePath)
                setImageURI(Uri.fromFile(file))
            } else {
                setImageResource(imageResId)
            }
        }
    }

    /**
     * Replaces the images list with a new list of images.
     *
     * @param imageBg The new list of image resources.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun replaceImages(imageBg: List<Int>) {
        // The list is kept by reference, not copied; later changes to the caller's list appear on
        // the next bind.
        this.images = imageBg
        notifyDataSetChanged()
    }

    /**
     * Updates the images list and notifies the first item's change with a payload.
     *
     * @param imageBg The new list of image resources.
     */
    fun updateImagesWithPayload(imageBg: List<Int>) {
        this.images = imageBg
        // Only row 0 is rebound, with a non-empty payload; other rows keep their old image until
        // they are rebound.
        notifyItemChanged(0, Unit)
    }

    /**
     * Returns the number of items in the images list.
     *
     * @return The size of the images list.
     */
    override fun getItemCount(): Int {
        return images.size
    }


    /**
     * Creates a new ViewHolder for the item.
     *
     * @param parent The parent ViewGroup.
     * @param viewType The view type of the new View.
     * @return A new ImageBgViewHolder holding the inflated layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageBgViewHolder {
        return ImageBgViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.item_custom_call_screen_bg, parent, false)
        )
    }

}
