/*
 * Checks that RegisterRequest.Builder.create fills a request from the token supplier, the Build
 * fields, the app's version and the registration id held in PrefsManager's preferences. It also
 * checks that toBundle writes fields under keys taken from Constants.a.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Build;

import co.ronash.pushe.Constants;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterRequestTest {
    @Test
    public void createFillsFromDeviceAndToBundleWritesUnderConstantsKeys() {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes the value synchronously, so it is already stored when create reads the
        // preferences.
        PrefsManager.getInstance(app).preferences.edit().putString(Constants.a(""), "reg-7").commit();

        // The token comes from the lambda, called during create.
        RegisterRequest request = RegisterRequest.Builder.create(app, () -> "tok", new ContextHolder(app));

        assertEquals("tok", request.token);
        assertEquals(Build.MODEL, request.model);
        assertEquals(Build.MANUFACTURER, request.manufacturer);
        assertEquals(Build.VERSION.RELEASE, request.osVersion);
        assertEquals(DeviceType.PHONE, request.deviceType);
        assertEquals("1.0", request.appVersion);
        assertEquals(1, request.appVersionCode);
        assertEquals(100639, request.sdkVersion);
        // The registration id is read back from the value stored at 646.
        assertEquals("reg-7", request.registrationId);
        // Every key is Constants.a(""), so the last value written, the registration id, is the one kept.
        assertEquals(Collections.singletonMap(Constants.a(""), "reg-7"), request.toBundle());
    }
}
