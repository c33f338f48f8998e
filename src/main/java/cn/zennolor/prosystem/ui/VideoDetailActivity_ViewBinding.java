/*
 * Fills thirteen view fields of VideoDetailActivity from a root view and routes three clicks to
 * its onClick, and unbind clears all of it. The one-argument form binds against the activity's
 * decor view. Every lookup is required, so the layout must hold each id with a matching type,
 * including the player, web view, tag flow and RightPicTextView, or construction throws. Click
 * targets are also kept in this binder, because unbind nulls the activity's fields before it
 * detaches listeners.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.widget.RightPicTextView;

import com.dorbebex.cityselectdemo.CitySelect.widget.webview.MyWebView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

/**
 * Binds the video detail screen's thirteen fields; back, share and consult clicks go to onClick.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null here means the binder is spent.
     */
    private VideoDetailActivity target;

    /**
     * The three clickable views, held here only so unbind can remove their listeners.
     */
    private View ivBackClickView;
    private View ivRightClickView;
    private View tvProductConsultClickView;

    public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step, and a wrong widget type throws with
        // the field name.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // Clickable views take two steps: findRequiredView for the listener and castView for the
        // typed field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // All three listeners call the same onClick, which must tell back, share and consult apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.layoutTagFlow = Utils.findRequiredViewAsType(source, R.id.layout_tag_flow, "field 'layoutTagFlow'", TagFlowLayout.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_product_consult, "field 'tvProductConsult' and method 'onClick'");
        target.tvProductConsult = Utils.castView(view, R.id.tv_product_consult, "field 'tvProductConsult'", TextView.class);
        tvProductConsultClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A custom widget, so the layout must declare this exact class under tv_iv_product.
        target.tvIvProduct = Utils.findRequiredViewAsType(source, R.id.tv_iv_product, "field 'tvIvProduct'", RightPicTextView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", MyWebView.class);
        // Only the player's reference is bound here, and nothing in this binder starts or releases
        // playback.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", VideoPlayer.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoDetailActivity target = this.target;
        // A second unbind throws before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.tvTitleName = null;
        target.ivBack = null;
        target.ivRight = null;
        target.tvName = null;
        target.layoutTagFlow = null;
        target.tvCreateTime = null;
        target.tvProductConsult = null;
        target.tvIvProduct = null;
        target.rvProduct = null;
        target.wvContent = null;
        target.videoPlayer = null;
        target.ivTop = null;

        // Listeners are removed after the fields are nulled, using the binder's own references,
        // since each listener keeps the activity reachable.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivRightClickView.setOnClickListener(null);
        ivRightClickView = null;
        tvProductConsultClickView.setOnClickListener(null);
        tvProductConsultClickView = null;
    }
}
