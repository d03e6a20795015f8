/*
 * Plain stand-in for the SDK's backend, which can't be had here: JDK only, state in memory, SMS
 * codes printed. Its cashier page stands in for billing: it takes no money; only a test's own
 * markPaid call pays an order.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.stream.Collectors;

public class SdkServer {
    static class User {
        String account, password, phone = "", idCard = "";
        BigDecimal coin = BigDecimal.ZERO;
        final List<Map<String, Object>> smalls = new ArrayList<>();
    }

    static final Map<String, User> users = new HashMap<>();
    static final Map<String, User> sessions = new HashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    static final List<String> roles = new ArrayList<>();
    static final List<Map<String, Object>> notices = List.of(
            map("title", "开服公告", "content", "欢迎来到游戏，新服今日开启。"),
            map("title", "维护公告", "content", "每周三上午维护两小时。"));
    static final Random random = new Random();
    static String base;
    static int ids;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("SdkServer at " + base);
    }

    /** Serves on 127.0.0.1 (port 0: a free one) and answers the port. */
    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SdkServer::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server.getAddress().getPort();
    }

    /** For tests: the code last texted to a phone. */
    public static synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** For tests only: the payment the cashier never takes. A coin order raises the balance. */
    public static synchronized void markPaid(String orderId) {
        Map<String, Object> order = orders.get(orderId);
        order.put("state", "paid");
        if ("平台币".equals(order.get("name"))) {
            User user = users.get(order.get("account"));
            user.coin = user.coin.add(new BigDecimal((String) order.get("money")));
        }
    }

    static synchronized void handle(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> p = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + "&" + query);
        String type = "application/json";
        String answer;
        if (action.equals("cashier")) {
            Map<String, Object> order = orders.get(p.get("order"));
            type = "text/html";
            answer = "<h1>收银台</h1><p>" + order.get("name") + " ¥" + order.get("money") + "</p><p>计费替身: 不收款, 订单未支付</p>";
        } else if (action.equals("page")) {
            type = "text/html";
            answer = "<h1>" + p.get("title") + "</h1>";
        } else {
            try {
                answer = json(map("code", 200, "msg", "ok", "data", act(action, p)));
            } catch (IllegalArgumentException e) {
                answer = json(map("code", 400, "msg", e.getMessage()));
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Object act(String action, Map<String, String> p) {
        check(!p.get("appid").isEmpty(), "缺少appid");
        User user = sessions.get(p.get("token"));
        switch (action) {
            case "config":
                return map("gonggao", notices.get(0).get("content"), "first_login", 3, "juliang_appid", "jl" + p.get("appid"), "appdown", base + "page?title=download");
            case "log":
                System.out.println("log: " + p.get("log"));
                return "ok";
            case "notice":
                return notices.get(notices.size() - 1).get("content");
            case "notices":
                return notices;
            case "sms":
                String code = String.valueOf(1000 + random.nextInt(9000));
                codes.put(need(p, "phone"), code);
                System.out.println("SMS to " + p.get("phone") + ": " + code);
                return "验证码已发送";
            case "phone_login":
                checkCode(p);
                User phoneUser = users.get(p.get("phone"));
                return login(phoneUser != null ? phoneUser : create(p.get("phone"), String.valueOf(100000 + random.nextInt(900000))));
            case "login":
                User known = users.get(need(p, "account"));
                check(known != null, "账号不存在");
                check(known.password.equals(p.get("password")), "密码错误");
                return login(known);
            case "fast_login":
                String account;
                do {
                    account = "kyzh" + (100000 + random.nextInt(900000));
                } while (users.containsKey(account));
                Map<String, Object> fast = login(create(account, String.valueOf(100000 + random.nextInt(900000))));
                fast.put("password", users.get(account).password);
                return fast;
            case "register":
                check(!users.containsKey(need(p, "account")), "账号已存在");
                return login(create(p.get("account"), need(p, "password")));
        }
        check(user != null, "请先登录");
        switch (action) {
            case "small":
                return map("small_list", user.smalls);
            case "add_small":
                return addSmall(user, need(p, "name"));
            case "user":
                return map("account", user.account, "coin", user.coin.toPlainString(), "menu", menu());
            case "role":
                roles.add(need(p, "small_id") + " " + need(p, "role"));
                System.out.println("role: " + roles.get(roles.size() - 1));
                return "角色已上报";
            case "verify":
                check(need(p, "id_card").matches("\\d{17}[\\dXx]") && need(p, "name").length() > 1, "身份证号格式错误");
                user.idCard = p.get("id_card");
                return "实名认证成功";
            case "bind_phone":
                checkCode(p);
                user.phone = p.get("phone");
                return "手机绑定成功";
            case "change_psw":
                check(user.password.equals(p.get("old")), "原密码错误");
                user.password = need(p, "password");
                return "密码已修改";
            case "pay":
            case "buy":
                BigDecimal money = new BigDecimal(need(p, "money"));
                String id = "KY" + (++ids);
                Map<String, Object> order = map("order_id", id, "account", user.account, "small_id", p.get("small_id"),
                        "name", action.equals("buy") ? "平台币" : need(p, "name"), "money", money.toPlainString(), "state", "unpaid");
                if ("coin".equals(p.get("way"))) {
                    check(user.coin.compareTo(money) >= 0, "平台币余额不足");
                    user.coin = user.coin.subtract(money);
                    order.put("state", "paid");
                } else {
                    order.put("url", base + "cashier?order=" + id);
                }
                orders.put(id, order);
                return order;
            case "order":
                Map<String, Object> found = orders.get(p.get("order_id"));
                check(found != null && user.account.equals(found.get("account")), "订单不存在");
                return found;
            case "orders":
                return orders.values().stream().filter(o -> user.account.equals(o.get("account"))).collect(Collectors.toList());
        }
        throw new IllegalArgumentException("未知接口 " + action);
    }

    static List<Map<String, Object>> menu() {
        return List.of(nav("新增小号", "SDK2001"), nav("切换小号", "SDK2002"), nav("购买平台币", "SDK2004"),
                nav("实名认证", "3"), nav("游戏公告", "7"), nav("充值记录", "8"), nav("绑定手机", "11"), nav("修改密码", "12"),
                web("官网", "999"), web("活动", "998"), web("论坛", "5"),
                map("name", "游戏下载", "type", "6", "android_app", "com.tellerel.ydcs.MainActivity||1", "back", true),
                nav("客服", "99"));
    }

    static Map<String, Object> nav(String name, String type) {
        return map("name", name, "type", type, "back", true);
    }

    static Map<String, Object> web(String name, String type) {
        Map<String, Object> nav = nav(name, type);
        nav.put("url", base + "page?title=" + name);
        return nav;
    }

    static void checkCode(Map<String, String> p) {
        check(need(p, "code").equals(codes.get(need(p, "phone"))), "验证码错误");
        codes.remove(p.get("phone"));
    }

    static User create(String account, String password) {
        User user = new User();
        user.account = account;
        user.password = password;
        users.put(account, user);
        addSmall(user, account + "_1");
        return user;
    }

    static Map<String, Object> addSmall(User user, String name) {
        Map<String, Object> small = map("id", String.valueOf(++ids), "name", name);
        user.smalls.add(small);
        return small;
    }

    static Map<String, Object> login(User user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return map("user_id", user.account, "token", token, "account", user.account);
    }

    static String need(Map<String, String> p, String name) {
        String value = p.getOrDefault(name, "");
        check(!value.isEmpty(), "缺少" + name);
        return value;
    }

    /** A refusal: its message goes to the player. */
    static void check(boolean ok, String refusal) {
        if (!ok) {
            throw new IllegalArgumentException(refusal);
        }
    }

    static Map<String, String> form(String text) {
        Map<String, String> p = new HashMap<>(Map.of("appid", "", "token", ""));
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    static String json(Object o) {
        if (o instanceof Map) {
            StringJoiner joiner = new StringJoiner(",", "{", "}");
            ((Map<?, ?>) o).forEach((k, v) -> joiner.add(json(k) + ":" + json(v)));
            return joiner.toString();
        }
        if (o instanceof List) {
            StringJoiner joiner = new StringJoiner(",", "[", "]");
            ((List<?>) o).forEach(v -> joiner.add(json(v)));
            return joiner.toString();
        }
        if (o instanceof Number || o instanceof Boolean) {
            return o.toString();
        }
        StringBuilder s = new StringBuilder("\"");
        for (char c : String.valueOf(o).toCharArray()) {
            s.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return s.append('"').toString();
    }
}
