/*
 * Holds the app-wide selected locality, which is either an agglomeration that groups several
 * theaters or a single theater, plus the name-sorted list of all localities and, for an
 * agglomeration, the theater picked inside it. The single instance from get() needs init with a
 * context before the preference and Batch calls can work, and init also empties the list until
 * setLocalityList supplies one. Changing the current locality saves it to UserPreferences and
 * pushes the names of its theaters to Batch as a tag collection. getCurrentLocality reloads the
 * locality from preferences when none is held in memory.
 */
package com.gardenor.ccgsocle.data;

import android.content.Context;

import com.bratadex.data.ILocalityManager;
import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.ITheater;
import com.bratadex.utils.NameComparator;
import com.batch.android.Batch;
import com.batch.android.BatchTagCollectionsFetchListener;
import com.gardenor.local_sdk.model.object.Agglomeration;
import com.gardenor.local_sdk.model.object.Theater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocalityManager implements ILocalityManager {

    /**
     * Created on the first get() and kept in a static field for as long as the class stays loaded.
     */
    private static LocalityManager mInstance;

    private ILocality mCurrentLocality;
    /**
     * Theater chosen inside the current agglomeration; getCurrentSecondaryLocality ignores it when
     * the current locality is a single theater.
     */
    private ITheater mCurrentSecondaryLocality;

    /**
     * Sorted by name whenever it is set; stays null after init until setLocalityList receives a
     * non-null list.
     */
    private List<? extends ILocality> mLocalities;

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
        // Passing null drops any earlier list and skips the sort.
        setLocalityList(null);
    }

    public static LocalityManager get() {
        if (mInstance == null) {
            mInstance = new LocalityManager();
        }
        return mInstance;
    }

    @Override
    public void updateCurrentLocality(ILocality currentLocality) {
        mCurrentLocality = currentLocality;
        // Picking an agglomeration resets the secondary choice to its first theater, so a theater
        // left over from another agglomeration is not kept.
        if (currentLocality instanceof Agglomeration)
            mCurrentSecondaryLocality = getTheatersOfCurrentLocality().get(0);

        // Saved so getCurrentLocality can reload it whenever mCurrentLocality is null.
        UserPreferences.INSTANCE.setLocality(mContext, currentLocality);
        sendBatchUserData();
    }

    public void sendBatchUserData() {
        // Nothing is sent to Batch once the user has opted out.
        if (!Batch.isOptedOut(mContext)) {

            // Clear and set favourite theaters
            Batch.User.editor().clearTagCollection("favourite_theaters").save();

            // Each theater name becomes one tag, and each tag is saved on its own; for a
            // single-theater locality the list holds only that theater, and null entries are
            // skipped.
            for (ITheater theater : getTheatersOfCurrentLocality()) {
                if (theater != null)
                    Batch.User.editor().addTag("favourite_theaters", theater.getName()).save();
            }
            Batch.User.fetchTagCollections(mContext, new BatchTagCollectionsFetchListener() {
                @Override
                public void onSuccess(Map<String, Set<String>> map) {
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    public void clearBatchUserData() {
        if (!Batch.isOptedOut(mContext)) {
            // Only attributes are cleared; the favourite_theaters tag collection written by
            // sendBatchUserData is not touched here.
            Batch.User.editor().clearAttributes().save();
        }
    }

    @Override
    public void updateCurrentSecondaryLocality(ITheater currentSecondaryLocality) {
        mCurrentSecondaryLocality = currentSecondaryLocality;
    }

    @Override
    public ILocality getCurrentLocality() {
        // The other methods read mCurrentLocality directly, so they see null until this reload or
        // updateCurrentLocality has run.
        if (mCurrentLocality == null) mCurrentLocality = UserPreferences.INSTANCE.getLocality(mContext);
        return mCurrentLocality;
    }

    @Override
    public void setLocalityList(List<? extends ILocality> localities) {
        // Sorts the caller's own list in place, so the caller sees the new order too.
        if (localities != null) Collections.sort(localities, new NameComparator());
        mLocalities = localities;
    }

    @Override
    public List<? extends ILocality> getLocalities() {
        return mLocalities;
    }

    @Override
    public ILocality getLocalityWithCode(String code) {
        // A code that matches a top-level locality, or any theater inside an agglomeration,
        // returns the top-level entry; a theater code inside agglomeration A yields A, not the
        // theater.
        if (code == null) return null;
        for (ILocality locality : mLocalities) {
            if (locality.getCode().equals(code)) return locality;
            else if (locality instanceof Agglomeration) {
                for (Theater theater : ((Agglomeration) locality).getTheaters()) {
                    if (theater.getCode().equals(code)) return locality;
                }
            }
        }
        return null;
    }

    /**
     * A top-level match also needs type "agglo" for an agglomeration or "theater" for a theater,
     * but a match on a theater nested in an agglomeration returns that theater and ignores type.
     */
    public ILocality getLocalityWithCode(String code, String type) {
        for (ILocality locality : mLocalities) {
            if (locality.getCode().equals(code) && ((locality instanceof IAgglomeration && type.equals("agglo")) || (locality instanceof ITheater && type.equals("theater"))))
                return locality;
            else if (locality instanceof Agglomeration) {
                for (Theater theater : ((Agglomeration) locality).getTheaters()) {
                    if (theater.getCode().equals(code)) return theater;
                }
            }
        }
        return null;
    }

    @Override
    public List<? extends ITheater> getTheatersOfCurrentLocality() {
        // An agglomeration gives its own theater list; any other current locality is cast to
        // ITheater and wrapped in a one-item list.
        if (mCurrentLocality instanceof Agglomeration) {
            return ((IAgglomeration) mCurrentLocality).getTheaters();
        } else {
            List<ITheater> theaters = new ArrayList<>();
            theaters.add((ITheater) mCurrentLocality);
            return theaters;
        }
    }

    @Override
    public ITheater getCurrentSecondaryLocality() {
        // Goes through getCurrentLocality so the reload from preferences happens first, then falls
        // back to the first theater when none has been picked yet.
        if (getCurrentLocality() instanceof Agglomeration) {
            if (mCurrentSecondaryLocality == null) {
                mCurrentSecondaryLocality = getTheatersOfCurrentLocality().get(0);
            }
            return mCurrentSecondaryLocality;
        } else {
            return (Theater) getCurrentLocality();
        }
    }

    private List<ILocality> getAllLocalitiesExceptCurrentOne() {
        List<ILocality> ret = new ArrayList<>();
        for (ILocality locality : mLocalities) {
            // Entries are compared by code, so every entry that shares the current code is left
            // out.
            if (!locality.getCode().equals(mCurrentLocality.getCode())) {
                ret.add(locality);
            }
        }
        return ret;
    }

    @Override
    public List<? extends ILocality> getLocalitiesAndDetailsOfCurrentAgglomeration() {
        // For a single theater the full sorted list is returned unchanged; for an agglomeration
        // its theaters come first, followed by every other locality.
        if (!(mCurrentLocality instanceof Agglomeration)) {
            return mLocalities;
        } else {
            List<ILocality> localities = new ArrayList<>();
            localities.addAll(((IAgglomeration) mCurrentLocality).getTheaters());
            localities.addAll(getAllLocalitiesExceptCurrentOne());
            return localities;
        }
    }

    @Override
    public boolean isTheaterMemberOfCurrentAgglomeration(ITheater theater) {
        // With no agglomeration selected, any theater counts as a member; otherwise membership is
        // decided by equal codes.
        if (!(mCurrentLocality instanceof Agglomeration)) {
            return true;
        } else {
            for (Theater agglomerationTheater : ((Agglomeration) mCurrentLocality).getTheaters()) {
                if (agglomerationTheater.getCode().equals(theater.getCode())) return true;
            }
            return false;
        }
    }
}
