/*
 * Shows one resource fetched by id through CommonBiz.resourceFind: a title bar label chosen from
 * its type, its name, a row of colored tags, its creation time and its HTML content in a web view,
 * and it also sets the share data. The id comes from the "id" intent extra or, when that is empty,
 * from the "id" query parameter of the intent's data URI. initView reads the id, sets up the
 * toolbar and the scroll fade, then calls loadData. Login and logout events call loadData again,
 * so the page is fetched anew. Sharing is allowed only when the user is logged in.
 */
package cn.zennolor.prosystem.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.local.TagEntity;
import cn.zennolor.prosystem.data.response.ArticleResponse;
import cn.zennolor.prosystem.data.response.TagMapResponse;
import cn.zennolor.prosystem.utils.HtmlFormat;

import com.dorbebex.cityselectdemo.CitySelect.widget.webview.MyWebView;
import com.ralnoria.common.data.event.LoginEvent;
import com.ralnoria.common.data.event.LogoutEvent;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.util.DateTimeUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleDetailActivity extends ThirdShareActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_tag_flow)
    TagFlowLayout layoutTagFlow;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.wv_content)
    MyWebView wvContent;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Resource id used by every loadData call; it is set once in initView and reused when the
     * login state changes.
     */
    private String mId;

    /**
     * Puts the id in the "id" extra, the same key initView reads first.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, CaseDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra takes priority; the URI query parameter is the fallback, so data ending in
        // "?id= 42" yields "42" after trimming.
        mId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(mId)) {
            mId = getIntent().getData().getQueryParameter("id").trim();
        }

        super.initView(savedInstanceState);
        setNeedOnBus(true);
        ivBack.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_share2);
        ivRight.setVisibility(View.VISIBLE);
        // Maps the vertical scroll offset to the alpha of ivTop's background, clamped to 0..255:
        // scrollY 100 gives alpha 100 and scrollY 400 gives 255. ivTop becomes visible the first
        // time alpha is above zero and is not hidden again here, so scrolling back to the top only
        // fades its background to 0.
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int alpha = 0;
            if (scrollY <= 255) {
                alpha = scrollY;
            } else {
                alpha = 255;
            }
            if (alpha > 0) {
                ivTop.setVisibility(View.VISIBLE);
            }
            ivTop.getBackground().setAlpha(alpha);
        });
        loadData();
    }

    /**
     * Each call fetches the resource again and rebuilds every view, including a new tag adapter,
     * so repeat calls from the event handlers replace the old tags rather than adding to them.
     */
    private void loadData() {
        showRunningDialog();
        startTask(CommonBiz.getInstance().resourceFind(mId), response -> {
            dismissRunningDialog();
            ArticleResponse data = response.data;
            // Any type other than "article" or "cases" gets the video label, including a null
            // type.
            String type = data.getType();
            if ("article".equals(type)) {
                tvTitleName.setText("文章详情");
            } else if ("cases".equals(type)) {
                tvTitleName.setText("案例详情");
            } else {
                tvTitleName.setText("视频详情");
            }
            // The share title is capped at 30 characters and falls back to a placeholder when
            // empty, so a 45-character name shares only its first 30. tvName still shows the full
            // name.
            String title = data.getName();
            if (TextUtils.isEmpty(title)) {
                title = "标题";
            } else if (title.length() > 30) {
                title = title.substring(0, 30);
            }
            setShareData(title, data.getShareUrl(), title, data.getCover());
            tvName.setText(data.getName());
            // Tags are collected in a fixed order: the internal marker first (type 3, only for
            // non-public items), then activity (0), machine (1) and industry (2) tags. The type
            // later selects the color.
            List<TagEntity> tags = new ArrayList<>();
            if (!data.isPublic()) {
                TagEntity tagEntity = new TagEntity();
                tagEntity.setType(3);
                tagEntity.setName("内部");
                tags.add(tagEntity);
            }
            TagMapResponse tagMap = data.getTagMap();
            if (!CommonUtils.isEmpty(tagMap.getActivity())) {
                for (String tagName : tagMap.getActivity()) {
                    TagEntity tagEntity = new TagEntity();
                    tagEntity.setType(0);
                    tagEntity.setName(tagName);
                    tags.add(tagEntity);
                }
            }
            if (!CommonUtils.isEmpty(tagMap.getMachine())) {
                for (String tagName : tagMap.getMachine()) {
                    TagEntity tagEntity = new TagEntity();
                    tagEntity.setType(1);
                    tagEntity.setName(tagName);
                    tags.add(tagEntity);
                }
            }
            if (!CommonUtils.isEmpty(tagMap.getIndustry())) {
                for (String tagName : tagMap.getIndustry()) {
                    TagEntity tagEntity = new TagEntity();
                    tagEntity.setType(2);
                    tagEntity.setName(tagName);
                    tags.add(tagEntity);
                }
            }
            layoutTagFlow.setAdapter(new TagAdapter<TagEntity>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, TagEntity entity) {
                    // The color is picked by type modulo the palette size, so types wrap when the
                    // palette is short: with 3 colors, type 3 uses the same color as type 0.
                    TextView tv = (TextView) LayoutInflater.from(ArticleDetailActivity.this).inflate(R.layout.item_tag_article, layoutTagFlow, false);
                    List<String> colors = CommonUtils.getColors();
                    String color = colors.get(entity.getType() % colors.size());
                    Drawable drawable = CommonUtils.getBgDrawable(ArticleDetailActivity.this, color, 25);
                    tv.setBackground(drawable);
                    tv.setText(entity.getName());
                    return tv;
                }
            });

            tvCreateTime.setText(DateTimeUtils.timeToNew(data.getCreateTime()));
            String content = data.getContent();
            // The content first passes through HtmlFormat.getNewContent and is then loaded with a
            // null base URL and an explicit UTF-8 encoding.
            wvContent.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
        });
    }

    /**
     * Both login and logout fetch the resource again, so the page follows the current login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent pEvent) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent pEvent) {
        loadData();
    }

    @Override
    protected boolean isStatusBarTextBlack() {
        return false;
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                if (!UserManager.getInstance().isLogin(this)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                bottomSheetDialog.show();
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_article_detail;
    }
}
