package lego.toyys.ukkmap2.ui.fragments.mods;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import app.main.core.databinding.FragmentModsBinding;
import app.ui.list.ModsAdapter;
import app.ui.base.MinecraftImportFragment;
import app.mods.ModsViewModel;

import lego.toyys.ukkmap2.extension.FragmentViewBindingDelegate;
import lego.toyys.ukkmap2.models.ModsData;

import unnamed.ModsItemHandler;
import unnamed.ModsListUpdater;

/**
 * Fragment listing all mods. It keeps its items in a local list, and the view model is shared
 * through the activity's store.
 */
public final class ModsFragment extends MinecraftImportFragment {

    /**
     * Kotlin companion object in java
     */
    public static final Companion companion = new Companion(null);

    /**
     * Property metadata used by the view binding delegate
     */
    public static final f[] delegatedProperties;

    /**
     * Current list instance
     */
    public ArrayList<ModsData.Rima> items = new ArrayList<>();

    /**
     * Lazy initializing RecyclerView adapter
     */
    public final l.b adapter = k.b.a.b.a.G(new AdapterProvider());

    /**
     * View Model instance
     */
    public ModsViewModel modsViewModel;

    /**
     * The layout must contain the RecyclerView with the list id that ModsBinder expects.
     */
    public ModsFragment() {
        super(lego.toyys.ukkmap2.R.layout.fragment_mods);
    }

    /**
     * Return recycler view adapter instance
     */
    public final ModsAdapter getAdapter() {
        return (ModsAdapter) adapter.getValue();
    }

    @Override
    public void onPostStart() {

    }

    /**
     * Lazy initializing ViewBinding
     */
    public final FragmentViewBindingDelegate binding = new FragmentViewBindingDelegate(this, ModsBinder.INSTANCE);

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
        String canonicalName = ModsViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            Class<ModsViewModel> modelClass = ModsViewModel.class;
            // This is the same key form as the favourites screen, so one ModsViewModel exists per
            // activity.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            e0 get = store.a.get(key);
            // A null or foreign entry fails this check and is replaced by a newly created model.
            if (modelClass.isInstance(get)) {
                if (factory instanceof f0.e) {
                    ((f0.e) factory).b(get);
                }
            } else {
                get = factory instanceof f0.c ? ((f0.c) factory).c(key, ModsViewModel.class) : factory.a(modelClass);
                // Any entry pushed out of the store here is cleared right away.
                e0 put = store.a.put(key, get);
                if (put != null) {
                    put.a();
                }
            }
            h.b(get, "ViewModelProvider(requir\u2026odsViewModel::class.java)");
            ModsViewModel viewModel = (ModsViewModel) get;
            this.modsViewModel = viewModel;
            LiveData<ArrayList<ModsData.Rima>> mods = viewModel.mods;
            p owner = this.z();
            h.b(owner, "viewLifecycleOwner");
            // Updater 0 handles the mod list and updater 1 handles favourite ids. Both are bound
            // to the view lifecycle so they detach with the view.
            mods.d(owner, new ModsListUpdater<>(0, this));
            ModsViewModel currentViewModel = this.modsViewModel;
            if (currentViewModel == null) {
                h.j("modsViewModel");
                throw null;
            } else {
                LiveData<ArrayList<Integer>> favouriteIds = currentViewModel.favouriteIds;
                p favouritesOwner = this.z();
                h.b(favouritesOwner, "viewLifecycleOwner");
                // Favourite ids are observed apart from the mods, so either one can change without
                // the other reloading.
                favouriteIds.d(favouritesOwner, new ModsListUpdater<>(1, this));
                getAdapter().onItemClick = new ModsItemHandler(0, this);
                getAdapter().onFavouriteClick = new ModsItemHandler(1, this);
                RecyclerView list = ((FragmentModsBinding) binding.a(this, delegatedProperties[0])).list;
                h.b(list, "binding.list");
                this.g();
                // A vertical list in normal item order.
                list.setLayoutManager(new LinearLayoutManager(1, false));
                RecyclerView boundList = ((FragmentModsBinding) binding.a(this, delegatedProperties[0])).list;
                h.b(boundList, "binding.list");
                // The adapter is attached after both observers and the click handlers are in
                // place.
                boundList.setAdapter(getAdapter());
                ModsViewModel loadedViewModel = this.modsViewModel;
                if (loadedViewModel == null) {
                    h.j("modsViewModel");
                    throw null;
                } else {
                    // The refresh runs last, so its results reach observers that are already
                    // registered.
                    loadedViewModel.refresh();
                }
            }
        }
    }

    @Override
    public void P() {
        super.P();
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
            // This requires an attached fragment, so the adapter must first be read at or after
            // view creation.
            Context context = ModsFragment.this.j0();
            h.b(context, "requireContext()");
            return new ModsAdapter(context);
        }
    }

    public static final class Companion {
        public Companion(l.n.c.e marker) {}
    }

    static {
        // Slot 0 is the binding property read by c0 and must stay at that index.
        f[] properties = new f[1];
        l_2 bindingProperty = new l_2(o.a(ModsFragment.class), "binding",
                "getBinding()Llego/toyys/ukkmap2/databinding/FragmentModsBinding;");
        Objects.requireNonNull(o.a);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }
}
