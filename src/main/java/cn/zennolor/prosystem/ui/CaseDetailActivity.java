/*
 * Detail screen for one resource (article, case or video) fetched by id. It shows a title, tag
 * chips, the creation time, an HTML body in a web view and a horizontal list of related products.
 * initView takes the id from an extra or from the launching URI, sets up the top bar that fades in
 * on scroll, the product list and the consult button, then calls loadData. loadData fills every
 * view inside its response callback and hands share data to the parent class. Login and logout
 * events rerun switchView and loadData, and a successful share starts ShareService with the same
 * id.
 */
package cn.zennolor.prosystem.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.ProductDeviceAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.local.TagEntity;
import cn.zennolor.prosystem.data.response.ArticleResponse;
import cn.zennolor.prosystem.data.response.ProductResponse;
import cn.zennolor.prosystem.data.response.TagMapResponse;
import cn.zennolor.prosystem.data.response.UserResponse;
import cn.zennolor.prosystem.service.ShareService;
import cn.zennolor.prosystem.utils.HtmlFormat;
import cn.zennolor.prosystem.widget.RightPicTextView;

import com.dorbebex.cityselectdemo.CitySelect.widget.webview.MyWebView;
import com.ralnoria.common.data.entity.DataResponse;
import com.ralnoria.common.data.event.LoginEvent;
import com.ralnoria.common.data.event.LogoutEvent;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.util.DateTimeUtils;
import com.ralnoria.common.widget.MyAlertDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseDetailActivity extends ThirdShareActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.wv_content)
    MyWebView wvContent;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.layout_tag_flow)
    TagFlowLayout layoutTagFlow;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * Resource id used for the server request, for ShareService and for reloads after login or
     * logout.
     */
    private String mId;

    @BindView(R.id.tv_product_consult)
    TextView tvProductConsult;

    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Builds the launch intent; the id travels in the "id" extra, which initView reads first.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, CaseDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_case_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        // When there is no extra, the id comes from the "id" query parameter of the launching URI,
        // trimmed.
        if (TextUtils.isEmpty(mId)) {
            mId = getIntent().getData().getQueryParameter("id").trim();
        }
        // mId is assigned before the parent initView runs and before loadData reads it.
        super.initView(savedInstanceState);

        setNeedOnBus(true);

        ivBack.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_share2);

        // Fade in the top bar background as the page scrolls down
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bar's background alpha follows the scroll distance up to 255: scrollY 100 gives
            // alpha 100, and scrollY 400 gives 255. Once shown, ivTop is not hidden again by this
            // listener.
            int alpha = Math.min(scrollY, 255);
            if (alpha > 0) ivTop.setVisibility(View.VISIBLE);
            ivTop.getBackground().setAlpha(alpha);
        });

        initRv();

        switchView();

        loadData();
    }

    private ProductDeviceAdapter mAdapter;

    @BindView(R.id.tv_iv_product)
    RightPicTextView tvIvProduct;

    @BindView(R.id.rv_product)
    RecyclerView rvProduct;

    @Override
    protected boolean isStatusBarTextBlack() {
        return false;
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvProduct.setLayoutManager(layoutManager);
        // The list starts empty; loadData supplies the products.
        mAdapter = new ProductDeviceAdapter(null);
        rvProduct.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is cast to ProductResponse, and its id, image and title are passed to the
            // product detail screen.
            ProductResponse productResponse = (ProductResponse) adapter.getData().get(position);
            startActivity(ProductDetailActivity.newIntent(this, productResponse.getId(), productResponse.getImage(), productResponse.getTitle()));
        });
    }

    private void switchView() {
        // Consult is shown to logged-out users and to logged-in users whose type is "normal" or
        // "dealer"; any other type hides it.
        if (UserManager.getInstance().isLogin(this)) {
            UserResponse response = UserManager.getInstance().getUserResponse(this);
            if ("normal".equals(response.getType()) || "dealer".equals(response.getType()))
                tvProductConsult.setVisibility(View.VISIBLE);
            else
                tvProductConsult.setVisibility(View.GONE);
        } else {
            tvProductConsult.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_product_consult})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Sharing needs a login; without one, the login screen opens and the share sheet
                // is not shown.
                if (!UserManager.getInstance().isLogin(this)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                bottomSheetDialog.show();
                break;
            case R.id.tv_product_consult:
                if (!UserManager.getInstance().isLogin(this)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                // A logged-in user with an incomplete profile gets a dialog that offers to open
                // BaseInfoActivity instead of the consult form.
                if (!UserManager.getInstance().getUserResponse(this).isComplete()) {
                    new MyAlertDialog(this).builder()
                            .setMsg("请先完善您的个人信息")
                            .setPositiveButton("去完善", v -> {
                                Intent intent = new Intent(this, BaseInfoActivity.class);
                                startActivity(intent);
                            }).setNegativeButton("取消", null).show();
                    return;
                }

                // Opens the pre-sale form in "pre" mode with request code 1.
                Intent intent = ProductSalePreActivity.newIntent(this, "pre", null, null);
                startActivityForResult(intent, 1);
                break;
        }
    }

    private void loadData() {
        showRunningDialog();
        // The whole screen is filled inside this callback, so the views keep their layout defaults
        // until the response arrives.
        startTask(CommonBiz.getInstance().resourceFind(mId), (DataResponse<ArticleResponse> response) -> {
            dismissRunningDialog();
            ArticleResponse data = response.data;
            String type = data.getType();

            // Any type other than "article" or "cases", including null, gets the video title.
            if ("article".equals(type)) {
                tvTitleName.setText("文章详情");
            } else if ("cases".equals(type)) {
                tvTitleName.setText("案例详情");
            } else {
                tvTitleName.setText("视频详情");
            }

            String title = data.getName();
            // The share title falls back to a placeholder when the name is empty and is cut to its
            // first 30 characters when longer, so a 45-character name is shared as 30 characters;
            // tvName still shows the full name.
            if (TextUtils.isEmpty(title)) {
                title = "标题";
            } else if (title.length() > 30) {
                title = title.substring(0, 30);
            }

            setShareData(title, data.getShareUrl(), title, data.getCover());

            tvName.setText(data.getName());

            // Tags come in this order: the internal marker first (type 3, only for non-public
            // resources), then activity (0), machine (1) and industry (2) tags. The type also
            // decides the chip color.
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
                    TextView tv = (TextView) LayoutInflater.from(CaseDetailActivity.this)
                            .inflate(R.layout.item_tag_article, layoutTagFlow, false);
                    List<String> colors = CommonUtils.getColors();
                    // The color is chosen by type modulo the palette size, so with a three-color
                    // palette type 3 wraps to the first color, the same as activity tags.
                    String color = colors.get(entity.getType() % colors.size());
                    tv.setBackground(CommonUtils.getBgDrawable(CaseDetailActivity.this, color, 25));
                    tv.setText(entity.getName());
                    return tv;
                }
            });

            tvCreateTime.setText(DateTimeUtils.timeToNew(data.getCreateTime()));

            String content = data.getContent();

            // The body goes through HtmlFormat and is loaded as UTF-8 HTML with no base URL.
            wvContent.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);

            // setNewData runs even for an empty list, so products from an earlier load are
            // replaced when a reload returns none.
            if (CommonUtils.isEmpty(data.getProductList())) {
                tvIvProduct.setVisibility(View.GONE);
                rvProduct.setVisibility(View.GONE);
                mAdapter.setNewData(data.getProductList());
            } else {
                tvIvProduct.getTextView().setText("使用设备");
                mAdapter.setNewData(data.getProductList());
                tvIvProduct.setVisibility(View.VISIBLE);
                rvProduct.setVisibility(View.VISIBLE);
            }
            // The share button appears only for public resources.
            ivRight.setVisibility(data.isPublic() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Login and logout both re-check the consult button and fetch the resource again for the new
     * user state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        switchView();
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        switchView();
        loadData();
    }

    /**
     * After the parent handles the share, ShareService is started with the resource id; the share
     * type is only logged.
     */
    @Override
    protected void shareSuc(String shareType) {
        super.shareSuc(shareType);
        Log.e("devuser", "share type:" + shareType);
        Intent intent = new Intent(this, ShareService.class);
        intent.putExtra("id", mId);
        startService(intent);
    }
}
