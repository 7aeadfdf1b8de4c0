// Stand-in for the Pushe push SDK's co.ronash.pushe.n, the advertising-id reader (not served by any
// registry). The advertising-id service is not rebuilt here: no id is known, so a() gives null.
package co.ronash.pushe;

import android.content.Context;

public final class n {
    private static n instance;

    private n() {
    }

    public static synchronized n a(Context context) {
        if (instance == null) {
            instance = new n();
        }
        return instance;
    }

    public String a() {
        return null;
    }
}
