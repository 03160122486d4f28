/*
 * Drives a RecyclerView of cart rows built from maps, with a checked flag for each row kept beside
 * the data. checkedStates maps each row index to a Boolean. appendData adds a false entry for
 * every new row, and replaceData clears the map along with the list, so indexes and flags stay
 * aligned. bindItem fills text and picture, sets the checkbox from the map and forwards taps to
 * one OnItemClickListener with codes 1 to 4. selectAll and deselectAll set every flag and rebind
 * only the rows whose flag changed.
 */
package com.brineto.xcommunity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener itemClickListener;
    private Context context;
    private List<Map<String, Object>> data = new ArrayList<>();
    /**
     * Keyed by adapter position; every position in data needs an entry, since bindItem and the
     * select methods unbox the stored value.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((CarViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CarViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_car_item, null);
        CarViewHolder holder = new CarViewHolder(view);
        return holder;
    }

    public void bindItem(CarViewHolder holder, final int position) {
        final Map<String, Object> item = data.get(position);
        // Concatenation shows a missing title, price or total as "null" instead of throwing.
        holder.carItemName.setText("" + item.get("title"));
        holder.carItemPrice.setText("¥" + item.get("marketprice"));
        holder.carItemPrice1.setText("¥" + item.get("productprice"));
        // Adds strike-through to the paint's other flags, such as anti-aliasing.
        holder.carItemPrice1.getPaint().setFlags(holder.carItemPrice1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.carItemNumber.setText("" + item.get("total"));
        ImageLoader.loadImage(context, "http://cache.example/" + item.get("thumb"), holder.carItemIv);

        // Codes 1 and 2 come from carItem1 and carItem2; the listener gets null data and the
        // position at bind time.
        holder.carItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(1, null, position);
                }
            }
        });
        holder.carItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(2, null, position);
                }
            }
        });
        holder.carItemChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击事件
                if (checkedStates.get(position)) {
                    checkedStates.put(position, false);
                } else {
                    checkedStates.put(position, true);
                }
                // The flag changes first, then notifyItemChanged rebinds the row so setChecked
                // shows the new value, and only then does the listener get code 4, so it reads the
                // updated map.
                refreshItem(position);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(4, null, position);
                }
            }
        });
        holder.carItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // Code 3 comes from the delete text; the adapter itself removes neither the
                    // row nor its flag.
                    itemClickListener.onItemClick(3, null, position);
                }
            }
        });
        // Set after the listeners; setChecked does not fire the OnClickListener, so binding never
        // flips the flag.
        holder.carItemChoose.setChecked(checkedStates.get(position));
    }

    //更新列表
    public void refreshItem(int position) {
        // notifyItemChanged makes the RecyclerView bind that position again through
        // onBindViewHolder.
        notifyItemChanged(position);
    }

    //全选
    public void selectAll() {
        // Only unchecked rows are flipped and refreshed, e.g. with 5 rows of which 2 are checked,
        // 3 rows are rebound.
        for (int i = 0; i < data.size(); i++) {
            if (!checkedStates.get(i)) {
                checkedStates.put(i, true);
                //更新列表
                refreshItem(i);
            }
        }
    }

    //取消全选
    public void deselectAll() {
        // Only checked rows are cleared and refreshed; rows already unchecked are left alone.
        for (int i = 0; i < data.size(); i++) {
            if (checkedStates.get(i)) {
                checkedStates.put(i, false);
                //更新列表
                refreshItem(i);
            }
        }
    }

    public Map<Integer, Boolean> getCheckedStates() {
        // Returns the live map; callers can scan it for true values to find the selected rows.
        return checkedStates;
    }

    class CarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.car_item_choose)
        CheckBox carItemChoose;
        @BindView(R.id.car_item_iv)
        ImageView carItemIv;
        @BindView(R.id.car_item_name)
        TextView carItemName;
        @BindView(R.id.car_item_price)
        TextView carItemPrice;
        @BindView(R.id.car_item_price1)
        TextView carItemPrice1;
        @BindView(R.id.car_item_1)
        ImageView carItem1;
        @BindView(R.id.car_item_number)
        TextView carItemNumber;
        @BindView(R.id.car_item_2)
        ImageView carItem2;
        @BindView(R.id.car_item_parent)
        RelativeLayout carItemParent;
        @BindView(R.id.car_item_delete)
        TextView carItemDelete;

        public CarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void appendData(List<Map<String, Object>> newData) {
        int start = data.size();
        data.addAll(newData);
        for (int i = 0; i < newData.size(); i++) {
            // New flags follow the old size, e.g. start 3 with 2 new rows adds keys 3 and 4 as
            // false.
            checkedStates.put(start + i, false);
        }
        notifyItemRangeInserted(start, newData.size());
    }

    public void replaceData(List<Map<String, Object>> newData) {
        // Removal is announced with the old size, then both the map and the list are cleared so
        // the new flags start again at index 0.
        notifyItemRangeRemoved(0, data.size());
        checkedStates.clear();
        data.clear();
        appendData(newData);
    }

    public List<Map<String, Object>> getData() {

        return data;
    }
}
