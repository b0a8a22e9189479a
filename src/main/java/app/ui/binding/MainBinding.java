/*
 * Keeps only the CoordinatorLayout root. The fragment container and bottom navigation view passed
 * to the constructor are accepted but not stored.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {

    public final CoordinatorLayout root;

    public MainBinding(CoordinatorLayout root, FragmentContainerView mainCont, BottomNavigationView bottomNav) {
        this.root = root;
    }

}
