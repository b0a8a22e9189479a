package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import l.j_2;
import l.n.b.l_2;
import l.n.c.h;

import lego.toyys.ukkmap2.R;
import lego.toyys.ukkmap2.models.ModsData;

import unnamed.ModsItemClickListener;

/**
 * Favourite state is looked up by each item's hashCode, so items must hash the same way as the
 * tokens stored for favourites.
 */
public final class ModsAdapter extends RecyclerView.e {
    public ArrayList<ModsData.Rima> items;
    public l_2<? super ModsData.Rima, j_2> onItemClick;
    public l_2<? super ModsData.Rima, j_2> onFavouriteClick;
    public final Context context;
    public ArrayList<Integer> favouriteIds;

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public RecyclerView.a0 d(ViewGroup parent, int viewType) {
        h.f(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.mod_item_layout, parent, false);
        h.b(view, "view");
        return new ModViewHolder.ModItemHolder(view);
    }

    @Override
    public void c(RecyclerView.a0 viewHolder, int position) {
        ModViewHolder holder = (ModViewHolder) viewHolder;
        h.f(holder, "holder");
        ModsData.Rima data = (ModsData.Rima) this.items.get(position);
        h.b(data, "data[position]");
        // favouriteIds is a list, so this lookup is linear in the number of favourites for every
        // bound row.
        boolean isFavourite = favouriteIds.contains(data.hashCode());
        holder.bind(data, isFavourite);
        h.b(holder.a_3, "holder.itemView");
        // The same listener class handles row and heart taps; the first argument 0 or 1 selects
        // which action runs.
        holder.a_3.setOnClickListener(new ModsItemClickListener(0, this, data));
        ((ImageView) holder.a_3.findViewById(R.id.fav)).setOnClickListener(new ModsItemClickListener(1, this, data));
    }

    /**
     * The caller's list is copied into the adapter's own list, so later changes to the argument do
     * not show here.
     */
    public final void setItems(ArrayList<ModsData.Rima> items) {
        h.f(items, "items");
        this.items.clear();
        // Notifies after clearing and again after adding, so observers see an empty list in
        // between.
        a.b();
        this.items.addAll(items);
        a.b();
    }

    public ModsAdapter(Context context) {
        super();
        h.f(context, "context");
        this.context = context;
        this.items = new ArrayList();
        this.favouriteIds = new ArrayList();
    }

}
