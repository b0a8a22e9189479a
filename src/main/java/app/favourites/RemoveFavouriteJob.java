/*
 * Coroutine body that deletes one favourite from the mods database, matching it by the mod's
 * hashCode, which is the token AddModFavouriteJob writes on insert. create copies the mod into a
 * new instance bound to the scope, invoke runs that instance at once, and invokeSuspend finishes
 * without suspending.
 */
package app.favourites;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.storage.dao.SlugDaoImpl;
import app.storage.dao.SlugStore;

import lego.toyys.ukkmap2.ModsApp;
import lego.toyys.ukkmap2.models.ModsData;

@DebugMetadata(c = "lego.toyys.ukkmap2.ui.fragments.favourites.FavouritesFragment$setObservers$3$1", f = "FavouritesFragment.kt", l = {}, m = "invokeSuspend")
public final class RemoveFavouriteJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ModsData.Rima mod;
    public CoroutineScope scope;

    public RemoveFavouriteJob(ModsData.Rima mod, Continuation completion) {
        super(2, completion);
        this.mod = mod;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        RemoveFavouriteJob job = new RemoveFavouriteJob(this.mod, completion);
        job.scope = (CoroutineScope) value;
        return job;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RemoveFavouriteJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Stops with the stored exception if resumed with a failure, so no delete happens.
        ResultKt.throwOnFailure(result);
        SlugStore slugStore = ModsApp.getDatabase().getModsDao();
        // The token is recomputed from the mod, so the mod must hash to the same value as when it
        // was added or no row matches; this job updates no LiveData.
        int hashCode = this.mod.hashCode();
        ((SlugDaoImpl) slugStore).deleteByToken(hashCode);
        return Unit.INSTANCE;
    }
}
