package com.brineto.xcommunity.event;

/**
 * Immutable message holding one int type code about a community change.
 */
public class CommunityChangeEvent {

    private final int type;

    public CommunityChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
