/*
 * Holds the shared form state for adding a fidelity card. Text watchers copy each field into a
 * property and, after every edit, recheck the form, enabling the validate button once it passes.
 * Setting the key or name visibility to GONE waives that field's check. Subclasses supply the
 * submit logic through onClickValidate and report results through cardLiveData and errorLiveData.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.bratadex.model.interfaces.IUser
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.liveData.SingleLiveEvent

open class AddFidelityCardParentVM(application: Application) : BaseViewModel(application) {
    var cardNumber = ""
    var cardName = ""
    var cardPassword = ""

    val validateButtonEnabled = ObservableBoolean(false)
    val validateButtonVisibility = ObservableInt(View.VISIBLE)
    val loaderVisibility = ObservableInt(View.GONE)

    val keyVisibility = ObservableInt(View.VISIBLE)
    val nameVisibility = ObservableInt(View.VISIBLE)

    val cardLiveData = MutableLiveData<IUser?>()
    val errorLiveData = SingleLiveEvent<Throwable?>()

    private val isValidCardName: Boolean
        get() = cardName.isNotEmpty() || nameVisibility.get() == View.GONE

    private val isValidCardNumber: Boolean
        get() = cardNumber.isNotEmpty()

    /**
     * The password needs at least six characters unless the key field is hidden; for example,
     * "12345" fails and "123456" passes.
     */
    private val isValidPassword: Boolean
        get() = cardPassword.length >= 6 || keyVisibility.get() == View.GONE

    private val isFormValid: Boolean
        get() = isValidCardName && isValidCardNumber && isValidPassword


    /**
     * The getter builds a new watcher on each access, so each binding gets its own instance.
     */
    val cardNumberWatcher: MyTextWatcher
        get() = object : MyTextWatcher() {
            override fun saveText(text: String) {
                cardNumber = text
            }
        }

    val cardNameWatcher: MyTextWatcher
        get() = object : MyTextWatcher() {
            override fun saveText(text: String) {
                cardName = text
            }
        }

    val cardPasswordWatcher: MyTextWatcher
        get() = object : MyTextWatcher() {
            override fun saveText(text: String) {
                cardPassword = text
            }
        }

    open fun onClickValidate(view: View) { }

    abstract inner class MyTextWatcher : TextWatcher {

        abstract fun saveText(text: String)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is stored as an empty string.
            saveText(s?.toString() ?: "")

            // This only ever sets true; nothing in this class sets validateButtonEnabled back to
            // false.
            if (isFormValid) {
                validateButtonEnabled.set(true)
            }
        }
    }
}
