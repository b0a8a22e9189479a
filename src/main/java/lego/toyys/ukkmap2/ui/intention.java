package lego.toyys.ukkmap2.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ProgressLayoutBinding;
import app.splash.StartProgressTask;
import app.ui.base.BaseActivity;

import com.android.billingclient.api.Purchase;

import i.a.s0;

import java.util.List;

import k.a.a.a.c;
import k.a.a.a.d;
import k.a.a.a.e;
import k.a.a.a.g;
import k.a.a.a.h;

import lego.toyys.ukkmap2.R;

public final class intention extends BaseActivity implements e, h {

    public c billing;
    public boolean subscribed;

    public ProgressLayoutBinding binding;

    @Override
    public void g() {
    }

    @Override
    public void i(g billingResult) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            Purchase.a result = billing.b("subs");

            List<Purchase> list = result.a;
            if (list != null) {
                for (final Purchase purchase : list) {
                    if (l.n.c.h.a(purchase.c.optString("packageName"), getPackageName())) {
                        subscribed = true;
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        getWindow().setFlags(512, 512);
        super.onCreate(bundle);

        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        int missingId = R.id.progressBar;
        ProgressBar bar = (ProgressBar) view.findViewById(R.id.progressBar);
        if (bar != null) {
            missingId = R.id.textLoading;
            TextView loadingText = (TextView) view.findViewById(R.id.textLoading);
            if (loadingText != null) {
                ProgressLayoutBinding binding_bro = new ProgressLayoutBinding((ConstraintLayout) view, bar, loadingText);
                binding = binding_bro;
                ConstraintLayout root = binding.root;
                setContentView(root);

                d cl = new d(null, this, this);
                cl.d(this);
                billing = cl;

                k.b.a.b.a.E(s0.e, null, null, new StartProgressTask(this, null), 3, null);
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
