/*
 * Room implementation of ModsDatabase backed by a single table, `slug`. createOpenHelper wraps a
 * schema-version-1 delegate in a RoomOpenHelper; the delegate creates the table, validates an
 * existing one against the expected columns and drops it. The identity hash the delegate writes
 * into room_master_table is the same string handed to RoomOpenHelper for comparison on open. The
 * invalidation tracker watches only `slug`, clearAllTables deletes its rows in a transaction, and
 * the DAO is created at most once per database through double-checked locking.
 */
package lego.toyys.ukkmap2.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.storage.dao.SlugDaoImpl;
import app.storage.dao.SlugStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ModsDatabase_Impl extends ModsDatabase {
  /**
   * Volatile so that the unlocked read in getModsDao sees a DAO fully published from inside the
   * lock.
   */
  public volatile SlugStore _modsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The first hash matches the value inserted into
    // room_master_table at creation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `id` is an autoincrement key and may be null, while `token`, `timestamp` and `item` are
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `slug` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `token` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `item` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one row holding the hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93aa2316a6c19a1491c5f9bd32cba136')");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of `slug`. Each Column takes the name, type, not-null flag, primary-key
        // position, default value and origin.
        final HashMap<String, TableInfo.Column> _columnsSlug = new HashMap<String, TableInfo.Column>(4);
        // Primary-key position 1 marks `id` as the first and only key column; 0 on the other
        // columns means they are not part of the key.
        _columnsSlug.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlug.put("token", new TableInfo.Column("token", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlug.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlug.put("item", new TableInfo.Column("item", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSlug = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSlug = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSlug = new TableInfo("slug", _columnsSlug, _foreignKeysSlug, _indicesSlug);

        // Reads the existing table's columns, foreign keys and indices.
        Cursor columnsCursor = _db.query(new SimpleSQLiteQuery("PRAGMA table_info(`slug`)"));
        HashMap<String, TableInfo.Column> existingColumns = new HashMap<>();
        try {
          // A cursor with no columns leaves existingColumns empty, so the comparison below reports
          // a mismatch.
          if (columnsCursor.getColumnCount() > 0) {
            int nameIndex = columnsCursor.getColumnIndex("name");
            int typeIndex = columnsCursor.getColumnIndex("type");
            int notNullIndex = columnsCursor.getColumnIndex("notnull");
            int primaryKeyIndex = columnsCursor.getColumnIndex("pk");
            int defaultValueIndex = columnsCursor.getColumnIndex("dflt_value");
            while (columnsCursor.moveToNext()) {
              String name = columnsCursor.getString(nameIndex);
              String type = columnsCursor.getString(typeIndex);
              // SQLite reports notnull as 0 or 1.
              boolean notNull = columnsCursor.getInt(notNullIndex) != 0;
              // pk is the column's 1-based position in the primary key and 0 otherwise, which
              // matches the positions used in the expected columns.
              int primaryKeyPosition = columnsCursor.getInt(primaryKeyIndex);
              String defaultValue = columnsCursor.getString(defaultValueIndex);
              existingColumns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_DATABASE));
            }
          }
        } finally {
          // Closed in finally so that a failed read does not leak the cursor.
          columnsCursor.close();
        }

        // Foreign keys and indices come from Room's public reader of the same table.
        final TableInfo _readSlug = TableInfo.read(_db, "slug");
        // TableInfo.read also reads columns, but only its foreign keys and indices are used; the
        // columns come from the loop above.
        Set<TableInfo.ForeignKey> existingForeignKeys = _readSlug.foreignKeys;
        Set<TableInfo.Index> existingIndices = _readSlug.indices;

        final TableInfo _existingSlug = new TableInfo("slug", existingColumns, existingForeignKeys, existingIndices);
        // When the expected and found descriptions differ, validation fails and the message prints
        // both for comparison.
        if (! _infoSlug.equals(_existingSlug)) {
          return new RoomOpenHelper.ValidationResult(false, "slug(lego.toyys.ukkmap2.db.favs.ModsEntity).\n"
                  + " Expected:\n" + _infoSlug + "\n"
                  + " Found:\n" + _existingSlug);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only `slug` is dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `slug`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before tracker setup, so the tracker is initialised against the
        // database that was just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "93aa2316a6c19a1491c5f9bd32cba136", "9496c7ce8b2b85fbcfbe1fe6b61d288d");
    Context context = configuration.context;
    String name = configuration.name;
    // The context is checked before the builder is used, which makes a missing context fail with a
    // clear message.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
    // The factory comes from the configuration; ModsApp supplies a
    // FrameworkSQLiteOpenHelperFactory.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so change notifications cover `slug` alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "slug");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries are allowed.
    super.assertNotMainThread();
    try {
      super.beginTransaction();
      // DELETE removes the rows but keeps the table and its schema.
      getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `slug`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise the delete
      // is rolled back.
      super.endTransaction();
    }
  }

  @Override
  public SlugStore getModsDao() {
    // Fast path without taking the lock once the DAO exists.
    if (_modsDao != null) {
      return _modsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check still
        // create only one SlugDaoImpl.
        if(_modsDao == null) {
          _modsDao = new SlugDaoImpl(this);
        }
        return _modsDao;
      }
    }
  }
}
