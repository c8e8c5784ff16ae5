/*
 * Picks a dark or light system bar style from the activity's theme, using one color throughout.
 */
package com.MiviLix.utility

import android.app.Activity
import androidx.activity.SystemBarStyle
import com.MiviLix.extensions.isDarkTheme

object StatusBarUtils {
    @JvmStatic
    fun createOrientationRequest(context: Activity, color: Int): SystemBarStyle {
        return if (context.isDarkTheme()) { SystemBarStyle.dark(color) }
        else { SystemBarStyle.light(color,color) }
    }
}
