// Stand-in for Google Play Billing (not served by any registry): the buy-intent call (plain).
package k.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Never builds a buy intent: answers "billing unavailable". */
public class j_2 implements Callable<Bundle> {

    /**
     * Arguments are ignored here; the library's call passes them to Google Play.
     */
    public j_2(d client, SkuDetails sku, String itemType) {
    }

    @Override
    public Bundle call() {
        return d0.unavailable();
    }
}
