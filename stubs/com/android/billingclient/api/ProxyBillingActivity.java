// Stand-in for Google Play Billing (not served by any registry): ProxyBillingActivity (the purchase screen host).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/** The stand-in never starts a real purchase screen: this closes at once. */
public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The library's activity launches the buy flow instead.
        finish();
    }
}
