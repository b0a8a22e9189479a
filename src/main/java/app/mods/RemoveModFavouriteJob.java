/*
 * Coroutine body for the mods screen that deletes the stored favourite whose token equals the
 * mod's hashCode, the same removal RemoveFavouriteJob does for the favourites screen. create binds
 * a new instance with the same mod to the scope, invoke runs it at once, and invokeSuspend never
 * suspends.
 */
package app.mods;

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

@DebugMetadata(c = "lego.toyys.ukkmap2.ui.fragments.mods.ModsFragment$setObservers$4$1", f = "ModsFragment.kt", l = {}, m = "invokeSuspend")
public final class RemoveModFavouriteJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ModsData.Rima mod;
    public CoroutineScope scope;

    public RemoveModFavouriteJob(ModsData.Rima mod, Continuation completion) {
        super(2, completion);
        this.mod = mod;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        RemoveModFavouriteJob job = new RemoveModFavouriteJob(this.mod, completion);
        job.scope = (CoroutineScope) value;
        return job;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RemoveModFavouriteJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result so no delete is attempted.
        ResultKt.throwOnFailure(result);
        SlugStore slugStore = ModsApp.getDatabase().getModsDao();
        // Matching relies on hashCode giving the same value as when AddModFavouriteJob inserted
        // the entity; no LiveData is updated here, so favIds changes only when the ids are loaded
        // again.
        int hashCode = this.mod.hashCode();
        ((SlugDaoImpl) slugStore).deleteByToken(hashCode);
        return Unit.INSTANCE;
    }
}
