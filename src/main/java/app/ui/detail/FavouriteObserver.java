/*
 * Reacts to the favourite LiveData on the detail fragment: it stores the new flag, swaps the heart
 * icon to match, then asks the main activity's favourites fragment to reload its list.
 */
package app.ui.detail;

import androidx.lifecycle.Observer;

import lego.toyys.ukkmap2.R;
import lego.toyys.ukkmap2.ui.MainActivity;
import lego.toyys.ukkmap2.ui.fragments.detail.DetailFragment;

public final class FavouriteObserver<T> implements Observer<T> {
    public final DetailFragment fragment;

    public FavouriteObserver(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T value) {
        // The observed LiveData carries Boolean values, so value is cast and unboxed.
        boolean isFavourite = (Boolean) value;
        // The fragment's isFavourite field also drives the icon.
        fragment.isFavourite = isFavourite;
        fragment.getBinding().favouriteButton.setImageResource(fragment.isFavourite ? R.drawable.ic_heart2 : R.drawable.ic_heart);
        ((MainActivity) fragment.requireActivity()).favouritesFragment.reloadFavourites();
    }
}
