package support.base.page.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle a helper working for a page should follow: a fragment's view while it has one
 * (else the fragment), any other owner itself; none once it is destroyed.
 */
object LifecycleOwnerResolver {

    @JvmStatic
    fun resolve(owner: LifecycleOwner): LifecycleOwner? {
        val resolved = if (owner is Fragment) owner.viewLifecycleOwnerLiveData.value ?: owner else owner
        return if (resolved.lifecycle.currentState == Lifecycle.State.DESTROYED) null else resolved
    }
}
