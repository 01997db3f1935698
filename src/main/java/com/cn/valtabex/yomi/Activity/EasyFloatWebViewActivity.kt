/*
 * Shows a web page, whose address comes from the "url" intent extra, inside a WebView and keeps
 * every navigation in that view. initView sets up cookies and settings, then calls show. Next it
 * installs a WebViewClient whose onPageFinished and onReceivedError both call dismiss, and then it
 * loads the page. layoutId must run before initView because it assigns the binding that everything
 * else reads, and onDestroy swaps in a blank page before the activity goes away.
 */
package com.cn.valtabex.yomi.Activity

import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.databinding.ActivityWebViewBinding

import java.util.Collections

class EasyFloatWebViewActivity:BaseActivity(){

    private lateinit var binding: ActivityWebViewBinding
    override fun initView() {

        binding.headerTitle.imgBack.setOnClickListener {
            finish()
        }
         val url=intent.getStringExtra("url")
        // Third-party cookies are accepted for this WebView only, since the call takes the view as
        // its argument.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.mWebView, true);
        val wb_setting = binding. mWebView.settings
        //不允许混合内容
        wb_setting.mixedContentMode=WebSettings.MIXED_CONTENT_NEVER_ALLOW
        //支持js
        wb_setting.javaScriptEnabled = true
        //支持文件
        wb_setting.allowFileAccess = true
        wb_setting.allowFileAccessFromFileURLs = false
        wb_setting.allowUniversalAccessFromFileURLs = false
        //文件页面不允许跨域
        wb_setting.allowUniversalAccessFromFileURLs = false
        //支持缩放控制
        wb_setting.setSupportZoom(true)
        wb_setting.builtInZoomControls = true
        wb_setting.loadsImagesAutomatically = true
        // Pages are always fetched from the network and never served from the cache.
        wb_setting.cacheMode = WebSettings.LOAD_NO_CACHE
        wb_setting.domStorageEnabled = true
        show("")
        binding.mWebView.webViewClient = object : WebViewClient() {
            //再WebView中打开链接
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                // Returning true after loading the URL here keeps followed links inside this
                // WebView instead of handing them to another app.
                return true
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                val webResourceResponse = super.shouldInterceptRequest(view, request)
                if (webResourceResponse != null) {
                    // Only responses that the default handler returns get the header; a null
                    // result means the WebView fetches the resource itself, so nothing is added.
                    webResourceResponse.setResponseHeaders(Collections.singletonMap("Access-Control-Allow-Origin", "*"))
                }
                return webResourceResponse
            }


            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismiss()
            }

            //加载失败调用
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Calling dismiss here as well as in onPageFinished means a failed load also
                // closes what show opened.
                dismiss()
            }
        }

        binding.mWebView.webChromeClient =object : WebChromeClient() {
            //输出网页控制台日志
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.e("onConsoleMessage", consoleMessage!!.message())
                // Returning true marks the console message as handled once it has been logged.
                return true
            }

        }
        binding.mWebView.loadUrl(url?:"")


    }

    override fun onDestroy() {

        // Loading an empty document replaces the current page before the activity is destroyed, so
        // that page's content is unloaded first.
        binding.mWebView.loadData("<html><head></head><body></body></html>","text/html","UTF-8");
        super.onDestroy()

    }

    override fun layoutId(): View {
        binding= ActivityWebViewBinding.inflate(layoutInflater)
        return  binding.root

    }


}
