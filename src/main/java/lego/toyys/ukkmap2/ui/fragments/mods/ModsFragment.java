/*
 * Lists mods in a vertical RecyclerView backed by a ModsAdapter that is created on first access.
 * onViewCreated fetches the activity-scoped ModsViewModel and observes two of its LiveData
 * streams, the mods list and the favourite id list, with ModsListUpdater instances bound to the
 * view lifecycle. It then wires ModsItemHandler callbacks for item and favourite clicks, attaches
 * the adapter and finally calls refresh on the view model. The view model field is assigned only
 * in onViewCreated, and the binding delegate depends on the static initializer filling
 * delegatedProperties[0].
 */
package lego.toyys.ukkmap2.ui.fragments.mods;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.ui.binding.ListContentBinding;
import app.ui.list.ModsAdapter;
import app.ui.base.MinecraftImportFragment;
import app.mods.ModsViewModel;

import lego.toyys.ukkmap2.extension.FragmentViewBindingDelegate;
import lego.toyys.ukkmap2.models.ModsData;

import unnamed.ModsItemHandler;
import unnamed.ModsListUpdater;

/**
 * Keeps its onPostStart hook empty, and its onStart only forwards to the base fragment.
 */
public final class ModsFragment extends MinecraftImportFragment {

    /**
     * Kotlin companion object in java
     */
    public static final Companion companion = new Companion(null);

    /**
     * Property metadata used by the view binding delegate
     */
    public static final KProperty[] delegatedProperties;

    /**
     * Current list instance
     */
    public ArrayList<ModsData.Rima> items = new ArrayList<>();

    /**
     * Lazy initializing RecyclerView adapter
     */
    public final kotlin.Lazy adapter = LazyKt.lazy(new AdapterProvider());

    /**
     * View Model instance
     */
    public ModsViewModel modsViewModel;

    public ModsFragment() {
        // Passes the mods layout resource id to the base fragment constructor.
        super(lego.toyys.ukkmap2.R.layout.fragment_mods);
    }

    /**
     * Return recycler view adapter instance
     */
    public final ModsAdapter getAdapter() {
        // AdapterProvider creates the adapter on first access and needs an attached context to do
        // so; the same instance is returned afterwards.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Looks up the ViewModel in the activity's store, creating it when absent
        FragmentActivity activity = requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        String canonicalName = ModsViewModel.class.getCanonicalName();
        // Only local or anonymous classes lack a canonical name, so the exception is not thrown
        // for this named class.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            Class<ModsViewModel> modelClass = ModsViewModel.class;
            // This matches the default key of ViewModelProvider.get(Class), so the instance is
            // shared through the activity's store and survives recreation of this fragment's view.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            ModsViewModel viewModel = new ViewModelProvider(store, factory).get(key, modelClass);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026odsViewModel::class.java)");
            this.modsViewModel = viewModel;
            LiveData<ArrayList<ModsData.Rima>> mods = viewModel.mods;
            LifecycleOwner owner = this.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
            // Each updater holds this fragment; 0 is passed for the mods list observer and 1 for
            // the favourite ids observer, and both stop with the view lifecycle.
            mods.observe(owner, new ModsListUpdater<>(0, this));
            ModsViewModel currentViewModel = this.modsViewModel;
            // The field was just assigned above, so this null branch is not taken; the intrinsic
            // always throws, which makes throw null unreachable.
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("modsViewModel");
                throw null;
            } else {
                LiveData<ArrayList<Integer>> favouriteIds = currentViewModel.favIds;
                LifecycleOwner favouritesOwner = this.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(favouritesOwner, "viewLifecycleOwner");
                favouriteIds.observe(favouritesOwner, new ModsListUpdater<>(1, this));
                // Item clicks get handler 0 and favourite clicks get handler 1, and both are set
                // before the adapter is attached to the list.
                getAdapter().onItemClick = new ModsItemHandler(0, this);
                getAdapter().onFavouriteClick = new ModsItemHandler(1, this);
                RecyclerView list = ((ListContentBinding) binding.getValue(this, delegatedProperties[0])).list;
                Intrinsics.checkNotNullExpressionValue(list, "binding.list");
                // The orientation is vertical and reverseLayout is false, so the first item sits
                // at the top.
                list.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
                RecyclerView boundList = ((ListContentBinding) binding.getValue(this, delegatedProperties[0])).list;
                Intrinsics.checkNotNullExpressionValue(boundList, "binding.list");
                boundList.setAdapter(getAdapter());
                ModsViewModel loadedViewModel = this.modsViewModel;
                // This is the same unreachable guard as above, re-reading the field before use.
                if (loadedViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("modsViewModel");
                    throw null;
                } else {
                    // Refresh runs on each view creation, including when the view is rebuilt, and
                    // only after both observers are registered.
                    loadedViewModel.refresh();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Creates the adapter on first access
     */
    final class AdapterProvider extends Lambda<ModsAdapter> implements Function0<ModsAdapter> {
        AdapterProvider() {
            super(0);
        }

        @Override
        public ModsAdapter invoke() {
            // requireContext throws IllegalStateException if the fragment is detached, so the
            // first adapter access must happen while the fragment is attached.
            Context context = ModsFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            return new ModsAdapter(context);
        }
    }

    public static final class Companion {
        /**
         * The marker argument is unused, and the companion carries no state.
         */
        public Companion(DefaultConstructorMarker marker) {}
    }

    static {
        // Slot 0 is the binding property read by onViewCreated and must stay at that index.
        KProperty[] properties = new KProperty[1];
        // Describes the binding property by owner class, name and JVM getter signature so the
        // delegate can receive it as its property argument.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ModsFragment.class), "binding",
                "getBinding()Llego/toyys/ukkmap2/databinding/FragmentModsBinding;");
        Reflection.property1(bindingProperty);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }
}
