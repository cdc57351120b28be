/*
 * Base class for fragments that inflate a data-binding layout, give it a Koin-provided view model,
 * and route back presses, the toolbar home button and navigation events to overridable hooks.
 * Subclasses supply the layout, an optional menu and the up destination through the constructor,
 * and map action ids to directions in getNavDirections. Once the view exists, pendingId values
 * from the view model turn into navigation and selectedId values go to onNavigated, between the
 * onPreObserve and onAfterObserve hooks, with onViewReady last.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel as lazyViewModel

abstract class BaseFragment<out ViewModelType : BaseViewModel, out DataBindingType : ViewDataBinding>
(
  viewModelClass: KClass<ViewModelType>,
  val layoutResId: Int,
  val menuResId: Int = R.menu.basedefaultmenu,
  val suppressNavUp: Boolean = false,
  val upDestinationId: Int = -100,
  val interceptsBack: Boolean = true,
  val showHomeAsUp: Boolean = false
) : Fragment() {

    /**
     * Stays null while the default menu is kept, because onCreateView then never turns the options
     * menu on.
     */
    var optionsMenu: Menu? = null
    private val viewModelLazy = lazyViewModel(viewModelClass)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is removed with each view and added
        // again with the next one. Because it is enabled, it takes every back press while the view
        // exists, even when suppressNavUp makes handleBackPress decline.
        if (interceptsBack)
        {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() = onBackPressedCallback()
                }
            )
        }
    }

    open fun navigateUp() : Boolean
    {
        findNavController().navigate(upDestinationId)
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(menuResId, menu)
        optionsMenu = menu
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutResId, container, false) as DataBindingType
        // 5 is the binding variable id the layouts use for the view model
        binding.setVariable(5, viewModel)
        // Lets LiveData read in layout expressions update along with this fragment's lifecycle.
        binding.lifecycleOwner = this
        // The options menu is turned on only when a subclass passes its own menu; with the
        // default, onCreateOptionsMenu is not called.
        setHasOptionsMenu(menuResId != R.menu.basedefaultmenu)
        retainInstance = true
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    abstract fun releaseResources()

    open fun getNavDirections(action: Int): NavDirections? {
        return null
    }

    val viewModel: ViewModelType get() = viewModelLazy.value

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // The toolbar home button reuses the back logic. With suppressNavUp set it returns false,
        // which leaves the event to other handlers.
        android.R.id.home -> if (suppressNavUp) false else this.handleBackPress()
        else -> this.onMenuItemSelected(item.itemId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any failure to reach the action bar, such as a host that is not an AppCompatActivity, is
        // ignored.
        try {(this.activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(this.showHomeAsUp) }
        catch(e : Exception){}
        this.onPreObserve()
        this.observeAll(this.viewModel.pendingId, { this.navigateTo(it) })
        this.observeAll(this.viewModel.selectedId, { this.onNavigated(it) })
        this.onAfterObserve()
        this.onViewReady()
    }

    open fun onPreObserve() {}

    open fun onAfterObserve() {}

    fun <T> observeAll(liveData: LiveData<T>, vararg observers: (T) -> Unit) {
        // Bound to the view lifecycle, so the observers stop at onDestroyView and each new view
        // registers its own.
        liveData.observe(this@BaseFragment.viewLifecycleOwner, ObserverAdapter(*observers))
    }

    class ObserverAdapter<T>(private vararg val observers: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            // Callbacks run in the order they were passed to observeAll.
            this.observers.forEach { it(value) }
        }
    }

    open fun onMenuItemSelected(menuItemId: Int) = false

    open fun onViewReady() {}

    open fun handleBackPress(): Boolean {
        if (this.suppressNavUp) {
            return false
        }
        this.navigateUp()
        return true
    }

    open fun navigateTo(actionId: Int) {
        val navDirectionsOrNullResult = this.getNavDirections(actionId)
        // pendingId is set to 0 before navigating, and an active observer hands that back here as
        // navigateTo(0). getNavDirections must therefore return null for 0.
        if (navDirectionsOrNullResult != null) {
            // The followed click is cleared, or the view made again on return would receive it
            // once more and leave again.
            this.viewModel.pendingId.value = 0
            this.findNavController().navigate(navDirectionsOrNullResult)
        }
    }

    open fun onNavigated(actionId: Int) {}

    open fun onBackPressedCallback() {
        this.handleBackPress()
    }

}
