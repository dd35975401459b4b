/*
 * Gives every binding here the ViewDataBinding plumbing reduced to no-ops. The superclass is told
 * there are 0 observed local fields, so no listeners are registered. The init block runs before
 * any subclass property, so the root is tagged before subclass lookups start. The find and below
 * helpers throw when no view matches, and below also throws when the root is not a ViewGroup.
 */
package binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy

/** The trivial part of every binding here: no variables bound into views, nothing observed. */
abstract class BindingBase(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    init {
        // Stores this binding as the root's tag, which is how DataBindingUtil.getBinding on that
        // root finds it.
        setRootTag(root)
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun invalidateAll() {}

    /**
     * false makes executePendingBindings return before it reaches executeBindings.
     */
    override fun hasPendingBindings(): Boolean = false

    /** A ViewStub whose inflated layout gets its binding through the mapper, as generated bindings do. */
    protected fun stub(root: View, id: Int): ViewStubProxy =
        ViewStubProxy(root.findViewById(id)).also { it.setContainingBinding(this) }

    /** The view with [id] among the roots of a merge layout. */
    protected fun <T : View> find(views: Array<View>, id: Int): T =
        views.firstNotNullOf { it.findViewById<T>(id) }

    /** The view with [id] under [root] but not [root] itself: an include's id replaces its root's own, and may be a child's. */
    protected fun <T : View> below(root: View, id: Int): T =
        (0 until (root as ViewGroup).childCount).firstNotNullOf { root.getChildAt(it).findViewById<T>(id) }
}
