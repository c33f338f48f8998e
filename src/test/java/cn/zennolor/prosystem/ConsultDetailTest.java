/*
 * Checks what the consult detail screen shows and allows for each kind of account. Each consult is
 * created through CommonBiz by a freshly registered customer. After that, login() replaces the
 * kept token and user, so every later open(id) shows the same consult as that account sees it.
 * Screens opened earlier stay alive, which lets a test watch one screen react to a transfer. The
 * last test scrolls a phone-sized list so that row views are reused, and checks each row's picture
 * slots against its own data.
 */
package cn.zennolor.prosystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.request.AdvisoryReplyRequest;
import cn.zennolor.prosystem.data.response.AdvisoryContentResponse;
import cn.zennolor.prosystem.data.response.TransferResponse;
import cn.zennolor.prosystem.ui.ConsultDetailActivity;
import cn.zennolor.prosystem.ui.ConsultReplyActivity;
import cn.zennolor.prosystem.ui.PictureBrowseActivity;
import cn.zennolor.prosystem.ui.TransferActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Consult detail: header, messages, reply with a photo, picture view, transfer, and who may reply / transfer. */
public class ConsultDetailTest extends AppTest {

    @Test
    public void staffReplyWithPhotoReachesCustomer() throws Exception {
        String phone = registerCustomer("Detail Co");
        // The phone makes the text unique, so the keyword search inside addConsult returns this
        // consult and not one left by an earlier test in the same backend run.
        String question = "detail-" + phone + " 投影有噪点";
        long id = addConsult("pre", question);
        login("presale", "presale123", true);
        ConsultDetailActivity detail = open(id);
        RecyclerView messages = detail.findViewById(R.id.rv_list);
        // Both conditions are checked because the header and the message list fill separately;
        // text() lays the screen out 4000 pixels tall first, so the header is measured.
        waitUntil("the consult", () -> rows(messages).size() == 1 && text(detail, R.id.tv_id).equals("服务单号：" + id));
        assertEquals("待回复", text(detail, R.id.tv_is_reply));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_top_info).getVisibility());
        assertEquals("Detail Co", text(detail, R.id.tv_company));
        assertEquals("激光投影机   LZ-7000 激光投影机", text(detail, R.id.tv_productCategoryName));
        assertEquals("教室", text(detail, R.id.tv_purpose));
        // Row 0 is the customer's original question.
        assertEquals("咨询内容", text(row(messages, 0), R.id.tv_user_type));
        assertEquals(question, text(row(messages, 0), R.id.tv_content));
        assertEquals("回复", text(detail, R.id.tv_reply));

        click(detail.findViewById(R.id.tv_reply));
        ConsultReplyActivity reply = next(detail, ConsultReplyActivity.class);
        assertEquals("回复", text(reply, R.id.tv_title_name));
        click(reply.findViewById(R.id.tv_submit));
        // An empty reply is refused with a toast, and the reply screen stays open.
        assertEquals("请输入咨询内容", lastToast());
        ((EditText) reply.findViewById(R.id.et_content)).setText("请更换灯泡");
        // With a count of 1, pickPhotos returns the picture through setData rather than ClipData.
        pickPhotos(reply, reply.findViewById(R.id.rv_data), 1);
        click(reply.findViewById(R.id.tv_submit));
        waitUntil("the reply sent", reply::isFinishing);
        assertEquals("提交成功", lastToast());
        // The finished reply screen's result is handed to the detail screen explicitly; only then
        // is the list expected to grow to two rows.
        returnResult(detail, reply);
        waitUntil("the reply listed", () -> rows(messages).size() == 2 && text(detail, R.id.tv_is_reply).equals("已回复"));
        assertEquals("售前回复", text(row(messages, 1), R.id.tv_user_type));
        assertEquals("请更换灯泡", text(row(messages, 1), R.id.tv_content));
        // Takes the uploaded picture's address from the data, so the browse screen can be checked
        // against it.
        String picture = ((AdvisoryContentResponse) rows(messages).get(1)).getImageList().get(0);
        clickRow(messages, 1, R.id.iv_pic1);
        PictureBrowseActivity browse = next(detail, PictureBrowseActivity.class);
        assertEquals(picture, browse.getIntent().getStringExtra("url"));

        // Switching to the customer replaces the employee's token; a new detail screen is opened
        // so that it loads with the customer's rights.
        login(phone, "abc12345", false);
        ConsultDetailActivity mine = open(id);
        RecyclerView thread = mine.findViewById(R.id.rv_list);
        waitUntil("the reply for the customer", () -> rows(thread).size() == 2 && text(mine, R.id.tv_is_reply).equals("已回复"));
        assertEquals("请更换灯泡", text(row(thread, 1), R.id.tv_content));
        // Customers do not see the company and product header, and they get a follow-up button
        // instead of reply and transfer.
        assertEquals(View.GONE, mine.findViewById(R.id.layout_top_info).getVisibility());
        assertEquals("追问", text(mine, R.id.tv_reply));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_reply).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_right).getVisibility());
    }

    @Test
    public void transferMovesConsultWithReplyRights() throws Exception {
        // The customer created here owns the consult; the "pre" type is meant for the presale
        // account.
        long id = addConsult("pre", "transfer-" + registerCustomer("Transfer Co"));
        login("aftersale", "aftersale123", true);
        ConsultDetailActivity other = open(id);
        waitUntil("the consult", () -> text(other, R.id.tv_id).equals("服务单号：" + id));
        // An employee who does not own the consult gets neither reply nor transfer.
        assertEquals(View.GONE, other.findViewById(R.id.tv_reply).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.tv_right).getVisibility());

        login("presale", "presale123", true);
        ConsultDetailActivity owner = open(id);
        // Visibility is set after the asynchronous load, so it is polled rather than read once.
        waitUntil("the owner's rights", () -> shown(owner, R.id.tv_reply) && shown(owner, R.id.tv_right));
        assertEquals("转单", text(owner, R.id.tv_right));
        click(owner.findViewById(R.id.tv_right));
        TransferActivity transfer = next(owner, TransferActivity.class);
        RecyclerView staff = transfer.findViewById(R.id.rv_list);
        waitUntil("the staff", () -> !rows(staff).isEmpty());
        click(transfer.findViewById(R.id.tv_confirm));
        // Confirming with no one selected is refused with a toast.
        assertEquals("请选择转单人员", lastToast());
        List<String> names = new ArrayList<>();
        for (Object person : rows(staff)) names.add(((TransferResponse) person).getName());
        // The current owner is left out of the list of people the consult can go to.
        assertFalse(names.contains("presale"));
        int to = names.indexOf("aftersale");
        // A childId of 0 clicks the whole row.
        clickRow(staff, to, 0);
        assertTrue(row(staff, to).findViewById(R.id.iv_radio).isSelected());
        click(transfer.findViewById(R.id.tv_confirm));
        waitUntil("the transfer", transfer::isFinishing);
        assertEquals("转单成功", lastToast());
        // The still-open owner screen is expected to refresh and hide both buttons after the
        // transfer.
        waitUntil("the owner's rights gone", () -> !shown(owner, R.id.tv_reply) && !shown(owner, R.id.tv_right));

        login("aftersale", "aftersale123", true);
        ConsultDetailActivity now = open(id);
        waitUntil("the new owner's rights", () -> shown(now, R.id.tv_reply) && shown(now, R.id.tv_right));
    }

    @Test
    public void scrolledMessagesShowOnlyTheirOwnPictures() throws Exception {
        long id = addConsult("pre", "pictures-" + registerCustomer("Pictures Co"));
        login("presale", "presale123", true);
        String picture = "http://127.0.0.1:" + Integer.getInteger("server.port", 8090) + "/files/c1.png";
        for (int i = 0; i < 8; i++) {
            AdvisoryReplyRequest reply = new AdvisoryReplyRequest();
            reply.setId(id);
            reply.setContent("回复 " + i);
            // Picture counts run 3, 2, 1, 0, 3, 2, 1, 0 for i = 0 to 7, so every slot state
            // appears twice.
            reply.setImageList(Collections.nCopies(3 - i % 4, picture));
            CommonBiz.getInstance().advisoryReply(reply).blockingGet();
        }
        ConsultDetailActivity detail = open(id);
        RecyclerView messages = detail.findViewById(R.id.rv_list);
        // Nine rows: the customer's question plus the eight replies.
        waitUntil("the messages", () -> rows(messages).size() == 9);
        // on a phone-sized screen, rows scrolled in reuse the views of rows scrolled out
        for (int position = 1; position <= 9; position++) {
            messages.scrollToPosition(position);
            // A layout 960 pixels tall binds only a few rows at a time, so scrolling forces views
            // to be reused.
            layOut(messages.getRootView(), 960);
            for (int i = 0; i < messages.getChildCount(); i++) {
                RecyclerView.ViewHolder row = messages.getChildViewHolder(messages.getChildAt(i));
                // Adapter position 0 is the header, and position p shows data row p - 1, so
                // anything outside 1 to 9 is skipped.
                if (row.getAdapterPosition() < 1 || row.getAdapterPosition() > 9) continue;
                List<String> pictures = ((AdvisoryContentResponse) rows(messages).get(row.getAdapterPosition() - 1)).getImageList();
                // A message with no image list counts as having zero pictures.
                int count = pictures == null ? 0 : pictures.size();
                // isShown also checks the ancestors, so a slot left visible inside a hidden
                // container does not count.
                assertEquals(count > 1, row.itemView.findViewById(R.id.iv_pic2).isShown());
                assertEquals(count > 2, row.itemView.findViewById(R.id.iv_pic3).isShown());
            }
        }
    }

    private ConsultDetailActivity open(long id) {
        // Starting through AppTest's start() keeps the controller, so teardown destroys the
        // screen.
        return start(ConsultDetailActivity.class, ConsultDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
    }

    private static boolean shown(ConsultDetailActivity detail, int id) {
        // Looks only at the view's own visibility, not its parents', unlike isShown.
        return detail.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
