/*
 * Removes a mod record from favourites and then rechecks its state. create copies the view model
 * and record into a new instance for the given scope. invoke and invokeSuspend each delete the
 * slug rows whose token equals the record's hashCode, then call DetailViewModel.isFavourite with
 * the same key so the LiveData turns false. With a null record both return Unit and change
 * nothing.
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
import app.storage.dao.SlugStore;

@DebugMetadata(
        c = "lego.toyys.ukkmap2.ui.fragments.detail.DetailViewModel$removeFromFav$1",
        f = "DetailViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RemoveFavouriteCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final DetailViewModel viewModel;
    public final ModsData.Rima rima;

    public RemoveFavouriteCoroutine(DetailViewModel viewModel, ModsData.Rima rima, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.rima = rima;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        RemoveFavouriteCoroutine coroutine = new RemoveFavouriteCoroutine(viewModel, rima, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        if (rima != null) {
            SlugStore slugStore = ModsApp.getDatabase().getModsDao();
            // The token must match the key AddFavouriteCoroutine stores, rima.hashCode(), or the
            // delete would not reach the inserted row.
            int hashCode = rima.hashCode();
            ((SlugDaoImpl) slugStore).deleteByToken(hashCode);
            // Re-reading after the delete posts false once no row with this token is left.
            viewModel.isFavourite(rima.hashCode());
        }
        return Unit.INSTANCE;
    }

    // Resumed path that mirrors invoke above; keep the two bodies identical.
    @Override
    public final Object invokeSuspend(Object result) {
        // Throws the failure carried by result before the delete runs.
        ResultKt.throwOnFailure(result);

        if (rima != null) {
            SlugStore slugStore = ModsApp.getDatabase().getModsDao();
            int hashCode = rima.hashCode();
            ((SlugDaoImpl) slugStore).deleteByToken(hashCode);
            viewModel.isFavourite(rima.hashCode());
        }

        return Unit.INSTANCE;
    }


}
