/*
 * Common superclass for RecyclerView adapters that use the plain ViewHolder type; it adds nothing.
 */
package com.brineto.xcommunity.base;

import android.support.v7.widget.RecyclerView;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
