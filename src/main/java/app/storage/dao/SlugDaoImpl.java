/*
 * Room-style data access for the slug table, whose rows hold an id, a token, a timestamp and an
 * item stored as Gson JSON text. insert binds a SlugEntity through a shared insertion adapter
 * inside a transaction. deleteByToken removes every row with a given token through a reusable
 * statement. getAll reads all rows, highest id first, and rebuilds each item from its JSON. Both
 * write methods assert they are off the main thread and not inside a suspending transaction before
 * they open their own transaction.
 */
package app.storage.dao;

import android.database.Cursor;

import app.data.Empty;
import app.data.RimaTypeToken;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import lego.toyys.ukkmap2.models.ModsData;

public final class SlugDaoImpl implements SlugStore {

    public final RoomDatabase database;

    /**
     * Owns one reusable compiled insert statement, so every acquire must be paired with a release.
     */
    public final InsertAdapter insertAdapter;

    /**
     * Reusable delete statement with the same acquire/release pairing rule.
     */
    public final SharedSQLiteStatement deleteStatement;

    public final Empty converter = new Empty();

    public class InsertAdapter extends EntityInsertionAdapter<SlugEntity> {
        public InsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // OR ABORT makes a constraint conflict fail this statement with an exception rather
            // than replacing the existing row.
            return "INSERT OR ABORT INTO `slug` (`id`,`token`,`timestamp`,`item`) VALUES (?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, SlugEntity value) {
            // A null id is bound as SQL NULL, which leaves its value to the column definition.
            // Otherwise the Integer is bound as a long.
            if (value.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, value.id.intValue());
            }
            statement.bindLong(2, value.token);
            statement.bindLong(3, value.timestamp);
            // The item is stored as JSON
            Gson gson = new Gson();
            StringWriter writer = new StringWriter();
            try {
                // Serializes using the declared type ModsData.Rima. The checked IOException is
                // rewrapped as Gson's unchecked JsonIOException so that bind keeps the adapter's
                // signature.
                gson.toJson(value.item, ModsData.Rima.class, gson.newJsonWriter(writer));
            } catch (IOException ex) {
                throw new JsonIOException(ex);
            }
            String jsonItem = writer.toString();
            statement.bindString(4, jsonItem);
        }
    }

    public class DeleteStatement extends SharedSQLiteStatement {
        public DeleteStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM slug WHERE token = ?";
        }
    }

    public SlugDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        this.deleteStatement = new DeleteStatement(database);
    }

    public void insert(SlugEntity data) {
        // Both assertions run before the transaction opens, so a call from the main thread throws
        // without touching the database.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            InsertAdapter adapter = this.insertAdapter;
            SupportSQLiteStatement stmt = adapter.acquire();
            // On failure the statement is released and the exception is rethrown before
            // setTransactionSuccessful runs, so endTransaction in the finally block rolls the
            // insert back.
            try {
                adapter.bind(stmt, data);
                stmt.executeInsert();
            } catch (Throwable t) {
                adapter.release(stmt);
                throw t;
            }
            adapter.release(stmt);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes all rows whose token equals the argument. Zero matching rows is not an error.
     */
    public void deleteByToken(int token) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        stmt.bindLong(1, token);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The release comes after endTransaction, so the shared statement is returned even
            // when the delete throws.
            this.deleteStatement.release(stmt);
        }
    }

    public List<SlugEntity> getAll() {
        // A pooled query with zero bind arguments. The finally block releases it after closing the
        // cursor.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM slug ORDER BY id DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, sql, false, null);
        try {
            // Column indexes are resolved once, by name. A missing column throws instead of
            // returning -1.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int itemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item");
            // The list is presized to the row count.
            ArrayList<SlugEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A SQL NULL id becomes a null Integer rather than 0.
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                int token = cursor.getInt(tokenIndex);
                long timestamp = cursor.getLong(timestampIndex);
                String item = cursor.getString(itemIndex);
                // The type token's Type tells Gson how to turn the stored text back into a
                // ModsData.Rima.
                Type type = new RimaTypeToken().getType();
                ModsData.Rima rima = new Gson().fromJson(item, type);
                SlugEntity entity = new SlugEntity(id, token, timestamp, rima);
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
            sql.release();
        }
    }
}
