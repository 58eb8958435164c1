/*
 * Base activity that makes every subclass lay out edge to edge under a transparent status bar, and
 * hides the action bar when the theme supplies one.
 */
package com.qg.music.wanneng.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

open class BaseActivityK: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw the content behind a transparent status bar
        val window = this.window
        val view = window.decorView
        // LAYOUT_STABLE keeps the content insets fixed while the system bars change visibility.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        view.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
    }
}
