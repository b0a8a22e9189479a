package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class DetailSheetBinding implements j.w.a {

    public final AppCompatButton actionButton;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageView iconView;

    public final AppCompatImageView shareIcon;

    public final TextView subtitleText;

    public final TextView titleText;

    public DetailSheetBinding(NestedScrollView root, AppCompatImageView iconView, ConstraintLayout content, TextView titleText, AppCompatButton actionButton, AppCompatImageView closeIcon, AppCompatImageView shareIcon, ConstraintLayout body, TextView subtitleText) {
        this.iconView = iconView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
        this.shareIcon = shareIcon;
        this.subtitleText = subtitleText;
    }

}
