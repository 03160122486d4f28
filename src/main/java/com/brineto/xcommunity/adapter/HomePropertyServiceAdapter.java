/*
 * Displays entries from maps in an internal list. Each entry is an icon taken from a local
 * drawable resource, plus a name. RecyclerView's callbacks forward to createItemViewHolder and
 * bindItem. No Context is kept, because no remote image is loaded. A tap on a row's container
 * reports its position to the listener, if one is set. Items can only be appended, through
 * addItems.
 */
package com.brineto.xcommunity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brineto.xcommunity.base.BaseRecyclerAdapter;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomePropertyServiceAdapter extends BaseRecyclerAdapter {


    private List<Map<String, Object>> items = new ArrayList<>();
    private OnItemClickListener listener;

    class HomePropertyServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_item_iv)
        ImageView homeItemIv;
        @BindView(R.id.home_item_name)
        TextView homeItemName;
        @BindView(R.id.home_item_parent)
        LinearLayout homeItemParent;

        public HomePropertyServiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public HomePropertyServiceViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_item, null);
        return new HomePropertyServiceViewHolder(view);
    }

    public void bindItem(final HomePropertyServiceViewHolder holder, final int position) {

        // The "iv" value is turned into a drawable resource id through its string form, so it must
        // hold a number. A non-numeric value throws NumberFormatException, and a missing one
        // throws NullPointerException.
        holder.homeItemIv.setImageResource(Integer.parseInt(items.get(position).get("iv").toString()));
        holder.homeItemName.setText(items.get(position).get("name").toString());

        holder.homeItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {

                    // Only the position is meaningful to the listener; 0 and null fill the other
                    // arguments.
                    listener.onItemClick(0,null,position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItem((HomePropertyServiceAdapter.HomePropertyServiceViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    public void addItems(List<Map<String, Object>> list) {

        items.addAll(list);
        // The start is the old size: an empty list plus 8 added gives start 0, count 8.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }
}
