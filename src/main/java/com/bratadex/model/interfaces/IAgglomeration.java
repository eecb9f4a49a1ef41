/*
 * A locality that groups theaters and gives its codes in lower case.
 */
package com.bratadex.model.interfaces;

import java.util.List;

public interface IAgglomeration extends ILocality {
    List<? extends ITheater> getTheaters();

    List<String> getCodesToLowerCase();
}
