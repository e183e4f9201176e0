package com.tools.fast.phoneclean.pop.activity

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tools.fast.phoneclean.pop.receiver.SystemEventReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AliveActivity: AppCompatActivity() {
    private var screenOnJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1x1 pixel window at the top of the screen
        window.setGravity(Gravity.TOP)
        val lp: WindowManager.LayoutParams = window.attributes
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        lp.height = 1
        lp.width = 1
        lp.x = 0
        lp.y = 0
        window.attributes = lp
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Close once the screen is turned on again; one poll at a time, ended with the activity
        screenOnJob?.cancel()
        screenOnJob = lifecycleScope.launch(Dispatchers.Default) {
            while (!SystemEventReceiver.isScreenOn) {
                delay(10)
            }
            finish()
        }
    }

}
