/*
 * Stores a mod record as a favourite and then asks the view model to recheck it. create copies the
 * view model and record into a fresh instance bound to the given scope. invoke and invokeSuspend
 * each insert a SlugEntity keyed by the record's hashCode with the current time, then call
 * DetailViewModel.isFavourite with that same key, which posts the new state to its LiveData. A
 * null record makes both paths return Unit without touching the database.
 */
package app.ui.detail;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import lego.toyys.ukkmap2.ModsApp;
import lego.toyys.ukkmap2.models.ModsData;

import app.storage.dao.SlugDaoImpl;
import app.storage.dao.SlugEntity;
import app.storage.dao.SlugStore;

@DebugMetadata(
        c = "lego.toyys.ukkmap2.ui.fragments.detail.DetailViewModel$addToFav$1",
        f = "DetailViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AddFavouriteCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final DetailViewModel viewModel;
    public final ModsData.Rima rima;

    // Arity 2 matches Function2; completion is the continuation resumed when the body ends.
    public AddFavouriteCoroutine(DetailViewModel viewModel, ModsData.Rima rima, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.rima = rima;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        AddFavouriteCoroutine coroutine = new AddFavouriteCoroutine(viewModel, rima, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    // Direct-invoke path; it does the same insert as invokeSuspend below, so the two bodies must
    // stay in step.
    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        if (rima != null) {
            SlugStore slugStore = ModsApp.getDatabase().getModsDao();
            // The token column gets rima.hashCode(), so the COUNT query in isFavourite finds this
            // row by the same key, e.g. a hashCode of 42 stored as token 42.
            SlugEntity slugEntity = new SlugEntity(null, rima.hashCode(), System.currentTimeMillis(), rima);
            ((SlugDaoImpl) slugStore).insert(slugEntity);
            // isFavourite launches its own job, so this returns without waiting for the LiveData
            // to change to true.
            viewModel.isFavourite(rima.hashCode());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any database work.
        ResultKt.throwOnFailure(result);

        if (rima != null) {
            SlugStore slugStore = ModsApp.getDatabase().getModsDao();
            SlugEntity slugEntity = new SlugEntity(null, rima.hashCode(), System.currentTimeMillis(), rima);
            ((SlugDaoImpl) slugStore).insert(slugEntity);
            viewModel.isFavourite(rima.hashCode());
        }

        return Unit.INSTANCE;
    }
}
