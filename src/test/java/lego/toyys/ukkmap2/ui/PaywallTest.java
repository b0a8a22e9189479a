package lego.toyys.ukkmap2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import k.a.a.a.d;
import k.a.a.a.g;

import lego.toyys.ukkmap2.Host;
import lego.toyys.ukkmap2.ModsApp;
import lego.toyys.ukkmap2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    private static final String SKU = "{\"productId\":\"best_access_ever\",\"type\":\"subs\",\"price\":\"$ 4.99\"}";
    private static final String PURCHASE = "{\"productId\":\"best_access_ever\",\"packageName\":\"lego.toyys.ukkmap2\",\"purchaseToken\":\"token-1\"}";

    /**
     * The purchases and skuDetails lists of d are static and outlive each test, so they are
     * emptied after every one.
     */
    @After
    public void forgetTheAccount() {
        d.purchases.clear();
        d.skuDetails.clear();
    }

    private static cheeseburger paywall() {
        cheeseburger paywall = Robolectric.buildActivity(cheeseburger.class).setup().get();
        shadowOf(paywall.getMainLooper()).idle();
        return paywall;
    }

    private static g ok() {
        return new g();
    }

    @Test
    public void splashRunsItsBarToTheEndThenOpensThePaywallWhenUnpaid() throws Exception {
        intention splash = Robolectric.buildActivity(intention.class).setup().get();
        Host.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(cheeseburger.class.getName(), next.getComponent().getClassName());
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
        assertTrue(splash.isFinishing());
        assertFalse(splash.subscribed);
    }

    @Test
    public void unpaidPaywallShowsPriceVideoAndDocumentLinksAndToastsWithoutDetails() {
        cheeseburger paywall = paywall();
        assertEquals(Boolean.FALSE, ModsApp.getMutableLiveData().getValue());
        assertEquals(View.GONE, paywall.findViewById(R.id.constr).getVisibility());
        // With no SKU details loaded, the offer text still carries the price $ 31.99.
        assertTrue(((TextView) paywall.findViewById(R.id.allText)).getText().toString().contains("$ 31.99"));

        // Each link opens an ACTION_VIEW intent, and the two must point at different documents.
        paywall.findViewById(R.id.t).performClick();
        Intent terms = shadowOf(paywall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertTrue(terms.getDataString().contains("EXAMPLE_DOCUMENT_ID_1"));
        paywall.findViewById(R.id.p).performClick();
        assertTrue(shadowOf(paywall).getNextStartedActivity().getDataString().contains("EXAMPLE_DOCUMENT_ID_2"));

        paywall.findViewById(R.id.subscribe).performClick();
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(paywall).getNextStartedActivity());
    }

    @Test
    public void skuDetailsSetThePriceAndTheFlowEndsInTheStandInsError() throws Exception {
        d.skuDetails.add(new SkuDetails(SKU));
        // A second SKU priced $ 9.99; only the best_access_ever entry may set the price and the
        // details.
        d.skuDetails.add(new SkuDetails(SKU.replace("best_access_ever", "other_sku").replace("4.99", "9.99")));
        cheeseburger paywall = paywall();
        assertEquals("Unlimited access to every mod for $ 4.99 a week",
                ((TextView) paywall.findViewById(R.id.allText)).getText().toString());
        assertEquals("best_access_ever", paywall.billing.details.a());

        // The buy-intent call answers response code 3, so the flow ends with no toast, no new
        // screen and the state still FALSE.
        paywall.findViewById(R.id.subscribe).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(paywall).getNextStartedActivity());
        assertEquals(Boolean.FALSE, ModsApp.getMutableLiveData().getValue());
    }

    @Test
    public void acknowledgedPurchaseOfTheSubscriptionOpensTheMainScreen() throws Exception {
        cheeseburger paywall = paywall();
        Purchase purchase = new Purchase(PURCHASE, "signature");
        // Listed as owned as well: a purchase whose token the account does not list leaves the
        // paywall, as the next test shows.
        d.purchases.add(purchase);
        List<Purchase> bought = new ArrayList<>();
        bought.add(purchase);
        ((d) paywall.billing.client).d.b.a_3.j(ok(), bought);
        shadowOf(paywall.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, ModsApp.getMutableLiveData().getValue());
        assertEquals(MainActivity.class.getName(), shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void purchasesOfOtherSkusFailedResultsAndUnownedTokensLeaveThePaywall() throws Exception {
        cheeseburger paywall = paywall();
        List<Purchase> other = new ArrayList<>();
        other.add(new Purchase(PURCHASE.replace("best_access_ever", "other_sku"), "signature"));
        ((d) paywall.billing.client).d.b.a_3.j(ok(), other);
        List<Purchase> unowned = new ArrayList<>();
        unowned.add(new Purchase(PURCHASE, "signature"));
        ((d) paywall.billing.client).d.b.a_3.j(ok(), unowned);
        // Now owned, but delivered with a result whose a is 1, which must not unlock either.
        g failed = new g();
        failed.a = 1;
        d.purchases.add(unowned.get(0));
        ((d) paywall.billing.client).d.b.a_3.j(failed, unowned);
        shadowOf(paywall.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, ModsApp.getMutableLiveData().getValue());
        assertNull(shadowOf(paywall).getNextStartedActivity());
    }

    @Test
    public void ownedSubscriptionSkipsThePaywall() throws Exception {
        // Owned before the paywall is built, so it opens MainActivity at once.
        d.purchases.add(new Purchase(PURCHASE, "signature"));
        cheeseburger paywall = paywall();
        assertEquals(Boolean.TRUE, ModsApp.getMutableLiveData().getValue());
        assertEquals(MainActivity.class.getName(), shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
    }
}
