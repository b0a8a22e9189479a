/*
 * Shows a purchase screen that waits on the app-wide subscription LiveData and launches a purchase
 * for the SKU held in a BillingState. onCreate registers SubscriptionObserver, creates the
 * BillingState, builds a client whose purchase updates go to a PurchaseUpdateListener over that
 * same state, and hands a SubscriptionLoader holding the price TextView to the client. onPClick
 * reads billing.client and billing.details, checks the SKU list, builds a request bundle and picks
 * one of three callables. It runs that callable with a 5000 ms limit and opens
 * ProxyBillingActivity with the returned BUY_INTENT. Each refusal or failure passes a g result to
 * clientImpl.d.b.a_3.j and returns.
 */
package lego.toyys.ukkmap2.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.billing.BillingState;
import app.billing.PurchaseUpdateListener;
import app.billing.SubscriptionLoader;
import app.splash.IntroVideoSetup;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import k.a.a.a.d;
import k.a.a.a.d0;
import k.a.a.a.e0;
import k.a.a.a.f;
import k.a.a.a.g;
import k.a.a.a.j_2;
import k.a.a.a.r;

import lego.toyys.ukkmap2.ModsApp;
import lego.toyys.ukkmap2.R;

import org.json.JSONException;
import org.json.JSONObject;

public class cheeseburger extends AppCompatActivity {

    /**
     * Shared by the purchase-update listener, the loader and onPClick. onPClick reads both client
     * and details from it, and a tap only starts a purchase once details is non-null.
     */
    public BillingState billing;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.oktein_layout);

        // The observer is bound to this activity's lifecycle, so LiveData stops delivering values
        // to it once the activity is destroyed.
        ModsApp.getMutableLiveData().observe(this, new SubscriptionObserver());

        billing = new BillingState();

        TextView price = findViewById(R.id.allText);

        // The listener and the loader get the same state object. state.client is assigned before
        // client.d is called, so the client is already in the state when the loader is handed
        // over.
        BillingState state = billing;
        d client = new d(null, this, new PurchaseUpdateListener(state));
        state.client = client;
        client.d(new SubscriptionLoader(state, this, price));
    }

    /**
     * Click handler for the purchase button. It wraps the single SKU from billing.details in a
     * one-item list and runs the whole launch path inline.
     */
    public void onPClick(View view) {
        if (billing.details != null) {
            k.a.a.a.c billingClient = billing.client;
            SkuDetails skuDetails = billing.details;
            ArrayList<SkuDetails> list = new ArrayList<>();
            list.add(skuDetails);
            if (list.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            int size = list.size();
            int skuIndex = 0;
            while (skuIndex < size) {
                int next = skuIndex + 1;
                if (list.get(skuIndex) != null) {
                    skuIndex = next;
                } else {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            // The type and package-name checks run only when the list holds more than one SKU. In
            // that case every SKU's b() and c() must equal those of the first SKU.
            if (list.size() > 1) {
                String skuType = list.get(0).b();
                int typeCount = list.size();
                int typeIndex = 0;
                while (typeIndex < typeCount) {
                    int next = typeIndex + 1;
                    if (skuType.equals(list.get(typeIndex).b())) {
                        typeIndex = next;
                    } else {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String packageName = list.get(0).c();
                int packageCount = list.size();
                int packageIndex = 0;
                while (packageIndex < packageCount) {
                    int next = packageIndex + 1;
                    if (packageName.equals(list.get(packageIndex).c())) {
                        packageIndex = next;
                    } else {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            f params = new f();
            // The other extra fields are cleared just below, so only params.a can be true. It is
            // true whenever the first SKU's c() string is non-empty, and that alone makes
            // hasExtraParams true further down.
            params.a = !list.get(0).c().isEmpty();
            params.b = null;
            params.e = null;
            params.c = null;
            params.d = null;
            params.f = 0;
            params.g = list;
            params.h = false;
            d clientImpl = (d) billingClient;
            // When c() returns false, the flow stops at once with r.l and no request is built.
            if (!clientImpl.c()) {
                clientImpl.d.b.a_3.j(r.l, null);
                return;
            }
            ArrayList skuList = new ArrayList();
            skuList.addAll(params.g);
            SkuDetails firstSku = (SkuDetails) skuList.get(0);
            String itemType = firstSku.b();
            // A SKU of type "subs" needs the client's i flag; without it, r.n is reported.
            if (itemType.equals("subs") && !clientImpl.i) {
                k.b.a.a.a.a.a.b("BillingClient", "Current client doesn't support subscriptions.");
                g notSupported = r.n;
                clientImpl.d.b.a_3.j(notSupported, null);
                return;
            }
            String skuToReplace = params.c;
            // A SKU to replace is accepted only when flag j is set. params.c was set to null
            // above, so this branch is always taken here.
            if (skuToReplace == null || clientImpl.j) {
                // Example: a SKU with a non-empty c() sets params.a, so hasExtraParams is true.
                // The request is then refused with r.g unless flag l is set.
                boolean hasExtraParams = params.h || params.b != null || params.e != null || params.f != 0 || params.a;
                if (hasExtraParams && !clientImpl.l) {
                    k.b.a.a.a.a.a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                    g extraParamsNotSupported = r.g;
                    clientImpl.d.b.a_3.j(extraParamsNotSupported, null);
                    return;
                } else if (skuList.size() <= 1 || clientImpl.o) {
                    String skuString = "";
                    // Joins each SKU's string form with ", ", so two SKUs A and B give "A, B". The
                    // joined text is used only in the log messages below.
                    for (int i = 0; i < skuList.size(); i++) {
                        String prefix = String.valueOf(skuString);
                        String item = String.valueOf(skuList.get(i));
                        StringBuilder builder = new StringBuilder(prefix.length() + 0 + item.length());
                        builder.append(prefix);
                        builder.append(item);
                        skuString = builder.toString();
                        if (i < skuList.size() - 1) {
                            skuString = String.valueOf(skuString).concat(", ");
                        }
                    }
                    int length = skuString.length();
                    // The numeric capacities given to this StringBuilder and the later ones only
                    // presize the buffer; the message text does not depend on them.
                    StringBuilder message = new StringBuilder(itemType.length() + 41 + length);
                    message.append("Constructing buy intent for ");
                    message.append(skuString);
                    message.append(", item type: ");
                    message.append(itemType);
                    k.b.a.a.a.a.a.a("BillingClient", message.toString());
                    boolean pendingCapable = clientImpl.m;
                    boolean pendingEnabled = clientImpl.q;
                    Callable callable;
                    // Flag l selects the bundle-based d0 request. Without that flag, e0 is used
                    // when a SKU to replace is set and j_2 otherwise, and neither of those gets
                    // the bundle.
                    if (clientImpl.l) {
                        String libraryVersion = clientImpl.b;
                        Bundle bundle = new Bundle();
                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                        int prorationMode = params.f;
                        // Zero means no proration mode, so the key is left out.
                        if (prorationMode != 0) {
                            bundle.putInt("prorationMode", prorationMode);
                        }
                        if (!TextUtils.isEmpty(params.b)) {
                            bundle.putString("accountId", params.b);
                        }
                        if (!TextUtils.isEmpty(params.e)) {
                            bundle.putString("obfuscatedProfileId", params.e);
                        }
                        if (params.h) {
                            bundle.putBoolean("vr", true);
                        }
                        if (!TextUtils.isEmpty(params.c)) {
                            bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{params.c})));
                        }
                        if (!TextUtils.isEmpty(params.d)) {
                            bundle.putString("oldSkuPurchaseToken", params.d);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsSessionData", null);
                        }
                        // Pending purchases are enabled only when both the m and q flags are set.
                        if (pendingCapable && pendingEnabled) {
                            bundle.putBoolean("enablePendingPurchases", true);
                        }
                        // The three offer lists get one entry per SKU, including blank or zero
                        // entries, so their positions line up with skuList. Each list is sent only
                        // when at least one of its entries is non-empty or non-zero.
                        ArrayList<String> tokens = new ArrayList<>();
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> offerIds = new ArrayList<>();
                        ArrayList<Integer> offerTypes = new ArrayList<>();
                        int skuCount = skuList.size();
                        boolean hasOfferIds = false;
                        boolean hasOfferIdTokens = false;
                        boolean hasOfferTypes = false;
                        for (int i = 0; i < skuCount; i++) {
                            SkuDetails sku = (SkuDetails) skuList.get(i);
                            if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                tokens.add(sku.b.optString("skuDetailsToken"));
                            }
                            String originalJson = sku.a;
                            String offerIdToken = "";
                            // offer_id_token is read from the raw JSON string sku.a, unlike the
                            // other fields, which come from sku.b. Unparsable JSON leaves it as an
                            // empty string.
                            try {
                                offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                            } catch (JSONException ignored) {
                            }
                            String offerId = sku.b.optString("offer_id");
                            int optInt = sku.b.optInt("offer_type");
                            offerIdTokens.add(offerIdToken);
                            hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                            offerIds.add(offerId);
                            hasOfferIds |= !TextUtils.isEmpty(offerId);
                            offerTypes.add(Integer.valueOf(optInt));
                            hasOfferTypes |= optInt != 0;
                        }
                        if (!tokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", tokens);
                        }
                        if (hasOfferIdTokens) {
                            // Offer ID tokens need flag o; without it, the launch is refused with
                            // r.h before any request is submitted.
                            if (!clientImpl.o) {
                                g offerTokensNotSupported = r.h;
                                clientImpl.d.b.a_3.j(offerTokensNotSupported, null);
                                return;
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (hasOfferIds) {
                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                        }
                        if (hasOfferTypes) {
                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                        }
                        boolean hasPackageName = !TextUtils.isEmpty(firstSku.c());
                        if (hasPackageName) {
                            bundle.putString("skuPackageName", firstSku.c());
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("accountName", null);
                        }
                        // Each SKU after the first is sent by its a() value under additionalSkus.
                        // The first SKU travels to the callable as firstSku.
                        if (skuList.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                            for (int i = 1; i < skuList.size(); i++) {
                                additionalSkus.add(((SkuDetails) skuList.get(i)).a());
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                        }
                        // The proxy package comes from the intent that started this activity. Its
                        // versionName is looked up, and the value falls back to "package not
                        // found" when that package is not installed.
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            String stringExtra = getIntent().getStringExtra("PROXY_PACKAGE");
                            bundle.putString("proxyPackage", stringExtra);
                            try {
                                bundle.putString("proxyPackageVersion", clientImpl.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                bundle.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        // Chosen in this order: flag p together with a package name gives 15,
                        // otherwise flag m gives 9, otherwise params.h gives 7, and otherwise 6.
                        // With params.h false and neither p nor m set, the value is 6.
                        int apiVersion = clientImpl.p && hasPackageName ? 15 : clientImpl.m ? 9 : params.h ? 7 : 6;
                        callable = new d0(clientImpl, apiVersion, firstSku, itemType, params, bundle);
                    } else if (skuToReplace != null) {
                        callable = new e0(clientImpl, params, firstSku);
                    } else {
                        callable = new j_2(clientImpl, firstSku, itemType);
                    }
                    // The callable is submitted through g with the same 5000 ms limit that
                    // future.get waits for below.
                    Future future = clientImpl.g(callable, 5000, null);
                    try {
                        Bundle buyIntentBundle = (Bundle) future.get(5000, TimeUnit.MILLISECONDS);
                        // The response code is read from the returned bundle. A non-zero code is
                        // wrapped in a new g and reported instead of opening the purchase screen.
                        int responseCode = k.b.a.a.a.a.a.d(buyIntentBundle, "BillingClient");
                        k.b.a.a.a.a.a.e(buyIntentBundle, "BillingClient");
                        if (responseCode != 0) {
                            StringBuilder errorMessage = new StringBuilder(52);
                            errorMessage.append("Unable to buy item, Error response code: ");
                            errorMessage.append(responseCode);
                            k.b.a.a.a.a.a.b("BillingClient", errorMessage.toString());
                            g errorResult = new g();
                            errorResult.a = responseCode;
                            clientImpl.d.b.a_3.j(errorResult, null);
                            return;
                        }
                        // On success, the PendingIntent stored under BUY_INTENT is passed to
                        // ProxyBillingActivity, which is started from this activity.
                        Intent intent = new Intent(this, ProxyBillingActivity.class);
                        intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                        startActivity(intent);
                    } catch (TimeoutException | CancellationException e) {
                        int timeoutLength = skuString.length();
                        StringBuilder timeoutMessage = new StringBuilder(timeoutLength + 68);
                        timeoutMessage.append("Time out while launching billing flow: ; for sku: ");
                        timeoutMessage.append(skuString);
                        timeoutMessage.append("; try to reconnect");
                        k.b.a.a.a.a.a.b("BillingClient", timeoutMessage.toString());
                        g timeoutResult = r.m;
                        clientImpl.d.b.a_3.j(timeoutResult, null);
                    } catch (Exception e) {
                        int failureLength = skuString.length();
                        StringBuilder failureMessage = new StringBuilder(failureLength + 69);
                        failureMessage.append("Exception while launching billing flow: ; for sku: ");
                        failureMessage.append(skuString);
                        failureMessage.append("; try to reconnect");
                        k.b.a.a.a.a.a.b("BillingClient", failureMessage.toString());
                        g failureResult = r.l;
                        clientImpl.d.b.a_3.j(failureResult, null);
                    }
                } else {
                    k.b.a.a.a.a.a.b("BillingClient", "Current client doesn't support multi-item purchases.");
                    g multiItemNotSupported = r.p;
                    clientImpl.d.b.a_3.j(multiItemNotSupported, null);
                    return;
                }
            } else {
                k.b.a.a.a.a.a.b("BillingClient", "Current client doesn't support subscriptions update.");
                g updateNotSupported = r.o;
                clientImpl.d.b.a_3.j(updateNotSupported, null);
            }
        } else {
            // Reached while billing.details is still null.
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    // Opens the main screen once the observed state is true, otherwise stays here
    public class SubscriptionObserver implements Observer {
        /**
         * onChanged unboxes each value as a Boolean, so every value posted to the LiveData must be
         * a non-null Boolean.
         */
        public final cheeseburger activity = cheeseburger.this;

        @Override
        public void onChanged(Object o) {
            // True starts MainActivity and finishes this screen, so Back does not return here.
            // False posts an IntroVideoSetup built with this observer to the UI thread.
            if ((Boolean) o) {
                Intent intent = new Intent(cheeseburger.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                runOnUiThread(new IntroVideoSetup(this));
            }
        }
    }
}
