/*
 * Lists the products of an order, one RecyclerView row per map giving title, price, quantity and
 * thumbnail. onCreateViewHolder inflates a row and stores the Context. onBindViewHolder then fills
 * that row from the map at its position and uses the stored Context for the image. The list
 * changes only through addItems and replaceItems, which send matching change notices.
 */
package com.brineto.xcommunity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brineto.xcommunity.base.BaseRecyclerAdapter;
import com.brineto.xcommunity.base.ImageLoader;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderShopAdapter extends BaseRecyclerAdapter {
    /**
     * Set in inflateViewHolder, so it is present before any bindItem call.
     */
    private Context context;

    private List<Map<String, Object>> items =new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((OrderShopAdapterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    class OrderShopAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_shop_item_iv)
        ImageView orderShopItemIv;
        @BindView(R.id.order_shop_item_name)
        TextView orderShopItemName;
        @BindView(R.id.order_shop_item_price)
        TextView orderShopItemPrice;
        @BindView(R.id.order_shop_item_number)
        TextView orderShopItemNumber;

        public OrderShopAdapterViewHolder(View itemView){
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the binding class for this
            // holder.
            ButterKnife.bind(this, itemView);
        }

    }

    public OrderShopAdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_order_shop_item, null);
        OrderShopAdapterViewHolder holder = new OrderShopAdapterViewHolder(view);
        return holder;
    }

    public void bindItem(final OrderShopAdapterViewHolder holder, final int position) {
        final Map<String, Object> item = items.get(position);

        // Appending an empty string turns any value into text without a cast.
        holder.orderShopItemName.setText(item.get("title") + "");
        // Prefer the market price when one is set
        if (item.get("marketprice") != null && !item.get("marketprice").equals("")){
            holder.orderShopItemPrice.setText("¥" + item.get("marketprice"));
        }else{
            // Reached when marketprice is null or the empty string; for example, marketprice ""
            // with price "12.50" shows ¥12.50.
            holder.orderShopItemPrice.setText("¥" + item.get("price"));
        }
        holder.orderShopItemNumber.setText("x" + item.get("total"));

        // The thumb value is appended to a fixed base address.
        ImageLoader.loadImage(context, "http://cache.example/" + item.get("thumb"), holder.orderShopItemIv);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void addItems(List<Map<String, Object>> datas) {
        int start = items.size();
        items.addAll(datas);
        // Example: with 4 rows held and 2 added, start is 4 and the insert notice covers rows 4
        // and 5. A null list throws from addAll before any notice is sent.
        notifyItemRangeInserted(start, datas.size());
    }

    public void replaceItems(List<Map<String, Object>> datas) {
        // The removal notice uses the old size, so it must come before clear; addItems then
        // inserts from row 0.
        notifyItemRangeRemoved(0, items.size());
        items.clear();
        addItems(datas);
    }
}
