/*
 * Acts as the process-wide entry point for the ad layer, with all state kept in the companion
 * object. initialize checks the install source, parses the JSON into a Config and per-format unit
 * sets, and checks the version. In debug builds it first fetches the advertising ID and derives a
 * test device ID, then hands everything to a background coroutine. initSDKs starts AdMob, AppLovin
 * MAX and IronSource and reports one status per network to the listener, while the load methods
 * create each format's manager at most once. The show methods check that the manager exists, that
 * isAdsEnabled is set and that the device is connected, and they report onEligibilityCheck before
 * delegating.
 */
package com.Dorvoto

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.DorvotoGlobalState
import com.Dorvoto.AppOpen.AppOpen
import com.Dorvoto.AppOpen.AppOpenManager
import com.Dorvoto.Banner.Banner
import com.Dorvoto.Banner.BannerCallBack
import com.Dorvoto.Banner.BannerErrors
import com.Dorvoto.Banner.BannerManager
import com.Dorvoto.Constant.AdFormat
import com.Dorvoto.Constant.AdNetwork
import com.Dorvoto.Constant.NativeTheme
import com.Dorvoto.Constant.shouldInitializeSDK
import com.Dorvoto.Constant.isAppFromPlayStore
import com.Dorvoto.Constant.isDebugMode
import com.Dorvoto.Constant.getConfig
import com.Dorvoto.Constant.getInterstitial
import com.Dorvoto.Constant.getBanner
import com.Dorvoto.Constant.getNative
import com.Dorvoto.Constant.getAppOpen
import com.Dorvoto.Constant.getAdvertisingId
import com.Dorvoto.Constant.generateTestDeviceId
import com.Dorvoto.Constant.isAppPackage
import com.Dorvoto.Constant.isConnected
import com.Dorvoto.Interstitial.Interstitial
import com.Dorvoto.Interstitial.InterstitialCallBack
import com.Dorvoto.Interstitial.InterstitialErrors
import com.Dorvoto.Interstitial.InterstitialManager
import com.Dorvoto.Native.Native
import com.Dorvoto.Native.NativeCallBack
import com.Dorvoto.Native.NativeErrors
import com.Dorvoto.Native.NativeManager
import com.Dorvoto.Utility.Preference
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Dorvoto {
    companion object {
        /**
         * Only a Config whose version equals this string exactly is accepted; "1.3.0" or a null
         * version fails with JSON_VERSION_NOT_COMPATIBLE.
         */
        private var compatibleJsonVersion = "1.3"
        /**
         * Defaults to true until initialize overwrites it with the debug-build check; every SDK
         * block in initSDKs reads it to choose test or regular setup.
         */
        private var isTestMode = true
        /**
         * Set at the start of initialize; until then the broadcasts below cannot be addressed, and
         * onInteraction counts every activity.
         */
        private lateinit var appPackage :String
        /**
         * Cleared only when the app is neither from the store nor a debug build; nothing in this
         * class sets it back to true, so ads stay off for the rest of the process.
         */
        internal var isAdsEnabled = true
            private set
        /**
         * Written only through updateAdsClick.
         */
        internal var isAdsClicked: Boolean = false
            private set
        /**
         * Counter raised by onInteraction and cleared by resetEngagement.
         */
        internal var engagement:Int = 0
            private set
        /**
         * Sends a local broadcast, restricted to the host package, carrying the network, the asset
         * count and the ad type. If initialize has not run, reading appPackage throws, and the
         * catch drops the event silently, as it does any other broadcast failure.
         */
        fun logAdAssests(context: Context, adNetwork: String?, loadedAssets: Int,adType: Int){
            try {
                val intent = Intent("com.dorvoto.ACTION_LOG_NATIVE_ASSETS")
                intent.putExtra("loadedAssets", loadedAssets)
                intent.putExtra("adNetwork", adNetwork)
                intent.putExtra("adType", adType)
                intent.setPackage(appPackage)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }catch (_:Exception){
            }
        }

        /**
         * Forwards only the exception message, not its stack trace, to the host app through a
         * local broadcast. Like logAdAssests, it does nothing before initialize has set
         * appPackage.
         */
        fun logCrash(context: Context,tag: String, exception: Exception){
            try {
                val intent = Intent("com.dorvoto.ACTION_LOG_CRASH")
                intent.putExtra("tag", tag)
                intent.putExtra("exception", exception.message)
                intent.setPackage(appPackage)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }catch (_:Exception){
            }
        }
        /**
         * Filled by the getAdvertisingId callback in test mode only; MAX test initialization needs
         * it to be non-null.
         */
        private var advertisingId: String? = null

        /**
         * Updated on every activity start, so it holds the most recently started activity, which
         * may no longer be resumed.
         */
        internal var currentActivity: Activity? = null
            private set

        /**
         * Derived from ANDROID_ID in test mode; while it is null, AdMob test initialization is
         * skipped and a failure message is sent.
         */
        private var testDeviceId: String? = null
        /**
         * Reports MAX success without reading the configuration; used for regular (non-test)
         * startup.
         */
        private fun onMaxSdkInit(
            listner: DorvotoInitListner?,
            configuration: AppLovinSdkConfiguration?
        ) {
            listner?.onSubSdkInitUpdate(DorvotoInitErrors.MAX_INIT_SUCCESSFULLY.message)
        }

        /**
         * Picks the test-mode success message when AdMob reports this device as a test device,
         * which follows from the test device ID registered before initialization.
         */
        private fun onAdMobSdkInit(
            context:Context,
            listner: DorvotoInitListner?,
            status: InitializationStatus
        ) {
            // Determine if the device is in test mode
            val isTestDevice = AdRequest.Builder().build().isTestDevice(context)
            if (isTestDevice) {
                listner?.onSubSdkInitUpdate(DorvotoInitErrors.ADMOB_INIT_SUCCESSFULLY_TEST_MODE.message) // Test mode
            } else {
                listner?.onSubSdkInitUpdate(DorvotoInitErrors.ADMOB_INIT_SUCCESSFULLY.message)
            }
        }

        /**
         * Unlike onMaxSdkInit, reads the SDK's own test-mode flag from the returned configuration
         * to pick the message.
         */
        private fun onMaxSdkInitTestAware(
            listner: DorvotoInitListner?,
            configuration: AppLovinSdkConfiguration
        ) {
            // Determine if the device is in test mode
            if (configuration.isTestModeEnabled) {
                listner?.onSubSdkInitUpdate(DorvotoInitErrors.MAX_INIT_SUCCESSFULLY_TEST_MODE.message) // Test mode
            } else {
                listner?.onSubSdkInitUpdate(DorvotoInitErrors.MAX_INIT_SUCCESSFULLY.message)
            }
        }

        /**
         * Clears only the native manager, so the next loadNativeAds call builds a fresh one; the
         * interstitial, banner and app-open managers are kept.
         */
        fun resetDorvoto(){
            nativeManager = null
        }

        /**
         * Each manager stays null until its load method creates it; the show methods treat null as
         * SDK_NOT_INITIALIZED.
         */
        private var appOpenManager: AppOpenManager? = null
        private var interstitialManager: InterstitialManager? = null
        private var bannerManager: BannerManager? = null
        private var nativeManager: NativeManager? = null

        /**
         * Moves the work off the caller's thread; initialize calls this either directly or from
         * inside the advertising-ID callback.
         */
        private fun initAndloadAds(
            context: Context,
            config: Config?,
            adFormats: List<AdFormat>,
            interstitial: Interstitial?,
            banner: Banner?,
            n: Native?,
            open: AppOpen?,
            listner: DorvotoInitListner?
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                // The SDKs are started before any format loads, though their async init callbacks
                // may fire after loading begins; the requested formats then load on the main
                // thread (runDorvotoInit).
                runDorvotoInit(context, config, interstitial, banner, n, open, listner, adFormats)
            }
        }

        /**
         * Runs three independent blocks for AdMob, MAX and IronSource, in that order. Each sends
         * the listener exactly one status message, either at once or from the SDK's init callback,
         * and a failed block does not stop the next one.
         */
        internal fun initSDKs(
            context: Context,
            config: Config?,
            interstitial: Interstitial?,
            banner: Banner?,
            n: Native?,
            open: AppOpen?,
            listner: DorvotoInitListner?
        ) {
            // shouldInitializeSDK decides from the parsed formats whether this network is needed;
            // if not, MobileAds is never started and NO_ADUNITS is reported.
            if (shouldInitializeSDK(interstitial, banner, n, open, AdNetwork.AdMob)) {
                if (!isTestMode) {
                    // Regular initialization
                    MobileAds.initialize(context) { status ->
                        listner?.onSubSdkInitUpdate(DorvotoInitErrors.ADMOB_INIT_SUCCESSFULLY.message)
                    }
                } else {
                    // testDeviceId is set only by the test-mode path in initialize, before this
                    // runs.
                    if (testDeviceId == null) {
                        // Handle test device ID as null
                        listner?.onSubSdkInitUpdate(DorvotoInitErrors.ADMOB_INIT_FAILED_NULL_TEST_DEVICE_ID.message) // Test mode
                    } else {
                        // Testing mode initialization
                        val requestConfiguration = RequestConfiguration.Builder()
                            .setTestDeviceIds(listOf(testDeviceId!!))
                            .build()
                        // Must come before MobileAds.initialize so that the test device is
                        // registered for the first requests.
                        MobileAds.setRequestConfiguration(requestConfiguration)
                        MobileAds.initialize(context) { status ->
                            onAdMobSdkInit(context, listner, status)
                        }
                    }
                }
            } else {
                listner?.onSubSdkInitUpdate(DorvotoInitErrors.ADMOB_INIT_FAILED_NO_ADUNITS.message)
            }

            // Same gate as AdMob but for MAX; the key check below then decides whether the SDK can
            // start.
            if (shouldInitializeSDK(interstitial, banner, n, open, AdNetwork.Max)) {
                // A null or empty maxKey is reported, and the other networks still start.
                if (config?.maxKey != null && !config?.maxKey.isNullOrEmpty()) {
                    val appLovinSdkInitializationConfiguration =
                        AppLovinSdkInitializationConfiguration.builder(config?.maxKey, context)
                            .setMediationProvider("max")

                    // Both branches share the builder; test mode only adds the advertising ID
                    // before build.
                    if (!isTestMode) {
                        // Regular initialization
                        val appLovinSdkConfiguration =
                            appLovinSdkInitializationConfiguration.build()
                        AppLovinSdk.getInstance(context)
                            .initialize(appLovinSdkConfiguration) { onMaxSdkInit(listner, it) }
                    } else {
                        // advertisingId comes from the getAdvertisingId callback and may be null;
                        // in that case MAX is not started at all.
                        if (advertisingId == null) {
                            // Handle advertising ID as null
                            listner?.onSubSdkInitUpdate(DorvotoInitErrors.MAX_INIT_FAILED_NULL_ADVERTISING_ID.message) // Test mode
                        } else {
                            // Testing mode initialization
                            appLovinSdkInitializationConfiguration
                                .setTestDeviceAdvertisingIds(listOf(advertisingId!!))
                            val appLovinSdkConfiguration =
                                appLovinSdkInitializationConfiguration.build()

                            AppLovinSdk.getInstance(context)
                                .initialize(
                                    appLovinSdkConfiguration
                                ) {
                                    onMaxSdkInitTestAware(
                                        listner,
                                        it
                                    )
                                }
                        }
                    }

                } else {
                    listner?.onSubSdkInitUpdate(DorvotoInitErrors.MAX_INIT_FAILED_NO_KEY.message)
                }
            } else {
                listner?.onSubSdkInitUpdate(DorvotoInitErrors.MAX_INIT_FAILED_NO_ADUNITS.message)
            }

            // IronSource is initialized for the interstitial ad unit only, in both modes.
            if (shouldInitializeSDK(interstitial, banner, n, open, AdNetwork.IronSource)) {
                if (config?.ironsourceAppID != null && !config?.ironsourceAppID.isNullOrEmpty()) {
                    if (!isTestMode) {
                        // Regular initialization
                        IronSource.init(
                            context,
                            config?.ironsourceAppID,
                            IronSource.AD_UNIT.INTERSTITIAL
                        )
                        // Success is reported as soon as IronSource.init returns, without waiting
                        // for any SDK callback.
                        listner?.onSubSdkInitUpdate(DorvotoInitErrors.IRONSOURCE_INIT_SUCCESSFULLY.message)
                    } else {
                        // Testing mode initialization
                        IronSource.init(
                            context, config?.ironsourceAppID, IronSource.AD_UNIT.INTERSTITIAL
                        )
                        // Test mode also opens IronSource's test suite on the given context.
                        IronSource.launchTestSuite(context)
                        listner?.onSubSdkInitUpdate(DorvotoInitErrors.IRONSOURCE_INIT_SUCCESSFULLY_TEST_MODE.message) // Test mode
                    }
                } else {
                    listner?.onSubSdkInitUpdate(DorvotoInitErrors.IRONSOURCE_INIT_FAILED_NO_APPID.message)
                }
            } else {
                listner?.onSubSdkInitUpdate(DorvotoInitErrors.IRONSOURCE_INIT_FAILED_NO_ADUNITS.message)
            }
            // Called once all three blocks have run, so the AdMob and MAX success messages can
            // still arrive after onInitComplete.
            listner?.onInitComplete()

        }

        /**
         * A non-null open with no existing manager creates one and starts loading; later calls are
         * ignored, so the first AppOpen passed in is the one used.
         */
        internal fun loadAppOpenAds(context:Context,open:AppOpen?){
            if(open != null && appOpenManager == null) {
                appOpenManager = AppOpenManager(context, open)
                appOpenManager!!.loadAds(-1)
            }
        }

        /**
         * Same create-once rule, but the banner manager's loadAds takes no argument.
         */
        internal fun loadBannerAds(context:Context,banner:Banner?){
            if(banner != null && bannerManager == null) {
                bannerManager = BannerManager(context, banner)
                bannerManager!!.loadAds()
            }
        }

        /**
         * Same create-once rule as loadAppOpenAds.
         */
        internal fun loadInterstitialAds(context: Context,interstitial: Interstitial?){
            if(interstitial != null && interstitialManager == null) {
                interstitialManager = InterstitialManager(context, interstitial)
                interstitialManager!!.loadAds(-1)
            }
        }

        internal fun loadNativeAds(
            context: Context,
            n: Native?
        ){
            // Can build a new manager again after resetDorvoto has cleared the old one.
            if(n != null && nativeManager == null) {
                nativeManager = NativeManager(context, n)
                nativeManager?.loadAds()
            }
        }

        /**
         * Only a store install or a debug build gets past the first check, and the debug result
         * also becomes isTestMode. A sideloaded release build takes the else branch, which reports
         * APP_NOT_DOWNLOADED_FROM_STORE and disables ads.
         */
        fun initialize(
            context: Context,
            json: String,
            adFormats: List<AdFormat>,
            listner: DorvotoInitListner?
        ) {
            appPackage = context.packageName
            if (isAppFromPlayStore(context) || isDebugMode(context)) {
                isTestMode = isDebugMode(context)
                val config = getConfig(json)
                val interstitial = getInterstitial(json)
                val banner = getBanner(json)
                val native = getNative(json)
                val appOpen = getAppOpen(json)
                // enableQwings is copied before the version check, so a config with the wrong
                // version still sets the global flag.
                if(config != null)
                DorvotoGlobalState.enableQwings = config.enableQwings
                // A null config gives a null version, which never equals compatibleJsonVersion, so
                // a missing config is also reported as JSON_VERSION_NOT_COMPATIBLE.
                if (config?.version == compatibleJsonVersion) {
                    if (isTestMode) {
                        // Loading waits for the advertising-ID callback, so both test IDs exist
                        // before initSDKs reads them.
                        getAdvertisingId(context) { id ->
                            advertisingId = id

                            // The !! requires Settings to return an ANDROID_ID; a null would throw
                            // inside the callback before initAndloadAds runs.
                            testDeviceId =
                                generateTestDeviceId(
                                    Settings.Secure.getString(
                                        context.contentResolver, Settings.Secure.ANDROID_ID
                                    )!!
                                )
                            initAndloadAds(
                                context, config, adFormats, interstitial, banner, native, appOpen, listner
                            )
                        }
                    } else {
                        initAndloadAds(
                            context, config, adFormats, interstitial, banner, native, appOpen, listner
                        )
                    }
                } else {
                    listner?.onInitFailed(DorvotoInitErrors.JSON_VERSION_NOT_COMPATIBLE)
                }
            } else {
                listner?.onInitFailed(DorvotoInitErrors.APP_NOT_DOWNLOADED_FROM_STORE)
                isAdsEnabled = false
            }
        }


        /**
         * Adds one per call. Before initialize there is no package to compare, so every activity
         * counts; afterwards only activities that isAppPackage accepts for the host package count.
         */
        fun onInteraction(activity: Activity){
            if(!::appPackage.isInitialized){
                engagement +=1
            }else {
                if (isAppPackage(appPackage, activity)) {
                    engagement += 1
                }
            }
        }
        internal fun onActivityStarted(activity: Activity){
            currentActivity = activity
        }

        internal fun resetEngagement(){
           engagement =0
        }
        /**
         * Read-increment-write of the stored count, so 4 becomes 5.
         */
        internal fun updateSessionCount(context: Context){
            Preference.setSession_count(context, Preference.getSession_count(context).plus(1))
        }
        internal fun updateAdsClick(value: Boolean){
            isAdsClicked = value
        }

        /**
         * The enabled flag is checked before the manager here. With ads disabled and no manager,
         * this method reports ADS_DISABLED, while showBannerAds and showNative report
         * SDK_NOT_INITIALIZED.
         */
        fun showInterstitial(
            activity: Activity,
            back: InterstitialCallBack? = null
        ) {
            if ((isAdsEnabled) && (interstitialManager != null)) {
                if (isConnected(activity)) {
                    // Eligibility is reported before showAds, so the caller learns the outcome
                    // before any ad event from the manager.
                    back?.onEligibilityCheck(true)
                    interstitialManager!!.showAds(activity, back)
                } else {
                    back?.onEligibilityCheck(false, InterstitialErrors.NOT_CONNECTED)
                }
            } else {
                back?.onEligibilityCheck(
                    false,
                    if (!isAdsEnabled) InterstitialErrors.ADS_DISABLED else InterstitialErrors.SDK_NOT_INITIALIZED
                )
            }
        }

        fun showBannerAds(
            context: Context,
            container: RelativeLayout,
            theme: NativeTheme? = null,
            back: BannerCallBack? = null
        ) {
            // The checks run in order: manager, enabled flag, then connectivity. Only the first
            // one that fails is reported.
            if ((bannerManager == null)) {
                back?.onEligibilityCheck(false, BannerErrors.SDK_NOT_INITIALIZED)
            } else if ((!isAdsEnabled)) {
                back?.onEligibilityCheck(false, BannerErrors.ADS_DISABLED)
            } else if (isConnected(context)) {
                back?.onEligibilityCheck(true)
                bannerManager!!.showAds(container,theme,back)
            } else {
                back?.onEligibilityCheck(false, BannerErrors.NOT_CONNECTED)
            }
        }

        /**
         * Uses the same check order as showBannerAds; theme has no default here but may be null.
         */
        fun showNative(
            context: Context,
            container: RelativeLayout,
            theme: NativeTheme?,
            back: NativeCallBack? = null
        ) {
            if (nativeManager == null) {
                back?.onEligibilityCheck(false, NativeErrors.SDK_NOT_INITIALIZED)
            } else if (!isAdsEnabled) {
                back?.onEligibilityCheck(false, NativeErrors.ADS_DISABLED)
            } else if (!isConnected(context)) {
                back?.onEligibilityCheck(false, NativeErrors.NOT_CONNECTED)
            } else {
                back?.onEligibilityCheck(true)
                nativeManager?.showAds(container, theme,back)
            }
        }
    }
}
