/*
 * Wraps an icon and an editable text field in one custom layout. init inflates the row and looks
 * up both views, setData fills them, and getText reads back what the user typed. setData and
 * getText use the fields init assigns, so init must have run first.
 */
package com.gardenor.ccgsocle.views.personalinfos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.views.base.CustomLayout;

/**
 * One editable field of the personal infos, with its icon.
 */
public class EditablePersonalInfoView extends CustomLayout {

    private ImageView mIcon;
    private EditText mEditText;

    public EditablePersonalInfoView(Context context) {
        super(context);
    }

    public EditablePersonalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditablePersonalInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(@Nullable AttributeSet attributeSet) {
        // Inflating with this as the root attaches the row's views directly to this layout, which
        // is what lets the findViewById calls below find them.
        View.inflate(getContext(), R.layout.view_editable_personal_info, this);
        mIcon = findViewById(R.id.icon);
        mEditText = findViewById(R.id.edittext);
    }

    public void setData(String value, @DrawableRes int icon) {
        mEditText.setText(value);
        mIcon.setImageResource(icon);
    }

    /**
     * Reads the live field content, so edits the user made after setData are what is returned.
     */
    public String getText() {
        return mEditText.getText().toString();
    }
}
