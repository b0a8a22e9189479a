/*
 * Handles clicks on a mod's detail screen for three actions, picked by the kind given at
 * construction, with the fragment field used as a DetailFragment. Kind 0 gives haptic feedback and
 * starts a coroutine, which is not awaited, to add or remove the current mod from favourites
 * through the fragment's view model. It then sets the heart icon. Kind 1 checks whether the game
 * package is installed: if so it installs the mod or first asks for storage write permission, and
 * if not it opens the game's store listing. Kind 2 acts as a back press on the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.util.Objects;

import lego.toyys.ukkmap2.R;
import lego.toyys.ukkmap2.models.ModsData;
import lego.toyys.ukkmap2.ui.fragments.detail.DetailFragment;

import app.ui.detail.AddFavouriteCoroutine;
import app.ui.detail.DetailViewModel;
import app.ui.detail.RemoveFavouriteCoroutine;

public final class DetailClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; only 0, 1 and 2 are handled, and any other value makes every
     * click throw a NullPointerException through throw null.
     */
    public final int kind;
    /**
     * Held as Object and cast to DetailFragment at each use, so anything else fails with
     * ClassCastException on the first click that reaches a cast.
     */
    public final Object fragment;

    public DetailClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // kind 0: toggle favourite; kind 1: install the mod or open the store; kind 2: go back
    @Override
    public final void onClick(View view) {
        boolean gameInstalled;
        int i = this.kind;
        boolean showRationale = false;
        if (i != 0) {
            if (i == 1) {
                Activity activity = ((DetailFragment) this.fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                PackageManager packageManager = activity.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "requireActivity().packageManager");
                Intrinsics.checkNotNullParameter(packageManager, "packageManager");
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, and
                    // that is the only way this check yields false; flags 0 asks for no extra
                    // package details.
                    packageManager.getPackageInfo("com.mojang.minecraftpe", 0);
                    gameInstalled = true;
                } catch (PackageManager.NameNotFoundException unused) {
                    gameInstalled = false;
                }
                if (gameInstalled) {
                    // Install runs only once WRITE_EXTERNAL_STORAGE is granted; otherwise this
                    // click just requests it with request code 2176 and returns without
                    // installing.
                    if (ContextCompat.checkSelfPermission(((DetailFragment) this.fragment).requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        // shouldShowRequestPermissionRationale exists only from API 23. On older
                        // versions showRationale stays false.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            showRationale = activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                        if (showRationale) {
                            ((DetailFragment) this.fragment).requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2176);
                            return;
                        } else {
                            ((DetailFragment) this.fragment).requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2176);
                            return;
                        }
                    } else {
                        ((DetailFragment) this.fragment).installMod();
                        return;
                    }
                } else {
                    Fragment detailFragment = (DetailFragment) this.fragment;
                    Objects.requireNonNull(detailFragment);
                    try {
                        // Tries the store app first: if its launch intent exists, that intent is
                        // pointed at the store's URL handler activity with a market details URI
                        // for the game.
                        Intent launchIntentForPackage = detailFragment.requireActivity().getPackageManager().getLaunchIntentForPackage("com.android.vending");
                        if (launchIntentForPackage != null) {
                            launchIntentForPackage.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
                            launchIntentForPackage.setData(Uri.parse("market://details?id=com.mojang.minecraftpe"));
                        } else {
                            // Without a store launch intent, a plain VIEW intent for the same
                            // market URI lets any app that handles that scheme open it.
                            launchIntentForPackage = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.mojang.minecraftpe"));
                        }
                        detailFragment.startActivity(launchIntentForPackage);
                        return;
                    } catch (ActivityNotFoundException unused2) {
                        // If no activity accepts the store intent, startActivity throws
                        // ActivityNotFoundException and the listing opens as an https web page
                        // instead; other exceptions are not caught here.
                        detailFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
                        return;
                    }
                }
            } else if (i == 2) {
                ((DetailFragment) this.fragment).requireActivity().onBackPressed();
                return;
            } else {
                throw null;
            }
        } else {
            // The haptic plays first, so it happens even when a later property check throws.
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            // After the coroutine is launched, the icon comes from isFavourite as read at that
            // moment: ic_heart2 when true, ic_heart when false. It does not wait for the coroutine
            // to finish.
            DetailFragment detailFragment = (DetailFragment) this.fragment;
            // isFavourite false means add to favourites and true means remove. The coroutine
            // runs on GlobalScope and is not awaited here.
            if (!detailFragment.isFavourite) {
                DetailViewModel detailViewModel = detailFragment.detailViewModel;
                if (detailViewModel != null) {
                    ModsData.Rima rima = detailFragment.currentMod;
                    if (rima != null) {
                        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddFavouriteCoroutine(detailViewModel, rima, null));
                    } else {
                        // A null currentMod or detailViewModel means the property was never set;
                        // throwUninitializedPropertyAccessException throws with that property
                        // name, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("currentMod");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                    throw null;
                }
            } else {
                DetailViewModel detailViewModel = detailFragment.detailViewModel;
                if (detailViewModel != null) {
                    ModsData.Rima rima = detailFragment.currentMod;
                    if (rima != null) {
                        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveFavouriteCoroutine(detailViewModel, rima, null));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("currentMod");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                    throw null;
                }
            }
            ((DetailFragment) this.fragment).getBinding().favouriteButton.setImageResource(((DetailFragment) this.fragment).isFavourite ? R.drawable.ic_heart2 : R.drawable.ic_heart);
        }
    }
}
