package lego.toyys.ukkmap2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.dao.SlugDaoImpl;
import app.storage.dao.SlugEntity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import lego.toyys.ukkmap2.Host;
import lego.toyys.ukkmap2.ModsApp;
import lego.toyys.ukkmap2.R;
import lego.toyys.ukkmap2.models.ModsData;
import lego.toyys.ukkmap2.ui.fragments.detail.DetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Waits for ModsApp.rimas first, since the tests read its entries 0 to 2.
     */
    static MainActivity launch() throws Exception {
        Host.until(() -> !ModsApp.rimas.isEmpty());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work setup left posted on the main looper, so the fragments are in place before
        // the test looks at them.
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    static List<SlugEntity> stored() throws Exception {
        return Host.offMain(() -> ((SlugDaoImpl) ModsApp.getDatabase().getModsDao()).getAll());
    }

    /**
     * Turns a storage failure into an AssertionError, so it fails the test instead of reading as
     * false inside a wait.
     */
    static boolean storedCount(int count) {
        try {
            return stored().size() == count;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static RecyclerView list(androidx.fragment.app.Fragment fragment) {
        return fragment.requireView().findViewById(R.id.list);
    }

    /**
     * Resource id the fav drawable was built from: ic_heart on a mod that is not stored, ic_heart2
     * on one that is.
     */
    static int heart(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.fav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bottomNavigationSwitchesBetweenTheModsAndTheFavourites() throws Exception {
        MainActivity main = launch();
        BottomNavigationView nav = main.findViewById(R.id.bottomNav);
        assertEquals(2, nav.getMenu().size());
        assertFalse(main.modsFragment.isHidden());
        assertTrue(main.favouritesFragment.isHidden());
        nav.setSelectedItemId(R.id.nav_favourites);
        // Idled after each switch so the fragment show and hide land before isHidden() is checked.
        shadowOf(main.getMainLooper()).idle();
        assertTrue(main.modsFragment.isHidden());
        assertFalse(main.favouritesFragment.isHidden());
        nav.setSelectedItemId(R.id.nav_mods);
        shadowOf(main.getMainLooper()).idle();
        assertFalse(main.modsFragment.isHidden());
        assertTrue(main.favouritesFragment.isHidden());
    }

    @Test
    public void modsListShowsTheCatalogueAndItsHeartAddsThenRemovesAFavourite() throws Exception {
        MainActivity main = launch();
        RecyclerView mods = list(main.modsFragment);
        // Three catalogue entries, and more than one row attached, so row 0 exists and is laid
        // out.
        Host.until(() -> mods.getAdapter().getItemCount() == 3 && mods.getChildCount() > 1);
        View row = mods.getChildAt(0);
        assertEquals("Castle Builder", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Adds castle walls, towers and gates to build with.", ((TextView) row.findViewById(R.id.description)).getText().toString());
        assertEquals(R.drawable.ic_heart, heart(row));
        assertTrue(((ImageView) row.findViewById(R.id.image)).getDrawable() != null);
        ModsData.Rima castle = main.modsFragment.getAdapter().items.get(0);
        Host.until(() -> main.modsFragment.modsViewModel.favIds.getValue() != null);

        row.findViewById(R.id.fav).performClick();
        Host.until(() -> storedCount(1));
        assertEquals(castle, stored().get(0).item);
        // Row 0 is fetched again on every check and tap, as the list may rebind or replace its
        // views after the store changes.
        Host.until(() -> heart(mods.getChildAt(0)) == R.drawable.ic_heart2);
        mods.getChildAt(0).findViewById(R.id.fav).performClick();
        Host.until(() -> storedCount(0));
        Host.until(() -> heart(mods.getChildAt(0)) == R.drawable.ic_heart);

        mods.getChildAt(0).findViewById(R.id.fav).performClick();
        Host.until(() -> storedCount(1));
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_favourites);
        Host.until(() -> list(main.favouritesFragment).getChildCount() == 1);
    }

    @Test
    public void favouritesListShowsNewestFirstAndItsHeartRemovesTheMod() throws Exception {
        MainActivity main = launch();
        ModsData.Rima first = ModsApp.rimas.get(0);
        ModsData.Rima second = ModsApp.rimas.get(1);
        // Third arguments 1L and 2L: the newest-first order puts second, with 2L, in row 0.
        Host.offMain(() -> {
            SlugDaoImpl dao = (SlugDaoImpl) ModsApp.getDatabase().getModsDao();
            dao.insert(new SlugEntity(null, first.hashCode(), 1L, first));
            dao.insert(new SlugEntity(null, second.hashCode(), 2L, second));
            return null;
        });
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_favourites);
        RecyclerView favourites = list(main.favouritesFragment);
        Host.until(() -> favourites.getChildCount() == 2);
        assertEquals(second.getRimat3(), ((TextView) favourites.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.ic_heart2, heart(favourites.getChildAt(0)));

        // Both taps hit the same view before the list refreshes; the store must end with only
        // first, so the second tap adds nothing back.
        View heart = favourites.getChildAt(0).findViewById(R.id.fav);
        heart.performClick();
        heart.performClick();
        Host.until(() -> storedCount(1));
        Host.until(() -> favourites.getChildCount() == 1);
        assertEquals(first, stored().get(0).item);
        assertEquals(first.getRimat3(), ((TextView) favourites.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void rowTapsOpenTheDetailScreenFromEitherList() throws Exception {
        MainActivity main = launch();
        RecyclerView mods = list(main.modsFragment);
        Host.until(() -> mods.getAdapter().getItemCount() == 3 && mods.getChildCount() > 1);
        // Row 1 holds the catalogue's second entry, shown as Forest Animals on the detail screen.
        mods.getChildAt(1).performClick();
        shadowOf(main.getMainLooper()).idle();
        // The detail screen takes the mainCont container while the list fragment is only hidden.
        DetailFragment detail = (DetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainCont);
        assertEquals(main.modsFragment.getAdapter().items.get(1), detail.currentMod);
        assertEquals("Forest Animals", ((TextView) detail.requireView().findViewById(R.id.title)).getText().toString());
        assertTrue(main.modsFragment.isHidden());

        main.onBackPressed();
        shadowOf(main.getMainLooper()).idle();
        ModsData.Rima ocean = ModsApp.rimas.get(2);
        Host.offMain(() -> {
            ((SlugDaoImpl) ModsApp.getDatabase().getModsDao()).insert(new SlugEntity(null, ocean.hashCode(), 1L, ocean));
            return null;
        });
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_favourites);
        RecyclerView favourites = list(main.favouritesFragment);
        Host.until(() -> favourites.getChildCount() == 1);
        favourites.getChildAt(0).performClick();
        shadowOf(main.getMainLooper()).idle();
        detail = (DetailFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainCont);
        assertEquals(ocean, detail.currentMod);
        assertTrue(main.favouritesFragment.isHidden());
    }
}
