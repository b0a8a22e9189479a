package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding implements j.w.a {

    public final RecyclerView list;

    public ListPanelBinding(ConstraintLayout root, RecyclerView list) {
        this.list = list;
    }

}
