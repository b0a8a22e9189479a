// Stand-in for Google Play Billing (not served by any registry): BillingClient (the abstract client).
package k.a.a.a;

import com.android.billingclient.api.Purchase;

public abstract class c {

    /** Ends the connection. */
    public abstract void a();

    /** Queries the purchases of the given SKU type. */
    public abstract Purchase.a b(String skuType);

    /** Whether the client is connected. */
    public abstract boolean c();

    /** Starts the connection. */
    public abstract void d(e listener);
}
