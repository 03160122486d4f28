package com.brineto.xcommunity.util;

/**
 * id is the action code, data its payload or null, position the adapter position.
 */
public interface OnItemClickListener {
    <T> void onItemClick(int id, T data, int position);
}
