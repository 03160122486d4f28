/*
 * Shows one repair request passed in the launching intent: contact name, phone, address, content,
 * a coloured status badge and, when present, a grid of attached images. Tapping an image opens it
 * full size in a zoomable overlay. initData sets the layout, and initViews reads the "info" extra
 * and fills every view from it. No presenter is involved, and the back arrow simply closes the
 * screen.
 */
package com.brineto.xcommunity.activity.repairinfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.brineto.xcommunity.adapter.ImageAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.base.ImageLoader;
import com.brineto.xcommunity.util.LogUtil;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RepairInfoActivity extends BaseActivity {

    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;

    @BindView(R.id.repair_info_name)
    TextView repairInfoName;
    @BindView(R.id.repair_info_phone)
    TextView repairInfoPhone;
    @BindView(R.id.repair_info_address)
    TextView repairInfoAddress;
    @BindView(R.id.repair_info_status)
    TextView repairInfoStatus;
    @BindView(R.id.repair_info_content)
    TextView repairInfoContent;

    /**
     * Request fields unwrapped from the SerializableMap extra stored under "info". initViews needs
     * that extra, with a "status" entry, to be present.
     */
    private Map<String, Object> info;

    @BindView(R.id.repair_info_recycler)
    RecyclerView repairInfoRecycler;
    private List<Object> imageUrls;
    private ImageAdapter imageAdapter;
    @BindView(R.id.repair_info_parent)
    FrameLayout repairInfoParent;
    @BindView(R.id.repair_info_bg)
    ImageView repairInfoBg;
    @BindView(R.id.repair_info_img)
    PhotoView repairInfoImg;

    @Override
    protected void initData(Bundle saveInstanceState) {
        setContentView(R.layout.activity_repair_info);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("维修详情");
        Bundle bundle = getIntent().getExtras();
        SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("info");
        info = serializableMap.getMap();
        repairInfoName.setText(info.get("realname") + "");
        repairInfoPhone.setText(info.get("mobile") + "");
        repairInfoAddress.setText(info.get("address_result") + "");
        repairInfoContent.setText("内容：" + info.get("content"));
        // Status codes map to badges: "1" is accepted (green), "2" is unhandled (yellow) and "3"
        // is in progress (blue). Any other value, including one that is not a String, shows failed
        // (red).
        if (info.get("status").equals("1")) {
            repairInfoStatus.setText("受理成功 ");
            repairInfoStatus.setBackground(getResources().getDrawable(R.drawable.bg_green));
        } else if (info.get("status").equals("2")) {
            repairInfoStatus.setText("未处理");
            repairInfoStatus.setBackground(getResources().getDrawable(R.drawable.bg_yellow));
        } else if (info.get("status").equals("3")) {
            repairInfoStatus.setText("处理中");
            repairInfoStatus.setBackground(getResources().getDrawable(R.drawable.bg_bule));
        } else {
            repairInfoStatus.setText("受理失败");
            repairInfoStatus.setBackground(getResources().getDrawable(R.drawable.bg_red));
        }

        repairInfoImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (info.get("imageSrc") != null) {
            repairInfoRecycler.setVisibility(View.VISIBLE);

            imageUrls = new ArrayList<>();
            imageAdapter = new ImageAdapter(getScreenWidth());
            // Four thumbnails per row. Vertical scrolling is turned off so the grid itself never
            // scrolls.
            GridLayoutManager layoutManager = new GridLayoutManager(provideContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            repairInfoRecycler.setLayoutManager(layoutManager);
            repairInfoRecycler.setAdapter(imageAdapter);
            imageAdapter.replaceItems(imageUrls);

            // imageSrc holds comma-separated keys, and each one becomes a full address by
            // prefixing the fixed image host. For example, "x,y" yields two thumbnails.
            String[] strs = info.get("imageSrc").toString().split(",");
            for (int i = 0; i < strs.length; i++) {
                LogUtil.debug("s" + strs[i]);
                imageUrls.add("http://cache.images.example/" + strs[i]);
            }

            // Hands the now-filled list to the adapter. The earlier call only wired the adapter up
            // with an empty list.
            imageAdapter.replaceItems(imageUrls);


            imageAdapter.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int id, Object data, int position) {
                    // The tapped thumbnail's address is loaded into the PhotoView, then the
                    // backdrop and the overlay container are made visible.
                    ImageLoader.loadImage(RepairInfoActivity.this.provideContext(), imageAdapter.getItems().get(position) + "", repairInfoImg);
                    repairInfoBg.setVisibility(View.VISIBLE);
                    repairInfoParent.setVisibility(View.VISIBLE);
                }
            });
            // Turns on the PhotoView's zoom gestures.
            repairInfoImg.enable();
            repairInfoImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Tapping the enlarged image hides the whole overlay container again.
                    repairInfoParent.setVisibility(View.GONE);

                }
            });
        } else {
            repairInfoRecycler.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected Context provideContext() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because the screen only displays the data it was launched with.
        return null;
    }

    @OnClick(R.id.actionbar_back)
    public void onClick() {
        finish();
    }

}
