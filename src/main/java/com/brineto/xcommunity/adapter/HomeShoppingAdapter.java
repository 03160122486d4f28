/*
 * Shows products from maps in an internal list. Each row has a picture, a title, a price and a
 * second, struck-through price. The picture's size comes from a width passed to the constructor.
 * createItemViewHolder, reached through onCreateViewHolder, stores the parent's Context, which
 * bindItem uses for the image load, so binding relies on a holder having been created first. A tap
 * on the row container reports its position to the listener. Items arrive through addItems or
 * replaceItems, with range notifications.
 */
package com.brineto.xcommunity.adapter;

import android.content.Context;
import android.graphics.Paint;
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

import jp.shts.android.library.TriangleLabelView;

public class HomeShoppingAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<Map<String, Object>> items = new ArrayList<>();
    private OnItemClickListener listener;
    private int parentWidth;

    class HomeShoppingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_shopping_item_hot)
        TriangleLabelView homeShoppingItemHot;
        @BindView(R.id.home_shopping_item_iv)
        ImageView homeShoppingItemIv;
        @BindView(R.id.home_shopping_item_name)
        TextView homeShoppingItemName;
        @BindView(R.id.home_shopping_item_price)
        TextView homeShoppingItemPrice;
        @BindView(R.id.home_shopping_item_price1)
        TextView homeShoppingItemPrice1;
        @BindView(R.id.home_shopping_item_parent)
        RelativeLayout homeShoppingItemParent;

        public HomeShoppingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public HomeShoppingAdapter(int parentWidth) {
        this.parentWidth = parentWidth;

    }

    public HomeShoppingViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_shopping_item, null);
        return new HomeShoppingViewHolder(view);
    }

    public void bindItem(final HomeShoppingViewHolder holder, final int position) {

        Map map = items.get(position);

        ViewGroup.LayoutParams params = holder.homeShoppingItemIv.getLayoutParams();
        params.width = this.parentWidth / 2;
        // Only the image is resized, not the whole row. A parentWidth of 720 gives a width of 360
        // and a height of 360 / 4 = 90, times 3 = 270.
        params.height = this.parentWidth / 2 / 4 * 3;
        holder.homeShoppingItemIv.setLayoutParams(params);

        holder.homeShoppingItemName.setText(map.get("title") + "");
        // A missing price prints as "¥null", since concatenation turns null into text.
        holder.homeShoppingItemPrice.setText("¥" + map.get("marketprice"));
        holder.homeShoppingItemPrice1.setText("¥" + map.get("productprice"));
        // The flag is OR-ed into the existing ones. Binding a recycled holder again leaves it set
        // without disturbing other paint flags.
        holder.homeShoppingItemPrice1.getPaint().setFlags(holder.homeShoppingItemPrice1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
        // The "thumb" value is appended to a fixed base URL.
        ImageLoader.loadImage(context, "http://cache.example/" + map.get("thumb"), holder.homeShoppingItemIv);

        holder.homeShoppingItemParent.setOnClickListener(new View.OnClickListener() {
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
        bindItem((HomeShoppingAdapter.HomeShoppingViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void addItems(List<Map<String, Object>> list) {

        items.addAll(list);
        // The start is the old size: 10 items plus 10 added gives start 10, count 10.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    public void replaceItems(List<Map<String, Object>> list) {

        // Removal of the whole old count is reported first. Then the list is cleared, and addItems
        // reports the new items from index 0.
        notifyItemRangeRemoved(0, items.size());
        items.clear();
        addItems(list);
    }

    public List<Map<String, Object>> getItems() {

        // Hands out the live list, so edits made through it bypass the notifications.
        return items;
    }
}
