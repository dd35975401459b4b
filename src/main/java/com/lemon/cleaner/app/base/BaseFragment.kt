/*
 * Base fragment that inflates a data-binding layout chosen by the subclass and then calls the
 * subclass to set up its views. onCreateView inflates the layout from getLayoutId into binding,
 * and onActivityCreated then calls initViews. The resumed flag tracks whether the fragment sits
 * between onResume and onPause.
 */
package com.lemon.cleaner.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.lemon.cleaner.app.SwitchingSupplier

abstract class BaseFragment<BINDING : ViewDataBinding> : Fragment() {
    @JvmField var binding: BINDING? = null
    /**
     * True only between onResume and onPause; a subclass that overrides onResume must call super
     * or this stays false.
     */
    @JvmField var resumed: Boolean = false

    abstract fun getLayoutId(): Int

    abstract fun initViews(savedInstanceState: Bundle?)

    val bindingLazy: Lazy<BINDING> = lazy(SwitchingSupplier(this, 1))

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, null)
        return binding!!.root
    }

    fun getBinding(): BINDING = bindingLazy.value

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding is already assigned when subclasses set up their
        // views.
        initViews(savedInstanceState)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    final override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }
}
