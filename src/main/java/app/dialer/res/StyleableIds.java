/*
 * Pairs two int arrays with named index constants that pick single entries from them. A caller
 * reads array[index], so RecyclerViewFastScroller[RecyclerViewFastScroller_handleWidth] is
 * RecyclerViewFastScroller[7], which holds 2130969134. Each constant is tied to its entry by
 * position only, so the indices and the array order must change together.
 */
package app.dialer.res;

public abstract class StyleableIds {
    /**
     * These fifteen indices run 0 to 14 with no gap and match the fifteen entries of
     * RecyclerViewFastScroller, so inserting an entry mid-array would shift every later index.
     */
    public static int RecyclerViewFastScroller_addLastItemPadding = 0;
    public static int RecyclerViewFastScroller_fastScrollDirection = 1;
    public static int RecyclerViewFastScroller_fastScrollEnabled = 2;
    public static int RecyclerViewFastScroller_handleDrawable = 3;
    public static int RecyclerViewFastScroller_handleHasFixedSize = 4;
    public static int RecyclerViewFastScroller_handleHeight = 5;
    public static int RecyclerViewFastScroller_handleVisibilityDuration = 6;
    public static int RecyclerViewFastScroller_handleWidth = 7;
    public static int RecyclerViewFastScroller_popupDrawable = 8;
    public static int RecyclerViewFastScroller_popupPosition = 9;
    public static int RecyclerViewFastScroller_popupTextStyle = 10;
    public static int RecyclerViewFastScroller_supportSwipeToRefresh = 11;
    public static int RecyclerViewFastScroller_trackDrawable = 12;
    public static int RecyclerViewFastScroller_trackMarginEnd = 13;
    public static int RecyclerViewFastScroller_trackMarginStart = 14;
    /**
     * Numbering restarts at 0 because these nineteen indices, 0 to 18, address the separate
     * scv_CropImageView array.
     */
    public static int scv_CropImageView_scv_animation_duration = 0;
    public static int scv_CropImageView_scv_animation_enabled = 1;
    public static int scv_CropImageView_scv_background_color = 2;
    public static int scv_CropImageView_scv_crop_enabled = 3;
    public static int scv_CropImageView_scv_crop_mode = 4;
    public static int scv_CropImageView_scv_frame_color = 5;
    public static int scv_CropImageView_scv_frame_stroke_weight = 6;
    public static int scv_CropImageView_scv_guide_color = 7;
    public static int scv_CropImageView_scv_guide_show_mode = 8;
    public static int scv_CropImageView_scv_guide_stroke_weight = 9;
    public static int scv_CropImageView_scv_handle_color = 10;
    public static int scv_CropImageView_scv_handle_shadow_enabled = 11;
    public static int scv_CropImageView_scv_handle_show_mode = 12;
    public static int scv_CropImageView_scv_handle_size = 13;
    public static int scv_CropImageView_scv_img_src = 14;
    public static int scv_CropImageView_scv_initial_frame_scale = 15;
    public static int scv_CropImageView_scv_min_frame_size = 16;
    public static int scv_CropImageView_scv_overlay_color = 17;
    public static int scv_CropImageView_scv_touch_padding = 18;
    /**
     * Both arrays are public, static and non-final, so their references and contents are shared
     * and can be changed by any caller.
     */
    public static int[] RecyclerViewFastScroller = {2130968620, 2130969054, 2130969055, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969517, 2130969520, 2130969521, 2130969701, 2130969869, 2130969872, 2130969873};
    /**
     * Its values are nineteen consecutive integers, 2130969565 to 2130969583, so index 4,
     * scv_CropImageView_scv_crop_mode, reads 2130969569.
     */
    public static int[] scv_CropImageView = {2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583};
}
