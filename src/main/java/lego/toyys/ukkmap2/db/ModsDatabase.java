package lego.toyys.ukkmap2.db;

import androidx.room.RoomDatabase;

import app.storage.dao.SlugStore;

/** Database to store all added mods.  */
public abstract class ModsDatabase extends RoomDatabase {
  /**
   * ModsDatabase_Impl builds this DAO once per database instance, on first call.
   */
  public abstract SlugStore getModsDao();
}
