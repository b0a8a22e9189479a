package unnamed;

import i.a.s0;

import l.j_2;
import l.n.b.l_2;
import l.n.c.i_2;

import lego.toyys.ukkmap2.models.ModsData;
import lego.toyys.ukkmap2.ui.MainActivity;
import lego.toyys.ukkmap2.ui.fragments.favourites.FavouritesFragment;

import app.favourites.RemoveFavouriteJob;

public final class FavouritesItemHandler extends i_2 implements l_2<ModsData.Rima, j_2> {
    public final int kind;
    public final Object fragment;

    // kind 0: open the mod's detail screen; kind 1: remove the mod from the favourites
    @Override
    public final Object f(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ModsData.Rima rima = (ModsData.Rima) obj;
                l.n.c.h.f(rima, "it");
                // The stored removal is launched first and not awaited. The in-memory lists below
                // change straight away.
                k.b.a.b.a.E(s0.e, null, null, new RemoveFavouriteJob(rima, null), 3, null);
                ((FavouritesFragment) this.fragment).getFavouritesAdapter().favouriteIds.remove(Integer.valueOf(rima.hashCode()));
                // If the mod is not in items, indexOf gives -1 and remove(-1) throws
                // IndexOutOfBoundsException.
                int indexOf = ((FavouritesFragment) this.fragment).getFavouritesAdapter().items.indexOf(rima);
                ((FavouritesFragment) this.fragment).getFavouritesAdapter().items.remove(indexOf);
                ((FavouritesFragment) this.fragment).getFavouritesAdapter().a.d(indexOf, 1);
                return j_2.a;
            }
            throw null;
        }
        // Kind 0 opens the detail screen for the mod. This needs the host activity to be a
        // MainActivity.
        ModsData.Rima rima2 = (ModsData.Rima) obj;
        l.n.c.h.f(rima2, "it");
        ((MainActivity) ((FavouritesFragment) this.fragment).i0()).openScreen(MainActivity.Screen.DETAIL, rima2).d();
        return j_2.a;
    }

    public FavouritesItemHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.fragment = obj;
    }
}
