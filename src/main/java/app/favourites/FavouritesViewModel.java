/*
 * Holds the favourites list for observers: LoadFavouritesJob writes the mutable field, and the
 * read-only favourites field is the same object, exposed as plain LiveData.
 */
package app.favourites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import lego.toyys.ukkmap2.models.ModsData;

public final class FavouritesViewModel extends ViewModel {
    public final LiveData<ArrayList<ModsData.Rima>> favourites;
    public final MutableLiveData<ArrayList<ModsData.Rima>> mutableFavourites = new MutableLiveData<>();

    public FavouritesViewModel() {
        this.favourites = this.mutableFavourites;
    }
}
