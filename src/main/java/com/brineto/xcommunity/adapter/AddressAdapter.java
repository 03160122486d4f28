/*
 * Lists addresses from maps in a RecyclerView and marks the default one. The parent's context is
 * saved when a holder is created. bindItem writes the address text and shows either the default
 * badge or the set-default action, depending on "enable". It reports row taps and set-default taps
 * to one OnItemClickListener by code. appendData and replaceData keep the list and the
 * RecyclerView notifications in step.
 */
package com.brineto.xcommunity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brineto.xcommunity.base.BaseRecyclerAdapter;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddressAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener itemClickListener;
    private Context context;
    private List<Map<String, Object>> data = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((AddressViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AddressViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_address_item, null);
        AddressViewHolder holder = new AddressViewHolder(view);
        return holder;
    }

    public void bindItem(AddressViewHolder holder, final int position) {
        final Map<String, Object> item = data.get(position);
        // Concatenating with "" turns a missing address_result into the text "null" rather than
        // throwing.
        holder.addressItemName.setText(item.get("address_result") + "");
        // Comparing as text matches both the string "1" and the number 1. Only that value marks
        // the row as default, showing the badge and hiding the set-default action. Every other
        // value, null included, does the reverse.
        if ("1".equals(item.get("enable") + "")) {
            holder.addressItemIsDefault.setVisibility(View.VISIBLE);
            holder.addressItemSetDefault.setVisibility(View.GONE);
        }else {
            holder.addressItemIsDefault.setVisibility(View.GONE);
            holder.addressItemSetDefault.setVisibility(View.VISIBLE);
        }
        holder.addressItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // Code 0: the row was tapped; data is null and position is the index at bind
                    // time.
                    itemClickListener.onItemClick(0, null, position);
                }
            }
        });
        // Code 1: set default requested; the listener is attached even when the action is GONE,
        // but a gone view receives no taps.
        holder.addressItemSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(1, null, position);
                }
            }
        });

    }

    class AddressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address_item_name)
        TextView addressItemName;
        @BindView(R.id.address_item_is_default)
        TextView addressItemIsDefault;
        @BindView(R.id.address_item_set_default)
        TextView addressItemSetDefault;
        @BindView(R.id.address_item_parent)
        RelativeLayout addressItemParent;

        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void appendData(List<Map<String, Object>> newData) {
        // Insertion starts at the old size, e.g. 2 existing and 1 new row notify position 2;
        // newData must not be null.
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void replaceData(List<Map<String, Object>> newData) {
        // Announces removal of every old row before clearing, then appendData inserts the new rows
        // from position 0.
        notifyItemRangeRemoved(0, data.size());
        data.clear();
        appendData(newData);
    }

    public List<Map<String, Object>> getData() {

        // Returns the live list; changes made through it are not announced to the RecyclerView.
        return data;
    }
}
