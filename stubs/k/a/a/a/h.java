// Stand-in for Google Play Billing (not served by any registry): PurchasesUpdatedListener.
package k.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface h {

    void j(g result, List<Purchase> purchases);
}
