/*
 * Shows the Me tab: the navbar marks Me as selected and hands the home tab to BackClickListener,
 * while four text rows route through one onClick to sharing the app, emailing feedback, opening
 * the store listing and showing the privacy page in WebActivity. The protection line gets no click
 * handler; it is filled once in onCreate with the number of whole days since the stored first-open
 * time.
 */
package com.tools.fast.phoneclean.pages.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.App
import com.tools.fast.phoneclean.base.BaseActivity
import com.tools.fast.phoneclean.pages.WebActivity
import databinding.ActivityMeBinding
import databinding.NavbarBinding
import util.FirebaseLog
import settings.AppSettings
import mainui.BackClickListener
import kotlin.math.absoluteValue

class MeActivity : BaseActivity<ActivityMeBinding>(), View.OnClickListener {

    // Inflates the layout and binds the required child views
    override fun createBinding(): ActivityMeBinding {
        val view = layoutInflater.inflate(R.layout.activity_me, null, false)
        var id = R.id.navbar
        val navbarView = ViewBindings.findChildViewById<View>(view, id)
        if (navbarView != null) {
            val navbar = NavbarBinding.bind(navbarView)
            id = R.id.top
            val top = ViewBindings.findChildViewById<View>(view, id)
            if (top != null) {
                id = R.id.tv_feedback
                val tvFeedback = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvFeedback != null) {
                    id = R.id.tv_privacy
                    val tvPrivacy = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvPrivacy != null) {
                        id = R.id.tv_protect
                        val tvProtect = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvProtect != null) {
                            id = R.id.tv_rateus
                            val tvRateus = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvRateus != null) {
                                id = R.id.tv_share
                                val tvShare = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvShare != null) {
                                    return ActivityMeBinding(view as ConstraintLayout, navbar, top, tvFeedback, tvPrivacy,
                                        tvProtect, tvRateus, tvShare)
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last lookup attempted, so the message names the first required view that
        // was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_share -> {
                val name = getString(R.string.app_name)
                // A plain-text send wrapped in a chooser, so the user picks the target app on each
                // share.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, "Using $name to protect your phone: \n https://play.google.com/store/apps/details?id=com.phone.speed.appmanager")
                startActivity(Intent.createChooser(intent, "Recommend $name to friend"))
            }
            R.id.tv_feedback -> {
                FirebaseLog.getInstance().logEvent("c_me_feedback")
                // SENDTO with a mailto URI matches only apps that handle that scheme; if none
                // resolves, the tap does nothing instead of throwing.
                var intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:" + "support@contact.example")
                intent.putExtra(Intent.EXTRA_EMAIL, "support@contact.example")
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
            R.id.tv_rateus -> {
                FirebaseLog.getInstance().logEvent("c_me_rate")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.phone.speed.appmanager")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // getApplicationInfo throws when the store app is not installed; the catch leaves
                // the flag false and the intent open to any handler of the web link.
                var hasGooglePlay = false
                try {
                    App.instance.packageManager.getApplicationInfo("com.android.vending", 0)
                    hasGooglePlay = true
                } catch (_: Exception) {
                }
                if (hasGooglePlay) {
                    // Pinning the package sends the link straight to the store app.
                    intent.setPackage("com.android.vending")
                }
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    // If the first launch fails, a second attempt without the pinned package goes
                    // through the application context, which needs NEW_TASK; if that fails too the
                    // tap is silently ignored.
                    try {
                        val intent2 = Intent(Intent.ACTION_VIEW)
                        intent2.data = Uri.parse("https://play.google.com/store/apps/details?id=com.phone.speed.appmanager")
                        intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        App.instance.startActivity(intent2)
                    } catch (_: Exception) {
                    }
                }
            }
            R.id.tv_privacy -> {
                // WebActivity receives the page address in the url extra.
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("url", "https://app.example/privacy")
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.navbar.tabHome.isSelected = false
        binding.navbar.tabMe.isSelected = true
        binding.navbar.tabHome.setOnClickListener(BackClickListener(this))
        binding.tvShare.setOnClickListener(this)
        binding.tvFeedback.setOnClickListener(this)
        binding.tvRateus.setOnClickListener(this)
        binding.tvPrivacy.setOnClickListener(this)

        // Whole days between now and the first-open time: the gap is taken as an absolute value
        // and integer-divided by 86,400,000 ms, so 3 days and 5 hours shows as 3.
        val days = (System.currentTimeMillis() - AppSettings.instance.firstOpen).absoluteValue / (1000 * 60 * 60 * 24)
        // The string resource is a format pattern whose placeholder takes days; Html.fromHtml then
        // renders any markup in the result.
        binding.tvProtect.text = Html.fromHtml(String.format(getString(R.string.protect_days_already), days))

        FirebaseLog.getInstance().logEvent("me_page_s")
    }
}
