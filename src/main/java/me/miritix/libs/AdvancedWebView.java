/*
 * A WebView with JavaScript and DOM storage enabled, whose three inner classes turn framework
 * callbacks into calls on one Listener. Each forward checks for a null listener, so events before
 * setListener are dropped. File choosing works in two halves: ChromeClient starts the picker
 * through the host activity under FILE_CHOOSER_REQUEST and keeps the page's callback, and the host
 * must pass its onActivityResult here so that callback receives the chosen URIs. At most one
 * picker callback is pending at a time.
 */
package me.miritix.libs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that reports its page events to one listener, hands file-chooser requests to the host
 * activity and takes their results back through onActivityResult.
 */
public class AdvancedWebView extends WebView {

    /**
     * Page events, called on the UI thread.
     */
    public interface Listener {
        /** A page started loading. */
        void onPageStarted(String url, Bitmap favicon);

        /** A page finished loading. */
        void onPageFinished(String url);

        /** The main page failed to load. */
        void onPageError(int errorCode, String description, String failingUrl);

        /** The page asked to download a file. */
        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        /** A link that only another app can open (not http, https, file, about, data or javascript). */
        void onExternalPageRequest(String url);
    }

    /**
     * The host activity sees this code in onActivityResult; any other request code used in the
     * same activity must differ, or its results would be taken here as files.
     */
    static final int FILE_CHOOSER_REQUEST = 51426;

    private Activity activity;
    private Listener listener;
    /**
     * Non-null only between a picker that started and its result; reset to null once answered.
     */
    private ValueCallback<Uri[]> fileCallback;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new Client());
        setWebChromeClient(new ChromeClient());
        setDownloadListener(new Downloads());
    }

    /**
     * Sets the activity that starts file choosers and the listener of page events.
     */
    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Forwards the host activity's result; only the file chooser's request is taken.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for other requests, or results arriving when no picker is pending, are left to
        // the host's other code.
        if (requestCode != FILE_CHOOSER_REQUEST || fileCallback == null)
            return;
        Uri[] uris = null;
        // A cancelled or empty result leaves uris null, and the callback below still receives it,
        // which the page takes as no selection.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getClipData() != null) {
                // A multiple selection arrives as ClipData. Example: three picked files give a
                // three-element array in ClipData order, and a single pick with only getData gives
                // a one-element array.
                uris = new Uri[intent.getClipData().getItemCount()];
                for (int i = 0; i < uris.length; i++)
                    uris[i] = intent.getClipData().getItemAt(i).getUri();
            } else if (intent.getData() != null) {
                uris = new Uri[]{intent.getData()};
            }
        }
        fileCallback.onReceiveValue(uris);
        // Cleared so that a repeated result with the same code finds no callback and does nothing.
        fileCallback = null;
    }

    /**
     * Goes back in the page history; returns true only when there is no page to go back to.
     */
    public boolean onBackPressed() {
        // The return value means "not handled": false when a history step was taken, true when the
        // host should handle back itself.
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    /**
     * Detaches the view from its parent and destroys it.
     */
    public void onDestroy() {
        // The view is detached from its parent before destroy() so the layout no longer refers to
        // it. Nothing may be called on this object afterwards.
        if (getParent() instanceof ViewGroup)
            ((ViewGroup) getParent()).removeView(this);
        removeAllViews();
        destroy();
    }

    class Client extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (listener != null)
                listener.onPageStarted(url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (listener != null)
                listener.onPageFinished(url);
        }

        // The framework calls this form for main-frame errors on every API level.
        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (listener != null)
                listener.onPageError(errorCode, description, failingUrl);
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = Uri.parse(url).getScheme();
            // Null schemes and the web schemes stay inside the WebView; matching ignores case, so
            // "HTTPS" counts too. Example: a link with scheme "mailto" goes to the listener, and
            // true stops the WebView from loading it.
            if (scheme == null || scheme.matches("(?i)https?|file|about|data|javascript"))
                return false;
            if (listener != null)
                listener.onExternalPageRequest(url);
            // Such links are blocked even when no listener is set, and a tap on one then does
            // nothing.
            return true;
        }
    }

    class ChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // With no host activity the request is declined; false tells WebView this method did
            // not handle it.
            if (activity == null)
                return false;
            // A picker still pending is answered with null first, so its page callback is not left
            // open when a new request replaces it.
            if (fileCallback != null)
                fileCallback.onReceiveValue(null);
            try {
                activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
            } catch (ActivityNotFoundException e) {
                // The old callback was already answered above; clearing the field stops a later
                // result from calling it a second time.
                fileCallback = null;
                return false;
            }
            // Stored only after the picker starts, so a failed start never leaves a callback
            // waiting for a result.
            fileCallback = callback;
            return true;
        }
    }

    class Downloads implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            if (listener != null)
                listener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType, contentLength, contentDisposition, userAgent);
        }
    }
}
