/*
 * Shows activities as tiles, each with a picture, a title and a join count, sized from a width
 * given at construction. createItemViewHolder, reached through onCreateViewHolder, stores the
 * parent's Context, which bindItem later uses to load the picture. Every bind first resizes the
 * tile, then fills its text and image and sets a click handler that reports the position. Items
 * enter through addItems or replaceItems, which send range notifications.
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

public class HomeActivityAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<Map<String, Object>> items = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * The width from which the tile size is derived. It is set once in the constructor and never
     * changed here.
     */
    private int parentWidth;

    class ActivityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_activity_item_iv)
        ImageView homeActivityItemIv;
        @BindView(R.id.home_activity_item_take)
        TextView homeActivityItemTake;
        @BindView(R.id.home_activity_item_title)
        TextView homeActivityItemTitle;
        @BindView(R.id.home_activity_item_parent)
        RelativeLayout homeActivityItemParent;

        public ActivityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public HomeActivityAdapter(int parentWidth) {
        this.parentWidth = parentWidth;

    }

    public ActivityViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_activity_item, null);
        return new ActivityViewHolder(view);
    }

    public void bindItem(final ActivityViewHolder holder, final int position) {

        // The cast needs homeActivityItemParent to sit inside a RelativeLayout, or binding throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.homeActivityItemParent.getLayoutParams();
        params.width = parentWidth / 2;
        // Integer division truncates at each step. A parentWidth of 1082 gives a width of 541 and
        // a height of 541 / 4 = 135, times 3 = 405, close to a 4:3 ratio.
        params.height = parentWidth / 2 / 4 * 3;
        holder.homeActivityItemParent.setLayoutParams(params);

        Map map = items.get(position);

        // Concatenating with a string turns a missing value into the text "null" instead of
        // throwing. The join count below is shown the same way, followed by a fixed label.
        holder.homeActivityItemTitle.setText(map.get("title") + "");
        holder.homeActivityItemTake.setText(map.get("join") + "报名参加");
        // The "picurl" value is appended to a fixed base URL.
        ImageLoader.loadImage(context, "http://cache.example/" + map.get("picurl"), holder.homeActivityItemIv);

        holder.homeActivityItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {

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
        bindItem((HomeActivityAdapter.ActivityViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void addItems(List<Map<String, Object>> list) {

        items.addAll(list);
        // The new block begins at the old size: 6 items plus 2 added gives start 6, count 2.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    public void replaceItems(List<Map<String, Object>> list) {

        // The old count is announced as removed before clearing, then addItems reports the new
        // items as inserted from 0.
        notifyItemRangeRemoved(0, items.size());
        items.clear();
        addItems(list);
    }

    public List<Map<String, Object>> getItems() {

        return items;
    }
}
