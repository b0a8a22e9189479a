/*
 * Shows the user's favourite entries in a vertical RecyclerView backed by a ModsAdapter that is
 * created on first access. When the view is created, onViewCreated fetches the activity-scoped
 * FavouritesViewModel and observes its favourites LiveData through a FavouritesObserver bound to
 * the view lifecycle. It then installs FavouritesItemHandler callbacks for item and favourite
 * clicks, attaches the adapter and launches a LoadFavouritesJob on GlobalScope. reloadFavourites
 * launches the same job again and depends on favouritesViewModel, which only onViewCreated
 * assigns, so it must not run earlier. The binding delegate reads delegatedProperties[0], which
 * the static initializer fills.
 */
package lego.toyys.ukkmap2.ui.fragments.favourites;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.ui.binding.ListPanelBinding;
import app.ui.list.ModsAdapter;
import app.ui.base.MinecraftImportFragment;
import app.favourites.FavouritesObserver;
import app.favourites.FavouritesViewModel;
import app.favourites.LoadFavouritesJob;

import lego.toyys.ukkmap2.extension.FragmentViewBindingDelegate;
import lego.toyys.ukkmap2.models.ModsData;

import unnamed.FavouritesItemHandler;

/**
 * Extends the shared base fragment and leaves its onPostStart hook empty.
 */
public final class FavouritesFragment extends MinecraftImportFragment {

    /**
     * Kotlin companion object in java
     */
    public static final Companion companion = new Companion(null);

    /**
     * Property metadata used by the view binding delegate
     */
    public static final KProperty[] delegatedProperties;

    /**
     * Lazy initializing RecyclerView adapter
     */
    public final kotlin.Lazy adapter = LazyKt.lazy(new AdapterProvider());
    /**
     * View Model instance
     */
    public FavouritesViewModel favouritesViewModel;

    public FavouritesFragment() {
        // Hands the favourites layout resource id to the base fragment constructor.
        super(lego.toyys.ukkmap2.R.layout.fragment_favourites);
    }

    /**
     * Return recycler view adapter instance
     */
    public final ModsAdapter getAdapter() {
        // The first call runs AdapterProvider, which needs an attached context; later calls return
        // that same adapter instance.
        return (ModsAdapter) adapter.getValue();
    }

    /**
     * No work is done in this hook.
     */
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Looks up the ViewModel in the activity's store, creating it when absent
        FragmentActivity activity = requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        // getCanonicalName is null only for local and anonymous classes, so for this named class
        // the throwing branch is not taken.
        String canonicalName = FavouritesViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            Class<FavouritesViewModel> modelClass = FavouritesViewModel.class;
            // This key has the same form as the default key that ViewModelProvider.get(Class)
            // builds, so a lookup by class on this activity's store yields the same instance, and
            // that instance outlives the fragment's view.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            FavouritesViewModel favouritesViewModel = new ViewModelProvider(store, factory).get(key, modelClass);
            Intrinsics.checkNotNullExpressionValue(favouritesViewModel, "ViewModelProvider(requir\u2026tesViewModel::class.java)");
            this.favouritesViewModel = favouritesViewModel;
            LiveData<ArrayList<ModsData.Rima>> favourites = favouritesViewModel.favourites;
            LifecycleOwner owner = this.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
            // The observer is bound to the view lifecycle owner, so it is dropped when the view is
            // destroyed and a fresh one is added on the next onViewCreated instead of piling up.
            favourites.observe(owner, new FavouritesObserver<>(this));
            // The same handler class is built with 0 for item clicks and 1 for favourite clicks,
            // and each handler holds this fragment.
            getAdapter().onItemClick = new FavouritesItemHandler(0, this);
            getAdapter().onFavouriteClick = new FavouritesItemHandler(1, this);
            RecyclerView list = ((ListPanelBinding) binding.getValue(this, delegatedProperties[0])).list;
            Intrinsics.checkNotNullExpressionValue(list, "binding.list");
            // A vertical list; false keeps items in normal order rather than reversed.
            list.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
            // The binding is read again through the delegate with the same property slot, so the
            // adapter is attached after the layout manager is set.
            RecyclerView boundList = ((ListPanelBinding) binding.getValue(this, delegatedProperties[0])).list;
            Intrinsics.checkNotNullExpressionValue(boundList, "binding.list");
            boundList.setAdapter(getAdapter());
            FavouritesViewModel viewModel = this.favouritesViewModel;
            // The field was assigned above, so this branch is not reached;
            // throwUninitializedPropertyAccessException always throws, and the throw null after it
            // never runs.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("favouritesViewModel");
                throw null;
            } else {
                // GlobalScope ties the job to no lifecycle, so leaving the screen does not cancel
                // it; with an empty context it runs on the default dispatcher and is scheduled at
                // once.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFavouritesJob(viewModel, null));
            }
        }
    }

    @Override
    public void onStart() {
        // Only defers to the base fragment.
        super.onStart();
    }

    /**
     * Trigger update operation for RecyclerView adapter data
     */
    public final void reloadFavourites() {
        // Each call starts a new LoadFavouritesJob, so repeated calls can run loads that overlap.
        FavouritesViewModel favouritesViewModel = this.favouritesViewModel;
        // Calling this before onViewCreated has assigned the view model throws instead of loading.
        if (favouritesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favouritesViewModel");
            throw null;
        } else {
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFavouritesJob(favouritesViewModel, null));
        }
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
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // the adapter must first be requested while the fragment is attached.
            Context context = FavouritesFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            return new ModsAdapter(context);
        }
    }

    public static final class Companion {
        /**
         * The marker parameter is ignored, and the companion holds no state.
         */
        public Companion(DefaultConstructorMarker marker) {}
    }

    static {
        // Index 0 must hold the binding property, because onViewCreated passes delegatedProperties[0] to the
        // binding delegate.
        KProperty[] properties = new KProperty[1];
        // The reference names the binding property and its JVM getter signature for the delegate.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FavouritesFragment.class), "binding",
                "getBinding()Llego/toyys/ukkmap2/databinding/FragmentFavouritesBinding;");
        Reflection.property1(bindingProperty);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }
}
