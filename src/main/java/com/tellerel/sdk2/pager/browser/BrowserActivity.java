/*
 * Shows one web page in a WebView under a title bar. The title and url arrive as the intent extras
 * that start sets, and ivBack just finishes the activity. Setting a WebViewClient makes link taps
 * load inside this WebView instead of opening another app.
 */
package com.tellerel.sdk2.pager.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tellerel.sdk2.utils.CPResourceUtil;

public class BrowserActivity extends Activity {
    public static void start(Activity activity, String name, String url) {
        // The extras are keyed name and url, the same keys onCreate reads.
        activity.startActivity(new Intent(activity, BrowserActivity.class).putExtra("name", name).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CPResourceUtil.getLayoutId("kyzh_activity_browser"));
        ((TextView) findViewById(CPResourceUtil.getId("tvTitle"))).setText(getIntent().getStringExtra("name"));
        findViewById(CPResourceUtil.getId("ivBack")).setOnClickListener(v -> finish());
        WebView webView = findViewById(CPResourceUtil.getId("webView"));
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
