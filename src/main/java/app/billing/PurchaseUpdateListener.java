/*
 * Handles purchase updates by finding each purchase whose productId equals ModsApp.accessKey and
 * submitting its token through the client kept in the shared BillingState. The inline callback
 * sets the app-wide LiveData to true only when the result it receives has code a equal to 0.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import java.util.List;

import k.a.a.a.a;
import k.a.a.a.a0;
import k.a.a.a.b;
import k.a.a.a.c;
import k.a.a.a.d;
import k.a.a.a.g;
import k.a.a.a.h;
import k.a.a.a.r;
import k.a.a.a.z;

import lego.toyys.ukkmap2.ModsApp;

import org.json.JSONObject;

public class PurchaseUpdateListener implements h {

    /**
     * Read on every callback, so state.client must be set before any update arrives.
     */
    public final BillingState state;

    public PurchaseUpdateListener(BillingState state) {
        this.state = state;
    }

    @Override
    public void j(g billingResult, List<Purchase> list) {
        // Nothing happens unless the result's code a is 0 and a list was delivered.
        if (billingResult.a == 0 && list != null) {
            for (Purchase purchase : list) {
                if (purchase.c.optString("productId").equals(ModsApp.accessKey)) {
                    c client = state.client;
                    JSONObject json = purchase.c;
                    // Reads the token key first and falls back to purchaseToken. optString returns
                    // an empty string for a missing key, so when both keys are absent the token is
                    // empty and the TextUtils.isEmpty branch below handles it.
                    String token = json.optString("token", json.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    a params = new a();
                    params.a = token;
                    // Marks the user as subscribed once the purchase is acknowledged
                    b listener = new b() {
                        @Override
                        public void a(g ackResult) {
                            if(ackResult.a == 0)
                                ModsApp.getMutableLiveData().setValue(true);
                        }
                    };

                    // state.client must hold a d instance, or this cast throws ClassCastException.
                    d impl = (d) client;
                    g result;
                    // The checks run in order, and the first one that fails picks a ready result
                    // from r. That result is passed straight to the listener and no call is
                    // dispatched.
                    if (!impl.c()) {
                        result = r.l;
                    } else if (TextUtils.isEmpty(params.a)) {
                        k.b.a.a.a.a.a.b("BillingClient", "Please provide a valid purchase token.");
                        result = r.i;
                    } else if (!impl.m) {
                        result = r.b;
                    } else {
                        // When impl.g returns non-null, the loop moves on and the listener is not
                        // called here. When it returns null, impl.e() supplies the result that is
                        // passed to it.
                        if (impl.g(new z(impl, params, listener), 30000L, new a0(listener)) != null) {
                            continue;
                        }
                        result = impl.e();
                    }
                    listener.a(result);
                }
            }
        }
    }
}
