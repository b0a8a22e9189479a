// Stand-in for Google Play Billing (not served by any registry): BillingFlowParams.
package k.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class f {

    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public ArrayList<SkuDetails> g;
    public boolean h;

    public f() {
    }
}
