// Stand-in for Google Play Billing (not served by any registry): Purchase (one purchase and the purchases-query result).
package com.android.billingclient.api;

import java.util.List;

import k.a.a.a.g;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    /** The purchase JSON. */
    public final String a;

    /** The signature. */
    public final String b;

    /** The parsed purchase JSON. */
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        this.a = json;
        this.b = signature;
        this.c = new JSONObject(json);
    }

    /** Result of a purchases query. */
    public static class a {

        public final List<Purchase> a;
        public final g b;

        public a(g result, List<Purchase> list) {
            this.b = result;
            this.a = list;
        }
    }
}
