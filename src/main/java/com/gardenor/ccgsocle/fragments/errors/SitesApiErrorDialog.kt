/*
 * Builds an error dialog for a failed sites request and hands the user's choice to a view model
 * shared with the host activity. getInstance puts the title, message, button labels and style into
 * the arguments bundle. onCreateDialog lets the base class build the dialog and then registers
 * this fragment as its button listener. Each button callback closes the dialog and then calls
 * retry or cancel on the view model.
 */
package com.gardenor.ccgsocle.fragments.errors

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.errors.SiteApiErrorDialogVM

/**
 * Error dialog shown when the sites API fails, offering to retry or cancel.
 */
class SitesApiErrorDialog : OrientableDialogFragment(), OrientableDialogFragment.OrientableDialogButtonListener {

    lateinit var viewModel: SiteApiErrorDialogVM

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The view model is scoped to the activity, so the activity and any other fragment asking
        // for this class get the same instance; activity!! throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!).get(SiteApiErrorDialogVM::class.java)

        val dialog = super.onCreateDialog(savedInstanceState)
        // Registered after the base class builds the dialog; without this, the two button
        // callbacks below are never called.
        setOrientableDialogButtonListener(this)
        return dialog
    }

    override fun onDialogPositiveButtonClicked(di: DialogInterface) {
        dismiss()
        viewModel.onClickRetry()
    }

    override fun onDialogNegativeButtonClicked(di: DialogInterface) {
        dismiss()
        viewModel.onClickCancel()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): SitesApiErrorDialog {
            val dialog = SitesApiErrorDialog()
            val b = Bundle()
            // Strings are resolved here with the given context, so the bundle holds finished text
            // rather than resource ids.
            b.putString("title", context.getString(R.string.error_dialog_title))
            b.putString("message", context.getString(R.string.sites_error_message))
            b.putString("positive_button", context.getString(R.string.retry))
            b.putString("negative_button", context.getString(R.string.cancel))
            b.putInt("style", R.style.DialogStyle)
            dialog.arguments = b
            return dialog
        }
    }
}
