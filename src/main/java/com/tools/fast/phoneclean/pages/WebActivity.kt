/*
 * Shows a web page whose address comes from the intent's "url" extra, with a back button and a
 * loading bar. createBinding builds the binding by hand, checking each required child in turn.
 * onCreate runs after BaseActivity has set the content view, then configures the WebView, links a
 * Chrome client to the progress bar and loads the page.
 */
package com.tools.fast.phoneclean.pages

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.phone.speed.appmanager.R
import com.tools.fast.phoneclean.base.BaseActivity
import databinding.ActivityWebBinding
import splash.BackClickListener

class WebActivity : BaseActivity<ActivityWebBinding>() {

    /**
     * Returns only when back, progress_bar and web are all found; the first absent one ends
     * creation with a NullPointerException naming its resource.
     */
    override fun createBinding(): ActivityWebBinding {
        val view = layoutInflater.inflate(R.layout.activity_web, null, false)
        // Always holds the ID about to be checked, so the error names the view that was absent.
        var missingId = R.id.back
        val back = ViewBindings.findChildViewById<ImageView>(view, R.id.back)
        if (back != null) {
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            if (progressBar != null) {
                missingId = R.id.web
                val web = ViewBindings.findChildViewById<WebView>(view, R.id.web)
                if (web != null) {
                    return ActivityWebBinding(view as ConstraintLayout, back, progressBar, web)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener(BackClickListener(this))
        val webSettings = binding.web.settings
        webSettings.setAppCacheEnabled(true)
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        binding.web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // At 100 the bar becomes invisible but keeps its layout space; any lower value
                // shows it with that progress.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.INVISIBLE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                }
            }
        }
        binding.web.webViewClient = UrlWebViewClient()
        // The settings and both clients are set before this call, so they apply to this load.
        binding.web.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
