/*
 * Hosts a single WebView browser with a url field, a title bar and a progress bar, and starts file
 * downloads from it. initView reads the "url" and "netType" arguments and applies the WebView
 * settings, which also load the first page. It then attaches the clients that send every web link
 * through currentUrl and the url field. When a page reaches 100 percent, its url goes into the
 * history list kept on MainActivity, and once a matching title has arrived a record save is posted
 * after 800 ms. Download progress is written into the bean list held by
 * DownloadState.downloadList.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import com.zalledex.dqjdbtzs.BR
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers

import com.svkj.basemvvm.base.MvvmFragment
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.bean.DownloadBean
import com.zalledex.dqjdbtzs.databinding.FragmentMyWebviewBinding
import com.zalledex.dqjdbtzs.ui.MainActivity

import util.ToastUtils

import java.io.File
import java.util.concurrent.ExecutorService

import app.web.callback.MyWebViewStateObserver
import app.web.callback.RecordAutoSaveTask
import app.web.callback.UrlEditorActionListener
import app.web.callback.WebDownloadListener
import app.web.callback.WebNavigationObserver
import app.web.callback.WebRefreshObserver
import app.download.job.DownloadJob
import app.download.job.DownloadState
import app.download.job.DownloadUtils
import kotlinx.coroutines.launch
import common.util.AppSettingsHelper
import handler.MainHandler

class MyWebViewFragment : MvvmFragment<FragmentMyWebviewBinding, MyWebViewViewModel>() {
    /**
     * Url from the "url" argument; loadCurrentUrl falls back to it while currentUrl is null or
     * empty.
     */
    var initialUrl: String? = null
    var currentUrl: String? = ""
    var pageTitle: String = ""
    /**
     * Last title accepted by onReceivedTitle; when a load completes it is compared with the title
     * view to decide whether the save can be posted at once.
     */
    var lastTitle: String? = ""
    /**
     * Set when a page finished before a matching title was shown, so that onReceivedTitle posts
     * the save instead.
     */
    var titlePending: Boolean = false
    var netType: Int = 0
    var executor: ExecutorService? = null
    var lastSaveTime: Long = 0

    companion object {
        /**
         * Posts a RecordAutoSaveTask for the fragment on the main handler after 800 ms; any
         * exception from getting the handler or posting is dropped, and no save is scheduled then.
         */
        fun scheduleRecordSave(fragment: MyWebViewFragment) {
            try {
                MainHandler.get().postDelayed(RecordAutoSaveTask(fragment), 800)
            } catch (e: Exception) {
            }
        }
    }

    override fun initData() {
        // The observer is bound to this fragment's lifecycle, so it stops receiving progress
        // values once the fragment is destroyed.
        DownloadState.progress.observe(this, WebNavigationObserver(this))
    }

    override fun getLayoutId(): Int = R.layout.fragment_my_webview

    override fun getBindingVariable(): Int = BR.webViewModel

    override fun createViewModel(): MyWebViewViewModel = provideViewModel(MyWebViewViewModel::class.java)

    override fun initView(view: View) {
        initialUrl = arguments?.getString("url")
        binding.editText.setText(initialUrl)
        // netType is 0 both when there are no arguments and when the key is absent.
        netType = if (arguments == null) 0 else requireArguments().getInt("netType", 0)
        currentUrl = initialUrl
        // Set before setupWebView attaches MyWebViewStateObserver; LiveData hands this stored 0 to
        // that observer once the fragment is active.
        viewModel.stateLiveData.value = 0
        binding.editText.setOnEditorActionListener(UrlEditorActionListener(this))
        // Settings come first because configureWebSettings also starts loading initialUrl; an
        // exception in either step is printed and the remaining steps are skipped.
        try {
            configureWebSettings()
            setupWebView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // shutdownNow interrupts running tasks, and clearing the field keeps later code from
        // reusing the stopped executor.
        executor?.apply {
            shutdownNow()
            executor = null
        }
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isAdded && context != null) {
            // Shown again, it reloads the page it was on (currentUrl, else initialUrl).
            loadCurrentUrl()
        }
    }

    fun loadCurrentUrl() {
        // With both values null or empty nothing loads, and a fragment without a context is left
        // alone.
        val url = if (!currentUrl.isNullOrEmpty()) currentUrl else initialUrl
        if (isAdded && context != null && !url.isNullOrEmpty()) {
            binding.webView.loadUrl(url)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun queueDownload(url: String) {
        val current = DownloadState.downloadList.value
        // With no list yet, a fresh one becomes the LiveData value at once, so a second download
        // started before any progress joins the same list.
        if (current.isNullOrEmpty()) {
            ArrayList<DownloadBean>().apply {
                add(DownloadBean(url, 0))
                DownloadState.downloadList.value = this
                startDownload(url, this)
            }
        } else {
            // A url already in the list, finished or not, is refused with a toast and starts no
            // job.
            if (current.any { it.url == url }) {
                mActivity?.let { ToastUtils.showToast(it, "文件已在下载中") }
                return
            }
            // The bean is added to the list in place, so observers see it with the next value the
            // listener posts.
            current.add(DownloadBean(url, 0))
            startDownload(url, current)
        }
    }

    var lastUrl: String = ""
    var savedTitle: String = ""

    @SuppressLint("UseRequireInsteadOfGet")
    fun startDownload(url: String, progressList: ArrayList<DownloadBean>) {
        try {
            if (context != null) {
                mActivity?.let { ToastUtils.showToast(it, "开始下载..") }
                // The context is captured here so the IO job can use it after this method returns.
                val ctx = context!!
                // The listener writes into the same list object that queueDownload stored in
                // DownloadState, so its updates show up in that LiveData.
                val progressListener = DownloadProgressListener(progressList)
                val tasks = DownloadUtils.downloadTasks
                // Only one running download per url
                if (!tasks.containsKey(url)) {
                    // A GlobalScope job is tied to no lifecycle, so it keeps running after the
                    // fragment is destroyed; its Job is stored under the url.
                    tasks[url] = GlobalScope.launch(Dispatchers.IO) {
                        DownloadJob(url, ctx, progressListener).execute()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Nested rather than inner, so it holds no fragment reference, only the shared bean list;
     * beans are matched by url, and a url not in the list only causes a repost.
     */
    class DownloadProgressListener(
        private val beans: ArrayList<DownloadBean>
    ) : DownloadUtils.DownloadListener {
        override fun onStart(url: String) {}
        override fun onProgress(url: String, progress: Int, downloaded: Long, total: Long, fileName: String) {
            beans.firstOrNull { it.url == url }?.apply {
                this.progress = progress
                size = total
                this.fileName = fileName
            }
            // postValue can be called from any thread, and the job runs on Dispatchers.IO.
            DownloadState.downloadList.postValue(beans)
        }
        override fun onComplete(url: String, file: File) {
            beans.firstOrNull { it.url == url }?.apply {
                progress = 100
                path = file.path
                fileName = file.name
                // A finished bean stays in the list, with progress forced to 100 whatever the last
                // reported value was.
                finished = true
            }
            DownloadState.downloadList.postValue(beans)
        }
        /**
         * Errors and cancels leave the bean as it was and post nothing.
         */
        override fun onError(url: String, throwable: Throwable) {}
        override fun onCancel(url: String) {}
    }

    fun setupWebView() {
        viewModel.stateLiveData.observe(this, MyWebViewStateObserver(this))
        binding.webView.webViewClient = object : WebViewClient() {
            // Cancelling refuses the page on any certificate error instead of loading it.
            override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError) {
                sslErrorHandler.cancel()
            }

            // Non-http(s) schemes, e.g. a mailto: link, go to another app through ACTION_VIEW; if
            // no activity can start, the exception is swallowed and the link is dropped. Web urls
            // are loaded here by hand after currentUrl and the url field are updated. True is
            // returned in every case, including a null or empty request, which loads nothing.
            override fun shouldOverrideUrlLoading(webView: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
                if (webResourceRequest != null && webResourceRequest.url != null && webResourceRequest.url.toString().isNotEmpty()) {
                    val uri = webResourceRequest.url.toString()
                    try {
                        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                            return true
                        }
                    } catch (e: Exception) {
                        return true
                    }
                    currentUrl = uri
                    binding.editText.setText(uri)
                    webView?.loadUrl(uri)
                }
                return true
            }

            // String-based callback with the same routing, except that it leaves the url field
            // unchanged and returns false for a null url so the WebView handles it.
            override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
                if (url == null) return false
                try {
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    }
                } catch (e: Exception) {
                    return true
                }
                currentUrl = url
                webView.loadUrl(url)
                return true
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                if (newProgress < 100) {
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    val currentUrl = this@MyWebViewFragment.currentUrl
                    binding.progressBar.visibility = View.GONE
                    // If the shown title already equals lastTitle, the save is posted now;
                    // otherwise titlePending defers it to the next title that onReceivedTitle
                    // accepts.
                    if (!lastTitle.isNullOrEmpty() && lastTitle == binding.titleText.text.toString()) {
                        titlePending = false
                        scheduleRecordSave(this@MyWebViewFragment)
                    } else {
                        titlePending = true
                    }
                    // Record the loaded page in the shared browsing history
                    if (!currentUrl.isNullOrEmpty() && currentUrl.startsWith("http")) {
                        // urlHistoryPosition at 0 or past the end means the user is at the head of the
                        // history. The url is appended unless it repeats the last entry.
                        if (MainActivity.urlHistoryPosition == 0 || MainActivity.urlHistoryPosition >= MainActivity.urlHistory.size) {
                            // E.g. [a,b] with urlHistoryPosition 2: loading c gives [a,b,c] and 3,
                            // and loading b next gives [a,b,c,b] and 4, since only the last entry
                            // is compared.
                            if (MainActivity.urlHistory.isEmpty() || MainActivity.urlHistory[MainActivity.urlHistory.size - 1] != currentUrl) {
                                MainActivity.urlHistory.add(currentUrl)
                                MainActivity.urlHistoryPosition = MainActivity.urlHistory.size
                            }
                        } else if (MainActivity.urlHistory.size > 0) {
                            // Inside the history, a url already present changes nothing. A new url
                            // resets it, e.g. [a,b,c] with urlHistoryPosition 2, loading d gives [d] and
                            // urlHistoryPosition 1.
                            var matchCount = 0
                            val size = MainActivity.urlHistory.size
                            for (index in 0 until size) {
                                if (MainActivity.urlHistory[index] == currentUrl) {
                                    matchCount++
                                }
                            }
                            if (matchCount == 0) {
                                MainActivity.urlHistory.clear()
                                MainActivity.urlHistory.add(currentUrl)
                                MainActivity.urlHistoryPosition = 1
                            }
                        }
                    }
                }
            }

            override fun onReceivedTitle(webView: WebView, title: String) {
                // Empty titles and any title containing "http", such as one that is just the url,
                // are ignored and leave the url field showing.
                if (!TextUtils.isEmpty(title) && !title.contains("http")) {
                    pageTitle = title
                    DownloadState.messageData.postValue(pageTitle)
                    lastTitle = pageTitle
                    binding.titleText.text = title
                    binding.titleText.visibility = View.VISIBLE
                    binding.editText.visibility = View.GONE
                    // Only a page that already finished loading leaves titlePending set, so a
                    // title arriving mid-load posts no save; the isAdded and isDetached check
                    // skips the save when the fragment is not attached.
                    if (titlePending) {
                        titlePending = false
                        if (isAdded && !isDetached) {
                            scheduleRecordSave(this@MyWebViewFragment)
                        }
                    }
                }
            }
        }

        DownloadState.reloadPage.observe(this, WebRefreshObserver(this))
    }

    @SuppressLint("SetJavaScriptEnabled", "UseRequireInsteadOfGet")
    fun configureWebSettings() {
        binding.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding.webView.settings.run {
            setJavaScriptEnabled(true)
            setJavaScriptCanOpenWindowsAutomatically(true)
            setBuiltInZoomControls(true)
            setUseWideViewPort(true)
            setDomStorageEnabled(true)
        }

        // The WebView's own agent is kept only when the type is neither 1 nor 2 and the agent
        // contains "Android"; an empty agent or one without "Android" is replaced by the fixed
        // Android string.
        var userAgentString = binding.webView.settings.userAgentString
        val androidUserAgent = "Mozilla/5.0 (Linux; Android 10; Build/QPQ3A.190705.005; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/88.0.4324.181 Mobile Safari/537.36"
        val desktopUserAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/102.0.0.0 Safari/537.36"
        val iphoneUserAgent = "Mozilla/5.0 (iPhone; CPU iPhone OS 16_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/16.0 Mobile/15E148 Safari/604.1"

        if (isAdded && context != null) {
            // The type is the "web_user_agent" int in this preferences file, 0 when absent; a
            // fragment without a context keeps the WebView's default agent.
            val prefs = requireContext().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
            val webType = prefs.getInt("web_user_agent", 0)
            // 1: iPhone, 2: desktop, otherwise an Android user agent
            userAgentString = when {
                webType == 1 -> iphoneUserAgent
                webType == 2 -> desktopUserAgent
                userAgentString.isNullOrEmpty() -> androidUserAgent
                !userAgentString.contains("Android") -> androidUserAgent
                else -> userAgentString
            }
            binding.webView.settings.setUserAgentString(userAgentString)
        }

        applyImageBlocking()
        // A secure page loads no plain-http resources.
        binding.webView.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        // initialUrl must be non-null here; otherwise the exception skips the download listener
        // and setupWebView and is printed by initView.
        binding.webView.loadUrl(initialUrl!!)
        binding.webView.setDownloadListener(WebDownloadListener(this))
    }

    fun applyImageBlocking() {
        if (isAdded && context != null) {
            // Mode 0 loads network images, mode 1 blocks them, and any other value leaves the
            // current setting; configureWebSettings applies this before the first load.
            val mode = AppSettingsHelper.getImageLoadMode(requireContext())
            if (mode == 0) {
                binding.webView.settings.setBlockNetworkImage(false)
            } else if (mode == 1) {
                binding.webView.settings.setBlockNetworkImage(true)
            }
        }
    }
}
