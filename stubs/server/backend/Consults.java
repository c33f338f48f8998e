// Stand-in for the app's REST backend: pre-sale / after-sale consults, replies, transfers, messages and notices. Written from the app's calls.
package backend;

import backend.Server.Call;
import backend.Store.Category;
import backend.Store.Consult;
import backend.Store.Entry;
import backend.Store.Message;
import backend.Store.Product;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.Server.m;
import static backend.Server.url;

class Consults {

    static void routes(Map<String, Function<Call, Object>> r) {
        r.put("POST api/advisory/add", c -> {
            User u = c.user();
            String type = c.str("type");
            Consult k = new Consult();
            k.categoryId = (int) c.num("productCategoryId");
            k.productId = c.num("productId");
            k.content = c.str("content");
            k.purpose = c.str("purpose");
            String kind = type.equals("pre") ? "preSale" : "afterSale";
            User staff = null;
            for (User s : Store.users.values()) if (kind.equals(s.type)) staff = s;
            k.id = Store.id();
            k.userId = u.id;
            k.type = type;
            k.employeeId = staff.id;
            k.createTime = System.currentTimeMillis();
            k.contents.add(entry(u, k.content, c.strs("imageList")));
            Store.consults.put(k.id, k);
            Store.message(staff.id, k.id, "新的" + text(k) + "咨询", k.content);
            return null;
        });
        r.put("POST api/advisory/find", c -> {
            User u = c.user();
            String type = c.str("type"), key = c.str("keyword");
            List<Consult> list = new ArrayList<>();
            for (Consult k : Store.consults.values()) {
                if (u.isStaff() ? c.num("employeeId") != 0 && k.employeeId != c.num("employeeId") : k.userId != u.id) continue;
                if (type != null && !type.equals(k.type) || c.has("reply") && k.replied != "true".equals(c.str("reply"))) continue;
                if (key != null && !key.trim().isEmpty()) {
                    Product p = Store.products.get(k.productId);
                    String all = k.content + " " + category(k) + " " + (p == null ? "" : p.title);
                    if (!all.toLowerCase().contains(key.trim().toLowerCase())) continue;
                }
                list.add(k);
            }
            Collections.reverse(list);
            return c.page(list, Consults::consult);
        });
        r.put("GET api/advisory/find/{}", c -> {
            User u = c.user();
            Consult k = Store.consults.get(c.pathId());
            Map<String, Object> o = consult(k);
            o.put("user", Accounts.user(Store.users.get(k.userId)));
            o.put("canReply", u.id == k.userId || u.id == k.employeeId);
            o.put("canTransfer", u.id == k.employeeId);
            return o;
        });
        r.put("POST api/advisory/content/find", c -> {
            c.user();
            Consult k = Store.consults.get(c.num("advisoryId"));
            return c.page(k.contents, e -> m("userType", e.userType, "content", e.content, "imageList", e.imageList));
        });
        r.put("POST api/advisory/reply", c -> {
            User u = c.user();
            Consult k = Store.consults.get(c.num("id"));
            String content = c.need("content", "回复内容");
            k.contents.add(entry(u, content, c.strs("imageList")));
            k.replied = u.isStaff();
            if (u.isStaff()) Store.message(k.userId, k.id, "您的" + text(k) + "咨询有新回复", content);
            else Store.message(k.employeeId, k.id, "用户追问", content);
            return null;
        });
        r.put("GET api/advisory/find/transfer/{}", c -> {
            c.user();
            Consult k = Store.consults.get(c.pathId());
            List<Object> list = new ArrayList<>();
            for (User s : Store.users.values()) {
                if (s.isStaff() && s.id != k.employeeId) list.add(m("id", s.id, "name", s.name));
            }
            return list;
        });
        r.put("POST api/advisory/transfer", c -> {
            User u = c.user();
            Consult k = Store.consults.get(c.num("id"));
            User to = Store.users.get(c.num("employeeId"));
            k.employeeId = to.id;
            Store.message(to.id, k.id, u.name + "转给您一条" + text(k) + "咨询", k.content);
            return null;
        });
        r.put("POST api/message/find", c -> {
            User u = c.user();
            boolean notice = "true".equals(c.str("isNotice"));
            List<Message> list = new ArrayList<>();
            for (Message x : Store.messages) if (x.notice == notice && mine(x, u)) list.add(x);
            list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            return c.page(list, x -> m("id", x.id, "title", x.title, "content", x.content, "createTime", Server.time(x.createTime),
                    "isRead", x.readBy.contains(u.id), "advisoryId", x.advisoryId));
        });
        r.put("GET api/message/read/{}", c -> {
            User u = c.user();
            for (Message x : Store.messages) {
                if (x.id == c.pathId() && mine(x, u)) {
                    x.readBy.add(u.id);
                    return null;
                }
            }
            return null;
        });
        r.put("GET api/message/has", c -> {
            User u = c.user();
            for (Message x : Store.messages) if (mine(x, u) && !x.readBy.contains(u.id)) return true;
            return false;
        });
    }

    private static boolean mine(Message x, User u) {
        return x.userId == u.id || x.notice && x.userId == 0;
    }

    private static Entry entry(User u, String content, List<String> images) {
        Entry e = new Entry();
        e.userId = u.id;
        e.userType = u.type;
        e.content = content;
        e.imageList = images;
        return e;
    }

    private static String text(Consult k) {
        return k.type.equals("pre") ? "售前" : "售后";
    }

    private static String category(Consult k) {
        Category g = Store.categories.get(k.categoryId);
        return g == null ? "" : g.name;
    }

    private static Map<String, Object> consult(Consult k) {
        Product p = Store.products.get(k.productId);
        String reply = null;
        for (Entry e : k.contents) if (Store.users.get(e.userId).isStaff()) reply = e.content;
        return m("id", k.id, "type", k.type, "typeText", text(k), "content", k.content, "purpose", k.purpose,
                "createTime", Server.time(k.createTime), "isReply", k.replied, "reply", reply,
                "productCategoryName", category(k),
                "productId", p == null ? null : p.id, "productName", p == null ? null : p.title,
                "productImage", p == null ? null : url(p.image));
    }
}
