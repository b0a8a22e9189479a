// Stand-in for Google Play Billing (not served by any registry): AcknowledgePurchaseResponseListener.
package k.a.a.a;

public interface b {

    void a(g result);
}
