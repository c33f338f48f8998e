package cn.zennolor.prosystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.biz.ProductScreenInstance;
import cn.zennolor.prosystem.biz.UserManager;
import cn.zennolor.prosystem.data.request.AdvisoryAddRequest;
import cn.zennolor.prosystem.data.request.AdvisoryFindRequest;
import cn.zennolor.prosystem.data.request.RegisterRequest;
import cn.zennolor.prosystem.ui.BaseInfoActivity;
import cn.zennolor.prosystem.ui.CityActivity;
import cn.zennolor.prosystem.ui.MainActivity;
import cn.zennolor.prosystem.ui.MineFragment;
import cn.zennolor.prosystem.ui.ProvinceActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoria.common.widget.PreferencesHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** Runs the app under Robolectric against the backend stand-in; helpers to wait, read and draw screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public abstract class AppTest {

    private static int phones;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        Server.ensureStarted();
        // ButterKnife's @OnClick ignores clicks until a re-enable it posts to the main looper has run;
        // a test that ends right after such a click would leave every later click ignored
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the app's singletons outlive each test's fresh preferences
        Context context = RuntimeEnvironment.getApplication();
        UserManager.getInstance().removeUserResponse(context);
        UserManager.getInstance().removeProductHistory(context);
        UserManager.getInstance().removeConsultHistory(context);
        ProductScreenInstance.getInstance().getMap().clear();
    }

    @After
    public void destroyActivities() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isDestroyed()) controllers.get(i).pause().stop().destroy();
        }
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        return controller.setup().get();
    }

    /** The controller of an activity started here, to recreate or destroy it as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> controller(T activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) return (ActivityController<T>) controller;
        }
        throw new AssertionError(activity + " not started here");
    }

    /** Starts the screen that the activity opened last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to open, got " + intent);
        }
        return start(type, intent);
    }

    /** A phone number that no earlier test has used (the backend keeps its state per run). */
    protected static String newPhone() {
        return String.format("139%08d", (System.currentTimeMillis() / 1000 % 100000) * 1000 + ++phones);
    }

    /** The last code that the backend wrote to its log for the phone or address. */
    protected static String codeFor(String address) throws Exception {
        String code = null;
        for (String line : Files.readAllLines(Paths.get("target/backend.log"), StandardCharsets.UTF_8)) {
            int at = line.indexOf("code for " + address + ": ");
            if (at >= 0) code = line.substring(at + address.length() + 11).trim();
        }
        if (code == null) throw new AssertionError("no code logged for " + address);
        return code;
    }

    /** Registers a customer through the app's CommonBiz and keeps its token and user as login does. */
    protected static String registerCustomer(String company) throws Exception {
        String phone = newPhone();
        CommonBiz.getInstance().registerSend(phone).blockingGet();
        RegisterRequest request = new RegisterRequest();
        request.setPhone(phone);
        request.setPassword("abc12345");
        request.setCode(codeFor(phone));
        request.setCompany(company);
        keepLogin(CommonBiz.getInstance().register(request).blockingGet().data.getToken());
        return phone;
    }

    /** Logs in through the app's CommonBiz (employee or customer) and keeps token and user. */
    protected static void login(String name, String password, boolean employee) {
        keepLogin(CommonBiz.getInstance().login(name, password, employee).blockingGet().data.getToken());
    }

    private static void keepLogin(String token) {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesHelper.getInstance().setString(context, "token", token);
        UserManager.getInstance().saveUserResponse(context, CommonBiz.getInstance().userInfo().blockingGet().data);
    }

    /** How many receivers listen for WeChat's refresh broadcast (each sharing or sign-in screen registers one). */
    protected static int wxRefreshListeners() {
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh).size();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network calls finish on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** The words of every TextView shown on screen under the view, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getWidth() > 0 && !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Lays the activity out at phone size and saves a picture of it under target/. */
    protected static void shot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        layOut(root, 960);
        Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Clicks and runs the main looper: ButterKnife drops every click until it has run. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The row of a quick adapter's list at data position, once the screen is laid out tall enough for every row. */
    protected static View row(RecyclerView list, int position) {
        layOut(list.getRootView(), 4000);
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position + header);
        if (row == null) throw new AssertionError("no row " + position);
        return row.itemView;
    }

    /** Clicks the row at data position, or its child childId if not 0. */
    protected static void clickRow(RecyclerView list, int position, int childId) {
        View row = row(list, position);
        click(childId == 0 ? row : row.findViewById(childId));
    }

    /** The data behind a quick adapter's list. */
    protected static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The text of a TextView under the view (list headers included, as the screen is laid out first). */
    protected static String text(View view, int id) {
        layOut(view.getRootView(), 4000);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static void layOut(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, height);
    }

    /** Taps the photo grid's add tile, then the gallery in the sheet, and returns count small pictures as a gallery would. */
    protected static void pickPhotos(Activity screen, RecyclerView grid, int count) throws Exception {
        clickRow(grid, grid.getAdapter().getItemCount() - 1, R.id.layout_add);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album));
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        if (!Intent.ACTION_GET_CONTENT.equals(gallery.getAction())) throw new AssertionError("no gallery: " + gallery);
        Intent result = new Intent();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("pic", ".png");
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff3366cc);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri = Uri.fromFile(file);
            if (count == 1) result.setData(uri);
            else if (i == 0) result.setClipData(ClipData.newRawUri("", uri));
            else result.getClipData().addItem(new ClipData.Item(uri));
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, result);
        idle();
    }

    /** Opens a consult (category 1, product 101) as the logged-in customer through CommonBiz; returns its id. */
    protected static long addConsult(String type, String content) {
        AdvisoryAddRequest add = new AdvisoryAddRequest();
        add.setType(type);
        add.setProductCategoryId(1);
        add.setProductId(101L);
        add.setPurpose("教室");
        add.setContent(content);
        CommonBiz.getInstance().advisoryAdd(add).blockingGet();
        AdvisoryFindRequest find = new AdvisoryFindRequest();
        find.setKeyword(content);
        find.setSize(10);
        return CommonBiz.getInstance().advisoryFind(find).blockingGet().data.getContent().get(0).getId();
    }

    /** A count from the backend's web page of a resource: label "浏览" (views) or "分享" (shares). */
    protected static int resourceCount(long id, String label) throws Exception {
        URL page = new URL("http://127.0.0.1:" + Integer.getInteger("server.port", 8090) + "/page/resource/" + id);
        try (InputStream in = page.openStream()) {
            Matcher m = Pattern.compile(label + " (\\d+)").matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            if (!m.find()) throw new AssertionError("no " + label + " on the page of " + id);
            return Integer.parseInt(m.group(1));
        }
    }

    /** Types into the activity's EditText (its text watchers run as for typing). */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Asks for an SMS or e-mail code and waits until the backend has sent it (the countdown disables the button). */
    protected static void sendCode(Activity activity, int id) {
        click(activity, id);
        waitUntil("the code sent", () -> !activity.findViewById(id).isEnabled());
    }

    /** Forgets the kept login (token and user), as a fresh install would. */
    protected static void loggedOut() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesHelper.getInstance().remove(context, "token");
        UserManager.getInstance().removeUserResponse(context);
    }

    /** Shows MainActivity's mine tab and returns its page. */
    protected static View minePage(MainActivity main) {
        main.vp.setCurrentItem(3, false);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no mine page");
    }

    /** The list on a page of the screen's ViewPager (vp). */
    protected static RecyclerView page(Activity screen, int page) {
        ViewPager vp = screen.findViewById(R.id.vp);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView().findViewById(R.id.rv_list);
    }

    /** Taps an entry of MainActivity's mine page and returns the screen that it opens. */
    protected <T extends Activity> T openFromMine(MainActivity main, int entry, Class<T> type) {
        click(minePage(main).findViewById(entry));
        return next(main, type);
    }

    /** Scrolls the list to the row that shows the text and taps it. */
    protected static void clickRow(Activity a, String text) {
        RecyclerView rv = a.findViewById(R.id.rv_list);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            layOut(rv.getRootView(), 960);
            RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(i);
            if (row != null && texts(row.itemView).contains(text)) {
                click(row.itemView);
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /** Hands the finished child's result to the screen that started it. */
    protected static void returnResult(Activity parent, Activity child) {
        if (!child.isFinishing()) throw new AssertionError(child + " still open");
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /**
     * Fills name, company and WeChat in the profile screen, picks province and city, saves, and waits until
     * the app has reloaded the user (MainActivity open, as in the app) so that it counts as complete.
     */
    protected void completeProfile(BaseInfoActivity info, String province, String city) {
        type(info, R.id.et_name, "张三");
        type(info, R.id.et_company_name, "光影科技");
        type(info, R.id.et_wx, "zs_wx");
        click(info, R.id.layout_city);
        ProvinceActivity provinces = next(info, ProvinceActivity.class);
        clickRow(provinces, province);
        CityActivity cities = next(provinces, CityActivity.class);
        clickRow(cities, city);
        returnResult(provinces, cities);
        returnResult(info, provinces);
        click(info, R.id.tv_right);
        waitUntil("the profile saved", info::isFinishing);
        Context context = RuntimeEnvironment.getApplication();
        waitUntil("the user reloaded", () -> UserManager.getInstance().getUserResponse(context).isComplete());
    }
}
