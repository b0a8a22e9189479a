// Stand-in for Google Play Billing (not served by any registry): the acknowledge-purchase timeout callback.
package k.a.a.a;

public class a0 implements Runnable {

    private final b listener;

    public a0(b listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.m);
    }
}
