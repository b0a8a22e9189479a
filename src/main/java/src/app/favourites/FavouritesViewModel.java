package app.favourites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import j.m.u;

import java.util.ArrayList;

import lego.toyys.ukkmap2.models.ModsData;

/**
 * The screen observes only the read-only favourites view; writes go through mutableFavourites,
 * which is the same object.
 */
public final class FavouritesViewModel extends ViewModel {
    public final LiveData<ArrayList<ModsData.Rima>> favourites;
    public final u<ArrayList<ModsData.Rima>> mutableFavourites = new u<>();

    public FavouritesViewModel() {
        this.favourites = this.mutableFavourites;
    }
}
