// Stand-in for the app's REST backend: resources, tags, products, favourites, my products, uploads, pages. Written from the app's calls.
package backend;

import backend.Server.Call;
import backend.Server.Fail;
import backend.Store.Category;
import backend.Store.Filter;
import backend.Store.Product;
import backend.Store.Resource;
import backend.Store.Tag;
import backend.Store.User;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static backend.Server.m;
import static backend.Server.url;

class Content {
    private static final String[] GROUPS = {"activity", "machine", "industry"};

    static void routes(Map<String, Function<Call, Object>> r) {
        r.put("GET api/about", c -> m("title", "关于我们", "content", Store.about));
        r.put("GET api/resource/recommend", c -> {
            Map<String, Object> out = m();
            for (String type : new String[]{"article", "cases", "video"}) {
                List<Resource> list = visible(c.optUser(), type);
                list.sort(Comparator.comparingLong((Resource x) -> x.createTime).reversed());
                List<Object> top = new ArrayList<>();
                for (Resource x : list.subList(0, Math.min(3, list.size()))) top.add(resource(x, false));
                out.put(type, top);
            }
            return out;
        });
        r.put("POST api/resource/find", c -> {
            String pub = c.str("isPublic");
            List<Resource> list = new ArrayList<>();
            for (Resource x : visible(c.optUser(), c.str("type"))) {
                if ("true".equals(pub) && !x.isPublic || "false".equals(pub) && x.isPublic) continue;
                if (tagged(x, c.ids("activityTagList")) && tagged(x, c.ids("machineTagList"))
                        && tagged(x, c.ids("industryTagList"))) list.add(x);
            }
            // The app sends at most one sort, always descending: by viewCount or by createTime.
            if (c.has("sorts")) {
                String col = c.body.getAsJsonArray("sorts").get(0).getAsJsonObject().get("column").getAsString();
                list.sort(Comparator.comparingLong((Resource x) -> "viewCount".equals(col) ? x.viewCount : x.createTime).reversed());
            }
            return c.page(list, x -> resource(x, false));
        });
        r.put("GET api/resource/find/{}", c -> {
            Resource x = resource(c);
            x.viewCount++;
            return resource(x, true);
        });
        r.put("GET api/resource/share/{}", c -> {
            c.user();
            resource(c).shareCount++;
            return null;
        });
        r.put("GET api/tag/find/all/{}", c -> {
            Map<String, Object> out = m();
            for (String g : GROUPS) {
                List<Object> list = new ArrayList<>();
                for (Tag t : Store.tags.values()) {
                    if (!t.group.equals(g)) continue;
                    for (Resource x : Store.resources.values()) {
                        if (x.type.equals(c.id) && x.tags.contains(t.id)) {
                            list.add(m("id", t.id, "name", t.name));
                            break;
                        }
                    }
                }
                if (!list.isEmpty()) list.add(0, m("id", 0, "name", "全部"));
                if (!list.isEmpty()) out.put(g, list);
            }
            return out;
        });
        r.put("GET api/product/category", c -> {
            List<Object> list = new ArrayList<>();
            for (Category k : Store.categories.values()) list.add(m("id", k.id, "name", k.name));
            return list;
        });
        r.put("GET api/product/category/filter/{}", c -> {
            Category k = Store.categories.get((int) c.pathId());
            List<Object> list = new ArrayList<>();
            for (Filter f : k.filters) list.add(m("label", f.label, "valueList", f.valueList));
            return list;
        });
        r.put("POST api/product/find", c -> {
            int category = (int) c.num("category");
            String key = c.str("keyword") == null ? "" : c.str("keyword").trim().toLowerCase();
            List<String> values = c.strs("filterList");
            List<Product> list = new ArrayList<>();
            for (Product p : Store.products.values()) {
                if (category != 0 && p.categoryId != category || !p.title.toLowerCase().contains(key)) continue;
                if (matches(p, values)) list.add(p);
            }
            return c.page(list, Content::product);
        });
        r.put("GET api/product/find/{}", c -> {
            Product p = product(c.pathId());
            List<Object> pics = new ArrayList<>();
            for (String s : p.pictures) pics.add(m("thumb", url(s)));
            return m("imageList", pics);
        });
        r.put("GET api/user/product/find/{}", c -> {
            Product p = product(c.pathId());
            User u = c.optUser();
            Category k = Store.categories.get(p.categoryId);
            return m("title", p.title, "url", url("/page/product/" + p.id),
                    "favorite", u != null && Store.set(Store.favorites, u.id).contains(p.id),
                    "categoryId", p.categoryId, "categoryName", k == null ? null : k.name);
        });
        mine(r, "api/user/product", Store.myProducts, "该产品已在我的产品中");
        mine(r, "api/favorite", Store.favorites, "已收藏");
        r.put("POST api/upload/files", c -> {
            List<Object> out = new ArrayList<>();
            for (Object[] part : Server.fileParts(c)) {
                String name = "u" + Store.id() + "-" + ((String) part[0]).replaceAll("[^\\w.-]", "_");
                Server.UPLOADS.put(name, (byte[]) part[1]);
                out.add(m("url", url("/files/" + name), "name", part[0]));
            }
            return out;
        });
    }

    /** find / add / delete over a user's product set (my products, favourites). */
    private static void mine(Map<String, Function<Call, Object>> r, String path, Map<Long, Set<Long>> map, String dup) {
        r.put("POST " + path + "/find", c -> {
            List<Long> ids = new ArrayList<>(Store.set(map, c.user().id));
            Collections.reverse(ids);
            return c.page(ids, id -> {
                Map<String, Object> o = product(Store.products.get(id));
                o.put("productId", id);
                o.put("productName", o.get("title"));
                o.put("productImage", o.get("image"));
                return o;
            });
        });
        r.put("POST " + path + "/add", c -> {
            Product p = product(c.num("productId"));
            if (!Store.set(map, c.user().id).add(p.id)) throw Fail.of(dup);
            return null;
        });
        r.put("POST " + path + "/delete", c -> {
            Store.set(map, c.user().id).removeAll(c.ids("ids"));
            return null;
        });
    }

    static Map<String, Object> product(Product p) {
        return m("id", p.id, "title", p.title, "image", url(p.image), "attributeMap", p.attributeMap);
    }

    static Product product(long id) {
        return Store.products.get(id);
    }

    /** Every chosen value that is not its filter's first ("all") value must be the product's attribute. */
    private static boolean matches(Product p, List<String> values) {
        Category k = Store.categories.get(p.categoryId);
        for (String v : values) {
            for (Filter f : k == null ? new ArrayList<Filter>() : k.filters) {
                int i = f.valueList.indexOf(v);
                if (i > 0 && !v.equals(p.attributeMap.get(f.label))) return false;
            }
        }
        return true;
    }

    private static boolean tagged(Resource x, List<Long> ids) {
        if (ids.isEmpty()) return true;
        for (Long id : ids) if (x.tags.contains(id)) return true;
        return false;
    }

    /** Internal (not public) items only for logged-in dealers and staff. */
    private static boolean canSee(User u, Resource x) {
        return x.isPublic || u != null && !"normal".equals(u.type);
    }

    private static List<Resource> visible(User u, String type) {
        List<Resource> list = new ArrayList<>();
        for (Resource x : Store.resources.values()) {
            if (type.equals(x.type) && canSee(u, x)) list.add(x);
        }
        return list;
    }

    private static Resource resource(Call c) {
        Resource x = Store.resources.get(c.pathId());
        if (!canSee(c.optUser(), x)) throw Fail.of("该内容仅对内部用户开放");
        return x;
    }

    private static Map<String, Object> resource(Resource x, boolean detail) {
        Map<String, Object> tagMap = m();
        for (String g : GROUPS) {
            List<String> names = new ArrayList<>();
            for (Long id : x.tags) if (Store.tags.containsKey(id) && Store.tags.get(id).group.equals(g)) names.add(Store.tags.get(id).name);
            tagMap.put(g, names);
        }
        Map<String, Object> o = m("id", x.id, "type", x.type, "name", x.name, "cover", url(x.cover), "isPublic", x.isPublic,
                "tagMap", tagMap, "createTime", Server.time(x.createTime));
        if (detail) {
            List<Object> products = new ArrayList<>();
            for (Long id : x.productIds) if (Store.products.containsKey(id)) products.add(product(Store.products.get(id)));
            o.put("content", x.content);
            o.put("shareUrl", url("/page/resource/" + x.id));
            o.put("productList", products);
            o.put("video", url(x.video));
        }
        return o;
    }

    /** Simple HTML pages: page/product/{id} (loaded by the product screen) and page/resource/{id} (shared links). */
    static String page(String path) {
        synchronized (Store.class) {
            String[] p = path.split("/");
            long id;
            try {
                id = Long.parseLong(p[p.length - 1]);
            } catch (RuntimeException e) {
                return null;
            }
            StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"><title>");
            if (path.startsWith("product/") && Store.products.containsKey(id)) {
                Product x = Store.products.get(id);
                b.append(esc(x.title)).append("</title></head><body><h2>").append(esc(x.title)).append("</h2>");
                for (String s : x.pictures) b.append("<img style=\"width:100%\" src=\"").append(url(s)).append("\">");
                b.append("<table>");
                for (Map.Entry<String, String> e : x.attributeMap.entrySet()) {
                    b.append("<tr><td>").append(esc(e.getKey())).append("</td><td>").append(esc(e.getValue())).append("</td></tr>");
                }
                b.append("</table><p>").append(esc(x.detail)).append("</p>");
            } else if (path.startsWith("resource/") && Store.resources.containsKey(id)) {
                Resource x = Store.resources.get(id);
                b.append(esc(x.name)).append("</title></head><body><h2>").append(esc(x.name)).append("</h2><img style=\"width:100%\" src=\"")
                        .append(url(x.cover)).append("\"><p>浏览 ").append(x.viewCount).append(" · 分享 ").append(x.shareCount).append("</p>").append(x.isPublic ? x.content : "<p>内部内容，请在应用内查看</p>");
            } else {
                return null;
            }
            return b.append("</body></html>").toString();
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
