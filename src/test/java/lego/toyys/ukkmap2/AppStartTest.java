package lego.toyys.ukkmap2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.storage.dao.SlugDaoImpl;

import java.util.ArrayList;

import lego.toyys.ukkmap2.db.ModsDatabase_Impl;
import lego.toyys.ukkmap2.models.ModsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startReadsTheShippedCatalogueAndOpensTheFavouritesDatabase() throws Exception {
        ModsApp app = (ModsApp) RuntimeEnvironment.getApplication();
        // Cleared before onCreate so the wait below sees only what this start reads.
        ModsApp.rimas = new ArrayList<>();
        app.onCreate();
        // onCreate may return before the catalogue is filled, so the test waits for it.
        Host.until(() -> !ModsApp.rimas.isEmpty());
        assertEquals(3, ModsApp.rimas.size());
        ModsData.Rima first = ModsApp.rimas.get(0);
        assertEquals("Castle Builder", first.getRimat3());
        assertEquals("castle.png", first.getRimai1());
        assertEquals("castle.mcaddon", first.getRimaf2());
        assertTrue(ModsApp.getDatabase() instanceof ModsDatabase_Impl);
        assertTrue(ModsApp.getDatabase().getModsDao() instanceof SlugDaoImpl);
        // Run through offMain because the store refuses the main thread; a fresh database holds no
        // favourites.
        assertEquals(0, (int) Host.offMain(() -> ((SlugDaoImpl) ModsApp.getDatabase().getModsDao()).getAll().size()));
    }
}
