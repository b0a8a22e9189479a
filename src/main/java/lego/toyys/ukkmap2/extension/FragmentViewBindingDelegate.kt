package lego.toyys.ukkmap2.extension

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and binds again once the fragment has a new view.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    private var view: View? = null
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Reading before the view exists or after it is destroyed throws, since requireView needs
        // a live view.
        val root = thisRef.requireView()
        // Compared by identity, so a recreated view gets a fresh binding.
        if (root !== view) {
            binding = viewBindingFactory(root)
            view = root
        }
        return binding!!
    }
}

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)

fun Fragment.showToast(text: String) =
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
