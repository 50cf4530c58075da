/*
 * Reads a WebBean and a type from the intent, builds the final url, sets up and loads a WebView,
 * and ties the WebView to the screen's lifecycle. bean must be set in oncreatview before initWeb
 * runs, because the chrome client reads its title later. Leaving the screen goes through
 * onBackPressed, which checks the page history and then the type.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.entity.WebBean;

import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The app's web page screen: shows WebBean's url under WebBean's title (the page's own title when
 * the bean has none). WebBean's maps are added to the url as query values. Links with other schemes
 * (tel:, alipays:, weixin: ...) are handed to the system. Back walks the page history first. Pages
 * opened with type "loading" (splash ad, external link) had nothing under them, so leaving them
 * opens MainActivity.
 */
@ContentView(R.layout.ac_base_web)
public class BaseWebActivity extends NewBaseActivity {

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.webview)
    WebView webView;

    private WebBean bean;
    /**
     * Stays empty rather than null when the extra is missing, so the "loading" check in
     * onBackPressed never meets null.
     */
    private String type = "";

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        bean = (WebBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getStringExtra("type") == null ? "" : getIntent().getStringExtra("type");
        // A missing bean or url closes the screen before any view is set up.
        if (bean == null || TextUtils.isEmpty(bean.getUrl())) {
            finish();
            return;
        }
        title.setText(bean.getTitle() == null ? "" : bean.getTitle());
        initWeb(buildUrl(bean.getUrl(), bean.getMaps()));
    }

    /**
     * Only keys the url does not already carry are appended, so the url's own values win. Null
     * keys are skipped and null values become empty. For example, "a?x=1" with {x:2, y:null} gives
     * "a?x=1&y=".
     */
    private static String buildUrl(String url, Map<String, String> maps) {
        // A null or empty map returns the url unchanged, without parsing it.
        if (maps == null || maps.isEmpty()) return url;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Uri old = Uri.parse(url);
        for (Map.Entry<String, String> e : maps.entrySet()) {
            if (e.getKey() != null && old.getQueryParameter(e.getKey()) == null) {
                builder.appendQueryParameter(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return builder.build().toString();
    }

    public void initWeb(String url) {
        LogUtil.w("网页地址：" + url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Wide viewport together with overview mode makes the page open zoomed out to the screen
        // width. Pinch zoom stays available, with the on-screen buttons hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https links itself. Returning
                // true below keeps it from trying other schemes.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                // Other schemes open the app that handles them; nothing happens when none does.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    LogUtil.e("no app for " + url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // The page's title is used only when the bean has none. Titles starting with
                // "http", such as a url shown before the real title arrives, are ignored.
                if (TextUtils.isEmpty(bean.getTitle()) && !TextUtils.isEmpty(pageTitle) && !pageTitle.startsWith("http")) {
                    title.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Event({R.id.ll_left})
    private void myOnclick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; only when there is no earlier page does the screen
        // close.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if ("loading".equals(type)) {
            // MainActivity starts before this screen finishes, so leaving a "loading" page lands
            // on the main screen.
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is reset on every resume to dark icons, in case another screen changed
        // it.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
        // The page's processing is resumed here and paused in onPause, following the screen.
        if (webView != null) webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) webView.onPause();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading stops and the WebView is destroyed, both before super.onDestroy.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
