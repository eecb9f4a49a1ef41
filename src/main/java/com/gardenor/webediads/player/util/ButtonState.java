package com.gardenor.webediads.player.util;

/**
 * Drawable state sets of the player's buttons. NORMAL is the empty set, which matches any state, so
 * it goes last in a state list.
 */
public enum ButtonState {
    PRESSED(android.R.attr.state_pressed),
    SELECTED(android.R.attr.state_selected),
    CHECKED(android.R.attr.state_checked),
    CHECKABLE(android.R.attr.state_checkable),
    ENABLED(android.R.attr.state_enabled),
    /**
     * A negative attribute matches when that state is absent, here when the button is not enabled.
     */
    DISABLED(-android.R.attr.state_enabled),
    NORMAL();

    private final int[] states;

    ButtonState(int... states) {
        this.states = states;
    }

    public int[] getStates() {
        // Returns a copy, so callers cannot change the array the enum shares.
        return states.clone();
    }

    /**
     * One state set holding the states of all the given buttons states, in order.
     */
    public static int[] mergeStates(ButtonState[] buttonStates) {
        // NORMAL adds no states; e.g. {PRESSED, ENABLED} merges into two entries.
        int count = 0;
        for (ButtonState buttonState : buttonStates) {
            count += buttonState.states.length;
        }
        int[] merged = new int[count];
        int pos = 0;
        for (ButtonState buttonState : buttonStates) {
            System.arraycopy(buttonState.states, 0, merged, pos, buttonState.states.length);
            pos += buttonState.states.length;
        }
        return merged;
    }
}
