package com.brineto.xcommunity.event;

/**
 * Immutable message holding one int type code about an activity change.
 */
public class ActivityChangeEvent {

    private final int type;

    public ActivityChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
