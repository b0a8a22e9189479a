package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import i.a.s0;

import java.util.Objects;

import lego.toyys.ukkmap2.R;
import lego.toyys.ukkmap2.models.ModsData;
import lego.toyys.ukkmap2.ui.fragments.detail.DetailFragment;

import app.ui.detail.AddFavouriteCoroutine;
import app.ui.detail.DetailViewModel;
import app.ui.detail.RemoveFavouriteCoroutine;

/**
 * Click handler for the detail screen. The kind picks the action, and fragment must be a
 * DetailFragment.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public DetailClickListener(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }

    // kind 0: toggle favourite; kind 1: install the mod or open the store; kind 2: go back
    @Override
    public final void onClick(View view) {
        boolean z;
        int i = this.kind;
        boolean z2 = false;
        if (i != 0) {
            if (i == 1) {
                Activity activity = ((DetailFragment) this.fragment).i0();
                l.n.c.h.b(activity, "requireActivity()");
                PackageManager packageManager = activity.getPackageManager();
                l.n.c.h.b(packageManager, "requireActivity().packageManager");
                l.n.c.h.f(packageManager, "packageManager");
                try {
                    // getPackageInfo throws NameNotFoundException when the game is not installed,
                    // so the catch below is the "not installed" answer.
                    packageManager.getPackageInfo("com.mojang.minecraftpe", 0);
                    z = true;
                } catch (PackageManager.NameNotFoundException unused) {
                    z = false;
                }
                if (z) {
                    // A nonzero result sends the user to the permission request (code 2176) and
                    // stops there. Only a zero result goes on to installMod().
                    if (j.h.c.a.a(((DetailFragment) this.fragment).j0(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        Activity activity2 = ((DetailFragment) this.fragment).i0();
                        int i2 = j.h.b.a.b;
                        // shouldShowRequestPermissionRationale exists only from API 23. On older
                        // versions z2 stays false.
                        if (Build.VERSION.SDK_INT >= 23) {
                            z2 = activity2.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                        // Both branches make the same request, so the rationale answer does not
                        // change what happens.
                        if (z2) {
                            ((DetailFragment) this.fragment).h0(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2176);
                            return;
                        } else {
                            ((DetailFragment) this.fragment).h0(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2176);
                            return;
                        }
                    } else {
                        ((DetailFragment) this.fragment).installMod();
                        return;
                    }
                } else {
                    Fragment fragment2 = (DetailFragment) this.fragment;
                    Objects.requireNonNull(fragment2);
                    try {
                        // Prefers the store app's own URL handler. When the store has no launch
                        // intent, a plain VIEW intent for the market: link is used instead.
                        Intent launchIntentForPackage = ((DetailFragment) fragment2).i0().getPackageManager().getLaunchIntentForPackage("com.android.vending");
                        if (launchIntentForPackage != null) {
                            launchIntentForPackage.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
                            launchIntentForPackage.setData(Uri.parse("market://details?id=com.mojang.minecraftpe"));
                        } else {
                            launchIntentForPackage = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.mojang.minecraftpe"));
                        }
                        fragment2.t0(launchIntentForPackage);
                        return;
                    } catch (ActivityNotFoundException unused2) {
                        fragment2.t0(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
                        return;
                    }
                }
            } else if (i == 2) {
                ((DetailFragment) this.fragment).i0().onBackPressed();
                return;
            } else {
                throw null;
            }
        } else {
            view.performHapticFeedback(0);
            DetailFragment detailFragment = (DetailFragment) this.fragment;
            // pendingInstall false means add to favourites and true means remove. The coroutine
            // runs on s0.e and is not awaited here.
            if (!detailFragment.pendingInstall) {
                DetailViewModel detailViewModel = detailFragment.detailViewModel;
                if (detailViewModel != null) {
                    ModsData.Rima rima = detailFragment.currentMod;
                    if (rima != null) {
                        k.b.a.b.a.E(s0.e, null, null, new AddFavouriteCoroutine(detailViewModel, rima, null), 3, null);
                    } else {
                        // A missing currentMod or detailViewModel ends in a throw, not a silent
                        // no-op.
                        l.n.c.h.j("currentMod");
                        throw null;
                    }
                } else {
                    l.n.c.h.j("detailViewModel");
                    throw null;
                }
            } else {
                DetailViewModel detailViewModel2 = detailFragment.detailViewModel;
                if (detailViewModel2 != null) {
                    ModsData.Rima rima2 = detailFragment.currentMod;
                    if (rima2 != null) {
                        k.b.a.b.a.E(s0.e, null, null, new RemoveFavouriteCoroutine(detailViewModel2, rima2, null), 3, null);
                    } else {
                        l.n.c.h.j("currentMod");
                        throw null;
                    }
                } else {
                    l.n.c.h.j("detailViewModel");
                    throw null;
                }
            }
            ((DetailFragment) this.fragment).getBinding2().favouriteButton.setImageResource(((DetailFragment) this.fragment).pendingInstall ? R.drawable.ic_heart2 : R.drawable.ic_heart);
        }
    }
}
