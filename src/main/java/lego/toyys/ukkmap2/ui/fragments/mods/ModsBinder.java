package lego.toyys.ukkmap2.ui.fragments.mods;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import l.n.b.l_2;
import l.n.c.g;
import l.n.c.h;
import l.n.c.o;
import l.q.c;

import app.main.core.databinding.FragmentModsBinding;

/**
 * ViewBinding instance factory for {@link FragmentModsBinding}
 */
public final class ModsBinder extends g implements l_2<View, FragmentModsBinding> {
    public static final ModsBinder INSTANCE = new ModsBinder();

    /**
     * Arity 1 matches the single View argument of f.
     */
    public ModsBinder() {
        super(1);
    }

    /**
     * Binds the inflated root view to a new binding instance
     */
    @Override
    public FragmentModsBinding f(View p1) {
        h.f(p1, "p1");
        // The search covers only the given root, which must be the inflated fragment_mods layout.
        RecyclerView list = (RecyclerView) p1.findViewById(lego.toyys.ukkmap2.R.id.list);
        if (list == null) {
            String missingId = p1.getResources().getResourceName(lego.toyys.ukkmap2.R.id.list);
            // The message carries the resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The root must be a ConstraintLayout, otherwise this cast throws.
            return new FragmentModsBinding((ConstraintLayout) p1, list);
        }
    }

    /**
     * Class owning the referenced bind function
     */
    @Override
    public final c h() {
        return o.a(FragmentModsBinding.class);
    }

    /**
     * Name of the referenced function
     */
    @Override
    public final String g() {
        // This must agree with the signature returned by i().
        return "bind";
    }

    /**
     * JVM signature of the referenced function
     */
    @Override
    public final String i() {
        return "bind(Landroid/view/View;)Llego/toyys/ukkmap2/databinding/FragmentModsBinding;";
    }
}
