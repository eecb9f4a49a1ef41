/*
 * Builds an AlertDialog from values kept in the fragment arguments: title, message, button texts,
 * style and, optionally, choices with their ticks. Because of this the dialog can be rebuilt each
 * time it is recreated. Button and choice clicks go to listeners held in fields, which are not
 * stored in the arguments; the fragment is therefore retained across configuration changes so the
 * fields keep them. A listener may stay null, and then a click only dismisses the dialog or
 * toggles the box.
 */
package com.gardenor.ccgsocle.fragments.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * An alert dialog (title, message, a positive and an optional negative button, optionally a list
 * of choices to tick) that stays up, with its listeners, when the screen turns.
 */
public class OrientableDialogFragment extends AppCompatDialogFragment {

    /**
     * Argument keys, shared by the factories and onCreateDialog.
     */
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String POSITIVE_BUTTON = "positive_button";
    private static final String NEGATIVE_BUTTON = "negative_button";
    private static final String STYLE = "style";
    private static final String CHOICES = "choices";
    private static final String CHECKED_CHOICES = "checked_choices";

    public interface OrientableDialogButtonListener {
        void onDialogPositiveButtonClicked(DialogInterface dialog);

        void onDialogNegativeButtonClicked(DialogInterface dialog);
    }

    public interface OrientableDialogMultipleChoicesListener {
        /**
         * indexSelected is the position in the choices array; isCheckedItem is that item's new
         * state.
         */
        void onSelectedChoice(DialogInterface dialogInterface, int indexSelected, boolean isCheckedItem);
    }

    private OrientableDialogButtonListener mOrientableDialogButtonListener;
    private OrientableDialogMultipleChoicesListener mOrientableDialogMultipleChoicesListener;

    /**
     * A message dialog; a null negativeButton leaves the dialog with a single button.
     */
    public static OrientableDialogFragment getInstance(String title, String message, String positiveButton,
                                                       @Nullable String negativeButton, @StyleRes int style) {
        OrientableDialogFragment fragment = new OrientableDialogFragment();
        fragment.setArguments(createArguments(title, message, positiveButton, negativeButton, style));
        return fragment;
    }

    public static OrientableDialogFragment getMultipleChoiceInstance(String title, @Nullable String message, String positiveButton,
                                                                     @Nullable String negativeButton, String[] choices,
                                                                     boolean[] checkedChoices, @StyleRes int style) {
        OrientableDialogFragment fragment = new OrientableDialogFragment();
        Bundle arguments = createArguments(title, message, positiveButton, negativeButton, style);
        // checkedChoices gives each choice its starting tick by index; for example, {false, true}
        // ticks only the second choice.
        arguments.putStringArray(CHOICES, choices);
        arguments.putBooleanArray(CHECKED_CHOICES, checkedChoices);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Null texts are stored as they are. A style of 0 makes the builder fall back to the alert
     * dialog theme of the context.
     */
    private static Bundle createArguments(String title, String message, String positiveButton, String negativeButton, int style) {
        Bundle arguments = new Bundle();
        arguments.putString(TITLE, title);
        arguments.putString(MESSAGE, message);
        arguments.putString(POSITIVE_BUTTON, positiveButton);
        arguments.putString(NEGATIVE_BUTTON, negativeButton);
        arguments.putInt(STYLE, style);
        return arguments;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across a rotation, so the listeners set by the caller still get the answer.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        // The style comes from the arguments, so a recreated dialog keeps the same look.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), arguments.getInt(STYLE))
                .setTitle(arguments.getString(TITLE));

        String[] choices = arguments.getStringArray(CHOICES);
        // When choices are present, the list is shown and the message argument is never read.
        if (choices != null) {
            // A list of choices takes the place of the message.
            builder.setMultiChoiceItems(choices, arguments.getBooleanArray(CHECKED_CHOICES), (dialog, which, isChecked) -> {
                // The listener is read at click time, so one set after the dialog is shown still
                // receives the click.
                if (mOrientableDialogMultipleChoicesListener != null) {
                    mOrientableDialogMultipleChoicesListener.onSelectedChoice(dialog, which, isChecked);
                }
            });
        } else {
            builder.setMessage(arguments.getString(MESSAGE));
        }

        builder.setPositiveButton(arguments.getString(POSITIVE_BUTTON), (dialog, which) -> {
            if (mOrientableDialogButtonListener != null) {
                mOrientableDialogButtonListener.onDialogPositiveButtonClicked(dialog);
            }
        });
        String negativeButton = arguments.getString(NEGATIVE_BUTTON);
        // The negative button is added only when a text was given.
        if (negativeButton != null) {
            builder.setNegativeButton(negativeButton, (dialog, which) -> {
                if (mOrientableDialogButtonListener != null) {
                    mOrientableDialogButtonListener.onDialogNegativeButtonClicked(dialog);
                }
            });
        }
        // Every click handler reads the listener fields at click time, so a listener replaced
        // later takes effect without rebuilding the dialog.
        return builder.create();
    }

    public void setOrientableDialogButtonListener(OrientableDialogButtonListener listener) {
        mOrientableDialogButtonListener = listener;
    }

    public void setOrientableDialogMultipleChoicesListener(OrientableDialogMultipleChoicesListener listener) {
        mOrientableDialogMultipleChoicesListener = listener;
    }
}
