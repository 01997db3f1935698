// Part of the stand-in for the app's API server (not served here): the data and the work behind the app's 44 endpoints,
// in memory for one run, seeded from stubs/server/seed.json; the answers take the shapes of the app's models.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class Store {
    /** An answer with a code other than 200, sent inside the envelope. */
    public static class Fail extends RuntimeException {
        public final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class Anchor { public int id, followers; public String nickname, avatar, signature, notice; public Contact contacter; }
    public static class Contact { public int id; public String nickname, avatar, phone, chatLink; }
    public static class Match {
        public int id, cid, day, home_score, away_score, matchState, game_form = 1;
        public boolean hot;
        public String hour, competition, home_team, away_team, home_icon, away_icon, game_title = "";
        public List<Stream> streams;
        transient LocalDate date;
        transient int time;
    }
    public static class Stream { public int id, anchor, viewers; public String roomid, flv, tags, mark, icon; transient Match match; }
    public static class Replay { public int id, stream, views; public String flv, m3u8, mark, icon, desc; }
    public static class Article { public int id, type, hoursAgo; public String title, icon, info, url; }
    public static class Act { public int id, type, startDays, endDays; public String name, app_cover, url, h5_detail_pic; }
    public static class User {
        public int id, point, super_admin;
        public long im_uid;
        public String phone, password, nickname, avatar = "", addr = "0";
        public Set<Integer> follows = new LinkedHashSet<>(), reserves = new LinkedHashSet<>(), collects = new LinkedHashSet<>();
        public transient Set<LocalDate> signDays = new HashSet<>();
        public transient List<Map<String, Object>> pointLog = new ArrayList<>();
    }
    static class Seed {
        List<JsonObject> categories, banners, notices, salutations;
        List<Anchor> anchors;
        List<Match> matches;
        List<Replay> replays;
        List<Article> articles;
        List<Act> activities;
        List<User> users;
        List<String> bannedWords;
        JsonObject roomActivity, room, config, version;
        int signPoints;
    }

    // Field lists of the app's models (a name alone is a String, :i a number, :b a boolean, :L a list). ANCHOR and GAME
    // cover every anchor and every stream/replay model at once; extra keys are ignored by the app's Gson.
    static final String ANCHOR = "adddate addtime:i avatar code contact:i id:i isLive:i isSub:i lv nickname nickname_en nickname_th "
        + "nickname_yn nickname_zn notice phone remark remark_en remark_th remark_yn remark_zn room_cover roomid signature status:i "
        + "subs:i subscribe:i tpass userid:i";
    static final String GAME = "adddate addtime:i anchor anchorIcon anchorName avatar avatarIcon away_icon away_score:i away_team "
        + "away_team_en away_team_th away_team_yn away_team_zn banner cateType:i cateid:i catesName contact:i date date_time:i "
        + "datetime:i flv gameType:i gameid:i hd:i home_icon home_score:i home_team home_team_en home_team_th home_team_yn "
        + "home_team_zn icon id:i isSub:i isSubs:i isfan:i ishot:i islive:i matchState:i mark nickname nickname_en nickname_th "
        + "nickname_yn nickname_zn obes:i pnum:i recom:i roomid sort:i status:i subscribe:i tags tags_en tags_th tags_yn tags_zn "
        + "team_day team_hour team_time:i type:i userid:i game_form:i game_title";
    static final String ROOM = "chatLink feed1 feed2 notice desc m3u8 isopen:i isActivity:b salutation:L";
    static final String MATCH = "anchorList:L away_icon away_score:i away_team competition home_icon home_score:i home_team id:i "
        + "matchState:i status:i team_date team_hour team_time:i";
    static final String MATCH_ANCHOR = "avatar gameid:i id:i isCollect:i isOrder:i isSub:i isSubs:i islive:i nickname";
    static final String LOGIN = "adddate addr address addtime:i anchor:i avatar id:i im_uid:i isadmin isblack:i mobile name nickname "
        + "parent phone point status:i super_admin:i token isSign:i wx";
    static final String PAGE = "currentPage:i lastPage:i pageNum:i pageSize:i total:i";
    static final String ACTIVITY = "android_icon_height:i android_icon_width:i app_icon create_time:i end_time:i id:i img_url "
        + "ios_icon_height:i ios_icon_width:i name start_time:i status:i update_time:i url";
    static final String CONTACT = "addtime:i avatar birthday:i id:i im_uid:i nickname nickname_en nickname_yn nickname_zn phone "
        + "sex:i status:i update_time:i";
    static final String SALUTATION = "add_anchor:i addtime:i content id:i sort:i status:i update_time:i";
    static final String POINTS = "adddate addtime:i befor_point:i desc end_point:i id:i point:i type:i userid:i";
    static final String NEWS = "addtime:i icon id:i info lang:i sort:i status title url";
    static final String RECOMMEND = "address_zn addtime:i aid:i away away_en away_icon away_lv away_score away_yn away_zn desc desc_zn "
        + "flat_lv home home_en home_icon home_lv home_score home_yn home_zn id:i tag tag_en tag_yn tag_zn team_time:i title "
        + "title_en title_yn title_zn url";
    static final String ACT = "app_cover app_jump_type:i classify_id:i cover end_time h5_detail_pic id:i name start_time status:i "
        + "type:i url";

    private final Seed s;
    private final SecureRandom rnd = new SecureRandom();
    public final Map<Integer, Anchor> anchors = new LinkedHashMap<>();
    public final Map<Integer, Stream> streams = new LinkedHashMap<>();
    public final Map<Integer, Replay> replays = new LinkedHashMap<>();
    public final List<User> users = new ArrayList<>();
    /** bearer token → user */
    public final Map<String, User> tokens = new HashMap<>();
    /** captcha key → code (one use each) */
    public final Map<String, String> captchas = new HashMap<>();
    /** phone → the last SMS code "sent" to it */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** chat user ids blocked (E40 status 1) and muted (status 2) */
    public final Set<Long> chatBlocked = new HashSet<>(), chatMuted = new HashSet<>();
    /** every moderation (E40) with the custom message it pushes to the chat group */
    public final List<Map<String, Object>> moderation = new ArrayList<>();
    /** chat user id → the sign handed out for it (E39) */
    public final Map<Long, String> chatSigns = new HashMap<>();
    /** the lang header (the app's language) of the request being answered */
    public String lang = "zh-CN";
    private long nextGuest = 90000001;

    public Store(Path seedFile) throws IOException {
        s = new Gson().fromJson(Files.readString(seedFile), Seed.class);
        LocalDate today = LocalDate.now();
        for (Anchor a : s.anchors) anchors.put(a.id, a);
        for (Match m : s.matches) {
            m.date = today.plusDays(m.day);
            m.time = (int) m.date.atTime(LocalTime.parse(m.hour)).atZone(ZoneId.systemDefault()).toEpochSecond();
            for (Stream st : m.streams) {
                st.match = m;
                streams.put(st.id, st);
            }
        }
        for (Replay r : s.replays) replays.put(r.id, r);
        users.addAll(s.users);
    }

    /** The app version offered (E14), for a test to change. */
    public JsonObject version() {
        return s.version;
    }

    /** The activities of the activity list, for a test to change. */
    public List<Act> activities() {
        return s.activities;
    }

    public User userByPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    /** The data of one endpoint's answer; a Fail for any other code. */
    public Object call(String path, JsonObject p, Map<String, byte[]> files, String token) {
        User u = tokens.get(token);
        switch (path) {
            case "/api/line_detection": return shape("domain", "domain", StubServer.DOMAIN);
            case "/api/login": return login(p);
            case "/api/logout": me(u); tokens.remove(token); return new JsonObject();
            case "/api/register": return register(p);
            case "/api/forget": return forget(p);
            case "/api/sendMessage": return sendSms(p);
            case "/api/captcha": return captcha();
            case "/api/uploadImage": return upload(me(u), files);
            case "/api/my/profile": return profile(me(u), p, token);
            case "/api/my/getUserInfo": return loginModel(me(u), token);
            case "/api/roomInfo": return roomInfo(stream(num(p, "gameId", 0), 402), u);
            case "/api/PrivateChat": return privateChat(me(u), p);
            case "/api/getActivityList": return activities(p);
            case "/api/playbackInfo": return playbackInfo(p, u);
            case "/api/version": return s.version;
            case "/api/v2/game/hot": return hot(p, u);
            case "/api/game/live": return live(p, u);
            case "/api/getAnchorGameList": return anchorGames(anchor(p), p, u);
            case "/api/getAnchorInfo": Map<String, Object> a = anchorModel(anchor(p), u); return shape("Anchor anchor", "Anchor", a, "anchor", a);
            case "/api/getAnchorGame": Stream l = liveStream(anchor(p).id); return shape("gameId:i", "gameId", l == null ? -1 : l.id);
            case "/api/getAnchorPlaybackList": return anchorReplays(anchor(p), p, u);
            case "/api/my/getConfig": return s.config;
            case "/api/my/anchor/setGameSub": return follow(me(u), anchor(p));
            case "/api/my/feed": return feedback(me(u), p);
            case "/api/anchor/ranking": return ranking(p, u);
            case "/api/anchor/getAnchorPreviewList": return preview(anchor(p), u);
            case "/api/my/anchor/focus": return focus(me(u));
            case "/api/match": return schedule(p, u);
            case "/api/my/signList": return signList(me(u));
            case "/api/my/setCollect": return setFlags(me(u).collects, p, "status", 2);
            case "/api/my/collectList": return collectList(me(u), p);
            case "/api/my/setOrder": return setOrder(me(u), p);
            case "/api/category": return category();
            case "/api/article/recommend": return recommend(p);
            case "/api/article/infomation": return news(p);
            case "/api/search": return search(p, u);
            case "/api/my/subscription": return subscriptions(me(u), p);
            case "/api/my/setOrderList": return setFlags(me(u).reserves, p, "isSave", 2);
            case "/api/my/integral": return page(reversed(me(u).pointLog), p, 20, "list");
            case "/api/chat/sign": return chatSign(u);
            case "/api/chat/changeStatus": return moderate(me(u), p);
            case "/api/my/userSign": return signIn(me(u));
            case "/api/game/playback": return playback(p, u);
            case "/api/msgValidatin": return validate(me(u), p);
            default: throw new Fail(404, "接口不存在");
        }
    }

    // ---- accounts

    private Object login(JsonObject p) {
        User u = userByPhone(str(p, "username"));
        if (u == null || !u.password.equals(str(p, "password"))) throw new Fail(400, "账号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return loginModel(u, token);
    }

    private Object captcha() {
        String code = String.format("%04d", rnd.nextInt(10000)), key = UUID.randomUUID().toString();
        captchas.put(key, code);
        return shape("captcha_image_content captcha_key expired_at",
            "captcha_image_content", "data:image/png;base64," + Base64.getEncoder().encodeToString(Png.captcha(code, rnd)),
            "captcha_key", key, "expired_at", LocalDateTime.now().plusMinutes(5).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }

    private Object sendSms(JsonObject p) {
        String phone = str(p, "phone"), code = captchas.remove(str(p, "captcha_key"));
        if (code == null || !code.equals(str(p, "captcha_code"))) throw new Fail(400, "图形验证码错误");
        if (phone.isEmpty()) throw new Fail(400, "请输入手机号");
        if (num(p, "type", 1) == 1 && userByPhone(phone) != null) throw new Fail(400, "该手机号已注册");
        if (num(p, "type", 1) == 2 && userByPhone(phone) == null) throw new Fail(400, "该手机号未注册");
        String sms = String.format("%06d", rnd.nextInt(1000000));
        smsCodes.put(phone, sms);
        // No SMS gateway here: the code goes to the console.
        System.out.println("[server stand-in] SMS code for " + phone + ": " + sms);
        return shape("code:i msg", "code", 200, "msg", "验证码已发送");
    }

    private void checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new Fail(400, "短信验证码错误");
        smsCodes.remove(phone);
    }

    private Object register(JsonObject p) {
        String phone = str(p, "phone"), password = str(p, "password"), name = str(p, "name");
        if (phone.isEmpty() || password.isEmpty()) throw new Fail(400, "请填写手机号和密码");
        if (userByPhone(phone) != null) throw new Fail(400, "该手机号已注册");
        checkSms(phone, str(p, "code"));
        User u = new User();
        u.id = users.stream().mapToInt(x -> x.id).max().orElse(10000) + 1;
        u.im_uid = 20000000L + u.id;
        u.phone = phone;
        u.password = password;
        u.nickname = name.isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : name;
        users.add(u);
        return new JsonObject();
    }

    private Object forget(JsonObject p) {
        User u = userByPhone(str(p, "phone"));
        if (u == null) throw new Fail(400, "该手机号未注册");
        if (str(p, "password").isEmpty()) throw new Fail(400, "请填写新密码");
        checkSms(u.phone, str(p, "code"));
        u.password = str(p, "password");
        return new JsonObject();
    }

    private Object upload(User u, Map<String, byte[]> files) {
        byte[] image = files.get("image");
        if (image == null || image.length == 0) throw new Fail(400, "请选择图片");
        String name = "avatar-" + u.id + "-" + (uploads.size() + 1) + ".png";
        uploads.put(name, image);
        return shape("url", "url", StubServer.DOMAIN + "/uploads/" + name);
    }

    private Object profile(User u, JsonObject p, String token) {
        if (p.has("nickname")) {
            if (str(p, "nickname").isBlank()) throw new Fail(400, "昵称不能为空");
            u.nickname = str(p, "nickname");
        }
        if (p.has("avatar")) u.avatar = str(p, "avatar");
        return loginModel(u, token);
    }

    private Map<String, Object> loginModel(User u, String token) {
        return shape(LOGIN, "id", u.id, "im_uid", u.im_uid, "phone", u.phone, "mobile", u.phone, "name", u.nickname,
            "nickname", u.nickname, "avatar", u.avatar, "addr", u.addr, "point", String.valueOf(u.point),
            "super_admin", u.super_admin, "isadmin", String.valueOf(u.super_admin), "isblack", flag(chatBlocked.contains(u.im_uid)),
            "token", token, "isSign", flag(u.signDays.contains(LocalDate.now())), "status", 1);
    }

    private Object signIn(User u) {
        if (!u.signDays.add(LocalDate.now())) throw new Fail(400, "今日已签到");
        int before = u.point;
        u.point += s.signPoints;
        u.pointLog.add(shape(POINTS, "adddate", LocalDate.now().toString(), "addtime", now(), "befor_point", before,
            "desc", "每日签到", "end_point", u.point, "id", u.pointLog.size() + 1, "point", s.signPoints, "type", 1, "userid", u.id));
        return new JsonObject();
    }

    private Object signList(User u) {
        LocalDate today = LocalDate.now(), monday = today.with(DayOfWeek.MONDAY);
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            days.add(shape("date dateTime:i isSign:i isToday:i type:i", "date", d.format(DateTimeFormatter.ofPattern("MM.dd")),
                "dateTime", (int) d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(),
                "isSign", flag(u.signDays.contains(d)), "isToday", flag(d.equals(today))));
        }
        return shape("list:L", "list", days);
    }

    private Object feedback(User u, JsonObject p) {
        if (str(p, "info").isBlank()) throw new Fail(400, "请填写反馈内容");
        feedback.add(shape("userid:i info addtime:i", "userid", u.id, "info", str(p, "info"), "addtime", now()));
        return new JsonObject();
    }

    // ---- anchors, matches, streams and replays

    private Anchor anchor(JsonObject p) {
        Anchor a = anchors.get(num(p, "anchorId", 0));
        if (a == null) throw new Fail(400, "主播不存在");
        return a;
    }

    private Stream stream(int id, int code) {
        Stream st = streams.get(id);
        if (st == null) throw new Fail(code, "直播间不存在");
        return st;
    }

    private int followers(Anchor a) {
        return a.followers + (int) users.stream().filter(x -> x.follows.contains(a.id)).count();
    }

    /** The anchor's stream of a running match with the most viewers, or null. */
    private Stream liveStream(int anchor) {
        return streams.values().stream().filter(st -> st.anchor == anchor && st.match.matchState == 1)
            .max(Comparator.comparingInt(st -> st.viewers)).orElse(null);
    }

    private Map<String, Object> anchorModel(Anchor a, User u) {
        Stream l = liveStream(a.id);
        return shape(ANCHOR, "id", a.id, "nickname", a.nickname, "avatar", a.avatar, "signature", a.signature, "remark", a.signature,
            "notice", a.notice, "room_cover", a.avatar, "roomid", l == null ? "" : l.roomid, "subscribe", followers(a), "subs", followers(a),
            "isSub", flag(u != null && u.follows.contains(a.id)), "isLive", flag(l != null), "userid", a.id, "status", 1);
    }

    private Map<String, Object> game(Stream st, User u) {
        Match m = st.match;
        Anchor a = anchors.get(st.anchor);
        return shape(GAME, "id", st.id, "gameid", st.id, "roomid", st.roomid, "flv", st.flv, "tags", st.tags, "mark", st.mark,
            "icon", st.icon, "sort", st.viewers, "anchor", String.valueOf(a.id), "anchorName", a.nickname, "nickname", a.nickname,
            "avatar", a.avatar, "avatarIcon", a.avatar, "anchorIcon", a.avatar, "userid", a.id, "subscribe", followers(a),
            "home_team", m.home_team, "away_team", m.away_team, "home_icon", m.home_icon, "away_icon", m.away_icon,
            "home_score", m.home_score, "away_score", m.away_score, "cateid", m.cid, "catesName", m.competition,
            "datetime", m.time, "date_time", m.time, "team_time", m.time, "date", m.date.toString(), "team_day", m.date.toString(),
            "team_hour", m.hour, "gameType", 1, "islive", flag(m.matchState == 1), "matchState", m.matchState, "status", 1,
            "ishot", flag(m.hot), "game_form", m.game_form, "game_title", m.game_title,
            "isSub", flag(u != null && u.follows.contains(a.id)), "isSubs", flag(u != null && u.reserves.contains(st.id)));
    }

    private Map<String, Object> replay(Replay r, User u) {
        Map<String, Object> g = game(streams.get(r.stream), u);
        g.putAll(shape("id:i flv mark icon sort:i gameType:i islive:i m3u8 desc", "id", r.id, "flv", r.flv, "mark", r.mark,
            "icon", r.icon, "sort", r.views, "gameType", 2, "m3u8", r.m3u8, "desc", r.desc));
        return g;
    }

    private Map<String, Object> matchModel(Match m, User u) {
        List<Object> list = new ArrayList<>();
        for (Stream st : m.streams) {
            Anchor a = anchors.get(st.anchor);
            list.add(shape(MATCH_ANCHOR, "avatar", a.avatar, "gameid", st.id, "id", a.id, "nickname", a.nickname,
                "islive", flag(m.matchState == 1), "isSub", flag(u != null && u.follows.contains(a.id)),
                "isOrder", flag(u != null && u.reserves.contains(st.id)), "isSubs", flag(u != null && u.reserves.contains(st.id)),
                "isCollect", flag(u != null && u.collects.contains(st.id))));
        }
        return shape(MATCH, "anchorList", list, "id", m.id, "competition", m.competition, "home_team", m.home_team,
            "away_team", m.away_team, "home_icon", m.home_icon, "away_icon", m.away_icon, "home_score", m.home_score,
            "away_score", m.away_score, "matchState", m.matchState, "status", m.matchState, "team_date", m.date.toString(),
            "team_hour", m.hour, "team_time", m.time);
    }

    /** The room answers (E10, E13): a stream or replay plus the anchor object, texts, activity and contact. */
    private Map<String, Object> room(Map<String, Object> g, Anchor a, boolean live) {
        Map<String, Object> c = a.contacter == null ? null : shape(CONTACT, "id", a.contacter.id, "nickname", a.contacter.nickname,
            "avatar", a.contacter.avatar, "phone", a.contacter.phone, "status", 1);
        List<Object> hello = new ArrayList<>();
        for (JsonObject o : s.salutations) hello.add(merge(shape(SALUTATION), o));
        g.putAll(merge(shape(ROOM, "contacter", c, "chatLink", a.contacter == null ? "" : a.contacter.chatLink, "salutation", hello,
            "isActivity", live, "activity", merge(shape(ACTIVITY, "status", 1), s.roomActivity)), s.room));
        return g;
    }

    private Object roomInfo(Stream st, User u) {
        Anchor a = anchors.get(st.anchor);
        Map<String, Object> g = room(game(st, u), a, st.match.matchState == 1);
        Map<String, Object> am = anchorModel(a, u);
        g.put("Anchor", am);
        g.put("notice", a.notice + "  " + s.room.get("notice").getAsString());
        return g;
    }

    private Object playbackInfo(JsonObject p, User u) {
        Replay r = replays.get(num(p, "id", 0));
        if (r == null) throw new Fail(402, "回放不存在");
        Anchor a = anchors.get(streams.get(r.stream).anchor);
        Map<String, Object> g = room(replay(r, u), a, false);
        g.put("anchor", anchorModel(a, u));
        return g;
    }

    private Object privateChat(User u, JsonObject p) {
        Anchor a = anchors.get(stream(num(p, "gameId", 0), 400).anchor);
        if (a.contacter == null) throw new Fail(400, "该主播暂无私聊");
        return shape("chatLink", "chatLink", a.contacter.chatLink);
    }

    private Object hot(JsonObject p, User u) {
        int cid = num(p, "type", 0);
        return page(s.matches.stream().filter(m -> m.hot && m.matchState != 3 && (cid == 0 || m.cid == cid))
            .sorted(Comparator.comparingInt(m -> m.time)).map(m -> matchModel(m, u)).collect(Collectors.toList()), p, 10, "list");
    }

    private Object live(JsonObject p, User u) {
        int cid = num(p, "type", 0);
        List<Stream> live = streams.values().stream().filter(st -> st.match.matchState == 1 && (cid == 0 || st.match.cid == cid))
            .sorted(Comparator.comparingInt((Stream st) -> st.viewers).reversed()).collect(Collectors.toList());
        Map<String, Object> m = page(live.stream().map(st -> game(st, u)).collect(Collectors.toList()), p, 0, "data");
        // backList: the anchors now live; the home replay list (E42) leaves their replays out.
        m.put("backList", live.stream().map(st -> st.anchor).distinct().collect(Collectors.toList()));
        return m;
    }

    private Object anchorGames(Anchor a, JsonObject p, User u) {
        Map<String, Object> m = page(streams.values().stream().filter(st -> st.anchor == a.id && st.match.matchState != 3)
            .sorted(Comparator.comparingInt((Stream st) -> st.match.matchState).thenComparingInt(st -> st.match.time))
            .map(st -> game(st, u)).collect(Collectors.toList()), p, 20, "data");
        m.put("backList", new ArrayList<>());
        return m;
    }

    private Object anchorReplays(Anchor a, JsonObject p, User u) {
        return page(replays.values().stream().filter(r -> streams.get(r.stream).anchor == a.id)
            .map(r -> replay(r, u)).collect(Collectors.toList()), p, 20, "data");
    }

    private Object preview(Anchor a, User u) {
        Map<String, List<Object>> days = new LinkedHashMap<>();
        streams.values().stream().filter(st -> st.anchor == a.id && st.match.matchState != 3)
            .sorted(Comparator.comparingInt(st -> st.match.time)).forEach(st -> days.computeIfAbsent(st.match.date.toString(),
                d -> new ArrayList<>()).add(shape("type:i away_icon away_team date datetime:i gameid:i home_icon home_team icon "
                + "is_order:i islive:i status:i tags", "away_icon", st.match.away_icon, "away_team", st.match.away_team,
                "date", st.match.date.toString(), "datetime", st.match.time, "gameid", st.id, "home_icon", st.match.home_icon, "home_team", st.match.home_team,
                "icon", st.icon, "is_order", flag(u != null && u.reserves.contains(st.id)), "islive", flag(st.match.matchState == 1),
                "status", st.match.matchState, "tags", st.tags)));
        List<Object> list = new ArrayList<>();
        days.forEach((d, items) -> list.add(shape("date list:L", "date", d, "list", items)));
        return shape("previewList:L", "previewList", list);
    }

    private Object ranking(JsonObject p, User u) {
        return page(anchors.values().stream().sorted(Comparator.comparingInt((Anchor a) -> followers(a)).reversed())
            .map(a -> anchorModel(a, u)).collect(Collectors.toList()), p, 20, "list");
    }

    private Object follow(User u, Anchor a) {
        if (!u.follows.remove(a.id)) u.follows.add(a.id);
        return new JsonObject();
    }

    private Object focus(User u) {
        List<Object> lives = new ArrayList<>(), nives = new ArrayList<>();
        for (int id : u.follows) {
            Anchor a = anchors.get(id);
            nives.add(anchorModel(a, u));
            Stream l = liveStream(id);
            if (l == null) continue;
            Map<String, Object> g = game(l, u);
            g.put("anchor", anchorModel(a, u));
            lives.add(g);
        }
        return shape("Lives:L lives:L Nives:L nives:L", "Lives", lives, "lives", lives, "Nives", nives, "nives", nives);
    }

    private Object schedule(JsonObject p, User u) {
        LocalDate day = Instant.ofEpochSecond(Long.parseLong(str(p, "intraday", String.valueOf(now()))))
            .atZone(ZoneId.systemDefault()).toLocalDate();
        int cid = num(p, "type", 0);
        return shape("list:L", "list", s.matches.stream().filter(m -> m.date.equals(day) && (cid == 0 || m.cid == cid))
            .sorted(Comparator.comparingInt(m -> m.time)).map(m -> matchModel(m, u)).collect(Collectors.toList()));
    }

    /** E29 and E37: {"games":[{"gameId":id, key:1|2|0}]}: 1 adds the stream to the set, the off value takes it out, 0 leaves it. */
    private Object setFlags(Set<Integer> set, JsonObject p, String key, int off) {
        JsonArray games = p.has("games") ? p.getAsJsonArray("games") : new JsonArray();
        for (JsonElement e : games) {
            int id = stream(num(e.getAsJsonObject(), "gameId", 0), 400).id, v = num(e.getAsJsonObject(), key, 0);
            if (v == 1) set.add(id);
            else if (v == off) set.remove(id);
        }
        return new JsonObject();
    }

    /** E31: isSave 1 reserves, any other value cancels. */
    private Object setOrder(User u, JsonObject p) {
        int id = stream(num(p, "gameId", 0), 400).id;
        if (num(p, "isSave", 0) == 1) u.reserves.add(id);
        else u.reserves.remove(id);
        return new JsonObject();
    }

    private Object collectList(User u, JsonObject p) {
        List<Object> list = new ArrayList<>();
        for (int id : u.collects) {
            Stream st = streams.get(id);
            Map<String, Object> g = game(st, u);
            Map<String, Object> a = anchorModel(anchors.get(st.anchor), u);
            g.put("Anchors", a);
            g.put("anchors", a);
            list.add(g);
        }
        return page(list, p, 20, "list");
    }

    private Object subscriptions(User u, JsonObject p) {
        return page(u.reserves.stream().map(streams::get).sorted(Comparator.comparingInt(st -> st.match.time)).map(st -> {
            Map<String, Object> g = game(st, u);
            g.put("Anchor", anchorModel(anchors.get(st.anchor), u));
            return g;
        }).collect(Collectors.toList()), p, 20, "list");
    }

    /** E42: replays by category, keyword, followed anchors (isFocus), leaving out the anchors of backList. */
    private Object playback(JsonObject p, User u) {
        boolean focus = str(p, "isFocus").equals("true");
        if (focus) me(u);
        int cid = num(p, "type", 0);
        String k = str(p, "keyword");
        Set<Integer> back = new HashSet<>();
        if (p.has("backList") && p.get("backList").isJsonArray()) for (JsonElement e : p.getAsJsonArray("backList")) back.add(e.getAsInt());
        Map<String, Object> m = page(replays.values().stream().filter(r -> {
            Stream st = streams.get(r.stream);
            return (cid == 0 || st.match.cid == cid) && !back.contains(st.anchor) && (!focus || u.follows.contains(st.anchor))
                && (k.isEmpty() || hit(k, r.mark, st.match.home_team, st.match.away_team, st.match.game_title, anchors.get(st.anchor).nickname));
        }).sorted(Comparator.comparingInt((Replay r) -> r.views).reversed()).map(r -> replay(r, u)).collect(Collectors.toList()), p, 20, "data");
        m.put("backList", new ArrayList<>());
        return m;
    }

    /** E35: anchors, live streams and replays matching the keyword; with isRecommend=1 and no keyword the most watched. */
    private Object search(JsonObject p, User u) {
        String k = str(p, "keyword").trim();
        boolean all = k.isEmpty() && num(p, "isRecommend", 0) == 1;
        List<Object> anchorList = anchors.values().stream().filter(a -> all || hit(k, a.nickname))
            .sorted(Comparator.comparingInt((Anchor a) -> followers(a)).reversed()).limit(all ? 4 : 50)
            .map(a -> anchorModel(a, u)).collect(Collectors.toList());
        List<Object> games = streams.values().stream().filter(st -> st.match.matchState == 1 && (all || hit(k, st.mark, st.tags,
                st.match.home_team, st.match.away_team, st.match.game_title, st.match.competition, anchors.get(st.anchor).nickname)))
            .sorted(Comparator.comparingInt((Stream st) -> st.viewers).reversed()).map(st -> game(st, u)).collect(Collectors.toList());
        List<Object> playbacks = replays.values().stream().filter(r -> {
            Stream st = streams.get(r.stream);
            return all || hit(k, r.mark, st.match.home_team, st.match.away_team, st.match.game_title, anchors.get(st.anchor).nickname);
        }).sorted(Comparator.comparingInt((Replay r) -> r.views).reversed()).limit(all ? 4 : 50).map(r -> replay(r, u))
            .collect(Collectors.toList());
        return shape("Anchor:L anchor:L Playback:L playback:L game:L", "Anchor", anchorList, "anchor", anchorList,
            "Playback", playbacks, "playback", playbacks, "game", games);
    }

    private static boolean hit(String k, String... texts) {
        if (k.isEmpty()) return false;
        for (String t : texts) if (t != null && t.toLowerCase().contains(k.toLowerCase())) return true;
        return false;
    }

    // ---- home, news and activities

    private Object category() {
        return shape("Banner:L banner:L Cates:L cates:L Notice:L notice:L", "Banner", s.banners, "banner", s.banners,
            "Cates", s.categories, "cates", s.categories, "Notice", s.notices, "notice", s.notices);
    }

    private List<Article> articles(int type) {
        return s.articles.stream().filter(a -> type == 0 || a.type == type).sorted(Comparator.comparingInt(a -> a.hoursAgo))
            .collect(Collectors.toList());
    }

    private Object news(JsonObject p) {
        return page(articles(num(p, "type", 0)).stream().map(a -> shape(NEWS, "addtime", now() - a.hoursAgo * 3600, "icon", a.icon,
            "id", a.id, "info", a.info, "status", "1", "title", a.title, "url", a.url))
            .collect(Collectors.toList()), p, 20, "list");
    }

    private Object recommend(JsonObject p) {
        return page(articles(0).stream().map(a -> shape(RECOMMEND, "addtime", now() - a.hoursAgo * 3600, "aid", a.id, "id", a.id,
            "title", a.title, "desc", a.info, "url", a.url, "tag", s.categories.stream().filter(c -> c.get("cid").getAsInt() == a.type)
                .map(c -> c.get("name").getAsString()).findFirst().orElse(""))).collect(Collectors.toList()), p, 20, "list");
    }

    private Object activities(JsonObject p) {
        int type = num(p, "type", -1);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy.MM.dd");
        List<Object> list = s.activities.stream().filter(a -> type == -1 || a.type == type).map(a -> shape(ACT, "app_cover", a.app_cover,
            "cover", a.app_cover, "end_time", LocalDate.now().plusDays(a.endDays).format(f), "h5_detail_pic", a.h5_detail_pic, "id", a.id,
            "name", a.name, "start_time", LocalDate.now().plusDays(a.startDays).format(f), "status", 1, "type", a.type, "url", a.url))
            .collect(Collectors.toList());
        return shape("list:L page:i size:i total:i", "list", list, "page", 1, "size", list.size(), "total", list.size());
    }

    // ---- chat

    private Object chatSign(User u) {
        long id = u != null ? u.im_uid : nextGuest++;
        String sign = UUID.randomUUID().toString();
        chatSigns.put(id, sign);
        return shape("sign userAddr:i userId:i userNick", "sign", sign, "userAddr", u == null ? 0 : Long.parseLong(u.addr), "userId", id,
            "userNick", u != null ? u.nickname : "游客" + id % 10000);
    }

    /** E43: 1 blocked, 2 muted, 3 a banned word, else 0; isSeq echoes the request. */
    private Object validate(User u, JsonObject p) {
        stream(num(p, "gameId", 0), 402);
        String txt = str(p, "txt");
        int verdict = chatBlocked.contains(u.im_uid) ? 1 : chatMuted.contains(u.im_uid) ? 2
            : s.bannedWords.stream().anyMatch(txt::contains) ? 3 : 0;
        return shape("isSend:i isSeq:i", "isSend", verdict, "isSeq", Long.parseLong(str(p, "isSeq", "0")));
    }

    /** E40 (room admins): 1 blocks the message's sender, 2 mutes them, 3 removes the message; the chat group is told what to drop. */
    private Object moderate(User u, JsonObject p) {
        if (u.super_admin != 1) throw new Fail(403, "没有管理权限");
        int status = num(p, "changeStatus", 0);
        long userId = Long.parseLong(str(p, "userId", "0"));
        List<String> seqs = new ArrayList<>();
        if (p.has("sequence")) for (JsonElement e : p.getAsJsonArray("sequence")) seqs.add(e.getAsString());
        if (status == 1) chatBlocked.add(userId);
        if (status == 2) chatMuted.add(userId);
        Map<String, Object> push = shape("sequence:L userId:L", "sequence", seqs, "userId", status == 3 ? List.of() : List.of(String.valueOf(userId)));
        moderation.add(shape("roomId by:i changeStatus:i userId:i push", "roomId", str(p, "roomId"), "by", u.id, "changeStatus", status,
            "userId", userId, "push", push));
        V2TIMManager.getInstance().sendCustomMessageFrom("system", str(p, "roomId"), new Gson().toJson(push));
        return shape("isSend:i isSeq:i", "isSeq", seqs.isEmpty() ? 0 : Long.parseLong(seqs.get(0)));
    }

    // ---- helpers

    private User me(User u) {
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    /** A model's fields with empty values, then the given key/value pairs; the _en/_th/_yn/_zn variants copy their plain text. */
    static Map<String, Object> shape(String spec, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : spec.split(" ")) {
            String[] t = f.split(":");
            m.put(t[0], t.length == 1 ? "" : t[1].equals("i") ? 0 : t[1].equals("b") ? (Object) false : new ArrayList<>());
        }
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        for (String k : m.keySet()) {
            int cut = k.length() - 3;
            if (cut > 0 && k.substring(cut).matches("_(en|th|yn|zn)") && m.get(k.substring(0, cut)) instanceof String) m.put(k, m.get(k.substring(0, cut)));
        }
        return m;
    }

    private static Map<String, Object> merge(Map<String, Object> m, JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) m.put(e.getKey(), e.getValue());
        return m;
    }

    /** One page (page, size from the request; defSize 0 = all) of list under key, with the paging numbers. */
    private static Map<String, Object> page(List<?> list, JsonObject p, int defSize, String key) {
        int size = Math.max(1, num(p, "size", defSize > 0 ? defSize : Math.max(1, list.size()))), page = Math.max(1, num(p, "page", 1));
        int from = Math.min((page - 1) * size, list.size());
        return shape(PAGE, key, new ArrayList<>(list.subList(from, Math.min(from + size, list.size()))), "currentPage", page,
            "pageNum", page, "pageSize", size, "total", list.size(), "lastPage", Math.max(1, (list.size() + size - 1) / size));
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>(list);
        java.util.Collections.reverse(r);
        return r;
    }

    static String str(JsonObject p, String k) {
        return str(p, k, "");
    }

    static String str(JsonObject p, String k, String d) {
        JsonElement e = p.get(k);
        return e == null || e.isJsonNull() ? d : e.getAsString();
    }

    static int num(JsonObject p, String k, int d) {
        try {
            return Integer.parseInt(str(p, k, String.valueOf(d)).trim());
        } catch (NumberFormatException e) {
            return d;
        }
    }

    private static int flag(boolean b) {
        return b ? 1 : 0;
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
