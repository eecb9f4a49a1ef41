/*
 * Plays a movie trailer with ExoPlayer, taking the stream address either straight from the
 * launching intent or from media fetched through ApiObservableCache. initializePlayer reads the
 * intent extras once in onCreate. When no URL is given, it starts an asynchronous request whose
 * result reaches play, which takes the first rendition and calls launchPlayer. The player is built
 * in launchPlayer, freed in onPause through releasePlayer, and rebuilt in onResume from the stored
 * trailerUrl, with playWhenReady carried across so a paused trailer comes back paused. Failed
 * lookups end in showError, whose dialog closes the screen when confirmed.
 */
package com.gardenor.ccgsocle.activities.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.bratadex.model.ApiRequestParams
import com.bratadex.model.IFeedMedia
import com.bratadex.model.IMedia
import com.bratadex.model.interfaces.IMovie
import com.bratadex.rx.subscriber.BaseSubscriber
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.base.BaseActivity
import com.gardenor.ccgsocle.activities.base.insets.EdgeToEdgeHelper
import com.gardenor.ccgsocle.utils.BundleManager
import com.gardenor.local_sdk.api.classic.ApiObservableCache
import com.gardenor.webediads.player.models.tags.ga.CustomDimensionsIds
import com.gardenor.webediads.player.models.tags.ga.CustomMetricsIds
import rx.Subscription

class MovieTrailerActivity  : BaseActivity() {
    private var mMedia: IMedia? = null
    private var playerView: PlayerView? = null
    private var player: ExoPlayer? = null
    private var mMediaCode: String? = null
    /**
     * Starts true so the first launch plays at once; releasePlayer copies the player's own flag
     * back here before each release.
     */
    private var playWhenReady = true
    /**
     * Comes from the intent or from the first rendition of fetched media; launchPlayer rewrites it
     * to https, and onResume reuses it to rebuild the player.
     */
    private var trailerUrl: String? = null
    private var trailerTitle: String? = null
    /**
     * Kept so that onDestroy can cancel a media request that is still pending.
     */
    private var mediaSubscription: Subscription? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow enabled in onCreate is handled exactly like the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movie_trailer)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.colorPrimary)))
        playerView = findViewById(R.id.video_view)
        // playerView must be looked up before this call, because launchPlayer does nothing while
        // it is null.
        initializePlayer()
        EdgeToEdgeHelper.applyNavigationBarToContent(playerView)
    }

    /**
     * Source order: the trailer URL extra, then the plain string extra, then a media request by
     * movie id or by media code. A blank value counts as missing at each step.
     */
    fun initializePlayer() {
        val bm = BundleManager().from(this)
        val m = bm.extractMovie()
        trailerUrl = bm.extractTrailerUrl()
        // An extra that is null or only spaces falls through to the plain string extra, which
        // openMeWithTrailerUrl fills.
        if (trailerUrl == null || trailerUrl!!.isBlank()) {
            trailerUrl = bm.extractString()
        }
        trailerTitle = bm.extractTrailerTitle()
        if (trailerTitle == null || trailerTitle!!.isBlank()) {
            // Without an explicit title, the movie's title is used; both may be null, and
            // updateTitle then shows the generic label.
            trailerTitle = m?.title
        }
        // The media code is used only when there is neither a URL nor a movie.
        mMediaCode = bm.extractACMovieCode()

        m?.acMovieId

        m?.trailer?.href
        // A movie or a media code is needed to resolve a URL remotely. Without either,
        // launchPlayer runs with no URL and nothing plays.
        if ((trailerUrl == null || trailerUrl!!.isBlank()) && m != null) {
            // A movie takes precedence over a media code when both are present.
            requestMedia(m)
        }
        else if ((trailerUrl == null || trailerUrl!!.isBlank()) && !mMediaCode.isNullOrBlank()) {
            requestMediaByCode(mMediaCode!!)
        }
        else{
            updateTitle(trailerTitle)
            launchPlayer()
        }
    }

    private fun updateTitle(title: String?) {
        // A null title shows the generic trailer string instead.
        setTitle(title ?: getString(R.string.trailer))
    }

    private fun requestMediaByCode(code: String) {
        val requestParams = ApiRequestParams()
        requestParams.mediaCode = code
        // A successful result goes to play; any failure reported to onFailure opens the error
        // dialog.
        mediaSubscription = ApiObservableCache.getMedia(requestParams).subscribe(object : BaseSubscriber<IFeedMedia>() {
            override fun onFailure(t: Throwable) {
                showError()
            }

            override fun next(mediaResult: IFeedMedia) {
                mMedia = mediaResult.media
                play(mMedia)
            }
        })
    }

    private fun requestMedia(m: IMovie) {
        // A movie without acMovieId cannot be fetched, so the error dialog appears instead of an
        // empty player.
        if (m.acMovieId == null) {
            showError()
            return
        }
        // The movie id is sent as the media code, the same request used for an explicit code.
        requestMediaByCode(m.acMovieId)
    }

    fun play(m: IMedia?) {
        // Media with no renditions counts as unavailable, just like a null result.
        if (m == null || m.renditions.isNullOrEmpty()) {
            showError()
        } else {
            updateTitle(m.title)
            // Only the first rendition is played, so the order of the list from the API decides
            // which stream is used.
            trailerUrl = m.renditions[0].href
            launchPlayer()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Checks the orientation of the screen
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, the action bar, status bar and navigation bar are hidden so the video
            // fills the screen; portrait undoes all three.
            supportActionBar?.hide()
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

            val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            window.decorView.systemUiVisibility = uiOptions
        } else {
            supportActionBar?.show()
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }


    private fun launchPlayer() {
        // Without a non-blank URL or the view, nothing happens. A call from onResume while the
        // media request is still pending does nothing, and play builds the player later.
        if (trailerUrl != null && !trailerUrl!!.isBlank() && playerView != null) {
            // A new player is created on each call that passes the guard; releasePlayer is what
            // frees the previous one.
            player = ExoPlayer.Builder(this).build()

            trailerUrl = trailerUrl?.replace("http://", "https://")
            val myUri: Uri = Uri.parse(trailerUrl)

            // Build the media item.
            val mediaItem = MediaItem.fromUri(myUri)
            // Set the media item to be played.
            player?.addMediaItem(mediaItem)
            // prepare starts loading. The saved playWhenReady flag then decides whether playback
            // begins once ready, and attaching the player to the view shows it.
            player?.prepare()
            player?.playWhenReady = playWhenReady
            playerView?.player = player

        }
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // Applied to the player view on every resume. The lint suppression covers flags that may
        // be newer than the minimum SDK level.
        playerView?.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LOW_PROFILE or (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        )
    }

    private fun releasePlayer() {
        if (player != null) {
            // The flag is saved before release so that the next launchPlayer restores a paused or
            // playing state.
            playWhenReady = player!!.playWhenReady
            player?.release()
            // Clearing the reference is what lets onResume tell that a new player must be built.
            player = null
        }
    }

    public override fun onStart() {
        super.onStart()
    }


    public override fun onResume() {
        super.onResume()
        hideSystemUi()
        // The player is rebuilt only after a release. On the first resume after onCreate, the
        // player either already exists or its URL is still being fetched.
        if (player == null) {
            launchPlayer()
        }
    }

    public override fun onPause() {
        super.onPause()
        // The player is freed whenever the screen leaves the foreground. No position is saved, so
        // the rebuilt player starts the trailer from the beginning.
        releasePlayer()
    }

    public override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // A media request still running when the screen goes must not build a player or show a
        // dialog afterwards.
        mediaSubscription?.unsubscribe()
        super.onDestroy()
    }

    private fun showError() {
        // The themed wrapper applies DialogStyle to the dialog.
        val errorDialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.DialogStyle))
        errorDialog.setTitle(R.string.media_unavailable)
        errorDialog.setMessage(getString(R.string.error_happened_player))
        // Confirming the dialog finishes the activity.
        errorDialog.setPositiveButton(R.string.ok) { _, _ -> finish() }
        errorDialog.show()
    }

    fun configureMetrics() {

        CustomMetricsIds().videoPlayingLengthId = 1

        CustomDimensionsIds().videoTitleId = 9
    }

    companion object {


        const val VIDEO_LANGUAGE_ENGLISH = "ENGLISH"
        const val VIDEO_LANGUAGE_FRENCH = "FRENCH"
        const val VIDEO_QUALITY_HIGH = "HIGH"

        const val VIDEO_QUALITY_MEDIUM = "MEDIUM"

        const val VIDEO_QUALITY_STANDARD = "STANDARD"


        const val VIDEO_QUALITY_LOW = "LOW"

        /**
         * The title and URL are attached directly, so the trailer plays without any media request.
         */
        fun openMe(context: Context, title: String, url: String) {
            val intent = Intent(context, MovieTrailerActivity::class.java)
            BundleManager().attachTrailerTitle(title).attachTrailerUrl(url).into(intent)
            context.startActivity(intent)
        }

        /**
         * Only the movie is attached, and initializePlayer fetches the trailer through the movie's
         * acMovieId.
         */
        fun openMe(context: Context, movie: IMovie) {
            val intent = Intent(context, MovieTrailerActivity::class.java)
            movie.acMovieId
            BundleManager().attachMovie(movie).into(intent)
            context.startActivity(intent)
        }

        /**
         * The URL goes in as the plain string extra, which initializePlayer reads when no trailer
         * URL extra is present; the movie still provides the fallback title. A null context starts
         * nothing.
         */
        fun openMeWithTrailerUrl(context: Context?, movie: IMovie, url:String) {
            if (context == null) {
                return
            }
            val intent = Intent(context, MovieTrailerActivity::class.java)
            BundleManager().attachMovie(movie).attachString(url).into(intent)
            context.startActivity(intent)
        }

        fun openMe(context: Context, mediaCode: String) {
            context.startActivity(getOpenIntentWithMediaCode(context, mediaCode))
        }


        /**
         * Only the media code is attached, which initializePlayer uses to request the media.
         */
        fun getOpenIntentWithMediaCode(context: Context, mediaCode: String): Intent {
            val i = Intent(context, MovieTrailerActivity::class.java)
            BundleManager().attachACMovieCode(mediaCode).into(i)
            return i
        }
    }

}
