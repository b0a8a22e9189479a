/*
 * Shared holder for the billing client and the loaded subscription details.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;

import k.a.a.a.c;

public class BillingState {
    public SkuDetails details;
    public c client;
}
