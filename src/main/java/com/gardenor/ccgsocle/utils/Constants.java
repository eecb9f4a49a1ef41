/*
 * Holds a fixed table of the 50 US state abbreviations plus DC, built once when the class loads,
 * and a lookup that turns an abbreviation into its full name for spoken text.
 */
package com.gardenor.ccgsocle.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Constants {

    /**
     * State abbreviations of theater addresses and the names a screen reader says for them.
     */
    public static final Map<String, String> STATE_MAP;

    static {
        // The table is filled in a plain HashMap and wrapped read-only at the end. Keys are
        // upper-case two-letter codes, and lookups are case sensitive.
        Map<String, String> map = new HashMap<>();
        map.put("AL", "Alabama");
        map.put("AK", "Alaska");
        map.put("AZ", "Arizona");
        map.put("AR", "Arkansas");
        map.put("CA", "California");
        map.put("CO", "Colorado");
        map.put("CT", "Connecticut");
        map.put("DE", "Delaware");
        map.put("DC", "District of Columbia");
        map.put("FL", "Florida");
        map.put("GA", "Georgia");
        map.put("HI", "Hawaii");
        map.put("ID", "Idaho");
        map.put("IL", "Illinois");
        map.put("IN", "Indiana");
        map.put("IA", "Iowa");
        map.put("KS", "Kansas");
        map.put("KY", "Kentucky");
        map.put("LA", "Louisiana");
        map.put("ME", "Maine");
        map.put("MD", "Maryland");
        map.put("MA", "Massachusetts");
        map.put("MI", "Michigan");
        map.put("MN", "Minnesota");
        map.put("MS", "Mississippi");
        map.put("MO", "Missouri");
        map.put("MT", "Montana");
        map.put("NE", "Nebraska");
        map.put("NV", "Nevada");
        map.put("NH", "New Hampshire");
        map.put("NJ", "New Jersey");
        map.put("NM", "New Mexico");
        map.put("NY", "New York");
        map.put("NC", "North Carolina");
        map.put("ND", "North Dakota");
        map.put("OH", "Ohio");
        map.put("OK", "Oklahoma");
        map.put("OR", "Oregon");
        map.put("PA", "Pennsylvania");
        map.put("RI", "Rhode Island");
        map.put("SC", "South Carolina");
        map.put("SD", "South Dakota");
        map.put("TN", "Tennessee");
        map.put("TX", "Texas");
        map.put("UT", "Utah");
        map.put("VT", "Vermont");
        map.put("VA", "Virginia");
        map.put("WA", "Washington");
        map.put("WV", "West Virginia");
        map.put("WI", "Wisconsin");
        map.put("WY", "Wyoming");
        // unmodifiableMap wraps the map rather than copying it. Nothing else holds the local map,
        // so the table cannot change after this point.
        STATE_MAP = Collections.unmodifiableMap(map);
    }

    /**
     * The full name of a state; any other text is given back as it is.
     */
    public static String getStateFromAbbreviation(String abbreviation) {
        // Null input skips the lookup and comes back as null. An unknown or lower-case code such
        // as "ca" has no entry and comes back unchanged, while "CA" gives "California".
        String state = abbreviation == null ? null : STATE_MAP.get(abbreviation);
        return state == null ? abbreviation : state;
    }
}
