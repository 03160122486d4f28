/*
 * Shows a single-choice list of titled entries in which one position is highlighted. bindHolder
 * colours each row by comparing its position with selectedPosition. A tap reports the position to
 * the listener, moves the selection there and rebinds every row so the old highlight clears. Rows
 * arrive through addItems and replaceItems, and getItems returns the backing list.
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

public class Open1Adapter extends BaseRecyclerAdapter {

    private Context context;
    private List<Map<String,Object>> items=new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * Highlighted position, starting at the first row. Replacing items does not reset it, so a new
     * list keeps the same index highlighted, or none if the new list is shorter.
     */
    private int selectedPosition=0;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Open1ViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public Open1ViewHolder createHolder(ViewGroup parent, int viewType) {
        // bindHolder reads colours and drawables through this context, so it depends on a holder
        // having been created first.
        context=parent.getContext();
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_open1_item,null);
        return new Open1ViewHolder(view);
    }
    public void bindHolder(Open1ViewHolder holder, final int position) {
        holder.open1ItemName.setText(""+items.get(position).get("title"));
        // Both branches set the text colour and the background, so a recycled holder never keeps
        // the look of the other state.
        if(position==selectedPosition){
            holder.open1ItemName.setTextColor(context.getResources().getColor(R.color.white));
            holder.open1ItemName.setBackground(context.getResources().getDrawable(R.drawable.bg_green));
        }else {
            holder.open1ItemName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.open1ItemName.setBackground(context.getResources().getDrawable(R.drawable.bg_white_green));
        }
        holder.open1ItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before selectedPosition changes, so during onItemClick the
                // previous selection is still stored.
                if(listener!=null){
                    listener.onItemClick(0,null,position);
                }
                selectedPosition=position;
                // The whole list is rebound because the previously highlighted row must be bound
                // again to lose its highlight.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items==null ? 0 : items.size();
    }

    /**
     * Announces the appended entries as inserted from the old size.
     */
    public void addItems(List<Map<String,Object>> list){
        int start=items.size();
        items.addAll(list);
        notifyItemRangeInserted(start,list.size());
    }
    /**
     * Reports all current rows removed, clears them, then inserts the new entries from 0.
     * selectedPosition is left as it was.
     */
    public void replaceItems(List<Map<String,Object>> list){
        notifyItemRangeRemoved(0,items.size());
        items.clear();
        addItems(list);
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<Map<String, Object>> getItems() {
        return items;
    }

    class Open1ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.open1_item_name)
        TextView open1ItemName;
        public Open1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
