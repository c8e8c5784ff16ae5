/*
 * Holds the resource ids for the colors, text sizes, call-to-action corner radius, stroke and
 * fonts used to style a native ad layout, with most fields defaulting to the app's nb_ resources.
 */
package com.Dorvoto.Constant

import com.Dorvoto.R

/**
 * Each field stores an Android resource id, not a resolved color or pixel size, so a Context must
 * resolve it before use. The stroke and font fields default to null, which gives no id to apply.
 * Because this is a data class, copy() can change single fields and keep the other defaults.
 */
data class NativeTheme(
    val backgroundColor: Int = R.color.nb_background,
    val headlineTextColor: Int = R.color.nb_headline,
    val bodyTextColor: Int = R.color.nb_body,
    val ctaBackgroundColor: Int = R.color.nb_cta,
    val ctaTextColor: Int = R.color.nb_cta_txt,
    val ctaStrokeColor: Int? = null,
    val adAttributionBackgroundColor: Int = R.color.nb_adAttribution_bg,
    val adAttributionTextColor: Int = R.color.nb_adAttribution_txt,
    val starRatingColor: Int = R.color.nb_ratingbar,
    val headlineTextSize: Int = R.dimen.nb_headline_txt_size,
    val bodyTextSize: Int = R.dimen.nb_headline_txt_size,
    val ctaTextSizeMax: Int = R.dimen.nb_cta_txt_size_max,
    val ctaTextSizeMin: Int = R.dimen.nb_cta_txt_size_min,
    val ctaRadius: Int = R.dimen.nb_cta_corner_radius,
    val ctaStroke: Int? = null,
    val adAttributionTextSize: Int = R.dimen.nb_adAttribution_txt_size,
    val headlineFont: Int? = null, //res id of the font
    val bodyFont: Int? = null, //res id of the font
    val adAttributionFont: Int? = null, //res id of the font
    val ctaFont: Int? = null, //res id of the font
)
