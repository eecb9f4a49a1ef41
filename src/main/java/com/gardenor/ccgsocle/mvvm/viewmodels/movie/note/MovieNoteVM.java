/*
 * Holds one movie rating and its source for data binding. The constructor halves the raw rating to
 * a five-point scale. The getters derive a visibility flag, a localized source label and a
 * one-decimal text from that halved value, and a static binding adapter passes a number to a
 * FiveStarsView through the note attribute.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.movie.note;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringDef;
import androidx.databinding.BindingAdapter;

import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.views.base.FiveStarsView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class MovieNoteVM extends BaseViewModel {

    public static final String FROM_PRESS = "from_press";
    public static final String FROM_PUBLIC = "from_public";

    /**
     * Limits the origin parameter to the two constants; the check happens at compile time only.
     */
    @StringDef({FROM_PRESS, FROM_PUBLIC})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NOTE_ORIGIN {
    }


    private final double mNote;
    private final String mOrigin;


    public MovieNoteVM(double note, @NOTE_ORIGIN String from) {
        // A raw 7.0 is stored as 3.5, so the visible range below covers raw ratings above 0 up to
        // 10.
        this.mNote = note/2;
        this.mOrigin = from;
    }

    public int getNoteVisibility() {
        if (mNote > 5 || mNote <=0) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public String getOrigin(Context context) {
        if (mOrigin.equals(MovieNoteVM.FROM_PRESS)) {
            return getString(context, R.string.press);
        } else {
            return getString(context, R.string.spectators);
        }
    }

    public double getNote() {
        return mNote;
    }

    public String getFormattedNote() {
        // Uses the device locale, so 3.5 may print as "3,5".
        return String.format(Locale.getDefault(), "%.1f", mNote);
    }

    @BindingAdapter("note")
    public static void setFiveStarsViewNote(FiveStarsView view, double note) {
        view.setNote(note);
    }


}
