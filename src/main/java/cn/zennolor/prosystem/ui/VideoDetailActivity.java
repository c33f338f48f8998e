/*
 * Shows one resource (an article, a case or a video) fetched by id: its header, title, coloured
 * tags, HTML body, related products and video player. initView reads the id, runs the share setup
 * inherited from ThirdShareActivity, and wires up the scroll fade, product list and player before
 * loadData fills them. loadData also stores the share data, so the inherited share sheet sends
 * this resource's title, link and cover. Login and logout events rerun switchView and loadData,
 * and the activity lifecycle suspends, resumes and releases the shared player through
 * VideoPlayerManager.
 */
package cn.zennolor.prosystem.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import cn.zennolor.prosystem.widget.MyVideoPlayerController;
import cn.zennolor.prosystem.widget.RightPicTextView;

import com.dorbebex.cityselectdemo.CitySelect.widget.webview.MyWebView;
import com.ralnoria.common.data.event.LoginEvent;
import com.ralnoria.common.data.event.LogoutEvent;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.util.DateTimeUtils;
import com.ralnoria.common.widget.ImageHelper;
import com.ralnoria.common.widget.MyAlertDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class VideoDetailActivity extends ThirdShareActivity {

	public static Intent newIntent(Context context, String id) {
		Intent intent = new Intent(context, VideoDetailActivity.class);
		intent.putExtra("id", id);
		return intent;
	}

	private String mId;

	@Override
	protected void initView(Bundle savedInstanceState) {
		// When the activity is opened through newIntent, the id comes from the "id" extra.
		// Otherwise it is taken, trimmed, from the "id" query parameter of the launching URI.
		mId = getIntent().getStringExtra("id");
		if (TextUtils.isEmpty(mId)) {
			mId = getIntent().getData().getQueryParameter("id").trim();
		}

		// super creates the share clients and the bottom sheet that the share icon later shows.
		super.initView(savedInstanceState);

		setNeedOnBus(true);
		ivBack.setVisibility(View.VISIBLE);
		ivRight.setImageResource(R.mipmap.ic_share2);

		//监听滑动
		scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
			// scrollY is capped at 255 because it is used as the alpha value. A scroll of 400
			// gives a fully opaque 255, and a scroll of 100 gives alpha 100.
			if (scrollY > 255) {
				scrollY = 255;
			}
			// ivTop becomes visible at the first downward scroll and is never hidden here; at
			// scrollY 0 it just turns fully transparent.
			if (scrollY > 0) {
				ivTop.setVisibility(View.VISIBLE);
			}
			Drawable background = ivTop.getBackground();
			background.setAlpha(scrollY);
		});

		initRv();
		initVideo();

		switchView();

		loadData();
	}

	private MyVideoPlayerController mController;
	private void initVideo() {
		videoPlayer.setPlayerType(222);
		mController = new MyVideoPlayerController(this);
		mController.setTitle("");

		videoPlayer.setController(mController);
	}

	private ProductDeviceAdapter mAdapter;
	/**
	 * A horizontal product list; clicking an item opens ProductDetailActivity with that product's
	 * id, image and title.
	 */
	private void initRv() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rvProduct.setLayoutManager(linearLayoutManager);

		mAdapter = new ProductDeviceAdapter(null);
		rvProduct.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener((adapter, view, position) -> {
			ProductResponse productResponse = (ProductResponse) adapter.getData().get(position);
			startActivity(ProductDetailActivity.newIntent(VideoDetailActivity.this, productResponse.getId(), productResponse.getImage(), productResponse.getTitle()));
		});
	}

	private void switchView() {
		UserResponse userResponse;
		// A logged-in user sees the consult button only for type "normal" or "dealer". A
		// logged-out user always sees it, and clicking it sends them to login.
		if(UserManager.getInstance().isLogin(this)){//登陆
			userResponse = UserManager.getInstance().getUserResponse(this);
			if ("normal".equals(userResponse.getType())||"dealer".equals(userResponse.getType())) {//显示咨询
				tvProductConsult.setVisibility(View.VISIBLE);
			} else {//啥都不显示
				tvProductConsult.setVisibility(View.GONE);
			}
		}else {//未登陆
			tvProductConsult.setVisibility(View.VISIBLE);
		}

	}

	@OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_product_consult})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_right: {// 分享
				// Sharing requires login; a logged-out user is sent to LoginActivity instead of
				// seeing the sheet.
				if (!UserManager.getInstance().isLogin(this)) {
					startActivity(new Intent(this, LoginActivity.class));
					return;
				}
				bottomSheetDialog.show();
			}
			break;
			case R.id.tv_product_consult: {// 产品咨询
				if (!UserManager.getInstance().isLogin(this)) {
					startActivity(new Intent(this, LoginActivity.class));
					return;
				}
				UserResponse userResponse = UserManager.getInstance().getUserResponse(this);
				// If the profile is incomplete, a dialog offers BaseInfoActivity instead of
				// opening the consult form.
				if (!userResponse.isComplete()) {//个人信息不完善
					new MyAlertDialog(this).builder()
							.setMsg("请先完善您的个人信息")
							.setPositiveButton("去完善", v -> {
								startActivity(new Intent(this, BaseInfoActivity.class));
							})
							.setNegativeButton("取消", null).show();
					return;
				}
				// Opens the consult form in "pre" mode with request code 1.
				startActivityForResult(ProductSalePreActivity.newIntent(VideoDetailActivity.this, "pre", null, null), 1);
			}
			break;
		}
	}

	private void loadData() {
		showRunningDialog();
		startTask(CommonBiz.getInstance().resourceFind(mId), result -> {
			dismissRunningDialog();
			ArticleResponse response = result.data;
			String type = response.getType();
			// The header follows type: "article", "cases", and any other value counts as a video.
			if ("article".equals(type)) {
				tvTitleName.setText("文章详情");
			} else if ("cases".equals(type)) {
				tvTitleName.setText("案例详情");
			} else {
				tvTitleName.setText("视频详情");
			}

			String title = response.getName();
			// An empty name becomes "标题", and a 45-character name is cut to its first 30
			// characters. This short title serves as both share title and summary, while tvName
			// still shows the full name.
			if (TextUtils.isEmpty(title)) {
				title = "标题";
			} else if (title.length() > 30) {
				title = title.substring(0, 30);
			}
			setShareData(title, response.getShareUrl(), title, response.getCover());

			tvName.setText(response.getName());

			List<TagEntity> tags = new ArrayList<>();
			//如果是内部视频，显示一个内部标签
			if (!response.isPublic()) {
				TagEntity tagEntity = new TagEntity();
				tagEntity.setType(3);
				tagEntity.setName("内部");
				tags.add(tagEntity);
			}
			TagMapResponse tagMap = response.getTagMap();
			if (!CommonUtils.isEmpty(tagMap.getActivity())) {
				for (String str : tagMap.getActivity()) {
					TagEntity tagEntity = new TagEntity();
					tagEntity.setType(0);
					tagEntity.setName(str);
					tags.add(tagEntity);
				}
			}
			if (!CommonUtils.isEmpty(tagMap.getMachine())) {
				for (String str : tagMap.getMachine()) {
					TagEntity tagEntity = new TagEntity();
					tagEntity.setType(1);
					tagEntity.setName(str);
					tags.add(tagEntity);
				}
			}
			if (!CommonUtils.isEmpty(tagMap.getIndustry())) {
				for (String str : tagMap.getIndustry()) {
					TagEntity tagEntity = new TagEntity();
					tagEntity.setType(2);
					tagEntity.setName(str);
					tags.add(tagEntity);
				}
			}
			layoutTagFlow.setAdapter(new TagAdapter<TagEntity>(tags) {
				@Override
				public View getView(FlowLayout parent, int position, TagEntity entity) {
					TextView tv = (TextView) LayoutInflater.from(VideoDetailActivity.this)
							.inflate(R.layout.item_tag_article, layoutTagFlow, false);

					List<String> colors = CommonUtils.getColors();
					// The tag type picks the colour modulo the list size. With 4 colours, type 3
					// gets index 3; with 3 colours it wraps to index 0.
					String colorStr = colors.get(entity.getType() % colors.size());

					tv.setBackground(CommonUtils.getBgDrawable(VideoDetailActivity.this, colorStr, 25));
					tv.setText(entity.getName());

					return tv;
				}
			});

			tvCreateTime.setText(DateTimeUtils.timeToNew(response.getCreateTime()));

			String content = response.getContent();
			wvContent.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);

			// With no products, the header and list are hidden, but the adapter still receives the
			// list so items from an earlier load are replaced.
			if (CommonUtils.isEmpty(response.getProductList())) {
				tvIvProduct.setVisibility(View.GONE);
				rvProduct.setVisibility(View.GONE);
				mAdapter.setNewData(response.getProductList());
			} else {
				tvIvProduct.getTextView().setText("使用设备");
				mAdapter.setNewData(response.getProductList());
				tvIvProduct.setVisibility(View.VISIBLE);
				rvProduct.setVisibility(View.VISIBLE);
			}

			videoPlayer.setUp(response.getVideo(), null);

			// The share icon appears only for public resources.
			ivRight.setVisibility(response.isPublic() ? View.VISIBLE : View.GONE);
			ImageHelper.load(mController.imageView(), response.getCover());
		});
	}

	/**
	 * Login and logout both re-check the consult button and fetch the resource again.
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


	@Override
	protected void onStop() {
		super.onStop();
		VideoPlayerManager.instance().suspendVideoPlayer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		VideoPlayerManager.instance().releaseVideoPlayer();
	}

	@Override
	public void onBackPressed() {
		// If the player manager handles the back press, the activity stays open; otherwise the
		// player is released before the activity closes.
		if (VideoPlayerManager.instance().onBackPressed()) return;
		VideoPlayerManager.instance().releaseVideoPlayer();
		super.onBackPressed();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		VideoPlayerManager.instance().resumeVideoPlayer();
	}

	@BindView(R.id.scrollView)
	NestedScrollView scrollView;
	@BindView(R.id.tv_title_name)
	TextView tvTitleName;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.iv_right)
	ImageView ivRight;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.layout_tag_flow)
	TagFlowLayout layoutTagFlow;
	@BindView(R.id.tv_create_time)
	TextView tvCreateTime;
	@BindView(R.id.tv_product_consult)
	TextView tvProductConsult;
	@BindView(R.id.tv_iv_product)
	RightPicTextView tvIvProduct;
	@BindView(R.id.rv_product)
	RecyclerView rvProduct;
	@BindView(R.id.wv_content)
	MyWebView wvContent;

	@BindView(R.id.video_player)
	VideoPlayer videoPlayer;
	@BindView(R.id.iv_top)
	ImageView ivTop;

	@Override
	protected void shareSuc(String type) {
		super.shareSuc(type);
		Log.e("shareLog", "share type:" + type);
		Intent intent = new Intent(this, ShareService.class);
		intent.putExtra("id", mId);
		startService(intent);
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_video_detail;
	}

	@Override
	protected boolean isStatusBarTextBlack() {
		return false;
	}
}
