package lego.toyys.ukkmap2.ui;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseActivity;
import app.ui.binding.MainBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import lego.toyys.ukkmap2.R;
import lego.toyys.ukkmap2.models.ModsData;
import lego.toyys.ukkmap2.ui.fragments.detail.DetailFragment;
import lego.toyys.ukkmap2.ui.fragments.favourites.FavouritesFragment;
import lego.toyys.ukkmap2.ui.fragments.mods.ModsFragment;

/**
 * Main screen: the mods list and the favourites list under a bottom navigation, and the detail
 * screen opened over them.
 */
public final class MainActivity extends BaseActivity {

    /**
     * Only DETAIL uses the mod argument; the two lists ignore it.
     */
    public enum Screen { MODS, FAVOURITES, DETAIL }

    public MainBinding binding;
    public final ModsFragment modsFragment = new ModsFragment();
    public final FavouritesFragment favouritesFragment = new FavouritesFragment();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With a null parent the root's own layout attributes are not applied; setContentView
        // sizes it instead.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        BottomNavigationView bottomNav = view.findViewById(R.id.bottomNav);
        // The root is cast to CoordinatorLayout, so activity_main must keep that as its top
        // element.
        binding = new MainBinding((CoordinatorLayout) view, view.findViewById(R.id.mainCont), bottomNav);
        setContentView(binding.root);
        // The favourites list is added hidden at once, so it has its view before anything refreshes it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mainCont, modsFragment)
                .add(R.id.mainCont, favouritesFragment)
                .hide(favouritesFragment)
                .commitNow();
        // The mods list is only hidden under the detail screen, so its hearts are reloaded when that closes.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) modsFragment.modsViewModel.refresh();
        });
        bottomNav.setOnNavigationItemSelectedListener(item -> {
            // Clears any open detail screens first, so a tab switch never leaves a detail on the
            // back stack.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // Any item other than favourites opens the mods list.
            openScreen(item.getItemId() == R.id.nav_favourites ? Screen.FAVOURITES : Screen.MODS, null).commit();
            return true;
        });
    }

    /**
     * Returns the transaction that shows the screen; the caller commits it. The detail screen goes
     * on the back stack, so back returns to the list it was opened from.
     */
    public FragmentTransaction openScreen(Screen screen, ModsData.Rima mod) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (screen) {
            case DETAIL:
                DetailFragment detail = new DetailFragment();
                detail.currentMod = mod;
                // Hides whichever list is visible; when the mods list is hidden, the favourites
                // list is taken to be the one showing.
                return transaction.hide(modsFragment.isHidden() ? favouritesFragment : modsFragment)
                        .add(R.id.mainCont, detail)
                        .addToBackStack(null);
            case FAVOURITES:
                // The reload starts when the transaction is built, before the caller commits it,
                // so the data may arrive before the list is shown.
                favouritesFragment.reloadFavourites();
                return transaction.hide(modsFragment).show(favouritesFragment);
            default:
                // As with favourites, the refresh starts before the commit, so the ids may arrive
                // before or after the list shows.
                modsFragment.modsViewModel.refresh();
                return transaction.hide(favouritesFragment).show(modsFragment);
        }
    }
}
