// Stand-in for Google Play Billing (not served by any registry): the SKU details query call.
package k.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Answers OK from the static test list here, while real Play Billing asks the billing service.
 */
public class m_2 implements Callable<Void> {

    private final String skuType;
    private final List<t> skus;
    private final i_2 listener;

    public m_2(d client, String skuType, List<t> skus, i_2 listener) {
        this.skuType = skuType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        Set<String> wanted = new HashSet<>();
        for (t sku : skus) {
            wanted.add(sku.a);
        }
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : d.skuDetails) {
            if (wanted.contains(details.a()) && details.b().equals(skuType)) {
                found.add(details);
            }
        }
        listener.a(r.a, found);
        return null;
    }
}
