package app.frame.navigation.ext

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Leaves this page: back to the page before it in its nav host. */
fun Fragment.popBack() {
    NavHostFragment.findNavController(this).navigateUp()
}
