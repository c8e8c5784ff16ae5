/*
 * Loads one banner ad unit from Google AdMob or AppLovin MAX, as either a classic banner view or a
 * native ad, and places it into a caller's RelativeLayout. loadAds checks status, the session
 * threshold and the per-unit cap, then picks one of four loaders by the unit's network and format.
 * Each loader sets status to Requested right after starting its request, and the SDK listeners
 * report back through onLoaded, onFailed and onClick, which update status and forward to
 * bannerCallBack with the unit's slab. showAds works only in the Loaded state and hands off to a
 * banner or native show method. The native paths inflate a themed layout, hide asset views the ad
 * lacks, and post a sizing step that runs once the container has been measured.
 */
package com.Dorvoto.Banner

import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import com.Dorvoto.Dorvoto
import com.Dorvoto.Constant.AdFormat
import com.Dorvoto.Constant.AdNetwork
import com.Dorvoto.Constant.AdUnitStatus
import com.Dorvoto.Constant.NativeTheme
import com.Dorvoto.Constant.getFixedDensityContext
import com.Dorvoto.R
import com.Dorvoto.Utility.Preference
import com.Dorvoto.databinding.AdmobNative1Binding
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.button.MaterialButton

/**
 * The mutable fields here are shared by the load and show paths: the load callbacks fill the ad
 * fields and set status, and the show methods read them. Because the fields are plain vars updated
 * from SDK callbacks, the load and show methods are used from the same thread as those callbacks.
 */
class BannerAdunitManager(val context: Context, val adunit: BannerAdunit) {
    /**
     * Only onShow increments this, and reset leaves it unchanged, so the cap in
     * isAdunitCapReachedLimit counts every show over the manager's lifetime.
     */
    var noOfAdsShown = 0
    /**
     * Moves Ideal → Requested (onRequest) → Loaded or Failed, then Inflated (onShow); reset puts
     * it back to Ideal.
     */
    var status = AdUnitStatus.Ideal
    /**
     * loadAds replaces this on every call, even one that returns early, so an in-flight request
     * reports to the most recent caller.
     */
    var bannerCallBack: BannerAdUnitCallBack? = null
    /**
     * The banner listener sets this only on the first onAdLoaded while it is null. A non-null
     * value both marks the banner as ready to show and stops later load events from being reported
     * until reset clears it.
     */
    private var admobAdView: AdView? = null
    private var maxAdView: MaxAdView? = null

    /**
     * Set by the AdMob forNativeAd callback; read by the classifier, the asset logger and the
     * native inflater.
     */
    private var admobNativeAd: NativeAd? = null
    /**
     * Kept after loading because inflateMaxNative1 renders the loaded ad through this same loader.
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * The last MAX native ad delivered by nativeAdLoader; reset does not clear it.
     */
    private var maxAd: MaxAd? = null

    /**
     * Used by the two banner paths, which report no data type.
     */
    fun onLoaded() {
        status = AdUnitStatus.Loaded
        bannerCallBack?.onLoaded(adunit.slab)
    }

    /**
     * Used by the native paths: AdMob passes a code from getAdmobNativeDataType (1 to 6), and MAX
     * always passes -1.
     */
    fun onLoaded(size: Int) {
        status = AdUnitStatus.Loaded
        bannerCallBack?.onLoaded(adunit.slab, dataType = size)
    }

    /**
     * A null theme leaves every view with its layout defaults. Text sizes use COMPLEX_UNIT_PX
     * because Resources.getDimension returns pixels.
     */
    private fun applyAdmobNativeTheme(binding: AdmobNative1Binding, theme: NativeTheme?) {
        val res = context.resources
        if (theme != null) {
            binding.apply {
                background.setBackgroundColor(context.getColor(theme.backgroundColor))
                headline.apply {
                    setTextColor(context.getColor(theme.headlineTextColor))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(theme.headlineTextSize))
                    theme.headlineFont?.let { typeface = ResourcesCompat.getFont(context, it) }
                }
                cta.apply {
                    setBackgroundColor(context.getColor(theme.ctaBackgroundColor))
                    setTextColor(context.getColor(theme.ctaTextColor))
                    theme.ctaFont?.let { typeface = ResourcesCompat.getFont(context, it) }
                    cornerRadius = (res.getDimension(theme.ctaRadius) * res.displayMetrics.density + 0.5f).toInt()

                    // Stroke width and color are applied only when the theme sets both; otherwise
                    // the button keeps the stroke from its layout.
                    if (theme.ctaStrokeColor != null && theme.ctaStroke != null) {
                        strokeWidth = (res.getDimension(theme.ctaStroke) * res.displayMetrics.density + 0.5f).toInt()
                        strokeColor = AppCompatResources.getColorStateList(context, theme.ctaStrokeColor)
                    }

                    // Auto-size bounds are given in sp: the pixel dimension divided by
                    // scaledDensity, truncated to an int, with a step of 1. For example, 42px at a
                    // scaledDensity of 3.0 becomes 14sp.
                    setAutoSizeTextTypeUniformWithConfiguration((res.getDimension(theme.ctaTextSizeMin) / res.displayMetrics.scaledDensity).toInt(), (res.getDimension(theme.ctaTextSizeMax) / res.displayMetrics.scaledDensity).toInt(), 1, TypedValue.COMPLEX_UNIT_SP)
                }
                adAttribution.apply {
                    setBackgroundColor(context.getColor(theme.adAttributionBackgroundColor))
                    setTextColor(context.getColor(theme.adAttributionTextColor))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(theme.adAttributionTextSize))
                    theme.adAttributionFont?.let { typeface = ResourcesCompat.getFont(context, it) }
                }

                advertiser.apply {
                    setTextColor(context.getColor(theme.bodyTextColor))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(theme.bodyTextSize))
                    theme.bodyFont?.let { typeface = ResourcesCompat.getFont(context, it) }
                }

                body.apply {
                    setTextColor(context.getColor(theme.bodyTextColor))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(theme.bodyTextSize))
                    theme.bodyFont?.let { typeface = ResourcesCompat.getFont(context, it) }
                }

                starRating.apply {
                    // The label names the manager explicitly because inside starRating.apply a
                    // bare context would resolve to the rating view's own context.
                    progressTintList = ColorStateList.valueOf(this@BannerAdunitManager.context.getColor(theme.starRatingColor))
                }
            }
        }
    }

    /**
     * Returns the first matching code, checked in order. Icon drawable, headline and CTA plus any
     * of star rating, body, store or price gives 1; without those extras it gives 2. The same two
     * checks with media content instead of an icon give 3 and 4; headline plus CTA alone gives 5;
     * anything else gives 6. For example, an ad with an icon, a headline and a CTA but no
     * secondary text returns 2, and one missing its CTA returns 6.
     */
    private fun getAdmobNativeDataType(): Int {
        val icon = admobNativeAd?.icon?.drawable != null
        val mainVideo = admobNativeAd?.mediaContent != null
        val title = admobNativeAd?.headline != null
        val rating = admobNativeAd?.icon
        val title1 = admobNativeAd?.headline
        val ratingText = admobNativeAd?.body
        val videoText = admobNativeAd?.mediaContent
        val cta = admobNativeAd?.callToAction
        val price = admobNativeAd?.price
        val ctaText = admobNativeAd?.store
        val bottomImage = admobNativeAd?.starRating
        val bottomText = admobNativeAd?.advertiser
        val rating1 = admobNativeAd?.starRating != null
        val ratingText1 = admobNativeAd?.body != null
        val ctaText1 = admobNativeAd?.store != null
        val price1 = admobNativeAd?.price != null
        val cta1 = admobNativeAd?.callToAction != null

        // The icon test reads icon.drawable, so an icon object with no drawable counts as absent
        // here, while inflateAdMobNative1 still checks only icon for non-null.
        if (icon && title && (rating1 || ratingText1 || ctaText1 || price1) && cta1)
            return 1
        else if (icon && title && cta1)
            return 2

        else if (mainVideo && title && (rating1 || ratingText1 || ctaText1 || price1) && cta1)
            return 3
        else if (mainVideo && title && cta1)
            return 4

        else if (title && cta1)
            return 5

        return 6
    }

    /**
     * Any ad with an icon and a title returns 1, because all three early branches end that way.
     * Otherwise media plus title returns 2, and everything else returns 1. For example, media and
     * title with no icon gives 2, and a title alone gives 1.
     */
    private fun getMaxNativeDataType(maxAd: MaxNativeAd): Int {
        val icon = maxAd.icon != null
        val mainVideo = maxAd.mediaView != null
        val title = maxAd.title != null
        // A missing rating counts as 0.0 and is false, and only ratings above 3.0 count.
        val rating = (maxAd.starRating ?: 0.0) > 3.0
        val ratingText = maxAd.body != null
        val videoText = maxAd.advertiser != null
        val bottomImage = maxAd.optionsView != null
        val cta = maxAd.callToAction != null

        if ((icon == true)
            and (mainVideo == true)
            and (title == true)
            and (rating == true)
            and (ratingText)
            and (videoText)
            and (bottomImage == true)
            and (cta == true)
        ) return 1
        else if ((icon) and (title) and ((rating) or (ratingText) or (videoText)) and (bottomImage) and (cta))
            return 1
        else if ((icon) and (title))
            return 1
        if (mainVideo and title and (rating or videoText) and (cta)) return 2
        if (mainVideo and title and (cta)) return 2
        if (mainVideo and title) return 2
        else
            return 1
    }

    /**
     * Uses the fixed AdSize.BANNER size. Load and failure reach the manager through the listener,
     * and later onAdLoaded calls on this view are ignored while admobAdView is already set.
     */
    private fun loadAdmobBanner() {
        val adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = adunit.id
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                onClick()
            }

            override fun onAdClosed() {
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                onFailed(adError.message)
            }

            override fun onAdImpression() {
            }

            override fun onAdLoaded() {
                if (admobAdView == null) {
                    admobAdView = adView
                    onLoaded()
                }
            }

            override fun onAdOpened() {
            }

        }

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // Runs after loadAd returns, so status becomes Requested and onRequest is reported before
        // the result.
        onRequest()

    }

    /**
     * The forNativeAd callback stores the ad and reports Loaded along with its data type. The
     * attached AdListener only forwards clicks and failures, and its other overrides just call
     * super. Video assets are set to start muted.
     */
    private fun loadAdmobNative() {

        val builder = AdLoader.Builder(context, adunit.id).forNativeAd { ad: NativeAd ->

            admobNativeAd = ad
            status = AdUnitStatus.Loaded
            // Passes the classification code, which showAdmobNative later recomputes to decide
            // whether it can render the ad.
            onLoaded(getAdmobNativeDataType())

        }.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                onClick()
            }

            override fun onAdClosed() {
                super.onAdClosed()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                onFailed(adError.message)
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdOpened() {
                super.onAdOpened()
            }
        }).withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(VideoOptions.Builder().setStartMuted(true).build()).build()).build()

        builder.loadAd(AdRequest.Builder().build())
        onRequest()

    }

    /**
     * Width matches the parent, and the height is 60dp converted to pixels. For example, at a
     * density of 2.75 this gives 165px, truncated to an int.
     */
    private fun loadMaxBanner() {
        val adView = MaxAdView(adunit.id, context)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val heightPx = 60f * context.resources.displayMetrics.density
        adView.layoutParams = FrameLayout.LayoutParams(width, heightPx.toInt())

        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // As with the AdMob banner, only the first load after a reset adopts the view and
                // reports onLoaded.
                if (maxAdView == null) {
                    maxAdView = adView
                    onLoaded()
                }
            }

            override fun onAdClicked(ad: MaxAd) {
                onClick()
            }

            override fun onAdLoadFailed(maxId: String, error: MaxError) {
                onFailed(error.message)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
            }

            override fun onAdCollapsed(ad: MaxAd) {
            }

            override fun onAdExpanded(ad: MaxAd) {
            }
        })

// Load the ad
        adView.loadAd()
        onRequest()

    }

    /**
     * A new loader is created on each call and kept in nativeAdLoader, because rendering later
     * must go through the loader that produced the ad.
     */
    private fun loadMaxNative() {
        nativeAdLoader = MaxNativeAdLoader(adunit.id, context)
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                maxAd = ad
                // Passes -1 because MAX native ads are not classified here.
                onLoaded(-1)
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                onFailed(error.message)
            }

            override fun onNativeAdClicked(ad: MaxAd) {
                onClick()
            }
        })

        nativeAdLoader?.loadAd()
        onRequest()
    }

    /**
     * Builds a bitmask of the assets present: icon 1, headline 2, body 4, media 8, CTA 0x10, price
     * 0x20, store 0x40, star rating 0x80 and advertiser 0x100. For example, an ad with an icon, a
     * headline and a CTA logs 0x13 (19). Any exception is sent to logCrash, not thrown.
     */
    private fun logAdmobAdsAssets() {
        if (admobNativeAd == null) return
        try {
            var mask = 0
            if (admobNativeAd!!.icon != null) {
                mask = mask or 1
            }
            if (admobNativeAd?.headline != null) {
                mask = mask or 2
            }
            if (admobNativeAd?.body != null) {
                mask = mask or 4
            }
            if (admobNativeAd?.mediaContent != null) {
                mask = mask or 8
            }
            if (admobNativeAd?.callToAction != null) {
                mask = mask or 0x10
            }
            if (admobNativeAd?.price != null) {
                mask = mask or 0x20
            }
            if (admobNativeAd?.store != null) {
                mask = mask or 0x40
            }
            if (admobNativeAd?.starRating != null) {
                mask = mask or 0x80
            }
            if (admobNativeAd?.advertiser != null) {
                mask = mask or 0x100
            }
            Dorvoto.logAdAssests(context, "AdMob", mask, 1)
        } catch (e: Exception) {
            Dorvoto.logCrash(context, "dorvoto_banner", e)

        }
    }

    /**
     * Uses a different bit layout from the AdMob version: icon 1, title 2, body 4, media 8, CTA
     * 0x10, star rating 0x20 and advertiser 0x40. It still logs when maxAd or its nativeAd is
     * null, with a mask of 0 and, if maxAd is null, a null network name.
     */
    private fun logMaxAdsAssets() {
        try {
            var mask = 0
            if (maxAd != null && (maxAd!!.nativeAd != null)) {
                if ((maxAd!!.nativeAd!!.icon != null)) {
                    mask = mask or 1
                }
                if ((maxAd!!.nativeAd!!.title != null)) {
                    mask = mask or 2
                }
                if ((maxAd!!.nativeAd!!.body != null)) {
                    mask = mask or 4
                }
                if ((maxAd!!.nativeAd!!.mediaView != null)) {
                    mask = mask or 8
                }
                if ((maxAd!!.nativeAd!!.callToAction != null)) {
                    mask = mask or 0x10
                }
                if ((maxAd!!.nativeAd!!.starRating != null)) {
                    mask = mask or 0x20
                }
                if ((maxAd!!.nativeAd!!.advertiser != null)) {
                    mask = mask or 0x40
                }
            }
            Dorvoto.logAdAssests(context, maxAd?.networkName, mask, 1)
        } catch (e: Exception) {
            Dorvoto.logCrash(context, "dorvoto_banner", e)

        }
    }

    /**
     * Inflates with a fixed-density context, applies the theme, fills the binding from
     * admobNativeAd, and registers each filled view on the root through its adChoicesView,
     * headlineView, iconView, starRatingView and callToActionView properties before calling
     * setNativeAd. Returns true once the view is attached and onShow has run. Any exception is
     * logged to logCrash and returns false.
     */
    fun inflateAdMobNative1(container: RelativeLayout, theme: NativeTheme?): Boolean {
        try {
            val binding = AdmobNative1Binding.inflate(LayoutInflater.from(container.context.getFixedDensityContext()))
            val adView = binding.root

            // Set up native ad view assets
            logAdmobAdsAssets()
            applyAdmobNativeTheme(binding, theme)
            adView.adChoicesView = binding.adChoices

            binding.headline.text = admobNativeAd?.headline
            adView.headlineView = binding.headline

            // The icon view is registered with the ad only when an icon exists; otherwise it is
            // hidden and left unregistered.
            if (admobNativeAd?.icon != null) {
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageDrawable(admobNativeAd?.icon?.drawable)
                adView.iconView = binding.icon
            } else {
                binding.icon.visibility = View.GONE
            }

            // Only one secondary line is shown, in the priority order star rating, advertiser,
            // body. For example, an ad with both an advertiser and a body shows only the
            // advertiser. Only the star rating view is registered as an asset view.
            if (admobNativeAd?.starRating != null) {
                binding.starRating.rating = admobNativeAd!!.starRating!!.toFloat()
                binding.starRating.visibility = View.VISIBLE
                binding.advertiser.visibility = View.GONE
                binding.body.visibility = View.GONE
                adView.starRatingView = binding.starRating

            } else if (admobNativeAd?.advertiser != null) {
                binding.advertiser.text = admobNativeAd?.advertiser
                binding.advertiser.visibility = View.VISIBLE
                binding.starRating.visibility = View.GONE
                binding.body.visibility = View.GONE

            } else if (admobNativeAd?.body != null) {
                binding.body.text = admobNativeAd?.body
                binding.body.visibility = View.VISIBLE
                binding.starRating.visibility = View.GONE
                binding.advertiser.visibility = View.GONE
            } else {
                binding.starRating.visibility = View.GONE
                binding.advertiser.visibility = View.GONE
                binding.body.visibility = View.GONE
            }

            // The CTA is registered as the call-to-action view only when the ad supplies one;
            // otherwise the button is removed from layout.
            if (admobNativeAd?.callToAction != null) {
                binding.cta.visibility = View.VISIBLE
                binding.cta.isClickable = true
                binding.cta.text = admobNativeAd!!.callToAction
                adView.callToActionView = binding.cta
            } else {
                binding.cta.visibility = View.GONE

            }

            adView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            // Called after all asset views are assigned, so the native ad is given the final view
            // set.
            adView.setNativeAd(admobNativeAd!!)

            // The view is added as INVISIBLE, so it takes part in measuring without being drawn.
            // Nothing in this method makes it visible again.
            adView.visibility = View.INVISIBLE
            container.removeAllViews()
            container.addView(adView)

            // This runs once before the next draw, when the measured sizes are available. The ad
            // view's height is set to the container's measured height. minHeight is the
            // background's measured height, and extraHeight is the bottom view's height plus its
            // top margin plus the headline's height. For example, 40 + 8 + 20 gives 68. Both
            // values go to AdmobLayoutSizer, which is posted to the container's queue.
            container.doOnPreDraw {
                val adHeight = container.measuredHeight
                val layoutParams = adView.layoutParams
                layoutParams.height = adHeight
                val minHeight = binding.background.measuredHeight
                val extraHeight = (binding.bottomView.measuredHeight + ((binding.bottomView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + binding.headline.measuredHeight)
                container.post(AdmobLayoutSizer(minHeight, extraHeight, binding, adView))

            }
            // The show is counted now, before the posted sizing step has run.
            onShow()
            return true
        } catch (e: Exception) {
            Dorvoto.logCrash(context, "dorvoto_banner", e)
            return false
        }
    }

    /**
     * Each view lookup is null-tolerant, so a layout without a given id just skips that part of
     * the theme. A null theme returns before any change is made.
     */
    fun applyMaxNativeTheme(view: MaxNativeAdView, theme: NativeTheme?) {
        if (theme == null)
            return
        val backgroundView = view.findViewById<RelativeLayout>(R.id.background)
        backgroundView?.setBackgroundColor(view.context.getColor(theme.backgroundColor))

        val titleTextView = view.findViewById<TextView>(R.id.headline)
        titleTextView?.apply {
            setTextColor(context.getColor(theme.headlineTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(theme.headlineTextSize))
            theme.headlineFont?.let { typeface = ResourcesCompat.getFont(context, it) }
        }

        val bodyTextView = view.findViewById<TextView>(R.id.body)
        bodyTextView?.apply {
            setTextColor(context.getColor(theme.bodyTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(theme.bodyTextSize))
            theme.bodyFont?.let { typeface = ResourcesCompat.getFont(context, it) }
        }


        val advertiserTextView = view.findViewById<TextView>(R.id.advertiser)
        advertiserTextView?.apply {
            setTextColor(context.getColor(theme.bodyTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(theme.bodyTextSize))
            theme.bodyFont?.let { typeface = ResourcesCompat.getFont(context, it) }
        }

        val adAttribution = view.findViewById<TextView>(R.id.adAttribution)
        adAttribution?.apply {
            setBackgroundColor(context.getColor(theme.adAttributionBackgroundColor))
            setTextColor(context.getColor(theme.adAttributionTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(theme.adAttributionTextSize))
            theme.adAttributionFont?.let { typeface = ResourcesCompat.getFont(context, it) }
        }

        val radius = view.resources.getDimension(theme.ctaRadius)

        val scale = view.resources.displayMetrics.density

        // The radius dimension is multiplied by density and rounded by adding 0.5 before
        // truncating. For example, 4.0 × 2.0 + 0.5 gives 8.
        val radiusDp = (radius * scale + 0.5f).toInt()

        val ctaButton = view.findViewById<MaterialButton>(R.id.cta)
        ctaButton?.apply {
            setBackgroundColor(context.getColor(theme.ctaBackgroundColor))
            setTextColor(context.getColor(theme.ctaTextColor))
            theme.ctaFont?.let { typeface = ResourcesCompat.getFont(context, it) }
            cornerRadius = radiusDp

            // As in the AdMob theme, the stroke is applied only when both its color and its width
            // are set.
            if (theme.ctaStrokeColor != null && theme.ctaStroke != null) {
                strokeWidth = (resources.getDimension(theme.ctaStroke!!) * scale + 0.5f).toInt()
                strokeColor = AppCompatResources.getColorStateList(context, theme.ctaStrokeColor!!)
            }

        }

        // Converts pixels to sp the same way as the AdMob CTA. For example, 36px at a
        // scaledDensity of 3.0 gives 12sp.
        val smallestTextSize = view.resources.getDimension(theme.ctaTextSizeMin) / view.resources.displayMetrics.scaledDensity
        val largestTextSize = view.resources.getDimension(theme.ctaTextSizeMax) / view.resources.displayMetrics.scaledDensity
        view.findViewById<TextView>(R.id.cta).setAutoSizeTextTypeUniformWithConfiguration(smallestTextSize.toInt(), largestTextSize.toInt(), 1, TypedValue.COMPLEX_UNIT_SP)
    }

    /**
     * Returns false right away unless both a loaded ad and its loader are present. The binder maps
     * ids in max_native_1 to asset roles, and render fills those views. The theme is applied after
     * render, so it restyles views that already hold the ad's content.
     */
    fun inflateMaxNative1(container: RelativeLayout, theme: NativeTheme?): Boolean {
        try {
            if (maxAd == null || nativeAdLoader == null)
                return false

            logMaxAdsAssets()

            val builder = MaxNativeAdViewBinder.Builder(R.layout.max_native_1).setOptionsContentViewGroupId(R.id.adChoices).setIconImageViewId(R.id.icon).setTitleTextViewId(R.id.headline).setAdvertiserTextViewId(R.id.advertiser).setStarRatingContentViewGroupId(R.id.starRating).setBodyTextViewId(R.id.body).setCallToActionButtonId(R.id.cta)
            val binder = builder.build()

            // Set up native ad view assets
            val adView = MaxNativeAdView(binder, context.getFixedDensityContext())
            nativeAdLoader?.render(adView, maxAd)

            applyMaxNativeTheme(adView, theme)

            // Uses the same visibility rules as the AdMob layout: the icon and CTA are shown only
            // when present, and a single secondary line follows the priority star rating,
            // advertiser, body.
            maxAd?.nativeAd?.apply {
                val iconImageView: ImageView = adView.findViewById(R.id.icon)
                val ctaButton: MaterialButton = adView.findViewById(R.id.cta)
                val ratingContainer: FrameLayout = adView.findViewById(R.id.starRating)
                val adTextView: TextView = adView.findViewById(R.id.advertiser)
                val bodyTextView: TextView = adView.findViewById(R.id.body)

                iconImageView.visibility = if (icon != null) View.VISIBLE else View.GONE
                ctaButton.visibility = if (callToAction != null) View.VISIBLE else View.GONE

                if (starRating != null) {
                    ratingContainer.visibility = View.VISIBLE
                    adTextView.visibility = View.GONE
                    bodyTextView.visibility = View.GONE
                } else if (advertiser != null) {
                    adTextView.visibility = View.VISIBLE
                    ratingContainer.visibility = View.GONE
                    bodyTextView.visibility = View.GONE
                } else if (body != null) {
                    bodyTextView.visibility = View.VISIBLE
                    ratingContainer.visibility = View.GONE
                    adTextView.visibility = View.GONE
                } else {
                    ratingContainer.visibility = View.GONE
                    adTextView.visibility = View.GONE
                    bodyTextView.visibility = View.GONE
                }
            }



            adView.visibility = View.INVISIBLE
            container.removeAllViews()
            container.addView(adView)
            // Uses the same deferred sizing as the AdMob path, but each lookup falls back to 0
            // when a view is missing. For example, with no bottomView, extraHeight is just the
            // headline's height.
            container.doOnPreDraw {
                val adHeight = container.measuredHeight
                val layoutParams: ViewGroup.LayoutParams = adView.layoutParams
                layoutParams.height = adHeight
                val minHeight = adView.findViewById<RelativeLayout>(R.id.background)?.measuredHeight ?: 0
                val extraHeight = (adView.findViewById<ConstraintLayout>(R.id.bottomView)?.measuredHeight ?: 0) + (((adView.findViewById<ConstraintLayout>(R.id.bottomView)?.layoutParams) as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0) + (adView.findViewById<TextView>(R.id.headline)?.measuredHeight ?: 0)

                // MaxLayoutSizer receives the headline view along with the two heights and the ad
                // view.
                container.post(MaxLayoutSizer(adView.findViewById(R.id.headline), minHeight, extraHeight, adView))

            }
            onShow()

            return true
        } catch (e: Exception) {
            // Also writes the exception to logcat before reporting it through logCrash.
            Log.e("dorvoto", e.toString() + "-------e---------")
            Dorvoto.logCrash(context, "dorvoto_banner", e)
            return false
        }
    }


    /**
     * True only between a successful load and the next show, failure or reset.
     */
    fun isAdsLoaded(): Boolean {
        return status == AdUnitStatus.Loaded
    }

    /**
     * A cap of -1 means no limit. For example, with a cap of 3, the unit is blocked once
     * noOfAdsShown reaches 3.
     */
    fun isAdunitCapReachedLimit(): Boolean {
        return adunit.adunitCap != -1 && noOfAdsShown >= adunit.adunitCap
    }

    /**
     * The unit stays blocked while the stored session count is at or below the threshold. For
     * example, with a threshold of 2, session 2 is restricted and session 3 is allowed.
     */
    fun isSessionRestriction(): Boolean {
        return Preference.getSession_count(context) <= adunit.sessionThreshold
    }

    /**
     * Checks run in this order: the callback is replaced, an active Requested or Loaded state
     * returns without any callback, then the session threshold and the cap are reported as
     * onRequestFailed. A network value matching neither AdMob nor Max does nothing and leaves
     * status unchanged. Because Inflated and Failed are not blocked, a unit can be requested again
     * after a show or a failure.
     */
    fun loadAds(bannerAdUnitCallBack: BannerAdUnitCallBack) {
        bannerCallBack = bannerAdUnitCallBack
        if (status == AdUnitStatus.Requested || status == AdUnitStatus.Loaded) {
            return
        }
        if (isSessionRestriction()) {
            bannerAdUnitCallBack.onRequestFailed(adunit.slab, BannerErrors.ADUNIT_SESSION_THRESHOLD_NOT_REACHED)
            return
        }
        if (isAdunitCapReachedLimit()) {
            bannerAdUnitCallBack.onRequestFailed(adunit.slab, BannerErrors.ADUNIT_CAP_REACHED)
            return
        }
        if (adunit.adNetwork == AdNetwork.AdMob.value) {
            if (adunit.adFormat == AdFormat.Banner.value) {
                loadAdmobBanner()
            } else {
                loadAdmobNative()
            }
        } else if (adunit.adNetwork == AdNetwork.Max.value) {
            if (adunit.adFormat == AdFormat.Banner.value) {
                loadMaxBanner()
            } else {
                loadMaxNative()
            }
        }

    }

    fun onClick() {
        bannerCallBack?.onClick(adunit.slab)
    }

    /**
     * Sets status to Failed, which lets the next loadAds call start a new request.
     */
    fun onFailed(errorMessage: String) {
        status = AdUnitStatus.Failed
        bannerCallBack?.onFailed(adunit.slab, errorMessage)
    }

    /**
     * Called by each loader right after it starts loading.
     */
    fun onRequest() {
        status = AdUnitStatus.Requested
        bannerCallBack?.onRequest(adunit.slab)
    }

    /**
     * Moves status to Inflated, so showAds rejects further calls until a new load succeeds.
     */
    fun onShow() {
        noOfAdsShown++
        status = AdUnitStatus.Inflated
        bannerCallBack?.onShow(adunit.slab)
    }

    /**
     * Replaces the AdMob banner's listener with an empty one, so the old view stops reporting into
     * this manager. It clears both banner views so that the next banner load is adopted and
     * reported. The native ad fields and noOfAdsShown are left as they are.
     */
    fun reset() {
        status = AdUnitStatus.Ideal
        admobAdView?.adListener = object : AdListener() {}
        admobAdView = null
        maxAdView = null
    }

    /**
     * Refuses to show when the banner view already has a parent, so one view is never moved out of
     * another container. On success the container is tagged with the slab.
     */
    fun showAdmobBanner(container: RelativeLayout): Boolean {
        if (admobAdView?.parent != null) {
            return false
        }
        container.removeAllViews()
        container.addView(admobAdView)
        container.setTag(adunit.slab)
        onShow()
        return true

    }

    /**
     * Only data types 1 and 2 are rendered, through the same layout. Types 3 to 6 return false
     * without calling onShow, and status stays Loaded.
     */
    fun showAdmobNative(container: RelativeLayout, theme: NativeTheme?): Boolean {
        if (admobNativeAd == null) {
            return false
        }
        val isShown = when (getAdmobNativeDataType()) {
            1 -> inflateAdMobNative1(container, theme)
            2 -> inflateAdMobNative1(container, theme)
            else -> false
        }

        if (isShown)
            container.setTag(adunit.slab)
        return isShown
    }


    /**
     * Any status other than Loaded returns false, including Inflated after a previous show.
     */
    fun showAds(container: RelativeLayout, theme: NativeTheme?): Boolean {
        if (status != AdUnitStatus.Loaded)
            return false
        return if (adunit.adNetwork == AdNetwork.AdMob.value) {
            if (adunit.adFormat == AdFormat.Banner.value) {
                showAdmobBanner(container)
            } else {
                showAdmobNative(container, theme)
            }

        } else if (adunit.adNetwork == AdNetwork.Max.value) {
            if (adunit.adFormat == AdFormat.Banner.value) {
                showMaxBanner(container)
            } else {
                showMaxNative(container, theme)
            }
        } else {
            false
        }

    }

    /**
     * Follows the same parent check and slab tagging as the AdMob banner path.
     */
    fun showMaxBanner(container: RelativeLayout): Boolean {
        if (maxAdView?.parent != null) {
            return false
        }
        container.removeAllViews()
        container.addView(maxAdView)
        container.setTag(adunit.slab)
        onShow()
        return true
    }

    /**
     * The container is tagged with the slab only when inflation succeeded.
     */
    private fun showMaxNative(container: RelativeLayout, theme: NativeTheme?): Boolean {
        if (maxAd != null && nativeAdLoader != null) {
            val isShown = inflateMaxNative1(container, theme)
            if (isShown)
                container.setTag(adunit.slab)
            return isShown
        }
        return false
    }

}
