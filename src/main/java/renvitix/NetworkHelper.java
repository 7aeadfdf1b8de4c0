/*
 * Static network and launch helpers. request posts form-encoded parameters and returns the reply
 * body as UTF-8 text. open and its wrappers start a VIEW intent for a link, tied to a given
 * package only when that app is installed. ImageLoadTask downloads and decodes an image off the
 * main thread, then sets it on a view.
 */
package renvitix;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class NetworkHelper {

    // posts the params form-encoded and returns the reply's body
    public static String request(String url, HashMap<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        // Each key and value is URL-encoded as UTF-8; for example {a: "x y"} becomes "a=x+y".
        // Pairs follow HashMap iteration order, not insertion order, and a null value makes
        // URLEncoder throw NullPointerException.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() != 0)
                body.append('&');
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting or reading that takes longer than 10 seconds throws
            // SocketTimeoutException, which reaches the caller as an IOException.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            // HttpURLConnection throws here for error statuses (400 and above), so the caller gets
            // an exception, not the error body.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1)
                reply.write(buffer, 0, n);
            in.close();
            return reply.toString("UTF-8");
        } finally {
            // Runs on success and on any exception, releasing the connection either way.
            conn.disconnect();
        }
    }

    public static void openTelegram(String link, Context context) {
        open(link, "org.telegram.messenger", context);
    }

    public static void openInstagram(String link, Context context) {
        open(link, "com.instagram.android", context);
    }

    // the link is a bazaar:// address or a package name
    public static void openBazaar(String link, Context context) {
        if (!link.contains("://"))
            link = "bazaar://details?id=" + link;
        open(link, "com.farsitel.bazaar", context);
    }

    public static void openMarket(String link, Context context) {
        open(link, null, context);
    }

    // views the link, in the given app when it is installed; a new task, since the context may be no activity
    static void open(String link, String packageName, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // When the app is missing, the intent stays open to any handler; startActivity throws
        // ActivityNotFoundException if nothing can view the link.
        if (packageName != null && isAppInstalled(packageName, context))
            intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isAppInstalled(String packageName, Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot find, which is
            // turned into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
        final ImageView imageView;

        public ImageLoadTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            try {
                // Only urls[0] is used. Any failure (bad URL, network, decoding) is logged and
                // gives null, as does data that BitmapFactory cannot decode.
                InputStream in = new URL(urls[0]).openStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // onPostExecute runs on the main thread, where the view may be changed; a null result
            // leaves the image as it was.
            if (bitmap != null)
                imageView.setImageBitmap(bitmap);
        }
    }
}
