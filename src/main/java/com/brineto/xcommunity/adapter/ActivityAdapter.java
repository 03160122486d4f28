/*
 * Feeds a RecyclerView with activity rows built from maps of string keys. onCreateViewHolder
 * inflates layout_activity_item and remembers the parent's context, which bindItem later uses for
 * image loading. bindItem fills the title, sign-up count, date range and picture, and sends row
 * and join taps to one OnItemClickListener with action codes. appendData and replaceData change
 * the list and send matching range notifications, so the RecyclerView updates only the affected
 * rows.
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
import com.brineto.xcommunity.util.DateUtils;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityAdapter extends BaseRecyclerAdapter {

    /**
     * Optional; while it is null, taps on rows and join buttons do nothing.
     */
    private OnItemClickListener itemClickListener;
    private Context context;
    private List<Map<String, Object>> data = new ArrayList<>();


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((ActivityViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ActivityViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Captured here because bindItem needs a context for ImageLoader, and RecyclerView creates
        // a holder before binding it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_activity_item, null);
        ActivityViewHolder holder = new ActivityViewHolder(view);
        return holder;
    }

    public void bindItem(ActivityViewHolder holder, final int position) {
        // Keys title, starttime, endtime, picurl and isJoin must be present and non-null, since
        // they go through toString or parseLong; a missing join value shows as "null" in the count
        // text.
        final Map<String, Object> item = data.get(position);
        holder.activityItemTitle.setText(item.get("title").toString());
        holder.activityItemNumber.setText("累计" + item.get("join") + "人报名");
        // Start and end are Unix seconds turned into milliseconds by appending three zeros to the
        // text, e.g. 1500000000 becomes 1500000000000, then formatted as year, month and day.
        holder.activityItemTime.setText("活动时间:" + DateUtils.format(Long.parseLong(item.get("starttime") + "000"),
                "yyyy年MM月dd日") + "至" + DateUtils.format(Long.parseLong(item.get("endtime") + "000"), "yyyy年MM月dd日"));
        // The image URL is a fixed host prefix followed by picurl.
        ImageLoader.loadImage(context, "http://cache.example/" + item.get("picurl").toString(), holder.activityItemIv);
        holder.activityItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // Code 0 means the row was tapped; the data argument is always null and
                    // position is the index at bind time.
                    itemClickListener.onItemClick(0, null, position);
                }
            }
        });
        // Only "0" shows the join button, which reports code 1; any other value hides it with GONE
        // so it takes no space.
        if (item.get("isJoin").toString().equals("0")) {
            holder.activityItemJoin.setVisibility(View.VISIBLE);
            holder.activityItemJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(1, null, position);
                    }
                }
            });
        } else {
            holder.activityItemJoin.setVisibility(View.GONE);
        }

    }

    class ActivityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.activity_item_title)
        TextView activityItemTitle;
        @BindView(R.id.activity_item_iv)
        ImageView activityItemIv;
        @BindView(R.id.activity_item_number)
        TextView activityItemNumber;
        @BindView(R.id.activity_item_time)
        TextView activityItemTime;
        @BindView(R.id.activity_item_join)
        TextView activityItemJoin;
        @BindView(R.id.activity_item_parent)
        RelativeLayout activityItemParent;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void appendData(List<Map<String, Object>> newData) {
        // The start index is taken before adding, e.g. 4 existing and 3 new rows give an insert
        // notice for positions 4 to 6; newData must not be null, since addAll rejects it.
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void replaceData(List<Map<String, Object>> newData) {
        // The removal is announced with the old size before clearing; after the clear appendData
        // inserts from 0, e.g. 5 old and 3 new rows yield remove 0..4 then insert 0..2.
        notifyItemRangeRemoved(0, data.size());
        data.clear();
        appendData(newData);
    }

    public List<Map<String, Object>> getData() {

        // Returns the live list, so changes made through it trigger no notify call.
        return data;
    }
}
