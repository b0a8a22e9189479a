// Stand-in for Google Play Billing (not served by any registry): the buy-intent call (subscription replacement).
package k.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Never builds a buy intent: answers "billing unavailable". */
public class e0 implements Callable<Bundle> {

    public e0(d client, f params, SkuDetails sku) {
    }

    @Override
    public Bundle call() {
        return d0.unavailable();
    }
}
