/*
 * Lists entries as rows whose text is a title followed by a unit, and on a tap hands the row's
 * device code to the listener. createHolder and bindHolder do the work behind RecyclerView's
 * create and bind calls. addItems and replaceItems are the only ways rows change, and each sends
 * the matching notifications.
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
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Open2Adapter extends BaseRecyclerAdapter {

    private List<Map<String,Object>> items=new ArrayList<>();
    private OnItemClickListener listener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Open2ViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public Open2ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_open2_item,null);
        return new Open2ViewHolder(view);
    }
    public void bindHolder(Open2ViewHolder holder, final int position) {
        // Title and unit are joined with no separator, so "A" and "3" show as "A3". A missing key
        // shows as the text "null".
        holder.open2ItemName.setText(""+items.get(position).get("title")+items.get(position).get("unit"));
        holder.open2ItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // The device code is read from items when the row is clicked, at the position
                    // captured at bind, and the type is 0. A missing code key becomes the text
                    // "null".
                    listener.onItemClick(0,""+items.get(position).get("device_code"),position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items==null ? 0 : items.size();
    }

    /**
     * Announces the appended entries as inserted from the old size; 2 existing plus 3 new reports
     * positions 2 to 4.
     */
    public void addItems(List<Map<String,Object>> list){
        int start=items.size();
        items.addAll(list);
        notifyItemRangeInserted(start,list.size());
    }
    /**
     * Reports all current rows removed, clears them, then inserts the new entries from 0.
     */
    public void replaceItems(List<Map<String,Object>> list){
        notifyItemRangeRemoved(0,items.size());
        items.clear();
        addItems(list);
    }

    class Open2ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.open2_item_name)
        TextView open2ItemName;
        public Open2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
