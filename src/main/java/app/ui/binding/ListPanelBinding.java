/*
 * Keeps only the RecyclerView of a panel layout. The ConstraintLayout root passed in is discarded.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {

    public final RecyclerView list;

    public ListPanelBinding(ConstraintLayout root, RecyclerView list) {
        this.list = list;
    }

}
