/*
 * Shows contact rows, each with a name, a phone number, a picture and a call button. The context
 * is taken when a holder is created and used by bindItem for image loading. A tap on the call
 * button passes the row's phone text to the OnItemClickListener with code 1. The list grows
 * through appendData and is swapped through replaceData, each paired with range notifications.
 */
package com.brineto.xcommunity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brineto.xcommunity.base.BaseRecyclerAdapter;
import com.brineto.xcommunity.base.ImageLoader;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.ui.CircleImageView;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CallAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener itemClickListener;
    private Context context;
    private List<Map<String, Object>> data = new ArrayList<>();


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((CallViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CallViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Needed by bindItem for ImageLoader; a holder is always created before it is bound.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_call_item, null);
        CallViewHolder holder = new CallViewHolder(view);
        return holder;
    }

    public void bindItem(CallViewHolder holder, final int position) {
        // content and phone must be non-null because of toString; thumb may be missing, in which
        // case "null" ends the image URL.
        final Map<String, Object> item = data.get(position);
        holder.callItemName.setText(item.get("content").toString());
        holder.callItemPhone.setText("电话:" + item.get("phone").toString());
        ImageLoader.loadImage(context, "http://cache.example/" + item.get("thumb"), holder.callItemIv);
        holder.callItemCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // phone is read from the map again at tap time, so the listener gets the value
                    // the map holds then, not at bind time.
                    itemClickListener.onItemClick(1, item.get("phone").toString(), position);
                }
            }
        });

    }

    class CallViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.call_item_iv)
        ImageView callItemIv;
        @BindView(R.id.call_item_name)
        TextView callItemName;
        @BindView(R.id.call_item_phone)
        TextView callItemPhone;
        @BindView(R.id.call_item_call)
        CircleImageView callItemCall;
        @BindView(R.id.call_item_parent)
        RelativeLayout callItemParent;

        public CallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void appendData(List<Map<String, Object>> newData) {
        // New rows are announced from the old size, e.g. 3 existing and 2 new give positions 3 and
        // 4; newData must not be null.
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void replaceData(List<Map<String, Object>> newData) {
        // Removal uses the old size before clear; appendData then inserts from 0.
        notifyItemRangeRemoved(0, data.size());
        data.clear();
        appendData(newData);
    }

}
