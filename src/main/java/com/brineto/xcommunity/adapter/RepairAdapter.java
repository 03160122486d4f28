/*
 * Lists repair requests, one row per map, with name, a formatted time and a coloured status badge,
 * and reports row taps to an optional listener. onCreateViewHolder inflates a row and stores the
 * Context that onBindViewHolder later needs for the badge backgrounds, so a row must be created
 * before it is bound. addItems and replaceItems change the rows with matching notices, and
 * getItems returns the live list.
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
import com.brineto.xcommunity.util.DateUtils;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RepairAdapter extends BaseRecyclerAdapter {
    /**
     * Set in inflateViewHolder; bindItem reads it to resolve the status drawables.
     */
    private Context context;

    private OnItemClickListener listener;

    private List<Map<String, Object>> items =new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((RepairViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setListener(OnItemClickListener listener){
        this.listener = listener;
    }

    class RepairViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.repair_item_status)
        TextView repairItemStatus;
        @BindView(R.id.repair_item_name)
        TextView repairItemName;
        @BindView(R.id.repair_item_time)
        TextView repairItemTime;
        @BindView(R.id.repair_item_to_more)
        ImageView repairItemToMore;
        @BindView(R.id.repair_item_parent)
        RelativeLayout repairItemParent;

        public RepairViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public RepairViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_repair_item, null);
        RepairViewHolder holder = new RepairViewHolder(view);
        return holder;
    }

    public void bindItem(final RepairViewHolder holder, final int position) {
        final Map<String, Object> item = items.get(position);

        // name must be present, since toString on a missing value throws.
        holder.repairItemName.setText(item.get("name").toString());

        // createtime is in seconds; appending "000" turns it into milliseconds
        holder.repairItemTime.setText("建议时间：" + DateUtils.format(Long.parseLong((item.get("createtime") + "000")), "yyyy-MM-dd HH:mm"));

        // status is compared against the strings 1, 2 and 3 in turn. Any other value, including a
        // number rather than a string, gets the last label and the bg_red background.
        if (item.get("status").equals("1")){
            holder.repairItemStatus.setText("受理成功");
            holder.repairItemStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_green));
        }else if (item.get("status").equals("2")) {
            holder.repairItemStatus.setText("未处理");
            holder.repairItemStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_yellow));
        }else if(item.get("status").equals("3")){
            holder.repairItemStatus.setText("处理中");
            holder.repairItemStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_bule));
        }else {
            holder.repairItemStatus.setText("受理失败");
            holder.repairItemStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_red));
        }
        // A new handler is set on every bind, so it carries the position from the latest bind of
        // this holder.
        holder.repairItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only the position varies for the listener; the other two arguments are fixed
                    // at 0 and null.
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
        notifyItemRangeInserted(start, datas.size());
    }

    public void replaceItems(List<Map<String, Object>> datas) {
        // For 4 old rows and 2 new ones, this announces removal of rows 0 to 3, and then addItems
        // inserts rows 0 and 1.
        notifyItemRangeRemoved(0, items.size());
        items.clear();
        addItems(datas);
    }

    /**
     * Returns the adapter's own list, so edits made through it send no change notices.
     */
    public List<Map<String, Object>> getItems() {
        return items;
    }
}
