/*
 * A labelled text field. init inflates a layout holding an icon, an edit text and an error label,
 * then takes the hint, input type and icon from the layout attributes. Callers read and write the
 * text through this view, attach watchers to the inner field, and toggle the error label with
 * showError and hideError.
 */
package com.gardenor.ccgsocle.views.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gardenor.ccgsocle.R;

/**
 * A text field with an icon on its left and an error message under it.
 */
public class IconedEditText extends CustomLayout {

    private ImageView mIcon;
    private EditText mEditText;
    private TextView mErrorText;

    public IconedEditText(Context context) {
        super(context);
    }

    public IconedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(@Nullable AttributeSet attributeSet) {
        View.inflate(getContext(), R.layout.view_account_edittext, this);
        mIcon = findViewById(R.id.icon);
        mEditText = findViewById(R.id.edittext);
        mErrorText = findViewById(R.id.error_text);

        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.IconedEditText);
            mEditText.setHint(a.getText(R.styleable.IconedEditText_android_hint));
            // Without an inputType in the layout, plain text is used.
            mEditText.setInputType(a.getInt(R.styleable.IconedEditText_android_inputType, InputType.TYPE_CLASS_TEXT));
            // An absent image attribute gives a null drawable, which leaves the icon empty.
            mIcon.setImageDrawable(a.getDrawable(R.styleable.IconedEditText_image));
            a.recycle();
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        mEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Leaves the cursor after the text; the same text is not set again, so typing is not
     * interrupted by a rebinding.
     */
    public void setText(String text) {
        // A null text is ignored and the field keeps its content. Equal text is skipped, so
        // rebinding the same value neither triggers the watchers again nor moves the cursor.
        if (text != null && !text.equals(mEditText.getText().toString())) {
            mEditText.setText(text);
            mEditText.setSelection(text.length());
        }
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void showError(String error) {
        mErrorText.setText(error);
        // showError both fills and reveals the label; hideError only hides it, so the old text
        // stays until the next showError.
        mErrorText.setVisibility(VISIBLE);
    }

    public void hideError() {
        mErrorText.setVisibility(GONE);
    }
}
