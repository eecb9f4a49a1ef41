package com.gardenor.ccgsocle.utils;

import android.text.TextUtils;

import com.bratadex.model.interfaces.IAgglomeration;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.ITheater;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search of the theater selector: a query matches a text containing it, case and accents aside.
 */
public class LocalitySearchHelper {

    /**
     * An empty query matches every text.
     */
    public static boolean matchQuery(String text, String query) {
        if (TextUtils.isEmpty(query)) {
            return true;
        }
        // Both sides are normalized alike, e.g. "Saint-Étienne " matches the query "ETIENNE". A
        // null text never matches a non-empty query.
        return text != null && normalize(text).contains(normalize(query));
    }

    /**
     * The localities matching the query by their name, or for a theater its city, or for an
     * agglomeration one of its theaters; null without localities.
     */
    public static List<ILocality> findLocalityWithText(String query, List<? extends ILocality> localities) {
        if (localities == null) {
            return null;
        }
        // An agglomeration is added once, for its own name or its first matching theater. Its
        // theaters are never added on their own.
        List<ILocality> result = new ArrayList<>();
        for (ILocality locality : localities) {
            if (matches(locality, query)) {
                result.add(locality);
            } else if (locality instanceof IAgglomeration) {
                // getTheaters must not return null here.
                for (ITheater theater : ((IAgglomeration) locality).getTheaters()) {
                    if (matches(theater, query)) {
                        result.add(locality);
                        break;
                    }
                }
            }
        }
        return result;
    }

    private static boolean matches(ILocality locality, String query) {
        return matchQuery(locality.getName(), query)
                || locality instanceof ITheater && matchQuery(((ITheater) locality).getCity(), query);
    }

    private static String normalize(String text) {
        // NFD splits accented letters into a base letter plus marks, which \p{M} removes.
        // Locale.ROOT keeps lower-casing the same whatever the device language.
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "")
                .toLowerCase(Locale.ROOT)
                .trim();
    }
}
