/*
 * Shows one consult: a header with its status, the asking user's contact details, the product and
 * the purpose, above a paged list of its message contents. The header is inflated once and
 * attached to the list adapter. It is then filled by a separate detail request through
 * loadAdvisoryFind and setView, while getData fetches the contents ten at a time. The current
 * user's type sets the reply button's label and decides whether the contact block shows. The
 * detail response decides whether replying and transferring are offered. When the screen is opened
 * from a message, that message is also marked read.
 */
package cn.zennolor.prosystem.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.AdvisoryContentAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.request.AdvisoryContentFindRequest;
import cn.zennolor.prosystem.data.response.AdvisoryContentResponse;
import cn.zennolor.prosystem.data.response.ConsultDetailResponse;
import cn.zennolor.prosystem.data.response.UserResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoria.common.base.BaseListActivity;
import com.ralnoria.common.data.event.FlushConsultListEvent;
import com.ralnoria.common.util.CommonUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultDetailActivity extends BaseListActivity<AdvisoryContentResponse> {
    /**
     * The header views are found by hand in initHeadView because they live in the inflated header,
     * not in the activity layout. Only tvReply and tvRight are bound by annotation.
     */
    ImageView ivProductRight;
    View layoutTopInfo;
    TextView tvCity;
    TextView tvCompany;
    TextView tvEmail;
    TextView tvId;
    TextView tvIsReply;
    TextView tvName;
    TextView tvProductCategoryName;
    TextView tvPurpose;
    TextView tvPurposeTitle;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_right)
    TextView tvRight;
    TextView tvTel;
    TextView tvWx;

    /**
     * The consult id, or 0 if the Intent had none.
     */
    private long mId;
    /**
     * The last loaded detail. It is null until the first detail request succeeds, and the product
     * row click checks for that.
     */
    private ConsultDetailResponse mConsultDetailResponse;
    /**
     * The message id. A value of 0 means the screen was not opened from a message, so nothing is
     * marked read.
     */
    private long mMsgId;

    public static Intent newIntent(Context activity, long id) {
        Intent intent = new Intent(activity, ConsultDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * Adds the message id under "id2". The one-argument form leaves it out, and it then reads back
     * as 0.
     */
    public static Intent newIntent(Context activity, long id, long msgId) {
        Intent intent = newIntent(activity, id);
        intent.putExtra("id2", msgId);
        return intent;
    }

    @Override
    protected boolean isPage() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The ids are read before super.initView so that getData already has mId if the base setup
        // loads the first page.
        mId = getIntent().getLongExtra("id", 0);
        mMsgId = getIntent().getLongExtra("id2", 0);
        super.initView(savedInstanceState);
        setNeedOnBus(true);
        // initHeadView attaches the header through mAdapter, so it runs after super.initView.
        initHeadView();
        // "normal" and "dealer" users get the follow-up label and no contact block. "preSale" and
        // "afterSale" users get the reply label and see the contact block. Any other value leaves
        // the layout's defaults.
        switch (UserManager.getInstance().getUserResponse(this).getType()) {
            case "normal":
            case "dealer":
                tvReply.setText("追问");
                layoutTopInfo.setVisibility(View.GONE);
                break;
            case "preSale":
            case "afterSale":
                tvReply.setText("回复");
                layoutTopInfo.setVisibility(View.VISIBLE);
                break;
        }
        loadAdvisoryFind();
        if (mMsgId != 0) {
            loadMessageRead();
        }
    }

    private void loadMessageRead() {
        showRunningDialog();
        // The response body is not used; success only closes the dialog.
        startTask(CommonBiz.getInstance().messageRead(mMsgId), response -> {
            dismissRunningDialog();
        });
    }

    @Override
    public String getNewTitle() {
        return "咨询详情";
    }

    @OnClick({R.id.tv_reply, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reply:
                // Request code 1 is matched in onActivityResult to reload the list after a reply.
                startActivityForResult(ConsultReplyActivity.newIntent(this, mId), 1);
                break;
            case R.id.tv_right:
                startActivity(TransferActivity.newIntent(this, mId));
                break;
        }
    }

    private void loadAdvisoryFind() {
        showRunningDialog();
        // This detail is separate from the content list; it only fills the header through setView.
        startTask(CommonBiz.getInstance().advisoryFind(mId), response -> {
            dismissRunningDialog();
            setView(response.data);
        });
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new AdvisoryContentAdapter(null);
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void itemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // pic1 to pic3 open images 0 to 2 of that content. startImagePager needs the list to hold
        // that index, so a content with two images has no valid pic3.
        AdvisoryContentResponse response = (AdvisoryContentResponse) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_pic1:
                startImagePager(response.getImageList(), 0);
                break;
            case R.id.iv_pic2:
                startImagePager(response.getImageList(), 1);
                break;
            case R.id.iv_pic3:
                startImagePager(response.getImageList(), 2);
                break;
        }
    }

    @Override
    public void getData() {
        AdvisoryContentFindRequest request = new AdvisoryContentFindRequest();
        // mPageIndex comes from the base list class. Each request asks for 10 items, and the
        // reply's total page count is passed to doSuc with the page content.
        request.setPage(mPageIndex);
        request.setSize(10);
        request.setAdvisoryId(mId);
        startTask(CommonBiz.getInstance().advisoryContentFind(request), response -> {
            doSuc(response.data.getContent(), response.data.getTotalPages());
        });
    }

    private void initHeadView() {
        // Inflating with a null root means the layout_ attributes on the header's root view are
        // not applied from a parent.
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_consult_detail_head, null);
        tvId = headView.findViewById(R.id.tv_id);
        tvIsReply = headView.findViewById(R.id.tv_is_reply);
        layoutTopInfo = headView.findViewById(R.id.layout_top_info);
        tvName = headView.findViewById(R.id.tv_name);
        tvCompany = headView.findViewById(R.id.tv_company);
        tvTel = headView.findViewById(R.id.tv_tel);
        tvEmail = headView.findViewById(R.id.tv_email);
        tvWx = headView.findViewById(R.id.tv_wx);
        tvCity = headView.findViewById(R.id.tv_city);
        tvPurposeTitle = headView.findViewById(R.id.tv_purpose_title);
        tvPurpose = headView.findViewById(R.id.tv_purpose);
        tvProductCategoryName = headView.findViewById(R.id.tv_productCategoryName);
        ivProductRight = headView.findViewById(R.id.iv_product_right);
        View layoutProduct = headView.findViewById(R.id.layout_product);
        // The product row opens the product only when a detail has loaded and names a product;
        // otherwise the tap does nothing. This matches the arrow that setView hides.
        layoutProduct.setOnClickListener(v -> {
            if (mConsultDetailResponse != null && !TextUtils.isEmpty(mConsultDetailResponse.getProductName())) {
                startActivity(ProductDetailActivity.newIntent(this, mConsultDetailResponse.getProductId(), mConsultDetailResponse.getProductImage(), mConsultDetailResponse.getProductName()));
            }
        });
        mAdapter.setHeaderView(headView);
    }

    private void setView(ConsultDetailResponse data) {
        mConsultDetailResponse = data;
        tvId.setText("服务单号：" + data.getId());
        Drawable drawable;
        // A replied consult gets a grey #D8D8D8 badge, and a waiting one gets a purple #6446CD
        // badge.
        if (data.isIsReply()) {
            tvIsReply.setText("已回复");
            drawable = CommonUtils.getBgDrawable(this, "#D8D8D8", 10);
        } else {
            tvIsReply.setText("待回复");
            drawable = CommonUtils.getBgDrawable(this, "#6446CD", 10);
        }
        tvIsReply.setBackground(drawable);
        UserResponse user = data.getUser();
        tvName.setText(user.getName());
        tvCompany.setText(user.getCompany());
        // A null or empty phone, email or WeChat field shows as blank text.
        tvTel.setText(TextUtils.isEmpty(user.getPhone()) ? "" : user.getPhone());
        tvEmail.setText(TextUtils.isEmpty(user.getEmail()) ? "" : user.getEmail());
        tvWx.setText(TextUtils.isEmpty(user.getWechat()) ? "" : user.getWechat());
        // Only the first city entry is shown. An empty or missing list leaves the label as it was.
        if (!CommonUtils.isEmpty(user.getCity())) {
            tvCity.setText(user.getCity().get(0));
        }
        // The arrow shows only when a product name exists, which is the same check the row's click
        // makes. For example, category "A" with product "B" reads "A   B".
        if (TextUtils.isEmpty(data.getProductName())) {
            tvProductCategoryName.setText(data.getProductCategoryName());
            ivProductRight.setVisibility(View.GONE);
        } else {
            tvProductCategoryName.setText(data.getProductCategoryName() + "   " + data.getProductName());
            ivProductRight.setVisibility(View.VISIBLE);
        }
        tvReply.setVisibility(data.isCanReply() ? View.VISIBLE : View.GONE);
        // After-sale consults hide the purpose row; every other type shows it with the detail's
        // purpose.
        if (ConsultClassFragment.TYPE_SALE_AFTER.equals(data.getType())) {
            tvPurposeTitle.setVisibility(View.GONE);
            tvPurpose.setVisibility(View.GONE);
        } else {
            tvPurposeTitle.setVisibility(View.VISIBLE);
            tvPurpose.setVisibility(View.VISIBLE);
            tvPurpose.setText(data.getPurpose());
        }
        // tvRight serves as the transfer action and opens TransferActivity through onViewClicked.
        if (data.isCanTransfer()) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("转单");
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    private void startImagePager(List<String> imageList, int position) {
        startActivity(PictureBrowseActivity.newIntent(this, imageList.get(position)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // refresh is the base list's reload. The header detail is fetched again only from initView
        // and from the flush event below.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_consult_detail;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlushConsultListEvent(FlushConsultListEvent flushConsultListEvent) {
        loadAdvisoryFind();
    }
}
