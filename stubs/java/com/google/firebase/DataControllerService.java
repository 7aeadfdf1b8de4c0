// Stand-in for com.google.firebase.DataControllerService, a class of the push SDK's Firebase build
// that no registry serves. c(Context) keeps the application context; b(Intent) marks an intent as
// one handed on to the push service, with that context's package.
package com.google.firebase;

import android.content.Context;
import android.content.Intent;

public final class DataControllerService {
    private static Context context;

    private DataControllerService() {
    }

    public static Context c(Context ctx) {
        context = ctx.getApplicationContext();
        return context;
    }

    public static Intent b(Intent intent) {
        if (context != null) {
            intent.setPackage(context.getPackageName());
        }
        return intent;
    }
}
