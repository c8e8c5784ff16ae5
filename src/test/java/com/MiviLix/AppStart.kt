package com.MiviLix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.Dorvoto.prepareStart
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=AppStart`): starts the program as Android does,
 * the manifest's MAIN/LAUNCHER activity through the real Application, prints the texts its screen
 * shows and saves the screen as target/app-start.png. The Application's network lookups go to a
 * local server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp-420dpi")
class AppStart {
    @Test
    fun start() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"ip":"203.0.113.7"}"""))
        server.enqueue(MockResponse().setBody("""{"country":"IN","region":"Gujarat"}"""))
        // Must run before getApplication, which with lazy loading is what creates the Application.
        prepareStart(server)
        val context = RuntimeEnvironment.getApplication()
        // The launcher intent's component picks the activity, so no screen class is named here.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // Runs work posted during start, so the screen is settled before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        println("Started ${activityClass.name}; the screen shows:")
        fun texts(view: View) {
            // A hidden view is skipped along with everything under it.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i))
        }
        texts(root)
        // setup laid out the root at the qualifiers' size, about 411 × 420/160 ≈ 1079 px by 891 ×
        // 2.625 ≈ 2339 px.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target", "app-start.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${png.absolutePath}")
        server.shutdown()
    }
}
