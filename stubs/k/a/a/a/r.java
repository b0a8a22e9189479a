// Stand-in for Google Play Billing (not served by any registry): the shared BillingResult constants.
package k.a.a.a;

public final class r {

    public static final g a = of(0);   // OK
    public static final g b = of(-2);  // feature not supported
    public static final g f = of(5);   // developer error
    public static final g g = of(-2);
    public static final g h = of(-2);
    public static final g i = of(5);
    public static final g l = of(-1);  // service disconnected
    public static final g m = of(-3);  // service timeout
    public static final g n = of(-2);
    public static final g o = of(-2);
    public static final g p = of(-2);

    private r() {
    }

    private static g of(int code) {
        g result = new g();
        result.a = code;
        return result;
    }
}
