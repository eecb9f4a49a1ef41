package com.gardenor.ccgsocle.mvvm.listing.events;

import androidx.annotation.NonNull;

import com.bratadex.model.interfaces.IEvent;

/**
 * An event row of the events list.
 */
public class EventVM extends BaseEventVM {

	/**
	 * The event must not be null. Everything the row shows comes from the base class.
	 */
	public EventVM(@NonNull IEvent event) {
		super(event);
	}
}
