/*
 * Tests the Webview activity against ShadowWebView, which records loads and history calls instead
 * of rendering. Each test opens a temporary local HTML file and calls the callbacks the activity
 * registered directly: its WebViewClient, WebChromeClient and DownloadListener. It then checks the
 * SwipeRefreshLayout spinner, the last loaded url, the go-back and reload counts, and the intents
 * started. pull() calls the refresh listener installed on the layout, taking it by reflection
 * because the layout has no getter for it.
 */
package me.miritix.libs.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import eu.solrodex.tataloo.R;

@RunWith(RobolectricTestRunner.class)
public class WebviewTest {
    /**
     * The packaged asset loaded after a page fails; one test also checks that this asset exists
     * and is not empty.
     */
    private static final String ERROR_PAGE = "file:///android_asset/error.html";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Webview activity;
    private ShadowWebView web;
    private String url;

    @Before
    public void open() throws Exception {
        File page = folder.newFile("page.html");
        Files.write(page.toPath(), "<html><body><p>test page</p></body></html>".getBytes(StandardCharsets.UTF_8));
        // A file: uri, so the page loads without any network.
        url = Uri.fromFile(page).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Webview.class).putExtra("url", url);
        activity = Robolectric.buildActivity(Webview.class, intent).setup().get();
        // The shadow is taken from the activity's own web view, so the callbacks the activity
        // registered can be fetched from it.
        web = Shadows.shadowOf(activity.webView);
    }

    private SwipeRefreshLayout refreshLayout() {
        return activity.findViewById(R.id.loader_webview_1);
    }

    private void pull() throws Exception {
        // mListener is the SwipeRefreshLayout field holding the listener set with
        // setOnRefreshListener. If that name is missing, getDeclaredField throws
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout())).onRefresh();
    }

    @Test
    public void loadsTheUrlWithTheSpinnerWhileLoading() {
        assertEquals(url, web.getLastLoadedUrl());
        // onPageStarted must show the spinner and onPageFinished must hide it again.
        web.getWebViewClient().onPageStarted(activity.webView, url, null);
        assertTrue(refreshLayout().isRefreshing());
        web.getWebViewClient().onPageFinished(activity.webView, url);
        assertFalse(refreshLayout().isRefreshing());
    }

    @Test
    public void failingPageShowsThePackagedErrorPage() throws Exception {
        web.getWebViewClient().onPageStarted(activity.webView, url, null);
        // The four-argument form is called. The failing url differs from the page's own, yet the
        // error page is still loaded and the spinner stopped.
        web.getWebViewClient().onReceivedError(activity.webView, WebViewClient.ERROR_CONNECT, "refused", "http://127.0.0.1:1/");
        assertEquals(ERROR_PAGE, web.getLastLoadedUrl());
        assertFalse(refreshLayout().isRefreshing());
        try (InputStream in = activity.getAssets().open("error.html")) {
            assertTrue(in.read() != -1);
        }
    }

    @Test
    public void pullGoesBackFromTheErrorPageElseReloads() throws Exception {
        // History is built as page, then error page, matching the order the entries would have
        // after the failed load.
        web.pushEntryToHistory(url);
        web.getWebViewClient().onReceivedError(activity.webView, WebViewClient.ERROR_CONNECT, "refused", url);
        web.pushEntryToHistory(ERROR_PAGE);
        // The first pull, made on the error page, goes back to the page instead of reloading. The
        // second pull, now on the page itself, reloads it.
        pull();
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(url, activity.webView.getUrl());
        pull();
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void downloadOpensTheAddressInAnotherApp() throws Exception {
        String file = Uri.fromFile(folder.newFile("song.mp3")).toString();
        // The download address is handed to another app through an ACTION_VIEW intent instead of
        // being downloaded in the web view.
        web.getDownloadListener().onDownloadStart(file, "agent", "attachment; filename=song.mp3", "audio/mpeg", 0);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(file, started.getDataString());
    }

    @Test
    public void backGoesBackInHistoryBeforeClosing() {
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(url + "#second");
        // With two history entries, the first back goes back in the web view and keeps the
        // activity open. The second back, with no earlier entry left, finishes it.
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chosenFileReachesThePageThroughTheActivityResult() throws Exception {
        Uri chosen = Uri.fromFile(folder.newFile("upload.txt"));
        // A one-element array lets the lambda store the value it receives.
        Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> received[0] = value;
        // onShowFileChooser must return true to keep the callback, and it must start the chooser
        // for a result.
        assertTrue(web.getWebChromeClient().onShowFileChooser(activity.webView, callback, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"*/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
        }));
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Delivering RESULT_OK with the chosen uri as data must make the activity pass the saved
        // callback an array holding exactly that uri.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(chosen));
        assertArrayEquals(new Uri[]{chosen}, received[0]);
    }
}
