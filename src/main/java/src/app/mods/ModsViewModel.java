package app.mods;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import j.m.u;

import java.util.ArrayList;

import i.a.s0;

import lego.toyys.ukkmap2.ModsApp;
import lego.toyys.ukkmap2.models.ModsData;

/**
 * Keeps the mods list and the favourite tokens as two separate live values that the screen
 * combines.
 */
public final class ModsViewModel extends ViewModel {
    public final LiveData<ArrayList<Integer>> favIds;
    public final LiveData<ArrayList<ModsData.Rima>> mods;
    public final u<ArrayList<ModsData.Rima>> mutableMods = new u<>();
    public final u<ArrayList<Integer>> mutableFavIds = new u<>();

    public ModsViewModel() {
        this.mods = this.mutableMods;
        this.favIds = this.mutableFavIds;
    }

    public final void refresh() {
        // Starts the token load asynchronously; the mods list just below is set at once, so the
        // favourite ids may arrive later.
        k.b.a.b.a.E(s0.e, null, null, new LoadModFavIdsJob(this, null), 3, null);
        // Set directly, so it must be called on the main thread.
        this.mutableMods.h(ModsApp.mods);
    }
}
