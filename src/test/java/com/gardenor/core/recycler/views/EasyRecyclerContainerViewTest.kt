/*
 * Exercises EasyRecyclerContainerView through TitleList, a subclass that binds String items to
 * TextViews. TitleList records each requestPage argument, each native ad request and each position
 * reported with no insert. showList sets it as an activity's content. rows idles the looper, lays
 * the view out at 1080 by 1920 and reads each child row back as its text or its view type. One
 * test walks through items, empty, error and retry; the other sets an ad configuration repeating
 * every 2 and checks the ad request, and that the three items stay when no ad comes.
 */
package com.gardenor.core.recycler.views

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.core.ads.easy.nativead.EasyNativeAdClickListener
import com.gardenor.core.ads.easy.nativead.EasyNativeAdListener
import com.gardenor.core.ads.easy.util.EasyAdRecyclerConfiguration
import com.gardenor.core.ads.google.dfp.models.EasyDfpArgs
import com.gardenor.core.ads.google.dfp.models.EasyDfpNativeArgs
import com.gardenor.core.ads.interfaces.EasyAdAdapter
import com.gardenor.core.ads.mediation.adapters.EasyMediationNativeAdAdapter
import com.gardenor.core.ads.mediation.models.EasyMediationArgs
import com.gardenor.core.recycler.R
import com.gardenor.core.recycler.adapters.EasyAdapter
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EasyRecyclerContainerViewTest {

    /** A list of titles, as the app's listing views build theirs; the test answers its requests. */
    private class TitleList(context: Context) : EasyRecyclerContainerView<String>(context) {
        val requests = mutableListOf<Boolean>()
        val noInsertIndexes = mutableListOf<Int>()
        /**
         * Returned by hasInsertedAds; the ad test sets it before applying its ad configuration.
         */
        var withAds = false
        val askedAds = mutableListOf<EasyMediationArgs>()

        override fun getRecyclerOrientation() = RecyclerView.VERTICAL
        override fun isPageable() = false
        override fun getNbColumns() = 1
        override fun hasSwipeToRefresh() = true
        override val innerDataClass: Class<*> get() = String::class.java
        override fun requestPage(isFirst: Boolean) {
            requests += isFirst
        }

        override fun hasInsertedAds() = withAds
        override fun onNoInsertToAdd(position: Int) {
            noInsertIndexes += position
            // super is still called after recording, so the container keeps its own handling of a
            // position with no insert.
            super.onNoInsertToAdd(position)
        }

        override fun createAdAdapter(configuration: EasyAdRecyclerConfiguration?): EasyAdAdapter =
            object : EasyMediationNativeAdAdapter(context) {
                override fun loadNativeAd(args: EasyMediationArgs, listener: EasyNativeAdListener<Any>?, clickListener: EasyNativeAdClickListener?) {
                    askedAds += args
                    super.loadNativeAd(args, listener, clickListener)
                }
            }

        override fun createAdapter(): EasyAdapter<*> = object : AbstractAdapter<RecyclerView.ViewHolder>() {
            // Cells are bare TextViews, so texts() reads each bound item directly from a row.
            override fun onCreateCellView(parent: ViewGroup, viewType: Int): View = TextView(parent.context)
            override fun onCreateViewHolder(cellView: View, parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(cellView) {}
            override fun onBindData(holder: RecyclerView.ViewHolder, data: String, type: Int, dataPosition: Int) {
                (holder.itemView as TextView).text = data
            }

            // These layouts supply the empty and error rows; the empty layout holds the message
            // that the first test reads back.
            override fun getEmptyLayoutId() = R.layout.item_events_empty
            override fun getErrorLayoutId() = R.layout.easy_padding_footer
        }
    }

    private fun showList(): TitleList {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return TitleList(activity).also(activity::setContentView)
    }

    /** The rows on screen after a layout pass: their texts, or their view type when they have none. */
    private fun TitleList.rows(): List<Any> {
        // One second of idle lets posted adapter updates run before the layout pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A fixed exact size gives the RecyclerView room to lay out every row before childCount is
        // read.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        val list = getRecyclerView()
        // A row with no text falls back to its view type, which is how the error row is compared
        // with R.id.easy_error_view_type.
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            texts(row).joinToString().ifEmpty { list.getChildViewHolder(row).itemViewType }
        }
    }

    /**
     * Depth-first collection of every TextView's text under a view, in child order.
     */
    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsItemsThenEmptyThenErrorState() {
        val list = showList()
        // Showing the list makes exactly one page request, with false.
        assertEquals(listOf(false), list.requests)

        list.onPageLoaded(listOf("Dune", "Wicked", "Gladiator II"))
        assertEquals(listOf<Any>("Dune", "Wicked", "Gladiator II"), list.rows())

        // Pull to refresh: the list is replaced, here by an empty page.
        list.loadFirstPage(true)
        list.onPageLoaded(emptyList())
        assertEquals(listOf<Any>("Aucun événement programmé."), list.rows())

        list.loadFirstPage(false)
        list.onError()
        // After loadFirstPage(false), onError leaves one row with no text, identified only by the
        // error view type.
        assertEquals(listOf<Any>(R.id.easy_error_view_type), list.rows())

        // The error row retries the first page.
        list.getRecyclerView().getChildAt(0).performClick()
        // The trace is the load when shown (false), then loadFirstPage(true) (true), then
        // loadFirstPage(false) (false), then the error row's retry (false).
        assertEquals(listOf(false, true, false, false), list.requests)
        list.onPageLoaded(listOf("Dune"))
        assertEquals(listOf<Any>("Dune"), list.rows())
    }

    @Test
    fun adSlotAsksItsLoaderAndKeepsTheListWhenNoAdComes() {
        val list = showList()
        val slotArgs: EasyDfpArgs = EasyDfpNativeArgs.Builder("/6499/example/liste").build()
        list.withAds = true
        // repeating(2) with args keyed by index 1 places one ad slot after every second item, so
        // three items leave slot 1 after the second.
        list.setNativeAdConfiguration(EasyAdRecyclerConfiguration.repeating(2).addDfpArgs(hashMapOf(1 to slotArgs)).build())

        list.onPageLoaded(listOf("Dune", "Wicked", "Gladiator II"))
        assertEquals(listOf<Any>("Dune", "Wicked", "Gladiator II"), list.rows())

        // Binding the first items asks for the ad after the second one; the ad server has none.
        assertEquals(listOf(listOf(slotArgs)), list.askedAds.map { it.nativeArgs() })
        // Slot 1 is reported once with no insert. Its loading flag is false once it stops waiting,
        // and three containers mean no ad row was added among the three items.
        assertEquals(listOf(1), list.noInsertIndexes)
        assertEquals(false, list.getInsertsLoading()[1])
        assertEquals(3, list.getContainers()!!.size)
    }
}
