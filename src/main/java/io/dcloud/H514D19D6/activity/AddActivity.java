/*
 * Shows an ad's title and body in a WebView with JavaScript and file access turned off. The title
 * falls back to 详情 when the extra is empty, and a missing body shows an empty page.
 */
package io.dcloud.H514D19D6.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 广告详情: an ad whose content comes with it (the "body" extra, rich text from the server) under
 * the "title" extra.
 */
@ContentView(R.layout.ac_add)
public class AddActivity extends NewBaseActivity {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.webview)
    WebView webView;

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        String t = getIntent().getStringExtra("title");
        String body = getIntent().getStringExtra("body");
        title.setText(TextUtils.isEmpty(t) ? "详情" : t);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setAllowFileAccess(false);
        settings.setUseWideViewPort(false);
        settings.setLoadsImagesAutomatically(true);
        String html = body == null ? "" : body;
        // Plain text keeps its line breaks; server html is shown as it is.
        if (!html.contains("<")) {
            // Encoding turns <, >, &, and quotes into entities first, and only then is each
            // newline replaced by <br/>. For example, "a&b\nc" becomes "a&amp;b<br/>c".
            html = TextUtils.htmlEncode(html).replace("\n", "<br/>");
        }
        // The body is wrapped in a page with a device-width viewport and images capped at the
        // screen width. It loads with no base url, so relative links in the body have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/>"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + html + "</body></html>", "text/html", "utf-8", null);
    }

    @Event({R.id.ll_left})
    private void myOnclick(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, so it goes away together with the
        // screen.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
