/*
 * Lists shopping categories and keeps at most one row selected, showing that row's check marker
 * and primary colour. checkedStates maps each row position to a flag: addItems gives every
 * appended row an entry, replaceItems resets the map, and bindItem reads the flag for the row it
 * fills. Tapping a name reports the row's id to the optional listener, then moves the selection to
 * that row and redraws the whole list.
 */
package com.brineto.xcommunity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brineto.xcommunity.base.BaseRecyclerAdapter;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingClassifyAdapter extends BaseRecyclerAdapter {
    /**
     * Set in inflateViewHolder; bindItem uses it to resolve the text colours.
     */
    private Context context;

    private OnItemClickListener listener;

    private List<Map<String, Object>> items =new ArrayList<>();
    /**
     * Keyed by row position. bindItem unboxes the flag, so every position in items needs an entry
     * before it is bound.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((ShoppingClassifyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    class ShoppingClassifyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shopping_classify_item_name)
        TextView shoppingClassifyItemName;
        @BindView(R.id.shopping_classify_item_check)
        View shoppingClassifyItemCheck;

        public ShoppingClassifyViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public ShoppingClassifyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shopping_classify_item, null);
        ShoppingClassifyViewHolder holder = new ShoppingClassifyViewHolder(view);
        return holder;
    }

    public void bindItem(final ShoppingClassifyViewHolder holder, final int position) {
        holder.shoppingClassifyItemName.setText(items.get(position).get("name") + "");

        if (checkedStates.get(position)){
            holder.shoppingClassifyItemCheck.setVisibility(View.VISIBLE);
            holder.shoppingClassifyItemName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else {
            holder.shoppingClassifyItemCheck.setVisibility(View.GONE);
            holder.shoppingClassifyItemName.setTextColor(context.getResources().getColor(R.color.primary_text));
        }

        holder.shoppingClassifyItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before the selection changes and receives the id from the
                    // row map as a string.
                    listener.onItemClick(0, items.get(position).get("id") + "", position);
                }
                // Only one category stays selected at a time
                for (int i = 0; i < items.size(); i++) {
                    checkedStates.put(i, false);
                }
                checkedStates.put(position, true);
                // Redraws every row, because the previous selection may be anywhere in the list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void addItems(List<Map<String, Object>> datas) {
        // Example: adding 3 rows to an empty adapter gives the flags 0 true, 1 false and 2 false;
        // adding 2 more later sets 3 and 4 to false.
        int start = items.size();
        items.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
        // Only the appended rows get an entry, so an existing selection stays; the first row of an
        // empty list starts selected.
        for (int i = start; i < items.size(); i++) {
            if (i == 0){
                checkedStates.put(i, true);
            }else{
                checkedStates.put(i, false);
            }
        }
    }

    public void replaceItems(List<Map<String, Object>> datas) {
        notifyItemRangeRemoved(0, items.size());
        items.clear();
        // Clearing the flags lets addItems see start 0 again and select the new first row.
        checkedStates.clear();
        addItems(datas);
    }
}
