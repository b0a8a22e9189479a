/*
 * Holder types for the mod list. The abstract base fixes a bind contract that takes a record and
 * its favourite flag, and ModItemHolder fills one row. Its bind looks up the heart, cover, title
 * and description views in the item view, rounds the cover's top corners by clipping to an
 * outline, picks the filled or empty heart from the flag, decodes the cover image from the app's
 * assets and sets both text fields from the record. The adapter calls bind at every position it
 * shows, so a reused holder gets every one of these views set again.
 */
package app.ui.list;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import lego.toyys.ukkmap2.R;
import lego.toyys.ukkmap2.models.ModsData;

public abstract class ModViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Must set every view the row shows, since holders are reused for other positions.
     */
    public abstract void bind(ModsData.Rima rima, boolean isFavourite);

    public ModViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public static final class ModItemHolder extends ModViewHolder<ModsData.Rima> {
        @Override
        public void bind(ModsData.Rima item, boolean isFavourite) {
            Intrinsics.checkNotNullParameter(item, "item");
            final ImageView fab = this.itemView.findViewById(R.id.fav);
            final ImageView itemCover = this.itemView.findViewById(R.id.image);
            final TextView itemTitle = this.itemView.findViewById(R.id.title);
            final TextView itemDescription = this.itemView.findViewById(R.id.description);

            Intrinsics.checkNotNullExpressionValue(itemCover, "itemCover");
            // Same shape as RoundedOutlineProvider: radius 25 with the rect extended 25 below the
            // view, e.g. a 200x100 view gets 0,0,200,125, so the bottom corners fall outside and
            // only the top two are rounded.
            itemCover.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (outline != null) {
                        if (view == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        float radius = 25.0F;
                        outline.setRoundRect(0, 0, view.getWidth(), (int) (view.getHeight() + radius), radius);
                    }
                }
            });
            // Without clipping, the outline would shape only shadows and the image would keep
            // square corners.
            itemCover.setClipToOutline(true);

            // The icon is set in both cases so a reused holder does not keep another row's heart.
            if (isFavourite) {
                fab.setImageResource(R.drawable.ic_heart2);
            } else {
                fab.setImageResource(R.drawable.ic_heart);
            }

            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // rimai1 is used as a file name inside the oath assets folder.
            String filename = item.getRimai1();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(filename, "filename");
            // cover images are bundled in the "oath" assets folder
            String assetPath = "oath/" + filename;
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "mContext.resources");
            AssetManager assets = resources.getAssets();
            Intrinsics.checkNotNullExpressionValue(assets, "mContext.resources.assets");
            // Stays null if opening the asset fails, and setImageBitmap(null) then clears the
            // cover rather than showing an older image.
            Bitmap bitmapFromAssets = null;
            try {
                InputStream stream = assets.open(assetPath);
                Intrinsics.checkNotNullExpressionValue(stream, "am.open(fileName!!)");
                // decodeStream returns null for data it cannot decode, which also leaves the cover
                // empty.
                bitmapFromAssets = BitmapFactory.decodeStream(stream);
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            itemCover.setImageBitmap(bitmapFromAssets);

            Intrinsics.checkNotNullExpressionValue(itemTitle, "itemTitle");
            // Title comes from rimat3 and the description line from rimad4.
            itemTitle.setText(item.getRimat3());
            Intrinsics.checkNotNullExpressionValue(itemDescription, "itemDescription");
            itemDescription.setText(item.getRimad4());
        }

        public ModItemHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
