// Stand-in for the app's backend server (not available here): seed data, created in code in its
// plainest form. The dictionary (card types 1 黑卡 / 2 金卡 / 3 商务卡 / 4 健康卡 with yearly prices,
// and per card type the services 专家门诊 / 高端体检 / 专家复诊 / PET-CT检查 with yearly counts),
// hospitals and departments, news, banners, the invitation text, the release record, the HTML of
// info pages 1-5, one small PNG for every picture and some bytes for the apk. No users are seeded.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

final class Seed {
    private Seed() {
    }

    static final class CardType {
        final String id, name;
        final long priceCents;

        CardType(String id, String name, long priceYuan) { this.id = id; this.name = name; this.priceCents = priceYuan * 100; }
    }

    static final class Service {
        final String id, cardType, maat, description;
        final int count;
        final long moneyCents;

        Service(String cardType, int maatIndex, int count, long moneyYuan) {
            this.id = cardType + (maatIndex + 1);
            this.cardType = cardType;
            this.maat = MAATS[maatIndex];
            this.count = count;
            this.moneyCents = moneyYuan * 100;
            this.description = "<p><b>" + maat + "</b>：每年" + count + "次</p>";
        }
    }

    static final class Hospital {
        final String id, name;
        final List<String> maats;

        Hospital(String id, String name, String... maats) { this.id = id; this.name = name; this.maats = Arrays.asList(maats); }
    }

    static final class Department {
        final String id, name, hospitalId;

        Department(String id, String name, String hospitalId) { this.id = id; this.name = name; this.hospitalId = hospitalId; }
    }

    static final class News {
        final String title, info, picture, url, body;

        News(String title, String info, String picture, String url, String body) {
            this.title = title; this.info = info; this.picture = picture; this.url = url; this.body = body;
        }
    }

    /** Service names; the app matches them literally. */
    static final String[] MAATS = {"专家门诊", "高端体检", "专家复诊", "PET-CT检查"};
    static final String CLINIC = MAATS[0], CHECKUP = MAATS[1], FOLLOW_UP = MAATS[2], PET = MAATS[3];

    /** Lower id = higher tier. */
    static final List<CardType> CARD_TYPES = Arrays.asList(
            new CardType("1", "黑卡", 29800),
            new CardType("2", "金卡", 9800),
            new CardType("3", "商务卡", 3800),
            new CardType("4", "健康卡", 98));

    /** One row per (card type, service); id = card type + service index (e.g. "11" 黑卡 专家门诊). */
    static final List<Service> SERVICES = Arrays.asList(
            new Service("1", 0, 12, 500), new Service("1", 1, 2, 3000), new Service("1", 2, 12, 300), new Service("1", 3, 1, 8000),
            new Service("2", 0, 6, 500), new Service("2", 1, 1, 3000), new Service("2", 2, 6, 300),
            new Service("3", 0, 3, 500), new Service("3", 1, 1, 3000), new Service("3", 2, 3, 300),
            new Service("4", 1, 1, 3000));

    static final List<Hospital> HOSPITALS = Arrays.asList(
            new Hospital("1", "上海市华山医院", CLINIC, FOLLOW_UP, PET),
            new Hospital("2", "上海市瑞金医院", CLINIC, FOLLOW_UP, CHECKUP),
            new Hospital("3", "上海市中山医院", CLINIC, FOLLOW_UP),
            new Hospital("4", "上海国际医学中心体检部", CHECKUP));

    static final List<Department> DEPARTMENTS = Arrays.asList(
            new Department("1", "神经内科", "1"), new Department("2", "皮肤科", "1"), new Department("3", "心内科", "1"),
            new Department("4", "内分泌科", "2"), new Department("5", "消化内科", "2"), new Department("6", "普外科", "2"),
            new Department("7", "心外科", "3"), new Department("8", "呼吸内科", "3"),
            new Department("9", "体检中心", "4"));

    static final long DELAY_PRICE_CENTS = 2000 * 100;

    static CardType cardType(String id) {
        for (CardType t : CARD_TYPES) if (t.id.equals(id)) return t;
        return null;
    }

    static Service service(String id) {
        for (Service s : SERVICES) if (s.id.equals(id)) return s;
        return null;
    }

    static Service service(String cardType, String maat) {
        for (Service s : SERVICES) if (s.cardType.equals(cardType) && s.maat.equals(maat)) return s;
        return null;
    }

    static Hospital hospital(String id) {
        for (Hospital h : HOSPITALS) if (h.id.equals(id)) return h;
        return null;
    }

    static Department department(String id) {
        for (Department d : DEPARTMENTS) if (d.id.equals(id)) return d;
        return null;
    }

    /** 25 news items (3 pages of 10); picture is absolute, url a path on the web host. */
    static List<News> news(String base) {
        String[] topics = {"春季养生", "心血管健康", "科学体检", "睡眠与免疫", "PET-CT知多少"};
        List<News> list = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            String topic = topics[(i - 1) % topics.length];
            list.add(new News("健康资讯第" + i + "期：" + topic, topic + "的实用建议，专家为您解读。",
                    base + "/static/news" + ((i - 1) % 5 + 1) + ".png", "/news/" + i,
                    "<p>" + topic + "的实用建议（第" + i + "期）。规律作息、均衡饮食、定期体检。</p>"));
        }
        return list;
    }

    /** Banners: img is relative to the image host, url is a path on the web host ("" = not clickable). */
    static final String[][] BANNERS = {
            {"static/banner1.png", "/news/1", "健康资讯"},
            {"static/banner2.png", "/api/user/info/1", "关于我们"},
            {"static/banner3.png", "", "黑卡会员"}};

    static final String INVITATION_TEXT = "<p>我正在使用<b>黑卡健康会员</b>，专家门诊、高端体检一卡通享，邀请你一起加入！</p>";

    static final String[] INFO_TITLES = {"", "关于我们", "隐私与政策", "用户协议", "帮助中心", "积分说明"};
    static final String[] INFO_BODIES = {"",
            "<p>黑卡健康会员为会员提供专家门诊、高端体检、专家复诊和PET-CT检查预约服务。</p><p>客服电话：021-00000000</p>",
            "<p>我们仅为提供会员服务而收集您的手机号、姓名和预约信息，不会向第三方出售您的个人信息。</p>",
            "<p>1. 会员卡自激活之日起一年内有效。</p><p>2. 服务次数按卡种每年发放，预约取消后次数退回。</p>"
                    + "<p>3. 黑卡可在到期后六个月内办理延期，每次延期六个月。</p><p>4. 未激活的副卡可赠送给已注册的用户。</p>",
            "<p>忘记密码：在登录页点击“忘记密码”，通过短信验证码重新设置。</p><p>预约服务：在首页选择服务，填写就诊信息提交即可。</p>",
            "<p>购卡、续费、升级、延期时1积分抵扣1元。</p><p>每实付100元奖励1积分。</p>"};

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    /** The release the server offers: same as the app's, so no update dialog by default. */
    static final String RELEASE_VNCODE = "1.0";
    static final String RELEASE_NOTES = "<p>1. 修复已知问题</p><p>2. 优化预约流程</p>";

    /** Some bytes standing in for the apk download. */
    static byte[] apk() {
        byte[] b = new byte[64 * 1024];
        byte[] text = "PK stand-in apk for release 1.0\n".getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < b.length; i++) b[i] = text[i % text.length];
        return b;
    }

    /** A 4x3 golden PNG, served for every banner, news picture and the default avatar. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGM4udQLjhhwcgCYWhSh11j8iwAAAABJRU5ErkJggg==");
}
