/*
 * Lets the user enter or scan a loyalty card number. Two view models scoped to this fragment are
 * bound into the layout and observed. A card result returns the user to the host activity and
 * finishes it. An error opens a dialog. A scan click starts a ZXing scan, and the scanned text is
 * written back into the add-card view model.
 */
package com.gardenor.ccgsocle.fragments.cardholder;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.activities.cardholder.ScanFidelityCardActivity;
import com.gardenor.ccgsocle.databinding.FragmentAddFidelityCardBinding;
import com.gardenor.ccgsocle.fragments.base.BaseFragment;
import com.gardenor.ccgsocle.fragments.dialog.OrientableDialogFragment;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.AddFidelityCardVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.ScanFidelityCardVM;

public class AddFidelityCardFragment extends BaseFragment implements OrientableDialogFragment.OrientableDialogButtonListener {

    /**
     * Extra key under which the resulting user is returned to the launching activity.
     */
    public static final String USER_KEY = "User_key";
    /**
     * Request code accepted in onActivityResult alongside IntentIntegrator.REQUEST_CODE.
     */
    public static final int CUSTOMIZED_REQUEST_CODE = 4584;
    private AddFidelityCardVM viewModelAddCard;
    private ScanFidelityCardVM viewModelScanCard;


    public static AddFidelityCardFragment getInstance() {
        return new AddFidelityCardFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentAddFidelityCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_fidelity_card,
                container, false);
        // ViewModelProviders.of(this) scopes both view models to the fragment, so the same
        // instances survive view recreation and configuration changes.
        AddFidelityCardVM localViewModelAddCard = ViewModelProviders.of(this).get(AddFidelityCardVM.class);
        ScanFidelityCardVM localViewModelScanCard = ViewModelProviders.of(this).get(ScanFidelityCardVM.class);
        binding.setViewModelAddCard(localViewModelAddCard);
        binding.setViewModelScanCard(localViewModelScanCard);
        viewModelAddCard = localViewModelAddCard;
        viewModelScanCard = localViewModelScanCard;

        // Observing with the view lifecycle owner removes observers when the view is destroyed, so
        // a recreated view does not add duplicate observers.
        viewModelAddCard.getCardLiveData().observe(getViewLifecycleOwner(), user -> {
            Intent data = new Intent();
            data.putExtra(USER_KEY, user);
            // Result code 456 and the USER_KEY extra carry the user back to whoever started the
            // activity.
            getActivity().setResult(456, data);
            getActivity().finish();
        });

        viewModelAddCard.getErrorLiveData().observe(getViewLifecycleOwner(), error -> {

            // Any error emission shows the same generic card_not_valid message, whatever the error
            // value is.
            OrientableDialogFragment dialogFragment = OrientableDialogFragment.getInstance(
                    getString(R.string.error),
                    getString(R.string.card_not_valid),
                    getString(R.string.ok),
                    null,
                    R.style.DialogStyle
            );
            dialogFragment.setOrientableDialogButtonListener(this);
            dialogFragment.show(getChildFragmentManager(), "dialog");
        });

        // Only a true emission starts a scan; false does nothing.
        viewModelScanCard.getScanClick().observe(getViewLifecycleOwner() , isClicked -> {
            if (isClicked) {
                scanFidelityCard();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CUSTOMIZED_REQUEST_CODE || requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            // Contents are null when the scan was cancelled, and the card number is then left
            // unchanged.
            if (result.getContents() != null) {
                viewModelAddCard.setCardNumber(result.getContents());
                // notifyChange makes the data-bound views re-read the new card number.
                viewModelAddCard.notifyChange();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDialogPositiveButtonClicked(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDialogNegativeButtonClicked(DialogInterface dialog) {

    }

    void scanFidelityCard() {
        // forSupportFragment routes the scan result to this fragment's onActivityResult. The beep
        // is turned off, and ScanFidelityCardActivity is used in place of the default capture
        // screen.
        IntentIntegrator.forSupportFragment(this).setBeepEnabled(false)
                .setCaptureActivity(ScanFidelityCardActivity.class)
                .initiateScan();
    }
}
