package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lego.toyys.ukkmap2.models.ModsData;

import app.ui.list.ModsAdapter;

/**
 * Click handler for one mod row. The adapter must be a ModsAdapter and the mod a ModsData.Rima.
 */
public final class ModsItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object mod;

    // kind 0: the item was clicked; kind 1: its favourite button was clicked
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // The long-press haptic plays only for the favourite button.
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                Function1<? super ModsData.Rima, Unit> onFavouriteClick = ((ModsAdapter) this.adapter).onFavouriteClick;
                // The callback may be unset, in which case the click does nothing.
                if (onFavouriteClick != null) {
                    onFavouriteClick.invoke((ModsData.Rima) this.mod);
                    return;
                }
                return;
            }
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
        Function1<? super ModsData.Rima, Unit> onItemClick = ((ModsAdapter) this.adapter).onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke((ModsData.Rima) this.mod);
        }
    }

    public ModsItemClickListener(int kind, Object adapter, Object mod) {
        this.kind = kind;
        this.adapter = adapter;
        this.mod = mod;
    }
}
