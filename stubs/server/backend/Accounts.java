// Stand-in for the app's REST backend: accounts, codes, phone / mail / third-party binding. Written from the app's calls.
package backend;

import backend.Server.Call;
import backend.Server.Fail;
import backend.Store.Session;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.Server.m;

class Accounts {

    static void routes(Map<String, Function<Call, Object>> r) {
        r.put("POST api/register/send", c -> Store.sendCode(newPhone(c)));
        r.put("POST api/register", c -> {
            String phone = newPhone(c), password = c.str("password");
            Store.checkCode(phone, c.str("code"), true);
            return m("token", Store.token(newCustomer(phone, password, c.str("company")).id, null));
        });
        r.put("POST api/login", c -> {
            String account = c.str("phone"), password = c.str("password");
            boolean employee = "true".equals(c.str("employee"));
            for (User u : Store.users.values()) {
                if (u.isStaff() == employee && (account.equals(u.phone) || employee && account.equals(u.name))
                        && password.equals(u.password)) {
                    return m("token", Store.token(u.id, null));
                }
            }
            throw Fail.of("账号或密码错误");
        });
        r.put("GET api/user/info", c -> user(c.user()));
        r.put("POST api/user/edit", c -> {
            User u = c.user();
            if (c.has("name")) u.name = c.str("name").trim();
            if (c.has("company")) u.company = c.str("company").trim();
            if (c.has("wechat")) u.wechat = c.str("wechat").trim();
            if (c.has("city")) u.city = c.strs("city");
            return null;
        });
        r.put("POST api/user/change/password", c -> {
            c.user().password = c.str("newPwd");
            return null;
        });
        r.put("POST api/findpwd/send", c -> Store.sendCode(known(c).phone));
        r.put("POST api/findpwd", c -> {
            User u = known(c);
            String password = c.str("password");
            Store.checkCode(u.phone, c.str("code"), true);
            u.password = password;
            return null;
        });
        r.put("POST api/bind/mail/send", c -> {
            c.user();
            return Store.sendCode(c.str("address"));
        });
        r.put("POST api/bind/mail", c -> {
            User u = c.user();
            String mail = c.str("address");
            for (User o : Store.users.values()) if (o != u && mail.equalsIgnoreCase(o.email)) throw Fail.of("该邮箱已被其他账号绑定");
            Store.checkCode(mail, c.str("code"), true);
            u.email = mail;
            return null;
        });
        r.put("GET api/unbind/mail", c -> {
            c.user().email = null;
            return null;
        });
        // Old phone: {} then {code}; new phone: {phone} then {oldCode, phone, code}.
        r.put("POST api/change/phone/send", c -> {
            User u = c.user();
            return Store.sendCode(c.has("phone") ? newPhone(c) : u.phone);
        });
        r.put("POST api/change/phone", c -> {
            User u = c.user();
            if (!c.has("phone")) {
                Store.checkCode(u.phone, c.str("code"), false);
                return null;
            }
            String phone = newPhone(c);
            Store.checkCode(u.phone, c.str("oldCode"), false);
            Store.checkCode(phone, c.str("code"), true);
            Store.codes.remove(u.phone);
            u.phone = phone;
            return null;
        });
        r.put("POST api/login/third", c -> {
            String key = third(c);
            Long userId = Store.thirds.get(key);
            return m("isBind", userId != null, "token", Store.token(userId == null ? 0 : userId, key));
        });
        r.put("POST api/bind/send", c -> Store.sendCode(c.str("phone")));
        r.put("POST api/bind/check", c -> {
            String phone = c.str("phone");
            Store.checkCode(phone, c.str("code"), false);
            User u = Store.customer(phone);
            if (u == null) return m("isRegister", false);
            Store.codes.remove(phone);
            Session s = pending(c);
            if (s != null) bindThird(u, s.third);
            return m("isRegister", true, "token", Store.token(u.id, null));
        });
        r.put("POST api/bind", c -> {
            Session s = pending(c);
            if (s == null) throw new Fail("000002", "第三方登录已失效，请重新登录");
            String phone = newPhone(c), password = c.str("password");
            Store.checkCode(phone, c.str("code"), true);
            User u = newCustomer(phone, password, c.str("company"));
            bindThird(u, s.third);
            Store.sessions.remove(c.token);
            return m("token", Store.token(u.id, null));
        });
        r.put("POST api/user/bind/third", c -> {
            User u = c.user();
            bindThird(u, third(c));
            return null;
        });
        r.put("POST api/user/unbind/third", c -> {
            User u = c.user();
            String type = c.str("type");
            for (Iterator<Map.Entry<String, Long>> it = Store.thirds.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Long> e = it.next();
                if (e.getValue() == u.id && e.getKey().startsWith(type + ":")) it.remove();
            }
            return null;
        });
    }

    static Map<String, Object> user(User u) {
        List<String> bound = new ArrayList<>();
        for (Map.Entry<String, Long> e : Store.thirds.entrySet()) {
            if (e.getValue() == u.id) bound.add(e.getKey().substring(0, e.getKey().indexOf(':')));
        }
        boolean complete = full(u.name) && full(u.company) && !u.city.isEmpty() && full(u.wechat);
        return m("id", u.id, "type", u.type, "phone", u.phone, "name", u.name, "company", u.company,
                "city", u.city, "wechat", u.wechat, "email", u.email, "complete", complete,
                "thirdAccountMap", m("wx", bound.contains("wx"), "qq", bound.contains("qq"), "weibo", bound.contains("weibo")));
    }

    private static boolean full(String s) {
        return s != null && !s.trim().isEmpty();
    }

    private static User newCustomer(String phone, String password, String company) {
        User u = new User();
        u.id = Store.id();
        u.phone = phone;
        u.password = password;
        u.company = full(company) ? company.trim() : null;
        u.type = u.company == null ? "normal" : "dealer";
        Store.users.put(u.id, u);
        return u;
    }

    private static void bindThird(User u, String key) {
        Long other = Store.thirds.get(key);
        if (other != null && other != u.id) throw Fail.of("该账号已绑定其他用户");
        String type = key.substring(0, key.indexOf(':') + 1);
        Store.thirds.entrySet().removeIf(e -> e.getValue() == u.id && e.getKey().startsWith(type));
        Store.thirds.put(key, u.id);
    }

    private static Session pending(Call c) {
        Session s = c.token == null ? null : Store.sessions.get(c.token);
        return s != null && s.third != null && s.userId == 0 ? s : null;
    }

    private static String third(Call c) {
        return c.str("type") + ":" + c.str("open");
    }

    private static String newPhone(Call c) {
        String phone = c.str("phone");
        if (Store.customer(phone) != null) throw Fail.of("该手机号已注册");
        return phone;
    }

    private static User known(Call c) {
        User u = Store.customer(c.str("phone"));
        if (u == null) throw Fail.of("该手机号未注册");
        return u;
    }
}
