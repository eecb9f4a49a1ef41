/*
 * Checks the generated data-binding mapper against the app's layouts under Robolectric. Every
 * layout the mapper knows must inflate into its generated binding class, and a view model's text
 * must reach its view. Views are inflated through a context wrapped in the app theme, so theme
 * attributes in the layouts resolve.
 */
package com.gardenor.ccgsocle

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gardenor.ccgsocle.databinding.ItemTitleBinding
import com.gardenor.ccgsocle.mvvm.listing.tocome.TitleVM
import com.gardenor.ccgsocle.utils.parcelables.StringParcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DataBinderMapperImplTest.BindingApplication::class)
class DataBinderMapperImplTest {

    /**
     * The app's application class without its services: list cells' view models use the app as
     * theirs.
     */
    class BindingApplication : BaseMainApplication() {
        /**
         * super.onCreate is not called, so the base class's startup stays out and only instance is
         * set.
         */
        override fun onCreate() {
            instance = this
        }
    }

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyBoundLayoutInflatesIntoItsBindingClass() {
        val mapper = DataBinderMapperImpl()
        // A layout counts as bound when the mapper maps its tag layout/<name>_0 back to that same
        // resource id. R.layout's static fields are read by reflection, with null as receiver.
        val bound = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") == it.getInt(null) }
        assertEquals(75, bound.size)
        for (layout in bound) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout.getInt(null), FrameLayout(context), false)
            // The layout name goes from snake_case to PascalCase and BindingImpl is added. For
            // example, item_title gives ItemTitleBindingImpl. The layout name is the failure
            // message.
            val expected = layout.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"
            assertEquals(layout.name, expected, binding.javaClass.simpleName)
        }
    }

    @Test
    fun boundViewModelValueShowsInItsView() {
        val binding = DataBindingUtil.inflate<ItemTitleBinding>(inflater, TitleVM.LAYOUT_ID, FrameLayout(context), false)
        binding.setVariable(BR.viewModel, TitleVM(StringParcelable("Semaine du 12 mars")))
        // Bindings are applied lazily; this call pushes the view model's value into the views
        // before the check.
        binding.executePendingBindings()
        assertEquals("Semaine du 12 mars", binding.title.text.toString())
    }
}
