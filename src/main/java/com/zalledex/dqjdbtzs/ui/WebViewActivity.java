/*
 * Hosts a WebView whose page and title are chosen by an integer "type" extra: four fixed types
 * load agreement and policy pages, and any other value loads the "url" extra and asks AdHelper for
 * an interstitial. WebUrlHelper is initialised first because two of the fixed pages take their
 * addresses from it. The back icon and link handling are delegated to BackClickListener and
 * UrlOverrideClient, both given this activity.
 */
package com.zalledex.dqjdbtzs.ui;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalledex.dqjdbtzs.databinding.ActivityWebviewBinding;

import app.ui.listener.BackClickListener;
import app.ui.listener.UrlOverrideClient;
import app.search.AdHelper;
import app.module.core.util.WebUrlHelper;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Set in onCreate; it is null before that runs.
     */
    public ActivityWebviewBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any WebUrlHelper URL getter below is called.
        WebUrlHelper.init(this);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        // 开启 DOM storage API 功能
        binding.webView.getSettings().setDomStorageEnabled(true);
        // 载入网页图片
        binding.webView.getSettings().setBlockNetworkImage(false);
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // 传递过来的类型
        int type = -1;
        // Without extras nothing is loaded, the title is left unchanged and no interstitial is
        // requested.
        if (getIntent().getExtras() != null) {
            // 传递的type值，默认值为-1
            type = getIntent().getExtras().getInt("type", -1);
            // Types 0, 1, 4 and 5 each set a fixed title and page; every other value, including
            // the default -1 when "type" is missing, takes the default branch.
            switch (type) {
                case 0:
                    binding.titleText.setText("用户协议");
                    binding.webView.loadUrl(WebUrlHelper.getAgreementUrl(this));
                    break;
                case 1:
                    binding.titleText.setText("隐私政策");
                    binding.webView.loadUrl(WebUrlHelper.getPrivacyUrl(this));
                    break;
                case 4:
                    binding.titleText.setText("个人信息收集清单");
                    binding.webView.loadUrl("https://agreement.example/util/info.html");
                    break;
                case 5:
                    binding.titleText.setText("SDK共享清单");
                    binding.webView.loadUrl("https://agreement.example/util/sdk.html");
                    break;
                default:
                    String url = getIntent().getExtras().getString("url");
                    // A missing "url" extra leaves the WebView empty, but the interstitial below
                    // is still requested.
                    if (url != null) {
                        binding.webView.loadUrl(url);
                    }
                    // Only this branch requests an interstitial, so the four fixed pages never
                    // trigger one.
                    AdHelper.getInstance().showInterstitialAd(this, 9, "商品进入插屏", null);
                    break;
            }
        }

        binding.backIcon.setOnClickListener(new BackClickListener(this));

        // The client is set after loadUrl, so the first load may start before UrlOverrideClient
        // handles navigation.
        binding.webView.setWebViewClient(new UrlOverrideClient(this));
    }
}
