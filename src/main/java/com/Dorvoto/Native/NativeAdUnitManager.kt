/*
 * Wraps one native ad unit from either AdMob or AppLovin MAX, chosen by the unit's adNetwork
 * string, and runs it through request, load, show and reset. loadAds checks session and cap gates,
 * then starts the network-specific loader. The SDK listeners report back through onRequest,
 * onLoaded, onFailed and onClick, which update the shared status field and forward the unit's slab
 * to the stored callback. showAds renders the loaded ad into a caller's RelativeLayout with an
 * optional NativeTheme and then marks the unit Inflated, so each loaded ad is shown at most once
 * before another load is needed.
 */
package com.Dorvoto.Native

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

import com.Dorvoto.Dorvoto
import com.Dorvoto.Constant.AdNetwork
import com.Dorvoto.Constant.AdUnitStatus
import com.Dorvoto.Constant.NativeTheme
import com.Dorvoto.Constant.getFixedDensityContext
import com.Dorvoto.Constant.logNative
import com.Dorvoto.R
import com.Dorvoto.Utility.Preference
import com.Dorvoto.databinding.AdmobNative2Binding
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton

/**
 * Holds the status of a single ad unit and the last ad it loaded; one instance serves one
 * NativeAdunit for its whole life, so noOfAdsShown accumulates across reloads.
 */
class NativeAdUnitManager(val context: Context, val adunit: NativeAdunit) {
    /**
     * Starts as Ideal; moved to Requested, Loaded, Failed or Inflated only by the callback helpers
     * at the bottom and reset, and read by loadAds, showAds and isAdsLoaded to decide what is
     * allowed.
     */
    var status: AdUnitStatus = AdUnitStatus.Ideal
    /**
     * Replaced on every loadAds call, so SDK events from an earlier request are reported to the
     * most recently supplied callback.
     */
    var nativeAdUnitCallBack:NativeAdUnitCallBack?=null
    var nativeAdLoader: MaxNativeAdLoader? = null
    /**
     * Incremented only when showAds succeeds; compared against adunit.adunitCap by
     * isAdunitCapReachedLimit and never decremented, not even by reset.
     */
    var noOfAdsShown = 0
    /**
     * maxAd is set only by the MAX listener and admobNativeAd only by the AdMob loader; each keeps
     * the latest loaded ad until it is overwritten by the next load.
     */
    var maxAd: MaxAd? = null
    var admobNativeAd: NativeAd? = null

    /**
     * Returns silently while a request is in flight or an unshown ad is waiting; otherwise it
     * reports a gate failure or starts a load, so retries after Failed or Inflated are allowed.
     */
    fun loadAds(nativeAdUnitCallBack: NativeAdUnitCallBack) {
        // Stored before the status check, so even an ignored call redirects later events from the
        // pending request to this callback.
        this.nativeAdUnitCallBack = nativeAdUnitCallBack

        // No callback fires in this case; the caller only hears about the earlier request's
        // outcome.
        if (status == AdUnitStatus.Requested || status == AdUnitStatus.Loaded)return

        // Session gate is checked before the cap gate, so a unit failing both reports
        // ADUNIT_SESSION_THRESHOLD_NOT_REACHED; neither path changes status.
        if (isSessionRestriction()){
            nativeAdUnitCallBack.onRequestFailed(adunit.slab, NativeErrors.ADUNIT_SESSION_THRESHOLD_NOT_REACHED)
            return
        }

        if (isAdunitCapReachedLimit()){
            nativeAdUnitCallBack.onRequestFailed(adunit.slab, NativeErrors.ADUNIT_CAP_REACHED)
            return
        }

        // An adNetwork value matching neither network starts no load, fires no callback and leaves
        // status unchanged.
        if (adunit.adNetwork == AdNetwork.AdMob.value){
            loadAdmob()
        }
        else if (adunit.adNetwork == AdNetwork.Max.value){
            loadMax()
        }
    }

    /**
     * Returns true only when an ad was actually placed in the container; the showAdmob or showMax
     * call switches status to Inflated, so a second call on the same ad returns false.
     */
    fun showAds(container :RelativeLayout, theme:NativeTheme?):Boolean{


        if (status!=AdUnitStatus.Loaded)
            return false

        var isShown=false

        if (adunit.adNetwork==AdNetwork.AdMob.value){
            isShown = showAdmob(container, theme)
        }
        else if (adunit.adNetwork == AdNetwork.Max.value){
            isShown = showMax(container, theme)
        }

        // Tagging the container with the slab and counting the show happen only on success, so a
        // rendering exception does not count toward the cap.
        if (isShown){
            container.tag = adunit.slab
            noOfAdsShown++
        }

        return isShown
    }
    /**
     * Only status is cleared; the stored ad objects and noOfAdsShown are kept, so a reset unit
     * still respects its cap.
     */
    fun reset(){
        status = AdUnitStatus.Ideal
    }
    fun isAdsLoaded(): Boolean {
        return status == AdUnitStatus.Loaded
    }
    /**
     * Restricted while the stored session count is at or below the threshold, e.g. threshold 2:
     * counts 1 and 2 are blocked and 3 is allowed.
     */
    fun isSessionRestriction(): Boolean {
        return Preference.getSession_count(context)<= adunit.sessionThreshold
    }
    /**
     * A cap of -1 disables the check; with cap 3 the fourth load is refused once noOfAdsShown
     * reaches 3, and a cap of 0 refuses every load.
     */
    fun isAdunitCapReachedLimit():Boolean{
        return adunit.adunitCap!=-1 && noOfAdsShown>= adunit.adunitCap
    }

    // ----------------------   AdMob Implementation ----------- /

    fun loadAdmob(){
        // Builds an AdLoader for this unit's id that stores the native ad and reports load, click
        // and failure through the shared callback helpers.
        val adLoader = AdLoader.Builder(context, adunit.id)

            .forNativeAd { ad ->
                admobNativeAd = ad
                // Loaded status is set from forNativeAd rather than onAdLoaded, because only this
                // callback supplies the ad object that showAdmob needs.
                onLoaded()
            }

            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    onClick()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }

                // Moves status to Failed, which lets the next loadAds call retry.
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
            })

            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                    .build()
            )
            .build()

        // Videos are requested muted through the VideoOptions set above.
        adLoader.loadAd((AdRequest.Builder().build()))

        // Status becomes Requested after the load is started, which is what makes loadAds ignore
        // repeated calls until a result arrives.
        onRequest()
    }
    /**
     * Reports which assets the loaded AdMob ad carries as a bit mask; e.g. icon, headline and call
     * to action give 0x1 | 0x2 | 0x10 = 0x13, i.e. 19.
     */
    private fun logAdmobAdsAssets(){
        admobNativeAd?.let {
            try {
                // bit flags of the assets present in the ad
                var assets = 0
                if (admobNativeAd?.icon != null ){
                    assets = assets or 0x1
                }
                if (admobNativeAd?.headline != null ){
                    assets = assets or 0x2
                }
                if (admobNativeAd?.body != null ){
                    assets = assets or 0x4
                }
                if (admobNativeAd?.mediaContent != null ){
                    assets = assets or 0x8
                }
                if (admobNativeAd?.callToAction != null ){
                    assets = assets or 0x10
                }
                if (admobNativeAd?.price != null ){
                    // In this AdMob mask 0x20 marks price, 0x40 store and 0x80 star rating, so the
                    // same number means different assets than in the MAX mask.
                    assets = assets or 0x20
                }
                if (admobNativeAd?.store != null ){
                    assets = assets or 0x40
                }
                if (admobNativeAd?.starRating != null ){
                    assets = assets or 0x80
                }
                if (admobNativeAd?.advertiser != null ){
                    assets = assets or 0x100
                }
                Dorvoto.logAdAssests(context, "AdMob", assets, 2)
            }catch (e:Exception){
                Dorvoto.logCrash(context, "dorvoto_native", e)
            }
        }
    }
    /**
     * Inflates the AdMob layout, fills and registers its asset views on the NativeAdView, then
     * replaces the container's content; any exception is logged and yields false so showAds does
     * not count it.
     */
    private fun showAdmob(layout: RelativeLayout, theme: NativeTheme?):Boolean{
        try {
            val context = layout.context
            // Inflated with the fixed-density context so the ad layout is measured independently
            // of the container's density settings.
            val binding: AdmobNative2Binding =
                AdmobNative2Binding
                    .inflate(LayoutInflater.from(context.getFixedDensityContext()))
            val v: NativeAdView = binding.root
            logAdmobAdsAssets()
            // Theme is applied before the ad's content is set, so the ad data itself is never
            // overridden by styling.
            applyAdmobNativeTheme(binding, theme)
            v.adChoicesView = binding.adChoices
            binding.mediaView.mediaContent = admobNativeAd?.mediaContent
            v.mediaView = binding.mediaView
            binding.headline.text = admobNativeAd?.headline
            v.headlineView = binding.headline
            // Views for missing optional assets are hidden and left unregistered, so the layout
            // collapses around them.
            if (admobNativeAd?.icon != null){
                binding.icon.visibility = View.VISIBLE
                binding.icon.setImageDrawable(admobNativeAd?.icon?.drawable)
                v.iconView = binding.icon
            }else{
                binding.icon.visibility = View.GONE
            }
            // Only one secondary line is shown, by priority star rating, then advertiser, then
            // body; e.g. an ad with both advertiser and body shows only the advertiser.
            if (admobNativeAd?.starRating != null){
                binding.starRating.rating = admobNativeAd!!.starRating!!.toFloat()
                binding.starRating.visibility = View.VISIBLE
                binding.advertiser.visibility= View.GONE
                binding.body.visibility= View.GONE
                v.starRatingView= binding.starRating

            }else{
                if (admobNativeAd?.advertiser != null){
                    binding.advertiser.text = admobNativeAd?.advertiser
                    binding.advertiser.visibility = View.VISIBLE
                    binding.starRating.visibility= View.GONE
                    binding.body.visibility= View.GONE
                }else{
                    if (admobNativeAd?.body != null){
                        binding.body.text = admobNativeAd?.body
                        binding.body.visibility = View.VISIBLE
                        binding.starRating.visibility=View.GONE
                        binding.advertiser.visibility=View.GONE
                    }else{
                        binding.starRating.visibility=View.GONE
                        binding.advertiser.visibility=View.GONE
                        binding.body.visibility=View.GONE
                    }
                }
            }


            if (admobNativeAd?.callToAction != null){
                binding.cta.visibility = View.VISIBLE
                binding.cta.isClickable = true

                binding.cta.text = admobNativeAd!!.callToAction
                v.callToActionView = binding.cta
            }else{
                binding.cta.visibility = View.GONE
            }

            // Both -1 values are MATCH_PARENT, so the ad view fills the RelativeLayout.
            val params = RelativeLayout.LayoutParams(-1, -1)
            v.layoutParams = params
            // setNativeAd comes after all asset views are assigned, so the SDK binds the ad to the
            // completed view set.
            v.setNativeAd(admobNativeAd!!)
            // Clears any previously shown ad in this container before adding the new one.
            layout.removeAllViews()
            layout.addView(v)
            onShow()
            return true
        }catch (e:Exception){
            Dorvoto.logCrash(context, "dorvoto_native", e)
            return false
        }

    }
    /**
     * With a null theme the inflated layout keeps its XML styling; otherwise colours, sizes and
     * fonts are read from the theme's resource ids using the manager's context.
     */
    private fun applyAdmobNativeTheme(binding: AdmobNative2Binding, theme: NativeTheme?) {
        val resources = context.resources

        if (theme == null){
            return
        }
        binding.background.setBackgroundColor(context.getColor(theme.backgroundColor))
        // Apply headline styles
        with(binding.headline) {
            setTextColor(context.getColor(theme.headlineTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(theme.headlineTextSize))
            theme.headlineFont?.let { fontRes ->
                typeface = ResourcesCompat.getFont(context, fontRes)
            }
        }

        // Apply CTA styles
        with(binding.cta) {
            setBackgroundColor(context.getColor(theme.ctaBackgroundColor))
            setTextColor(context.getColor(theme.ctaTextColor))
            theme.ctaFont?.let { fontRes ->
                typeface = ResourcesCompat.getFont(context, fontRes)
            }
            // Corner radius is the dimension in pixels multiplied by density and rounded by adding
            // 0.5 and truncating, e.g. 8 px at density 2.0 gives 16.5, i.e. 16.
            cornerRadius=(resources.getDimension(theme.ctaRadius) * resources.displayMetrics.density + 0.5f).toInt()
            // Stroke is applied only when both its colour and its width are given; otherwise the
            // button keeps its layout stroke.
            if (theme.ctaStrokeColor != null && theme.ctaStroke!= null) {
                strokeWidth =  (resources.getDimension(theme.ctaStroke!!) * resources.displayMetrics.density + 0.5f).toInt()
                strokeColor =      AppCompatResources.getColorStateList(context, theme.ctaStrokeColor!!)
            }
            // Auto-size bounds are converted from pixels to sp by dividing by scaledDensity and
            // truncating, e.g. 25 px at 2.0 gives 12 sp, stepping 1 sp at a time.
            setAutoSizeTextTypeUniformWithConfiguration(
                (resources.getDimension(theme.ctaTextSizeMin)/ resources.displayMetrics.scaledDensity).toInt() , //pixel to sp
                (resources.getDimension(theme.ctaTextSizeMax) / resources.displayMetrics.scaledDensity).toInt() ,
                1,
                TypedValue.COMPLEX_UNIT_SP
            )

        }

        // Apply AdAttribution styles
        with(binding.adAttribution) {
            setBackgroundColor(context.getColor(theme.adAttributionBackgroundColor))
            setTextColor(context.getColor(theme.adAttributionTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(theme.adAttributionTextSize))
            theme.adAttributionFont?.let { fontRes ->
                typeface = ResourcesCompat.getFont(context, fontRes)
            }
        }

        // Apply Advertiser styles
        with(binding.advertiser) {
            // Advertiser and body share the body colour, size and font, since only one of them is
            // visible at a time.
            setTextColor(context.getColor(theme.bodyTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(theme.bodyTextSize))
            theme.bodyFont?.let { fontRes ->
                typeface = ResourcesCompat.getFont(context, fontRes)
            }
        }

        // Apply Body styles
        with(binding.body) {
            setTextColor(context.getColor(theme.bodyTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(theme.bodyTextSize))
            theme.bodyFont?.let { fontRes ->
                typeface = ResourcesCompat.getFont(context, fontRes)
            }
        }
        binding.starRating.progressTintList = ColorStateList.valueOf(context.getColor(theme.starRatingColor))


    }

    // -------------------- MAX Implementation --------------- //
    fun loadMax(){
        // A new loader is created on each load and replaces the previous one, so showMax always
        // renders with the loader that produced maxAd.
        nativeAdLoader = MaxNativeAdLoader(adunit.id, context)
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {

            // Only the MaxAd is kept; the view argument is not used, because showMax renders into
            // its own bound view later.
            override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, nativeAd: MaxAd) {
                this@NativeAdUnitManager.maxAd = nativeAd
                onLoaded()
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                onFailed(error.message)
            }

            // Clicks do not change status; they are only forwarded with the slab.
            override fun onNativeAdClicked(nativeAd: MaxAd) {
                onClick()
            }
        })

        nativeAdLoader?.loadAd()
        // As on the AdMob path, status becomes Requested after the load is started.
        onRequest()
    }

    /**
     * Builds the same kind of asset bit mask for MAX, e.g. title and body give 0x2 | 0x4 = 6; when
     * maxAd has no native ad the mask stays 0 and is still logged.
     */
    private fun logMaxAdsAssets(){
        try {
            // bit flags of the assets present in the ad
            var assets =0
            val nativeAd = maxAd?.nativeAd
            if (nativeAd!=null){
                if (nativeAd.icon!=null){
                    assets = assets or 0x1
                }

                if (nativeAd.title!=null){
                    assets = assets or 0x2
                }

                if (nativeAd.body!=null){
                    assets = assets or 0x4
                }

                if (nativeAd.mediaView!=null){
                    assets = assets or 0x8
                }

                if (nativeAd.callToAction!=null){
                    assets = assets or 0x10
                }

                // In this MAX mask 0x20 is star rating and 0x40 advertiser, unlike the AdMob mask.
                if (nativeAd.starRating!=null){
                    assets = assets or 0x20
                }

                if (nativeAd.advertiser!=null){
                    assets = assets or 0x40
                }
            }

            // Logged under the mediated network's name from maxAd rather than a fixed label.
            Dorvoto.logAdAssests(context, maxAd?.networkName, assets, 2)

        }catch (e:Exception){
            Dorvoto.logCrash(context, "dorvoto_native", e)
        }

    }

    /**
     * Returns false without logging when no ad or loader is held; otherwise it renders, styles and
     * toggles visibility before swapping the container's content, returning false on any
     * exception.
     */
    private fun showMax(layout: RelativeLayout, theme: NativeTheme?):Boolean{
        try {
            if (maxAd==null || nativeAdLoader== null)
                return false
            logMaxAdsAssets()

            // Maps each view id in max_native_2 to a MAX asset slot, so the layout must contain
            // every id listed here.
            val binder: MaxNativeAdViewBinder = MaxNativeAdViewBinder.Builder(R.layout.max_native_2)
                .setOptionsContentViewGroupId(R.id.adChoices)
                .setIconImageViewId(R.id.icon)
                .setTitleTextViewId(R.id.headline)
                .setAdvertiserTextViewId(R.id.advertiser)
                .setStarRatingContentViewGroupId(R.id.starRating)
                .setBodyTextViewId(R.id.body)
                .setCallToActionButtonId(R.id.cta)
                .setMediaContentViewGroupId(R.id.mediaView)
                .build()
            val maxNativeAdView = MaxNativeAdView(binder, context.getFixedDensityContext())
            // Rendering fills the bound views with the ad's content before the theme and the
            // visibility rules are applied on top.
            nativeAdLoader?.render(maxNativeAdView, maxAd)

            applyMaxNativeTheme(maxNativeAdView, theme)


            maxAd?.let { ad ->
                ad.nativeAd?.let { nativeAd ->
                    val adIcon = maxNativeAdView.findViewById<ImageView>(R.id.icon)
                    val cta = maxNativeAdView.findViewById<MaterialButton>(R.id.cta)
                    val starRating = maxNativeAdView.findViewById<FrameLayout>(R.id.starRating)
                    val advertiser = maxNativeAdView.findViewById<TextView>(R.id.advertiser)
                    val body = maxNativeAdView.findViewById<TextView>(R.id.body)

                    adIcon.visibility = if (nativeAd.icon != null) View.VISIBLE else View.GONE
                    cta.visibility = if (nativeAd.callToAction != null) View.VISIBLE else View.GONE

                    // Follows the same single secondary-line priority as the AdMob path: star
                    // rating, then advertiser, then body, else none.
                    if (nativeAd.starRating != null) {
                        starRating.visibility = View.VISIBLE
                        advertiser.visibility = View.GONE
                        body.visibility = View.GONE
                    } else if (nativeAd.advertiser != null) {
                        advertiser.visibility = View.VISIBLE
                        starRating.visibility = View.GONE
                        body.visibility = View.GONE
                    } else if (nativeAd.body != null) {
                        body.visibility = View.VISIBLE
                        starRating.visibility = View.GONE
                        advertiser.visibility = View.GONE
                    } else {
                        starRating.visibility = View.GONE
                        advertiser.visibility = View.GONE
                        body.visibility = View.GONE
                    }
                }
            }



            // Replaces whatever ad this container showed before.
            layout.removeAllViews()
            layout.addView(maxNativeAdView)
            onShow()
            return true
        }catch (e:Exception){
            Dorvoto.logCrash(context, "dorvoto_native", e)
            return false
        }
    }
    /**
     * Styles a rendered MAX view from the theme; each view is found by id and skipped with a safe
     * call if absent, and resources come from the view's own context.
     */
    fun applyMaxNativeTheme(maxNativeAdView: MaxNativeAdView ,theme: NativeTheme?) {
        if (theme == null) return

        // Find views
        val background = maxNativeAdView.findViewById<RelativeLayout>(R.id.background)
        val headline = maxNativeAdView.findViewById<TextView>(R.id.headline)
        val body = maxNativeAdView.findViewById<TextView>(R.id.body)
        val advertiser = maxNativeAdView.findViewById<TextView>(R.id.advertiser)
        val cta = maxNativeAdView.findViewById<MaterialButton>(R.id.cta)
        val adAttribution = maxNativeAdView.findViewById<TextView>(R.id.adAttribution)

        // Apply background color
        background?.setBackgroundColor(maxNativeAdView.context.getColor(theme.backgroundColor))

        // Apply styles to headline
        headline?.apply {
            setTextColor(context.getColor(theme.headlineTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(theme.headlineTextSize))
            if (theme.headlineFont != null) {
                typeface = ResourcesCompat.getFont(context, theme.headlineFont)
            }
        }

        // Apply styles to body
        body?.apply {
            setTextColor(context.getColor(theme.bodyTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(theme.bodyTextSize))
            if (theme.bodyFont != null) {
                typeface = ResourcesCompat.getFont(context, theme.bodyFont)
            }
        }

        // Apply styles to advertiser
        advertiser?.apply {
            setTextColor(context.getColor(theme.bodyTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(theme.bodyTextSize))
            if (theme.bodyFont != null) {
                typeface = ResourcesCompat.getFont(context, theme.bodyFont)
            }
        }

        // Apply styles to AdAttribution
        adAttribution?.apply {
            setBackgroundColor(context.getColor(theme.adAttributionBackgroundColor))
            setTextColor(context.getColor(theme.adAttributionTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(theme.adAttributionTextSize))
            if (theme.adAttributionFont != null) {
                typeface = ResourcesCompat.getFont(context, theme.adAttributionFont)
            }
        }

        // Apply styles to CTA
        val radiusCta = maxNativeAdView.resources.getDimension(theme.ctaRadius) * maxNativeAdView.resources.displayMetrics.density + 0.5f
        cta?.apply {
            setBackgroundColor(context.getColor(theme.ctaBackgroundColor))
            setTextColor(context.getColor(theme.ctaTextColor))
            theme.ctaFont?.let { typeface = ResourcesCompat.getFont(context, it) }

            // radiusCta uses the same pixels-times-density-plus-0.5 rounding as the AdMob theme,
            // e.g. 6 px at density 3.0 gives 18.5, i.e. 18.
            cornerRadius = radiusCta.toInt()
            if (theme.ctaStrokeColor != null && theme.ctaStroke != null) {
                strokeWidth =  (resources.getDimension(theme.ctaStroke!!) * maxNativeAdView.resources.displayMetrics.density + 0.5f).toInt()
                strokeColor =  AppCompatResources.getColorStateList(context, theme.ctaStrokeColor!!)
            }

        }

        // Set TextSize with auto-sizing constraints
        val minTextSize = maxNativeAdView.resources.getDimension(theme.ctaTextSizeMin) / maxNativeAdView.resources.displayMetrics.scaledDensity
        // Both bounds are px divided by scaledDensity, giving sp values that are truncated by
        // toInt below.
        val maxTextSize = maxNativeAdView.resources.getDimension(theme.ctaTextSizeMax) / maxNativeAdView.resources.displayMetrics.scaledDensity
        maxNativeAdView.findViewById<TextView>(R.id.cta).setAutoSizeTextTypeUniformWithConfiguration(
            minTextSize.toInt(),
            maxTextSize.toInt(),
            1, // Step granularity
            TypedValue.COMPLEX_UNIT_SP
        )
    }

    /**
     * Logs the container's size in dp: pixels divided by density, e.g. 720 by 300 px at density
     * 2.0 logs 360.0 and 150.0.
     */
    private fun getPerfectLayout(viewGroup: RelativeLayout){
        val density: Float = context.resources.displayMetrics.density
        val dpWidth = viewGroup.width/density
        val dpHeight = viewGroup.height/density
        logNative(dpWidth.toString()+"------dimens-------"+dpHeight)
    }
    // ------------------------------ Callback ------------------

    fun onRequest(){
        // Status Requested blocks further loadAds calls until onLoaded or onFailed.
        status = AdUnitStatus.Requested

        nativeAdUnitCallBack?.onRequest(adunit.slab)
    }

    fun onLoaded(){
        // Status Loaded is the only state in which showAds renders.
        status = AdUnitStatus.Loaded

        nativeAdUnitCallBack?.onLoaded(adunit.slab)
    }

    fun onFailed(message:String){
        // Status Failed allows the next loadAds to start a new request.
        status = AdUnitStatus.Failed

        nativeAdUnitCallBack?.onFailed(adunit.slab, message )
    }

    fun onClick(){
        nativeAdUnitCallBack?.onClick(adunit.slab)
    }

    fun onShow(){
        // Status Inflated blocks another show of the same ad while still allowing a new loadAds.
        status = AdUnitStatus.Inflated

        nativeAdUnitCallBack?.onShow(adunit.slab)
    }
}
