/*
 * Checks two customer lists: "my products" and favourites. My products are added by searching on
 * `AddProductActivity`, then listed and deleted on `MyProductActivity`. Favourites are listed and
 * removed on `MyFavoriteActivity`, or removed from `ProductDetailActivity`. Some entries are
 * seeded directly through `CommonBiz` by product id: in this data, 101 is the laser projector and
 * 105 is the DS-55 display. Each change is checked in the adapter data, and some are checked again
 * in a newly started activity, which loads its list from the backend.
 */
package cn.zennolor.prosystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.response.ProductResponse;
import cn.zennolor.prosystem.ui.AddProductActivity;
import cn.zennolor.prosystem.ui.MyFavoriteActivity;
import cn.zennolor.prosystem.ui.MyProductActivity;
import cn.zennolor.prosystem.ui.ProductDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Job 11 (part): my products (list, add, delete) and favourites (list, removal). */
public class MineProductTest extends AppTest {

    /** Names of the user's products or favourites that a mine list holds. */
    private static List<String> names(RecyclerView rv) {
        // Each adapter item is cast to `ProductResponse`, so this only works on lists whose
        // adapters hold products.
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((ProductResponse) o).getProductName());
        return out;
    }

    private static void delete(RecyclerView rv, int position) {
        // The pending layout must run first so the row's view holder exists;
        // `findViewHolderForAdapterPosition` returns null for a position that is not laid out.
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_del).performClick();
    }

    /** AddProductActivity: types the keyword, picks the first match and confirms. */
    private static void pick(AddProductActivity add, String keyword) {
        // Typing the keyword starts a search whose results arrive later. The test therefore waits
        // for at least one match before tapping the first row and then `tv_right`, the confirm
        // button.
        RecyclerView found = add.findViewById(R.id.rv_list);
        ((EditText) add.findViewById(R.id.et_content)).setText(keyword);
        waitUntil("matches for " + keyword, () -> ProductTest.items(found).size() > 0);
        clickRow(found, 0, 0);
        add.findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void myProductsListAddAndDelete() throws Exception {
        // A fresh account starts with an empty product list. The `idle` below lets that first load
        // finish before the add screen opens.
        registerCustomer("");
        MyProductActivity mine = start(MyProductActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        idle();
        mine.findViewById(R.id.tv_right).performClick();
        AddProductActivity add = next(mine, AddProductActivity.class);
        pick(add, "ds");
        // Picking a match fills the search field with the product's full name.
        assertEquals("DS-55 专业显示器", ((EditText) add.findViewById(R.id.et_content)).getText().toString());
        // The add screen closes only after the backend accepts. `returnResult` then hands its
        // result to `mine`, and `mine` reloads the list.
        waitUntil("the add", add::isFinishing);
        returnResult(mine, add);
        waitUntil("my products", () -> names(list).equals(Collections.singletonList("DS-55 专业显示器")));

        // Product 101 is added behind the screen's back, so a new activity is started to load both
        // entries from the backend.
        CommonBiz.getInstance().productAdd(101).blockingGet();
        MyProductActivity again = start(MyProductActivity.class);
        RecyclerView list2 = again.findViewById(R.id.rv_list);
        waitUntil("both products", () -> names(list2).size() == 2);
        // The product added last (101) is listed first. Deleting position 1 therefore removes the
        // DS-55 display.
        assertEquals(Arrays.asList("LZ-7000 激光投影机", "DS-55 专业显示器"), names(list2));
        delete(list2, 1);
        waitUntil("the row removed", () -> names(list2).equals(Collections.singletonList("LZ-7000 激光投影机")));
        // A third instance shows that the deletion reached the backend and was not only removed
        // from the adapter.
        MyProductActivity third = start(MyProductActivity.class);
        waitUntil("the list after deletion", () -> names(third.findViewById(R.id.rv_list)).size() == 1);
        assertEquals("LZ-7000 激光投影机", names(third.findViewById(R.id.rv_list)).get(0));
    }

    /** Confirm needs a picked product; a product already in the list is refused by the backend. */
    @Test
    public void addProductChecks() throws Exception {
        registerCustomer("");
        // Product 105 is put in the list first, so picking the DS-55 later is a duplicate.
        CommonBiz.getInstance().productAdd(105).blockingGet();
        AddProductActivity add = start(AddProductActivity.class);
        // Confirming with nothing typed or picked is refused at once, so a synchronous pass is
        // enough.
        add.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("请选择产品", lastToast());
        ((EditText) add.findViewById(R.id.et_content)).setText("DS-55");
        idle();
        add.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("暂无该型号产品", lastToast());

        pick(add, "DS-55");
        // The duplicate is only refused once the backend answers, so the test waits for the toast.
        // The screen must stay open.
        waitUntil("the refusal", () -> "该产品已在我的产品中".equals(lastToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void favouritesListAndRemove() throws Exception {
        registerCustomer("");
        // 101 is favourited first and 105 second, yet 105 (the DS-55) is listed first, so the
        // newest favourite comes first.
        CommonBiz.getInstance().favoriteAdd(101L).blockingGet();
        CommonBiz.getInstance().favoriteAdd(105L).blockingGet();
        MyFavoriteActivity favourites = start(MyFavoriteActivity.class);
        RecyclerView list = favourites.findViewById(R.id.rv_list);
        waitUntil("the favourites", () -> names(list).size() == 2);
        assertEquals(Arrays.asList("DS-55 专业显示器", "LZ-7000 激光投影机"), names(list));

        // Removing row 0 takes the DS-55 out and leaves only product 101.
        delete(list, 0);
        waitUntil("the row removed", () -> names(list).equals(Collections.singletonList("LZ-7000 激光投影机")));

        // the other one is removed on its detail screen, opened from the list: the list reloads
        clickRow(list, 0, 0);
        // `peekNextStartedActivity` reads the intent without taking it off the queue, so `next`
        // can still start the same intent.
        Intent open = shadowOf(favourites).peekNextStartedActivity();
        assertEquals(101L, open.getLongExtra("id", 0));
        ProductDetailActivity detail = next(favourites, ProductDetailActivity.class);
        // The test waits until the page shows the product as a favourite, so the click below is
        // known to turn it off.
        waitUntil("the product page", () -> detail.findViewById(R.id.iv_collection).isSelected());
        detail.findViewById(R.id.layout_collection).performClick();
        // The favourites activity stays open behind the detail screen, and removing the favourite
        // on the detail screen empties its list.
        waitUntil("the list reloaded", () -> names(list).isEmpty());
    }
}
