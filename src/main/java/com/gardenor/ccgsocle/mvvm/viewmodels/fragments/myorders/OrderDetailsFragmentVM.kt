/*
 * Builds the display model for the full details of one order. The constructor computes, once, the
 * rates text, the barcode visibilities and everything about the confectionery barcode, which is
 * found by its exact title among the order's barcodes. The other getters read the order on each
 * call. The click handlers open the cancellation web page or a wallet link with an ACTION_VIEW
 * intent.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.bratadex.model.interfaces.IBarcode
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.webview.AnnulationWebViewActivity
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import java.util.Locale

class OrderDetailsFragmentVM : BaseViewModel{

    /**
     * A barcode is treated as the confectionery one only on an exact, case-sensitive match of its
     * title to this text.
     */
    val CONFISERIE = "CONTREMARQUE CONFISERIE"

    val FORMAT_QRCODE = "qrcode"

    var order: IOrder
    var maxLines: Int
    var ratesToJustify: String
    val barcodeVisibility: Int
    val noBarcodeVisibility: Int
    val noBarcodeMessage: String
    val confiserie: IBarcode?
    val isConfiserieBarcodeVisible: Boolean
    val isConfiserieQRCodeVisible: Boolean
    val confiserieTitle: String?
    val confiserieItems: String?

    val confiserieVisibility: Int
    val confiserieBarcodeVisiblity: Int
    val confiserieQRCodeVisiblity :Int

     val confiserieBarcode: String


    constructor(order: IOrder) : super() {
        this.order = order
        // One line per rate to justify, so the view can size itself to show every rate on its own
        // line of the joined text.
        maxLines = order.orderShowtime.ratesToJustify.size
        ratesToJustify = java.lang.String.join("\n", order.orderShowtime.ratesToJustify)
        // A null or empty order code shows the no-barcode message instead. INVISIBLE is used
        // rather than GONE, so the barcode area keeps its space. The two fields are always
        // opposites.
        barcodeVisibility =
            if (order.orderCode == null || order.orderCode.isEmpty()) View.INVISIBLE else View.VISIBLE
        noBarcodeVisibility =
            if (order.orderCode == null || order.orderCode.isEmpty()) View.VISIBLE else View.INVISIBLE
        noBarcodeMessage = getString(R.string.qrcode_not_available)

        var confiserie: IBarcode? = null

        // The first matching barcode wins. A null barcode list, or no match, leaves confiserie
        // null, and then every confiserie field below is hidden, null or empty.
        order.barcodes?.let { barcodes ->
            for (barcode in barcodes) {
                if (barcode.title == CONFISERIE) {
                    confiserie = barcode
                    break
                }
            }
        }

        this.confiserie = confiserie
        confiserieVisibility = if (this.confiserie == null) View.GONE else View.VISIBLE
        confiserieTitle = this.confiserie?.title

        // Items listed as "A, B" are shown one per line; only a comma followed by a space is
        // replaced.
        confiserieItems = confiserie?.altText?.replace(", ", "\n")
        // The literal "qrcode" equals FORMAT_QRCODE, so when a confiserie barcode exists, exactly
        // one of these two flags is true.
        isConfiserieBarcodeVisible =
            this.confiserie != null && this.confiserie?.format != "qrcode"
        isConfiserieQRCodeVisible =
            this.confiserie != null && this.confiserie?.format == FORMAT_QRCODE
        confiserieBarcodeVisiblity =
            if (isConfiserieBarcodeVisible) View.VISIBLE else View.GONE
        confiserieQRCodeVisiblity =
            if (isConfiserieQRCodeVisible) View.VISIBLE else View.GONE
        // An empty string stands for no confiserie barcode content.
        confiserieBarcode = this.confiserie?.message ?: ""
    }

    fun getMovieTitle(): String{
        return getString(R.string.title_version, order.orderShowtime.orderMovie.title, order.orderShowtime.version)
    }

    fun getDate(): String{
        return order.startDateStr
    }

    fun getTheatre():String {
        return order.orderShowtime.theater.name
    }

    fun getSeats(): String{
        // With chair labels, the labelled plural is used and cut before its last hyphen; without
        // them, only the count is shown.
        return if (!TextUtils.isEmpty(order.orderShowtime.chairs)) {
            val chairs = resources.getQuantityString(
                R.plurals.X_seats_colon_Y, order.seatsCount,
                order.seatsCount, order.orderShowtime.chairs
            )
            chairs.substringBeforeLast("-")
        } else {
            resources.getQuantityString(R.plurals.X_seats, order.seatsCount,order.seatsCount)
        }
    }

    fun getGlassCount(): String {
        if (order.orderShowtime.glassesCount!=0) {
            return getString(R.string.glasses_colon, order.orderShowtime.glassesCount)
        }
        return ""
    }

    fun getHour(): String{
        return order.hourStr
    }

    open fun getMoviePoster(): String{
        return order.orderShowtime.orderMovie.poster
    }

    fun getBarcodeSource(): String{
        // A null order code yields a single space.
        if (order.orderCode != null)
            return order.orderCode
        else return " ".uppercase(Locale.ROOT)
    }

    /**
     * Shown only for a non-empty cancellation URL. The impossible-cancellation text below uses the
     * same test, inverted.
     */
    fun getTextCancellationButtonVisibility(): Int {
        return if (order.cancellationUrl == null || order.cancellationUrl.isEmpty()) View.GONE else View.VISIBLE
    }

    fun getTextCancellationImpossibleVisibility(): Int {
        return if (order.cancellationUrl == null || order.cancellationUrl.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The cancellation URL, the localized title and the order are passed to the web view activity.
     */
    fun onClickCancellationButton(context: Context) {
        val title = context.getString(R.string.annuler)
        AnnulationWebViewActivity.openMe(context, title, Uri.parse(order.cancellationUrl), order)
    }

    fun getAddToGoogleWalletVisibility(): Int {
        var visibility = View.GONE
        // Safe calls make a missing wallet object or Google URL count as no button.
        if (order.walletUrls?.googleUrl?.isNotEmpty() == true){
            visibility = View.VISIBLE
        }
        return visibility
    }

    fun onClickAddToGoogleWallet(context: Context) {
        val viewIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(order.walletUrls.googleUrl)
        )
        context.startActivity(viewIntent)
    }



    fun getAddToSamsungWalletVisibility(): Int {
        var visibility = View.GONE
        // The Samsung button also requires the device manufacturer to be "samsung", compared
        // case-insensitively.
        if (Build.MANUFACTURER.lowercase(Locale.ROOT) == "samsung") {
            if (order.walletUrls?.samsungUrl?.isNotEmpty() == true)
                visibility = View.VISIBLE
        }
        return visibility
    }

    fun onClickAddToSamsungWallet(context: Context) {
        val viewIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(order.walletUrls.samsungUrl)
        )
        context.startActivity(viewIntent)
    }





}
