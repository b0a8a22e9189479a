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
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.storage.dao.SlugDaoImpl;
import app.storage.dao.SlugStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ModsApp finds this class by reflection from ModsDatabase's name, so both must keep matching
 * names and package.
 */
public final class ModsDatabase_Impl extends ModsDatabase {
  /**
   * Volatile so the double-checked read in getModsDao sees a fully built DAO.
   */
  public volatile SlugStore _modsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the first hash passed after this delegate must equal the one stored in
    // createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        ((FrameworkSQLiteDatabase) _db).mDelegate
            .execSQL("CREATE TABLE IF NOT EXISTS `slug` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `token` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `item` TEXT NOT NULL)");
        FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) _db;
        database.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares this stored hash with the expected identity hash when opening and rejects
        // a mismatch.
        database.mDelegate.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93aa2316a6c19a1491c5f9bd32cba136')");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // These columns must mirror the CREATE TABLE above; any difference fails validation.
        final HashMap<String, TableInfo.Column> _columnsSlug = new HashMap<String, TableInfo.Column>(4);
        // id may hold null and is column 1 of the primary key.
        _columnsSlug.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlug.put("token", new TableInfo.Column("token", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlug.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlug.put("item", new TableInfo.Column("item", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSlug = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSlug = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSlug = new TableInfo("slug", _columnsSlug, _foreignKeysSlug, _indicesSlug);

        // Reads the existing table's columns, foreign keys and indices.
        FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) _db;
        Cursor columnsCursor = database.query(new SimpleSQLiteQuery("PRAGMA table_info(`slug`)"));
        HashMap<String, TableInfo.Column> existingColumns = new HashMap<>();
        try {
          // With no result columns nothing is read, existingColumns stays empty and validation
          // fails.
          if (columnsCursor.getColumnCount() > 0) {
            int nameIndex = columnsCursor.getColumnIndex("name");
            int typeIndex = columnsCursor.getColumnIndex("type");
            int notNullIndex = columnsCursor.getColumnIndex("notnull");
            int primaryKeyIndex = columnsCursor.getColumnIndex("pk");
            int defaultValueIndex = columnsCursor.getColumnIndex("dflt_value");
            while (columnsCursor.moveToNext()) {
              String name = columnsCursor.getString(nameIndex);
              String type = columnsCursor.getString(typeIndex);
              // SQLite reports notnull as an integer flag.
              boolean notNull = columnsCursor.getInt(notNullIndex) != 0;
              // Position within the primary key, 0 for columns outside it.
              int primaryKeyPosition = columnsCursor.getInt(primaryKeyIndex);
              String defaultValue = columnsCursor.getString(defaultValueIndex);
              existingColumns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_DATABASE));
            }
          }
        } finally {
          columnsCursor.close();
        }

        HashSet<TableInfo.ForeignKey> existingForeignKeys = new HashSet<>();
        Cursor foreignKeysCursor = database.query(new SimpleSQLiteQuery("PRAGMA foreign_key_list(`slug`)"));
        try {
          int idIndex = foreignKeysCursor.getColumnIndex("id");
          int sequenceIndex = foreignKeysCursor.getColumnIndex("seq");
          int tableIndex = foreignKeysCursor.getColumnIndex("table");
          int onDeleteIndex = foreignKeysCursor.getColumnIndex("on_delete");
          int onUpdateIndex = foreignKeysCursor.getColumnIndex("on_update");
          List<TableInfo.ForeignKeyWithSequence> mappings = TableInfo.readForeignKeyFieldMappings(foreignKeysCursor);
          int count = foreignKeysCursor.getCount();
          for (int position = 0; position < count; position++) {
            foreignKeysCursor.moveToPosition(position);
            // A multi-column key has one row per column; only the seq 0 row starts a key, and its
            // columns come from the mappings sharing its id.
            if (foreignKeysCursor.getInt(sequenceIndex) == 0) {
              int id = foreignKeysCursor.getInt(idIndex);
              ArrayList<String> columnNames = new ArrayList<>();
              ArrayList<String> referenceColumnNames = new ArrayList<>();
              for (TableInfo.ForeignKeyWithSequence mapping : mappings) {
                if (mapping.mId == id) {
                  columnNames.add(mapping.mFrom);
                  referenceColumnNames.add(mapping.mTo);
                }
              }
              existingForeignKeys.add(new TableInfo.ForeignKey(foreignKeysCursor.getString(tableIndex), foreignKeysCursor.getString(onDeleteIndex),
                  foreignKeysCursor.getString(onUpdateIndex), columnNames, referenceColumnNames));
            }
          }
        } finally {
          foreignKeysCursor.close();
        }

        // Stays null when the index list cannot be read completely.
        Cursor indicesCursor = database.query(new SimpleSQLiteQuery("PRAGMA index_list(`slug`)"));
        HashSet<TableInfo.Index> existingIndices = null;
        try {
          int nameIndex = indicesCursor.getColumnIndex("name");
          int originIndex = indicesCursor.getColumnIndex("origin");
          int uniqueIndex = indicesCursor.getColumnIndex("unique");
          if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
            existingIndices = new HashSet<>();
            while (indicesCursor.moveToNext()) {
              // Only indices made by CREATE INDEX count; those SQLite creates for UNIQUE or
              // PRIMARY KEY constraints are skipped.
              if (!"c".equals(indicesCursor.getString(originIndex))) {
                continue;
              }
              TableInfo.Index index = TableInfo.readIndex(database, indicesCursor.getString(nameIndex),
                  indicesCursor.getInt(uniqueIndex) == 1);
              if (index == null) {
                existingIndices = null;
                break;
              }
              existingIndices.add(index);
            }
          }
        } finally {
          indicesCursor.close();
        }

        final TableInfo _existingSlug = new TableInfo("slug", existingColumns, existingForeignKeys, existingIndices);
        // Any difference in columns, foreign keys or indices fails with both schemas in the
        // message.
        if (! _infoSlug.equals(_existingSlug)) {
          return new RoomOpenHelper.ValidationResult(false, "slug(lego.toyys.ukkmap2.db.favs.ModsEntity).\n"
                  + " Expected:\n" + _infoSlug + "\n"
                  + " Found:\n" + _existingSlug);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "93aa2316a6c19a1491c5f9bd32cba136", "9496c7ce8b2b85fbcfbe1fe6b61d288d");
    Context context = configuration.context;
    String name = configuration.name;
    // The SQLite configuration cannot be built without a context.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback);
    // The helper comes from whatever factory the configuration carries.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // slug is the only observed table; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "slug");
  }

  @Override
  public SlugStore getModsDao() {
    // Fast path without locking once the DAO exists.
    if (_modsDao != null) {
      return _modsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so concurrent first calls create only one DAO.
        if(_modsDao == null) {
          _modsDao = new SlugDaoImpl(this);
        }
        return _modsDao;
      }
    }
  }
}
