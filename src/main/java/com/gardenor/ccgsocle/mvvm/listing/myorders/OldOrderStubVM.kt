/*
 * Backs one stub-style row in a list of past orders. A tap opens the stub screen for the order,
 * and a long press selects or deselects this order in the shared OldTicketsVM. The delete button
 * and its confirmation dialog follow whichever order that shared selectedOrder LiveData holds.
 */
package com.gardenor.ccgsocle.mvvm.listing.myorders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageButton
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.mytickets.CurrentOrderStubActivity
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OldTicketsVM
import com.gardenor.ccgsocle.views.ticket.TicketLayout

class OldOrderStubVM(
    private val globalVM: OldTicketsVM?,
    private val order: IOrder
) : BaseOldOrderVM(globalVM, order) {

    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.item_old_order_stub
    }

    /**
     * Throws at construction when globalVM is null, so this row needs the shared VM. True only
     * when the selection is non-null and equals this order; selecting another row turns it false
     * here.
     */
    val deleteButtonVisible: LiveData<Boolean> = globalVM!!.selectedOrder.map { it != null && it == order }
    /**
     * Starts false and changes only in the shadow animation callbacks below.
     */
    val shadowAccentuadedLd: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also { it.value = false }

    fun onClickTicket(view: View, context: Context) {
        CurrentOrderStubActivity.openMe(context, order, null)
    }

    fun onLongClickTicket(view: View): Boolean {
        val ticketLayout = view.findViewById<TicketLayout>(R.id.ticket_layout)
        val ibDelete = view.findViewById<ImageButton>(R.id.bt_delete_ticket)

        // Any value other than true, including one not yet emitted, takes the select branch.
        if (deleteButtonVisible.value == true) {
            ticketLayout.applyNormalShadowAnimated {
                shadowAccentuadedLd.value = false
            }
            ValueAnimator.ofFloat(0f, 1f).also { animator ->
                animator.addUpdateListener { ibDelete.alpha = 1 - it.animatedFraction }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Selection is cleared only after the fade-out ends, so the button stays
                        // bound as visible while its alpha drops to zero.
                        globalVM!!.selectedOrder.value = null
                    }
                })
                animator.start()
            }
        } else {
            ticketLayout.applyAccentuatedShadowAnimated {
                shadowAccentuadedLd.value = true
            }
            ValueAnimator.ofFloat(0f, 1f).also { animator ->
                animator.addUpdateListener { ibDelete.alpha = it.animatedFraction }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        // Selection is set as the fade-in starts, so deleteButtonVisible turns
                        // true before the button reaches full alpha.
                        globalVM!!.selectedOrder.value = order
                    }
                })
                animator.start()
            }
        }

        // Returning true marks the long press as handled.
        return true
    }

    fun onClickDelete(context: Context) {
        AlertDialog.Builder(context, R.style.DialogStyle)
            .setTitle(R.string.delete_ticket)
            .setPositiveButton(R.string.ok) { _, _ -> globalVM!!.deleteOrder(order) }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                globalVM!!.selectedOrder.value = null
                dialog.dismiss()
            }
            .show()
    }
}
