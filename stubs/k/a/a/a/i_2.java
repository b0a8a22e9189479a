// Stand-in for Google Play Billing (not served by any registry): SkuDetailsResponseListener.
package k.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i_2 {

    void a(g result, List<SkuDetails> list);
}
