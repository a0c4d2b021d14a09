// Stand-in for the app's backend server (not available here): every endpoint the app requests
// and their rules, on in-memory state (users, SMS codes, sessions, cards and their service quotas,
// pending pay orders, reservations, points ledger, bills, Alipay accounts, messages, feedback,
// uploads). All calls are serialised on this object.
//
// What a new user meets (no users are seeded): 0 points, a cash balance of 100 yuan, push on (msg_status "1"), a black-card delay price of 2000, one welcome message, no
// cards and no Alipay accounts.
//
// Rules worth knowing on the app side:
// - Sessions: each login issues a new login_token; a stale, unknown or missing token on an
//   authenticated path answers error "re_login". Users are found by user_id + login_token, or by
//   login_token alone when user_id is absent/"null" (pushstatus).
// - buy/operate: 1 point = 1 yuan. If nothing is left to pay the change applies at once and
//   re_info is {"ali_pay":"pay_finish"}; otherwise a pending order is created and ali_pay is
//   "order_id=<id>&total=<amount>". POST /api/pay/notify (order_id) applies it. Each applied order
//   writes a bill and earns 1 point per 100 yuan paid.
// - Reservations start at status 1 (待受理). The hospital side is /api/admin/reserve_status
//   (reserve_id, status 1-11, optional doctor), which nothing in the app calls; it is how a
//   reservation reaches 4 (已就诊) so it can be completed (11) and rated (5).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Handler;
import stubserver.BackendServer.Part;
import stubserver.BackendServer.Raw;
import stubserver.BackendServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Api {

    // ---- records -------------------------------------------------------------------------------

    static final class User {
        String id, mobile, password, name = "", nickname = "", avatar, msgStatus = "1", token;
        int point;
        long cash, delay;                                  // cents
        final Map<String, String> accounts = new LinkedHashMap<>(); // Alipay client -> holder name
        final List<String[]> withdrawals = new ArrayList<>();      // {client, cents, time}
        final List<JsonObject> messages = new ArrayList<>();       // {id, add_time, subject}
        final List<JsonObject> ledger = new ArrayList<>();         // points rows
        final List<JsonObject> bills = new ArrayList<>();          // {order_type, cash, careate_time}
    }

    static final class Card {
        String id, number, userId, type, status;            // status "2" not activated, "3" activated
        boolean main;
        long activation, period, autoActive;               // seconds; 0 = unset
        final Map<String, Integer> surplus = new LinkedHashMap<>(); // maat -> remaining uses
    }

    static final class Reservation {
        String id, number, userId, cardId, serviceId, maat, hospitalId, departId = "", doctor = "",
                patientName, phone, gender = "", age, remark = "", status = "1", returnId = "";
        long clinicTime, actTime;
        String[] assessment;                               // attitude, skill, effectiveness, content
    }

    static final class Order {
        String id, userId, kind, cardId, opType, toType;   // kind "buy" or "operate"
        Map<String, Integer> counts;                       // buy: card type -> count
        long total, cash;                                  // cents
        int points;
        boolean applied;
    }

    // ---- state ---------------------------------------------------------------------------------

    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Card> cards = new LinkedHashMap<>();
    private final Map<String, Reservation> reservations = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();   // mobile|type -> {code, expiry}
    private final Map<String, String> lastSms = new HashMap<>();      // mobile -> last code
    private final List<String[]> feedback = new ArrayList<>();        // {user_id, content, contact, time}
    private final Map<String, Part> uploads = new HashMap<>();
    private final byte[] apk = Seed.apk();
    private final List<Seed.News> news;
    private int userSeq = 10000, cardSeq, reserveSeq, orderSeq, uploadSeq, msgSeq, rowSeq;
    private String releaseVncode = Seed.RELEASE_VNCODE;
    private int releaseType = 1, releaseUpgrad;

    Api(String base) {
        this.base = base;
        this.news = Seed.news(base);
        routes.put("/api/user/send_sms", this::sendSms);
        routes.put("/api/user/register", this::register);
        routes.put("/api/user/login", this::login);
        routes.put("/api/user/reset_password", this::resetPassword);
        routes.put("/api/user/check_unique", r -> { auth(r); return "登录有效"; });
        routes.put("/api/user/myinfo", this::myInfo);
        routes.put("/api/user/edit", this::edit);
        routes.put("/api/user/avatar", this::avatar);
        routes.put("/api/user/pushstatus", this::pushStatus);
        routes.put("/api/user/push_msg", r -> list(page(auth(r).messages, r, true)));
        routes.put("/api/user/news", this::news);
        routes.put("/api/user/banner", this::banner);
        routes.put("/api/user/dictionary", r -> dictionary());
        routes.put("/api/user/introduction", this::introduction);
        routes.put("/api/user/invitation", r -> obj("text", Seed.INVITATION_TEXT, "url", base + "/invite"));
        routes.put("/api/user/checkrelease", this::checkRelease);
        routes.put("/api/user/info", this::info);
        routes.put("/api/user/get_point", r -> String.valueOf(auth(r).point));
        routes.put("/api/user/mypoint", r -> list(auth(r).ledger));
        routes.put("/api/user/withdraw", this::withdraw);
        routes.put("/api/user/add_account", this::addAccount);
        routes.put("/api/user/mybill", r -> list(page(auth(r).bills, r, false)));
        routes.put("/api/user/feedback", this::feedback);
        routes.put("/api/cards/buy", this::buy);
        routes.put("/api/cards/operate", this::operate);
        routes.put("/api/pay/notify", this::payNotify);
        routes.put("/api/cards/getMainCard", r -> list(cardObjects(auth(r))));
        routes.put("/api/user/mycard", r -> list(page(cardObjects(auth(r)), r, false)));
        routes.put("/api/user/maincard", this::mainCard);
        routes.put("/api/cards/activate", this::activate);
        routes.put("/api/cards/gift", this::gift);
        routes.put("/api/cards/hos_dep", this::hosDep);
        routes.put("/api/cards/reservation", this::reserve);
        routes.put("/api/cards/editReserve", this::editReserve);
        routes.put("/api/cards/operateReserve", this::operateReserve);
        routes.put("/api/user/myreserve", this::myReserve);
        routes.put("/api/cards/assess", this::assess);
        routes.put("/api/admin/reserve_status", this::adminReserveStatus);
    }

    synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    synchronized void publishRelease(String vncode, int type) {
        releaseVncode = vncode;
        releaseType = type;
        releaseUpgrad = 1;
    }

    /** The reply for a path: re_info (JsonElement/String), a Raw, or null when unknown. */
    synchronized Object dispatch(Req r) {
        Handler h = routes.get(r.path);
        if (h != null) return h.handle(r);
        String p = r.path;
        if (p.startsWith("/api/user/info/")) {
            int n = intOr(p.substring("/api/user/info/".length()), -1);
            return n >= 1 && n <= 5 ? Raw.html(Seed.page(Seed.INFO_TITLES[n], Seed.INFO_BODIES[n])) : notFound();
        }
        if (p.startsWith("/news/")) {
            int n = intOr(p.substring("/news/".length()), -1);
            if (n < 1 || n > news.size()) return notFound();
            return Raw.html(Seed.page(news.get(n - 1).title, news.get(n - 1).body));
        }
        if (p.equals("/invite") || p.startsWith("/invite/")) {
            User inviter = users.get(p.substring(Math.min(p.length(), "/invite/".length())));
            String who = inviter == null ? "好友" : "用户" + mask(inviter.mobile);
            return Raw.html(Seed.page("邀请好友", "<p>" + who + "邀请您加入黑卡健康会员。</p>" + Seed.INVITATION_TEXT));
        }
        if (p.startsWith("/uploads/")) {
            Part f = uploads.get(p.substring("/uploads/".length()));
            return f == null ? notFound() : new Raw(200, f.contentType, f.data);
        }
        if (p.matches("/static/[a-z]+\\d*\\.png")) return new Raw(200, "image/png", Seed.PNG);
        if (p.equals("/download/app.apk")) return new Raw(200, "application/vnd.android.package-archive", apk);
        return null;
    }

    private static Raw notFound() {
        return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    // ---- account -------------------------------------------------------------------------------

    private Object sendSms(Req r) {
        String mobile = mobileParam(r, "mobile");
        String type = r.opt("type") == null ? "1" : r.opt("type");
        boolean known = byMobile(mobile) != null;
        if (!"1".equals(type) && !"2".equals(type)) throw new ApiError("参数错误");
        if ("1".equals(type) && known) throw new ApiError("该手机号已注册");
        if ("2".equals(type) && !known) throw new ApiError("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "|" + type, new String[]{code, String.valueOf(now() + 600)});
        lastSms.put(mobile, code);
        System.out.println("[stub-backend] SMS to " + mobile + ": " + code);
        return "发送验证码成功";
    }

    private void checkCode(String mobile, String type, String code) {
        String[] sent = smsCodes.get(mobile + "|" + type);
        if (sent == null || !sent[0].equals(code)) throw new ApiError("验证码错误");
        if (Long.parseLong(sent[1]) < now()) throw new ApiError("验证码已过期,请重新获取");
        smsCodes.remove(mobile + "|" + type);
    }

    private static String passwordParam(Req r) {
        String pw = r.params.get("password");
        if (pw == null || pw.trim().isEmpty()) throw new ApiError("请输入密码");
        if (pw.length() < 6 || pw.length() > 20) throw new ApiError("请输入6-20位密码");
        return pw;
    }

    private Object register(Req r) {
        String mobile = mobileParam(r, "mobile");
        String password = passwordParam(r);
        String code = r.need("verify_code", "请输入验证码");
        if (byMobile(mobile) != null) throw new ApiError("该手机号已注册");
        checkCode(mobile, "1", code);
        User u = new User();
        u.id = String.valueOf(++userSeq);
        u.mobile = mobile;
        u.password = password;
        u.avatar = base + "/static/avatar.png";
        u.cash = 100 * 100;
        u.delay = Seed.DELAY_PRICE_CENTS;
        users.put(u.id, u);
        message(u, "欢迎加入黑卡健康会员！开通会员即可预约专家门诊、高端体检等服务。");
        return obj("id", u.id, "mobile", mobile);
    }

    private Object login(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        String password = r.params.get("password");
        if (password == null || password.trim().isEmpty()) throw new ApiError("请输入密码");
        User u = byMobile(mobile);
        if (u == null) throw new ApiError("该手机号未注册");
        if (!u.password.equals(password) && !u.password.trim().equals(password.trim())) throw new ApiError("密码错误");
        u.token = newToken();
        return loginInfo(u);
    }

    private Object resetPassword(Req r) {
        String mobile = mobileParam(r, "mobile");
        User u = byMobile(mobile);
        if (u == null) throw new ApiError("该手机号未注册");
        String password = passwordParam(r);
        checkCode(mobile, "2", r.need("verify_code", "请输入验证码"));
        u.password = password;
        u.token = null; // every device has to log in again
        return "设置密码成功";
    }

    // ---- profile, messages, content ------------------------------------------------------------

    private Object myInfo(Req r) {
        User u = auth(r);
        String cardId = r.opt("card_id");
        Card c = cardId != null ? ownedCard(u, cardId) : mainCardOf(u);
        JsonArray rows = new JsonArray();
        if (c != null) {
            for (Seed.Service s : Seed.SERVICES) {
                if (!s.cardType.equals(c.type)) continue;
                Integer left = c.surplus.get(s.maat);
                rows.add(obj("service_id", s.id, "surplus", String.valueOf(left == null ? 0 : left), "point", String.valueOf(u.point)));
            }
        }
        if (rows.size() == 0) rows.add(obj("service_id", "0", "surplus", "0", "point", String.valueOf(u.point)));
        return rows;
    }

    private Object edit(Req r) {
        User u = auth(r);
        String name = r.opt("name"), nickname = r.opt("nickname");
        Part file = r.files.get("user_avatar");
        if (name == null && nickname == null && file == null) throw new ApiError("参数错误");
        if (name != null) u.name = name;
        if (nickname != null) u.nickname = nickname;
        if (file != null) storeAvatar(u, file);
        return list(Collections.singletonList(userJson(u)));
    }

    private Object avatar(Req r) {
        User u = auth(r);
        Part file = r.files.get("user_avatar");
        if (file == null || file.data.length == 0) throw new ApiError("请选择头像");
        storeAvatar(u, file);
        return list(Collections.singletonList(userJson(u)));
    }

    private void storeAvatar(User u, Part file) {
        String ext = file.fileName.contains(".") ? file.fileName.substring(file.fileName.lastIndexOf('.')) : ".jpg";
        if (!ext.matches("\\.[A-Za-z0-9]{1,5}")) ext = ".jpg";
        String name = "avatar_" + u.id + "_" + (++uploadSeq) + ext;
        uploads.put(name, file);
        u.avatar = base + "/uploads/" + name;
    }

    private Object pushStatus(Req r) {
        String token = r.opt("login_token");
        User u = token == null ? null : byToken(token);
        if (u == null) throw new ApiError("re_login");
        String status = r.need("status", "参数错误");
        if (!"1".equals(status) && !"2".equals(status)) throw new ApiError("参数错误");
        u.msgStatus = status;
        return "设置成功";
    }

    private Object news(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.News n : news) rows.add(obj("title", n.title, "info", n.info, "picture", n.picture, "url", n.url));
        return list(page(rows, r, true));
    }

    private Object banner(Req r) {
        JsonArray a = new JsonArray();
        for (String[] b : Seed.BANNERS) a.add(obj("img", b[0], "url", b[1], "title", b[2]));
        return a;
    }

    private static JsonObject dictionary() {
        JsonArray types = new JsonArray();
        for (Seed.CardType t : Seed.CARD_TYPES) types.add(obj("id", t.id, "name", t.name, "price", money(t.priceCents)));
        JsonArray services = new JsonArray();
        for (Seed.Service s : Seed.SERVICES) {
            services.add(obj("id", s.id, "card_type", s.cardType, "maat", s.maat, "is_reservation", "1",
                    "service_money", money(s.moneyCents), "description", s.description, "num", String.valueOf(s.count)));
        }
        return with(with(new JsonObject(), "card_type", types), "services", services);
    }

    private Object introduction(Req r) {
        Seed.CardType t = Seed.cardType(r.need("type", "参数错误"));
        if (t == null) throw new ApiError("参数错误");
        JsonArray hospitals = new JsonArray(), services = new JsonArray();
        for (Seed.Hospital h : Seed.HOSPITALS) {
            for (Seed.Service s : Seed.SERVICES) {
                if (s.cardType.equals(t.id) && h.maats.contains(s.maat)) {
                    hospitals.add(obj("id", h.id, "name", h.name));
                    break;
                }
            }
        }
        for (Seed.Service s : Seed.SERVICES) if (s.cardType.equals(t.id)) services.add(obj("description", s.description));
        return with(with(obj("price", money(t.priceCents), "name", t.name), "hospitals", hospitals), "services", services);
    }

    private Object checkRelease(Req r) {
        JsonObject o = obj("id", "1", "vncode", releaseVncode, "url", base + "/download/app.apk",
                "explaination", Seed.RELEASE_NOTES, "size", String.format("%.2fM", apk.length / 1048576.0));
        o.addProperty("type", releaseType);
        o.addProperty("upgrad", releaseUpgrad);
        return o;
    }

    private Object info(Req r) {
        int type = intOr(r.need("type", "参数错误"), -1);
        if (type < 1 || type > 5) throw new ApiError("参数错误");
        return list(Collections.singletonList(obj("url", "/api/user/info/" + type, "title", Seed.INFO_TITLES[type])));
    }

    // ---- points, cash --------------------------------------------------------------------------

    private Object withdraw(Req r) {
        User u = auth(r);
        String type = r.need("type", "参数错误");
        if ("1".equals(type)) return accounts(u);
        if (!"2".equals(type)) throw new ApiError("参数错误");
        String client = r.need("client", "请选择提现账户");
        long amount = parseMoney(r.need("price", "请输入提现金额"));
        if (amount < 0) throw new ApiError("提现金额格式错误");
        if (amount == 0) throw new ApiError("提现金额应大于0元");
        if (amount > u.cash) throw new ApiError("余额不足");
        u.cash -= amount;
        if (!u.accounts.containsKey(client)) u.accounts.put(client, "");
        u.withdrawals.add(new String[]{client, String.valueOf(amount), String.valueOf(now())});
        message(u, "您的提现申请已提交：" + money(amount) + "元至支付宝账户" + client);
        return "提现成功";
    }

    private JsonArray accounts(User u) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, String> e : u.accounts.entrySet()) a.add(obj("client", e.getKey(), "name", e.getValue(), "cash", money(u.cash)));
        return a;
    }

    private Object addAccount(Req r) {
        User u = auth(r);
        String client = r.need("client", "请输入支付宝账号");
        String name = r.need("name", "请输入真实姓名");
        u.accounts.put(client, name);
        return "添加成功";
    }

    private Object feedback(Req r) {
        String content = r.need("content", "请输入反馈内容");
        User u = r.opt("login_token") == null ? null : byToken(r.opt("login_token")); // optional
        feedback.add(new String[]{u == null ? "" : u.id, content, r.opt("contact") == null ? "" : r.opt("contact"), String.valueOf(now())});
        return "反馈成功";
    }

    private void addPoints(User u, int amount, String code, String name) {
        if (amount == 0) return;
        u.point += amount;
        JsonObject row = obj("id", String.valueOf(++rowSeq), "operate_code", code, "operate_code_name", name,
                "point", String.valueOf(u.point), "use_point", String.valueOf(Math.abs(amount)),
                "op_type", amount > 0 ? "1" : "2", "op_time", String.valueOf(now()));
        u.ledger.add(0, row);
    }

    private void message(User u, String subject) {
        u.messages.add(0, obj("id", String.valueOf(++msgSeq), "add_time", String.valueOf(now()), "subject", subject));
    }

    // ---- cards and payment ---------------------------------------------------------------------

    private static final Pattern BUY_KEY = Pattern.compile("^buy_info\\[(\\d+)\\]");

    private Object buy(Req r) {
        User u = auth(r);
        Map<String, Integer> counts = new TreeMap<>();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            Matcher m = BUY_KEY.matcher(e.getKey());
            if (!m.find()) continue;
            if (Seed.cardType(m.group(1)) == null) throw new ApiError("参数错误");
            int n = intOr(e.getValue().trim(), -1);
            if (n < 0 || n > 10) throw new ApiError("购买数量错误");
            if (n > 0) counts.merge(m.group(1), n, Integer::sum);
        }
        if (counts.isEmpty()) throw new ApiError("请选择要购买的服务");
        long total = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) total += Seed.cardType(e.getKey()).priceCents * e.getValue();
        Order o = newOrder(u, "buy", total, pointsParam(r, u));
        o.counts = counts;
        return settle(o);
    }

    private Object operate(Req r) {
        User u = auth(r);
        String type = r.need("type", "参数错误");
        String cardId = r.opt("card_id");
        Card c = cardId != null ? ownedCard(u, cardId) : mainCardOf(u);
        if (c == null) throw new ApiError("请激活您的卡");
        String toType = r.opt("totype");
        long price = checkOperate(u, c, type, toType);
        Order o = newOrder(u, "operate", price, pointsParam(r, u));
        o.cardId = c.id;
        o.opType = type;
        o.toType = toType;
        return settle(o);
    }

    /** Validates an upgrade (1), renew (2) or delay (3) of the card and returns its price. */
    private long checkOperate(User u, Card c, String type, String toType) {
        String status = effectiveStatus(c);
        Seed.CardType current = Seed.cardType(c.type);
        if ("1".equals(type)) {
            if (toType == null) throw new ApiError("请选择要升级的卡种");
            Seed.CardType target = Seed.cardType(toType);
            if (target == null) throw new ApiError("参数错误");
            if ("4".equals(status)) throw new ApiError("该卡已过期,请先续费");
            if (!"3".equals(status)) throw new ApiError("请激活主卡");
            if (Integer.parseInt(target.id) >= Integer.parseInt(current.id)) throw new ApiError("不能升级到该卡种");
            return target.priceCents - current.priceCents;
        }
        if (!"3".equals(status) && !"4".equals(status)) throw new ApiError("请先激活该卡");
        if ("2".equals(type)) return current.priceCents;
        if ("3".equals(type)) {
            if (!"1".equals(c.type)) throw new ApiError("该卡不支持延期");
            if (now() > addMonths(c.period, 6)) throw new ApiError("该卡已失效，不支持延期");
            return u.delay;
        }
        throw new ApiError("参数错误");
    }

    private int pointsParam(Req r, User u) {
        String p = r.opt("point");
        if (p == null) return 0;
        int n = intOr(p, -1);
        if (n < 0) throw new ApiError("积分输入错误");
        if (n > u.point) throw new ApiError("积分不足");
        return n;
    }

    private Order newOrder(User u, String kind, long total, int points) {
        Order o = new Order();
        o.id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderSeq);
        o.userId = u.id;
        o.kind = kind;
        o.total = total;
        o.points = (int) Math.min(points, (total + 99) / 100); // 1 point = 1 yuan, never more than needed
        o.cash = Math.max(0, total - o.points * 100L);
        orders.put(o.id, o);
        return o;
    }

    private Object settle(Order o) {
        if (o.cash == 0) {
            apply(o);
            return obj("ali_pay", "pay_finish");
        }
        return obj("ali_pay", "order_id=" + o.id + "&total=" + money(o.cash));
    }

    private Object payNotify(Req r) {
        Order o = orders.get(r.need("order_id", "参数错误"));
        if (o == null) throw new ApiError("订单不存在");
        if (o.applied) throw new ApiError("订单已处理");
        apply(o);
        return "支付成功";
    }

    /** Applies a paid order: cards created or changed, points spent and earned, bill written. */
    private void apply(Order o) {
        User u = users.get(o.userId);
        if (o.points > u.point) throw new ApiError("积分不足");
        String billType, label;
        if ("buy".equals(o.kind)) {
            billType = "1";
            label = "购卡";
            StringBuilder names = new StringBuilder();
            for (Map.Entry<String, Integer> e : o.counts.entrySet()) {
                for (int i = 0; i < e.getValue(); i++) createCard(u, e.getKey());
                names.append(names.length() == 0 ? "" : "、").append(Seed.cardType(e.getKey()).name).append("×").append(e.getValue());
            }
            message(u, "购卡成功：" + names + "，请在我的健康卡中查看。");
        } else {
            Card c = cards.get(o.cardId);
            if (c == null || !c.userId.equals(u.id)) throw new ApiError("该卡不存在");
            checkOperate(u, c, o.opType, o.toType);
            if ("1".equals(o.opType)) {
                billType = "4";
                label = "升级";
                upgrade(c, o.toType);
            } else if ("2".equals(o.opType)) {
                billType = "2";
                label = "续费";
                c.period = addYears(Math.max(c.period, now()), 1);
                for (Seed.Service s : Seed.SERVICES) if (s.cardType.equals(c.type)) c.surplus.merge(s.maat, s.count, Integer::sum);
            } else {
                billType = "3";
                label = "延期";
                c.period = addMonths(c.period, 6);
            }
            message(u, "会员卡" + c.number + label + "成功。");
        }
        addPoints(u, -o.points, "2", label + "抵扣");
        addPoints(u, (int) (o.cash / 10000), "3", label + "奖励");
        u.bills.add(0, obj("order_type", billType, "cash", money(o.cash), "careate_time", String.valueOf(now()), "order_id", o.id));
        o.applied = true;
    }

    private void createCard(User u, String type) {
        Card c = new Card();
        c.id = String.valueOf(++cardSeq);
        c.number = String.format("8800%08d", cardSeq);
        c.userId = u.id;
        c.type = type;
        if (mainCardOf(u) == null) {
            c.main = true;
            c.status = "3";
            c.activation = now();
            c.period = addYears(c.activation, 1);
        } else {
            c.status = "2";
            c.autoActive = addYears(now(), 1);
        }
        for (Seed.Service s : Seed.SERVICES) if (s.cardType.equals(type)) c.surplus.put(s.maat, s.count);
        cards.put(c.id, c);
    }

    /** Each remaining count grows by the difference between the new and the old type's yearly count. */
    private static void upgrade(Card c, String toType) {
        Map<String, Integer> left = new LinkedHashMap<>();
        for (Seed.Service s : Seed.SERVICES) {
            if (!s.cardType.equals(toType)) continue;
            Seed.Service old = Seed.service(c.type, s.maat);
            left.put(s.maat, Math.max(0, c.surplus.getOrDefault(s.maat, 0) + s.count - (old == null ? 0 : old.count)));
        }
        c.type = toType;
        c.surplus.clear();
        c.surplus.putAll(left);
    }

    private Object mainCard(Req r) {
        User u = auth(r);
        String id = r.opt("card_id") != null ? r.opt("card_id") : r.opt("cardNumber");
        if (id == null) throw new ApiError("参数错误");
        Card c = ownedCard(u, id);
        String status = effectiveStatus(c);
        if ("4".equals(status)) throw new ApiError("该卡已过期");
        if (!"3".equals(status)) throw new ApiError("该卡未激活");
        for (Card other : cards.values()) if (other.userId.equals(u.id)) other.main = other == c;
        return loginInfo(u);
    }

    private Object activate(Req r) {
        User u = auth(r);
        Card c = ownedCard(u, r.need("card_id", "参数错误"));
        if (!"2".equals(c.status)) throw new ApiError("该卡已激活");
        if (c.autoActive < now()) throw new ApiError("该卡已过激活期");
        c.status = "3";
        c.activation = now();
        c.period = addYears(c.activation, 1);
        if (mainCardOf(u) == null) c.main = true;
        return "激活成功";
    }

    private Object gift(Req r) {
        User u = auth(r);
        Card c = ownedCard(u, r.need("card_id", "参数错误"));
        if (c.main || !"2".equals(effectiveStatus(c))) throw new ApiError("该卡不能赠送");
        User to = byMobile(r.need("mobile", "请输入手机号"));
        if (to == null) throw new ApiError("该手机号未注册");
        if (to == u) throw new ApiError("不能赠送给自己");
        c.userId = to.id;
        c.main = false;
        message(to, "用户" + mask(u.mobile) + "赠送您一张" + Seed.cardType(c.type).name + "（卡号" + c.number + "），请在我的健康卡中激活。");
        message(u, "您已将" + Seed.cardType(c.type).name + "（卡号" + c.number + "）赠送给" + mask(to.mobile) + "。");
        return "赠送成功";
    }

    // ---- reservations --------------------------------------------------------------------------

    private Object hosDep(Req r) {
        auth(r);
        Seed.Service s = Seed.service(r.need("service_id", "参数错误"));
        if (s == null) throw new ApiError("参数错误");
        JsonArray hospitals = new JsonArray(), departments = new JsonArray();
        for (Seed.Hospital h : Seed.HOSPITALS) {
            if (!h.maats.contains(s.maat)) continue;
            hospitals.add(obj("id", h.id, "name", h.name));
            for (Seed.Department d : Seed.DEPARTMENTS) {
                if (d.hospitalId.equals(h.id)) departments.add(obj("id", d.id, "name", d.name, "hospital_id", d.hospitalId));
            }
        }
        return with(with(new JsonObject(), "hospitals", hospitals), "departments", departments);
    }

    private Object reserve(Req r) {
        User u = auth(r);
        Seed.Service s = Seed.service(r.need("service_id", "参数错误"));
        if (s == null) throw new ApiError("参数错误");
        Card c = mainCardOf(u);
        if (c == null) throw new ApiError("请激活您的卡");
        String status = effectiveStatus(c);
        if ("4".equals(status)) throw new ApiError("您的会员卡已过期");
        if (!"3".equals(status)) throw new ApiError("请激活您的卡");
        Integer left = c.surplus.get(s.maat);
        if (left == null) throw new ApiError("您的会员卡不包含" + s.maat + ",请升级您的卡");
        if (left <= 0) throw new ApiError("亲," + s.maat + "次数已用完");
        Reservation v = new Reservation();
        String returnId = r.opt("return_id");
        if (Seed.FOLLOW_UP.equals(s.maat)) {
            Reservation prev = returnId == null ? null : reservations.get(returnId);
            if (prev == null || !prev.userId.equals(u.id) || !followUpCandidate(prev)) throw new ApiError("请选择要复诊的预约");
            v.returnId = prev.id;
        }
        v.serviceId = s.id;
        v.maat = s.maat;
        v.patientName = r.need("name", "请输入就诊人姓名");
        v.age = ageParam(r.need("age", "请输入年龄"));
        v.phone = mobileParam(r, "mobile");
        v.clinicTime = dateParam(r.need("reservation_time", "请选择就诊时间"));
        v.hospitalId = hospitalParam(r.need("hospital", "请选择医院"), s.maat).id;
        v.departId = departmentParam(r.opt("departments"), v.hospitalId);
        if (r.opt("gender") != null) v.gender = r.opt("gender");
        if (r.opt("demand") != null) v.remark = r.opt("demand");
        if (r.opt("doctor") != null) v.doctor = r.opt("doctor");
        v.id = String.valueOf(++reserveSeq);
        v.number = "YY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", reserveSeq);
        v.userId = u.id;
        v.cardId = c.id;
        v.actTime = now();
        reservations.put(v.id, v);
        c.surplus.put(s.maat, left - 1);
        message(u, "您的" + s.maat + "预约已提交（" + v.number + "），我们将尽快为您安排。");
        return reservationJson(v);
    }

    private Object editReserve(Req r) {
        User u = auth(r);
        Reservation v = ownedReservation(u, r);
        if (!"1".equals(v.status)) throw new ApiError("该预约不能修改");
        // Validate everything first, then change the record.
        String name = r.opt("name"), mobile = r.opt("mobile") == null ? null : mobileParam(r, "mobile");
        String age = r.opt("age") == null ? null : ageParam(r.opt("age"));
        Long clinic = r.opt("reservation_time") == null ? null : dateParam(r.opt("reservation_time"));
        String hospital = r.opt("hospital") == null ? v.hospitalId : hospitalParam(r.opt("hospital"), v.maat).id;
        String depart = r.params.containsKey("departments") ? departmentParam(r.opt("departments"), hospital)
                : (hospital.equals(v.hospitalId) ? v.departId : "");
        if (name != null) v.patientName = name;
        if (mobile != null) v.phone = mobile;
        if (age != null) v.age = age;
        if (clinic != null) v.clinicTime = clinic;
        if (r.opt("gender") != null) v.gender = r.opt("gender");
        if (r.params.containsKey("demand")) v.remark = r.opt("demand") == null ? "" : r.opt("demand");
        v.hospitalId = hospital;
        v.departId = depart;
        return reservationJson(v);
    }

    private Object operateReserve(Req r) {
        User u = auth(r);
        Reservation v = ownedReservation(u, r);
        String type = r.need("type", "参数错误");
        if ("1".equals(type)) {
            if (!"1".equals(v.status)) throw new ApiError("该预约不能取消");
            v.status = "10";
            Card c = cards.get(v.cardId);
            if (c != null && c.userId.equals(u.id) && c.surplus.containsKey(v.maat)) c.surplus.merge(v.maat, 1, Integer::sum);
            message(u, "您的" + v.maat + "预约（" + v.number + "）已取消，服务次数已退回。");
        } else if ("2".equals(type)) {
            if (!"4".equals(v.status)) throw new ApiError("该预约不能确认完成");
            v.status = "11";
        } else {
            throw new ApiError("参数错误");
        }
        return "操作成功";
    }

    private Object myReserve(Req r) {
        User u = auth(r);
        String serviceId = r.opt("service_id");
        Seed.Service filter = serviceId == null ? null : Seed.service(serviceId);
        if (serviceId != null && filter == null) throw new ApiError("参数错误");
        List<Reservation> all = new ArrayList<>(reservations.values());
        Collections.reverse(all);
        JsonArray a = new JsonArray();
        for (Reservation v : all) {
            if (!v.userId.equals(u.id)) continue;
            boolean wanted;
            if (filter == null) wanted = true;                                        // 我的预约: all
            else if (Seed.FOLLOW_UP.equals(filter.maat)) wanted = followUpCandidate(v); // 复诊 candidates
            else wanted = filter.maat.equals(v.maat);
            if (wanted) a.add(reservationJson(v));
        }
        return a;
    }

    /** A 复诊 can follow a 专家门诊 visit that took place (已就诊 / 已评价 / 已完成). */
    private static boolean followUpCandidate(Reservation v) {
        return Seed.CLINIC.equals(v.maat) && Arrays.asList("4", "5", "11").contains(v.status);
    }

    private Object assess(Req r) {
        User u = auth(r);
        Reservation v = ownedReservation(u, r);
        if (!"4".equals(v.status) && !"11".equals(v.status)) throw new ApiError("该预约不能评价");
        String[] marks = new String[4];
        String[] keys = {"attitude", "skill", "effectiveness"};
        for (int i = 0; i < 3; i++) {
            double d;
            try {
                d = Double.parseDouble(r.need(keys[i], "请对所有评价项进行评分!"));
            } catch (NumberFormatException e) {
                throw new ApiError("请对所有评价项进行评分!");
            }
            if (!(d >= 1 && d <= 5)) throw new ApiError("请对所有评价项进行评分!");
            marks[i] = String.valueOf(d);
        }
        marks[3] = r.opt("content") == null ? "" : r.opt("content");
        v.assessment = marks;
        v.status = "5";
        return "评价成功";
    }

    /** Hospital side (not called by the app): moves a reservation to any status 1-11. */
    private Object adminReserveStatus(Req r) {
        Reservation v = reservations.get(r.need("reserve_id", "参数错误"));
        if (v == null) throw new ApiError("预约不存在");
        int status = intOr(r.need("status", "参数错误"), -1);
        if (status < 1 || status > 11) throw new ApiError("参数错误");
        v.status = String.valueOf(status);
        if (r.opt("doctor") != null) v.doctor = r.opt("doctor");
        return reservationJson(v);
    }

    private Reservation ownedReservation(User u, Req r) {
        Reservation v = reservations.get(r.need("reserve_id", "参数错误"));
        if (v == null || !v.userId.equals(u.id)) throw new ApiError("预约不存在");
        return v;
    }

    private static String ageParam(String s) {
        int age = intOr(s, -1);
        if (age < 0 || age > 120) throw new ApiError("请输入正确的年龄");
        return String.valueOf(age);
    }

    private static Seed.Hospital hospitalParam(String id, String maat) {
        Seed.Hospital h = Seed.hospital(id);
        if (h == null || !h.maats.contains(maat)) throw new ApiError("请选择医院");
        return h;
    }

    private static String departmentParam(String id, String hospitalId) {
        if (id == null) return "";
        Seed.Department d = Seed.department(id);
        if (d == null || !d.hospitalId.equals(hospitalId)) throw new ApiError("请选择科室");
        return d.id;
    }

    /** "yyyy-MM-dd" (or Unix seconds) to seconds at noon of that day; not before today. */
    private static long dateParam(String s) {
        long t;
        if (s.matches("\\d{9,11}")) {
            t = Long.parseLong(s);
        } else {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            try {
                t = f.parse(s.length() > 10 ? s.substring(0, 10) : s).getTime() / 1000;
            } catch (ParseException e) {
                throw new ApiError("就诊时间格式错误");
            }
        }
        long noon = noon(t);
        if (noon < noon(now())) throw new ApiError("就诊时间不能早于今天");
        return noon;
    }

    /** Seconds at 12:00 local time of that day, so any client time zone shows the same date. */
    private static long noon(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    // ---- lookups and JSON ----------------------------------------------------------------------

    private User auth(Req r) {
        String token = r.opt("login_token");
        String uid = r.opt("user_id");
        User u = token == null ? null : uid == null ? byToken(token) : users.get(uid);
        if (u == null || u.token == null || !u.token.equals(token)) throw new ApiError("re_login");
        return u;
    }

    private User byToken(String token) {
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private Card mainCardOf(User u) {
        for (Card c : cards.values()) if (c.main && c.userId.equals(u.id)) return c;
        return null;
    }

    private Card ownedCard(User u, String id) {
        Card c = cards.get(id);
        if (c == null || !c.userId.equals(u.id)) throw new ApiError("该卡不存在");
        return c;
    }

    /** Stored status with time applied: "4" = 已过期 (activated, period over), "6" = 已过激活期. */
    private static String effectiveStatus(Card c) {
        if ("3".equals(c.status) && c.period < now()) return "4";
        if ("2".equals(c.status) && c.autoActive < now()) return "6";
        return c.status;
    }

    private static final String[] STATUS_EXPLAIN = {"", "", "未激活", "已激活", "已过期", "", "已过激活期"};

    private JsonObject cardJson(Card c) {
        String status = effectiveStatus(c);
        return obj("card_id", c.id, "card_number", c.number, "type", c.type, "type_explain", Seed.cardType(c.type).name,
                "is_default", c.main ? "1" : "2", "status", status, "status_explain", STATUS_EXPLAIN[Integer.parseInt(status)],
                "activation", String.valueOf(c.activation), "period", String.valueOf(c.period),
                "auto_active", String.valueOf(c.autoActive));
    }

    /** The user's cards, main card first. */
    private List<JsonObject> cardObjects(User u) {
        List<JsonObject> list = new ArrayList<>();
        Card main = mainCardOf(u);
        if (main != null) list.add(cardJson(main));
        for (Card c : cards.values()) if (c.userId.equals(u.id) && c != main) list.add(cardJson(c));
        return list;
    }

    /** User fields, plus the main card's fields (type, card_id, period, ...) when there is one. */
    private JsonObject userJson(User u) {
        Card main = mainCardOf(u);
        JsonObject o = main == null ? obj("type", "") : cardJson(main);
        JsonObject user = obj("id", u.id, "login_token", u.token == null ? "" : u.token, "msg_status", u.msgStatus,
                "mobile", u.mobile, "name", u.name, "nickname", u.nickname, "avatar", u.avatar,
                "point", String.valueOf(u.point), "cash", money(u.cash), "delay", money(u.delay));
        for (Map.Entry<String, JsonElement> e : user.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    private JsonObject loginInfo(User u) {
        return with(with(new JsonObject(), "base_info", userJson(u)), "bind_cards", list(cardObjects(u)));
    }

    private JsonObject reservationJson(Reservation v) {
        Seed.Hospital h = Seed.hospital(v.hospitalId);
        Seed.Department d = v.departId.isEmpty() ? null : Seed.department(v.departId);
        return obj("reserve_id", v.id, "number", v.number, "service_id", v.serviceId, "hospital_id", v.hospitalId,
                "hname", h.name, "depart_id", v.departId, "dname", d == null ? "" : d.name, "doctor", v.doctor,
                "patient_name", v.patientName, "phone", v.phone, "gender", v.gender, "age", v.age, "remark", v.remark,
                "status", v.status, "clinic_time", String.valueOf(v.clinicTime), "act_time", String.valueOf(v.actTime),
                "return_id", v.returnId);
    }

    /** Adds member k (any JSON) to o and returns o. */
    static JsonObject with(JsonObject o, String k, JsonElement v) {
        o.add(k, v);
        return o;
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** 10 a page for the page param (from 1); without it, page 1 if pagedByDefault, else all. */
    private static <T> List<T> page(List<T> all, Req r, boolean pagedByDefault) {
        String p = r.opt("page");
        if (p == null && !pagedByDefault) return all;
        int page = Math.max(1, p == null ? 1 : intOr(p, 1));
        int from = Math.min(all.size(), (page - 1) * 10);
        return all.subList(from, Math.min(all.size(), from + 10));
    }

    // ---- small helpers -------------------------------------------------------------------------

    private static String mobileParam(Req r, String key) {
        String m = r.need(key, "请输入手机号");
        if (!m.matches("1\\d{10}")) throw new ApiError("手机号不合法");
        return m;
    }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static int intOr(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Cents as text: "100" for whole yuan, "12.50" otherwise. */
    static String money(long cents) {
        return cents % 100 == 0 ? String.valueOf(cents / 100) : String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    /** Yuan text to cents, or -1 if it is not a non-negative amount. */
    private static long parseMoney(String s) {
        try {
            BigDecimal d = new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
            return d.signum() < 0 ? -1 : d.movePointRight(2).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return -1;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long addMonths(long seconds, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis() / 1000;
    }

    private static long addYears(long seconds, int years) {
        return addMonths(seconds, 12 * years);
    }
}
