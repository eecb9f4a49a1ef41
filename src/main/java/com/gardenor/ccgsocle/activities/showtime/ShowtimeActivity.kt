/*
 * Shows one showtime in a non-collapsing toolbar screen. It is launched either with full showtime,
 * movie and theatre objects or with only their ids as strings. Callers build the intent with one
 * of the two getIntent overloads, then pass it to openMe, which starts the activity plainly or
 * with a poster transition from a source view. onCreate works out which form the extras hold, and
 * getContentFragment builds ShowtimeFragment from the objects or from the ids to match.
 */
package com.gardenor.ccgsocle.activities.showtime

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.IShowtime
import com.bratadex.model.interfaces.ITheater
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.base.BaseToolbarActivity
import com.gardenor.ccgsocle.fragments.showtime.ShowtimeFragment
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.ccgsocle.utils.animations.TransitionCollection
import com.gardenor.core.coordinator.models.EasyToolbarParams
import com.gardenor.core.transition.helpers.EasyTransitionHelper
import com.gardenor.util.context.toAppCompatActivity

class ShowtimeActivity : BaseToolbarActivity() {

    var showtime: IShowtime? = null
    var movie: IMovie? = null
    var theatre: ITheater? = null

    /**
     * These are filled only when the intent lacks at least one of the three objects, and each may
     * be null.
     */
    var showtimeId: String? = null
    var movieId: String? = null
    var theatreId: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = BundleManager().from(intent)
        // The object path needs all three objects. For example, an intent built with a null movie
        // takes the else branch and reads the id keys, even though that intent wrote no ids under
        // them.
        if (extras.extractMovie() != null && extras.extractShowtime() != null && extras.extractTheater() != null) {
            extras.extractMovie()?.let { movie = it }
            extras.extractShowtime()?.let { showtime = it }
            extras.extractTheater()?.let { theatre = it }
        } else {
            // These keys must match the ones written by the string getIntent overload.
            showtimeId = extras.extractString("arg_showtime")
            movieId = extras.extractString("arg_movie")
            theatreId = extras.extractString("arg_theater")
        }
        super.onCreate(savedInstanceState)
        activateHomeAsUp()
    }

    override fun createToolbarParams(): EasyToolbarParams {
        val params = EasyToolbarParams()
        params.isCollapsing = false
        params.title = getString(R.string.showtime)
        return params
    }

    override fun getContentFragment(): Fragment {
        // Mirrors the choice made in onCreate. The ids are passed as they are, nulls included.
        if (showtime != null && movie != null && theatre != null) {
            return ShowtimeFragment.getInstance(showtime!!, movie!!, theatre!!)
        } else {
            return ShowtimeFragment.getInstance(showtimeId, movieId, theatreId)
        }

    }

    companion object {
        fun getIntent(context: Context, showtime: IShowtime?, movie: IMovie?, theatre: ITheater?): Intent {

            val intent = Intent(context, ShowtimeActivity::class.java)

            BundleManager()
                    .attachShowtime(showtime)
                    .attachMovie(movie)
                    .attachTheater(theatre)
                    .into(intent)

            return intent
        }

        /**
         * This pairs with the else branch of onCreate and writes the same three keys it reads.
         */
        fun getIntent(context: Context, showtime: String?, movie: String?, theatre: String?): Intent {

            val intent = Intent(context, ShowtimeActivity::class.java)

            BundleManager()
                    .attachString("arg_showtime", showtime)
                    .attachString("arg_movie", movie)
                    .attachString("arg_theater", theatre)
                    .into(intent)

            return intent
        }

        fun openMe(context: Context, intent: Intent, originView: View?) {

            val appCompatContext = toAppCompatActivity(context)
            // The activity starts plainly when toAppCompatActivity gives null or there is no
            // source view. Otherwise the source view is registered with the POSTER transition
            // before the helper starts the activity.
            if (appCompatContext == null || originView == null) {
                context.startActivity(intent)
            } else {
                EasyTransitionHelper.getBuilder(appCompatContext)
                        .registerTransition(originView, TransitionCollection.POSTER)
                        .startActivity(appCompatContext, intent)
            }
        }

    }

}
