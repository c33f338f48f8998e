/*
 * Collects a pre-sale or after-sale inquiry and posts it. The inquiry holds a product category, an
 * optional model, a purchase purpose (pre-sale only), the inquiry text and up to three photos.
 * Categories are loaded at start for the picker. The model comes from ProductModelActivity,
 * launched with request code 1 and the chosen category id, and arrives back in onActivityResult.
 * The inherited mSelectedPhotos list is shared by takeSuccess, the delete handler and loadData,
 * which renders the photo grid. On submit, any photos are uploaded first and their URLs attached
 * before the inquiry is posted, and the running dialog stays up across both calls.
 */
package cn.zennolor.prosystem.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.adapter.AddPicAdapter;
import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.request.AdvisoryAddRequest;
import cn.zennolor.prosystem.data.response.ProductCategoryResponse;
import cn.zennolor.prosystem.data.response.ProductResponse;
import cn.zennolor.prosystem.data.response.UploadFileResponse;
import cn.zennolor.prosystem.widget.RightPicTextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnoria.common.data.entity.DataResponse;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.widget.MyAlertDialog;
import com.ralnoria.common.widget.MyGridLayoutManager;
import com.ralnoria.common.widget.MyTextWatcher;
import com.ralnoria.common.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class ProductSalePreActivity extends TakePhotoActivity {

    /**
     * These values come from the "type" extra and are sent as the request type. Any value other
     * than TYPE_SALE_PRE gets the after-sale layout and rules.
     */
    public static final String TYPE_SALE_PRE = "pre";
    public static final String TYPE_SALE_AFTER = "after";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_iv_category)
    RightPicTextView tvIvCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_iv_model)
    RightPicTextView tvIvModel;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_iv_goal)
    RightPicTextView tvIvGoal;
    @BindView(R.id.et_goal)
    EditText etGoal;
    @BindView(R.id.tv_iv_content)
    RightPicTextView tvIvContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Null until the user picks a category or one is passed in. Both opening the model list and
     * submitting require it.
     */
    private ProductCategoryResponse mSelProductCategoryResponse;//选中的类型
    /**
     * Cleared when a different category is picked. Only after-sale submissions require it.
     */
    private ProductResponse mSelProductResponse;//选中的产品型号

    /**
     * Filled by loadCategory. The picker shows whatever has loaded when it opens, which is an
     * empty list if the request has not yet returned.
     */
    private List<ProductCategoryResponse> mProductCategoryResponses = new ArrayList<>();

    private AddPicAdapter mAdapter;
    /**
     * Kept in a field because the custom picker layout's buttons call dismiss and returnData on
     * it.
     */
    private OptionsPickerView pvOptions;

    private String mType;

    /**
     * Category and product may be null. initView applies only the non-null ones, so a caller can
     * prefill either, both or neither.
     */
    public static Intent newIntent(Context context, String type, ProductCategoryResponse productCategoryResponse, ProductResponse response) {
        Intent intent = new Intent(context, ProductSalePreActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("object", productCategoryResponse);
        intent.putExtra("object2", response);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_sale_pre;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mType = getIntent().getStringExtra("type");
        ProductCategoryResponse category = (ProductCategoryResponse) getIntent().getSerializableExtra("object");
        ProductResponse product = (ProductResponse) getIntent().getSerializableExtra("object2");
        if (category != null) {
            mSelProductCategoryResponse = category;
            tvCategory.setText(mSelProductCategoryResponse.getName());
        }
        if (product != null) {
            mSelProductResponse = product;
            tvModel.setText(mSelProductResponse.getTitle());
        }
        initSelectImg(true, 3);
        ivBack.setVisibility(View.VISIBLE);
        // Only pre-sale shows the purpose field. Otherwise it is hidden and the submit check for
        // it is skipped.
        if (TYPE_SALE_PRE.equals(mType)) {
            tvTitleName.setText("售前咨询");
            tvIvGoal.setVisibility(View.VISIBLE);
            tvIvGoal.getTextView().setText("采购目的");
            etGoal.setVisibility(View.VISIBLE);
        } else {
            tvTitleName.setText("售后咨询");
            tvIvGoal.setVisibility(View.GONE);
            etGoal.setVisibility(View.GONE);
        }
        tvIvCategory.getTextView().setText("产品分类");
        tvIvModel.getTextView().setText("产品型号");
        tvIvContent.getTextView().setText("咨询内容");
        // The counter counts the trimmed text, so "  ab " shows "2/200". The watcher only displays
        // the count and does not limit input.
        etContent.addTextChangedListener(new MyTextWatcher(() -> {
            String content = etContent.getText().toString().trim();
            tvCount.setText(content.length() + "/200");
        }));
        initRv();
        // With null input, the grid shows just the "add" placeholder slot.
        loadData(null);
        loadCategory();
    }

    private void loadCategory() {
        showRunningDialog();
        // The callback replaces the cached list rather than appending to it, so a repeat load
        // leaves no duplicates.
        startTask(CommonBiz.getInstance().productCategory(), (DataResponse<List<ProductCategoryResponse>> response) -> {
            dismissRunningDialog();
            mProductCategoryResponses.clear();
            mProductCategoryResponses.addAll(response.data);
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.layout_category, R.id.layout_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_category:
                showCategoryOptionPicker(mProductCategoryResponses);
                break;
            case R.id.layout_model:
                // The model list is filtered by category id, so a category must be chosen first.
                if (mSelProductCategoryResponse == null) {
                    ToastHelper.show(this, "请先选中产品分类");
                    return;
                }
                // Request code 1 is the one onActivityResult matches to accept the chosen model.
                startActivityForResult(ProductModelActivity.newIntent(this, mSelProductCategoryResponse.getId()), 1);
                break;
            case R.id.tv_submit:
                // Checks run in this order: category, purpose (pre-sale only), content, then model
                // (after-sale only). The first failure shows a toast and stops the submit.
                if (mSelProductCategoryResponse == null) {
                    ToastHelper.show(this, "请选择产品分类");
                    return;
                }
                String goal = etGoal.getText().toString().trim();
                if (TYPE_SALE_PRE.equals(mType) && TextUtils.isEmpty(goal)) {
                    ToastHelper.show(this, "请输入采购目的");
                    return;
                }
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.show(this, "请输入咨询内容");
                    return;
                }
                if (TYPE_SALE_AFTER.equals(mType) && mSelProductResponse == null) {
                    ToastHelper.show(this, "请选择产品型号");
                    return;
                }
                AdvisoryAddRequest request = new AdvisoryAddRequest();
                request.setProductCategoryId(mSelProductCategoryResponse.getId());
                // A model is optional for pre-sale, so its id is set only when one was chosen.
                if (mSelProductResponse != null) {
                    request.setProductId(mSelProductResponse.getId());
                }
                request.setType(mType);
                request.setPurpose(goal);
                request.setContent(content);
                // This dialog is dismissed only in submit's response callback, so it covers both
                // the upload and the post.
                showRunningDialog();

                // When photos exist, submit runs inside the upload callback so the post waits for
                // the URLs. The URLs are attached in the order the upload response lists them.
                if (!CommonUtils.isEmpty(mSelectedPhotos)) {
                    startTask(CommonBiz.getInstance().uploadFiles(mSelectedPhotos), (DataResponse<List<UploadFileResponse>> response) -> {
                        request.setImageList(getUrls(response.data));
                        submit(request);
                    });
                } else {
                    submit(request);
                }
                break;
        }
    }

    /**
     * Maps each upload result to its URL, keeping the order. An empty input gives an empty list.
     */
    private List<String> getUrls(List<UploadFileResponse> list) {
        List<String> urls = new ArrayList<>();
        for (UploadFileResponse item : list) {
            urls.add(item.getUrl());
        }
        return urls;
    }

    private void submit(AdvisoryAddRequest request) {
        // On success the dialog is dismissed and a non-cancelable alert appears. Only its button
        // sets RESULT_OK and finishes, so the caller gets the result after the user acknowledges.
        startTask(CommonBiz.getInstance().advisoryAdd(request), (DataResponse response) -> {
            dismissRunningDialog();
            new MyAlertDialog(this).builder().setCancelable(false).setTitle("提交成功").setMsg("请在咨询页面查看您的咨询内容").setPositiveButton("好的", (View v2) -> {
                setResult(RESULT_OK);
                finish();
            }).show();
        });
    }

    private void initRv() {
        MyGridLayoutManager manager = new MyGridLayoutManager(this, 3);
        rvData.setLayoutManager(manager);
        mAdapter = new AddPicAdapter(null);
        rvData.setAdapter(mAdapter);
        // Delete removes the photo at pos and redraws the grid. The add slot opens the inherited
        // photo source sheet. Grid positions match mSelectedPhotos because loadData always appends
        // the "add" placeholder after the photos.
        mAdapter.setOnItemChildClickListener((adapter, childView, pos) -> {
            switch (childView.getId()) {
                case R.id.iv_del:
                    mSelectedPhotos.remove(pos);
                    loadData(mSelectedPhotos);
                    break;
                case R.id.layout_add:
                    bottomSheetDialog.show();
                    break;
            }
        });
    }

    /**
     * Copies the list so the adapter never holds mSelectedPhotos itself, then appends an "add"
     * slot while there are fewer than 3 entries. For example, 2 photos give [p1, p2, "add"], while
     * 3 photos give no add slot, so no more can be added.
     */
    @Override
    protected void loadData(List<String> list) {
        List<String> strings = new ArrayList<>();
        if (!CommonUtils.isEmpty(list)) {
            strings.addAll(list);
        }
        if (strings.size() < 3 && (CommonUtils.isEmpty(list) || !list.contains("add"))) {
            strings.add("add");
        }
        mAdapter.setNewData(strings);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Appends the compressed path of every returned image, then redraws the grid.
        super.takeSuccess(result);
        for (TImage image : result.getImages()) {
            mSelectedPhotos.add(image.getCompressPath());
        }
        loadData(mSelectedPhotos);
    }

    /**
     * Opens a single-level picker over a copy of the loaded categories. Picking one sets the
     * category text, and the model is cleared only when a category was already chosen and its id
     * differs. The very first pick therefore keeps a model passed in through the intent.
     */
    private void showCategoryOptionPicker(List<ProductCategoryResponse> pvCategoryData) {
        //选项1
        ArrayList<ProductCategoryResponse> options1Items = new ArrayList<>();
        for (ProductCategoryResponse response : pvCategoryData) {
            options1Items.add(response);
        }

        pvOptions = new OptionsPickerBuilder(this, (int options1, int options2, int options3, View v) -> {
            //返回的分别是三个级别的选中位置
            tvCategory.setText(options1Items.get(options1).getPickerViewText());
            // A model belongs to its category, so it is dropped when another category is picked.
            if (mSelProductCategoryResponse != null && mSelProductCategoryResponse.getId() != options1Items.get(options1).getId()) {
                mSelProductResponse = null;
                tvModel.setText("");
            }
            mSelProductCategoryResponse = options1Items.get(options1);
        }).setTitleText("").setTitleSize(17)//标题文字大小
                .setContentTextSize(15)//表数文字大小
                .setDividerColor(getResources().getColor(R.color.text_gray_light))//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setLineSpacingMultiplier(3)
                .setTitleColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_gray))
                .setSubmitColor(getResources().getColor(R.color.blue))
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setTextColorOut(getResources().getColor(R.color.black))
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(getResources().getColor(R.color.translucent))
                .setLayoutRes(R.layout.my_pickerview_options, view -> {
                    // The custom layout supplies its own buttons. Cancel only dismisses, while
                    // submit calls returnData, which fires the selection callback above, before
                    // dismissing.
                    view.findViewById(R.id.btnCancel).setOnClickListener(v -> pvOptions.dismiss());
                    view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    });
                })
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, so backing out of the model list keeps
        // the current model.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            mSelProductResponse = (ProductResponse) data.getSerializableExtra("object");
            tvModel.setText(mSelProductResponse.getTitle());
        }
    }
}
