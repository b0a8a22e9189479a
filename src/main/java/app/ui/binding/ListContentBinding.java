/*
 * Keeps only the RecyclerView of a list layout. The ConstraintLayout root passed in is not stored.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListContentBinding implements ViewBinding {

    public final RecyclerView list;

    public ListContentBinding(ConstraintLayout root, RecyclerView list) {
        this.list = list;
    }

}
