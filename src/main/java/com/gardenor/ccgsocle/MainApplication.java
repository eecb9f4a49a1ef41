package com.gardenor.ccgsocle;

/**
 * The app's application class.
 */
public class MainApplication extends BaseMainApplication {
}
