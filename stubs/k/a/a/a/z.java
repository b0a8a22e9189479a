// Stand-in for Google Play Billing (not served by any registry): the acknowledge-purchase call.
package k.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

/**
 * Checks the token against the static test purchases here, while real Play Billing asks the
 * billing service.
 */
public class z implements Callable<Void> {

    private final a params;
    private final b listener;

    public z(d client, a params, b listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        String token = params.a;
        boolean owned = false;
        if (token != null && !token.isEmpty()) {
            for (Purchase purchase : d.purchases) {
                if (token.equals(purchase.c.optString("purchaseToken"))
                        || token.equals(purchase.c.optString("token"))) {
                    owned = true;
                    break;
                }
            }
        }
        if (owned) {
            listener.a(r.a);
        } else {
            g notOwned = new g();
            notOwned.a = 8; // item not owned
            listener.a(notOwned);
        }
        return null;
    }
}
