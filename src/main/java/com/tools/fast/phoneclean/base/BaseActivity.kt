/*
 * Base for screens built from a view binding: onCreate gets the binding from the subclass's
 * createBinding, rescales the resources' display metrics, then shows the binding's root. The
 * paused flag is true after onPause or onStop and false after onResume.
 */
package com.tools.fast.phoneclean.base

import android.os.Bundle
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    lateinit var binding: T
    var paused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        // Scale the display metrics so that layouts always fit a fixed design height
        val shortestWidth = 789F
        val appDisplayMetrics: DisplayMetrics = resources.displayMetrics
        // Example: a screen 1578 pixels tall gives density 2.0, scaledDensity 2.0 and densityDpi
        // 320.
        val targetDensity = appDisplayMetrics.heightPixels / shortestWidth
        val targetScaledDensity = targetDensity
        val targetDensityDpi = (160 * targetDensity).toInt()
        appDisplayMetrics.density = targetDensity
        appDisplayMetrics.scaledDensity = targetScaledDensity
        appDisplayMetrics.densityDpi = targetDensityDpi
        setContentView(binding.root)
    }

    abstract fun createBinding(): T

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onStop() {
        super.onStop()
        paused = true
    }
}
