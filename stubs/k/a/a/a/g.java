// Stand-in for Google Play Billing (not served by any registry): BillingResult (a response code).
package k.a.a.a;

public class g {

    /** Response code; 0 means OK. */
    public int a;

    public g() {
    }
}
