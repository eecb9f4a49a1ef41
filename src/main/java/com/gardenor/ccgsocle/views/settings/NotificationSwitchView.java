/*
 * Builds a settings row from an inflated layout holding an icon, a label and a SwitchCompat. It
 * exposes setters for each, plus the switch's checked state and listener. init looks the views up
 * once, and the other methods pass straight to those views, so init must have assigned them first.
 */
package com.gardenor.ccgsocle.views.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.CustomLayout;

/**
 * A notification setting: icon, text and switch; a tap on the row flips the switch.
 */
public class NotificationSwitchView extends CustomLayout {

    private ImageView mIcon;
    private TextView mText;
    private SwitchCompat mSwitch;

    public NotificationSwitchView(Context context) {
        super(context);
    }

    public NotificationSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationSwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(@Nullable AttributeSet attributeSet) {
        View.inflate(getContext(), R.layout.view_notification_switch, this);
        mIcon = findViewById(R.id.icon);
        mText = findViewById(R.id.text);
        mSwitch = findViewById(R.id.switcher);
        // The click listener sits on the row root, so a tap anywhere on the row toggles the
        // switch. toggle changes the switch's checked state, so a listener set through
        // setOnCheckChangeListener hears these taps too.
        findViewById(R.id.switch_root).setOnClickListener(v -> mSwitch.toggle());
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public void setIcon(Drawable drawable) {
        mIcon.setImageDrawable(drawable);
    }

    public void setChecked(boolean checked) {
        // On a change of value, setting the state in code also notifies a registered check
        // listener. Set the state before registering the listener if that callback should not
        // fire.
        mSwitch.setChecked(checked);
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public void setOnCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // The switch holds a single listener, so this replaces any earlier one, and passing null
        // stops notifications.
        mSwitch.setOnCheckedChangeListener(listener);
    }
}
