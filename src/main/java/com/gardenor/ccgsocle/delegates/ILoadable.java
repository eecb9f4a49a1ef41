package com.gardenor.ccgsocle.delegates;

/**
 * A screen part whose loading, error and content states a LoaderDelegate switches.
 */
public interface ILoadable {
    /**
     * In LoaderBaseFragment this is null until onCreateView has run.
     */
    LoaderDelegate getLoaderDelegate();
}
