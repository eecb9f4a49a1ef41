/*
 * Compares localities with a French Collator. Nulls are checked first, so the collator never sees
 * a null name.
 */
package com.bratadex.utils;

import com.bratadex.model.interfaces.ILocality;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Sorts localities by name, ignoring case and accents; nameless ones go last.
 */
public class NameComparator implements Comparator<ILocality> {
    private final Collator collator = Collator.getInstance(Locale.FRENCH);

    public NameComparator() {
        // Primary strength treats "Évry" and "evry" as equal.
        collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(ILocality first, ILocality second) {
        if (first.getName() == null || second.getName() == null) {
            // A null name against "Lyon" gives 1, so the null sorts after it; two nulls give 0.
            return first.getName() == null ? (second.getName() == null ? 0 : 1) : -1;
        }
        return collator.compare(first.getName(), second.getName());
    }
}
