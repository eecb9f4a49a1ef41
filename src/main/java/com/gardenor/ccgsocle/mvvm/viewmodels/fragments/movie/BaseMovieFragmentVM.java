/*
 * Base view model for a movie detail screen. It wraps one movie, builds child view models for the
 * header, synopsis, notes, certificate and link sections, and derives section visibilities from
 * the movie's release state and schedules. Day tabs go through a single TabLayout listener,
 * created in the constructor, which forwards the tapped tab's date tag to the
 * OnDayTabSelectedListener. The showtime section model starts empty and is replaced by
 * updateMovieShowtimeSection once dates are known, which rebinds it onto the existing view
 * binding. Subclasses decide the link visibility.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments.movie;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.IMovie;
import com.bratadex.model.interfaces.ISchedule;
import com.bratadex.model.interfaces.IShowtimeAvailableDate;
import com.bratadex.model.interfaces.ITheater;
import com.google.android.material.tabs.TabLayout;
import com.gardenor.ccgsocle.R;
import com.gardenor.ccgsocle.data.LocalityManager;
import com.gardenor.ccgsocle.databinding.ViewMovieShowtimesBinding;
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.BaseMovieHeaderVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieACLinkVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieCertificateVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieHeaderVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieShowtimeSectionVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.MovieSynopsisVM;
import com.gardenor.ccgsocle.mvvm.viewmodels.movie.note.MovieNotesContainerVM;
import com.gardenor.ccgsocle.utils.datetime.DateFormatter;
import com.gardenor.ccgsocle.views.base.AlertButton;
import com.gardenor.util.collection.IterUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public abstract class BaseMovieFragmentVM extends BaseViewModel
{

    protected final IMovie mMovie;
    /**
     * Replaced on each updateMovieShowtimeSection call; getMovieShowtimeSectionVM returns
     * whichever instance is current.
     */
    private       MovieShowtimeSectionVM             mMovieShowtimeSectionVM;
    /**
     * Created once and passed to every MovieShowtimeSectionVM, so rebuilt sections keep forwarding
     * tab selections.
     */
    private       TabLayout.OnTabSelectedListener    mOnTabSelectedListener;
    private       OnDayTabSelectedListener           mOnDayTabSelectedListener;
    private       OnAlertButtonClickListener         mOnAlertButtonClickListener;
    /**
     * Stays empty unless the constructor computes it, and while empty
     * getNextShowtimeDateVisibility returns GONE.
     */
    private       String                             mRemainingTimeTo = "";

    /**
     * True only for a non-null movie that has a release date and no available showtime dates, such
     * as an announced film with nothing bookable yet.
     */
    public static boolean shouldShowAlertButton(@Nullable IMovie movie, List<IShowtimeAvailableDate> availableDates)
    {
        return movie != null
                && movie.getReleaseDate() != null
                && IterUtil.isEmpty(availableDates);
    }

    public BaseMovieFragmentVM(
            Context context,
            IMovie movie, OnDayTabSelectedListener onDayTabSelectedListener,
            OnAlertButtonClickListener onAlertButtonClickListener
    )
    {
        mMovie = movie;
        mOnDayTabSelectedListener = onDayTabSelectedListener;
        mOnTabSelectedListener = new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // With no day listener, tab taps are ignored. The tab's tag must hold an
                // IShowtimeAvailableDate, or the cast throws.
                if (mOnDayTabSelectedListener != null)
                {
                    mOnDayTabSelectedListener.onDayTabSelected(((IShowtimeAvailableDate) tab.getTag()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        };

        // Placeholder section with no parent, dates or displayed date until
        // updateMovieShowtimeSection supplies them.
        mMovieShowtimeSectionVM = new MovieShowtimeSectionVM(null, null, mOnTabSelectedListener, null);
        mOnAlertButtonClickListener = onAlertButtonClickListener;
        // Null or empty schedules together with a known release date mean the film is not showing
        // yet, so a countdown string is prepared here once.
        if (movie != null && (movie.getSchedules() == null || movie.getSchedules().isEmpty())
                && movie.getReleaseDate() != null)
        {
            mRemainingTimeTo = DateFormatter.getRemainingTimeSinceStr(context, movie.getReleaseDate());
        }
    }

    public BaseMovieHeaderVM getMovieHeaderVM()
    {
        return new MovieHeaderVM(mMovie);
    }

    public MovieSynopsisVM getMovieSynopsisVM()
    {
        return new MovieSynopsisVM(mMovie);
    }

    public MovieShowtimeSectionVM getMovieShowtimeSectionVM()
    {
        return mMovieShowtimeSectionVM;
    }

    public abstract int getACLinkVisibility();

    public int getExhibitorCommentVisibility()
    {
        // Builds the whole comment text only to test its length; empty text hides the block.
        return ((getExhibitorCommentText().length() == 0) ? View.GONE : View.VISIBLE);
    }


    public void updateMovieShowtimeSection(View parent, List<IShowtimeAvailableDate> availableDates, Date displayedDate)
    {
        // The binding already attached to parent is fetched so that the rebuilt section model can
        // be pushed into it.
        ViewMovieShowtimesBinding viewBinding = (ViewMovieShowtimesBinding) DataBindingUtil.getBinding(parent);
        mMovieShowtimeSectionVM = new MovieShowtimeSectionVM(parent, availableDates, mOnTabSelectedListener, displayedDate);
        // Without a binding on parent, the new model is stored but not bound to any view.
        if (viewBinding != null)
        {
            viewBinding.setVariable(com.gardenor.ccgsocle.BR.viewModel, mMovieShowtimeSectionVM);
        }
    }

    public Spanned getExhibitorCommentText()
    {
        // Accumulates HTML; the Spanned parsed from the empty start value is returned on every
        // early exit.
        String exhibitorTextComment = "";
        Spanned exhibitorMessage = HtmlCompat.fromHtml(exhibitorTextComment, HtmlCompat.FROM_HTML_MODE_LEGACY);
        if (mMovie.getSchedules() == null)
            return exhibitorMessage;
        List<ISchedule> schedules = (List<ISchedule>) mMovie.getSchedules();
        HashMap<String, String> theatersIdExhibitorCommentMap = new HashMap<>();
        // Only the first showtime-by-date entry of each schedule is read, and comments are keyed
        // by theater code, so a later schedule for the same theater overwrites an earlier one. The
        // loop stops at the first schedule whose showtimes are null.
        for (ISchedule schedule : schedules)
        {
            if (schedule.getShowtimeByDates() != null)
            {
                String theaterId = schedule.getTheater().getCode();
                String exhibitorComment = schedule.getShowtimeByDates().get(0).getExhibitorComment();
                if (!TextUtils.isEmpty(exhibitorComment))
                {
                    theatersIdExhibitorCommentMap.put(theaterId, exhibitorComment);
                }
            }
            else
            {
                break;
            }
        }
        if (theatersIdExhibitorCommentMap.isEmpty())
            return exhibitorMessage;
        // In an agglomeration, each of its theaters that has a comment adds its name in bold, a
        // line break and then the comment, in the agglomeration's theater order. For example,
        // theaters A and B give A's block followed by B's.
        if (LocalityManager.get().getCurrentLocality() instanceof IAgglomeration
                && ((IAgglomeration) LocalityManager.get().getCurrentLocality()).getTheaters() != null)
        {
            for (ITheater theater : ((IAgglomeration) LocalityManager.get().getCurrentLocality()).getTheaters())
            {
                if (theatersIdExhibitorCommentMap.containsKey(theater.getCode()))
                {
                    exhibitorTextComment += "<b>" + theater.getName() + "</b>" + " <br>"
                            + theatersIdExhibitorCommentMap.get(theater.getCode()) + "<br>";
                }
            }
        }
        else
        {
            // Otherwise only the current secondary locality's own comment is used, as text without
            // a theater name; a missing entry adds nothing.
            exhibitorTextComment += theatersIdExhibitorCommentMap.get(LocalityManager.get().getCurrentSecondaryLocality().getCode()) == null
                    ? ""
                    : theatersIdExhibitorCommentMap.get(LocalityManager.get().getCurrentSecondaryLocality().getCode());
        }
        // Every theater with a comment may lie outside the current locality, which leaves the text
        // empty.
        if (exhibitorTextComment.isEmpty())
            return exhibitorMessage;
        exhibitorMessage = HtmlCompat.fromHtml(exhibitorTextComment, HtmlCompat.FROM_HTML_MODE_LEGACY);

        return exhibitorMessage;
    }

    /**
     * Notes need a released movie with statistics; MovieFragmentVM overrides this and always shows
     * them.
     */
    public int getMovieNotesVisibility()
    {
        return mMovie != null && mMovie.isMovieAlreadyReleased() && mMovie.getStatistics() != null
                ? View.VISIBLE
                : View.GONE;
    }

    public MovieNotesContainerVM getMovieNotesContainer()
    {
        return new MovieNotesContainerVM(mMovie);
    }

    public MovieACLinkVM getACLinkVM()
    {
        return new MovieACLinkVM(mMovie);
    }

    public MovieCertificateVM getCertificateVM()
    {
        return new MovieCertificateVM(mMovie);
    }

    public int getCertificateVisibility()
    {
        return mMovie != null && mMovie.isMovieAlreadyReleased()
                ? View.VISIBLE
                : View.GONE;
    }

    public int getNextShowtimeDateVisibility()
    {
        // Shown only for a dated movie whose schedules are null and that reports no schedules, and
        // only if the constructor produced a countdown.
        return mMovie != null
                && mMovie.getReleaseDate() != null
                && mMovie.getSchedules() == null
                && !mMovie.hasSchedules()
                && !TextUtils.isEmpty(mRemainingTimeTo)
                ? View.VISIBLE
                : View.GONE;
    }

    public String getNextShowtimeDateText(Context context)
    {
        return getString(context, R.string.next_showtime_in, mRemainingTimeTo);
    }

    public AlertButton.OnClickListener getAlertClickListener()
    {
        return new AlertButton.OnClickListener()
        {
            @Override
            public void onClick()
            {
                // A null alert listener makes the click do nothing; the field is read when the
                // click happens, not when this listener is created.
                if (mOnAlertButtonClickListener == null)
                {
                    return;
                }
                mOnAlertButtonClickListener.onAlertButtonClick();
            }
        };
    }

    public interface OnDayTabSelectedListener
    {

        void onDayTabSelected(IShowtimeAvailableDate availableDate);
    }

    public interface OnAlertButtonClickListener
    {

        void onAlertButtonClick();
    }

}
