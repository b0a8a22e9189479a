/*
 * Observer that pushes either a changed mod list or a changed favourite id list into the
 * fragment's adapter, chosen by kind; the observed value must be an ArrayList or the cast throws.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import lego.toyys.ukkmap2.ui.fragments.mods.ModsFragment;

public final class ModsListUpdater<T> implements Observer<T> {
    public final int kind;
    public final Object fragment;

    // kind 0: the mod list changed; kind 1: the favourite ids changed
    @Override
    public final void onChanged(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // The adapter keeps this same list object, and every row is redrawn because any id
                // may have changed.
                ArrayList favouriteIds = (ArrayList) t;
                Intrinsics.checkNotNullParameter(favouriteIds, "<set-?>");
                ((ModsFragment) this.fragment).getAdapter().favouriteIds = favouriteIds;
                ((ModsFragment) this.fragment).getAdapter().notifyDataSetChanged();
                return;
            }
            throw null;
        }
        ArrayList mods = (ArrayList) t;
        ModsFragment modsFragment = (ModsFragment) this.fragment;
        // The list is stored on the fragment first and then handed to the adapter from that field.
        modsFragment.items = mods;
        ((ModsFragment) this.fragment).getAdapter().setItems(((ModsFragment) this.fragment).items);
    }

    public ModsListUpdater(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
