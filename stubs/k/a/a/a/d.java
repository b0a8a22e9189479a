// Stand-in for Google Play Billing (not served by any registry): BillingClientImpl (the concrete client).
package k.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Connects at once, owns nothing and sells nothing. Only a test may fill the two
 * static lists below (the account's purchases and the store's SKU details).
 * Setup answers on the main thread once startConnection has returned; every other
 * callback runs synchronously on the calling thread.
 */
public class d extends c {

    /** The account's purchases; only tests add to it. */
    public static final List<Purchase> purchases = new ArrayList<>();

    /** The store's SKU details; only tests add to it. */
    public static final List<SkuDetails> skuDetails = new ArrayList<>();

    /** Library version string. */
    public final String b = "stand-in";

    /** The context given to the constructor. */
    public final Context e;

    /** Holds the purchases-updated listener: {@code d.b.a_3}. */
    public final Broadcast d;

    // Feature flags.
    public boolean i = true;  // subscriptions
    public boolean j = true;  // subscription update
    public boolean l = true;  // extra buy params
    public boolean m = true;  // acknowledge
    public boolean o = true;  // multi-item
    public boolean p = false;
    public boolean q = false;

    private volatile boolean ready;

    public d(String unused, Context context, h listener) {
        this.e = context;
        this.d = new Broadcast(listener);
    }

    @Override
    public void a() {
        ready = false;
    }

    @Override
    public Purchase.a b(String skuType) {
        if (!ready) {
            return new Purchase.a(r.l, null);
        }
        // Ignores skuType and lists every purchase, where the library returns only purchases of
        // the asked type.
        return new Purchase.a(r.a, new ArrayList<>(purchases));
    }

    @Override
    public boolean c() {
        return ready;
    }

    @Override
    public void d(e listener) {
        ready = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.i(r.a));
    }

    /** The result when a call could not be queued. */
    public g e() {
        return r.l;
    }

    /**
     * Runs the callable now on the calling thread and returns its finished future,
     * so {@code get()} answers at once. The timeout and its runnable are unused.
     * An unchecked exception thrown by a listener is rethrown here rather than
     * hidden in the future, as it would be by a direct call.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Future g(Callable callable, long timeoutMillis, Runnable onTimeout) {
        FutureTask task = new FutureTask(callable);
        task.run();
        try {
            task.get();
        } catch (ExecutionException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        return task;
    }

    /** Holder of the purchases-updated receiver. */
    public static class Broadcast {

        public final Receiver b;

        public Broadcast(h listener) {
            this.b = new Receiver(listener);
        }
    }

    /** Holder of the purchases-updated listener. */
    public static class Receiver {

        public final h a_3;

        public Receiver(h listener) {
            this.a_3 = listener;
        }
    }
}
