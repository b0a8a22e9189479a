// Stand-in for Google Play Billing (not served by any registry): AcknowledgePurchaseParams.
package k.a.a.a;

public class a {

    /** Purchase token. */
    public String a;

    public a() {
    }
}
