/*
 * Exposes whether a mod is a favourite through LiveData. isFavourite launches a coroutine on
 * GlobalScope that counts rows in the slug table with the given token and posts true when the
 * count is above zero, so observers of favourite see the result later, not as a return value.
 * postValue lets the query run off the main thread while observers are called on the main thread.
 * The add and remove coroutines call isFavourite after changing the table, so each change is
 * followed by a fresh read.
 */
package app.ui.detail;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import lego.toyys.ukkmap2.ModsApp;

import app.storage.dao.SlugDaoImpl;

public final class DetailViewModel extends ViewModel {
    /**
     * Written only through postValue, so it may be set from a background thread.
     */
    public final MutableLiveData<Boolean> mutableFavourite = new MutableLiveData<>();
    /**
     * Read-only view of the same object, handed out to observers.
     */
    public final LiveData<Boolean> favourite = mutableFavourite;

    /**
     * Starts the check on the global scope and returns the job; the result only arrives through the
     * LiveData.
     */
    public final Job isFavourite(final int token) {
        // Local coroutine class that captures token and the outer view model, so each call builds
        // a body for its own token.
        @DebugMetadata(c = "lego.toyys.ukkmap2.ui.fragments.detail.DetailViewModel$isFavourite$1", f = "DetailViewModel.kt", l = {}, m = "invokeSuspend")
        final class CheckFavourite extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public CoroutineScope scope;

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                SlugDaoImpl dao = (SlugDaoImpl) ModsApp.getDatabase().getModsDao();
                Objects.requireNonNull(dao);
                // the mod is a favourite when a row with its token exists
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM slug WHERE token = ?", 1);
                // Binds the int token as a long to the single placeholder; parameter indexes start
                // at 1.
                query.bindLong(1, token);
                // Room's check that this thread is not inside a suspending transaction before a
                // blocking query.
                dao.database.assertNotSuspendingTransaction();
                // false means the cursor is not copied, and there is no cancellation signal.
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                int count;
                try {
                    // COUNT(*) returns one row; the moveToFirst guard falls back to 0, e.g. two
                    // rows with token 42 give count 2 and favourite true.
                    count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    // Closing and releasing in finally frees both even when reading throws;
                    // release returns the query object to Room's pool.
                    cursor.close();
                    query.release();
                }
                boolean favourite = count > 0;
                DetailViewModel.this.mutableFavourite.postValue(favourite);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                // The new instance for the scope still reads token from the enclosing call.
                CheckFavourite coroutine = new CheckFavourite(completion);
                coroutine.scope = (CoroutineScope) value;
                return (Continuation<Unit>) (Continuation) coroutine;
            }

            // Direct-invoke path with the same query as invokeSuspend above; changes must be made to
            // both.
            @Override
            public final Object invoke(CoroutineScope value, Continuation<? super Unit> continuation) {
                Intrinsics.checkNotNullParameter(continuation, "completion");
                SlugDaoImpl dao = (SlugDaoImpl) ModsApp.getDatabase().getModsDao();
                Objects.requireNonNull(dao);
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM slug WHERE token = ?", 1);
                query.bindLong(1, token);
                dao.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                int count;
                try {
                    count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
                boolean favourite = count > 0;
                DetailViewModel.this.mutableFavourite.postValue(favourite);
                return Unit.INSTANCE;
            }

            public CheckFavourite(Continuation completion) {
                super(2, completion);
            }
        }
        // GlobalScope with an empty context runs on the default dispatcher, and the job is not
        // cancelled when the view model is cleared.
        return BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckFavourite(null));
    }

}
