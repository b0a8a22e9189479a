package app.storage.dao;

import android.database.Cursor;

import app.data.Empty;
import app.mods.billing.data.RimaTypeToken;

import j.h.b.e;
import j.q.f;
import j.q.h;
import j.q.j_2;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import k.b.b.i_2;
import k.b.b.o;

import lego.toyys.ukkmap2.models.ModsData;

public final class SlugDaoImpl implements SlugStore {

    public final f database;

    public final j.q.b<SlugEntity> insertAdapter;

    public final j_2 deleteStatement;

    public final Empty converter = new Empty();

    public class InsertAdapter extends j.q.b<SlugEntity> {
        public InsertAdapter(f database) {
            super(database);
        }

        @Override
        public String c() {
            return "INSERT OR ABORT INTO `slug` (`id`,`token`,`timestamp`,`item`) VALUES (?,?,?,?)";
        }

        @Override
        public void e(j.s.a.f.f statement, SlugEntity value) {
            if (value.id == null) {
                statement.e.bindNull(1);
            } else {
                statement.e.bindLong(1, (long) value.id.intValue());
            }
            statement.e.bindLong(2, (long) value.token);
            statement.e.bindLong(3, (long) value.timestamp);
            // The item is stored as JSON
            i_2 gson = new i_2();
            StringWriter writer = new StringWriter();
            try {
                gson.f(value.item, ModsData.Rima.class, gson.e(writer));
            } catch (IOException ex) {
                throw new o(ex);
            }
            String jsonItem = writer.toString();
            statement.e.bindString(4, jsonItem);
        }
    }

    public class DeleteStatement extends j_2 {
        public DeleteStatement(f database) {
            super(database);
        }

        @Override
        public String c() {
            return "DELETE FROM slug WHERE token = ?";
        }
    }

    public SlugDaoImpl(f __db) {
        this.database = __db;
        this.insertAdapter = new InsertAdapter(__db);
        this.deleteStatement = new DeleteStatement(__db);
    }

    public void insert(SlugEntity data) {
        this.database.b();
        this.database.a();
        j.s.a.b writableDb = this.database.c_3.b();
        this.database.d.d(writableDb);
        ((j.s.a.f.a) writableDb).e.beginTransaction();
        try {
            j.q.b<SlugEntity> adapter = this.insertAdapter;
            j.s.a.f.f stmt = adapter.a();
            try {
                adapter.e(stmt, data);
                stmt.f.executeInsert();
            } catch (Throwable t) {
                adapter.d(stmt);
                throw t;
            }
            if (stmt == adapter.c) {
                adapter.a.set(false);
            }
            ((j.s.a.f.a) this.database.c_3.b()).e.setTransactionSuccessful();
        } finally {
            this.database.e();
        }
    }

    public void deleteByToken(int token) {
        this.database.b();
        j.s.a.f.f stmt = this.deleteStatement.a();
        stmt.e.bindLong(1, (long) token);
        this.database.a();
        j.s.a.b writableDb = this.database.c_3.b();
        this.database.d.d(writableDb);
        ((j.s.a.f.a) writableDb).e.beginTransaction();
        try {
            stmt.f.executeUpdateDelete();
            ((j.s.a.f.a) this.database.c_3.b()).e.setTransactionSuccessful();
        } finally {
            this.database.e();
            j_2 statement = this.deleteStatement;
            if (stmt == statement.c) {
                statement.a.set(false);
            }
        }
    }

    public List<SlugEntity> getAll() {
        h sql = h.c("SELECT * FROM slug ORDER BY id DESC", 0);
        this.database.b();
        Cursor cursor = j.q.l.b.a(this.database, sql, false, null);
        try {
            int idIndex = e.w(cursor, "id");
            int tokenIndex = e.w(cursor, "token");
            int timestampIndex = e.w(cursor, "timestamp");
            int itemIndex = e.w(cursor, "item");
            ArrayList<SlugEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                int token = cursor.getInt(tokenIndex);
                long timestamp = cursor.getLong(timestampIndex);
                String item = cursor.getString(itemIndex);
                Type type = new RimaTypeToken().b;
                ModsData.Rima rima = (ModsData.Rima) new i_2().b(item, type);
                SlugEntity entity = new SlugEntity(id, token, timestamp, rima);
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
            sql.e();
        }
    }
}
