package com.gardenor.webediads.player.layers;

import com.gardenor.webediads.player.models.UiConfiguration;
import com.gardenor.webediads.player.views.TypeFacedTextView;

public class PrerollUiHandler {

	/**
	 * Gives the preroll texts the time colour and the main typeface of the configuration, as
	 * MainUiHandler does for the main layer.
	 */
	public static void applyConfiguration(PrerollPlayerLayer prerollPlayerLayer) {
		UiConfiguration uiConfiguration = prerollPlayerLayer.getUiConfiguration();
		TypeFacedTextView[] texts = {prerollPlayerLayer.remainingPrerollTime, prerollPlayerLayer.remainingTimeToClosable,
				prerollPlayerLayer.callToAction, prerollPlayerLayer.endTrailer};
		for (TypeFacedTextView text : texts) {
			// A layer may lack any of these views; the missing ones are skipped.
			if (text == null) {
				continue;
			}
			// Without a time color in the configuration, the texts keep their layout color.
			if (uiConfiguration.hasTimeTextColor()) {
				text.setTextColor(uiConfiguration.getTimeTextColor());
			}
			// A typeface resource id wins over a Typeface object when both are set.
			if (uiConfiguration.hasMainTypefaceId()) {
				text.setTypeface(uiConfiguration.getMainTypefaceId());
			} else if (uiConfiguration.hasMainTypeFace()) {
				text.setTypeface(uiConfiguration.getMainTypeFace());
			}
		}
	}
}
