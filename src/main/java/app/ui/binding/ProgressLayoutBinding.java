/*
 * Keeps the ConstraintLayout root and its ProgressBar. The TextView passed in as boost is accepted
 * but not stored.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ProgressBar progressBar;

    public ProgressLayoutBinding(ConstraintLayout root, ProgressBar progressBar, TextView boost) {
        this.root = root;
        this.progressBar = progressBar;
    }
}
