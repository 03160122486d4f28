/*
 * Shows a read-only list of name and value pairs, one row per map, with no click handling.
 * onCreateViewHolder inflates the row, and onBindViewHolder copies the two entries of the map at
 * that position into its text views. addItems and replaceItems are the only ways to change the
 * rows.
 */
package com.brineto.xcommunity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brineto.xcommunity.base.BaseRecyclerAdapter;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayInfoPriceAdapter extends BaseRecyclerAdapter {
    private List<Map<String, Object>> items =new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((PayInfoPriceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    class PayInfoPriceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pay_info_price_item_name)
        TextView payInfoPriceItemName;
        @BindView(R.id.pay_info_price_item_value)
        TextView payInfoPriceItemValue;

        public PayInfoPriceViewHolder(View itemView){
            super(itemView);
            // ButterKnife.bind fills both @BindView fields through this holder's binding class.
            ButterKnife.bind(this, itemView);
        }

    }

    public PayInfoPriceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pay_info_price_item, null);
        PayInfoPriceViewHolder holder = new PayInfoPriceViewHolder(view);
        return holder;
    }

    public void bindItem(final PayInfoPriceViewHolder holder, final int position) {
        final Map<String, Object> item = items.get(position);

        // Concatenating with an empty string accepts any value type, so a number 12 shows as 12.
        holder.payInfoPriceItemName.setText(item.get("name") + "");
        holder.payInfoPriceItemValue.setText(item.get("value") + "");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void addItems(List<Map<String, Object>> datas) {
        int start = items.size();
        items.addAll(datas);
        // Rows are appended after the current ones; adding 2 to 3 existing rows announces an
        // insert at 3 with count 2.
        notifyItemRangeInserted(start, datas.size());
    }

    public void replaceItems(List<Map<String, Object>> datas) {
        // The removal notice needs the old size, so it runs before clear.
        notifyItemRangeRemoved(0, items.size());
        items.clear();
        addItems(datas);
    }
}
