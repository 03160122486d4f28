/*
 * Lists communities from maps. Each row shows a name, a joined address, a contact value and a
 * remote thumbnail. RecyclerView's create and bind callbacks forward to createItemViewHolder and
 * bindItem. The former stores the parent's Context, which the image load in bindItem uses, so a
 * holder must exist before binding. Tapping a row reports its position to the listener, if one is
 * set. Items are appended through addItems or swapped through replaceItems, and both notify the
 * changed ranges.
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

public class CommunityAdapter extends BaseRecyclerAdapter {


    private Context context;

    private List<Map<String, Object>> items = new ArrayList<>();
    private OnItemClickListener listener;

    class CommunityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.community_item_name)
        TextView communityItemName;
        @BindView(R.id.community_item_parent)
        RelativeLayout communityItemParent;
        @BindView(R.id.community_item_iv)
        ImageView communityItemIv;
        @BindView(R.id.community_item_address)
        TextView communityItemAddress;
        @BindView(R.id.community_item_phone)
        TextView communityItemPhone;
        @BindView(R.id.community_item_distance)
        TextView communityItemDistance;

        public CommunityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CommunityViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_community_item, null);
        return new CommunityViewHolder(view);
    }

    public void bindItem(final CommunityViewHolder holder, final int position) {
        // Every value is read with toString(). Each item must therefore carry "title", "province",
        // "city", "address", "linkway" and "thumb", or binding throws NullPointerException.
        final Map map = items.get(position);

        holder.communityItemName.setText(map.get("title").toString());
        // The three parts are joined with no separator, so they show as one run of text.
        holder.communityItemAddress.setText(map.get("province").toString()+map.get("city").toString()+map.get("address").toString());
        holder.communityItemPhone.setText(map.get("linkway").toString());
        // The thumb value is appended to a fixed base URL. The launcher icon is given for both
        // resource arguments of the loader.
        ImageLoader.loadImageWithPlaceholder(context, R.mipmap.ic_launcher, R.mipmap.ic_launcher, "http://cache.example/"+map.get("thumb").toString(), holder.communityItemIv);

        holder.communityItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // Only the position carries information; the first two arguments are always 0
                    // and null.
                    listener.onItemClick(0, null, position);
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

        bindItem((CommunityViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    public void addItems(List<Map<String, Object>> list) {

        items.addAll(list);
        // The start index is the old size: 2 items plus 5 new gives a size of 7, and a range of
        // start 2, count 5.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    public void replaceItems(List<Map<String, Object>> list) {

        // The old count is announced as removed before clearing, then addItems reports the new
        // items from index 0.
        notifyItemRangeRemoved(0, items.size());
        items.clear();
        addItems(list);
    }

    public List<Map<String, Object>> getItems() {

        return items;
    }
}
