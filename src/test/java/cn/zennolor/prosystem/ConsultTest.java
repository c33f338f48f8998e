/*
 * Drives the consult screens through Robolectric and checks three things: which consult lists each
 * role sees, how search results and search history behave, and how the new pre-sale and after-sale
 * form checks its fields and submits. Each test builds its own data with inherited helpers:
 * registering a customer, adding consults, logging in as staff. It then starts activities and
 * waits for the lists to load asynchronously before asserting. Consult contents embed the
 * registered phone, so one run's rows can be told apart from everything else in the lists. The
 * private helpers at the end find the consult tab, its single visible page and the content of each
 * list's rows.
 */
package cn.zennolor.prosystem;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.request.AdvisoryFindRequest;
import cn.zennolor.prosystem.data.request.AdvisoryReplyRequest;
import cn.zennolor.prosystem.data.response.AdvisoryContentResponse;
import cn.zennolor.prosystem.data.response.ConsultResponse;
import cn.zennolor.prosystem.ui.BaseInfoActivity;
import cn.zennolor.prosystem.ui.ConsultClassFragment;
import cn.zennolor.prosystem.ui.ConsultDetailActivity;
import cn.zennolor.prosystem.ui.ConsultFragment;
import cn.zennolor.prosystem.ui.ConsultReplyActivity;
import cn.zennolor.prosystem.ui.ConsultSearchActivity;
import cn.zennolor.prosystem.ui.EmployLoginActivity;
import cn.zennolor.prosystem.ui.LoginActivity;
import cn.zennolor.prosystem.ui.MainActivity;
import cn.zennolor.prosystem.ui.ProductModelActivity;
import cn.zennolor.prosystem.ui.ProductSalePreActivity;

import com.contrarywind.view.WheelView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Consult tab per role, consult search with history, and the new pre-sale / after-sale consult form. */
public class ConsultTest extends AppTest {

    /**
     * One customer gets three consults: a pre-sale one left waiting, a pre-sale one that pre-sale
     * staff reply to, and an after-sale one. The customer should see the pre and after pages,
     * while the employee should see the all and my pages.
     */
    @Test
    public void consultTabShowsListsPerRole() throws Exception {
        String phone = registerCustomer("Tabs Co");
        // Suffixing each content with the phone makes it unique to this run, so the contains
        // checks cannot be satisfied by other customers' consults.
        String waiting = "tabs-wait-" + phone, replied = "tabs-replied-" + phone, after = "tabs-after-" + phone;
        addConsult("pre", waiting);
        // Only this consult's id is kept, because it is the only one the staff reply targets.
        long repliedId = addConsult("pre", replied);
        addConsult("after", after);
        // The reply is sent while signed in as staff; the customer login that follows is the
        // identity the lists are then fetched as.
        login("presale", "presale123", true);
        AdvisoryReplyRequest reply = new AdvisoryReplyRequest();
        reply.setId(repliedId);
        reply.setContent("已安排");
        CommonBiz.getInstance().advisoryReply(reply).blockingGet();
        login(phone, "abc12345", false);

        MainActivity main = consultTab();
        View tabs = tabs(main);
        // A customer sees the pre/after switch and not the staff-only my-consult tab.
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.tv_sale_pre).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.tv_my_consult).getVisibility());
        ConsultClassFragment pre = shown(main);
        // The reply moves its consult out of the awaiting list into the replied list, so the
        // waiting content must be in list 1 and the replied content in list 2, while list 0 holds
        // both.
        waitUntil("the pre-sale lists", () -> listed(pre, 0).containsAll(asList(waiting, replied))
                && listed(pre, 1).contains(waiting) && listed(pre, 2).contains(replied));
        // These negative checks run only after the wait, so the lists are already filled and an
        // absence is meaningful.
        assertFalse(listed(pre, 0).contains(after));
        assertFalse(listed(pre, 1).contains(replied));
        assertFalse(listed(pre, 2).contains(waiting));
        click(tabs.findViewById(R.id.tv_sale_after));
        ConsultClassFragment afterPage = shown(main);
        // This uses equals rather than contains, because the newly registered customer has exactly
        // one after-sale consult.
        waitUntil("the after-sale list", () -> listed(afterPage, 0).equals(asList(after)));

        // an employee signs in: the tab switches to my / all consults
        EmployLoginActivity employ = start(EmployLoginActivity.class);
        type(employ, R.id.et_tel, "presale");
        type(employ, R.id.et_pwd, "presale123");
        click(employ, R.id.tv_login);
        // The login screen finishing is the sign of a completed employee sign-in; the main
        // activity stays open underneath.
        waitUntil("the employee signed in", employ::isFinishing);
        // The tab strip is looked up again after the sign-in before its visibility is checked.
        View staffTabs = tabs(main);
        assertEquals(View.VISIBLE, staffTabs.findViewById(R.id.tv_my_consult).getVisibility());
        assertEquals(View.GONE, staffTabs.findViewById(R.id.tv_sale_pre).getVisibility());
        // Staff land on the all-consults page, which lists both kinds, the after-sale one
        // included.
        ConsultClassFragment all = shown(main);
        waitUntil("all consults", () -> listed(all, 0).containsAll(asList(waiting, replied, after)));
        click(staffTabs.findViewById(R.id.tv_my_consult));
        ConsultClassFragment mine = shown(main);
        // The pre-sale employee's own list holds the two pre-sale consults; the after-sale one
        // must be absent.
        waitUntil("my consults", () -> listed(mine, 0).containsAll(asList(waiting, replied)));
        assertFalse(listed(mine, 0).contains(after));

        // a configuration change rebuilds the tab with one page shown: all consults
        assertEquals("4", shown(controller(main).recreate().get()).getArguments().getString("type"));
    }

    /**
     * A guest tapping search is sent to login. After registering, search narrows results by key,
     * opens the detail from a result, and keeps a newest-first history that can be reused and
     * cleared.
     */
    @Test
    public void consultSearchFindsAndKeepsHistory() throws Exception {
        MainActivity main = consultTab();
        click(tabs(main).findViewById(R.id.iv_search));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String phone = registerCustomer("Search Co");
        // Each key is made unique by the phone, so it should match only its own consult.
        String first = "lens" + phone, second = "fan" + phone;
        addConsult("pre", first + " 镜头有污点");
        addConsult("after", second + " 风扇噪音");
        click(tabs(main).findViewById(R.id.iv_search));
        ConsultSearchActivity search = next(main, ConsultSearchActivity.class);
        EditText box = search.findViewById(R.id.et_content);
        RecyclerView results = search.findViewById(R.id.rv_list);
        // For each key the results must narrow to one row that starts with the key; clicking that
        // row opens the consult detail, and this is the step the history ordering below relies on.
        for (String key : new String[]{first, second}) {
            box.setText(key);
            // found(results) is re-read on every poll, so the condition tracks the list as it
            // reloads.
            waitUntil("results for " + key, () -> found(results).size() == 1 && found(results).get(0).startsWith(key));
            clickRow(results, 0, 0);
            assertEquals(ConsultDetailActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        }
        // Emptying the box is what brings the history panel back.
        box.setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_history).getVisibility());
        // Newest first: second was searched last, so it leads.
        assertEquals(asList(second, first), history(search));
        // a history entry searches again and moves to the top
        clickRow(search.findViewById(R.id.rv_history), 1, 0);
        assertEquals(first, box.getText().toString());
        waitUntil("results for the history entry", () -> found(results).size() == 1 && found(results).get(0).startsWith(first));
        box.setText("");
        assertEquals(asList(first, second), history(search));
        // After clearing, a freshly started search screen also shows no history, so the clearing
        // outlasts this activity.
        click(search.findViewById(R.id.tv_clean));
        assertEquals(View.GONE, search.findViewById(R.id.layout_history).getVisibility());
        ConsultSearchActivity again = start(ConsultSearchActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.layout_history).getVisibility());
        assertTrue(history(again).isEmpty());
    }

    /**
     * A customer with a completed profile opens the pre-sale form from the consult page and fills
     * in category, model, purpose, content and one photo. After submitting, the consult is found
     * by pre-sale staff with its product names and a downloadable picture.
     */
    @Test
    public void newConsultWithModelAndPhotoReachesStaff() throws Exception {
        String phone = registerCustomer("Form Co");
        MainActivity main = start(MainActivity.class);
        // The profile is completed first; caseDetailShowsProductsAndTheConsultEntry shows that the
        // consult entry opens a complete-your-info dialog instead of the form for an incomplete
        // profile.
        completeProfile(openFromMine(main, R.id.tv_base_info, BaseInfoActivity.class), "浙江省", "杭州市");
        // Pager index 2 is the consult tab, the same switch consultTab() makes.
        main.vp.setCurrentItem(2, false);
        idle();
        click(shown(main).getView().findViewById(R.id.iv_sale));
        ProductSalePreActivity form = next(main, ProductSalePreActivity.class);
        assertEquals("售前咨询", text(form, R.id.tv_title_name));
        // The form loads its categories behind a dialog; once that dialog is no longer showing,
        // the wheel has data to pick from.
        waitUntil("the categories", () -> !ShadowDialog.getLatestDialog().isShowing());

        pickCategory(form, 1);
        assertEquals("液晶投影机", text(form, R.id.tv_category));
        // After confirming, the wheel view is no longer in the form's hierarchy.
        assertNull(form.findViewById(R.id.options1));
        pickModel(form);
        assertEquals("LC-X400 液晶投影机", text(form, R.id.tv_model));

        String content = "form-" + phone + " 投影画面偏暗";
        ((EditText) form.findViewById(R.id.et_goal)).setText("教室改造");
        ((EditText) form.findViewById(R.id.et_content)).setText(content);
        // The counter reads the content length over 200, for example "30/200" for a 30-character
        // content.
        assertEquals(content.length() + "/200", text(form, R.id.tv_count));
        pickPhotos(form, form.findViewById(R.id.rv_data), 1);
        click(form.findViewById(R.id.tv_submit));
        // The wait ends when the latest dialog has a positive button, which the success dialog
        // has.
        waitUntil("the done dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(texts(done.getWindow().getDecorView()).contains("提交成功"));
        click(done.findViewById(R.id.btn_alert_pos));
        // Handing the form's result back to main is followed by the customer's list containing the
        // new consult.
        returnResult(main, form);
        // shown(main) is resolved inside the lambda, so each poll reads the current page.
        waitUntil("the new consult in my list", () -> listed(shown(main), 0).contains(content));

        login("presale", "presale123", true);
        MainActivity staff = consultTab();
        click(tabs(staff).findViewById(R.id.tv_my_consult));
        ConsultClassFragment mine = shown(staff);
        waitUntil("the consult for pre-sale staff", () -> listed(mine, 0).contains(content));
        int at = listed(mine, 0).indexOf(content);
        ConsultResponse row = (ConsultResponse) rows(list(mine, 0)).get(at);
        // Category name and product name joined by a space must equal what the form displayed
        // after picking.
        assertEquals("液晶投影机 LC-X400 液晶投影机", row.getProductCategoryName() + " " + row.getProductName());
        clickRow(list(mine, 0), at, 0);
        ConsultDetailActivity detail = next(staff, ConsultDetailActivity.class);
        RecyclerView messages = detail.findViewById(R.id.rv_list);
        waitUntil("the consult's messages", () -> rows(messages).size() == 1);
        List<String> pictures = ((AdvisoryContentResponse) rows(messages).get(0)).getImageList();
        assertEquals(1, pictures.size());
        assertTrue(pictures.get(0), pictures.get(0).matches("http://127\\.0\\.0\\.1:\\d+/files/.+"));
        try (InputStream in = new URL(pictures.get(0)).openStream()) {
            // Downloading and decoding the picture must give a bitmap 64 pixels wide, so the
            // upload stored a usable image.
            assertEquals(64, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    /**
     * Blocked submissions each show their own toast, checked in this order: category, purpose,
     * content, then on the after-sale form the model. The customer's consult list stays empty
     * afterwards.
     */
    @Test
    public void newConsultChecksStopTheRequest() throws Exception {
        registerCustomer("Check Co");
        Context app = RuntimeEnvironment.getApplication();
        // newIntent with "pre" and two nulls opens the pre-sale form directly, without going
        // through the main screen.
        ProductSalePreActivity pre = start(ProductSalePreActivity.class, ProductSalePreActivity.newIntent(app, "pre", null, null));
        waitUntil("the categories", () -> !ShadowDialog.getLatestDialog().isShowing());
        View submit = pre.findViewById(R.id.tv_submit);
        click(submit);
        assertEquals("请选择产品分类", lastToast());
        // The model row refuses to open before a category exists, and no activity is started.
        click(pre.findViewById(R.id.layout_model));
        assertEquals("请先选中产品分类", lastToast());
        assertNull(shadowOf(pre).getNextStartedActivity());
        click(pre.findViewById(R.id.layout_category));
        // Confirming the wheel without turning it picks whatever item it starts on, which is
        // enough to pass the category check.
        click(pre.findViewById(R.id.btnSubmit));
        click(submit);
        assertEquals("请输入采购目的", lastToast());
        ((EditText) pre.findViewById(R.id.et_goal)).setText("展厅");
        ((EditText) pre.findViewById(R.id.et_content)).setText("   ");
        // Content of only spaces counts as empty.
        click(submit);
        assertEquals("请输入咨询内容", lastToast());

        ProductSalePreActivity after = start(ProductSalePreActivity.class, ProductSalePreActivity.newIntent(app, "after", null, null));
        // The after-sale form hides the purchase-purpose field, so its check is skipped.
        assertEquals(View.GONE, after.findViewById(R.id.et_goal).getVisibility());
        waitUntil("the categories", () -> !ShadowDialog.getLatestDialog().isShowing());
        // a model is dropped when another category is picked
        pickCategory(after, 0);
        pickModel(after);
        // Choosing another category clears the model picked for the first one.
        pickCategory(after, 1);
        assertEquals("", text(after, R.id.tv_model));
        ((EditText) after.findViewById(R.id.et_content)).setText("不开机");
        click(after.findViewById(R.id.tv_submit));
        // With a category and content set but the model cleared, submission stops at the model
        // check.
        assertEquals("请选择产品型号", lastToast());
        // Pending work is run before querying, so a submission still in flight would have reached
        // the backend by now.
        idle();
        AdvisoryFindRequest find = new AdvisoryFindRequest();
        find.setSize(10);
        // The signed-in customer's consult list is still empty, so none of the blocked submissions
        // created a consult.
        assertTrue(CommonBiz.getInstance().advisoryFind(find).blockingGet().data.getContent().isEmpty());
    }

    /**
     * The after-sale form and the reply screen share a photo grid of up to three photos. A
     * trailing "add" tile is present only while fewer than three photos are in.
     */
    @Test
    public void photoGridAddTileShowsBelowThree() throws Exception {
        registerCustomer("Grid Co");
        Context app = RuntimeEnvironment.getApplication();
        for (Activity screen : new Activity[]{
                start(ProductSalePreActivity.class, ProductSalePreActivity.newIntent(app, "after", null, null)),
                start(ConsultReplyActivity.class, ConsultReplyActivity.newIntent(app, 1))}) {
            RecyclerView grid = screen.findViewById(R.id.rv_data);
            // An empty grid holds only the "add" tile.
            assertEquals(asList("add"), rows(grid));
            pickPhotos(screen, grid, 2);
            // Two photos plus the tile make three rows, with the tile last.
            assertEquals(3, rows(grid).size());
            assertEquals("add", rows(grid).get(2));
            // the gallery may return more than fit; only the third is kept
            pickPhotos(screen, grid, 2);
            assertEquals(3, rows(grid).size());
            // A full grid drops the tile entirely.
            assertFalse(rows(grid).contains("add"));
            List<?> three = new ArrayList<>(rows(grid));
            // The delete icon on row 0 removes the first photo; the other two move up and the tile
            // returns at the end.
            clickRow(grid, 0, R.id.iv_del);
            assertEquals(asList(three.get(1), three.get(2), "add"), rows(grid));
        }
    }

    /**
     * Index 2 is set without smooth scrolling; idle() lets the page switch settle before the
     * fragments are read.
     */
    private MainActivity consultTab() {
        MainActivity main = start(MainActivity.class);
        main.vp.setCurrentItem(2, false);
        idle();
        return main;
    }

    /**
     * The consult tab is found by fragment type, not by its position in the fragment list.
     */
    private static View tabs(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConsultFragment) return f.getView();
        }
        throw new AssertionError("no consult tab");
    }

    /** The consult tab's page now shown (pre / after / my / all), the only one shown. */
    private static ConsultClassFragment shown(MainActivity main) {
        // idle() first, so pending show and hide transactions are applied before isHidden is read.
        idle();
        ConsultClassFragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ConsultFragment)) continue;
            // Pages are child fragments of ConsultFragment; finding none or two visible fails the
            // test.
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page.isHidden()) continue;
                if (shown != null) throw new AssertionError("two consult pages shown");
                shown = (ConsultClassFragment) page;
            }
        }
        if (shown == null) throw new AssertionError("no consult page shown");
        return shown;
    }

    /** Picks the category at this place in the form's wheel. */
    private static void pickCategory(ProductSalePreActivity form, int index) {
        // The category row opens the wheel; the index is set on it, and btnSubmit confirms the
        // choice.
        click(form.findViewById(R.id.layout_category));
        ((WheelView) form.findViewById(R.id.options1)).setCurrentItem(index);
        click(form.findViewById(R.id.btnSubmit));
    }

    /** Picks the first model of the chosen category. */
    private void pickModel(ProductSalePreActivity form) {
        click(form.findViewById(R.id.layout_model));
        ProductModelActivity models = next(form, ProductModelActivity.class);
        RecyclerView modelList = models.findViewById(R.id.rv_list);
        // The model list loads asynchronously. Row 0 is clicked only once it has items, and the
        // picker's result is then passed back to the form.
        waitUntil("the models", () -> modelList.getAdapter().getItemCount() > 0);
        clickRow(modelList, 0, 0);
        returnResult(form, models);
    }

    /** List i (0 all, 1 awaiting, 2 replied) of a consult page; null before it is made. */
    private static RecyclerView list(ConsultClassFragment page, int i) {
        // Each consult page has its own ViewPager with the three lists.
        ViewPager vp = page.getView().findViewById(R.id.vp);
        View view = ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
        return view == null ? null : view.findViewById(R.id.rv_list);
    }

    private static List<String> listed(ConsultClassFragment page, int i) {
        return found(list(page, i));
    }

    /**
     * Contents come in adapter order. A null list yields an empty list, so polling conditions stay
     * false instead of throwing.
     */
    private static List<String> found(RecyclerView list) {
        List<String> out = new ArrayList<>();
        if (list != null) for (Object row : rows(list)) out.add(((ConsultResponse) row).getContent());
        return out;
    }

    /**
     * History rows are compared directly to lists of key strings in the search test.
     */
    private static List<?> history(Activity search) {
        return rows(search.findViewById(R.id.rv_history));
    }
}
