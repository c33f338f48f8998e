/*
 * Checks the product library tab of `MainActivity`, including filters, search with history, and
 * the product detail screen. The library is a `ProductFragment` whose pager holds one
 * `ProductListFragment` per category. The filter screen `ProductScreenActivity` sends its choices
 * back in the `list` extra of its result. Search keywords are kept through `UserManager` and shown
 * as history when the search field is empty. The fields `main`, `products` and `search` are set by
 * helpers and read by later helpers, so `showLibrary`/`openLibrary` must run before `page` or
 * `filter`, and `search` must be set before `searchAndTap` or `historyShown`. `items` and
 * `openDetail` are static so `MineProductTest` can reuse them.
 */
package cn.zennolor.prosystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.response.ProductCategoryResponse;
import cn.zennolor.prosystem.data.response.ProductResponse;
import cn.zennolor.prosystem.ui.BaseInfoActivity;
import cn.zennolor.prosystem.ui.LoginActivity;
import cn.zennolor.prosystem.ui.MainActivity;
import cn.zennolor.prosystem.ui.ProductDetailActivity;
import cn.zennolor.prosystem.ui.ProductFragment;
import cn.zennolor.prosystem.ui.ProductListFragment;
import cn.zennolor.prosystem.ui.ProductSalePreActivity;
import cn.zennolor.prosystem.ui.ProductScreenActivity;
import cn.zennolor.prosystem.ui.ProductSearchActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: product library, filter screen, search with history, product detail. */
public class ProductTest extends AppTest {

    /** What a list's adapter holds: titles of products, or the strings themselves. */
    static List<String> items(RecyclerView rv) {
        // Products are shown by their title. Any other item is cast to `String`, which suits the
        // search history list; items of any other type would throw.
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(o instanceof ProductResponse ? ((ProductResponse) o).getTitle() : (String) o);
        }
        return out;
    }

    /**
     * These are set by `showLibrary`. Each call replaces them with a new `MainActivity` and the
     * `ProductFragment` inside it.
     */
    private MainActivity main;
    private ProductFragment products;

    private void openLibrary() {
        showLibrary();
        // The tab row names three categories, so the library counts as loaded once three child
        // pages exist.
        waitUntil("the category pages", () -> products.getChildFragmentManager().getFragments().size() == 3);
    }

    private void showLibrary() {
        main = start(MainActivity.class);
        // Position 1 of the main pager is the library. Passing `false` skips the scroll animation.
        main.vp.setCurrentItem(1, false);
        // The last `ProductFragment` found is kept. If there is none, `products` stays as it was,
        // null on a first call.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductFragment) products = (ProductFragment) f;
        }
    }

    /**
     * Pages are found by their `id` argument, not by pager position. The tests pair pager
     * positions 0, 1 and 2 with categories 1, 2 and 3. A page that has not been created yet raises
     * an `AssertionError`.
     */
    private RecyclerView page(int category) {
        for (Fragment f : products.getChildFragmentManager().getFragments()) {
            if (f instanceof ProductListFragment && f.getArguments().getInt("id") == category) {
                return f.getView().findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError("no page for category " + category);
    }

    /** Opens the filter screen of the current page, taps the value of each filter row, confirms it. */
    private List<?> filter(int[] taps, boolean reset) {
        // Works on the page the pager currently shows. `taps[i]` is the index of the value to tap
        // in filter row i, and a negative entry leaves the row as it is. Rows beyond `taps.length`
        // are also left alone. Example: `{2, -1}` on category 2 taps the third value of row one
        // and leaves row two at its first value, which gives `["WUXGA", "全部"]`.
        products.getView().findViewById(R.id.layout_screen).performClick();
        ProductScreenActivity screen = next(main, ProductScreenActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rv_data);
        // The filter rows load after the screen opens, so the test waits until at least one is
        // laid out.
        waitUntil("the filters", () -> rows.getChildCount() > 0);
        if (reset) screen.findViewById(R.id.tv_reset).performClick();
        // Reset runs before the taps, so the taps apply on top of a cleared screen.
        idle();
        for (int i = 0; i < taps.length; i++) {
            ViewGroup tags = rows.getChildAt(i).findViewById(R.id.layout_tag_flow);
            if (taps[i] >= 0) tags.getChildAt(taps[i]).performClick();
        }
        screen.findViewById(R.id.tv_confirm).performClick();
        returnResult(main, screen);
        // Reads the choices from the filter screen's own result intent after `returnResult` has
        // handed that intent to `main`.
        return (List<?>) shadowOf(screen).getResultIntent().getSerializableExtra("list");
    }

    @Test
    public void libraryShowsEachCategoryAndFilterNarrowsIt() {
        openLibrary();
        ViewPager vp = products.getView().findViewById(R.id.vp);
        // `texts` joins the tab labels, each followed by a newline, in tab order.
        assertEquals("激光投影机\n液晶投影机\n专业显示器\n", texts(products.getView().findViewById(R.id.tab)));
        waitUntil("category 1", () -> items(page(1)).size() == 2);
        assertEquals(Arrays.asList("LZ-7000 激光投影机", "LZ-12K 工程激光投影机"), items(page(1)));
        vp.setCurrentItem(2, false);
        waitUntil("category 3", () -> items(page(3)).size() == 1);
        assertEquals("DS-55 专业显示器", items(page(3)).get(0));

        vp.setCurrentItem(1, false);
        waitUntil("category 2", () -> items(page(2)).size() == 2);
        // Pager position 1 is category 2, so this filter is opened from category 2's page.
        assertEquals(Arrays.asList("WUXGA", "全部"), filter(new int[]{2, -1}, false));
        waitUntil("the filtered list", () -> items(page(2)).size() == 1);
        assertEquals("LC-W600 液晶投影机", items(page(2)).get(0));
        // Category 1 still lists both of its products, so a filter narrows only the page it was
        // opened from.
        assertEquals(2, items(page(1)).size());
    }

    /** Confirm sends each row's choice (an untouched row its first value); the choice is kept; reset clears it. */
    @Test
    public void filterConfirmKeepsChoicesAndResetClearsThem() {
        openLibrary();
        waitUntil("category 1", () -> items(page(1)).size() == 2);
        // Category 1 has three filter rows. Row three is untouched and sends its first value, so
        // tapping index 2 in the first two rows gives `["4K", "10000以上", "全部"]`.
        assertEquals(Arrays.asList("4K", "10000以上", "全部"), filter(new int[]{2, 2, -1}, false));

        // reopened, the screen shows the kept choices: confirming untouched sends them again
        assertEquals(Arrays.asList("4K", "10000以上", "全部"), filter(new int[0], false));
        // After a reset, every row goes back to its first value, which is also the choice that
        // leaves the category unfiltered.
        assertEquals(Arrays.asList("全部", "全部", "全部"), filter(new int[0], true));
        waitUntil("the whole category", () -> items(page(1)).size() == 2);
        // The cleared choices are kept in the same way as chosen ones: reopening and confirming
        // sends them unchanged.
        assertEquals(Arrays.asList("全部", "全部", "全部"), filter(new int[0], false));
    }

    @Test
    public void searchListsMatchesAndOpensDetail() {
        // a tap on search while the categories are still loading opens nothing
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(request -> { }));
        try {
            showLibrary();
            click(products.getView().findViewById(R.id.iv_search));
            // `getNextStartedActivity` returns null, so the tap started no activity.
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }

        // A new `MainActivity` is started under the normal scheduler, so this time the categories
        // load.
        openLibrary();
        products.getView().findViewById(R.id.iv_search).performClick();
        ProductSearchActivity search = next(main, ProductSearchActivity.class);
        RecyclerView results = search.findViewById(R.id.rv_list);
        ((EditText) search.findViewById(R.id.et_content)).setText("投影机");
        waitUntil("the results", () -> items(results).size() == 2);
        assertEquals(Arrays.asList("LZ-7000 激光投影机", "LZ-12K 工程激光投影机"), items(results));
        // The results area is visible while results are shown. `historyShown` expects it to be
        // gone once the keyword is cleared.
        assertEquals(View.VISIBLE, search.findViewById(R.id.swipe_layout).getVisibility());

        // Row 1 is the second match, product 102. The intent carries that id, and the tap also
        // saves the keyword as history.
        clickRow(results, 1, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102L, detail.getLongExtra("id", 0));
        assertEquals(Collections.singletonList("投影机"), UserManager.getInstance().getProductHistory(search));
    }

    private ProductSearchActivity search;

    /**
     * The test waits until the results are shown, their number is right and the first title
     * contains the trimmed key, so `"LC "` is checked against `"LC"`. It then taps the first row,
     * and the tests treat that tap as the point where the keyword enters the history.
     */
    private void searchAndTap(String key, int matches) {
        ((EditText) search.findViewById(R.id.et_content)).setText(key);
        RecyclerView results = search.findViewById(R.id.rv_list);
        waitUntil("results for " + key, () -> search.findViewById(R.id.swipe_layout).getVisibility() == View.VISIBLE
                && items(results).size() == matches && items(results).get(0).contains(key.trim()));
        clickRow(results, 0, 0);
    }

    /**
     * Clearing the keyword hides the results. A null return means the history section is hidden,
     * as it is when no history is stored, and is not the same as an empty list.
     */
    private List<String> historyShown() {
        ((EditText) search.findViewById(R.id.et_content)).setText("");
        idle();
        RecyclerView history = search.findViewById(R.id.rv_history);
        assertEquals(View.GONE, search.findViewById(R.id.swipe_layout).getVisibility());
        return search.findViewById(R.id.layout_history).getVisibility() == View.VISIBLE ? items(history) : null;
    }

    /** Newest first; a repeated keyword (trimmed) moves to the front, also when tapped in the history; clear empties it. */
    @Test
    public void searchHistoryOrderAndClear() {
        // The screen is started directly through `newIntent`, without the library, so each restart
        // reads the stored history afresh.
        search = start(ProductSearchActivity.class, ProductSearchActivity.newIntent(RuntimeEnvironment.getApplication(), 2));
        assertNull(historyShown());
        // Trace: `"LC"` and then `"X400"` give `[X400, LC]`. Searching `"LC "` next is trimmed to
        // `"LC"` and moves that entry to the front, giving `[LC, X400]`.
        searchAndTap("LC", 2);
        searchAndTap("X400", 1);
        assertEquals(Arrays.asList("X400", "LC"), historyShown());
        searchAndTap("LC ", 2);
        assertEquals(Arrays.asList("LC", "X400"), historyShown());

        // Tapping history row 1, `"X400"`, fills the field and searches it. The history after the
        // restart shows that this tap also moved `"X400"` to the front.
        clickRow(search.findViewById(R.id.rv_history), 1, 0);
        assertEquals("X400", ((EditText) search.findViewById(R.id.et_content)).getText().toString());
        waitUntil("the history's search", () -> items(search.findViewById(R.id.rv_list)).equals(
                Collections.singletonList("LC-X400 液晶投影机")));
        search = start(ProductSearchActivity.class, ProductSearchActivity.newIntent(RuntimeEnvironment.getApplication(), 2));
        assertEquals(Arrays.asList("X400", "LC"), historyShown());

        // Clearing empties both the list on screen and the stored history. A restart still shows
        // none, and a new search starts the history again from that single keyword.
        search.findViewById(R.id.tv_clean).performClick();
        assertNull(historyShown());
        assertTrue(UserManager.getInstance().getProductHistory(search).isEmpty());
        search = start(ProductSearchActivity.class, ProductSearchActivity.newIntent(RuntimeEnvironment.getApplication(), 2));
        assertNull(historyShown());
        searchAndTap("W600", 1);
        assertEquals(Collections.singletonList("W600"), historyShown());
    }

    /**
     * Takes the test as a parameter because `start` is an instance method. The page counts as
     * ready once the `WebView` has been given a URL and the latest dialog is no longer showing.
     */
    static ProductDetailActivity openDetail(AppTest test, long id, String name) {
        ProductDetailActivity detail = test.start(ProductDetailActivity.class,
                ProductDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id, null, name));
        waitUntil("the product page", () -> shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadedUrl() != null
                && !ShadowDialog.getLatestDialog().isShowing());
        return detail;
    }

    /**
     * The favourite state is read from the `selected` flag of the collection icon.
     */
    private static boolean favourite(ProductDetailActivity detail) {
        return detail.findViewById(R.id.iv_collection).isSelected();
    }

    @Test
    public void detailShowsPageTogglesFavouriteAndOpensEntries() throws Exception {
        // The customer gets a company name and a completed profile with a city. That lets the sale
        // entries open their form here, while the same click stops at a prompt in
        // `detailActionsNeedLogin`.
        registerCustomer("光明影院");
        completeProfile(openFromMine(start(MainActivity.class), R.id.tv_base_info, BaseInfoActivity.class), "上海市", "浦东新区");
        ProductDetailActivity detail = openDetail(this, 101, "LZ-7000 激光投影机");
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadedUrl().endsWith("/page/product/101"));
        assertFalse(favourite(detail));

        // Each toggle is checked twice: on this screen after the backend answers, and on a newly
        // opened detail screen that reads the state from the backend.
        detail.findViewById(R.id.layout_collection).performClick();
        waitUntil("favourite on", () -> favourite(detail));
        assertTrue(favourite(openDetail(this, 101, "LZ-7000 激光投影机")));
        detail.findViewById(R.id.layout_collection).performClick();
        waitUntil("favourite off", () -> !favourite(detail));
        assertFalse(favourite(openDetail(this, 101, "LZ-7000 激光投影机")));

        // Both entries open `ProductSalePreActivity` and differ only in the `type` extra. Each one
        // carries the product's category (1) and the product itself (101).
        String[] types = {"pre", "after"};
        int[] entries = {R.id.tv_sale_pre, R.id.tv_sale_after};
        for (int i = 0; i < 2; i++) {
            detail.findViewById(entries[i]).performClick();
            idle();
            Intent sale = shadowOf(detail).getNextStartedActivity();
            assertEquals(ProductSalePreActivity.class.getName(), sale.getComponent().getClassName());
            assertEquals(types[i], sale.getStringExtra("type"));
            ProductCategoryResponse category = (ProductCategoryResponse) sale.getSerializableExtra("object");
            assertEquals("1 激光投影机", category.getId() + " " + category.getName());
            ProductResponse product = (ProductResponse) sale.getSerializableExtra("object2");
            assertEquals("101 LZ-7000 激光投影机", product.getId() + " " + product.getTitle());
        }

        // The share action opens a dialog rather than an activity. Among its labels is the
        // platform name checked below.
        detail.findViewById(R.id.iv_right).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("微信"));
    }

    /** A guest is sent to login and nothing changes; after login the screen reloads with the user's state. */
    @Test
    public void detailActionsNeedLogin() throws Exception {
        // The favourite is added while logged in, and then the session ends, so a guest's detail
        // screen must not show it.
        String phone = registerCustomer("");
        CommonBiz.getInstance().favoriteAdd(101L).blockingGet();
        loggedOut();

        ProductDetailActivity detail = openDetail(this, 101, "LZ-7000 激光投影机");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_bottom).getVisibility());
        assertFalse(favourite(detail));
        // None of the three actions opens a dialog for a guest. The two login intents checked here
        // are taken off the queue. The collection click's intent is not, so `next` below opens the
        // `LoginActivity` that the collection click started.
        for (int id : new int[]{R.id.iv_right, R.id.tv_sale_pre, R.id.layout_collection}) {
            detail.findViewById(id).performClick();
            idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            if (id != R.id.layout_collection) assertEquals(LoginActivity.class.getName(),
                    shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(favourite(detail));

        LoginActivity login = next(detail, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc12345");
        login.findViewById(R.id.tv_login).performClick();
        // After a successful login, the login screen finishes and the detail screen reloads with
        // this user's favourite.
        waitUntil("the user's favourite", () -> favourite(detail));
        assertTrue(login.isFinishing());

        // the profile is not complete yet: pre-sale asks for it instead of opening the form
        detail.findViewById(R.id.tv_sale_pre).performClick();
        idle();
        // With an incomplete profile, the pre-sale entry starts no activity and instead shows a
        // dialog asking the user to complete their profile.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先完善您的个人信息"));

        // Under a pre-sale staff login, the bottom action bar is hidden.
        login("presale", "presale123", true);
        assertEquals(View.GONE, openDetail(this, 101, "LZ-7000 激光投影机").findViewById(R.id.layout_bottom).getVisibility());
    }
}
