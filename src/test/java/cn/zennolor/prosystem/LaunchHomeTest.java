/*
 * Checks the launcher screen. It covers the four bottom tabs kept in step with the view pager, the
 * home page's recommended lists and entries, the scroll-to-top button, and the unread message dot.
 * Tests wait until the home scroll view contains the featured-articles heading, because the lists
 * load asynchronously. Clicks that open other screens are checked through the next started
 * intent's component and extras. The message test keeps its own controller so it can pause, resume
 * and destroy the activity.
 */
package cn.zennolor.prosystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.response.ArticleResponse;
import cn.zennolor.prosystem.ui.AboutActivity;
import cn.zennolor.prosystem.ui.ArticleActivity;
import cn.zennolor.prosystem.ui.CaseDetailActivity;
import cn.zennolor.prosystem.ui.DistanceActivity;
import cn.zennolor.prosystem.ui.LoginActivity;
import cn.zennolor.prosystem.ui.MainActivity;
import cn.zennolor.prosystem.ui.MsgNoticeActivity;
import cn.zennolor.prosystem.ui.NoticeDetailActivity;
import cn.zennolor.prosystem.ui.VideoDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Jobs 1 and 2: the launcher's four tabs, and the home page with its entries and message dot. */
public class LaunchHomeTest extends AppTest {

    private MainActivity home() {
        MainActivity main = start(MainActivity.class);
        // The heading's text only appears once the recommended lists have been filled in.
        waitUntil("the recommended lists", () -> texts(main.findViewById(R.id.scrollView)).contains("精选文章"));
        return main;
    }

    private static String names(MainActivity main, int list) {
        List<String> names = new ArrayList<>();
        // Names come from the adapter data rather than bound views, so rows off screen also count;
        // toString gives the "[a, b]" form the assertions compare against.
        for (Object o : ((BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(list)).getAdapter()).getData()) {
            names.add(((ArticleResponse) o).getName());
        }
        return names.toString();
    }

    @Test
    public void startShowsFourTabsAndHomeSwitchesToProducts() {
        MainActivity main = home();
        assertEquals(4, main.tab.getTabCount());
        // The tab strip's texts join each label followed by a newline.
        assertEquals("首页\n产品库\n咨询\n我的\n", texts(main.tab));
        assertEquals(0, main.vp.getCurrentItem());

        // The product-library entry moves both the tab strip and the pager to index 1.
        click(main.findViewById(R.id.layout_product_library));
        assertEquals(1, main.tab.getCurrentTab());
        assertEquals(1, main.vp.getCurrentItem());

        // tabs and pages follow each other both ways
        click(((ViewGroup) main.tab.getChildAt(0)).getChildAt(3));
        assertEquals(3, main.vp.getCurrentItem());
        // Setting the pager directly must move the tab selection too.
        main.vp.setCurrentItem(2, false);
        idle();
        assertEquals(2, main.tab.getCurrentTab());
    }

    @Test
    public void homeShowsRecommendationsAndOpensEveryEntry() {
        MainActivity main = home();
        // the newest public items of each kind; a guest sees no internal item and no message dot
        assertEquals("[新一代激光投影机发布, 展会回顾：智慧教育显示方案]", names(main, R.id.rv_article));
        assertEquals("[省博物馆沉浸式展厅]", names(main, R.id.rv_case));
        assertEquals("[激光投影机安装演示]", names(main, R.id.rv_video));
        assertEquals(View.GONE, main.findViewById(R.id.iv_has_msg).getVisibility());

        // each list opens its own detail screen
        int[] lists = {R.id.rv_article, R.id.rv_case, R.id.rv_video};
        // Articles open in the case detail screen as well, while videos have their own screen.
        Class<?>[] details = {CaseDetailActivity.class, CaseDetailActivity.class, VideoDetailActivity.class};
        String[] ids = {"201", "211", "221"};
        for (int i = 0; i < lists.length; i++) {
            ((RecyclerView) main.findViewById(lists[i])).findViewHolderForAdapterPosition(0).itemView.performClick();
            // getNextStartedActivity takes the intent off the queue, so each iteration sees only
            // what its own click started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(details[i].getName(), intent.getComponent().getClassName());
            assertEquals(ids[i], intent.getStringExtra("id"));
        }

        // Each library entry and its matching "more" link open the library screen with the same
        // type extra.
        int[] entries = {R.id.layout_article_library, R.id.tv_article_more, R.id.layout_case_library,
                R.id.tv_case_more, R.id.layout_video_library, R.id.tv_video_more};
        String[] types = {"article", "article", "cases", "cases", "video", "video"};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("type"));
        }

        // A guest tapping the message entry is sent to login.
        click(main.findViewById(R.id.layout_msg_notice));
        next(main, LoginActivity.class);

        click(main.findViewById(R.id.layout_distance));
        DistanceActivity distance = next(main, DistanceActivity.class);
        assertEquals("投距计算", ((TextView) distance.findViewById(R.id.tv_title_name)).getText().toString());
        // Only the scheme of the distance page's URL is checked.
        assertTrue(shadowOf((WebView) distance.findViewById(R.id.wv)).getLastLoadedUrl().startsWith("https://"));

        click(main.findViewById(R.id.layout_about));
        AboutActivity about = next(main, AboutActivity.class);
        // The about text arrives asynchronously and is loaded into the web view with
        // loadDataWithBaseURL.
        waitUntil("the about text", () -> shadowOf((WebView) about.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL() != null);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(shadowOf((WebView) about.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data.contains("服务热线：400-000-0000"));
    }

    /** The button shows past 1500 px of scrolling: a dense screen and the longer staff lists get there. */
    @Test
    @Config(qualifiers = "+xxxhdpi")
    public void scrollToTopAppearsFarDownAndScrollsBack() {
        // Signing in as staff lengthens the lists, so the page can scroll past 1600.
        login("presale", "presale123", true);
        MainActivity main = home();
        NestedScrollView scroll = main.findViewById(R.id.scrollView);
        View top = main.findViewById(R.id.iv_scroll_top);
        assertEquals(View.GONE, top.getVisibility());
        // 1600 is beyond the 1500 px threshold, and getScrollY confirms that the view really
        // reached it.
        scroll.scrollTo(0, 1600);
        idle();
        assertEquals(1600, scroll.getScrollY());
        assertEquals(View.VISIBLE, top.getVisibility());
        click(top);
        // The click starts a smooth scroll. Each step advances the main looper by 16 ms and
        // applies one scroll step, up to 100 frames (1.6 s of scrolling).
        for (int frame = 0; frame < 100 && scroll.getScrollY() > 0; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            scroll.computeScroll(); // what drawing a frame does
        }
        assertEquals(0, scroll.getScrollY());
        assertEquals(View.GONE, top.getVisibility());
    }

    /** The dot follows the backend's message/has for the logged-in user, and is checked again on resume. */
    @Test
    public void messageDotShowsUnreadMessagesOfTheLoggedInUser() throws Exception {
        // A freshly registered customer starts with unread notices, so the dot becomes visible.
        registerCustomer(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity main = controller.get();
            View dot = main.findViewById(R.id.iv_has_msg);
            waitUntil("the dot", () -> dot.getVisibility() == View.VISIBLE);

            click(main.findViewById(R.id.layout_msg_notice));
            // a new customer has only the two notices: opening both reads everything
            MsgNoticeActivity box = next(main, MsgNoticeActivity.class);
            ((ViewPager) box.findViewById(R.id.vp)).setCurrentItem(1, false);
            idle();
            RecyclerView notices = page(box, 1);
            waitUntil("the notices", () -> rows(notices).size() == 2);
            for (int i = 0; i < 2; i++) {
                // Each notice is opened in its detail screen before the next one is clicked.
                clickRow(notices, i, 0);
                next(box, NoticeDetailActivity.class);
            }
            // The backend is polled until it reports no unread messages, so the resume below sees
            // the read state.
            waitUntil("the notices read", () -> !CommonBiz.getInstance().messageHas().blockingGet().data);
            // Pausing and resuming the activity is what makes it check the dot again.
            controller.pause().resume();
            waitUntil("the dot to go", () -> dot.getVisibility() == View.GONE);
        } finally {
            // Tearing down in finally releases the activity even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }
}
