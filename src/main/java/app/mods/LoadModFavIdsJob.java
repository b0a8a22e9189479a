/*
 * Coroutine body launched by ModsViewModel.refresh that reads every stored favourite entity and
 * publishes only their tokens as the mods screen's favourite id list. create binds a new instance
 * to the scope, invoke runs it immediately, and invokeSuspend finishes without suspending.
 */
package app.mods;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import app.storage.dao.SlugDaoImpl;
import app.storage.dao.SlugEntity;

import lego.toyys.ukkmap2.ModsApp;

@DebugMetadata(c = "lego.toyys.ukkmap2.ui.fragments.mods.ModsViewModel$setFavs$1", f = "ModsViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadModFavIdsJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final ModsViewModel viewModel;

    public LoadModFavIdsJob(ModsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        LoadModFavIdsJob job = new LoadModFavIdsJob(this.viewModel, completion);
        job.scope = (CoroutineScope) value;
        return job;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadModFavIdsJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, so nothing is posted.
        ResultKt.throwOnFailure(result);
        MutableLiveData<ArrayList<Integer>> mutableLiveData = this.viewModel.mutableFavIds;
        List<SlugEntity> entities = ((SlugDaoImpl) ModsApp.getDatabase().getModsDao()).getAll();
        // Capacity is set to the entity count; with three stored favourites whose tokens are 5, 9
        // and 12, the posted list is [5, 9, 12], in the order getAll returns.
        ArrayList<Integer> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (SlugEntity it : entities) {
            ids.add(Boxing.boxInt(it.token));
        }
        // postValue is needed because refresh launches this on GlobalScope, whose default
        // dispatcher is a background pool; the value reaches favIds observers later, on the main
        // thread.
        mutableLiveData.postValue(ids);
        return Unit.INSTANCE;
    }
}
