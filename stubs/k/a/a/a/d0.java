// Stand-in for Google Play Billing (not served by any registry): the buy-intent call (with extra params).
package k.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Never builds a buy intent: answers "billing unavailable". */
public class d0 implements Callable<Bundle> {

    public d0(d client, int apiVersion, SkuDetails sku, String itemType, f params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return unavailable();
    }

    /** A buy-intent answer with response code 3 (billing unavailable). */
    static Bundle unavailable() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        bundle.putString("DEBUG_MESSAGE", "Billing is not available in this stand-in.");
        return bundle;
    }
}
