/*
 * Lists websites, one row per map, each showing an icon and the sname text, and reports row taps
 * to an optional listener. onCreateViewHolder inflates the row and stores the Context, which
 * onBindViewHolder then passes to the image loader. addItems and replaceItems change the rows with
 * matching notices, and getItems returns the live list.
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
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebSiteAdapter extends BaseRecyclerAdapter {
    /**
     * Set in inflateViewHolder, before the first bind that needs it for image loading.
     */
    private Context context;

    private OnItemClickListener listener;

    private List<Map<String, Object>> items =new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((WebSiteViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    class WebSiteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.website_item_iv)
        ImageView websiteItemIv;
        @BindView(R.id.website_item_name)
        TextView websiteItemName;
        @BindView(R.id.website_item_parent)
        RelativeLayout websiteItemParent;

        public WebSiteViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public WebSiteViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_website_item, null);
        WebSiteViewHolder holder = new WebSiteViewHolder(view);
        return holder;
    }

    public void bindItem(final WebSiteViewHolder holder, final int position) {
        final Map<String, Object> item = items.get(position);

        // sname must be present, since toString on a missing value throws.
        holder.websiteItemName.setText(item.get("sname").toString());

        // The icon value is appended to a fixed base address.
        ImageLoader.loadImage(context, "http://cache.example/" + item.get("icon"), holder.websiteItemIv);

        // A new handler per bind keeps the reported position in step with the latest data bound to
        // this holder.
        holder.websiteItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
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
        // Example: with 6 rows held and 4 added, this announces an insert at position 6 with count
        // 4.
        notifyItemRangeInserted(start, datas.size());
    }

    public void replaceItems(List<Map<String, Object>> datas) {
        notifyItemRangeRemoved(0, items.size());
        items.clear();
        addItems(datas);
    }

    /**
     * Returns the list itself, so changes made through it send no notices to RecyclerView.
     */
    public List<Map<String, Object>> getItems() {
        return items;
    }
}
