/*
 * WebView client that leaves every URL loading decision to the default WebViewClient behaviour.
 */
package com.tools.fast.phoneclean.pages

import android.webkit.WebView
import android.webkit.WebViewClient

class UrlWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return super.shouldOverrideUrlLoading(view, url)
    }
}
