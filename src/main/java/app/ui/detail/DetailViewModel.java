package app.ui.detail;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import i.a.s0;
import i.a.y;
import i.a.z0;

import j.m.e0;
import j.m.u;

import java.util.Objects;

import l.j_2;
import l.l.j.a.h;
import l.n.b.p;

import lego.toyys.ukkmap2.ModsApp;

import app.storage.dao.SlugDaoImpl;

/**
 * Publishes whether a mod token has a row in the slug table; the writable holder stays public but
 * is read through favourite.
 */
public final class DetailViewModel extends e0 {
    public final u<Boolean> mutableFavourite = new u<>();
    public final LiveData<Boolean> favourite = mutableFavourite;

    /**
     * Starts the check on the s0.e scope and returns the job; the result only arrives through the
     * LiveData.
     */
    public final z0 isFavourite(final int token) {
        @l.l.j.a.e(c = "lego.toyys.ukkmap2.ui.fragments.detail.DetailViewModel$isFavourite$1", f = "DetailViewModel.kt", l = {}, m = "invokeSuspend")
        final class CheckFavourite extends h implements p<y, l.l.d<? super j_2>, Object> {
            public y scope;

            @Override
            public final Object f(Object result) {
                k.b.a.b.a.Z(result);
                SlugDaoImpl dao = (SlugDaoImpl) ModsApp.getDatabase().slugStore();
                Objects.requireNonNull(dao);
                // the mod is a favourite when a row with its token exists
                j.q.h query = j.q.h.c("SELECT COUNT(*) FROM slug WHERE token = ?", 1);
                query.d(1, token);
                dao.database.b();
                Cursor cursor = j.q.l.b.a(dao.database, query, false, null);
                int count;
                try {
                    // An empty cursor counts as zero, so the token reads as not a favourite.
                    count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    // The cursor and query are released even if reading the count throws.
                    cursor.close();
                    query.e();
                }
                boolean favourite = count > 0;
                // Posted rather than set directly, since this runs off the main thread.
                DetailViewModel.this.mutableFavourite.i(favourite);
                return j_2.a;
            }

            @Override
            public final l.l.d<j_2> a(Object value, l.l.d<?> completion) {
                l.n.c.h.f(completion, "completion");
                CheckFavourite coroutine = new CheckFavourite(completion);
                coroutine.scope = (y) value;
                return (l.l.d<j_2>) (l.l.d) coroutine;
            }

            // Direct-invoke path with the same query as f above; changes must be made to both.
            @Override
            public final Object c(Object value, Object continuation) {
                l.l.d completion = (l.l.d) continuation;
                l.n.c.h.f(completion, "completion");
                DetailViewModel viewModel = DetailViewModel.this;
                completion.g();
                y coroutineScope = (y) value;
                j_2 unit = j_2.a;
                k.b.a.b.a.Z(unit);
                SlugDaoImpl dao = (SlugDaoImpl) ModsApp.getDatabase().slugStore();
                Objects.requireNonNull(dao);
                j.q.h query = j.q.h.c("SELECT COUNT(*) FROM slug WHERE token = ?", 1);
                query.d(1, token);
                dao.database.b();
                Cursor cursor = j.q.l.b.a(dao.database, query, false, null);
                int count;
                try {
                    count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.e();
                }
                boolean favourite = count > 0;
                viewModel.mutableFavourite.i(favourite);
                return unit;
            }

            public CheckFavourite(l.l.d completion) {
                super(2, completion);
            }
        }
        return k.b.a.b.a.E(s0.e, null, null, new CheckFavourite(null), 3, null);
    }

}
