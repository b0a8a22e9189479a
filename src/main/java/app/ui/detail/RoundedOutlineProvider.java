package app.ui.detail;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rounds only the top corners of the view it is attached to.
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        if (outline != null) {
            if (view == null) {
                // A null view with a non-null outline always ends in an exception here.
                Intrinsics.throwNpe();
                throw null;
            }
            // the outline reaches below the view, so only the top corners show as rounded
            float radius = 25.0F;
            outline.setRoundRect(0, 0, view.getWidth(), (int) (view.getHeight() + radius), radius);
        }
    }


}
