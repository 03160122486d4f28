/*
 * Shows one advice record read from the "info" intent extra: name, phone, address and content as
 * text, and a coloured status badge. When the record has image keys, it also shows a four-column
 * grid of those images. Tapping a grid image loads it into a zoom view shown over the page, and
 * tapping that view hides the overlay again. The screen makes no requests and has no presenter;
 * the back arrow closes it.
 */
package com.brineto.xcommunity.activity.adviceinfo;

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

import com.brineto.xcommunity.adapter.ImageAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.LogUtil;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity0001.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdviceInfoActivity extends BaseActivity {

    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.advice_info_name)
    TextView adviceInfoName;
    @BindView(R.id.advice_info_phone)
    TextView adviceInfoPhone;
    @BindView(R.id.advice_info_address)
    TextView adviceInfoAddress;
    @BindView(R.id.advice_info_status)
    TextView adviceInfoStatus;
    @BindView(R.id.advice_info_content)
    TextView adviceInfoContent;
    private List<Object> imageUrls;
    private ImageAdapter imageAdapter;
    private   Map<String, Object> advice;
    @BindView(R.id.advice_info_recycler)
    RecyclerView adviceInfoRecycler;
    @BindView(R.id.advice_info_parent)
    FrameLayout adviceInfoParent;
    @BindView(R.id.advice_info_bg)
    ImageView adviceInfoBg;
    @BindView(R.id.advice_info_img)
    com.bm.library.PhotoView adviceInfoImg;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the layout is set here; the record is read and shown in initViews.
        setContentView(R.layout.activity_advice_info);
    }

    @Override
    protected void initViews() {

        actionbarTitle.setText("意见详情");

        // The extra must hold a SerializableMap under "info"; every value on this screen comes
        // from its map.
        advice = ((SerializableMap)getIntent().getExtras().getSerializable("info")).getMap();
        // Values are joined to "" so that a missing field shows as the text "null".
        adviceInfoName.setText("" + advice.get("realname"));
        adviceInfoPhone.setText("" + advice.get("mobile"));

        adviceInfoAddress.setText("" + advice.get("address_result"));
        adviceInfoContent.setText("内容：" + advice.get("content"));

        // Status is compared with String equals: "1" gets green, "2" yellow and "3" blue. Any
        // other value, including a non-String number, falls to the red branch.
        if (advice.get("status").equals("1")) {
            adviceInfoStatus.setText("受理成功");
            adviceInfoStatus.setBackground(getResources().getDrawable(R.drawable.bg_green));

        } else if (advice.get("status").equals("2")) {
            adviceInfoStatus.setText("未处理");
            adviceInfoStatus.setBackground(getResources().getDrawable(R.drawable.bg_yellow));

        } else if (advice.get("status").equals("3")) {
            adviceInfoStatus.setText("处理中");
            adviceInfoStatus.setBackground(getResources().getDrawable(R.drawable.bg_bule));
        } else {
            adviceInfoStatus.setText("受理失败");
            adviceInfoStatus.setBackground(getResources().getDrawable(R.drawable.bg_red));
        }

        // CENTER_INSIDE fits the whole image inside the zoom view without cropping.
        adviceInfoImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Without imageSrc the grid is hidden and no adapter or click handlers are created.
        if(advice.get("imageSrc")!=null){
            adviceInfoRecycler.setVisibility(View.VISIBLE);
            imageUrls = new ArrayList<>();
            imageAdapter = new ImageAdapter(getScreenWidth());
            // Vertical scrolling is turned off on the grid's layout manager.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(provideContext(), 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            adviceInfoRecycler.setLayoutManager(gridLayoutManager);
            adviceInfoRecycler.setAdapter(imageAdapter);
            // The adapter is attached with the still-empty list and is given the filled list again
            // after the loop.
            imageAdapter.replaceItems(imageUrls);

            String imageSrc = advice.get("imageSrc").toString();
            // For example, imageSrc "k1,k2" gives two keys; each is prefixed with the fixed image
            // base address, so the grid shows two images in that order.
            String[] imageKeys = imageSrc.split(",");
            for (int i = 0; i < imageKeys.length; i++) {
                LogUtil.log("s"+imageKeys[i]);
                imageUrls.add("http://cache.images.example/"+imageKeys[i]);
            }
            imageAdapter.replaceItems(imageUrls);

            imageAdapter.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int id, Object value, int position) {
                    // The tapped item is looked up by position; the enlarged view and its overlay
                    // are then shown.
                    com.brineto.xcommunity.base.ImageLoader.loadImage(provideContext(), ""+imageAdapter.getItems().get(position),  adviceInfoImg);
                    adviceInfoBg.setVisibility(View.VISIBLE);
                    adviceInfoParent.setVisibility(View.VISIBLE);
                }
            });

            adviceInfoImg.enable();

            adviceInfoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the parent frame is hidden; adviceInfoBg keeps the VISIBLE state set by
                    // the grid click.
                    adviceInfoParent.setVisibility(View.GONE);
                }
            });

        }else{
            adviceInfoRecycler.setVisibility(View.GONE);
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
        // No presenter is created; everything shown comes from the intent.
        return null;
    }

    @OnClick(R.id.actionbar_back)
    public void onClick() {
        finish();
    }
}
