/*
 * Shows concessions in a two-column grid, binding each cell from the item_concession_family layout
 * to a ConcessionFamilyVM built around the IConcession held in the cell's DataContainer. The
 * overrides give the base listing its layout manager, cell layout, data class, column count,
 * spacing decoration and empty-state layout. Loading skips any real source: request builds
 * thirteen default-constructed Concession objects and hands them to onPageLoaded as one page.
 */
package com.gardenor.ccgsocle.mvvm.listing.concession

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.bratadex.model.interfaces.IConcession
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.mvvm.base.BindingViewHolder
import com.gardenor.ccgsocle.mvvm.listing.base.SmartBindingListingContainerView
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.mvvm.viewmodels.concession.ConcessionFamilyVM
import com.gardenor.ccgsocle.views.listing.base.itemdecorations.SpaceItemGridDecoration
import com.gardenor.core.recycler.models.DataContainer
import com.gardenor.local_sdk.model.`object`.Concession

class ConcessionListingContainerView : SmartBindingListingContainerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return super.createLayoutManager()
    }

    override fun getAdapterCellViewLayoutId(type: Int): Int {
        return R.layout.item_concession_family
    }

    override val innerDataClass: Class<*> get() = IConcession::class.java

    override fun getRealViewModel(parent: BindingViewHolder?, data: DataContainer?, type: Int): BaseViewModel
    {
        // A null container or data that is not an IConcession makes this cast throw instead of
        // producing a view model.
        val concession = data?.getData<Any>() as IConcession

        return ConcessionFamilyVM(concession)
    }

    override fun getNbColumns(): Int {
        return 2
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The spacing dimension is read in pixels and passed, with the two-column count, so the
        // decoration spaces items within the grid rows.
        val spaceHeight = context.resources.getDimensionPixelSize(R.dimen.common_spacing_between_elements)
        return SpaceItemGridDecoration(spaceHeight, nbColumns)
    }

    override fun getAdapterEmptyViewId() = R.layout.item_showtimes_empty

    // Fills the listing with placeholder concessions
    override fun request(removeOldData: Boolean) {
        // The capacity of thirteen matches the loop count, so the list never grows past its
        // initial size.
        val concessions = ArrayList<Concession>(13)
        for(i in 0 until 13)
            concessions.add(Concession())
        onPageLoaded(concessions)
    }

}
