// Stand-in for Google Play Billing (not served by any registry): one SKU of a SKU details query.
package k.a.a.a;

public class t {

    public final String a;

    public t(String sku) {
        this.a = sku;
    }
}
