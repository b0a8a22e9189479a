/*
 * Handles the two actions on a mod list row, chosen by kind, with fragment cast to ModsFragment at
 * each use. Kind 0 opens the mod's detail screen. Kind 1 flips the mod's favourite state: it
 * updates the adapter's id list at once while a coroutine stores the change, then redraws the row
 * and reloads the favourites screen held by MainActivity.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import lego.toyys.ukkmap2.models.ModsData;
import lego.toyys.ukkmap2.ui.MainActivity;
import lego.toyys.ukkmap2.ui.fragments.mods.ModsFragment;

import app.mods.RemoveModFavouriteJob;
import app.mods.AddModFavouriteJob;

public final class ModsItemHandler extends Lambda<Unit> implements Function1<ModsData.Rima, Unit> {
    public final int kind;
    public final Object fragment;

    // kind 0: open the mod's detail screen; kind 1: toggle the mod's favourite state
    @Override
    public final Unit invoke(ModsData.Rima rima) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.checkNotNullParameter(rima, "it");
                // Favourite state is looked up by rima.hashCode(). For a mod whose hash, say 42,
                // is not in favouriteIds, the add job starts and 42 is added; the next tap finds
                // 42, starts the remove job and removes 42.
                if (((ModsFragment) this.fragment).getAdapter().favouriteIds.contains(rima.hashCode())) {
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveModFavouriteJob(rima, null));
                    ((ModsFragment) this.fragment).getAdapter().favouriteIds.remove(Integer.valueOf(rima.hashCode()));
                } else {
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddModFavouriteJob(rima, null));
                    ((ModsFragment) this.fragment).getAdapter().favouriteIds.add(Integer.valueOf(rima.hashCode()));
                }
                RecyclerView.Adapter adapter = ((ModsFragment) this.fragment).getAdapter();
                // The row index is looked up in items after the toggle, and only that one row is
                // redrawn.
                adapter.notifyItemRangeChanged(((ModsFragment) this.fragment).getAdapter().items.indexOf(rima), 1);
                ((MainActivity) ((ModsFragment) this.fragment).requireActivity()).favouritesFragment.reloadFavourites();
                return Unit.INSTANCE;
            }
            throw null;
        }
        Intrinsics.checkNotNullParameter(rima, "it");
        ((MainActivity) ((ModsFragment) this.fragment).requireActivity()).openScreen(MainActivity.Screen.DETAIL, rima).commit();
        return Unit.INSTANCE;
    }

    public ModsItemHandler(int kind, Object fragment) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }
}
