/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields and attaches a click listener that forwards to onViewClicked.
 * It keeps a reference to every clickable view. unbind reverses all of this by clearing the
 * fragment's fields and detaching each listener. unbind may be called only once per instance.
 */
package cn.zennolor.prosystem.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zennolor.prosystem.R;
import cn.zennolor.prosystem.widget.RightPicTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * One field for each click target, so unbind can remove the listener it set.
   */
  private View viewIvScrollTop;
  private View viewLayoutProductLibrary;
  private View viewLayoutMsgNotice;
  private View viewLayoutArticleLibrary;
  private View viewLayoutCaseLibrary;
  private View viewLayoutVideoLibrary;
  private View viewLayoutAbout;
  private View viewLayoutDistance;
  private View viewTvArticleMore;
  private View viewTvCaseMore;
  private View viewTvVideoMore;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // its message names the field.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvIvArticle = Utils.findRequiredViewAsType(source, R.id.tv_iv_article, "field 'tvIvArticle'", RightPicTextView.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.tvIvCase = Utils.findRequiredViewAsType(source, R.id.tv_iv_case, "field 'tvIvCase'", RightPicTextView.class);
    target.rvCase = Utils.findRequiredViewAsType(source, R.id.rv_case, "field 'rvCase'", RecyclerView.class);
    target.tvIvVideo = Utils.findRequiredViewAsType(source, R.id.tv_iv_video, "field 'tvIvVideo'", RightPicTextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.layoutArticle = Utils.findRequiredViewAsType(source, R.id.layout_article, "field 'layoutArticle'", LinearLayout.class);
    target.layoutCase = Utils.findRequiredViewAsType(source, R.id.layout_case, "field 'layoutCase'", LinearLayout.class);
    target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", LinearLayout.class);
    target.ivHasMsg = Utils.findRequiredViewAsType(source, R.id.iv_has_msg, "field 'ivHasMsg'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // iv_scroll_top is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_scroll_top, "field 'ivScrollTop' and method 'onViewClicked'");
    target.ivScrollTop = Utils.castView(view, R.id.iv_scroll_top, "field 'ivScrollTop'", ImageView.class);
    viewIvScrollTop = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled on the
    // main thread. A quick double tap therefore does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining ids only take clicks and have no fragment field.
    view = Utils.findRequiredView(source, R.id.layout_product_library, "method 'onViewClicked'");
    viewLayoutProductLibrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_msg_notice, "method 'onViewClicked'");
    viewLayoutMsgNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_article_library, "method 'onViewClicked'");
    viewLayoutArticleLibrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_case_library, "method 'onViewClicked'");
    viewLayoutCaseLibrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video_library, "method 'onViewClicked'");
    viewLayoutVideoLibrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onViewClicked'");
    viewLayoutAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_distance, "method 'onViewClicked'");
    viewLayoutDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_article_more, "method 'onViewClicked'");
    viewTvArticleMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_case_more, "method 'onViewClicked'");
    viewTvCaseMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_more, "method 'onViewClicked'");
    viewTvVideoMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the instance field can be cleared before the fragment's fields are
    // reset.
    HomeFragment target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views after its layout is gone.
    target.swipeLayout = null;
    target.tvIvArticle = null;
    target.rvArticle = null;
    target.tvIvCase = null;
    target.rvCase = null;
    target.tvIvVideo = null;
    target.rvVideo = null;
    target.layoutArticle = null;
    target.layoutCase = null;
    target.layoutVideo = null;
    target.ivHasMsg = null;
    target.scrollView = null;
    target.ivScrollTop = null;

    // Removing each listener drops the listener's link back to the fragment.
    viewIvScrollTop.setOnClickListener(null);
    viewIvScrollTop = null;
    viewLayoutProductLibrary.setOnClickListener(null);
    viewLayoutProductLibrary = null;
    viewLayoutMsgNotice.setOnClickListener(null);
    viewLayoutMsgNotice = null;
    viewLayoutArticleLibrary.setOnClickListener(null);
    viewLayoutArticleLibrary = null;
    viewLayoutCaseLibrary.setOnClickListener(null);
    viewLayoutCaseLibrary = null;
    viewLayoutVideoLibrary.setOnClickListener(null);
    viewLayoutVideoLibrary = null;
    viewLayoutAbout.setOnClickListener(null);
    viewLayoutAbout = null;
    viewLayoutDistance.setOnClickListener(null);
    viewLayoutDistance = null;
    viewTvArticleMore.setOnClickListener(null);
    viewTvArticleMore = null;
    viewTvCaseMore.setOnClickListener(null);
    viewTvCaseMore = null;
    viewTvVideoMore.setOnClickListener(null);
    viewTvVideoMore = null;
  }
}
