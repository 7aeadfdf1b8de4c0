/*
 * Checks that FileUris turns a file in the cache directory into a content URI of the app's
 * provider, and grants that URI to an intent for reading and writing.
 */
package renvitix;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FileUrisTest {

    @Test
    public void givesProviderUriAndGrantsIt() {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = FileUris.getFileUri(app, new File(app.getCacheDir(), "shared.txt"));
        // The cache directory maps to the "cache" path under the provider authority; the file need
        // not exist.
        assertEquals("content://eu.solrodex.tataloo.provider/cache/shared.txt", uri.toString());

        Intent intent = new Intent(Intent.ACTION_SEND);
        FileUris.grantUriAccess(uri, intent);
        // The URI travels as clip data, the form through which the grant flags apply.
        assertEquals(uri, intent.getClipData().getItemAt(0).getUri());
        // Exactly the read and write grant flags; any other flag would fail this equality.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION, intent.getFlags());
    }
}
