/*
 * Shows one product's page in a web view and lets the user favorite it, share it, or start a
 * pre-sale or after-sale request for it. The product id comes from the intent extras, or from the
 * "id" query parameter of the intent's data URI when no id extra is set. loadData makes two
 * chained requests. The first, the product detail, supplies the page URL and the favorite state.
 * The second, the H5 detail, can supply a share image, and the result feeds setShareData.
 * switchView decides whether the bottom action bar shows; the login and logout handlers rerun it
 * together with loadData. Share, favorite and the sale actions send a logged-out user to
 * LoginActivity instead.
 */
package cn.zennolor.prosystem.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.response.ProductCategoryResponse;
import cn.zennolor.prosystem.data.response.ProductDetailResponse;
import cn.zennolor.prosystem.data.response.ProductDetailResponseH5;
import cn.zennolor.prosystem.data.response.ProductResponse;
import cn.zennolor.prosystem.data.response.UserResponse;

import com.dorbebex.cityselectdemo.CitySelect.widget.webview.MyWebView;
import com.ralnoria.common.data.event.FlushFavoriteEvent;
import com.ralnoria.common.data.event.LoginEvent;
import com.ralnoria.common.data.event.LogoutEvent;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.widget.MyAlertDialog;
import com.ralnoria.common.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Product page screen; view fields are filled by ProductDetailActivity_ViewBinding.
 */
public class ProductDetailActivity extends ThirdShareActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.wv)
    MyWebView wv;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Stays null until the first productFind response arrives; the sale buttons check for this
     * before reading the category.
     */
    private ProductDetailResponse mProductDetailResponse;
    /**
     * Used only to pick a fallback share image.
     */
    private ProductDetailResponseH5 mProductDetailResponseH5;

    /**
     * Zero means no id was passed in the extras.
     */
    private long mId;
    /**
     * May be replaced by the first thumbnail from the H5 image list when the caller passed none.
     */
    private String mImgUrl;
    private String mProductName;


    /**
     * The extra keys "id", "url" and "name" must match the ones read in initView.
     */
    public static Intent newIntent(Context context, long id, String imgUrl, String name) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", imgUrl);
        intent.putExtra("name", name);
        return intent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra yields the default 0, which triggers the URI fallback below; for example
        // "...?id= 42" is trimmed and parsed to 42.
        mId = getIntent().getLongExtra("id", 0);
        // 无 id 时从链接参数中读取
        if (mId == 0) {
            Uri uri = getIntent().getData();
            mId = Long.parseLong(uri.getQueryParameter("id").trim());
        }

        mImgUrl = getIntent().getStringExtra("url");
        mProductName = getIntent().getStringExtra("name");

        super.initView(savedInstanceState);
        setNeedOnBus(true);

        ivBack.setVisibility(View.VISIBLE);
        tvTitleName.setText("");
        ivRight.setImageResource(R.mipmap.ic_share);
        ivRight.setVisibility(View.VISIBLE);

        // Set before loadData calls loadUrl, so the page request already carries this user agent.
        wv.getSettings().setUserAgentString("PanasonicApp");

        // 切换界面UI
        switchView();

        loadData();
    }

    /**
     * Logged out, or type normal or dealer, shows the bottom bar; preSale or afterSale hides it.
     * Any other type leaves the bar as it was.
     */
    private void switchView() {
        UserResponse userResponse = UserManager.getInstance().getUserResponse(this);
        if (UserManager.getInstance().isLogin(this)) {
            // 用户类型：normal、dealer、preSale、afterSale
            if ("normal".equals(userResponse.getType()) || "dealer".equals(userResponse.getType())) {
                layoutBottom.setVisibility(View.VISIBLE);
            } else if ("preSale".equals(userResponse.getType()) || "afterSale".equals(userResponse.getType())) {
                layoutBottom.setVisibility(View.GONE);
            }
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The running dialog opens once here and is dismissed only in the inner callback, so it stays
     * up across both requests. The H5 request starts only after the detail response, because the
     * share data needs the detail's title and URL.
     */
    private void loadData() {
        showRunningDialog();
        startTask(CommonBiz.getInstance().productFind(mId), response -> {
            mProductDetailResponse = response.data;
            wv.loadUrl(mProductDetailResponse.getUrl());
            // The selected state of ivCollection is the screen's only record of whether the
            // product is a favorite; the collection click reads it back.
            ivCollection.setSelected(mProductDetailResponse.isFavorite());

            startTask(CommonBiz.getInstance().productFindH5(mId), h5Response -> {
                dismissRunningDialog();
                mProductDetailResponseH5 = h5Response.data;

                String shareSummary = mProductDetailResponse.getTitle();
                // An image passed by the caller wins. Without one, for example when opened from a
                // link with no "url" extra, the first thumbnail of a non-empty H5 image list is
                // used.
                if (TextUtils.isEmpty(mImgUrl) && !CommonUtils.isEmpty(mProductDetailResponseH5.getImageList())) {
                    mImgUrl = mProductDetailResponseH5.getImageList().get(0).getThumb();
                }

                // The detail title serves as both the share title and the share summary.
                setShareData(mProductDetailResponse.getTitle(),
                        mProductDetailResponse.getUrl(),
                        shareSummary,
                        mImgUrl);
            });
        });
    }

    /**
     * One handler for all five clickable views, dispatched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.layout_collection, R.id.tv_sale_pre, R.id.tv_sale_after})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                if (!UserManager.getInstance().isLogin(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // bottomSheetDialog is inherited from ThirdShareActivity and is shown only to
                // logged-in users.
                bottomSheetDialog.show();
                break;
            case R.id.layout_collection:// 收藏
                if (!UserManager.getInstance().isLogin(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Selected means already a favorite, so the tap removes it; otherwise the tap adds
                // it.
                if (ivCollection.isSelected()) {
                    // favoriteDel takes a list of ids; here it holds only this product.
                    List<Long> list = new ArrayList<>();
                    list.add(mId);

                    showRunningDialog();
                    startTask(CommonBiz.getInstance().favoriteDel(list), response -> {
                        dismissRunningDialog();
                        // The icon changes only after the server call succeeds.
                        ivCollection.setSelected(false);

                        // Only removal posts FlushFavoriteEvent; adding a favorite posts nothing.
                        EventBus.getDefault().post(new FlushFavoriteEvent());
                    });
                } else {
                    showRunningDialog();
                    startTask(CommonBiz.getInstance().favoriteAdd(mId), response -> {
                        dismissRunningDialog();
                        ivCollection.setSelected(true);
                    });
                }
                break;
            // Pre-sale needs a login, a complete profile and the loaded detail, checked in that
            // order. Each failed check stops with a redirect, a dialog or a toast.
            case R.id.tv_sale_pre:// 预售
                if (!UserManager.getInstance().isLogin(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }

                UserResponse userResponse = UserManager.getInstance().getUserResponse(this);
                if (!userResponse.isComplete()) {
                    new MyAlertDialog(this)
                            .builder()
                            .setMsg("请先完善您的个人信息")
                            .setPositiveButton("去完善", v -> startActivity(new Intent(this, BaseInfoActivity.class)))
                            .setNegativeButton("取消", null)
                            .show();
                    return;
                }

                if (null == mProductDetailResponse) {
                    ToastHelper.show(this, "请等网络加载完");
                    return;
                }

                // The category comes from the loaded detail, while the product title comes from
                // the intent's "name" extra.
                ProductCategoryResponse productCategoryResponse = new ProductCategoryResponse();
                productCategoryResponse.setId(mProductDetailResponse.getCategoryId());
                productCategoryResponse.setName(mProductDetailResponse.getCategoryName());

                ProductResponse productResponse = new ProductResponse();
                productResponse.setId(mId);
                productResponse.setTitle(mProductName);

                // "pre" selects the pre-sale mode of ProductSalePreActivity; the after-sale case
                // passes "after".
                startActivity(ProductSalePreActivity.newIntent(this, "pre", productCategoryResponse, productResponse));
                break;
            // Same checks and request objects as pre-sale; only the mode string differs.
            case R.id.tv_sale_after:// 售后
                if (!UserManager.getInstance().isLogin(this)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }

                UserResponse userResponse1 = UserManager.getInstance().getUserResponse(this);
                if (!userResponse1.isComplete()) {
                    new MyAlertDialog(this)
                            .builder()
                            .setMsg("请先完善您的个人信息")
                            .setPositiveButton("去完善", v -> startActivity(new Intent(this, BaseInfoActivity.class)))
                            .setNegativeButton("取消", null)
                            .show();
                    return;
                }

                if (null == mProductDetailResponse) {
                    ToastHelper.show(this, "请等网络加载完");
                    return;
                }

                ProductCategoryResponse productCategoryResponse1 = new ProductCategoryResponse();
                productCategoryResponse1.setId(mProductDetailResponse.getCategoryId());
                productCategoryResponse1.setName(mProductDetailResponse.getCategoryName());

                ProductResponse productResponse1 = new ProductResponse();
                productResponse1.setId(mId);
                productResponse1.setTitle(mProductName);

                startActivity(ProductSalePreActivity.newIntent(this, "after", productCategoryResponse1, productResponse1));
                break;
        }
    }

    /**
     * Runs on the main thread, so the view changes in switchView and loadData are allowed.
     * Reloading also refreshes the favorite state for the new account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // 切换界面UI
        switchView();

        loadData();
    }

    /**
     * After logout the bottom bar shows again, and the reload fetches the detail again for the
     * logged-out state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // 切换界面UI
        switchView();

        loadData();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_detail;
    }
}
