package com.tools.fast.phoneclean.pop.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.appmanager.SelectionActionListener
import app.soldania.ActionClickListener
import app.soldania.UninstallOperateListener
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.App
import com.tools.fast.phoneclean.base.BaseActivity
import databinding.NfPowerBinding
import databinding.NfSmallBinding
import databinding.NfUninstallBinding
import databinding.NotificationBinding
import notification.NotificationClickListener
import notification.WindowLayoutListener
import notification.NotificationHelper
import util.AppUtil

class NotificationActivity : BaseActivity<NotificationBinding>() {
    override fun createBinding(): NotificationBinding {
        val binding = NotificationBinding.inflate(layoutInflater)
        return binding
    }

    @JvmField var popupType: String = "clean"
    var message: String = ""
    @JvmField var trigger: String = ""

    fun handleIntent(intent: Intent) {
        popupType = intent.getStringExtra("Type") ?: ""
        message = intent.getStringExtra("Message") ?: ""
        trigger = intent.getStringExtra("Event") ?: ""
        NotificationHelper.cancelNotification(this, popupType)

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(WindowLayoutListener(this))
        this.setFinishOnTouchOutside(false)


        if (popupType == "uninstall") {
            val view = layoutInflater.inflate(R.layout.nf_uninstall, binding.rootView, false)
            val uninstallBinding = NfUninstallBinding.bind(view)
            binding.rootView.removeAllViews()
            binding.rootView.addView(uninstallBinding.root)
            uninstallBinding.message.text = message
            uninstallBinding.cancel.setOnClickListener(SelectionActionListener(this))
            uninstallBinding.operate.setOnClickListener(UninstallOperateListener(this))
        }
        else if (popupType == "power") {
            val view = layoutInflater.inflate(R.layout.nf_power, binding.rootView, false)
            val powerBinding = NfPowerBinding.bind(view)
            binding.rootView.removeAllViews()
            binding.rootView.addView(powerBinding.root)
            powerBinding.message.text = message
            powerBinding.cancel.setOnClickListener(SelectionActionListener(this))
            powerBinding.operate.setOnClickListener(ActionClickListener(this))
        }
        else {
            val view = layoutInflater.inflate(R.layout.nf_small, binding.rootView, false)
            val smallBinding = NfSmallBinding.bind(view)
            binding.rootView.removeAllViews()
            binding.rootView.addView(smallBinding.root)
            smallBinding.message.text = message
            smallBinding.close.visibility = View.VISIBLE
            val operate = when (popupType) {
                "battery" -> App.INS.getString(R.string.manage)
                "cpu" -> App.INS.getString(R.string.cool_down)
                "booster" -> App.INS.getString(R.string.boost)
                else -> App.INS.getString(R.string.clean)
            }
            smallBinding.operate.text = operate
            smallBinding.operate.setOnClickListener(NotificationClickListener(this, popupType))
            smallBinding.close.setOnClickListener(SelectionActionListener(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
        val lp: WindowManager.LayoutParams = window.attributes
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        AppUtil.applyInsets(binding.rootView, 14)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
