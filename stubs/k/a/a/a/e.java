// Stand-in for Google Play Billing (not served by any registry): BillingClientStateListener.
package k.a.a.a;

public interface e {

    /** The billing service disconnected. */
    void g();

    /** Setup finished with the given result. */
    void i(g result);
}
