/*
 * Lets the user choose a call-screen background and a button style from two ViewPager2 pagers,
 * previews the chosen background in ivMainBg, and saves both choices to preferences when Done is
 * tapped. Backgrounds are drawable ids in imageBg, plus the sentinel 1246 at index 0 for a user
 * image that is picked through GetContent, cropped by CustomCropActivity, and read back from
 * getCallBgImagePath. The swipe hints are animator sets that refreshViews starts after the first
 * layout and whenever a pager settles. End listener classes receive the activity, and the cancel
 * methods stop the sets and the jobs while a pager is being dragged. The preview box is given the
 * screen's aspect ratio.
 */
package com.MiviLix.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2

import app.binding.CallScreenBinding
import app.dialer.model.CallBtnStyle
import app.dialer.res.DrawableRes
import app.dialer.res.MenuIds
import app.dialer.res.StringIds
import app.dialer.res.ViewIds
import com.MiviLix.adapter.CallBgPagerAdapter
import com.MiviLix.adapter.CallScreenButtonAdapter
import com.MiviLix.extensions.getCallBgImagePath
import com.MiviLix.utility.EventLogger
import com.MiviLix.utility.StatusBarUtils
import com.MiviLix.utility.getPreferences
import com.MiviLix.utility.getNavigationBarHeight
import com.MiviLix.extensions.ViewHelpers
import kotlinx.coroutines.Job

import java.io.File

class CustomizeCallScreenActivity : AppCompatActivity() {

    /**
     * Both accessors exist because binding and animatorSetBg are private; animatorSetButton has no
     * accessor here.
     */
    companion object {
        // What the hint animations' end listeners read.
        @JvmStatic
        fun getBinding(activity: CustomizeCallScreenActivity) = activity.binding

        @JvmStatic
        fun getAnimatorSetBg(activity: CustomizeCallScreenActivity) = activity.animatorSetBg
    }

    private lateinit var binding: CallScreenBinding

    /**
     * Pager positions map one to one onto this list, so currentPosBg indexes it directly. Entries
     * other than 1246 are drawable ids passed to setImageResource, and the selected entry is what
     * Done saves as the background id.
     */
    private val imageBg = mutableListOf(
        DrawableRes.call_bg_1, DrawableRes.call_bg_2, DrawableRes.call_bg_3, DrawableRes.call_bg_4,
        DrawableRes.call_bg_5, DrawableRes.call_bg_6, DrawableRes.call_bg_7, DrawableRes.call_bg_8,
        DrawableRes.call_bg_9, DrawableRes.call_bg_10
    )

    /**
     * The ids 0 and 1 equal their list positions, which onCreate relies on when it uses the stored
     * button id directly as the pager position.
     */
    private val callBtnStyleList = listOf(
        CallBtnStyle(0, DrawableRes.call_btn_1),
        CallBtnStyle(1, DrawableRes.call_btn_2)
    )

    /**
     * Kept in step by the pagers' onPageSelected callbacks and read by the Done handler.
     */
    var currentPosBg = 0
    var currentPosButton = 0

    /**
     * Each field holds whichever swipe or fade set ran last for its hint, so the matching cancel
     * method can stop it.
     */
    private var animatorSetBg: AnimatorSet? = null
    private var animatorSetButton: AnimatorSet? = null
    /**
     * Cancelled together with the matching animator set in cancelBgAnimations or
     * cancelButtonAnimations.
     */
    var jobBG: Job? = null
    var jobButton: Job? = null
    /**
     * Read from the "entry_point" intent extra. When it is true, both back and Done open
     * MainActivity before this screen closes.
     */
    var entryPoint = false
        private set

    /**
     * The callback is always enabled, so it replaces the default back behaviour for the system
     * back gesture, the toolbar home button and the Done button's dispatched back press.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (entryPoint) {
                startActivity(Intent(this@CustomizeCallScreenActivity, MainActivity::class.java))
            }
            finish()
        }
    }

    /**
     * GetContent yields null when the user cancels the picker, and launchCrop ignores null.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            launchCrop(uri)
        }

    /**
     * Any result other than RESULT_OK, such as a cancelled crop, leaves the list and the preview
     * unchanged.
     */
    private val cropActionForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The check keeps a single sentinel entry: a second crop does not insert another
                // 1246 when one already leads the list.
                if (imageBg[0] != 1246) imageBg.add(0, 1246)
                // Every page rebinds: the first crop inserts a page, a later one reloads page 0.
                getBgPagerAdapter().replaceImages(imageBg)
                // This jumps to the custom page so the new image is the current selection.
                binding.viewPagerBg.setCurrentItem(0, false)
                val file = File(this.getCallBgImagePath())
                // The preview is set directly rather than left to onPageSelected, so it also
                // refreshes when page 0 was already selected.
                binding.ivMainBg.setImageURI(file.absolutePath.toUri())
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(navigationBarStyle = StatusBarUtils.createOrientationRequest(this, 0))

        binding = CallScreenBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        // Dark system-bar icons are requested because the content is drawn behind the status and
        // navigation bars.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        val mainView: ConstraintLayout = binding.main
        // The app bar is pushed below the system bars' top inset, and Done is lifted by the
        // navigation bar height. Returning CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(
            mainView,
            OnApplyWindowInsetsListener { _, insets ->
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val params = binding.appBar.layoutParams as MarginLayoutParams
                params.topMargin = statusBarInsets.top
                binding.appBar.setLayoutParams(params)

                val navBarHeight = getNavigationBarHeight()
                ViewHelpers.setBottomMargin(navBarHeight, binding.btnDone)
                WindowInsetsCompat.CONSUMED
            }
        )

        entryPoint = intent.getBooleanExtra("entry_point", false)

        // Registering with this activity as the owner ties the callback to its lifecycle.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        setSupportActionBar(binding.toolbar)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setHomeAsUpIndicator(DrawableRes.ic_back_black)
        getSupportActionBar()?.title = getString(StringIds.customize_call_screen)

        if (entryPoint) {
            EventLogger.logEvent(this, "cust_onCreate_splash")
        } else {
            EventLogger.logEvent(this, "cust_onCreate")
        }

        binding.btnDone.setOnClickListener {
            // Without entryPoint, the dispatched back press runs backPressedCallback, which calls
            // finish. Either way, finish only takes effect after this handler returns, so the
            // preference writes below still run.
            if (entryPoint) {    // for splash
                EventLogger.logEvent(this, "cust_click_splash_done")
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                EventLogger.logEvent(this, "cust_click_done")
                onBackPressedDispatcher.onBackPressed()
            }

            // If either position falls outside its list, the handler returns without saving
            // anything.
            imageBg.indices.contains(currentPosBg).also {
                if(!it) return@setOnClickListener
                callBtnStyleList.indices.contains(currentPosButton).also { ct ->
                    if(!ct) return@setOnClickListener

                    this.getPreferences().setSelectedBgId(imageBg[currentPosBg])
                    this.getPreferences().setSelectedBtnId(callBtnStyleList[currentPosButton].id)
                    finish()
                }
            }
        }

        // 1246 marks the cropped custom background stored on disk
        val file = File(this.getCallBgImagePath())
        // The sentinel is inserted only when the cropped file is present.
        if (file.exists()) imageBg.add(0, 1246)

        // The first call creates the adapter and attaches it to the pager.
        getBgPagerAdapter().replaceImages(imageBg)

        // Find the index of the current background image, fallback to 0 if not found
        currentPosBg = imageBg.indexOf(this.getPreferences().getSelectedBgId()).takeIf { it != -1 } ?: 0
        binding.viewPagerBg.setCurrentItem(currentPosBg, false)

        // The sentinel has no drawable, so the image is loaded from the file path instead.
        if (imageBg[currentPosBg] == 1246) {
            if (file.exists()) {
                binding.ivMainBg.setImageURI(file.absolutePath.toUri())
            } else {
                binding.ivMainBg.setImageResource(DrawableRes.call_bg_1)
            }
        } else {
            binding.ivMainBg.setImageResource(imageBg[currentPosBg])
        }

        val buttonAdapter = CallScreenButtonAdapter(callBtnStyleList)
        binding.viewPagerButton.setAdapter(buttonAdapter)
        // The stored button id is used as the pager position, which matches because the ids equal
        // the list positions.
        currentPosButton = this.getPreferences().getSelectedBtnId()
        binding.viewPagerButton.setCurrentItem(currentPosButton, false)

        // The hint animations read the button views' widths, which are 0 until layout. The
        // listener removes itself first so refreshViews runs only once from this path.
        binding.root.getViewTreeObserver().addOnGlobalLayoutListener(
            object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    refreshViews()
                }
            }
        )

        binding.viewPagerBg.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosBg = position
                val bgRes = imageBg[position]
                // The custom image is reloaded from disk each time its page is selected.
                if (bgRes == 1246) {
                    val customFile = File(this@CustomizeCallScreenActivity.getCallBgImagePath())
                    binding.ivMainBg.setImageURI(customFile.absolutePath.toUri())
                } else {
                    binding.ivMainBg.setImageResource(bgRes)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                when (state) {
                    // Dragging hides the top hint and stops it, but only when the background hint
                    // is enabled.
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        if (this@CustomizeCallScreenActivity.getPreferences().isCallHelperBg()) {
                            ViewHelpers.hide(binding.ivSwipeThumbTop)
                            ViewHelpers.hide(binding.imgBtnTop)
                            cancelBgAnimations()
                        }
                    }

                    // Settling restarts whichever hint refreshViews chooses.
                    ViewPager2.SCROLL_STATE_IDLE -> refreshViews()
                }
            }
        })

        binding.viewPagerButton.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosButton = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    // Dragging hides the bottom hint and stops it, but only when the button hint
                    // is enabled.
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        if (this@CustomizeCallScreenActivity.getPreferences().isCallHelperButton()) {
                            ViewHelpers.hide(binding.ivSwipeThumbBottom)
                            ViewHelpers.hide(binding.imgBtnBottom)
                            cancelButtonAnimations()
                        }
                    }

                    ViewPager2.SCROLL_STATE_IDLE -> refreshViews()
                }
            }
        })

        val windowManager = getSystemService(WindowManager::class.java)

        // On API 30 and later, the current window bounds are used. Older versions take the
        // display's real size, which includes the system bars.
        val sizeResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            val width = metrics.bounds.width()
            val height = metrics.bounds.height()
            Pair(width, height)
        } else {
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getRealSize(size)
            Pair(size.x, size.y)
        }

        val widthRatio = sizeResult.first
        val heightRatio = sizeResult.second

        val params: ConstraintLayout.LayoutParams = binding.preview.layoutParams as ConstraintLayout.LayoutParams
        // Example: a 1080×2400 screen gives "1080:2400", so the preview box keeps the screen's
        // proportions.
        params.dimensionRatio = "$widthRatio:$heightRatio"
        binding.preview.setLayoutParams(params)
    }

    /**
     * Both hints are stopped and hidden first, then at most one is started. The background hint
     * takes precedence, so with both preferences on, only the top animation runs.
     */
    private fun refreshViews() {
        cancelBgAnimations()
        cancelButtonAnimations()

        ViewHelpers.hide(binding.ivSwipeThumbTop)
        ViewHelpers.hide(binding.imgBtnTop)

        ViewHelpers.hide(binding.ivSwipeThumbBottom)
        ViewHelpers.hide(binding.imgBtnBottom)

        if (this.getPreferences().isCallHelperBg()) {
            startTopSwipeAnimation()
        } else if (this.getPreferences().isCallHelperButton()) {
            startBottomSwipeAnimation()
        }
    }

    /**
     * Listeners are removed before cancel because cancelling an AnimatorSet notifies its
     * listeners' end callbacks, which could otherwise start the next phase. The cast skips plain
     * ValueAnimator children such as a fade's button animator, but every child is still cancelled.
     */
    fun cancelBgAnimations() {
        jobBG?.cancel(null)
        animatorSetBg?.run {
            removeAllListeners()
            cancel()
            childAnimations.forEach {
                (it as? ObjectAnimator)?.removeAllListeners()
                it.cancel()
            }
        }
    }

    fun cancelButtonAnimations() {
        jobButton?.cancel(null)
        animatorSetButton?.run {
            removeAllListeners()
            cancel()
            childAnimations.forEach {
                (it as? ObjectAnimator)?.removeAllListeners()
                it.cancel()
            }
        }
    }

    /**
     * The preference is checked again here, not only in refreshViews. Alpha is reset to 1 because
     * a preceding fade leaves the thumb transparent.
     */
    fun startBottomSwipeAnimation() {
        if (this.getPreferences().isCallHelperButton()) {
            ViewHelpers.show(binding.ivSwipeThumbBottom)
            binding.ivSwipeThumbBottom.alpha = 1f
            ViewHelpers.show(binding.imgBtnBottom)

            // The distance comes from a string resource parsed with toFloat, which throws
            // NumberFormatException if the text is not numeric.
            val translate = getResources().getString(
                StringIds.swipe_thumb_translation,
            ).toFloat()
            val swipeThumbUp = ObjectAnimator.ofFloat(binding.ivSwipeThumbBottom, "translationX", 0f, translate).apply {
                duration = 700
                interpolator = AccelerateInterpolator()
            }

            val buttonWidth = binding.imgBtnBottom.getWidth().toFloat()
            val startPosition = buttonWidth
            val endPosition = 0f

            // Over the same 700 ms as the thumb, the button slides from one width to the right
            // back to its resting position.
            val buttonUp = ObjectAnimator.ofFloat(
                binding.imgBtnBottom,
                "translationX",
                startPosition,
                endPosition
            ).apply {
                duration = 700
                addUpdateListener { animation -> binding.imgBtnBottom.translationX = animation.animatedValue as Float }
            }

            animatorSetButton = AnimatorSet().apply { playTogether(swipeThumbUp, buttonUp) }
            // The end listener is attached before start so the end of this run is observed.
            animatorSetButton?.addListener(BottomSwipeEndListener(this))
            animatorSetButton?.start()
        }
    }

    /**
     * This reverses the swipe: over 200 ms the thumb fades out while the button slides from 0 back
     * out by its width. Storing the set in animatorSetButton lets cancelButtonAnimations stop the
     * fade too.
     */
    fun fadeOutBottomThumb() {
        val swipeThumbFade =
            ObjectAnimator.ofFloat(binding.ivSwipeThumbBottom, "alpha", 1f, 0f).apply { duration = 200 }

        val startPosition = 0f
        val buttonWidth = binding.imgBtnBottom.getWidth().toFloat()

        val buttonFade =
            ValueAnimator.ofFloat(startPosition, buttonWidth).apply {
                duration = 200
                addUpdateListener { animation -> binding.imgBtnBottom.translationX = animation.animatedValue as Float }
            }

        animatorSetButton = AnimatorSet().apply {
            playTogether(swipeThumbFade, buttonFade)
            addListener(FadeBottomEndListener(this@CustomizeCallScreenActivity))
            start()
        }
    }

    /**
     * This mirrors startBottomSwipeAnimation for the background hint, using the top views and
     * animatorSetBg.
     */
    fun startTopSwipeAnimation() {
        if (this.getPreferences().isCallHelperBg()) {
            ViewHelpers.show(binding.ivSwipeThumbTop)
            binding.ivSwipeThumbTop.alpha = 1f
            ViewHelpers.show(binding.imgBtnTop)

            val translate = getResources().getString(
                StringIds.swipe_thumb_translation,
            ).toFloat()
            val swipeThumbDown = ObjectAnimator.ofFloat(binding.ivSwipeThumbTop, "translationX", 0f, translate).apply {
                duration = 700
                interpolator = AccelerateInterpolator()
            }

            val startPosition = binding.imgBtnTop.getWidth().toFloat()
            val endPosition = 0f

            val buttonDown = ObjectAnimator.ofFloat(
                binding.imgBtnTop,
                "translationX",
                startPosition,
                endPosition
            ).apply {
                duration = 700
                addUpdateListener { animation -> binding.imgBtnTop.translationX = animation.animatedValue as Float }
            }

            animatorSetBg = AnimatorSet().apply {
                playTogether(swipeThumbDown, buttonDown)
                addListener(TopSwipeEndListener(this@CustomizeCallScreenActivity))
                start()
            }
        }
    }

    /**
     * This mirrors fadeOutBottomThumb for the top views. The set is stored in animatorSetBg so
     * cancelBgAnimations can stop it.
     */
    fun fadeOutTopThumb() {
        animatorSetBg = AnimatorSet().apply {
            val swipeThumbFade = ObjectAnimator.ofFloat(binding.ivSwipeThumbTop, "alpha", 1f, 0f).apply {
                duration = 200
            }

            val startPosition = 0f
            val endPosition = binding.imgBtnTop.getWidth().toFloat()

            val buttonFade = ValueAnimator.ofFloat(startPosition, endPosition).apply {
                duration = 200
                addUpdateListener { animation -> binding.imgBtnTop.translationX = animation.animatedValue as Float }
            }

            playTogether(swipeThumbFade, buttonFade)
            addListener(FadeTopEndListener(this@CustomizeCallScreenActivity))
            start()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(MenuIds.menu_custom_call, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            // The toolbar up arrow goes through the dispatcher, so it behaves exactly like the
            // system back action.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            ViewIds.menu_add_bg -> {
                // Picking an image starts the chain that continues in launchCrop and ends in
                // cropActionForResult.
                pickImageLauncher.launch("image/*")
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A null Uri from a cancelled pick does nothing. Otherwise the Uri travels to
     * CustomCropActivity as the "sourceUri" extra, and any exception thrown while launching is
     * only printed.
     */
    private fun launchCrop(uri: Uri?) {
        uri?.also {
            try {
                val intent = Intent(this, CustomCropActivity::class.java)
                intent.putExtra("sourceUri", it)
                cropActionForResult.launch(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The adapter is created lazily. The first call creates it and attaches it to the pager, and
     * later calls return the attached one, cast back to CallBgPagerAdapter.
     */
    fun getBgPagerAdapter(): CallBgPagerAdapter {
        return if (binding.viewPagerBg.getAdapter() == null) {
            val adapter = CallBgPagerAdapter(this)
            binding.viewPagerBg.setAdapter(adapter)
            adapter
        } else {
            binding.viewPagerBg.getAdapter() as CallBgPagerAdapter
        }
    }
}
