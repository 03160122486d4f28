/*
 * Lists messages as rows showing a title and a formatted creation date; each message is a map of
 * fields. RecyclerView's create and bind calls forward to createHolder and bindHolder, and a tap
 * on the row container reports its position to the listener. Rows are added through addItems and
 * replaceItems, and getItems returns the backing list so a listener can find the tapped message by
 * position.
 */
package com.brineto.xcommunity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brineto.xcommunity.base.BaseRecyclerAdapter;
import com.brineto.xcommunity.util.DateUtils;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends BaseRecyclerAdapter {
    private List<Map<String,Object>> items=new ArrayList<>();
    private OnItemClickListener listener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MessageHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public MessageHolder createHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_message_item,null);
        return new MessageHolder(view);
    }
    public void bindHolder(MessageHolder holder, final int position) {
        Map<String,Object> item=items.get(position);
        // A missing title key throws NullPointerException from toString.
        holder.messageItemTitle.setText(item.get("title").toString());
        // createtime is in seconds; append "000" to get milliseconds
        holder.messageItemTime.setText(DateUtils.format(Long.parseLong(item.get("createtime")+"000"),"yyyy-MM-dd"));
        holder.messageItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Only the position is sent, with type 0 and a null id; the listener reads the
                    // message through getItems.
                    listener.onItemClick(0,null,position);
                }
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

    class MessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_item_title)
        TextView messageItemTitle;
        @BindView(R.id.message_item_time)
        TextView messageItemTime;
        @BindView(R.id.message_item_parent)
        RelativeLayout messageItemParent;
        public MessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
