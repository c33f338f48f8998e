// Stand-in for the app's REST backend: its in-memory state, started from seed.json. Written from the app's calls.
package backend;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {
    static File dir;
    static String about;
    static final Map<Long, User> users = new LinkedHashMap<>();
    static final Map<String, Session> sessions = new HashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final Map<String, Long> thirds = new HashMap<>();
    static final Map<Long, Tag> tags = new LinkedHashMap<>();
    static final Map<Integer, Category> categories = new LinkedHashMap<>();
    static final Map<Long, Product> products = new LinkedHashMap<>();
    static final Map<Long, Resource> resources = new LinkedHashMap<>();
    static final Map<Long, Consult> consults = new LinkedHashMap<>();
    static final List<Message> messages = new ArrayList<>();
    static final Map<Long, Set<Long>> favorites = new HashMap<>();
    static final Map<Long, Set<Long>> myProducts = new HashMap<>();
    private static final SecureRandom RND = new SecureRandom();
    private static long nextId = 1000;

    static class User {
        long id;
        String type, phone, name, password, company, wechat, email;
        List<String> city = new ArrayList<>();

        boolean isStaff() {
            return "preSale".equals(type) || "afterSale".equals(type);
        }
    }

    /** A token: a user's, or (userId 0) a third-party account waiting to be bound. */
    static class Session {
        long userId;
        String third;
    }

    static class Tag {
        long id;
        String group, name;
    }

    static class Category {
        int id;
        String name;
        List<Filter> filters = new ArrayList<>();
    }

    static class Filter {
        String label;
        List<String> valueList = new ArrayList<>();
    }

    static class Product {
        long id;
        int categoryId;
        String title, image, detail;
        List<String> pictures = new ArrayList<>();
        Map<String, String> attributeMap = new LinkedHashMap<>();
    }

    static class Resource {
        long id, createTime;
        String type, name, cover, content, video, date;
        boolean isPublic;
        int viewCount, shareCount;
        List<Long> tags = new ArrayList<>(), productIds = new ArrayList<>();
    }

    static class Consult {
        long id, userId, productId, employeeId, createTime;
        int categoryId;
        String type, purpose, content;
        boolean replied;
        List<Entry> contents = new ArrayList<>();
    }

    static class Entry {
        long userId;
        String userType, content;
        List<String> imageList = new ArrayList<>();
    }

    /** A message to one user, or a notice (userId 0 = everyone). */
    static class Message {
        long id, userId, advisoryId, createTime;
        boolean notice;
        String title, content, date;
        Set<Long> readBy = new HashSet<>();
    }

    private static class Seed {
        String about;
        List<User> users;
        List<Tag> tags;
        List<Category> categories;
        List<Product> products;
        List<Resource> resources;
        List<Message> notices;
    }

    static long id() {
        return ++nextId;
    }

    static void load() {
        dir = findDir();
        try (Reader r = new InputStreamReader(Files.newInputStream(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8)) {
            Seed s = Server.GSON.fromJson(r, Seed.class);
            about = s.about;
            for (User u : s.users) users.put(u.id, u);
            for (Tag t : s.tags) tags.put(t.id, t);
            for (Category c : s.categories) categories.put(c.id, c);
            for (Product p : s.products) {
                if (p.pictures.isEmpty()) p.pictures.add(p.image);
                products.put(p.id, p);
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (Resource res : s.resources) {
                res.createTime = f.parse(res.date).getTime();
                resources.put(res.id, res);
            }
            for (Message m : s.notices) {
                m.notice = true;
                m.createTime = f.parse(m.date).getTime();
                messages.add(m);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load " + dir + "/seed.json", e);
        }
    }

    /** stubs/server from the working directory, property server.dir, or above the compiled classes. */
    private static File findDir() {
        String p = System.getProperty("server.dir");
        if (p != null) return new File(p);
        File f = new File("stubs/server");
        if (new File(f, "seed.json").isFile()) return f;
        try {
            f = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; f != null; f = f.getParentFile()) {
                if (new File(f, "stubs/server/seed.json").isFile()) return new File(f, "stubs/server");
            }
        } catch (Exception ignored) {
        }
        throw new IllegalStateException("stubs/server/seed.json not found (set -Dserver.dir)");
    }

    static String token(long userId, String third) {
        Session s = new Session();
        s.userId = userId;
        s.third = third;
        String t = Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
        sessions.put(t, s);
        return t;
    }

    /** A fresh 6-digit code for a phone or mail address, written to the log. */
    static Object sendCode(String address) {
        String code = String.format("%06d", RND.nextInt(1000000));
        codes.put(address, code);
        Server.log("code for " + address + ": " + code);
        return null;
    }

    static void checkCode(String address, String code, boolean spend) {
        if (code == null || !code.trim().equals(codes.get(address))) {
            throw Server.Fail.of("验证码错误或已失效");
        }
        if (spend) codes.remove(address);
    }

    static User customer(String phone) {
        for (User u : users.values()) if (!u.isStaff() && phone.equals(u.phone)) return u;
        return null;
    }

    static Set<Long> set(Map<Long, Set<Long>> map, long userId) {
        Set<Long> s = map.get(userId);
        if (s == null) map.put(userId, s = new LinkedHashSet<>());
        return s;
    }

    static void message(long userId, long advisoryId, String title, String content) {
        Message m = new Message();
        m.id = id();
        m.userId = userId;
        m.advisoryId = advisoryId;
        m.title = title;
        m.content = content;
        m.createTime = System.currentTimeMillis();
        messages.add(m);
    }
}
