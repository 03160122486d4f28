/*
 * Shows a list of choices, each row a title and an indicator icon, built from maps in an internal
 * list. RecyclerView's create and bind callbacks forward to createItemViewHolder and bindItem. The
 * first stores the parent's Context, which bindItem needs for color lookups, so a holder must be
 * created before any row is bound. A row whose "enable" value equals "1" gets the primary color
 * and a visible icon. Only the other rows report clicks.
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
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChooseAdapter extends BaseRecyclerAdapter {
    private Context context;

    /**
     * Each map must carry an "enable" value, because bindItem calls equals on it. "title" may be
     * missing, since concatenating with "" turns null into text.
     */
    private List<Map<String, Object>> items = new ArrayList<>();
    private OnItemClickListener listener;


    class ChooseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.choose_item_name)
        TextView chooseItemName;
        @BindView(R.id.choose_item_iv)
        ImageView chooseItemIv;


        public ChooseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ChooseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_choose_item, null);

        return new ChooseViewHolder(view);
    }

    public void bindItem(final ChooseViewHolder holder, final int position) {

        final Map map = items.get(position);

        holder.chooseItemName.setText(map.get("title") + "");
        // Both branches set the color and the visibility, so a recycled holder never keeps the
        // look of its previous row.
        if (map.get("enable").equals("1")) {

            holder.chooseItemName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.chooseItemIv.setVisibility(View.VISIBLE);

        } else {

            holder.chooseItemName.setTextColor(context.getResources().getColor(R.color.primary_text));
            holder.chooseItemIv.setVisibility(View.GONE);
        }

        holder.chooseItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A row that is already enabled ignores taps. A row with "0" at position 2 calls
                // onItemClick(0, null, 2).
                if (listener != null && !map.get("enable").equals("1")) {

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
        bindItem((ChooseAdapter.ChooseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void addItems(List<Map<String, Object>> list) {

        items.addAll(list);
        // The new block starts where the old list ended. With 4 items and 3 added, the size
        // becomes 7, which gives start 4, count 3.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    public void replaceItems(List<Map<String, Object>> list) {

        // The removal is announced with the current size before clearing. Replacing 5 items with 3
        // gives removed(0, 5), then inserted(0, 3).
        notifyItemRangeRemoved(0, items.size());
        items.clear();
        addItems(list);
    }

    public List<Map<String, Object>> getItems() {

        // Returns the live list, so changes made through it are not announced to the view.
        return items;
    }
}
