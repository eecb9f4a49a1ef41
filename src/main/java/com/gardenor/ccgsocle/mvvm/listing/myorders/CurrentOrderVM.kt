/*
 * Backs one row of the current-orders list. It turns an order into display values: title, dates,
 * theater, poster, seats and a countdown sticker. It also handles the share, sync, electronic-pass
 * and reminder-checkbox clicks. Share and sync go to a listener the host sets; sharing first
 * renders the order code as a QR bitmap. The reminder checkbox schedules or cancels an
 * AlarmManager broadcast to NotificationSenderReceiver, keyed by the order id hash, and
 * isAlarmedAlreadySet checks for that same PendingIntent. The live countdown text comes from a
 * nested LiveData that reposts itself on a Handler only while it has active observers.
 */
package com.gardenor.ccgsocle.mvvm.listing.myorders

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.mytickets.CurrentOrderDetailsActivity
import com.gardenor.ccgsocle.analytics.ga.CustomDimGABuilder
import com.gardenor.ccgsocle.data.NotificationSenderReceiver
import com.gardenor.ccgsocle.data.UserManager
import com.gardenor.ccgsocle.data.UserPreferences
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.PendingIntentUtil
import com.gardenor.ccgsocle.utils.PermissionsManager
import com.gardenor.ccgsocle.utils.datetime.DateFormatter
import net.glxn.qrgen.android.QRCode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CurrentOrderVM(
        private val mOrder: IOrder
) : BaseViewModel() {

    /**
     * Clicks on share or sync are dropped until setOnButtonsClickedListener has been called.
     */
    interface OnButtonsClickedListener {
        fun onSynchButtonClicked(order: IOrder)
        fun onShareButtonClicked(order: IOrder, qrCodeImage: Bitmap)
    }

    private var mOnButtonsClickedListener: OnButtonsClickedListener? = null
    /**
     * Captured once at construction and never refreshed, so getStickerColor, getStickerText and
     * stickerDescription all describe the moment this object was created.
     */
    private var mTimeRemainingBeforeItStarts: Long = DateFormatter.getRemainingTimeInMsTo(mOrder.getOrderShowtime().date)
    val mTimeRemainingForStubs = TimeLeftMutableLiveData(mOrder.getOrderShowtime().date)
    /**
     * A one-time copy of the LiveData's field, taken while it still holds its initial empty value;
     * later assignments to that field do not reach this val.
     */
    val contentDescription: String = mTimeRemainingForStubs.contentDescription

    fun getTitle(): String = mOrder.getOrderShowtime().orderMovie.title

    fun getDate(): String = mOrder.getStartDateStr()

    fun getDateContentDescription(): String {
        val theDate = Date(mOrder.getOrderShowtime().startDate)
        // Reads startDate rather than the showtime's date, for example "Friday March 07 at 7:30
        // PM". Day and month names follow the default locale, but the quoted 'at' stays literal.
        val dateFormatTemp = SimpleDateFormat("EEEE MMMM dd 'at' h':'mm a", Locale.getDefault())
        return dateFormatTemp.format(theDate)
    }

    fun getTheaterName(): String = mOrder.getOrderShowtime().theater.name

    fun getTheaterNameVisibility(): Int {
        // Hidden when the showtime has no theater or the theater's name is empty.
        return if (mOrder.getOrderShowtime().theater != null && !TextUtils.isEmpty(mOrder.getOrderShowtime().theater.name)) View.VISIBLE else View.GONE
    }

    fun getHour(): String = mOrder.getHourStr()

    fun getPosterUrl(): String {
        if (mOrder.getOrderShowtime() != null && mOrder.getOrderShowtime().orderMovie != null) {
            val posterUrl = mOrder.getOrderShowtime().orderMovie.poster
            // Protocol-relative URLs such as "//host/img.jpg" get "http:" prepended; all other
            // URLs are returned unchanged.
            return if (posterUrl.startsWith("//")) "http:$posterUrl" else posterUrl
        }
        return ""
    }

    /**
     * The poster supplies only the context for rebuilding the alarm intent. Intent extras are not
     * part of PendingIntent matching, so a poster with or without a bitmap gives the same answer.
     */
    fun isAlarmedAlreadySet(poster: ImageView): Boolean = isAlarmAlreadySet(poster)

    fun getSynchButtonVisibility(): Int {
        // All three must hold: the order was placed anonymously, someone is now logged in, and the
        // start time is still in the future.
        return if (mOrder.isOfAnonymousUser() && UserManager.isLoggedIn && mOrder.getStartDateLng() > System.currentTimeMillis()) View.VISIBLE else View.GONE
    }

    fun onSynchButtonClick() {
        if (mOnButtonsClickedListener != null) {
            mOnButtonsClickedListener!!.onSynchButtonClicked(mOrder)
        }
    }

    fun onShareButtonClick(sender: View) {
        if (mOnButtonsClickedListener != null) {
            // The bitmap is built only when a listener exists, at 400 by 400 pixels, from the
            // order code.
            val qrCode = QRCode.from(mOrder.getOrderCode()).withSize(400, 400).bitmap()
            mOnButtonsClickedListener!!.onShareButtonClicked(mOrder, qrCode!!)
        }
    }

    fun onElectronicPassButtonClick(sender: View) {
        CurrentOrderDetailsActivity.openMe(sender.context, mOrder)
    }

    fun onCheckboxClicked(sender: View, poster: ImageView) {
        val checkBox: CheckBox = sender as CheckBox
        if (checkBox.isChecked) {
            if (PermissionsManager.isNotificationsPermissionGranted(checkBox.context)) {
                UserPreferences.setAlertBeginingShowtime(checkBox.context, true)
                // The request code is the order id hash, so each order owns one alarm slot.
                // AlarmManager.set with a matching PendingIntent replaces the earlier alarm
                // instead of adding a second one.
                val pendingIntent = PendingIntent.getBroadcast(checkBox.context, mOrder.getOrderIdHash(), getAlarmIntent(poster, mOrder), PendingIntentUtil.cancelOrImmutable())
                (checkBox.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC_WAKEUP, getNotificationTriggerDate(mOrder), pendingIntent)
            } else {
                // Unticks the box so the UI does not show a reminder that was never scheduled.
                checkBox.setChecked(false)
                Toast.makeText(checkBox.context, checkBox.context.getString(R.string.subscribe_to_alerts_requires_permissions), Toast.LENGTH_LONG).show()
            }
        } else {
            // Rebuilds an equivalent PendingIntent with the same request code, action and
            // mutability (part of its identity) so the one set when the box was ticked is cancelled.
            val pendingIntent = PendingIntent.getBroadcast(checkBox.context, mOrder.getOrderIdHash(), getAlarmIntent(poster, mOrder), PendingIntentUtil.cancelOrImmutable())
            pendingIntent.cancel()
        }

        // Runs on every click, ticked or unticked, even when the permission check failed.
        CustomDimGABuilder.updateSessionCustomDim(checkBox.context, 13)
    }

    private fun getNotificationTriggerDate(order: IOrder): Long {
        // For example, a start of 20:00 gives a trigger at 19:00. If that moment has already
        // passed, AlarmManager fires the alarm right away.
        return order.getStartDateLng() - DateUtils.HOUR_IN_MILLIS
    }

    private fun getAlarmIntent(poster: ImageView, order: IOrder): Intent {
        // The component and action set here form the match identity shared by the set, cancel and
        // exists checks; the extras below do not affect matching.
        val intent = Intent(poster.context, NotificationSenderReceiver::class.java)
        intent.action = "showtime_reminder_action"
        // The receiver gets the whole order as JSON, not just an id.
        intent.putExtra("order", order.getOrderAsJson())
        if (poster.drawable is BitmapDrawable)
            // Only a BitmapDrawable poster is attached; any other drawable type is left out of the
            // intent.
            intent.putExtra("poster", (poster.drawable as BitmapDrawable).bitmap)
        return intent
    }

    fun getStickerColor(context: Context): Int {
        // Days other than today, past or future, fall through to colorPrimary.
        if (DateUtils.isToday(mOrder.getStartDateLng())) {
            // Less than 45 minutes before the showtime
            if (mTimeRemainingBeforeItStarts / 2700000L <= 0) {
                // Integer division also gives zero or less for negative remaining time, so a
                // showtime that has already started today gets the accent colour. For example, 30
                // minutes left gives 1800000 / 2700000 = 0.
                return ContextCompat.getColor(context, R.color.colorAccent)
            } else {
                return ContextCompat.getColor(context, R.color.colorPrimaryFlash)
            }
        } else {
            return ContextCompat.getColor(context, R.color.colorPrimary)
        }
    }

    fun getStickerText(context: Context): String {
        // Shows the largest whole unit: 26 hours gives 1 day, 90 minutes gives 1 hour, and 59
        // minutes gives 59 minutes.
        val days: Long = mTimeRemainingBeforeItStarts / DateUtils.DAY_IN_MILLIS

        if (days > 0)
            return getString(context, R.string.D_minus_X, days)

        val hours: Long = mTimeRemainingBeforeItStarts / DateUtils.HOUR_IN_MILLIS

        if (hours > 0)
            return getString(context, R.string.H_minus_X, hours)

        val minutes: Long = mTimeRemainingBeforeItStarts / DateUtils.MINUTE_IN_MILLIS

        // Division truncates toward zero, so up to a minute after the start (e.g. -30000 ms)
        // minutes is still 0. Only from -60000 ms on does it fall to -1 and reach in_progress.
        if (minutes >= 0) {
            return getString(context, R.string.X_min, minutes)
        }

        return getString(context, R.string.in_progress)!!
    }

    val stickerDescription: String
        get() {
            var description: String
            val days: Long = mTimeRemainingBeforeItStarts / TimeLeftMutableLiveData.DAY_IN_MS
            // Each unit is the remainder after the larger ones. For example, 9 days 5 hours gives
            // days 9, hours 5, weeks 1; the week branch then reports 1 week, 2 days and 5 hours.
            val hours: Long = (mTimeRemainingBeforeItStarts - (days * TimeLeftMutableLiveData.DAY_IN_MS)) / TimeLeftMutableLiveData.HOUR_IN_MS
            val minutes: Long = (mTimeRemainingBeforeItStarts - (hours * TimeLeftMutableLiveData.HOUR_IN_MS) - (days * TimeLeftMutableLiveData.DAY_IN_MS)) / TimeLeftMutableLiveData.MINUTE_IN_MS
            val weeks: Int = (days / 7).toInt()

            if (days > 0) {
                if (days > 6) {
                    description = "In ${getPlurals(R.plurals.in_X_week, weeks)} ${getPlurals(R.plurals.in_X_day, (days - weeks * 7).toInt())} ${getPlurals(R.plurals.in_X_hour, hours.toInt())}"
                } else {
                    description = "In ${getPlurals(R.plurals.in_X_day, days.toInt())} ${getPlurals(R.plurals.in_X_hour, hours.toInt())} ${getPlurals(R.plurals.in_X_min, minutes.toInt())}"
                }
            } else {
                description = "In ${getPlurals(R.plurals.in_X_hour, hours.toInt())} ${getPlurals(R.plurals.in_X_min, minutes.toInt())}"

            }
            return description
        }

    private fun isAlarmAlreadySet(poster: ImageView): Boolean {
        return PendingIntent.getBroadcast(poster.context, mOrder.getOrderIdHash(), getAlarmIntent(poster, mOrder), PendingIntentUtil.noCreateOrImmutable()) != null
    }

    fun setOnButtonsClickedListener(onButtonsClickedListener: OnButtonsClickedListener) {
        mOnButtonsClickedListener = onButtonsClickedListener
    }

    /**
     * The remaining time is computed once in init. Each tick formats the counter, then subtracts
     * the interval it is about to wait, rather than reading the clock again.
     */
    class TimeLeftMutableLiveData(var date: Date) : MutableLiveData<String?>() {

        private var isCountdownTrigered = false
        /**
         * The no-argument constructor binds to the creating thread's Looper, so this must be built
         * on a thread that has one, such as the main thread.
         */
        private val countdownHandler = Handler()
        /**
         * Despite its name, it holds milliseconds, from getRemainingTimeInMsTo, and is compared
         * with the *_IN_MS constants.
         */
        private var secondsLeft: Long
        var contentDescription = ""

        private var countdownRunnable: Runnable? = null

        init {
            this.secondsLeft = DateFormatter.getRemainingTimeInMsTo(date)
            countdownRunnable = Runnable {
                secondsLeft.let {
                    // Ends the countdown once one second or less remains: it emits an empty string
                    // and drops any pending tick.
                    if (it > SECOND_IN_MS) {
                        setValue(getTimeLeft(it))

                        isCountdownTrigered = true

                        // Tick every minute while more than a day is left, every second otherwise
                        if (secondsLeft > DAY_IN_MS) {
                            secondsLeft -= MINUTE_IN_MS
                            countdownHandler.postDelayed(countdownRunnable!!, MINUTE_IN_MS.toLong())
                        } else {
                            secondsLeft -= SECOND_IN_MS
                            countdownHandler.postDelayed(countdownRunnable!!, SECOND_IN_MS.toLong())
                        }
                    } else {
                        value = ""
                        isCountdownTrigered = false
                        countdownHandler.removeCallbacks(countdownRunnable!!)
                    }
                }
            }
        }

        override fun onActive() {
            super.onActive()

            // The flag stops a second chain of posted ticks from starting while one is already
            // running.
            if (!isCountdownTrigered) {
                countdownRunnable!!.run()
            }
        }

        override fun onInactive() {
            super.onInactive()

            if (isCountdownTrigered) {
                // Removing the pending tick stops all countdown work while nothing observes the
                // value.
                countdownHandler.removeCallbacks(countdownRunnable!!)
                isCountdownTrigered = false
            }
        }

        /**
         * For example, 90061000 ms splits into 1d 1h 1m 1s and gives "1d 1h 1m". Eight days and 3
         * hours gives "1w 1d 3h", and under a day gives a form like "5h 4m 3s".
         */
        fun getTimeLeft(timeInMs: Long): String {

            val days: Long = timeInMs / DAY_IN_MS
            val hours: Long = (timeInMs - (days * DAY_IN_MS)) / HOUR_IN_MS
            val minutes: Long = (timeInMs - (hours * HOUR_IN_MS) - (days * DAY_IN_MS)) / MINUTE_IN_MS
            val seconds: Long = (timeInMs - (minutes * MINUTE_IN_MS) - (hours * HOUR_IN_MS) - (days * DAY_IN_MS)) / SECOND_IN_MS
            val aTime: String

            if (days > 0) {
                if (days > 6) {
                    val weeks = (days / 7).toInt()
                    aTime = "${weeks}w ${days - weeks * 7}d ${hours}h"
                } else {
                    aTime = "${days}d ${hours}h ${minutes}m"
                }
            } else {
                aTime = "${hours}h ${minutes}m ${seconds}s"
            }

            return aTime
        }

        companion object {
            /**
             * These are stored as Int; a day's 86400000 ms fits, and they mix with Long values in
             * the arithmetic above.
             */
            val SECOND_IN_MS = DateUtils.SECOND_IN_MILLIS.toInt()
            val MINUTE_IN_MS = DateUtils.MINUTE_IN_MILLIS.toInt()
            val HOUR_IN_MS = DateUtils.HOUR_IN_MILLIS.toInt()
            val DAY_IN_MS = DateUtils.DAY_IN_MILLIS.toInt()
        }
    }

    fun getSeatsCountAndVersion(context: Context): String {
        // The seat count is passed twice: once to choose the plural form, and once as the first
        // format argument, with the version as the second.
        return context.resources.getQuantityString(R.plurals.X_seats_colon_Y, mOrder.getSeatsCount(), mOrder.getSeatsCount(), mOrder.getOrderShowtime().version)
    }

    fun cancelledVisibility(): Int {
        val isCancelled = mOrder.isCancelled()
        // Cancelled orders get GONE; every other order gets VISIBLE.
        return when (isCancelled) {
            true -> View.GONE
            else -> View.VISIBLE
        }
    }

    fun getSomeString(resId: Int): String {
        // Strings come from the Application's resources, so no Activity context is needed.
        return getApplication<Application>().resources.getString(resId)
    }

    fun getSomeString(resId: Int, vararg formatArgs: Any?): String {
        return getApplication<Application>().resources.getString(resId, *formatArgs)
    }

    companion object {
        /**
         * The item layout that list adapters inflate for each row bound to this model.
         */
        val LAYOUT_ID = R.layout.item_current_order
    }





}
