/*
 * Tests the library screen for articles, cases and videos, and the detail screens it opens. A list
 * counts as loaded once pull-to-refresh is enabled again, and every filter or sort pick waits for
 * that before reading adapter data. The expected contents depend on the role. A guest or new
 * customer gets only the public items, while pre-sale staff also get internal ones and the
 * public/internal filter. Helpers read rows from the BaseQuickAdapter and find the load-more
 * footer at the adapter position just after the data.
 */
package cn.zennolor.prosystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennolor.prosystem.data.response.ArticleResponse;
import cn.zennolor.prosystem.data.response.ProductResponse;
import cn.zennolor.prosystem.ui.ArticleActivity;
import cn.zennolor.prosystem.ui.BaseInfoActivity;
import cn.zennolor.prosystem.ui.CaseDetailActivity;
import cn.zennolor.prosystem.ui.LoginActivity;
import cn.zennolor.prosystem.ui.MainActivity;
import cn.zennolor.prosystem.ui.ProductSalePreActivity;
import cn.zennolor.prosystem.ui.VideoDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Job 3: the article / case / video libraries (paging, public-internal filter, tags, sort) and their detail screens. */
public class LibraryTest extends AppTest {

    /**
     * Nine internal articles in the order the latest-first sort must return them; the internal
     * filter must yield exactly this many.
     */
    private static final String[] INTERNAL_BY_DATE = {"经销商内部培训资料", "内部资料汇编 第8期", "内部资料汇编 第7期",
            "内部资料汇编 第6期", "内部资料汇编 第5期", "内部资料汇编 第4期", "内部资料汇编 第3期", "内部资料汇编 第2期", "内部资料汇编 第1期"};

    private ArticleActivity library(String type) {
        ArticleActivity a = start(ArticleActivity.class, ArticleActivity.newIntent(RuntimeEnvironment.getApplication(), type));
        loaded(a);
        return a;
    }

    /** A list request is out from refresh() until doSuc turns pull-to-refresh on again. */
    private static void loaded(Activity a) {
        waitUntil("the list", () -> a.findViewById(R.id.swipe_layout).isEnabled());
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity a, int list) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(list)).getAdapter();
    }

    private static List<String> names(Activity a) {
        List<String> names = new ArrayList<>();
        for (Object o : adapter(a, R.id.rv_list).getData()) names.add(((ArticleResponse) o).getName());
        return names;
    }

    /** The row at the end of the list: null while it is not bound, else whether it shows "no more". */
    private static Boolean endShown(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // The footer sits one position past the last data row, so its position equals the data
        // size.
        RecyclerView.ViewHolder footer = rv.findViewHolderForAdapterPosition(adapter(a, R.id.rv_list).getData().size());
        return footer == null ? null : footer.itemView.findViewById(R.id.load_more_load_end_view).getVisibility() == View.VISIBLE;
    }

    private static void clickRow(RecyclerView rv, int position) {
        // scrollToPosition takes effect on the next layout pass, so the holder is waited for
        // before clicking.
        rv.scrollToPosition(position);
        waitUntil("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Opens a drop-down panel and picks the row with this text. */
    private static void pick(ArticleActivity a, int header, int panel, String choice) {
        click(a.findViewById(header));
        // The panel's rows are matched on their text; an unknown choice ends in an AssertionError.
        RecyclerView rows = a.findViewById(panel).findViewById(R.id.rv_data);
        assertEquals(View.VISIBLE, a.findViewById(panel).getVisibility());
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (texts(rows.getLayoutManager().findViewByPosition(i)).equals(choice + "\n")) {
                clickRow(rows, i);
                // Picking hides the panel and starts a reload, which is waited for before
                // returning.
                assertEquals(View.GONE, a.findViewById(panel).getVisibility());
                loaded(a);
                return;
            }
        }
        throw new AssertionError("no " + choice);
    }

    private static String tags(Activity a) {
        return texts(a.findViewById(R.id.layout_tag_flow));
    }

    @Test
    public void listLoadsTheNextPageOnLoadMoreAndShowsTheEnd() {
        // Staff have 11 articles: ten on page 1 and one on page 2.
        login("presale", "presale123", true);
        ArticleActivity a = library("article");
        assertEquals("文章库", ((TextView) a.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals(10, names(a).size());
        assertEquals("新一代激光投影机发布", names(a).get(0));

        // scrolling to the loading row asks for page 2, the last one
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // Position 10 is the load-more row after the first ten items, and bringing it into view
        // fetches page 2.
        rv.scrollToPosition(10);
        waitUntil("page 2", () -> names(a).size() == 11);
        assertEquals("内部资料汇编 第8期", names(a).get(10));
        // Eleven distinct names means page 2 did not repeat a page-1 row.
        assertEquals(11, names(a).stream().distinct().count());
        rv.scrollToPosition(11);
        waitUntil("the end view", () -> Boolean.TRUE.equals(endShown(a)));
        assertEquals(2, a.getPageIndex()); // no request past the last page
    }

    @Test
    public void normalCustomerSeesNoInternalItemAndNoPublicInternalFilter() throws Exception {
        // A new customer's two public articles fit on one page, so the end shows while the page
        // index is still 1.
        registerCustomer(null);
        ArticleActivity a = library("article");
        assertEquals(View.GONE, a.findViewById(R.id.layout_type).getVisibility());
        assertEquals(Arrays.asList("新一代激光投影机发布", "展会回顾：智慧教育显示方案"), names(a));
        waitUntil("the end view", () -> Boolean.TRUE.equals(endShown(a)));
        assertEquals(1, a.getPageIndex());
    }

    @Test
    public void staffFiltersPublicOrInternalAndSorts() throws Exception {
        login("presale", "presale123", true);
        ArticleActivity a = library("article");
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_type).getVisibility());
        assertEquals("全部文章", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());

        pick(a, R.id.layout_type, R.id.view_type, "内部文章");
        assertEquals("内部文章", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        List<String> internal = names(a);
        // All nine rows must have isPublic false.
        assertEquals(9, internal.size());
        for (Object o : adapter(a, R.id.rv_list).getData()) assertFalse(((ArticleResponse) o).isPublic());

        pick(a, R.id.layout_sort, R.id.view_sort, "最新发布");
        assertEquals(Arrays.asList(INTERNAL_BY_DATE), names(a));
        // Switching back to the default sort restores the order the filter first gave.
        pick(a, R.id.layout_sort, R.id.view_sort, "默认排序");
        assertEquals(internal, names(a));

        pick(a, R.id.layout_type, R.id.view_type, "公开文章");
        assertEquals(Arrays.asList("新一代激光投影机发布", "展会回顾：智慧教育显示方案"), names(a));
        pick(a, R.id.layout_sort, R.id.view_sort, "热度排序");
        // View counts for the hot sort are read per article id with resourceCount; the list must
        // already be in non-increasing order, for example [5, 3] sorted in reverse equals itself.
        List<Integer> views = new ArrayList<>();
        for (Object o : adapter(a, R.id.rv_list).getData()) views.add(resourceCount(((ArticleResponse) o).getId(), "浏览"));
        List<Integer> sorted = new ArrayList<>(views);
        sorted.sort(Collections.reverseOrder());
        assertEquals(sorted, views);
        assertEquals(2, views.size());
    }

    @Test
    public void tagScreenFiltersTheList() {
        // This runs as a guest, so only the two public articles are in the list.
        ArticleActivity a = library("article");
        click(a.findViewById(R.id.layout_screen));
        View screen = a.findViewById(R.id.view_screen);
        assertEquals(View.VISIBLE, screen.getVisibility());
        ViewGroup machine = screen.findViewById(R.id.layout_tag_flow_machine);
        waitUntil("the tags", () -> machine.getChildCount() > 0);
        assertEquals("全部\n激光投影机\n液晶投影机\n", texts(machine));

        // Picking a machine tag turns off "all" in that group.
        click(machine.getChildAt(1));
        assertFalse(machine.getChildAt(0).isSelected());
        click(a.findViewById(R.id.tv_confirm));
        assertEquals(View.GONE, screen.getVisibility());
        loaded(a);
        assertEquals(Arrays.asList("新一代激光投影机发布"), names(a));

        // tags of different groups must all match: no public article is both 展会活动 (trade shows)
        // and 激光投影机 (laser projectors)
        click(a.findViewById(R.id.layout_screen));
        // The third tag of the activity group is added on top of the machine tag already chosen.
        click(((ViewGroup) screen.findViewById(R.id.layout_tag_flow_activity)).getChildAt(2));
        click(a.findViewById(R.id.tv_confirm));
        loaded(a);
        assertTrue(names(a).isEmpty());
        // An empty result shows the list's empty-view text.
        assertTrue(texts(a.findViewById(R.id.rv_list)).contains("暂时没有相关文章 T_T"));

        click(a.findViewById(R.id.layout_screen));
        click(a.findViewById(R.id.tv_reset));
        // Reset selects "all" again, and confirming brings back both public articles.
        assertTrue(machine.getChildAt(0).isSelected());
        click(a.findViewById(R.id.tv_confirm));
        loaded(a);
        assertEquals(2, names(a).size());
    }

    @Test
    public void articleDetailOpensFromTheList() {
        ArticleActivity a = library("article");
        clickRow(a.findViewById(R.id.rv_list), 0);
        // an article shows in the case screen, with its products
        CaseDetailActivity d = next(a, CaseDetailActivity.class);
        waitUntil("the article", () -> ((TextView) d.findViewById(R.id.tv_name)).getText().length() > 0);
        assertEquals("新一代激光投影机发布", ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("文章详情", ((TextView) d.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("新品发布\n激光投影机\n", tags(d));
        // The article lists two linked products.
        assertEquals(2, adapter(d, R.id.rv_product).getData().size());
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) d.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("新一代激光投影机正式发布"));
        // sharing needs a login
        click(d.findViewById(R.id.iv_right));
        next(d, LoginActivity.class);
    }

    @Test
    public void caseDetailShowsProductsAndTheConsultEntry() throws Exception {
        // With MainActivity started first, the launcher stays below the library screen during the
        // consult flow.
        start(MainActivity.class); // the launcher stays open below, as in the app
        ArticleActivity a = library("cases");
        clickRow(a.findViewById(R.id.rv_list), 0);
        CaseDetailActivity d = next(a, CaseDetailActivity.class);
        waitUntil("the case", () -> "省博物馆沉浸式展厅".equals(((TextView) d.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("案例详情", ((TextView) d.findViewById(R.id.tv_title_name)).getText().toString());
        List<?> products = adapter(d, R.id.rv_product).getData();
        assertEquals(1, products.size());
        assertEquals("LZ-12K 工程激光投影机", ((ProductResponse) products.get(0)).getTitle());

        click(d.findViewById(R.id.tv_product_consult));
        // A guest asking to consult is sent to login.
        next(d, LoginActivity.class);
        registerCustomer("某某科技");
        click(d.findViewById(R.id.tv_product_consult));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A registered customer without a full profile gets a dialog; its positive button opens
        // the profile screen.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("请先完善您的个人信息"));
        click(dialog.findViewById(R.id.btn_alert_pos));
        completeProfile(next(d, BaseInfoActivity.class), "浙江省", "杭州市");
        click(d.findViewById(R.id.tv_product_consult));
        // With the profile complete, the consult entry opens the form with type "pre".
        assertEquals("pre", next(d, ProductSalePreActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void staffSeeInternalCaseWithoutConsultOrShare() {
        login("presale", "presale123", true);
        // Staff open case "212" directly by id; its tags include the internal one, and consult and
        // share are hidden for it.
        CaseDetailActivity d = start(CaseDetailActivity.class, CaseDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "212"));
        waitUntil("the case", () -> ((TextView) d.findViewById(R.id.tv_name)).getText().length() > 0);
        assertEquals("内部\n液晶投影机\n专业显示器\n会议室\n", tags(d));
        assertEquals(View.GONE, d.findViewById(R.id.tv_product_consult).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.iv_right).getVisibility());
        assertEquals(2, adapter(d, R.id.rv_product).getData().size());
    }

    @Test
    public void videoDetailSetsUpThePlayerAndProducts() {
        ArticleActivity a = library("video");
        assertEquals("视频库", ((TextView) a.findViewById(R.id.tv_title_name)).getText().toString());
        clickRow(a.findViewById(R.id.rv_list), 0);
        VideoDetailActivity d = next(a, VideoDetailActivity.class);
        waitUntil("the video", () -> "激光投影机安装演示".equals(((TextView) d.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("视频详情", ((TextView) d.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("LZ-7000 激光投影机", ((ProductResponse) adapter(d, R.id.rv_product).getData().get(0)).getTitle());
        // For the video detail, the share button is visible to a guest.
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_right).getVisibility());
    }
}
