/*
 * Splash screen that inflates a progress layout and creates a d client, stored in billing, with
 * itself as the listener. It then starts a progress task on GlobalScope. When i receives response
 * code 0, it queries b("subs") and marks subscribed if any purchase belongs to this app's package.
 */
package lego.toyys.ukkmap2.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ProgressLayoutBinding;
import app.splash.StartProgressTaskKt;
import app.ui.base.BaseActivity;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.util.List;

import k.a.a.a.c;
import k.a.a.a.d;
import k.a.a.a.e;
import k.a.a.a.g;
import k.a.a.a.h;

import lego.toyys.ukkmap2.R;

public final class intention extends BaseActivity implements e, h {

    public c billing;
    /**
     * Only ever set to true, inside i; no code here clears it.
     */
    public boolean subscribed;

    public ProgressLayoutBinding binding;

    @Override
    public void g() {
    }

    @Override
    public void i(g billingResult) {
        // A non-zero code, or a null purchase list, leaves subscribed unchanged. Any purchase
        // whose packageName equals this app's package name sets it to true.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            Purchase.a result = billing.b("subs");

            List<Purchase> list = result.a;
            if (list != null) {
                for (final Purchase purchase : list) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(purchase.c.optString("packageName"), getPackageName())) {
                        subscribed = true;
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate and before any content view exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(bundle);

        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // missingId tracks the view being looked up, so the exception below names the first view
        // missing from the layout.
        int missingId = R.id.progressBar;
        ProgressBar bar = view.findViewById(R.id.progressBar);
        if (bar != null) {
            missingId = R.id.textLoading;
            TextView loadingText = view.findViewById(R.id.textLoading);
            if (loadingText != null) {
                binding = new ProgressLayoutBinding((ConstraintLayout) view, bar, loadingText);
                ConstraintLayout root = binding.root;
                setContentView(root);

                // This activity is the listener passed to both the constructor and cl.d. billing
                // is assigned only after cl.d returns.
                d cl = new d(null, this, this);
                cl.d(this);
                billing = cl;

                // Because startProgressTask runs on GlobalScope, it is not cancelled when this
                // activity is destroyed.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> StartProgressTaskKt.startProgressTask(this, continuation));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void j(g billingResult, List<Purchase> list) {
    }
}
