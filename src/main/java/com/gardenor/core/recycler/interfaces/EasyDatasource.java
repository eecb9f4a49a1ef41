package com.gardenor.core.recycler.interfaces;

import android.util.SparseArray;

import com.gardenor.core.ads.easy.util.EasyAdRecyclerConfiguration;
import com.gardenor.core.recycler.models.DataContainer;
import com.gardenor.core.recycler.models.Section;

import java.util.List;

/**
 * What an EasyDefaultAdapter shows: the containers of the list (items, sections and inserts), its
 * paging and error state, and the inserts it loads while binding.
 */
public interface EasyDatasource {

    List<DataContainer> getContainers();

    /**
     * Sections by the data index they start at.
     */
    SparseArray<Section> getSections();

    int getRealDataSize();

    boolean hasNextPage();

    boolean isInError();

    void loadFirstPage(boolean forceReload);

    void loadNextPage();

    EasyAdRecyclerConfiguration getInsertedAdConfiguration();

    boolean shouldLoadInsert(int originalIndex);

    void loadInsert(int originalIndex);
}
