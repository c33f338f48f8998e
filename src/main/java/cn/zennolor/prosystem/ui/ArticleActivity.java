/*
 * Shows a paged list of articles, cases or videos, picked by the "type" extra, with three
 * drop-down filter panels above it: public or internal type, tag screening, and sort order.
 * initView reads the type first, then wires each panel's callback to store its choice in a field
 * and call refresh. getData folds all these fields into one SourceFindRequest per page.
 * switchSelect opens one panel at a time and flips the matching arrow icon. Login and logout
 * events decide again whether the type filter is shown, then reload the list.
 */
package cn.zennolor.prosystem.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.ArticleListAdapter;
import cn.zennolor.prosystem.adapter.VideoAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.local.TypeEntity;
import cn.zennolor.prosystem.data.request.SortsRequest;
import cn.zennolor.prosystem.data.request.SourceFindRequest;
import cn.zennolor.prosystem.data.response.ArticleResponse;
import cn.zennolor.prosystem.widget.ScreenViewMultiple;
import cn.zennolor.prosystem.widget.TypeView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoria.common.base.BaseListActivity;
import com.ralnoria.common.data.event.LoginEvent;
import com.ralnoria.common.data.event.LogoutEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Items are ArticleResponse in every mode; only the adapter class, titles, empty text and detail
 * screen change with mType.
 */
public class ArticleActivity extends BaseListActivity<ArticleResponse> {

    @BindView(R.id.layout_root)
    View layoutRoot;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.view_type)
    TypeView typeView;
    @BindView(R.id.view_screen)
    ScreenViewMultiple screenView;
    @BindView(R.id.view_sort)
    TypeView sortView;
    @BindView(R.id.layout_container)
    View layoutContainer;
    @BindView(R.id.layout_type)
    View layoutType;

    /**
     * Content kind from the intent extra: "article", "cases", or anything else, which most
     * branches treat as video.
     */
    private String mType;

    /**
     * Three-state public filter: null means all, true means public only, false means internal
     * only; set from the type panel's ids "1", "2" and "3".
     */
    private Boolean mIsPublic;

    /**
     * Sort list sent with each request; null leaves the server's default order, otherwise it holds
     * one descending column.
     */
    private List<SortsRequest> mSorts;

    /**
     * Tag ids chosen in the screen panel, one list per tag group; each screen callback replaces
     * all three lists at once.
     */
    private List<Long> mActivityTagList;

    private List<Long> mMachineTagList;

    private List<Long> mIndustryTagList;

    /**
     * The type string must be one that initView and itemClick switch on, since they branch on it
     * without a default case.
     */
    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_article;
    }

    @Override
    public String getNewTitle() {
        // Any type other than article or cases falls through to the video title.
        if ("article".equals(mType)) {
            return "文章库";
        } else if ("cases".equals(mType)) {
            return "案例库";
        } else {
            return "视频库";
        }
    }

    @Override
    protected boolean isStatusBarTextBlack() {
        return false;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Articles and cases share one adapter and every other type gets the video adapter;
        // initView casts mAdapter by the same rule, so the two must stay in step.
        if ("article".equals(mType) || "cases".equals(mType)) {
            return new ArticleListAdapter(null);
        }
        return new VideoAdapter(null);
    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is turned into a string for the detail intents.
        ArticleResponse articleResponse = (ArticleResponse) adapter.getData().get(position);
        // Only the three known type strings open a detail screen on tap.
        switch (mType) {
            case "article":
                startActivity(ArticleDetailActivity.newIntent(this, "" + articleResponse.getId()));
                return;
            case "cases":
                startActivity(CaseDetailActivity.newIntent(this, "" + articleResponse.getId()));
                return;
            case "video":
                startActivity(VideoDetailActivity.newIntent(this, "" + articleResponse.getId()));
        }
    }

    @Override
    public void getData() {
        // Built fresh for every page from the current filter fields; mPageIndex comes from the
        // base list class.
        SourceFindRequest request = new SourceFindRequest();
        request.setPage(mPageIndex);
        // Page size is fixed at 10 items.
        request.setSize(10);
        // String.valueOf turns the three filter states into "true", "false" or "null".
        request.setPublic(String.valueOf(mIsPublic));
        request.setSorts(mSorts);
        request.setActivityTagList(mActivityTagList);
        request.setMachineTagList(mMachineTagList);
        request.setIndustryTagList(mIndustryTagList);
        request.setType(mType);
        // Hands the page content and total page count to doSuc in the base list class.
        startTask(CommonBiz.getInstance().resourceFind(request), response -> {
            doSuc(response.data.getContent(), response.data.getTotalPages());
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mType = getIntent().getStringExtra("type");
        // mType is read before the base setup runs, so getAdapter and getNewTitle can already
        // branch on it if that setup calls them.
        super.initView(savedInstanceState);
        // Turns on the bus flag that the Subscribe handlers at the bottom rely on.
        setNeedOnBus(true);
        // The empty view's message depends on the type; video also clears the container
        // background, while articles and cases get the white shape.
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_empty_case, null);
        TextView tvTip = empty.findViewById(R.id.tv_tip);
        switch (mType) {
            case "article":
                tvTip.setText("暂时没有相关文章 T_T");
                layoutContainer.setBackgroundResource(R.drawable.shape_white_mid);
                break;
            case "cases":
                tvTip.setText("暂时没有相关案例 T_T");
                layoutContainer.setBackgroundResource(R.drawable.shape_white_mid);
                break;
            case "video":
                tvTip.setText("暂时没有相关视频 T_T");
                layoutContainer.setBackground(null);
                break;
        }
        mAdapter.setEmptyView(empty);
        // The panels are set up after the adapter exists; initScreen also starts the tag-group
        // request behind a progress dialog.
        initType();
        initScreen();
        initSort();
        switchView();
        // Each cast matches the adapter that getAdapter built for the same type; the tag flow
        // layout listener opens the same detail screen as tapping the item itself.
        if ("article".equals(mType)) {
            ArticleListAdapter adapter = (ArticleListAdapter) mAdapter;
            adapter.setTagFlowLayoutListener(position -> {
                ArticleResponse response = adapter.getData().get(position);
                startActivity(ArticleDetailActivity.newIntent(ArticleActivity.this, "" + response.getId()));
            });
        } else if ("cases".equals(mType)) {
            ArticleListAdapter adapter = (ArticleListAdapter) mAdapter;
            adapter.setTagFlowLayoutListener(position -> {
                ArticleResponse response = adapter.getData().get(position);
                startActivity(CaseDetailActivity.newIntent(ArticleActivity.this, "" + response.getId()));
            });
        } else {
            VideoAdapter adapter = (VideoAdapter) mAdapter;
            adapter.setTagFlowLayoutListener(position -> {
                ArticleResponse response = adapter.getData().get(position);
                startActivity(VideoDetailActivity.newIntent(ArticleActivity.this, "" + response.getId()));
            });
        }
    }

    /**
     * The type filter shows only for a logged-in user whose type is not "normal"; logged-out and
     * normal users have it hidden.
     */
    private void switchView() {
        if (UserManager.getInstance().isLogin(this)) {
            if ("normal".equals(UserManager.getInstance().getUserResponse(this).getType())) {
                layoutType.setVisibility(View.GONE);
            } else {
                layoutType.setVisibility(View.VISIBLE);
            }
        } else {
            layoutType.setVisibility(View.GONE);
        }
    }

    /**
     * Each header toggles its own panel through its arrow icon.
     */
    @OnClick({R.id.layout_type, R.id.layout_screen, R.id.layout_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_type:
                switchSelect(ivType);
                break;
            case R.id.layout_screen:
                switchSelect(ivScreen);
                break;
            case R.id.layout_sort:
                switchSelect(ivSort);
                break;
        }
    }

    /**
     * Picking an entry closes the panel, shows its name in the header, maps the id to mIsPublic
     * and reloads; an id outside "1" to "3" leaves mIsPublic unchanged but still reloads.
     */
    private void initType() {
        typeView.setCallBack(response -> {
            switchSelect(ivType);
            tvType.setText(response.getName());
            switch (response.getId()) {
                case "1":
                    mIsPublic = null;
                    break;
                case "2":
                    mIsPublic = true;
                    break;
                case "3":
                    mIsPublic = false;
                    break;
            }
            refresh();
        });
        // Three entries with ids "1" to "3" for every type; only the names differ between article,
        // cases and video.
        List<TypeEntity> types = new ArrayList<>();
        if ("article".equals(mType)) {
            TypeEntity entity = new TypeEntity();
            entity.setId("1");
            entity.setName("全部文章");
            types.add(entity);

            entity = new TypeEntity();
            entity.setId("2");
            entity.setName("公开文章");
            types.add(entity);

            entity = new TypeEntity();
            entity.setId("3");
            entity.setName("内部文章");
            types.add(entity);
        } else if ("cases".equals(mType)) {
            TypeEntity entity = new TypeEntity();
            entity.setId("1");
            entity.setName("全部案例");
            types.add(entity);

            entity = new TypeEntity();
            entity.setId("2");
            entity.setName("公开案例");
            types.add(entity);

            entity = new TypeEntity();
            entity.setId("3");
            entity.setName("内部案例");
            types.add(entity);
        } else {
            TypeEntity entity = new TypeEntity();
            entity.setId("1");
            entity.setName("全部视频");
            types.add(entity);

            entity = new TypeEntity();
            entity.setId("2");
            entity.setName("公开视频");
            types.add(entity);

            entity = new TypeEntity();
            entity.setId("3");
            entity.setName("内部视频");
            types.add(entity);
        }
        // The header starts on the first entry, the "all" option, which matches mIsPublic being
        // null.
        tvType.setText(types.get(0).getName());
        typeView.setData(types);
    }

    private void initScreen() {
        // The panel hands back all three tag lists together, so the fields are always replaced as
        // a set before reloading.
        screenView.setCallBack((activityTagList, machineTagList, industryTagList) -> {
            switchSelect(ivScreen);
            mActivityTagList = activityTagList;
            mMachineTagList = machineTagList;
            mIndustryTagList = industryTagList;
            refresh();
        });
        // The dialog stays up until the tag groups for this type arrive and fill the screen panel.
        showRunningDialog();
        startTask(CommonBiz.getInstance().allType(mType), response -> {
            dismissRunningDialog();
            screenView.setData(response.data);
        });
    }

    private void initSort() {
        // Id "2" sorts by viewCount descending, "3" by createTime descending, and "1" clears the
        // sort back to null.
        sortView.setCallBack(response -> {
            switchSelect(ivSort);
            tvSort.setText(response.getName());
            switch (response.getId()) {
                case "1":
                    mSorts = null;
                    break;
                case "2":
                    // This entity variable is also reused by case "3", since all cases of a switch
                    // share one scope.
                    SortsRequest entity = new SortsRequest();
                    entity.setColumn("viewCount");
                    entity.setDesc("true");
                    mSorts = new ArrayList<>();
                    mSorts.add(entity);
                    break;
                case "3":
                    entity = new SortsRequest();
                    entity.setColumn("createTime");
                    entity.setDesc("true");
                    mSorts = new ArrayList<>();
                    mSorts.add(entity);
                    break;
            }
            refresh();
        });
        // Ids line up with the sort cases above; for articles only the third label differs. Unlike
        // initType, the header text is not set here.
        List<TypeEntity> types = new ArrayList<>();
        if ("article".equals(mType)) {
            TypeEntity entity = new TypeEntity();
            entity.setId("1");
            entity.setName("默认排序");
            types.add(entity);

            entity = new TypeEntity();
            entity.setId("2");
            entity.setName("热度排序");
            types.add(entity);

            entity = new TypeEntity();
            entity.setId("3");
            entity.setName("最新发布");
            types.add(entity);
        } else if ("cases".equals(mType)) {
            TypeEntity entity = new TypeEntity();
            entity.setId("1");
            entity.setName("默认排序");
            types.add(entity);

            entity = new TypeEntity();
            entity.setId("2");
            entity.setName("热度排序");
            types.add(entity);

            entity = new TypeEntity();
            entity.setId("3");
            entity.setName("最新排序");
            types.add(entity);
        } else {
            TypeEntity entity = new TypeEntity();
            entity.setId("1");
            entity.setName("默认排序");
            types.add(entity);

            entity = new TypeEntity();
            entity.setId("2");
            entity.setName("热度排序");
            types.add(entity);

            entity = new TypeEntity();
            entity.setId("3");
            entity.setName("最新排序");
            types.add(entity);
        }
        sortView.setData(types);
    }

    /**
     * Example: with the sort panel open, tapping the type header selects ivType, shows typeView
     * and hides the other two panels. Tapping the type header again then only hides typeView.
     */
    private void switchSelect(ImageView icon) {
        // Tapping the header of a selected icon closes only that panel.
        if (icon.isSelected()) {
            if (icon == ivType) {
                ivType.setSelected(false);
                typeView.setVisibility(View.GONE);
            } else if (icon == ivScreen) {
                ivScreen.setSelected(false);
                screenView.setVisibility(View.GONE);
            } else if (icon == ivSort) {
                ivSort.setSelected(false);
                sortView.setVisibility(View.GONE);
            }
        } else {
            // Opening a panel always closes the other two, so the chosen panel is the only one
            // visible.
            if (icon == ivType) {
                ivType.setSelected(true);
                typeView.setVisibility(View.VISIBLE);

                ivScreen.setSelected(false);
                screenView.setVisibility(View.GONE);

                ivSort.setSelected(false);
                sortView.setVisibility(View.GONE);
            } else if (icon == ivScreen) {
                ivType.setSelected(false);
                typeView.setVisibility(View.GONE);

                ivScreen.setSelected(true);
                screenView.setVisibility(View.VISIBLE);

                ivSort.setSelected(false);
                sortView.setVisibility(View.GONE);
            } else if (icon == ivSort) {
                ivType.setSelected(false);
                typeView.setVisibility(View.GONE);

                ivScreen.setSelected(false);
                screenView.setVisibility(View.GONE);

                ivSort.setSelected(true);
                sortView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on the main thread because it changes view visibility; the list is fetched again under
     * the new login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        switchView();
        refresh();
    }

    /**
     * After logout the type filter is hidden, so it goes back to all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        mIsPublic = null;
        // Rebuilds the entries and resets the header label to the first one, matching the null
        // filter set just above.
        initType();
        switchView();
        refresh();
    }
}
