/*
 * Coroutine body that reads every stored favourite entity from the mods database and publishes
 * their mod items to FavouritesViewModel's mutable favourites. create binds a new instance to the
 * launching scope, invoke creates and runs it, and invokeSuspend does all the work in one step
 * because it never suspends.
 */
package app.favourites;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import app.storage.dao.SlugDaoImpl;
import app.storage.dao.SlugEntity;

import lego.toyys.ukkmap2.ModsApp;
import lego.toyys.ukkmap2.models.ModsData;

@DebugMetadata(c = "lego.toyys.ukkmap2.ui.fragments.favourites.FavouritesViewModel$getFavourites$1", f = "FavouritesViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadFavouritesJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final FavouritesViewModel viewModel;

    public LoadFavouritesJob(FavouritesViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        LoadFavouritesJob job = new LoadFavouritesJob(this.viewModel, completion);
        job.scope = (CoroutineScope) value;
        return job;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates a fresh job for this call and starts it with Unit as the initial result, which
        // throwOnFailure lets through.
        return ((LoadFavouritesJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any database access.
        ResultKt.throwOnFailure(result);
        List<SlugEntity> entities = ((SlugDaoImpl) ModsApp.getDatabase().getModsDao()).getAll();
        MutableLiveData<ArrayList<ModsData.Rima>> mutableLiveData = this.viewModel.mutableFavourites;
        // The initial capacity equals the entity count, and the published list keeps the order
        // that getAll returns.
        ArrayList<ModsData.Rima> favourites = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (SlugEntity it : entities) {
            favourites.add(it.item);
        }
        // postValue is used because this may run off the main thread; LiveData delivers the value
        // on the main thread, and if several posts arrive before that, observers see only the
        // last.
        mutableLiveData.postValue(favourites);
        return Unit.INSTANCE;
    }
}
