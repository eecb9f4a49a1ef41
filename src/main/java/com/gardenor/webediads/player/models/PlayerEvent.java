package com.gardenor.webediads.player.models;

/**
 * What the player reports to its host through PlayerInterface.onPlayerEvent.
 */
public enum PlayerEvent {
    Start, Play, Pause, Stop, Move, Next, Share, Favor, Quality, ExtraToolbarButtonClicked, Rotation, Chromecast
}
