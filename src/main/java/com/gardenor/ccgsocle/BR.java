package com.gardenor.ccgsocle;

/**
 * Ids of the layouts' binding variables, as DataBinderMapperImpl names them.
 */
public class BR {
    /**
     * Zero stands for all variables at once in data binding change notifications.
     */
    public static final int _all = 0;

    public static final int viewModel = 1;

    public static final int viewModelAddCard = 2;

    public static final int viewModelScanCard = 3;
}
