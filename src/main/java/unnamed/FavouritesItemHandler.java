/*
 * Handles the two actions on a favourites list row, chosen by kind, with fragment cast to
 * FavouritesFragment at each use. Kind 0 opens the mod's detail screen through the hosting
 * MainActivity. Kind 1 starts a coroutine that removes the favourite and, without waiting for it,
 * drops the mod from the adapter's id list and its rows.
 */
package unnamed;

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
import lego.toyys.ukkmap2.ui.fragments.favourites.FavouritesFragment;

import app.favourites.RemoveFavouriteJob;

public final class FavouritesItemHandler extends Lambda<Unit> implements Function1<ModsData.Rima, Unit> {
    public final int kind;
    public final Object fragment;

    // kind 0: open the mod's detail screen; kind 1: remove the mod from the favourites
    @Override
    public final Unit invoke(ModsData.Rima rima) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.checkNotNullParameter(rima, "it");
                // The row is removed right away whether or not this coroutine has finished. Ids
                // are keyed by rima.hashCode(), and boxing that value as an Integer makes a List
                // remove the value rather than the element at that index.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveFavouriteJob(rima, null));
                ((FavouritesFragment) this.fragment).getAdapter().favouriteIds.remove(Integer.valueOf(rima.hashCode()));
                // A second quick tap on a row that is being removed finds the mod gone from items.
                int indexOf = ((FavouritesFragment) this.fragment).getAdapter().items.indexOf(rima);
                if (indexOf < 0) return Unit.INSTANCE;
                ((FavouritesFragment) this.fragment).getAdapter().items.remove(indexOf);
                ((FavouritesFragment) this.fragment).getAdapter().notifyItemRangeRemoved(indexOf, 1);
                return Unit.INSTANCE;
            }
            throw null;
        }
        // The hosting activity must be a MainActivity, or the cast below throws
        // ClassCastException.
        Intrinsics.checkNotNullParameter(rima, "it");
        ((MainActivity) ((FavouritesFragment) this.fragment).requireActivity()).openScreen(MainActivity.Screen.DETAIL, rima).commit();
        return Unit.INSTANCE;
    }

    public FavouritesItemHandler(int kind, Object fragment) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }
}
