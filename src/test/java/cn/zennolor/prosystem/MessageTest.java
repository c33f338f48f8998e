/*
 * Checks the read state of a customer's messages and notices, both on screen and in the backend.
 * The customer files an after-sale consult, and the staff reply to it is posted through
 * `CommonBiz` under a staff login. The test then logs the customer back in and confirms that
 * `messageHas` reports something unread. In the `MsgNoticeActivity` pager, page 0 holds messages
 * and page 1 holds notices. On each page, opening the first row must hide its unread mark at once,
 * open the matching detail screen and, after a while, set `isIsRead` in `messageFind`.
 */
package cn.zennolor.prosystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.zennolor.prosystem.biz.CommonBiz;
import cn.zennolor.prosystem.data.request.AdvisoryReplyRequest;
import cn.zennolor.prosystem.data.request.MsgNoticeRequest;
import cn.zennolor.prosystem.data.response.MsgNoticeResponse;
import cn.zennolor.prosystem.ui.ConsultDetailActivity;
import cn.zennolor.prosystem.ui.MsgNoticeActivity;
import cn.zennolor.prosystem.ui.NoticeDetailActivity;

import org.junit.Test;

/** Messages and notices: a staff reply leaves an unread message; opening a message or a notice marks it read. */
public class MessageTest extends AppTest {

    @Test
    public void staffReplyLeavesMessageReadOnOpen() throws Exception {
        // The returned phone is also the customer's login name. Putting it into the consult and
        // reply text makes both unique to this run.
        String phone = registerCustomer("Msg Co");
        long id = addConsult("after", "msg-" + phone);
        // The reply must come from a staff session, so the test switches accounts here and
        // switches back to the customer just before the unread check.
        login("aftersale", "aftersale123", true);
        AdvisoryReplyRequest reply = new AdvisoryReplyRequest();
        reply.setId(id);
        reply.setContent("answer-" + phone);
        CommonBiz.getInstance().advisoryReply(reply).blockingGet();
        login(phone, "abc12345", false);
        assertTrue(CommonBiz.getInstance().messageHas().blockingGet().data);

        MsgNoticeActivity box = start(MsgNoticeActivity.class);
        RecyclerView messages = page(box, 0);
        // The account is new, so the staff reply is its only message and the list must settle at
        // exactly one row.
        waitUntil("the message", () -> rows(messages).size() == 1);
        assertEquals("answer-" + phone, text(row(messages, 0), R.id.tv_content));
        assertEquals(View.VISIBLE, row(messages, 0).findViewById(R.id.iv_is_read).getVisibility());
        // The unread mark is checked right after the click with no wait, so hiding it cannot
        // depend on the backend answering.
        clickRow(messages, 0, 0);
        assertEquals(View.GONE, row(messages, 0).findViewById(R.id.iv_is_read).getVisibility());
        ConsultDetailActivity detail = next(box, ConsultDetailActivity.class);
        // The message leads to the consult it answers: the consult id arrives as the `id` extra,
        // and 0 would mean no extra was set.
        assertEquals(id, detail.getIntent().getLongExtra("id", 0));
        // The read flag is saved by a request that returns later, so the backend is polled until
        // the first of up to ten messages reports `isIsRead`.
        waitUntil("the message read", () -> {
            MsgNoticeRequest find = new MsgNoticeRequest();
            find.setSize(10);
            return CommonBiz.getInstance().messageFind(find).blockingGet().data.getContent().get(0).isIsRead();
        });

        ((ViewPager) box.findViewById(R.id.vp)).setCurrentItem(1, false);
        // The switch to page 1 must be processed before `page(box, 1)` can find that page's list.
        idle();
        RecyclerView notices = page(box, 1);
        // The test creates no notices, so it waits for any row and uses whichever one is listed
        // first.
        waitUntil("the notices", () -> !rows(notices).isEmpty());
        // The row's data is kept so its title and content can be matched against the detail
        // screen.
        MsgNoticeResponse notice = (MsgNoticeResponse) rows(notices).get(0);
        assertEquals(View.VISIBLE, row(notices, 0).findViewById(R.id.iv_is_read).getVisibility());
        clickRow(notices, 0, 0);
        assertEquals(View.GONE, row(notices, 0).findViewById(R.id.iv_is_read).getVisibility());
        NoticeDetailActivity page = next(box, NoticeDetailActivity.class);
        assertEquals(notice.getTitle(), text(page, R.id.tv_title));
        assertEquals(notice.getContent(), text(page, R.id.tv_content));
        waitUntil("the notice read", () -> {
            MsgNoticeRequest find = new MsgNoticeRequest();
            // `setNotice(true)` queries notices rather than messages, so the first entry checked
            // here is the notice that was opened.
            find.setNotice(true);
            find.setSize(10);
            return CommonBiz.getInstance().messageFind(find).blockingGet().data.getContent().get(0).isIsRead();
        });
    }
}
