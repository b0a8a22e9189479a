/*
 * Exposes the list of mods and the ids of favourited mods to the mods screen; refresh fills both,
 * loading the ids through LoadModFavIdsJob.
 */
package app.mods;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import lego.toyys.ukkmap2.ModsApp;
import lego.toyys.ukkmap2.models.ModsData;

public final class ModsViewModel extends ViewModel {
    public final LiveData<ArrayList<Integer>> favIds;
    public final LiveData<ArrayList<ModsData.Rima>> mods;
    public final MutableLiveData<ArrayList<ModsData.Rima>> mutableMods = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<Integer>> mutableFavIds = new MutableLiveData<>();

    public ModsViewModel() {
        this.mods = this.mutableMods;
        this.favIds = this.mutableFavIds;
    }

    public final void refresh() {
        // Starts the id load in the background and returns at once, so the mods list set below is
        // usually emitted before the ids arrive.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadModFavIdsJob(this, null));
        // setValue must run on the main thread, so refresh must be called there.
        this.mutableMods.setValue(ModsApp.rimas);
    }
}
