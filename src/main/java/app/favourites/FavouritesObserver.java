/*
 * Pushes each emitted favourites list into the fragment's adapter and rebuilds the adapter's
 * favourite id list from those same items, so every shown item is marked as a favourite.
 */
package app.favourites;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import app.ui.list.ModsAdapter;

import lego.toyys.ukkmap2.models.ModsData;
import lego.toyys.ukkmap2.ui.fragments.favourites.FavouritesFragment;

public final class FavouritesObserver<T> implements Observer<T> {
  public FavouritesObserver(FavouritesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(T t) {
    ArrayList favs = (ArrayList)t;
    this.fragment.getAdapter().setItems(favs);
    ModsAdapter adapter = this.fragment.getAdapter();
    // Each id is the item's hashCode, the same value AddModFavouriteJob stores as the token, and
    // the capacity is the list size.
    ArrayList<Integer> ids = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(favs, 10));
    for (Object mod : favs) {
      ids.add(((ModsData.Rima) mod).hashCode());
    }

    adapter.favouriteIds = ids;
  }

  public final FavouritesFragment fragment;
}
