// Stand-in for Google Play Billing (not served by any registry): the SKU details query timeout callback.
package k.a.a.a;

public class w implements Runnable {

    private final i_2 listener;

    public w(i_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.m, null);
    }
}
