package com.tallara

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/**
 * Base of every SPay screen shown in the bottom sheet. The screens were written against several
 * names of it (BaseSheetFragment, BaseMviFragment, BaseViewModelFragment, SPayBaseFragment), each
 * with its own hook names; all of them are hooks of this one class.
 */
abstract class BaseFragment<VM : ViewModel, B : ViewBinding> : Fragment() {

    private var viewBinding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: B
        get() = (viewBinding ?: throw BindingErrors.NOT_INITIALIZED) as B

    var viewModelFactory: ViewModelProvider.Factory? = null
    var viewModelProvider: ViewModelProvider.Factory? = null
    var provider: ViewModelProvider.Factory? = null
    var config: SdkConfig? = null

    private var model: VM? = null

    @get:JvmName("viewModelValue")
    val viewModel: VM
        get() = model ?: throw BindingErrors.NOT_INITIALIZED

    val vm: VM get() = viewModel

    fun viewModel(): VM = viewModel

    fun getViewModel(): VM = viewModel

    open fun getViewModelClass(): Class<*>? = null
    open val modelClass: Class<*>? get() = null

    // Dependency hooks: each screen fills its factory in one of them.
    open fun attachComponent() {}
    open fun injectDependencies() {}
    open fun initViewModel() {}
    open fun loadState() {}
    open fun loadInitialState() {}
    open fun initConfig() {}

    // Binding hooks: a screen overrides one.
    open fun createBinding(): ViewBinding? = null
    open fun createViewBinding(): ViewBinding? = null
    open fun inflateBinding(): ViewBinding? = null

    // View hooks, run once the view exists.
    open fun setupAdapter() {}
    open fun setUpView() {}
    open fun setUpListeners() {}
    open fun setupListeners() {}
    open fun setupClickListeners() {}
    open fun bindListeners() {}
    open fun onViewReady() {}
    open fun observeState() {}
    open fun startCollecting() {}
    open fun startLoading() {}
    open fun observeFlows() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        attachComponent()
        injectDependencies()
        initViewModel()
        loadState()
        loadInitialState()
        initConfig()
        super.onCreate(savedInstanceState)
        // Screens without a factory hook of their own take the SDK component's.
        val factory = viewModelFactory ?: viewModelProvider ?: provider
            ?: FlowStateHolder.componentHolder?.component?.viewModelFactory()
            ?: throw IllegalStateException("SPay SDK component is not set")
        @Suppress("UNCHECKED_CAST")
        val type = (getViewModelClass() ?: modelClass) as Class<VM>
        model = ViewModelProvider(this, factory)[type]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding() ?: createViewBinding() ?: inflateBinding()
            ?: throw BindingErrors.NOT_INITIALIZED
        viewBinding = created
        // The sheet moves its content with a shared-element transition, which needs a name.
        created.root.transitionName = SPAY_CONTENT_TRANSITION
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        setUpView()
        setUpListeners()
        setupListeners()
        onViewReady()
        observeState()
        startCollecting()
        startLoading()
        observeFlows()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    companion object {
        const val SPAY_CONTENT_TRANSITION = "spay_content"
    }
}

typealias BaseSheetFragment<VM, B> = BaseFragment<VM, B>
typealias BaseMviFragment<VM, B> = BaseFragment<VM, B>
typealias BaseViewModelFragment<VM, B> = BaseFragment<VM, B>
typealias SPayBaseFragment<VM, B> = BaseFragment<VM, B>
