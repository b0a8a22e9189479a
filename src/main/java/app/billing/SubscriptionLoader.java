/*
 * When i receives a result whose code a is 0, this class first sets the app-wide LiveData from the
 * subscription purchases returned by state.client.b("subs"). It then requests details for the
 * single product ModsApp.accessKey. The details callback stores the matching SkuDetails in the
 * shared BillingState and writes its price into priceView on the activity's UI thread. The g
 * override is empty, so that callback does nothing.
 */
package app.billing;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import k.a.a.a.c;
import k.a.a.a.d;
import k.a.a.a.e;
import k.a.a.a.g;
import k.a.a.a.i_2;
import k.a.a.a.m_2;
import k.a.a.a.r;
import k.a.a.a.t;
import k.a.a.a.w;

import lego.toyys.ukkmap2.ModsApp;
import lego.toyys.ukkmap2.R;

public class SubscriptionLoader implements e {

    public final Activity activity;
    public final TextView priceView;
    /**
     * Shared with PurchaseUpdateListener. client must be set before i runs, and details is filled
     * in only by the SKU callback below.
     */
    public final BillingState state;

    public SubscriptionLoader(BillingState state, Activity activity, TextView priceView) {
        this.state = state;
        this.activity = activity;
        this.priceView = priceView;
    }

    @Override
    public void g() {

    }

    @Override
    public void i(g billingResult) {
        if (billingResult.a == 0) {
            // A null or empty purchase list from b("subs").a sets the flag to false.
            List<Purchase> list = state.client.b("subs").a;
            if (list == null || list.isEmpty()) {
                ModsApp.getMutableLiveData().setValue(false);
            } else {
                // Each purchase with the access key sets true. A non-matching purchase sets false
                // only when it is the last element. For example, [other] gives false and [other,
                // match] gives true.
                for (Purchase purchase : list) {
                    if (purchase.c.optString("productId").equals(ModsApp.accessKey)) {
                        ModsApp.getMutableLiveData().setValue(true);
                    } else if (list.indexOf(purchase) == list.size() - 1) {
                        ModsApp.getMutableLiveData().setValue(false);
                    }
                }
            }

            c client = state.client;

            // Shows the subscription price once its details are loaded
            i_2 listener = (skuResult, skuDetailsList) -> {
                // Only code 0 with a non-null list is used, and only the entry whose a() equals
                // the access key is stored.
                if (skuResult.a == 0 && skuDetailsList != null) {
                    for (SkuDetails details : skuDetailsList) {
                        if (details.a().equals(ModsApp.accessKey)) {
                            state.details = details;
                            // The text change is posted to the activity's UI thread because views
                            // may only be touched there.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The literal "$ 31.99" in the string resource is replaced by
                                    // the price field from the details' JSON.
                                    priceView.setText(
                                            activity.getString(R.string.lmknljbhkjnlmnjbhkkjnl).
                                                    replace("$ 31.99", details.b.optString("price")));
                                }
                            });
                        }
                    }
                }
            };

            d impl = (d) client;

            // If impl.c() is false, the listener gets r.l with a null list and no request is made.
            if (!impl.c()) {
                listener.a(r.l, null);
                return;
            }
            // The request always carries exactly one SKU, ModsApp.accessKey.
            ArrayList skuList = new ArrayList(Collections.singletonList(ModsApp.accessKey));
            String skuType = "subs";
            if (TextUtils.isEmpty(skuType)) {
                k.b.a.a.a.a.a.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                listener.a(r.f, null);
            } else {
                ArrayList skuParams = new ArrayList();
                int size = skuList.size();
                int index = 0;
                // Each SKU is wrapped in t. An empty one throws IllegalArgumentException before
                // any request is sent.
                while (index < size) {
                    Object item = skuList.get(index);
                    index++;
                    String sku = (String) item;
                    if (TextUtils.isEmpty(sku)) {
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skuParams.add(new t(sku));
                }
                // Both m_2 and the fallback w receive the listener, along with a value of 30000
                // ms. If g returns null, the listener immediately receives impl.e() with no list.
                Future future = impl.g(new m_2(impl, skuType, skuParams, listener), 30000L, new w(listener));
                if (future == null) {
                    listener.a(impl.e(), null);
                }
            }
        }
    }

}
