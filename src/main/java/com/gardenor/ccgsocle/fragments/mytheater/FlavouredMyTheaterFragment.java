package com.gardenor.ccgsocle.fragments.mytheater;

import com.gardenor.ccgsocle.fragments.home.mytheater.BaseMyTheaterFragment;

/**
 * The "my theater" screen as this app shows it: the paged and the single page variants build on
 * it.
 */
public abstract class FlavouredMyTheaterFragment extends BaseMyTheaterFragment {
}
