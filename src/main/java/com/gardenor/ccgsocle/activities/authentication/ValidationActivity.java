/*
 * Confirmation screen shown after an account is created. It extends BaseActivity directly, so it
 * has no toolbar and inflates its own layout. Its one button returns to the home screen and closes
 * this screen.
 */
package com.gardenor.ccgsocle.activities.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gardenor.ccgsocle.activities.base.BaseActivity;
import com.gardenor.ccgsocle.activities.home.MainHomeActivity;
import com.gardenor.ccgsocle.databinding.FragmentValidationBinding;

/**
 * Shown once an account is created: the validation email is on its way.
 */
public class ValidationActivity extends BaseActivity {

    public static void openMe(Context context) {
        context.startActivity(new Intent(context, ValidationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentValidationBinding binding = FragmentValidationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backToHomeButton.setOnClickListener(v -> {
            // MainHomeActivity.openMe uses clear-top and single-top flags on the on-display tab,
            // so an existing home comes back to the front. finish then removes this screen.
            MainHomeActivity.openMe(this);
            finish();
        });
    }
}
