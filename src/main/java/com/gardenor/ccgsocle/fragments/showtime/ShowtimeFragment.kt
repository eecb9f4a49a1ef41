/*
 * Shows the detail screen for one showtime of a movie at a theater, and can be opened in two ways.
 * If the movie, showtime and theater objects are in the arguments, createView builds the view
 * model from them straight away. If only their codes are there, createView stores the codes and
 * onViewCreated, which runs after it, calls request. request fetches the theater, then the movie,
 * picks the showtime out of the movie's schedules, and binds the view model when the stream
 * completes. The error view's reload button runs request again with the stored codes.
 */
package com.gardenor.ccgsocle.fragments.showtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.bratadex.model.ApiRequestParams
import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.IShowtime
import com.bratadex.model.interfaces.ITheater
import com.bratadex.model.ui_models.ProgressUi
import com.bratadex.model.ui_models.ProgressUiModel
import com.bratadex.rx.ProgressUiFunction
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.ccgsocle.databinding.FragmentShowtimeDetailBinding
import com.gardenor.ccgsocle.fragments.base.LoaderBaseFragment
import com.gardenor.ccgsocle.mvvm.viewmodels.showtime.ShowtimeFragmentVM
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.ccgsocle.utils.animations.TransitionCollection
import com.gardenor.ccgsocle.utils.subscribe.ProgressUiSubscriber
import com.gardenor.ccgsocle.views.base.ErrorView
import com.gardenor.core.transition.helpers.EasyTransitionHelper
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import rx.schedulers.Schedulers

class ShowtimeFragment : LoaderBaseFragment() {

    lateinit var dataBinding: FragmentShowtimeDetailBinding
    lateinit var viewModel: ShowtimeFragmentVM

    /**
     * These codes are set only when the arguments lack any of the three objects; onViewCreated
     * loads remotely only when all three are non-null.
     */
    var movieId: String? = null
    var showtimeId: String? = null
    var theatreId: String? = null

    val PERMISSION_REQUEST_CODE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_showtime_detail, container, false) as FragmentShowtimeDetailBinding
        val bundleManager = BundleManager().from(this)

        // All three objects must be present to bind at once; otherwise viewModel stays
        // uninitialized until request completes with every item found.
        if (bundleManager.extractMovie() != null && bundleManager.extractShowtime() != null && bundleManager.extractTheater() != null) {
            val showtime = bundleManager.extractShowtime()!!
            val movie = bundleManager.extractMovie()!!
            val theater = bundleManager.extractTheater()!!
            viewModel = ShowtimeFragmentVM(showtime, movie, theater)
            dataBinding.viewModel = viewModel
        } else {
            movieId = bundleManager.extractString("arg_movie")
            showtimeId = bundleManager.extractString("arg_showtime")
            theatreId = bundleManager.extractString("arg_theater")
        }

        val root = dataBinding.root
        val movieCover = root.findViewById<View>(R.id.movie_poster) as ImageView
        // The poster transition starts on both paths, even before any data is bound.
        EasyTransitionHelper.getBuilder(activity).startTransition(movieCover, TransitionCollection.POSTER)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On the object path these codes stay null, so no request is made.
        if (movieId != null && showtimeId != null && theatreId != null) {
            request(movieId, showtimeId, theatreId)
        }
    }

    fun request(movieCode: String?, showtimeCode: String?, theaterCode: String?) {
        // These locals are filled in by the doOnNext steps below and read in onCompleted, so the
        // results survive across the chained calls.
        var movieTemp: IMovie? = null
        var showtimeTemp: IShowtime? = null
        var theatreTemp: ITheater? = null

        val theaterParams = ApiRequestParams()
        theaterParams.theaterCode = theaterCode
        val movieParams = ApiRequestParams()
        movieParams.movieCode = movieCode
        movieParams.theaterCode = theaterCode

        // The theater is fetched first on the io scheduler and kept; flatMap then fetches the
        // movie using both the movie and theater codes.
        ApiObservableCache.getTheater(theaterParams, LocalityManager.get().currentSecondaryLocality).subscribeOn(Schedulers.io())
                .doOnNext { iFeedTheater -> theatreTemp = iFeedTheater.theater }
                .flatMap { ApiObservableCache.getSingleMovie(movieParams) }
                .doOnNext { iMovieApiResult ->
                    movieTemp = iMovieApiResult.feed.movie
                    // If the feed has no movie, showtimeTemp stays null and onCompleted binds
                    // nothing.
                    if (movieTemp != null) {
                        val schedules = movieTemp!!.schedules

                        if (schedules != null) {
                            for (schedule in schedules) {
                                // Keep the first schedule holding exactly one showtime with the requested code
                                showtimeTemp = if (showtimeTemp == null) {
                                    // singleOrNull gives null for zero matches and also for two or
                                    // more, so a schedule listing the code twice is passed over
                                    // and the search goes on to the next schedule.
                                    schedule.showtimeByDates.singleOrNull { iShowtime -> iShowtime.code == showtimeCode }
                                } else {
                                    showtimeTemp
                                }
                            }
                        }
                    }
                }
                .flatMap(ProgressUiFunction(true))
                .startWith(ProgressUiModel(true))
                .subscribe(object : ProgressUiSubscriber<ProgressUi>(this@ShowtimeFragment, context!!) {
                    override fun onCompleted() {
                        super.onCompleted()
                        // If any of the three is missing, the view model is left as it was and
                        // nothing new is bound.
                        if (showtimeTemp != null && movieTemp != null && theatreTemp != null) {
                            viewModel = ShowtimeFragmentVM(showtimeTemp!!, movieTemp!!, theatreTemp!!)
                            dataBinding.viewModel = viewModel
                        }
                    }
                })
    }

    override fun getOnErrorButtonClicked(): ErrorView.OnErrorButtonReloadClickedListener {
        return object : ErrorView.OnErrorButtonReloadClickedListener {
            override fun onErrorButtonReloadClickedListener() {
                // On the object path the stored codes are null, so the reload sends null codes.
                request(movieId, showtimeId, theatreId)
            }
        }
    }

    companion object {

        fun getInstance(showtime: IShowtime?, movie: IMovie?, theater: ITheater?): ShowtimeFragment {
            val fragment = ShowtimeFragment()
            BundleManager().attachShowtime(showtime).attachMovie(movie).attachTheater(theater).into(fragment)
            return fragment
        }

        fun getInstance(code_showtime: String?, code_movie: String?, code_theater: String?): ShowtimeFragment {
            val instance = ShowtimeFragment()
            BundleManager().attachString("arg_movie", code_movie).attachString("arg_theater", code_theater)
                    .attachString("arg_showtime", code_showtime).into(instance)
            return instance
        }
    }
}
