/*
 * Opened through the feature/web route with the URL passed as a string extra; the view is built in
 * code as a back icon above a full-size WebView. The back icon and the system back key share one
 * dispatcher callback, which first steps back through the page history and finishes only when
 * there is no history left.
 */
package com.cs.bd.web

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.cs.bd.flavors.R
import com.therouter.TheRouter

/**
 * 网页页面：加载[KEY_URL]给出的网址。
 * 返回图标及返回键先退回网页历史，没有历史时关闭页面
 */
class WebActivity : AppCompatActivity() {

    companion object {
        /**
         * 路由参数：要加载的网址
         */
        const val KEY_URL = "url"

        /**
         * 打开网页页面，加载[url]
         */
        fun open(context: Context, url: String) {
            // Uses the same KEY_URL that onCreate reads, so the page loads exactly the URL given
            // here.
            TheRouter.build("feature/web").withString(KEY_URL, url).navigation(context)
        }
    }

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        // Links open inside this page rather than in a browser.
        webView.webViewClient = WebViewClient()
        val backIcon = ImageView(this).apply {
            setImageResource(R.mipmap.ic_back)
            // Sends the tap through the dispatcher instead of finishing, so the icon gets the same
            // history step as the back key.
            setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(backIcon, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
        // Registered with this activity as its lifecycle owner, so the callback is active only
        // while the activity is started.
        onBackPressedDispatcher.addCallback(this) {
            if (webView.canGoBack()) webView.goBack() else finish()
        }
        // Without a URL extra nothing is loaded and the WebView stays empty.
        intent.getStringExtra(KEY_URL)?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity that owns it is
        // still alive.
        webView.destroy()
        super.onDestroy()
    }
}
