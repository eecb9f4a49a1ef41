package com.gardenor.webediads.player.models;

/**
 * The step a layer plays: the content (with its pre-roll) or the postroll.
 */
public enum StepProcess {
    CONTENT, POSTROLL
}
