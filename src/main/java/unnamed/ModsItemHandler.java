package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import i.a.s0;

import l.j_2;
import l.n.b.l_2;
import l.n.c.i_2;

import lego.toyys.ukkmap2.models.ModsData;
import lego.toyys.ukkmap2.ui.MainActivity;
import lego.toyys.ukkmap2.ui.fragments.mods.ModsFragment;

import app.mods.RemoveModFavouriteJob;
import app.mods.AddModFavouriteJob;

public final class ModsItemHandler extends i_2 implements l_2<ModsData.Rima, j_2> {
    public final int kind;
    public final Object fragment;

    // kind 0: open the mod's detail screen; kind 1: toggle the mod's favourite state
    @Override
    public final Object f(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ModsData.Rima rima = (ModsData.Rima) obj;
                l.n.c.h.f(rima, "it");
                // Membership is decided by hashCode. Two mods with equal hashes share one
                // favourite state.
                if (((ModsFragment) this.fragment).getModsAdapter().favouriteIds.contains(rima.hashCode())) {
                    k.b.a.b.a.E(s0.e, null, null, new RemoveModFavouriteJob(rima, null), 3, null);
                    ((ModsFragment) this.fragment).getModsAdapter().favouriteIds.remove(Integer.valueOf(rima.hashCode()));
                } else {
                    k.b.a.b.a.E(s0.e, null, null, new AddModFavouriteJob(rima, null), 3, null);
                    ((ModsFragment) this.fragment).getModsAdapter().favouriteIds.add(Integer.valueOf(rima.hashCode()));
                }
                RecyclerView.e adapter = ((ModsFragment) this.fragment).getModsAdapter();
                // Only this row is passed on. If the mod is missing from items, the index passed
                // is -1.
                adapter.a.c(((ModsFragment) this.fragment).getModsAdapter().items.indexOf(rima), 1);
                ((MainActivity) ((ModsFragment) this.fragment).i0()).favouritesFragment.refresh();
                return j_2.a;
            }
            throw null;
        }
        ModsData.Rima rima2 = (ModsData.Rima) obj;
        l.n.c.h.f(rima2, "it");
        ((MainActivity) ((ModsFragment) this.fragment).i0()).openScreen(MainActivity.Screen.DETAIL, rima2).d();
        return j_2.a;
    }

    public ModsItemHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.fragment = obj;
    }
}
