package com.brineto.xcommunity.event;

public class CartChangeEvent {

    private final int type;

    public CartChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
