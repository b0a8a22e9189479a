package lego.toyys.ukkmap2.ui.fragments.favourites;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import i.a.s0;

import j.k.b.e;
import j.m.e0;
import j.m.f0;
import j.m.g0;
import j.m.p;

import java.util.ArrayList;
import java.util.Objects;

import l.n.c.h;
import l.n.c.i_2;
import l.n.c.l_2;
import l.n.c.o;
import l.q.f;

import app.main.core.databinding.FragmentFavouritesBinding;
import app.ui.list.ModsAdapter;
import app.ui.base.MinecraftImportFragment;
import app.favourites.FavouritesObserver;
import app.favourites.FavouritesViewModel;
import app.favourites.LoadFavouritesJob;

import lego.toyys.ukkmap2.extension.FragmentViewBindingDelegate;
import lego.toyys.ukkmap2.models.ModsData;

import unnamed.FavouritesItemHandler;

/**
 * Fragment listing favourite mods. The list view model comes from the activity's store, so it
 * outlives this fragment's view.
 */
public final class FavouritesFragment extends MinecraftImportFragment {

    /**
     * Kotlin companion object in java
     */
    public static final Companion companion = new Companion(null);

    /**
     * Property metadata used by the view binding delegate
     */
    public static final f[] delegatedProperties;

    /**
     * Lazy initializing RecyclerView adapter
     */
    public final l.b adapter = k.b.a.b.a.G(new AdapterProvider());
    /**
     * View Model instance
     */
    public FavouritesViewModel favouritesViewModel;

    /**
     * The layout passed up here must contain the RecyclerView that FavouritesBinder looks up by
     * id, or binding fails with NullPointerException.
     */
    public FavouritesFragment() {
        super(lego.toyys.ukkmap2.R.layout.fragment_favourites);
    }

    /**
     * Return recycler view adapter instance
     */
    public final ModsAdapter getAdapter() {
        // The first call builds the adapter through AdapterProvider, and later calls return that
        // same instance.
        return (ModsAdapter) adapter.getValue();
    }

    @Override
    public void onPostStart() {}

    /**
     * Lazy initializing ViewBinding
     */
    public final FragmentViewBindingDelegate binding = new FragmentViewBindingDelegate(this, FavouritesBinder.INSTANCE);

    /**
     * Setup UI handlers, setup ViewModel & arrange adapter lifecycle
     */
    @Override
    public void c0(View view, Bundle savedInstanceState) {
        h.f(view, "view");
        // Looks up the ViewModel in the activity's store, creating it when absent
        e activity = i0();
        g0 store = activity.f();
        f0.b factory = activity.m();
        String canonicalName = FavouritesViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            Class<FavouritesViewModel> modelClass = FavouritesViewModel.class;
            // The key joins a fixed prefix and the canonical name, so every fragment of the
            // activity that asks for this class gets the same instance.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            e0 get = store.a.get(key);
            // isInstance is false both for a missing entry (null) and for an entry of another
            // type, and both cases create a fresh model.
            if (modelClass.isInstance(get)) {
                if (factory instanceof f0.e) {
                    ((f0.e) factory).b(get);
                }
            } else {
                // A keyed factory gets the key as well as the class, and any other factory gets
                // only the class.
                get = factory instanceof f0.c ? ((f0.c) factory).c(key, FavouritesViewModel.class) : factory.a(modelClass);
                // put returns the replaced entry, which is cleared below so that it does not keep
                // running alongside the new one.
                e0 put = store.a.put(key, get);
                if (put != null) {
                    put.a();
                }
            }
            h.b(get, "ViewModelProvider(requir\u2026tesViewModel::class.java)");
            FavouritesViewModel favouritesViewModel = (FavouritesViewModel) get;
            this.favouritesViewModel = favouritesViewModel;
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed
            // and is not added twice when the view is recreated.
            LiveData<ArrayList<ModsData.Rima>> favourites = favouritesViewModel.favourites;
            p owner = this.z();
            h.b(owner, "viewLifecycleOwner");
            favourites.d(owner, new FavouritesObserver<>(this));
            // Handler 0 reacts to item clicks and handler 1 to favourite clicks, and the same
            // handler class serves both through that tag.
            getAdapter().onItemClick = new FavouritesItemHandler(0, this);
            getAdapter().onFavouriteClick = new FavouritesItemHandler(1, this);
            RecyclerView list = ((FragmentFavouritesBinding) binding.a(this, delegatedProperties[0])).list;
            h.b(list, "binding.list");
            this.g();
            // An orientation of 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal
            // order rather than reversed.
            list.setLayoutManager(new LinearLayoutManager(1, false));
            RecyclerView boundList = ((FragmentFavouritesBinding) binding.a(this, delegatedProperties[0])).list;
            h.b(boundList, "binding.list");
            // The adapter is attached only after its click handlers are set, so no row is drawn
            // without them.
            boundList.setAdapter(getAdapter());
            FavouritesViewModel viewModel = this.favouritesViewModel;
            // The field was assigned a few lines above, so this branch throws only if that
            // assignment is changed.
            if (viewModel == null) {
                h.j("favouritesViewModel");
                throw null;
            } else {
                // The load runs as a coroutine, and its result reaches the list through the
                // observer registered above, not through a return value.
                k.b.a.b.a.E(s0.e, null, null, new LoadFavouritesJob(viewModel, null), 3, null);
            }
        }
    }

    @Override
    public void P() {
        super.P();
    }

    /**
     * Trigger update operation for RecyclerView adapter data
     */
    public final void reloadFavourites() {
        FavouritesViewModel favouritesViewModel = this.favouritesViewModel;
        // Calling this before c0 has assigned the view model throws instead of loading.
        if (favouritesViewModel == null) {
            h.j("favouritesViewModel");
            throw null;
        } else {
            k.b.a.b.a.E(s0.e, null, null, new LoadFavouritesJob(favouritesViewModel, null), 3, null);
        }
    }

    /**
     * Creates the adapter on first access
     */
    final class AdapterProvider extends i_2 implements l.n.b.a<ModsAdapter> {
        AdapterProvider() {
            super(0);
        }

        @Override
        public ModsAdapter a() {
            // This needs the fragment to be attached, so the adapter must not be touched before
            // attachment.
            Context context = FavouritesFragment.this.j0();
            h.b(context, "requireContext()");
            return new ModsAdapter(context);
        }
    }

    public static final class Companion {
        public Companion(l.n.c.e marker) {}
    }

    static {
        // Index 0 must hold the binding property, because c0 passes delegatedProperties[0] to the
        // binding delegate.
        f[] properties = new f[1];
        l_2 bindingProperty = new l_2(o.a(FavouritesFragment.class), "binding",
                "getBinding()Llego/toyys/ukkmap2/databinding/FragmentFavouritesBinding;");
        Objects.requireNonNull(o.a);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }
}
