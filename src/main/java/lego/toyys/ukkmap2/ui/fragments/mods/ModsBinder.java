package lego.toyys.ukkmap2.ui.fragments.mods;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.ui.binding.ListContentBinding;

/**
 * ViewBinding instance factory for {@link ListContentBinding}
 */
public final class ModsBinder extends Lambda<ListContentBinding> implements Function1<View, ListContentBinding> {
    public static final ModsBinder INSTANCE = new ModsBinder();

    /**
     * Arity 1 matches the single View argument of invoke.
     */
    public ModsBinder() {
        super(1);
    }

    /**
     * Binds the inflated root view to a new binding instance
     */
    @Override
    public ListContentBinding invoke(View root) {
        Intrinsics.checkNotNullParameter(root, "root");
        // The search covers only the given root, which must be the inflated fragment_mods layout.
        RecyclerView list = root.findViewById(lego.toyys.ukkmap2.R.id.list);
        if (list == null) {
            String missingId = root.getResources().getResourceName(lego.toyys.ukkmap2.R.id.list);
            // The message carries the resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The root must be a ConstraintLayout, otherwise this cast throws.
            return new ListContentBinding((ConstraintLayout) root, list);
        }
    }

    /**
     * Class owning the referenced bind function
     */
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ListContentBinding.class);
    }

    /**
     * Name of the referenced function
     */
    public final String getName() {
        // This must agree with the signature returned by getSignature().
        return "bind";
    }

    /**
     * JVM signature of the referenced function
     */
    public final String getSignature() {
        return "bind(Landroid/view/View;)Llego/toyys/ukkmap2/databinding/FragmentModsBinding;";
    }
}
