/*
 * Coroutine body that stores one mod as a favourite entity in the mods database. As in the other
 * jobs, create builds a new instance holding the same mod and bound to the scope, invoke creates
 * and runs it immediately, and invokeSuspend completes in one step.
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
import app.storage.dao.SlugEntity;
import app.storage.dao.SlugStore;

import lego.toyys.ukkmap2.ModsApp;
import lego.toyys.ukkmap2.models.ModsData;

@DebugMetadata(c = "lego.toyys.ukkmap2.ui.fragments.mods.ModsFragment$setObservers$4$2", f = "ModsFragment.kt", l = {}, m = "invokeSuspend")
public final class AddModFavouriteJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ModsData.Rima mod;
    public CoroutineScope scope;

    public AddModFavouriteJob(ModsData.Rima mod, Continuation completion) {
        super(2, completion);
        this.mod = mod;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation<?> completion) {
        AddModFavouriteJob job = new AddModFavouriteJob(this.mod, completion);
        job.scope = (CoroutineScope) value;
        return job;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AddModFavouriteJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result before anything is written.
        ResultKt.throwOnFailure(result);
        SlugStore slugStore = ModsApp.getDatabase().getModsDao();
        // The entity gets a null first field, the mod's hashCode as its token, the current time in
        // milliseconds and the mod itself; the token is the key that deleteByToken later matches
        // and that is read back as a favourite id.
        SlugEntity slugEntity = new SlugEntity(null, this.mod.hashCode(), System.currentTimeMillis(), this.mod);
        ((SlugDaoImpl) slugStore).insert(slugEntity);
        return Unit.INSTANCE;
    }
}
