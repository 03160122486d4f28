/*
 * Lists payment entries, one row per map, each showing the costtime value followed by a fixed
 * label, and reports row taps to an optional listener. onCreateViewHolder inflates the row.
 * onBindViewHolder fills it and sets a fresh click handler each time, so the handler carries the
 * position of its latest bind. addItems and replaceItems change the rows, and getItems exposes the
 * live list.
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

public class PayAdapter extends BaseRecyclerAdapter {
    private Context context;

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    private List<Map<String, Object>> items =new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((PayViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    class PayViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pay_item_title)
        TextView payItemTitle;
        @BindView(R.id.pay_item_parent)
        RelativeLayout payItemParent;

        public PayViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public PayViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pay_item, null);
        PayViewHolder holder = new PayViewHolder(view);
        return holder;
    }

    public void bindItem(final PayViewHolder holder, final int position) {
        final Map<String, Object> item = items.get(position);

        holder.payItemTitle.setText((item.get("costtime") + "的物业费"));

        holder.payItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only the row position varies; the first two arguments are always 0 and null
                    // here.
                    listener.onItemClick(0, null, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void addItems(List<Map<String, Object>> datas) {
        int start = items.size();
        items.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    /**
     * The old size is announced before clearing. For 5 old and 3 new rows, that is a removal of
     * rows 0 to 4 and then an insert of rows 0 to 2.
     */
    public void replaceItems(List<Map<String, Object>> datas) {
        notifyItemRangeRemoved(0, items.size());
        items.clear();
        addItems(datas);
    }

    /**
     * Returns the list itself, so changes made through it bypass the change notices.
     */
    public List<Map<String, Object>> getItems() {
        return items;
    }
}
