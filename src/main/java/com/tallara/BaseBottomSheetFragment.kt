package com.tallara

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the SPay bottom sheet: builds the view model from [viewModelFactory] (set in
 * [initState]), inflates the binding, shows the empty first screen and starts observing.
 */
abstract class BaseBottomSheetFragment<VM : ViewModel, B : ViewBinding> : BottomSheetDialogFragment() {

    var viewModelFactory: ViewModelProvider.Factory? = null
    private var model: VM? = null
    private var viewBinding: ViewBinding? = null

    abstract fun initState()
    abstract fun createViewBinding(): ViewBinding
    abstract fun observeState()
    abstract fun showEmptyFragment()

    /** Sheet-level events of the view model are tracked. */
    open fun processEvent(event: Any) {
        analytics.Analytics.track(event)
    }

    fun viewModel(): VM = model ?: throw BindingErrors.NOT_INITIALIZED

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        initState()
        super.onCreate(savedInstanceState)
        val factory = viewModelFactory ?: throw IllegalStateException("SPay SDK component is not set")
        val type = (javaClass.genericSuperclass as java.lang.reflect.ParameterizedType)
            .actualTypeArguments[0] as Class<VM>
        model = ViewModelProvider(this, factory)[type]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createViewBinding()
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            showEmptyFragment()
            // The first screen replaces this placeholder, so it must be in place before any screen.
            childFragmentManager.executePendingTransactions()
        }
        observeState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
