/*
 * Shows orders as rows, each holding a nested list of its detail entries plus the order number,
 * price, entry count and an action label chosen by status. bindHolder parses the order's detail
 * JSON with Gson into maps and hands them to a fresh OrderShopAdapter on the nested RecyclerView.
 * It takes the count from that adapter. Taps on the action view report type 1 for status "0" and
 * type 2 for status "2"; other statuses send nothing. Rows come in through addItems and
 * replaceItems, and getItems returns the backing list.
 */
package com.brineto.xcommunity.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;
import com.brineto.xcommunity.base.BaseRecyclerAdapter;
import com.brineto.xcommunity.util.GsonUtils;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends BaseRecyclerAdapter {

    private Context context;
    private List<Map<String,Object>> items=new ArrayList<>();
    private OnItemClickListener listener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((OrderViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public OrderViewHolder createHolder(ViewGroup parent, int viewType) {
        // bindHolder needs this context for the nested layout manager and the dp-to-pixel
        // conversion, so a holder must be created before any bind.
        context=parent.getContext();
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_order_item,null);
        return new OrderViewHolder(view);
    }
    public void bindHolder(OrderViewHolder holder, final int position) {
        final Map<String,Object> item=items.get(position);
        // A new nested adapter and layout manager on each bind mean a recycled row never shows the
        // previous order's entries.
        OrderShopAdapter adapter=new OrderShopAdapter();
        holder.orderItemShop.setLayoutManager(new LinearLayoutManager(context));
        holder.orderItemShop.setAdapter(adapter);
        // A recycled holder keeps the spacing it was given at its first bind.
        if (holder.orderItemShop.getItemDecorationCount() == 0) {
            holder.orderItemShop.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(context,1.0F)));
        }
        // The detail value is taken as JSON text for a list of maps. A two-element array gives two
        // maps, and the count below then reads 2.
        adapter.replaceItems(GsonUtils.getGson().fromJson(""+item.get("detail"),new TypeToken<List<Map<String,Object>>>(){}.getType()));
        holder.orderItemNo.setText("订单编号："+item.get("ordersn"));
        holder.orderItemPrice.setText("¥"+item.get("price"));
        // The count is the number of detail entries, not a sum of quantities. It must come after
        // replaceItems, or it would read 0.
        holder.orderItemNumber.setText("共计"+adapter.getItemCount()+"件商品");
        // status is parsed from its string form, so the text "2" and the Integer 2 both select
        // case 2; text that is not an integer throws NumberFormatException.
        switch (Integer.parseInt(""+item.get("status"))){
            case 0:
                holder.orderItemSubmit.setText("付款");
                break;
            case 1:
                holder.orderItemSubmit.setText("等待配送");
                break;
            case 2:
                holder.orderItemSubmit.setText("确认收货");
                break;
            case 3:
                holder.orderItemSubmit.setText("已完成");
                break;
        }
        holder.orderItemSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is String.equals, so status must be held as the String "0" or "2" for
                // a tap to reach the listener. Statuses 1 and 3 produce no callback, and the id is
                // always null.
                if(item.get("status").equals("0")){
                    if(listener!=null){
                        listener.onItemClick(1,null,position);
                    }
                }
                if(item.get("status").equals("2")){
                    if(listener!=null){
                        listener.onItemClick(2,null,position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items==null ? 0 : items.size();
    }

    /**
     * Announces the appended orders as inserted from the old size.
     */
    public void addItems(List<Map<String,Object>> list){
        int start=items.size();
        items.addAll(list);
        notifyItemRangeInserted(start,list.size());
    }
    /**
     * Reports all current rows removed, clears them, then inserts the new orders from 0.
     */
    public void replaceItems(List<Map<String,Object>> list){
        notifyItemRangeRemoved(0,items.size());
        items.clear();
        addItems(list);
    }

    /**
     * Returns the backing list itself, so the listener can find the tapped order by position.
     */
    public List<Map<String, Object>> getItems() {
        return items;
    }

    /**
     * Holds one order row's views, including the nested RecyclerView that bindHolder sets up anew
     * on each bind.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_item_no)
        TextView orderItemNo;
        @BindView(R.id.order_item_shop)
        RecyclerView orderItemShop;
        @BindView(R.id.order_item_number)
        TextView orderItemNumber;
        @BindView(R.id.order_item_price)
        TextView orderItemPrice;
        @BindView(R.id.order_item_submit)
        TextView orderItemSubmit;
        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
