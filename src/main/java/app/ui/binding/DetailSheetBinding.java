/*
 * Holds typed references to the title, subtitle, icon, download, close and favourite views of a
 * detail sheet. bind looks them up once from the inflated root. The constructor receives the root,
 * two inner layouts and six views, but it keeps only the six views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import lego.toyys.ukkmap2.R;

public final class DetailSheetBinding implements ViewBinding {

    public final AppCompatButton download;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageView iconView;

    public final AppCompatImageView favouriteButton;

    public final TextView subtitleText;

    public final TextView titleText;

    public DetailSheetBinding(NestedScrollView root, AppCompatImageView iconView, ConstraintLayout content, TextView titleText, AppCompatButton download, AppCompatImageView closeIcon, AppCompatImageView favouriteButton, ConstraintLayout body, TextView subtitleText) {
        this.iconView = iconView;
        this.titleText = titleText;
        this.download = download;
        this.closeIcon = closeIcon;
        this.favouriteButton = favouriteButton;
        this.subtitleText = subtitleText;
    }

    /** Binds the views of an inflated fragment_mod layout. */
    public static DetailSheetBinding bind(View root) {
        // The ids map to fields as image to iconView, title to titleText, download to download,
        // back to closeIcon, fav to favouriteButton and description to subtitleText. root must be
        // a NestedScrollView, or the cast throws ClassCastException. A found view of an unexpected
        // type fails its cast the same way.
        return new DetailSheetBinding((NestedScrollView) root, root.findViewById(R.id.image), root.findViewById(R.id.content),
                root.findViewById(R.id.title), root.findViewById(R.id.download), root.findViewById(R.id.back),
                root.findViewById(R.id.fav), root.findViewById(R.id.body), root.findViewById(R.id.description));
    }

}
