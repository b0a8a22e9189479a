package lego.toyys.ukkmap2.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import app.storage.dao.SlugDaoImpl;
import app.storage.dao.SlugEntity;

import java.util.List;

import lego.toyys.ukkmap2.Host;
import lego.toyys.ukkmap2.ModsApp;
import lego.toyys.ukkmap2.models.ModsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouritesStoreTest {

    private static ModsData.Rima mod(String name) {
        // The name fills several fields, so mods built from different names are not equal.
        return new ModsData.Rima(name, "", "", "", "", name + " description", name + ".mcaddon", name + ".png", name);
    }

    @Test
    public void favouritesRoundTripNewestFirstAndDeleteByToken() throws Exception {
        SlugDaoImpl dao = (SlugDaoImpl) ModsApp.getDatabase().getModsDao();
        ModsData.Rima older = mod("older");
        ModsData.Rima newer = mod("newer");
        List<SlugEntity> stored = Host.offMain(() -> {
            // Tokens are the items' hashCodes, as the add job stores them.
            dao.insert(new SlugEntity(null, older.hashCode(), 1L, older));
            dao.insert(new SlugEntity(null, newer.hashCode(), 2L, newer));
            return dao.getAll();
        });
        assertEquals(2, stored.size());
        // getAll returns newest first: timestamp 2 comes before 1, the reverse of insert order.
        assertEquals(newer, stored.get(0).item);
        assertEquals(older, stored.get(1).item);
        assertEquals(2L, stored.get(0).timestamp);
        assertEquals(newer.hashCode(), stored.get(0).token);

        List<SlugEntity> left = Host.offMain(() -> {
            // Deleting by the newer token must leave the older row untouched.
            dao.deleteByToken(newer.hashCode());
            return dao.getAll();
        });
        assertEquals(1, left.size());
        assertEquals(older, left.get(0).item);
    }

    @Test
    public void storeRefusesTheMainThread() {
        SlugDaoImpl dao = (SlugDaoImpl) ModsApp.getDatabase().getModsDao();
        // Called on the test's main thread, where Room's thread check throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> dao.insert(new SlugEntity(null, 1, 1L, mod("main"))));
    }

    @Test
    public void schemaCheckAcceptsItsOwnTableAndRejectsAnother() {
        Context context = RuntimeEnvironment.getApplication();
        // A database Room creates itself must open without a schema error.
        ModsDatabase created = Room.databaseBuilder(context, ModsDatabase.class, "created").build();
        assertTrue(created.getOpenHelper().getWritableDatabase().isOpen());
        created.close();

        SQLiteDatabase other = context.openOrCreateDatabase("other", Context.MODE_PRIVATE, null);
        // Same table name with other columns, so Room's schema check must find a mismatch when it
        // opens.
        other.execSQL("CREATE TABLE `slug` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `token` TEXT)");
        other.close();
        ModsDatabase reopened = Room.databaseBuilder(context, ModsDatabase.class, "other").build();
        IllegalStateException error = assertThrows(IllegalStateException.class,
                () -> reopened.getOpenHelper().getWritableDatabase());
        // Room's mismatch message lists the table it found after "Found:".
        assertTrue(error.getMessage(), error.getMessage().contains("Found:"));
    }
}
