/*
 * Screen for writing a follow-up question or a reply on one consultation, identified by the id
 * extra passed through newIntent. The title and prompt depend on whether the user is a
 * customer-type or a staff-type account. Picked photos gather in mSelectedPhotos, and loadData
 * mirrors them into a grid of up to three slots. On submit the text is sent directly, or the
 * photos are uploaded first and their returned URLs are attached before sending. A successful
 * submit posts FlushConsultListEvent so the lists reload, then finishes with RESULT_OK.
 */
package cn.zennolor.prosystem.ui;

import android.content.Context;
import android.content.Intent;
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
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.request.AdvisoryReplyRequest;
import cn.zennolor.prosystem.data.response.UploadFileResponse;
import cn.zennolor.prosystem.data.response.UserResponse;
import cn.zennolor.prosystem.widget.RightPicTextView;

import com.ralnoria.common.data.event.FlushConsultListEvent;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.widget.MyGridLayoutManager;
import com.ralnoria.common.widget.MyTextWatcher;
import com.ralnoria.common.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

public class ConsultReplyActivity extends TakePhotoActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_tv_tip)
    RightPicTextView ivTvTip;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private AddPicAdapter mAdapter;
    /**
     * Consultation id from the intent. It is 0 when the extra is missing.
     */
    private long mId;

    public static Intent newIntent(Context context, long id) {
        Intent intent = new Intent(context, ConsultReplyActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_consult_reply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mId = getIntent().getLongExtra("id", 0);
        // The photo limit of 3 matches the three-slot check in loadData and the three-column grid.
        initSelectImg(true, 3);
        ivBack.setVisibility(View.VISIBLE);
        UserResponse userResponse = UserManager.getInstance().getUserResponse(this);
        // normal and dealer users are asking a follow-up, and presale and aftersale staff are
        // replying. Other types keep the layout's default texts.
        if ("normal".equals(userResponse.getType())
                || "dealer".equals(userResponse.getType())) {
            tvTitleName.setText("追问");
            ivTvTip.getTextView().setText("咨询内容");
        } else if ("preSale".equals(userResponse.getType())
                || "afterSale".equals(userResponse.getType())) {
            tvTitleName.setText("回复");
            ivTvTip.getTextView().setText("回复内容");
        }
        // The counter shows the trimmed length against 200, so "  ab " shows 2/200.
        MyTextWatcher myTextWatcher = new MyTextWatcher(() -> {
            String inputMsg = etContent.getText().toString().trim();
            tvCount.setText(String.valueOf(inputMsg.length()) + "/" + 200);
        });
        etContent.addTextChangedListener(myTextWatcher);
        initRv();
        loadData(null);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                String content = etContent.getText().toString();
                // Only fully empty text is rejected; text made only of spaces passes this check
                // even though the counter shows 0.
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.show(this, "请输入咨询内容");
                    return;
                }
                AdvisoryReplyRequest request = new AdvisoryReplyRequest();
                request.setId(mId);
                request.setContent(content);
                showRunningDialog();
                // Without photos the reply is sent straight away. Otherwise the request waits for
                // the upload and carries the URLs it returns.
                if (CommonUtils.isEmpty(mSelectedPhotos)) {
                    submit(request);
                } else {
                    startTask(CommonBiz.getInstance().uploadFiles(mSelectedPhotos),
                            response -> {
                                request.setImageList(getUrls(response.data));
                                submit(request);
                            }
                    );
                }
                break;
        }
    }

    private void initRv() {
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 3);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new AddPicAdapter(null);
        rvData.setAdapter(mAdapter);
        // The add slot opens the photo picker sheet. The delete icon removes the photo at that
        // position and rebuilds the grid.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.layout_add:
                    bottomSheetDialog.show();
                    break;
                case R.id.iv_del:
                    mSelectedPhotos.remove(position);
                    loadData(mSelectedPhotos);
                    break;
            }
        });
    }

    @Override
    protected void loadData(List<String> photos) {
        List<String> list = new ArrayList<>();
        if (!CommonUtils.isEmpty(photos)) {
            list.addAll(photos);
        }
        if (list.size() < 3) {
            if (CommonUtils.isEmpty(photos) || !photos.contains("add")) {
                list.add("add");
            }
        }
        mAdapter.setNewData(list);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Compressed paths are appended in the order they were picked, and the grid is rebuilt
        // from the whole list.
        for (TImage tImage : result.getImages()) {
            mSelectedPhotos.add(tImage.getCompressPath());
        }
        loadData(mSelectedPhotos);
    }

    /**
     * On success it closes the progress dialog, posts the refresh event for open lists, and
     * finishes with RESULT_OK so the caller can react.
     */
    private void submit(AdvisoryReplyRequest request) {
        startTask(CommonBiz.getInstance().advisoryReply(request),
                response -> {
                    dismissRunningDialog();
                    ToastHelper.show(ConsultReplyActivity.this, "提交成功");
                    EventBus.getDefault().post(new FlushConsultListEvent());
                    setResult(RESULT_OK);
                    finish();
                }
        );
    }

    /**
     * Keeps the upload response order, so the URLs line up with the photos as they were uploaded.
     */
    private List<String> getUrls(List<UploadFileResponse> uploadFileResponseList) {
        List<String> urls = new ArrayList<>();
        for (UploadFileResponse uploadFileResponse : uploadFileResponseList) {
            urls.add(uploadFileResponse.getUrl());
        }
        return urls;
    }
}
