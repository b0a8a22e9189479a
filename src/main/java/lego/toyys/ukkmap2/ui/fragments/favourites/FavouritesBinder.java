package lego.toyys.ukkmap2.ui.fragments.favourites;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.ui.binding.ListPanelBinding;

/**
 * ViewBinding instance factory for {@link ListPanelBinding}
 */
public final class FavouritesBinder extends Lambda<ListPanelBinding> implements Function1<View, ListPanelBinding> {
    public static final FavouritesBinder INSTANCE = new FavouritesBinder();

    /**
     * The arity of 1 matches the single View parameter of invoke.
     */
    public FavouritesBinder() {
        super(1);
    }

    /**
     * Binds the inflated root view to a new binding instance
     */
    @Override
    public ListPanelBinding invoke(View root) {
        Intrinsics.checkNotNullParameter(root, "root");
        // The id is looked up only inside the given root view, so the root must be the inflated
        // fragment_favourites layout.
        RecyclerView list = root.findViewById(lego.toyys.ukkmap2.R.id.list);
        if (list == null) {
            // The error names the missing id by its resource name so that a layout mismatch is
            // easy to trace.
            String missingId = root.getResources().getResourceName(lego.toyys.ukkmap2.R.id.list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The cast assumes the root of the layout is a ConstraintLayout, and any other root
            // type throws ClassCastException here.
            return new ListPanelBinding((ConstraintLayout) root, list);
        }
    }

    /**
     * Class owning the referenced bind function
     */
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ListPanelBinding.class);
    }

    /**
     * Name of the referenced function
     */
    public final String getName() {
        // This name and the signature in getSignature() must match the bind function they describe.
        return "bind";
    }

    /**
     * JVM signature of the referenced function
     */
    public final String getSignature() {
        return "bind(Landroid/view/View;)Llego/toyys/ukkmap2/databinding/FragmentFavouritesBinding;";
    }
}
