// Stand-in for Google Play Billing (not served by any registry): the billing library's logger and bundle readers.
package k.b.a.a.a.a;

import android.os.Bundle;
import android.util.Log;

public final class a {

    private a() {
    }

    public static void a(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** The bundle's "RESPONSE_CODE" (Integer or Long); 6 (error) when missing. */
    @SuppressWarnings("deprecation")
    public static int d(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "No response bundle; reporting error 6.");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            return ((Long) code).intValue();
        }
        b(tag, "No usable RESPONSE_CODE in bundle; reporting error 6.");
        return 6;
    }

    /** The bundle's "DEBUG_MESSAGE", or "" when missing. */
    @SuppressWarnings("deprecation")
    public static String e(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }
}
