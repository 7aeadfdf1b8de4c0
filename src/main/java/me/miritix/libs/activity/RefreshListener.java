package me.miritix.libs.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the activity to reach its package-private webView field on each pull.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final Webview webview;

    RefreshListener(Webview wv){
        webview = wv;
    }

    @Override
    public void onRefresh() {
        // On the error page, return to the failed page instead of reloading the error page
        if("file:///android_asset/error.html".equals(webview.webView.getUrl()))
            webview.webView.goBack();
        else
            webview.webView.reload();
    }
}
