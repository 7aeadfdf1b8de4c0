/*
 * Hosts an AdvancedWebView that opens the URL from extra "url", or an empty string when absent.
 * The activity is its own page listener and drives a SwipeRefreshLayout spinner: on at page start,
 * off at finish, error or download. RefreshListener reads the webView field, so initViews must run
 * before any refresh. Lifecycle, back and activity-result events are forwarded to the web view.
 */
package me.miritix.libs.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.solrodex.tataloo.R;

import me.miritix.libs.AdvancedWebView;

public class Webview extends AppCompatActivity implements AdvancedWebView.Listener {


    private String url = "";
    /**
     * Package-private so RefreshListener can reload or go back through it.
     */
    AdvancedWebView webView = null;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        Intent intent = getIntent();
        if(intent.hasExtra("url"))
            url = intent.getStringExtra("url");
        initViews();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        // Any load error replaces the page with the bundled error page; RefreshListener recognizes
        // that URL and goes back instead of reloading.
        webView.loadUrl("file:///android_asset/error.html");
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        refreshLayout.setRefreshing(false);
        // Downloads are handed to whatever app handles the URL with ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onPageFinished(String url) {
        refreshLayout.setRefreshing(false);
    }

    public void initViews(){
        webView = findViewById(R.id.webview_1);
        refreshLayout = findViewById(R.id.loader_webview_1);
        // The listener is registered before loadUrl so the first page's start and finish reach the
        // spinner.
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        webView.setListener(this,this);
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        webView.onActivityResult(requestCode,resultCode,intent);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        // The web view is paused before the activity and resumed after it, and destroyed before
        // the activity is torn down.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        webView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when webView.onBackPressed() returns true.
        if(!webView.onBackPressed()){
            return;
        }
        super.onBackPressed();
    }

}
