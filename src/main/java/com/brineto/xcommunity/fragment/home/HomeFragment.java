/*
 * Shows the community home screen: an image banner, a rotating one-line notice, a fixed grid of
 * service shortcuts, and grids of activities and goods. initViews wires the bound views and click
 * listeners, then asks HomePresenter for four lists. The presenter answers through the HomeView
 * show methods, which fill the adapters or the banner. Pull-to-refresh and community-change events
 * repeat those four loads. The notice rotation state (notices, noticeHandler, noticeIndex) is
 * shared between showNotices and the notice click handler, which maps the visible title back to
 * the presenter's announcement record. EventBus registration in onCreateView is paired with
 * unregistration in onDestroyView.
 */
package com.brineto.xcommunity.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brineto.xcommunity.activity.activity.ActivityActivity;
import com.brineto.xcommunity.activity.activityinfo.ActivityInfoActivity;
import com.brineto.xcommunity.activity.advice.AdviceActivity;
import com.brineto.xcommunity.activity.housekeepingadd.HousekeepingAddActivity;
import com.brineto.xcommunity.activity.main.MainActivity;
import com.brineto.xcommunity.activity.messageinfo.MessageInfoActivity;
import com.brineto.xcommunity.activity.open.OpenActivity;
import com.brineto.xcommunity.activity.pay.PayActivity;
import com.brineto.xcommunity.activity.repair.RepairActivity;
import com.brineto.xcommunity.activity.shopping.ShoppingActivity;
import com.brineto.xcommunity.activity.shoppinginfo.ShoppingInfoActivity;
import com.brineto.xcommunity.activity.website.WebSiteActivity;
import com.brineto.xcommunity.adapter.HomeActivityAdapter;
import com.brineto.xcommunity.adapter.HomePropertyServiceAdapter;
import com.brineto.xcommunity.adapter.HomeShoppingAdapter;
import com.brineto.xcommunity.base.BaseFragment;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.event.ActivityChangeEvent;
import com.brineto.xcommunity.event.CommunityChangeEvent;
import com.brineto.xcommunity.util.DensityUtil;
import com.brineto.xcommunity.util.GlideImageLoader;
import com.brineto.xcommunity.util.LogUtil;
import com.brineto.xcommunity.util.OnItemClickListener;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.ui.HomeScrollView;
import com.brineto.xcommunity0001.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements HomeContract.HomeView {
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_notice)
    TextView homeNotice;
    @BindView(R.id.home_property_server)
    RecyclerView homePropertyServer;
    @BindView(R.id.home_activity)
    RecyclerView homeActivity;
    @BindView(R.id.home_title)
    TextView homeTitle;
    @BindView(R.id.home_refresh)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.home_shopping)
    RecyclerView homeShopping;
    @BindView(R.id.home_activity_more)
    TextView homeActivityMore;
    @BindView(R.id.home_shopping_more)
    TextView homeShoppingMore;
    @BindView(R.id.home_scroll_view)
    HomeScrollView homeScrollView;
    @BindView(R.id.home_actionbar)
    RelativeLayout homeActionbar;
    @BindView(R.id.home_message)
    ImageView homeMessage;

    /**
     * Adapter for the fixed service grid; it is filled once from propertyServices in initViews and
     * is never fed network data.
     */
    private HomePropertyServiceAdapter propertyServiceAdapter;
    /**
     * One map per shortcut, with the icon resource under iv and the label under name, in
     * serviceNames order, so a list position equals the matching case in the grid click listener.
     */
    private List<Map<String, Object>> propertyServices;

    /**
     * Titles from the latest non-empty showNotices call; null until then. Both the rotation
     * runnable and the notice click handler index it modulo its size.
     */
    private List<String> notices;

    /**
     * Labels of the ten shortcuts; buildPropertyServices pairs each with the icon at the same
     * index in serviceIcons, so both arrays must keep the same length and order.
     */
    private static final String[] serviceNames = new String[]{
            "社区公告", "小区报修", "意见反馈", "物业缴费", "便民号码",
            "常用查询", "手机开门", "小区活动", "家政维修", "生活超市",

    };

    /**
     * Icons for the shortcuts, indexed in step with serviceNames.
     */
    private static final int[] serviceIcons = new int[]{
            R.drawable.ic_home_01, R.drawable.ic_home_02, R.drawable.ic_home_03,
            R.drawable.ic_home_04, R.drawable.ic_home_05, R.drawable.ic_home_06,
            R.drawable.ic_home_07, R.drawable.ic_home_08, R.drawable.ic_home_09,
            R.drawable.ic_home_10,
    };

    private HomeActivityAdapter activityAdapter;
    private HomeShoppingAdapter shoppingAdapter;

    /**
     * Scroll distance in pixels, 160 dp converted for the device, over which the action bar
     * background goes from transparent to opaque.
     */
    private int scrollThreshold;
    /**
     * The same Drawable object is set on homeActionbar, so changing its alpha changes the bar
     * directly.
     */
    private Drawable actionBarBackground;
    /**
     * Runs the notice rotation; replaced on each non-empty showNotices and cleared of pending
     * callbacks in onDestroyView.
     */
    Handler noticeHandler;
    /**
     * Count of rotation ticks so far; never reset, so readers take it modulo the notice count.
     * With 3 notices, tick 7 shows 7 % 3 = 1, the second title.
     */
    int noticeIndex = 0;

    /**
     * Every presenter call below casts the inherited presenter to HomePresenter; that holds
     * because this returns buildPresenter's result, which is typed HomePresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the layout's own root layout parameters are not applied from a
        // container; the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        // Undone in onDestroyView, keeping one registration per view lifetime; EventBus rejects
        // registering the same subscriber twice.
        EventBus.getDefault().register(this);
        return view;
    }

    protected HomePresenter buildPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initViews() {
        // Example: at a density of 2, 160 dp gives 320 px.
        scrollThreshold = DensityUtil.dp2px(getActivity(), 160);
        actionBarBackground = getResources().getDrawable(R.drawable.ic_home_bar);
        homeActionbar.setBackground(actionBarBackground);
        // Fully transparent until the first scroll event arrives.
        actionBarBackground.setAlpha(0);
        // fade the action bar background in over the first scrollThreshold pixels of scrolling
        homeScrollView.setOnScrollChangedListener(new HomeScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // Clamping keeps the computed alpha at 255 or below once the content is scrolled
                // past the threshold.
                if (t > scrollThreshold) {
                    t = scrollThreshold;
                }
                // Worked: with a 320 px threshold, t = 160 gives 160 * 255 / 320 = 127, about half
                // opaque; t = 400 is clamped to 320 and gives 255. Integer division truncates.
                actionBarBackground.setAlpha(0 + t * 255 / scrollThreshold);
            }
        });

        homeTitle.setText(SpUtils.getString(getActivity(), "community_name"));
        propertyServices = new ArrayList<>();

        homeBanner.setImageLoader(new GlideImageLoader());
        List<String> urls = new ArrayList<>();

        // The banner starts with no images; loadBanners, requested right after, fills it later
        // through showBanners.
        homeBanner.setImages(urls);
        homeBanner.start();

        ((HomePresenter) presenter).loadBanners(SpUtils.getString(provideContext(), "community_id"));

        propertyServiceAdapter = new HomePropertyServiceAdapter();
        // Five columns, so the ten shortcuts fill two rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        homePropertyServer.setLayoutManager(manager);
        homePropertyServer.setAdapter(propertyServiceAdapter);

        // Must run before addItems, because it fills the propertyServices list that addItems
        // receives.
        buildPropertyServices();
        propertyServiceAdapter.addItems(propertyServices);

        ((HomePresenter) presenter).loadNotices(SpUtils.getString(getActivity(), "community_id"));

        propertyServiceAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int code, Object o, int position) {

                // Cases follow serviceNames order. Cases 0 and 4 switch a tab in the host, which
                // must be a MainActivity or the cast fails; the other cases open a separate
                // screen.
                switch (position) {
                    case 0://社区公告
                        ((MainActivity) getActivity()).showTab(1);
                        break;
                    case 1://小区报修
                        startActivity(new Intent(getActivity(), RepairActivity.class));
                        break;

                    case 2://意见反馈
                        startActivity(new Intent(getActivity(), AdviceActivity.class));
                        break;
                    case 3://物业缴费
                        startActivity(new Intent(getActivity(), PayActivity.class));
                        break;
                    case 4://便民号码
                        ((MainActivity) getActivity()).showTab(3);
                        break;
                    case 5://常用查询
                        startActivity(new Intent(getActivity(), WebSiteActivity.class));
                        break;
                    case 6://手机开门
                        startActivity(new Intent(getActivity(), OpenActivity.class));
                        break;
                    case 7://小区活动
                        startActivity(new Intent(getActivity(), ActivityActivity.class));
                        break;
                    case 8://家政维修
                        startActivity(new Intent(getActivity(), HousekeepingAddActivity.class));
                        break;
                    case 9://生活超市
                        startActivity(new Intent(getActivity(), ShoppingActivity.class));
                        break;
                }
            }
        });


        homeNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MessageInfoActivity.class);
                Bundle bundle = new Bundle();
                // the tag holds the index of the notice currently shown
                Object tag = view.getTag();
                // Before the first rotation tick no tag is set, so the current noticeIndex is used
                // instead.
                int shownIndex = tag instanceof Integer ? (Integer) tag : noticeIndex;
                // Titles and announcements come from the same response in the same order, so the
                // shown index modulo the title count picks the record behind the visible title.
                // Example: tag 7 with 3 notices opens announcement 1.
                bundle.putSerializable("info", new SerializableMap().setMap(((HomePresenter) presenter).getAnnouncements().get(shownIndex % notices.size())));
                // The bundle is nested under the info extra, so the receiving screen reads a
                // Bundle first and the info map from inside it.
                intent.putExtra("info", bundle);
                startActivity(intent);
            }
        });
        activityAdapter = new HomeActivityAdapter(getScreenWidth());
        // Returning false disables vertical scrolling in this grid itself; the goods grid below
        // does the same.
        GridLayoutManager activityLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeActivity.setLayoutManager(activityLayoutManager);
        homeActivity.setAdapter(activityAdapter);
        ((HomePresenter) presenter).loadActivities(SpUtils.getString(getActivity(), "community_id"), SpUtils.getString(getActivity(), "user_id"));
        activityAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int code, Object o, int position) {
                LogUtil.log("--------" + code);
                Intent intent = new Intent(getActivity(), ActivityInfoActivity.class);
                Bundle bundle = new Bundle();
                // position indexes the adapter's current items, which showActivities replaces on
                // each load.
                bundle.putSerializable("info", new SerializableMap().setMap(activityAdapter.getItems().get(position)));
                intent.putExtra("info", bundle);
                startActivity(intent);
            }
        });
        shoppingAdapter = new HomeShoppingAdapter(getScreenWidth());
        GridLayoutManager shoppingLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeShopping.setLayoutManager(shoppingLayoutManager);
        homeShopping.setAdapter(shoppingAdapter);

        ((HomePresenter) presenter).loadShoppingGoods(SpUtils.getString(getActivity(), "community_id"));

        shoppingAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int code, Object o, int position) {
                Intent intent = new Intent(getActivity(), ShoppingInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", new SerializableMap().setMap(shoppingAdapter.getItems().get(position)));
                // Unlike the activity and notice branches, putExtras copies the bundle's entries
                // straight into the intent, so info is a top-level extra here.
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                ((HomePresenter) presenter).loadActivities(SpUtils.getString(getActivity(), "community_id"), SpUtils.getString(getActivity(), "user_id"));
                ((HomePresenter) presenter).loadShoppingGoods(SpUtils.getString(getActivity(), "community_id"));
                ((HomePresenter) presenter).loadNotices(SpUtils.getString(getActivity(), "community_id"));
                ((HomePresenter) presenter).loadBanners(SpUtils.getString(getActivity(), "community_id"));

                // Finishing runs on a fixed 1200 ms timer that is not tied to the four requests,
                // so the spinner stops whether or not the responses have arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                }, 1200);
            }

            // Stays empty because load-more is switched off right after this listener is set.
            @Override
            public void loadMore() {

            }
        });
        refreshLayout.setCanLoadMore(false);
    }

    /**
     * Appends to propertyServices without clearing it; calling it again on the same list would add
     * each shortcut a second time.
     */
    private void buildPropertyServices() {
        for (int i = 0; i < serviceNames.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("iv", serviceIcons[i]);
            map.put("name", serviceNames[i]);
            propertyServices.add(map);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected Context provideContext() {
        return getActivity();
    }

    @Override
    public void showNotices(List<String> notices) {
        // An empty result hides the notice line and returns without touching notices or a rotation
        // already running.
        if (notices.size() <= 0) {
            homeNotice.setVisibility(View.GONE);
        } else {
            this.notices = notices;
            //每3秒滚动公告
            if (noticeHandler != null) {
                // Cancels the previous rotation so only one runnable cycles at a time; noticeIndex
                // carries on from where it was.
                noticeHandler.removeCallbacksAndMessages(null);
            }
            noticeHandler = new Handler();
            homeNotice.setVisibility(View.VISIBLE);
            // The first title appears after 200 ms; the runnable then reposts itself every 3000 ms
            // until its handler's callbacks are removed.
            noticeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    homeNotice.setText(HomeFragment.this.notices.get(noticeIndex % HomeFragment.this.notices.size()));
                    // The tag records which index is on screen, so the click handler opens the
                    // matching announcement even after noticeIndex has moved on.
                    homeNotice.setTag(noticeIndex);
                    noticeIndex++;
                    noticeHandler.postDelayed(this, 3000);
                }
            }, 200);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showActivities(List<Map<String, Object>> activities) {
        // Replaces rather than appends, so a refresh shows only the latest list; the goods grid
        // below behaves the same.
        activityAdapter.replaceItems(activities);
    }

    @Override
    public void showShoppingGoods(List<Map<String, Object>> goods) {
        shoppingAdapter.replaceItems(goods);
    }

    @Override
    public void showBanners(List<Map<String, Object>> maps) {
        // An empty list leaves the banner showing its previous images.
        if (maps.size() > 0) {
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < maps.size(); i++) {
                // Each image URL is a fixed base prefix followed by the record's thumb value.
                urls.add("http://cache.community.example/" + maps.get(i).get("thumb"));
            }
            homeBanner.update(urls);
        }
    }


    /**
     * Reached through the generated view binding, which routes clicks on these three views here.
     */
    @OnClick({R.id.home_activity_more, R.id.home_shopping_more, R.id.home_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_activity_more://活动更多
                startActivity(new Intent(getActivity(), ActivityActivity.class));
                break;
            case R.id.home_shopping_more://商品更多
                startActivity(new Intent(getActivity(), ShoppingActivity.class));
                break;

            // The message icon opens the same tab, 1, as the notices shortcut in the service grid.
            case R.id.home_message:
                ((MainActivity) getActivity()).showTab(1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(CommunityChangeEvent event) {
        // Only type 0 triggers a reload: it refreshes the title from stored preferences and
        // repeats all four loads for the stored community.
        if (event.getType() == 0) {
            homeTitle.setText(SpUtils.getString(getActivity(), "community_name"));
            ((HomePresenter) presenter).loadActivities(SpUtils.getString(getActivity(), "community_id"), SpUtils.getString(getActivity(), "user_id"));
            ((HomePresenter) presenter).loadShoppingGoods(SpUtils.getString(getActivity(), "community_id"));
            ((HomePresenter) presenter).loadNotices(SpUtils.getString(getActivity(), "community_id"));
            ((HomePresenter) presenter).loadBanners(SpUtils.getString(getActivity(), "community_id"));

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEvent(ActivityChangeEvent event) {
        // Type 0 reloads only the activity grid; the other sections keep their data.
        if (event.getType() == 0) {
            ((HomePresenter) presenter).loadActivities(SpUtils.getString(getActivity(), "community_id"), SpUtils.getString(getActivity(), "user_id"));
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Stops the notice rotation with its view; a new view loads the notices and starts it again.
        if (noticeHandler != null) {
            noticeHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
