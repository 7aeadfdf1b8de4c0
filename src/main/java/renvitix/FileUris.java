/*
 * Builds file URIs that other apps can open, and adds the URI grants an intent needs to use them.
 * Above API level M it uses FileProvider content URIs; at M and below it uses plain file URIs and
 * adds no grants.
 */
package renvitix;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUris {
    /**
     * Must match the authority of a FileProvider declared in the manifest, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static String providerAuthority = "eu.solrodex.tataloo.provider";

    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return FileProvider.getUriForFile(context, providerAuthority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static void grantUriAccess(Uri uri, Intent intent) {
        grantUriAccess(uri, intent, true);
    }

    /**
     * A write value of true grants read and write; false grants read only; the two-argument
     * overload passes true.
     */
    public static void grantUriAccess(Uri uri, Intent intent, boolean write) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // Putting the URI in the intent's ClipData lets the grant flags apply to it.
            intent.setClipData(ClipData.newRawUri("", uri));
            int flags;
            if (write)
                flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION;
            else
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
            intent.addFlags(flags);
        }
    }

}
