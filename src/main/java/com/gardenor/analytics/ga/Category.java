package com.gardenor.analytics.ga;

/**
 * Event categories shared by the apps.
 */
public final class Category
{
    public static final String UX = "UX";

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private Category()
    {
    }
}
