/*
 * Feeds the mod list to a RecyclerView. Each new holder inflates mod_item_layout, and each bind
 * finds whether the record is a favourite by looking up its hashCode in favouriteIds, then
 * attaches click listeners to the whole row and to the heart icon. Both listeners get the adapter
 * and the record, with mode 0 for the row and 1 for the heart. items and favouriteIds belong to
 * the adapter and start empty; setItems replaces the list contents.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lego.toyys.ukkmap2.R;
import lego.toyys.ukkmap2.models.ModsData;

import unnamed.ModsItemClickListener;

public final class ModsAdapter extends RecyclerView.Adapter {
    public ArrayList<ModsData.Rima> items;
    /**
     * Row and heart callbacks; the constructor does not set them, so they stay null until
     * assigned.
     */
    public Function1<? super ModsData.Rima, Unit> onItemClick;
    public Function1<? super ModsData.Rima, Unit> onFavouriteClick;
    public final Context context;
    /**
     * Holds record hashCodes, the same key the slug table uses as token; contains scans it
     * linearly on each bind.
     */
    public ArrayList<Integer> favouriteIds;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.mod_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ModViewHolder.ModItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ModViewHolder holder = (ModViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ModsData.Rima data = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(data, "data[position]");
        // A record whose hashCode is 42 is shown as a favourite only if 42 is in favouriteIds.
        boolean isFavourite = favouriteIds.contains(data.hashCode());
        holder.bind(data, isFavourite);
        Intrinsics.checkNotNullExpressionValue(holder.itemView, "holder.itemView");
        // Listeners are reset on each bind so a reused row always carries its current record.
        holder.itemView.setOnClickListener(new ModsItemClickListener(0, this, data));
        holder.itemView.findViewById(R.id.fav).setOnClickListener(new ModsItemClickListener(1, this, data));
    }

    public final void setItems(ArrayList<ModsData.Rima> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The adapter keeps its own list object and copies the caller's elements in, so later
        // changes to the argument list do not reach the adapter.
        this.items.clear();
        notifyDataSetChanged();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public ModsAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Both lists start empty, so getItemCount and contains work before any data is set.
        this.items = new ArrayList();
        this.favouriteIds = new ArrayList();
    }

}
