package com.MiviLix.activity

import androidx.cardview.widget.CardView
import com.Dorvoto.Constant.NativeTheme

/** The native ad templates the post-call card can show; it uses the normal one. */
enum class NativeTemplateStyle { TEMPLATE_NORMAL }

/** Themes the post-call card's native ad frame: its background is the theme's. */
fun CardView.updateUiWithTheme(style: NativeTemplateStyle, theme: NativeTheme) {
    // Only the background is themed from the theme. backgroundColor is a colour resource id, so it
    // is resolved against this card's context before it is applied. The style argument is not read
    // because TEMPLATE_NORMAL is the only template there is.
    setCardBackgroundColor(context.getColor(theme.backgroundColor))
}

/** NativeTheme under the field names the post-call card gives it (all resource ids). */
fun NativeTheme(
    bgColor: Int, headlineTxtColor: Int, bodyTxtColor: Int, cta_bgColor: Int, cta_txtColor: Int,
    cta_strokeColor: Int?, adAttributionBgColor: Int, adAttributionTxtColor: Int, ratingBarColor: Int,
    headline_txtSize: Int, body_txtSize: Int, cta_txtSizeMax: Int, cta_txtSizeMin: Int, cta_radius: Int,
    cta_stroke: Int?, adAttribution_txtSize: Int, headline_font: Int?, body_font: Int?, cta_font: Int?,
    adAttribution_font: Int?,
) = NativeTheme(
    backgroundColor = bgColor, headlineTextColor = headlineTxtColor, bodyTextColor = bodyTxtColor,
    ctaBackgroundColor = cta_bgColor, ctaTextColor = cta_txtColor, ctaStrokeColor = cta_strokeColor,
    adAttributionBackgroundColor = adAttributionBgColor, adAttributionTextColor = adAttributionTxtColor,
    starRatingColor = ratingBarColor, headlineTextSize = headline_txtSize, bodyTextSize = body_txtSize,
    ctaTextSizeMax = cta_txtSizeMax, ctaTextSizeMin = cta_txtSizeMin, ctaRadius = cta_radius,
    ctaStroke = cta_stroke, adAttributionTextSize = adAttribution_txtSize, headlineFont = headline_font,
    bodyFont = body_font, ctaFont = cta_font, adAttributionFont = adAttribution_font,
)
