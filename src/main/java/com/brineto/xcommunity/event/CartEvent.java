package com.brineto.xcommunity.event;

/**
 * Immutable message holding one int type code about the cart.
 */
public class CartEvent {

    private final int type;

    public CartEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
