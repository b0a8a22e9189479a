package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressLayoutBinding implements j.w.a {

    public final ConstraintLayout root;

    public final ProgressBar progressBar;

    public ProgressLayoutBinding(ConstraintLayout root, ProgressBar progressBar, TextView boost) {
        this.root = root;
        this.progressBar = progressBar;
    }
}
