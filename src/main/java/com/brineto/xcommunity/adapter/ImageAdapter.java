/*
 * Shows a grid of square image cells; each entry is either a Uri or any other value, which is
 * loaded through its string form. The width given at construction sets each cell's side, and that
 * size is applied to the container on every bind before ImageLoader fills the image view. A tap on
 * a cell reports only its position to the listener. The list is owned here, grown by addItems and
 * replaceItems, and returned as-is by getItems.
 */
package com.brineto.xcommunity.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brineto.xcommunity.base.BaseRecyclerAdapter;
import com.brineto.xcommunity.base.ImageLoader;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseRecyclerAdapter {
    private Context context;
    /**
     * Mixed values: Uri entries go to the Uri overload of ImageLoader.loadImage, and all others go
     * to the String overload through their string form.
     */
    private List<Object> items=new ArrayList<>();
    private int parentWidth;
    private OnItemClickListener listener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ImageViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * parentWidth is a total width, and each cell gets a quarter of it.
     */
    public ImageAdapter(int parentWidth) {
        this.parentWidth = parentWidth;
    }

    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_item,null);
        // bindHolder passes this context to ImageLoader, so binding relies on a holder having been
        // created first.
        context=parent.getContext();
        return new ImageViewHolder(view);
    }
    public void bindHolder(ImageViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams=holder.imageItemParent.getLayoutParams();
        // Integer division squares each cell. A parentWidth of 1000 gives 250-pixel cells, and 1003
        // also gives 250.
        layoutParams.width=parentWidth/4;
        layoutParams.height=parentWidth/4;
        // setLayoutParams requests a new layout with the square size. Reapplying it on every bind
        // keeps recycled cells at the current size.
        holder.imageItemParent.setLayoutParams(layoutParams);
        // A null entry is not a Uri, so it goes down the String path as the text "null".
        if(items.get(position) instanceof Uri){
            ImageLoader.loadImage(context, (Uri)items.get(position),holder.imageItemIv);
        }else {
            ImageLoader.loadImage(context, "" + items.get(position), holder.imageItemIv);
        }
        holder.imageItemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // The listener gets type 0 and a null id, so it must look the entry up itself,
                    // for example through getItems().get(position).
                    listener.onItemClick(0,null,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items==null ? 0 : items.size();
    }

    /**
     * Announces the appended entries from the old size; 4 existing plus 2 new reports positions 4
     * and 5.
     */
    public void addItems(List<Object> list){
        int start=items.size();
        items.addAll(list);
        notifyItemRangeInserted(start,list.size());
    }
    /**
     * Reports all current rows removed before clearing, then re-adds the new entries as an insert
     * from 0.
     */
    public void replaceItems(List<Object> list){
        notifyItemRangeRemoved(0,items.size());
        items.clear();
        addItems(list);
    }

    /**
     * Returns the backing list itself; changes made through it are not announced to RecyclerView.
     */
    public List<Object> getItems() {
        return items;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_item_iv)
        ImageView imageItemIv;
        @BindView(R.id.image_item_parent)
        RelativeLayout imageItemParent;
        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
