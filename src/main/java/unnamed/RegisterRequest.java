/*
 * Carries a device registration. Builder.create fills it from the device, the installed package
 * and stored preferences. toBundle writes its fields into a JsonMap after the base Request fields,
 * and Builder.fromBundle reads them back into a new instance. The two numbers are stored
 * differently: appVersionCode as a string that is parsed on reading, and sdkVersion as an int.
 * getType reports REGISTER for every instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import co.ronash.pushe.Constants;

public final class RegisterRequest extends Request {
    String advertisingId;
    String appVersion;
    int appVersionCode;
    DeviceType deviceType;
    String extra;
    String manufacturer;
    String model;
    String osVersion;
    Platform platform;
    String registrationId;
    int sdkVersion;
    String token;

    public static final class Builder extends RequestFactory {
        @Override
        public final Request fromBundle(JsonMap values) {
            RegisterRequest registerRequest = new RegisterRequest();
            // The shared Request fields are read before the registration fields.
            RequestFactory.readCommonFields(registerRequest, values);
            registerRequest.token = values.getString(Constants.a(""), null);
            registerRequest.manufacturer = values.getString(Constants.a(""), null);
            registerRequest.model = values.getString(Constants.a(""), null);
            registerRequest.appVersion = values.getString(Constants.a(""), null);
            // A missing or non-numeric stored value throws NumberFormatException, which is caught,
            // leaving appVersionCode at 0.
            try {
                registerRequest.appVersionCode = Integer.parseInt(values.getString(Constants.a(""), null));
            } catch (NumberFormatException e) {
                values.getString(Constants.a(""), null);
            }
            registerRequest.osVersion = values.getString(Constants.a(""), null);
            registerRequest.advertisingId = values.getString(Constants.a(""), null);
            registerRequest.extra = values.getString(Constants.a(""), null);
            try {
                // A failed read is caught, leaving sdkVersion at its default of 0.
                registerRequest.sdkVersion = values.getInt(Constants.a(""), 0);
            } catch (Exception e) {
                values.getString(Constants.a(""), null);
            }
            return registerRequest;
        }

        public static RegisterRequest create(Context context, TokenProvider tokenProvider, ContextHolder contextHolder) {
            RegisterRequest request = new RegisterRequest();
            request.token = tokenProvider.getToken();
            request.osVersion = Build.VERSION.RELEASE;
            // The screen size bits are masked out: LARGE or XLARGE counts as TABLET and anything
            // smaller as PHONE; e.g. XLARGE (4) ≥ LARGE (3) gives TABLET.
            request.deviceType = (contextHolder.context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? DeviceType.TABLET : DeviceType.PHONE;
            request.platform = Platform.ANDROID;
            request.model = Build.MODEL;
            request.manufacturer = Build.MANUFACTURER;
            request.advertisingId = co.ronash.pushe.n.a(context).a();
            try {
                // If the package is not found, the exception is caught, leaving appVersion null
                // and appVersionCode 0.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                request.appVersion = packageInfo.versionName;
                request.appVersionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            request.extra = "";
            request.sdkVersion = 100639;
            // Read from stored preferences, with the second argument as the default.
            request.registrationId = PrefsManager.getInstance(context).getString(Constants.a(""), Constants.a(""));
            return request;
        }
    }

    @Override
    public final JsonMap toBundle() {
        // The base fields are written first, so the registration fields are added to the same map.
        JsonMap values = super.toBundle();
        values.put(Constants.a(""), this.token);
        values.put(Constants.a(""), this.manufacturer);
        values.put(Constants.a(""), this.model);
        values.put(Constants.a(""), this.osVersion);
        values.put(Constants.a(""), this.advertisingId);
        // Written as a string so that fromBundle's Integer.parseInt can read it back.
        values.put(Constants.a(""), String.valueOf(this.appVersionCode));
        values.put(Constants.a(""), this.appVersion);
        values.put(Constants.a(""), this.extra);
        values.putInt(Constants.a(""), this.sdkVersion);
        values.put(Constants.a(""), this.registrationId);
        return values;
    }

    @Override
    public final Request.Type getType() {
        return Request.Type.REGISTER;
    }
}
