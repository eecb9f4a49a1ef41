package org.torroza.sourcekit.vast.model;

/**
 * Names of the VAST elements and attributes read by the model.
 */
public enum VAST_DOC_ELEMENTS {

    vastEvent("event"),
    vastProgress("progress"),
    vastOffset("offset"),
    /**
     * Written in lower case, as the attribute appears in the VAST document. XPath names are
     * case-sensitive.
     */
    vastSkipOffset("skipoffset"),
    vastId("id");

    private final String value;

    VAST_DOC_ELEMENTS(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
