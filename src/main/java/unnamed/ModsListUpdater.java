package unnamed;

import j.m.v;

import java.util.ArrayList;

import lego.toyys.ukkmap2.ui.fragments.mods.ModsFragment;

/**
 * Reacts to one of two kinds of change, chosen by kind at construction; fragment must be a
 * ModsFragment.
 */
public final class ModsListUpdater<T> implements v<T> {
    public final int kind;
    public final Object fragment;

    // kind 0: the mod list changed; kind 1: the favourite ids changed
    @Override
    public final void a(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ArrayList arrayList = (ArrayList) t;
                l.n.c.h.f(arrayList, "<set-?>");
                ((ModsFragment) this.fragment).getModsAdapter().favouriteIds = arrayList;
                ((ModsFragment) this.fragment).getModsAdapter().a.b();
                return;
            }
            // Any kind other than 0 or 1 throws a NullPointerException here.
            throw null;
        }
        ArrayList arrayList2 = (ArrayList) t;
        ModsFragment modsFragment = (ModsFragment) this.fragment;
        // Stored on the fragment first so that the adapter gets the same list the fragment holds.
        modsFragment.items = arrayList2;
        ((ModsFragment) this.fragment).getModsAdapter().setItems(((ModsFragment) this.fragment).items);
    }

    public ModsListUpdater(int i, Object obj) {
        this.kind = i;
        this.fragment = obj;
    }
}
