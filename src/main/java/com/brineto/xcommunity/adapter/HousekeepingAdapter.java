/*
 * Shows housekeeping entries as rows with a type label, content, service time and two buttons;
 * each entry is a map of fields. RecyclerView's create and bind calls forward to createHolder and
 * bindHolder. bindHolder reads the map at the position and wires the cancel and submit buttons to
 * the listener. Rows enter only through addItems and replaceItems, which also send the matching
 * insert and remove notifications.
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
import java.util.List;
import java.util.Map;

public class HousekeepingAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Backing rows owned by the adapter. The caller's entries are appended into it, so later
     * changes to the caller's list are not seen here.
     */
    private List<Map<String,Object>> items=new ArrayList<>();
    private OnItemClickListener listener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HousekeepingViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public HousekeepingViewHolder createHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_housekeeping_item,null);
        return new HousekeepingViewHolder(view);
    }
    public void bindHolder(HousekeepingViewHolder holder, final int position) {
        final Map<String,Object> item=items.get(position);
        // String concatenation turns a missing key into the text "null" instead of throwing.
        holder.housekeepingItemType.setText(""+item.get("name"));
        holder.housekeepingItemName.setText(""+item.get("content"));
        holder.housekeepingItemTime.setText("服务时间："+item.get("servicetime"));
        // Cancel reports action 1 and submit reports action 2, each with the row's id as a string
        // and the position captured at bind. The listener is read at click time, so one set after
        // binding still receives clicks; nothing is sent while it is null.
        holder.housekeepingItemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(1,""+item.get("id"),position);
                }
            }
        });
        holder.housekeepingItemSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(2,""+item.get("id"),position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items==null ? 0 : items.size();
    }

    /**
     * Appends the entries and announces them as inserted from the old size. With 3 existing rows
     * and 2 new ones, positions 3 and 4 are reported. A null list throws at addAll.
     */
    public void addItems(List<Map<String,Object>> list){
        int start=items.size();
        items.addAll(list);
        notifyItemRangeInserted(start,list.size());
    }
    /**
     * Reports every current row removed, empties the list, then re-adds the new entries as an
     * insert from 0. Replacing 5 rows with 2 sends a removal of 5 and then an insert of 2.
     */
    public void replaceItems(List<Map<String,Object>> list){
        notifyItemRangeRemoved(0,items.size());
        items.clear();
        addItems(list);
    }
    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the fields, so they are
     * ready before bindHolder runs.
     */
    class HousekeepingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.housekeeping_item_type)
        TextView housekeepingItemType;
        @BindView(R.id.housekeeping_item_name)
        TextView housekeepingItemName;
        @BindView(R.id.housekeeping_item_time)
        TextView housekeepingItemTime;
        @BindView(R.id.housekeeping_item_submit)
        TextView housekeepingItemSubmit;
        @BindView(R.id.housekeeping_item_cancel)
        TextView housekeepingItemCancel;
        public HousekeepingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
