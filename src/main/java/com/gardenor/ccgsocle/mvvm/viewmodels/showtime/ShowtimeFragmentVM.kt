/*
 * Presents one showtime of a movie at a theatre: its date, time, amenities, certificate image and
 * estimated end, plus actions to buy tickets, get directions, add to calendar, share and share to
 * Facebook. startTime comes from the showtime, and endTime is fixed at construction from
 * startTime; every time string formats one of these two values. Ticket purchase depends on a
 * non-empty reservationUrl, which is also added to the shared text. Sharing first loads the poster
 * as a bitmap and starts the share intent from either Glide callback, attaching the image only
 * when the load succeeds.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.showtime

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bratadex.model.interfaces.IMovie
import com.bratadex.model.interfaces.IShowtime
import com.bratadex.model.interfaces.ITheater
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.webview.ReservationWebViewActivity
import com.gardenor.ccgsocle.mvvm.listing.movie.HorizontalMovieVM
import com.gardenor.ccgsocle.utils.GlideLoader
import com.gardenor.ccgsocle.utils.ShareUtil
import com.gardenor.ccgsocle.utils.datetime.CalendarUtil
import com.gardenor.ccgsocle.utils.map.GMapUtil
import com.gardenor.local_sdk.utils.ModelDateUtil
import java.util.Date
import java.util.Locale

class ShowtimeFragmentVM(
        val showtime: IShowtime,
        movie: IMovie,
        val theatre: ITheater,
) : HorizontalMovieVM(movie, false, false, false) {
    /**
     * This package is checked by getFacebookBtVisibility and targeted by onClickShareFacebook.
     */
    val FACEBOOK_PACKAGE = "com.facebook.katana"
    val startTime: Date = showtime.showTimeDate
    // Runtime plus 15 minutes
    val endTime: Date = Date(startTime.time + (movie.runtimeInSec * 1000) + (15 * 60 * 1000))

    fun getTheatreName(): String {
        return theatre.name
    }

    fun getDate(): String {
        return ModelDateUtil.getDateFullTextDisplayFormat().format(startTime)
    }

    /**
     * The time comes first and each amenity follows with " | " before it, for example "<time> | 3D
     * | IMAX". With no amenities, only the time is returned.
     */
    fun getTimeAndAmenitiesConcatenated(): String {
        val timesBuilder = StringBuilder()
        timesBuilder.append(ModelDateUtil.getSimpleDisplayTime().format(startTime))
        showtime.amenities.forEach {
            timesBuilder.append(" | ")
            timesBuilder.append(it.name)
        }
        return timesBuilder.toString()
    }

    fun getCertificateOrWarning(): String {
        return movie.certificate ?: ""
    }

    fun getCertVisibility(): Int {
        // The certificate is hidden when it is null or empty, including when mMovie is null.
        return if (mMovie?.certificate.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun certImg(context: Context): Drawable? {

        // Matching ignores case, so "PG13" maps to rated_pg_13. Forms such as "PG-13" fall through
        // to else, and the method returns null.
        val res = when (mMovie?.certificate?.lowercase(Locale.ROOT)) {
            "nr" -> R.drawable.not_rated
            "g" -> R.drawable.rated_g
            "pg" -> R.drawable.rated_pg
            "pg13" -> R.drawable.rated_pg_13
            "r" -> R.drawable.rated_r
            "nc17" -> R.drawable.rated_nc_17
            else -> 0
        }

        return if (res != 0) context.resources.getDrawable(res) else null
    }

    fun getStartAndEndTime(context: Context): String {
        return context.getString(R.string.start_end_time, ModelDateUtil.getSimpleDisplayTime().format(startTime), ModelDateUtil.getSimpleDisplayTime().format(endTime))
    }

    fun getConcatenatedAmenities(): String {
        val timesBuilder = StringBuilder()
        // Unlike getTimeAndAmenitiesConcatenated, the separator goes only between names, so an
        // empty list yields an empty string.
        for (i in showtime.amenities.indices) {
            if (i != 0) {
                timesBuilder.append(" | ")
            }
            timesBuilder.append(showtime.amenities[i].name)
        }
        return timesBuilder.toString()
    }

    fun getEstimatedEndTime(context: Context): Spannable {
        val builder = SpannableStringBuilder()
        builder.append(context.getText(R.string.estimated_end_time))
        val spannableString = SpannableString(ModelDateUtil.getSimpleDisplayTime().format(endTime))
        // Only the formatted end time is colored; the label text before it keeps its own styling.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorDark)), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(spannableString)
        return builder
    }

    fun getPurchaseButtonEnabled(): Boolean {
        val reservationUrl = showtime.reservationUrl
        // This uses the same non-empty reservationUrl test as getPurchaseButtonText, so the
        // enabled state and the label always agree.
        return reservationUrl != null && reservationUrl.isNotEmpty()
    }

    fun getPurchaseButtonText(context: Context): String {
        return if (showtime.reservationUrl != null && showtime.reservationUrl!!.isNotEmpty()) {
            context.getString(R.string.buy_tickets)
        } else {
            context.getString(R.string.buy_tickets_unavailable)
        }
    }

    fun onClickPurchaseTicket(context: Context) {
        ReservationWebViewActivity.openMe(context, movie.title, showtime, movie, theatre)
    }

    fun onClickGetDirections(context: Context) {
        GMapUtil.startIntentForDirections(theatre.locationForGMaps, context)
    }

    fun getDirectionButtonVisibility(): Int {
        // Directions are offered only when the theatre has a non-empty Maps location string.
        return if (theatre.locationForGMaps.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun onClickAddToCalendar(context: Context) {
        CalendarUtil.addShowtimeToCalendar(context, movie, showtime, theatre)
    }

    fun onClickShare(context: Context) {
        val formattedDate = ModelDateUtil.getReleaseDateDisplayFormat().format(startTime)
        val formattedTime = ModelDateUtil.getSimpleDisplayTime().format(startTime)
        // The day uses the release-date format and the hour uses the display-time format, both
        // taken from startTime.
        val intent = ShareUtil.getTextShareIntent(getString(context, R.string.share_showtime_message, movie.title, theatre.name, formattedDate, formattedTime, theatre.city) + " \n\n " + showtime.reservationUrl)
        ShareUtil.updateIntentWithSubject(intent, context.getString(R.string.showtime_share_subject))
        // Both callbacks return true, so Glide does not pass the result on to its target. The
        // share activity starts in either case, with the poster attached only on success.
        GlideLoader.loadAsBitmap(context, movie.posterUrl).listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                context.startActivity(intent)
                return true
            }

            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                context.startActivity(ShareUtil.addImageToIntent(context, intent, movie.title, resource))
                return true
            }
        }).into(Int.MIN_VALUE, Int.MIN_VALUE)
    }

    fun onClickShareFacebook(context: Context) {
        val intent = ShareUtil.getTextShareIntent(showtime.reservationUrl)
        // Only the reservation URL is shared here. setPackage limits the intent to the Facebook
        // app, and startActivity fails if that app is missing; getFacebookBtVisibility reports
        // whether it is installed.
        intent.setPackage(FACEBOOK_PACKAGE)
        context.startActivity(intent)
    }

    fun getFacebookBtVisibility(context: Context): Int {
        try {
            // getApplicationInfo throws NameNotFoundException when the package is not installed,
            // and that case returns GONE.
            context.packageManager.getApplicationInfo(FACEBOOK_PACKAGE, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return View.GONE
        }
        return View.VISIBLE
    }

    fun buildDeeplink(): String {
        // acCode and date are sent empty; only the movie, theater and showtime codes are filled
        // in.
        return "leregent://open/showtime?acCode=&internalCode=" + this.movie.code + "&theaters=" + this.theatre.code + "&date=&showtimeId=" + this.showtime.code
    }
}
