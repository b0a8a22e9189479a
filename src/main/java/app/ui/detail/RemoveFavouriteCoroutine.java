package app.ui.detail;

import i.a.y;

import l.j_2;
import l.l.j.a.h;
import l.n.b.p;

import lego.toyys.ukkmap2.ModsApp;
import lego.toyys.ukkmap2.models.ModsData;

import app.storage.dao.SlugDaoImpl;
import app.storage.dao.SlugStore;

@l.l.j.a.e(
        c = "lego.toyys.ukkmap2.ui.fragments.detail.DetailViewModel$removeFromFav$1",
        f = "DetailViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RemoveFavouriteCoroutine extends h implements p<y, l.l.d<? super j_2>, Object> {
    public y scope;
    public final DetailViewModel viewModel;
    public final ModsData.Rima rima;

    public RemoveFavouriteCoroutine(DetailViewModel viewModel, ModsData.Rima rima, l.l.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.rima = rima;
    }

    @Override
    public final l.l.d<j_2> a(Object value, l.l.d<?> completion) {
        l.n.c.h.f(completion, "completion");
        RemoveFavouriteCoroutine coroutine = new RemoveFavouriteCoroutine(viewModel, rima, completion);
        coroutine.scope = (y) value;
        return (l.l.d<j_2>) (l.l.d) coroutine;
    }

    @Override
    public final Object c(Object value, Object continuation) {
        l.l.d completion = (l.l.d) continuation;
        l.n.c.h.f(completion, "completion");
        DetailViewModel viewModel = this.viewModel;
        ModsData.Rima rima = this.rima;
        completion.g();
        y coroutineScope = (y) value;
        j_2 unit = j_2.a;
        k.b.a.b.a.Z(unit);
        // A null mod skips both the delete and the refresh.
        if (rima != null) {
            SlugStore slugStore = ModsApp.getDatabase().slugStore();
            int hashCode = rima.hashCode();
            ((SlugDaoImpl) slugStore).deleteByToken(hashCode);
            viewModel.isFavourite(rima.hashCode());
        }
        return unit;
    }

    // Resumed path that mirrors c above; keep the two bodies identical.
    @Override
    public final Object f(Object result) {
        k.b.a.b.a.Z(result);

        if (rima != null) {
            SlugStore slugStore = ModsApp.getDatabase().slugStore();
            int hashCode = rima.hashCode();
            ((SlugDaoImpl) slugStore).deleteByToken(hashCode);
            viewModel.isFavourite(rima.hashCode());
        }

        return j_2.a;
    }


}
