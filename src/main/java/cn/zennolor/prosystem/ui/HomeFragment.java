/*
 * Builds the home screen: three recommendation sections (articles, cases, videos) filled from one
 * recommend request, a message badge, a scroll-to-top button and a set of navigation tiles.
 * initView wires each section's RecyclerView and adapter, then runs the first load with a blocking
 * dialog. Later reloads come from pull-to-refresh and from login or logout events, and these skip
 * the dialog. The message badge is checked again on every resume and on each login or logout
 * event. All taps go through onViewClicked, which picks the screen to open from the clicked view's
 * id.
 */
package cn.zennolor.prosystem.ui;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.ArticleAdapter;
import cn.zennolor.prosystem.adapter.VideoAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.response.ArticleResponse;
import cn.zennolor.prosystem.data.response.RecommendResponse;
import cn.zennolor.prosystem.widget.RightPicTextView;

import com.ralnoria.common.base.BaseFragment;
import com.ralnoria.common.data.event.LoginEvent;
import com.ralnoria.common.data.event.LogoutEvent;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.widget.MyGridLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_iv_article)
    RightPicTextView tvIvArticle;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.tv_iv_case)
    RightPicTextView tvIvCase;
    @BindView(R.id.rv_case)
    RecyclerView rvCase;
    @BindView(R.id.tv_iv_video)
    RightPicTextView tvIvVideo;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    @BindView(R.id.layout_article)
    LinearLayout layoutArticle;
    @BindView(R.id.layout_case)
    LinearLayout layoutCase;
    @BindView(R.id.layout_video)
    LinearLayout layoutVideo;
    @BindView(R.id.iv_has_msg)
    ImageView ivHasMsg;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_scroll_top)
    ImageView ivScrollTop;

    /**
     * The article and case sections share the ArticleAdapter type. Each adapter starts with no
     * data and gets its items only from loadData.
     */
    private ArticleAdapter mArticleAdapter;
    private ArticleAdapter mCaseAdapter;
    private VideoAdapter mVideoAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View rootView) {
        setNeedOnBus(true);
        // A pull-to-refresh calls refresh, which reloads without the running dialog because the
        // swipe spinner already shows progress.
        swipeLayout.setOnRefreshListener(this::refresh);
        // The three section headers are styled the same way (16sp, white), and each gets its own
        // title.
        tvIvArticle.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvIvArticle.getTextView().setTextColor(getResources().getColor(R.color.white));
        tvIvArticle.getTextView().setText("精选文章");
        tvIvCase.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvIvCase.getTextView().setTextColor(getResources().getColor(R.color.white));
        tvIvCase.getTextView().setText("精选案例");
        tvIvVideo.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvIvVideo.getTextView().setTextColor(getResources().getColor(R.color.white));
        tvIvVideo.getTextView().setText("热门视频");

        // The adapters must exist before loadData runs at the end of this method, because its
        // success callback calls setNewData on each of them.
        initArticle();
        initCase();
        initVideo();

        // The cast picks View's scroll listener type. The comparison is a strict "greater than" on
        // pixels, so scrollY 1600 shows the button and scrollY 1500 hides it.
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 1500) {
                ivScrollTop.setVisibility(View.VISIBLE);
            } else {
                ivScrollTop.setVisibility(View.GONE);
            }
        });

        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is checked again every time the fragment resumes, so it updates after the user
        // comes back from another screen.
        loadMessageHas();
    }

    private void initArticle() {
        // A span count of 1 makes the grid manager lay the items out as a single-column list.
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);
        rvArticle.setLayoutManager(manager);
        mArticleAdapter = new ArticleAdapter(null);
        rvArticle.setAdapter(mArticleAdapter);


        // A tap on the item and a tap on its tag both open the article detail screen. The item id
        // is turned into a String for the intent.
        mArticleAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArticleResponse articleResponse = (ArticleResponse) adapter.getData().get(position);
            startActivity(ArticleDetailActivity.newIntent(getActivity(), articleResponse.getId() + ""));
        });

        // The tag listener receives only a position, so it reads the item from this adapter's own
        // data.
        mArticleAdapter.setTagFlowLayoutListener(position -> {
            ArticleResponse articleResponse = mArticleAdapter.getData().get(position);
            startActivity(ArticleDetailActivity.newIntent(getActivity(), articleResponse.getId() + ""));
        });

    }

    private void initCase() {
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);
        rvCase.setLayoutManager(manager);
        // Cases reuse ArticleAdapter. Only the detail screen that a tap opens is different.
        mCaseAdapter = new ArticleAdapter(null);
        rvCase.setAdapter(mCaseAdapter);


        mCaseAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArticleResponse articleResponse = (ArticleResponse) adapter.getData().get(position);
            startActivity(CaseDetailActivity.newIntent(getActivity(), articleResponse.getId() + ""));
        });
        mCaseAdapter.setTagFlowLayoutListener(position -> {
            ArticleResponse articleResponse = mCaseAdapter.getData().get(position);
            startActivity(CaseDetailActivity.newIntent(getActivity(), articleResponse.getId() + ""));
        });

    }

    private void initVideo() {
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);
        rvVideo.setLayoutManager(manager);
        mVideoAdapter = new VideoAdapter(null);
        rvVideo.setAdapter(mVideoAdapter);


        mVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Video items are read as ArticleResponse too, and their id opens VideoDetailActivity.
            ArticleResponse articleResponse = (ArticleResponse) adapter.getData().get(position);
            startActivity(VideoDetailActivity.newIntent(getActivity(), articleResponse.getId() + ""));
        });

        mVideoAdapter.setTagFlowLayoutListener(position -> {
            ArticleResponse articleResponse = mVideoAdapter.getData().get(position);
            startActivity(VideoDetailActivity.newIntent(getActivity(), articleResponse.getId() + ""));
        });

    }

    /**
     * 首页推荐
     */
    private void loadData(boolean showDialog) {
        // showDialog is true only for the first load from initView.
        if (showDialog) {
            showRunningDialog();
        }
        // Pull-to-refresh is switched off while the request runs, so a second pull can't start an
        // overlapping request. Both callbacks switch it back on.
        swipeLayout.setEnabled(false);
        startTask(CommonBiz.getInstance().recommend(), result -> {
            dismissRunningDialog();
            swipeLayout.setRefreshing(false);
            swipeLayout.setEnabled(true);
            RecommendResponse recommendResponse = result.data;
            // A section is shown only when its list is non-empty. When it is empty, both the
            // header layout and the list are hidden and the adapter is left unchanged.
            if (CommonUtils.isEmpty(recommendResponse.getArticle())) {
                layoutArticle.setVisibility(View.GONE);
                rvArticle.setVisibility(View.GONE);
            } else {
                layoutArticle.setVisibility(View.VISIBLE);
                rvArticle.setVisibility(View.VISIBLE);
                mArticleAdapter.setNewData(recommendResponse.getArticle());
            }
            if (CommonUtils.isEmpty(recommendResponse.getCases())) {
                layoutCase.setVisibility(View.GONE);
                rvCase.setVisibility(View.GONE);
            } else {
                layoutCase.setVisibility(View.VISIBLE);
                rvCase.setVisibility(View.VISIBLE);
                mCaseAdapter.setNewData(recommendResponse.getCases());
            }
            if (CommonUtils.isEmpty(recommendResponse.getVideo())) {
                layoutVideo.setVisibility(View.GONE);
                rvVideo.setVisibility(View.GONE);
            } else {
                layoutVideo.setVisibility(View.VISIBLE);
                rvVideo.setVisibility(View.VISIBLE);
                mVideoAdapter.setNewData(recommendResponse.getVideo());
            }
        }, e -> {
            // On failure the spinner is stopped and the swipe is re-enabled before the error is
            // handed to defOnError.
            swipeLayout.setRefreshing(false);
            swipeLayout.setEnabled(true);
            defOnError(e);
        });
    }

    /**
     * Called by the swipe listener and by the login and logout handlers.
     */
    public void refresh() {
        loadData(false);
    }

    /**
     * One handler serves every listed id. Each "more" label and its library tile open the same
     * list screen.
     */
    @OnClick({R.id.layout_product_library, R.id.layout_msg_notice, R.id.tv_article_more, R.id.tv_case_more, R.id.tv_video_more, R.id.layout_article_library, R.id.layout_case_library, R.id.layout_video_library, R.id.layout_about, R.id.layout_distance, R.id.iv_scroll_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.iv_scroll_top:
                scrollView.smoothScrollTo(0, 0);
                break;

            case R.id.layout_distance:
                startActivity(new Intent(getActivity(), DistanceActivity.class));
                break;

            case R.id.layout_msg_notice:
                // Opening message notices needs a logged-in user. Otherwise the login screen opens
                // and the handler returns.
                if (!UserManager.getInstance().isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MsgNoticeActivity.class));
                break;
            case R.id.layout_product_library:
                // Casts the host to MainActivity, so this tile works only when the fragment sits
                // in MainActivity. The tab and the pager are both set to index 1 so they stay in
                // step.
                MainActivity activity = (MainActivity) getActivity();
                activity.tab.setCurrentTab(1);
                activity.vp.setCurrentItem(1);
                break;
            case R.id.layout_article_library:
            case R.id.tv_article_more:
                startActivity(ArticleActivity.newIntent(getActivity(), "article"));
                break;
            case R.id.layout_case_library:
            case R.id.tv_case_more:
                startActivity(ArticleActivity.newIntent(getActivity(), "cases"));
                break;
            case R.id.layout_video_library:
            case R.id.tv_video_more:
                startActivity(ArticleActivity.newIntent(getActivity(), "video"));
                break;
        }
    }

    /**
     * A change in login state reloads the recommendations and checks the badge again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        refresh();
        loadMessageHas();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        refresh();
        loadMessageHas();
    }

    private void loadMessageHas() {
        // When logged out, the badge is hidden with no network call. When logged in, its
        // visibility follows the boolean result: true shows it.
        if (UserManager.getInstance().isLogin(getActivity())) {
            startTask(CommonBiz.getInstance().messageHas(), result -> {
                ivHasMsg.setVisibility(result.data ? View.VISIBLE : View.GONE);
            });
        } else {
            ivHasMsg.setVisibility(View.GONE);
        }
    }
}
