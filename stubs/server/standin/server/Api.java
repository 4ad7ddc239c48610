/*
 * Stand-in for the app's server API (paths index/...), for running and testing the app here.
 * One dispatcher by path; every answer is computed from the in-memory Store. Answers go into the
 * envelope {code, msg, data} that OnJsonCallback / OnJsonPageCallback read.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.server.StandInServer.Refusal;
import standin.server.StandInServer.Req;
import standin.server.Store.Card;
import standin.server.Store.ClockIn;
import standin.server.Store.Comment;
import standin.server.Store.Exp;
import standin.server.Store.Homework;
import standin.server.Store.Major;
import standin.server.Store.Message;
import standin.server.Store.Music;
import standin.server.Store.Order;
import standin.server.Store.Pk;
import standin.server.Store.Practice;
import standin.server.Store.Project;
import standin.server.Store.Relation;
import standin.server.Store.TeacherMajor;
import standin.server.Store.User;
import standin.server.Store.Video;
import standin.server.Store.Withdrawal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

final class Api {

    final Store store;
    private final StandInServer server;
    private final Random random = new Random();
    volatile long pkMillis = 24 * 3600_000L;

    Api(Store store, StandInServer server) {
        this.store = store;
        this.server = server;
    }

    synchronized String lastCode(String phone) {
        String[] c = store.codes.get(phone);
        return c == null ? null : c[0];
    }

    synchronized String equipmentId(String phone) {
        User u = store.byPhone(phone);
        return u == null ? null : u.equipmentId;
    }

    /** Returns {msg, data} for code "0"; throws Refusal for any other code. */
    synchronized Object[] call(Req q) throws Exception {
        switch (q.path) {
            // ---- sign-up, sign-in, passwords
            case "base/send_code": return sendCode(q);
            case "base/proving_code": return provingCode(q);
            case "base/register": return register(q);
            case "base/login": return login(q);
            case "base/rollback_register": return rollbackRegister(q);
            case "base/setnewpwd": return setNewPwd(q);
            case "user_setting/restpwd": return restPwd(q);
            // ---- start-up, catalogue, news
            case "index/app_start_up": return ok("", store.data.get("advert"));
            case "index/version_update": return ok("", store.data.get("version"));
            case "index/hot_words": return ok("", hotWords());
            case "index/major_progect_list": return ok("", majorProjectList());
            case "major/major_list": return majorList();
            case "major/major_progect": return majorProjects(q);
            case "major/teacher_major_list": return teacherMajorList(q);
            case "news/lists": return news(q);
            // ---- users, profiles, relations, follows
            case "user/user_content": return userContent(q);
            case "user/teacher_content": return teacherContent(q);
            case "user/perfect_information": return perfectInformation(q);
            case "user/update_user_info":
            case "user/update_user_info_v2":
            case "user/update_user_info_sex":
            case "user/update_user_info_company":
            case "user/update_user_info_location":
            case "user/update_portrait":
                profile(need(q), q);
                return ok("修改成功", null);
            case "user/update_user_info_identity": return updateIdentity(q);
            case "user/update_user_info_major": return updateMajors(q);
            case "user/my_major": return myMajors(q);
            case "user/add_equipment": need(q).equipmentId = q.s("equipmentId"); return ok("", null);
            case "user/point_setting": return pointSetting(q);
            case "user/follow": return follow(q);
            case "user/follow_each_lists": return followEach(q);
            case "user/follow_me_lists": return followMe(q);
            case "user/search_teacher_tlist": return searchTeachers(q);
            case "index/teacher_list": return teacherList(q);
            case "user/choice_teacher": return choiceTeacher(q);
            case "user/student_request_relationship": return requestPrecheck(q);
            case "user/select_children": return selectChild(q);
            case "user/son_list": return sonList(q);
            case "user/parent_list": return parentList(q);
            case "user/son_teacher_list": return ok("", studentTeachers(q.s("look_uid"), need(q)));
            case "user/before_upload_video": return ok("", m("follow_teacher_lists", studentTeachers("", need(q))));
            case "user/news_list": return requestList(q);
            case "user/teacher_handle_request": return handleRequest(q, 2);
            case "user/son_handle_request": return handleRequest(q, 3);
            case "member/teacher_del_student": return deleteStudent(q);
            case "user/get_cards_info": return cardsInfo(q);
            case "user/get_use_money": return ok("", money(balance(need(q))));
            case "user/info_readed": return infoRead(q);
            case "video/message_lists": return messageList(q);
            // ---- practice
            case "user/clock_in": return clockIn(q);
            case "user/update_clockin_time": return practiceTime(q);
            case "journal/today_journal": return todayJournal(q);
            case "journal/journal_lists": return journal(q, true);
            case "journal/journal_month_lists": return journal(q, false);
            // ---- music
            case "music/release_music": return releaseMusic(q);
            case "music/t_my_music_lists": return myTracks(q);
            case "music/music_del": return deleteTrack(q);
            case "music/music_show": return showTrack(q);
            case "music/search_tmusic_list": return searchTracks(q, false);
            case "music/search_music_list": return searchTracks(q, true);
            case "music/be_my_music": return chooseTrack(q);
            // ---- upload
            case "upload/upload_img": return uploadImage(q);
            // ---- videos
            case "video/release_video": return releaseVideo(q);
            case "index/video_content": return videoContent(q);
            case "index/select_video": return selectVideo(q);
            case "index/find_show": return feed(q, findFeed());
            case "video/follow_video_lists": return feed(q, followFeed(need(q)));
            case "video/nearby_video_lists": return feed(q, nearbyFeed(opt(q)));
            case "video/homework_show": return feed(q, homeworkFeed(need(q), 0));
            case "video/homework_seed_show": return feed(q, homeworkFeed(need(q), 1));
            case "video/video_show_all": return feed(q, ownerFeed(q));
            case "video/message_link_to": return feed(q, new ArrayList<Video>());
            case "video/like_video": return likeVideo(q);
            case "video/update_open": return updateOpen(q);
            case "video_teacher/video_del": return deleteVideo(q);
            case "video/personal_center_video_list": return personalVideos(q);
            case "video/parents_video_list": return childVideos(q);
            case "video/video_lists_all": return videoListsAll(q);
            case "video/video_task": return videoTask(q);
            case "video/recommend_the_video": return recommend(q);
            case "video/recommend_video_list": return recommendedVideos(q);
            case "member/share_add_ex": return share(q);
            case "member/exist_video": return existVideo(q);
            // ---- comments
            case "video/comment_lists": return commentList(q);
            case "video/comment_tast": return comment(q);
            case "video/comment_like": return commentLike(q);
            case "video/del_comment": return deleteComment(q);
            // ---- PK
            case "video/hot_video_pk": return startPk(q);
            case "video/pk_list": return pkList(q);
            case "video/pk_content": return pkContent(q);
            case "video/pk_like": return pkLike(q);
            case "video/pk_content_like_list": return pkVoters(q);
            case "member/pk_record": return pkRecord(q);
            // ---- orders and records
            case "member/recharge_list": return rechargeList();
            case "member/confirm_order": return confirmOrder(q);
            case "member/recharge_record": return orderRecord(q);
            case "member/recharge_wxpay": return wxPay(q);
            case "member/recharge_alipay": return aliPay(q);
            case "member/experience_record": return expRecord(q);
            case "member/transfer": return transfer(q);
            default: throw new Refusal("1", "未知接口: " + q.path);
        }
    }

    // ================================================================== helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Object[] ok(String msg, Object data) {
        return new Object[]{msg, data};
    }

    private static Refusal no(String msg) {
        return new Refusal("1", msg);
    }

    /** The signed-in user: "404" when no token is sent, "101" when it is unknown or stale. */
    private User need(Req q) {
        String token = q.s("token");
        if (token.isEmpty()) throw new Refusal("404", "请登陆后再进行操作");
        User u = store.byToken(token);
        if (u == null || !q.s("uid").isEmpty() && !q.s("uid").equals(String.valueOf(u.uid))) {
            throw new Refusal("101", "登录已失效，请重新登录");
        }
        return u;
    }

    /** The signed-in user where signing in is optional (anonymous otherwise). */
    private User opt(Req q) {
        User u = store.byToken(q.s("token"));
        return u != null && (q.s("uid").isEmpty() || q.s("uid").equals(String.valueOf(u.uid))) ? u : null;
    }

    private User other(String uid, User me) {
        if (uid.isEmpty() || uid.equals(String.valueOf(me == null ? "" : me.uid))) {
            if (me == null) throw new Refusal("404", "请登陆后再进行操作");
            return me;
        }
        User u = store.user(num(uid, -1));
        if (u == null) throw no("用户不存在");
        return u;
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** Ids sent as a JSON array (["3","7"]), a comma list or one value. */
    private static List<Integer> ids(String s) {
        List<Integer> out = new ArrayList<>();
        for (String part : s.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            int v = num(part, -1);
            if (v >= 0) out.add(v);
        }
        return out;
    }

    private static <T> List<T> slice(List<T> all, int page, int each) {
        page = Math.max(1, page);
        each = each <= 0 ? 10 : each;
        int from = Math.min(all.size(), (page - 1) * each);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + each)));
    }

    /** {current_page, last_page, per_page, total, data} for the paged lists. */
    private static Map<String, Object> page(List<?> all, int page, int each) {
        page = Math.max(1, page);
        each = each <= 0 ? 10 : each;
        return m("current_page", page, "last_page", Math.max(1, (all.size() + each - 1) / each),
                "per_page", each, "total", all.size(), "data", slice(all, page, each));
    }

    private static String first(Req q, String... keys) {
        for (String k : keys) if (!q.s(k).isEmpty()) return q.s(k);
        return "";
    }

    private void message(int to, int cType, User from, int videoId, String content) {
        Message msg = new Message();
        msg.id = store.id();
        msg.uid = to;
        msg.cType = cType;
        msg.oUid = from == null ? 0 : from.uid;
        msg.videoId = videoId;
        msg.content = content;
        msg.time = System.currentTimeMillis();
        store.messages.add(msg);
    }

    private void exp(User u, int num, String content) {
        Exp e = new Exp();
        e.id = store.id();
        e.uid = u.uid;
        e.num = num;
        e.content = content;
        e.time = System.currentTimeMillis();
        store.exps.add(e);
        u.exp += num;
    }

    private static int level(User u) {
        return 1 + u.exp / 100;
    }

    private int followers(User u) {
        int n = 0;
        for (User o : store.users) if (o.follows.contains(u.uid)) n++;
        return n;
    }

    private static boolean follows(User me, User u) {
        return me != null && me.follows.contains(u.uid);
    }

    private List<Relation> accepted(int kind, int fromUid, int toUid) {
        List<Relation> out = new ArrayList<>();
        for (Relation r : store.relations) {
            if (r.kind == kind && r.state == 1 && (fromUid < 0 || r.fromUid == fromUid) && (toUid < 0 || r.toUid == toUid)) out.add(r);
        }
        return out;
    }

    private boolean isParent(int parent, int child) {
        return !accepted(3, parent, child).isEmpty();
    }

    /** The project shown for a user: a teacher's first taught project, else a relation's or a chosen one. */
    private Project projectOf(User u) {
        for (TeacherMajor t : store.teacherMajors) if (t.teacherUid == u.uid) return store.project(t.projectId);
        for (Relation r : accepted(2, u.uid, -1)) return store.project(r.projectId);
        return u.projects.isEmpty() ? null : store.project(u.projects.get(0));
    }

    private List<Video> videosOf(int uid) {
        List<Video> out = new ArrayList<>();
        for (Video v : store.videos) if (v.uid == uid) out.add(v);
        return out;
    }

    /** A person in the app's lists (teacher, student, child, follower). */
    private Map<String, Object> person(User u, User me, Project p, TeacherMajor tm) {
        if (p == null) p = projectOf(u);
        return m("uid", String.valueOf(u.uid), "name", u.name, "portrait", u.portrait, "identity", u.identity,
                "sex", u.sex, "grade", String.valueOf(level(u)),
                "major_id", p == null ? "" : String.valueOf(p.id), "major_t_id", tm == null ? "" : String.valueOf(tm.id),
                "major_name", p == null ? "" : p.major.name, "class_name", p == null ? "" : p.name,
                "is_follow", follows(me, u) ? 1 : 0, "popularity", followers(u), "total", videosOf(u.uid).size());
    }

    private void deleteUser(User u) {
        store.users.remove(u);
        for (User o : store.users) o.follows.remove(u.uid);
        for (Iterator<Relation> it = store.relations.iterator(); it.hasNext(); ) {
            Relation r = it.next();
            if (r.fromUid == u.uid || r.toUid == u.uid) it.remove();
        }
        for (Iterator<TeacherMajor> it = store.teacherMajors.iterator(); it.hasNext(); ) {
            if (it.next().teacherUid == u.uid) it.remove();
        }
        for (Video v : videosOf(u.uid)) removeVideo(v);
    }

    // ================================================================== sign-up and sign-in

    private Object[] sendCode(Req q) {
        String phone = q.s("phone");
        if (!phone.matches("1\\d{10}")) throw no("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        store.codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        store.proved.remove(phone);
        // The code is only printed to standard output here and never sent by SMS. A caller gets it
        // back through lastCode.
        System.out.println("[standin] SMS to " + phone + ": 您的验证码是" + code + "，10分钟内有效");
        return ok("验证码已发送", m("phone", phone));
    }

    private Object[] provingCode(Req q) {
        String phone = q.s("phone");
        String[] c = store.codes.get(phone);
        if (c == null || !c[0].equals(q.s("code")) || System.currentTimeMillis() - Long.parseLong(c[1]) > 600_000L) {
            throw no("验证码错误或已过期");
        }
        store.codes.remove(phone);
        store.proved.add(phone);
        return ok("验证成功", null);
    }

    private Map<String, Object> signIn(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return m("uid", String.valueOf(u.uid), "phone", u.phone, "token", u.token, "name", u.name,
                "portrait", u.portrait, "identity", u.identity, "sex", u.sex, "profile", u.profile, "is_v", u.isV);
    }

    private Object[] register(Req q) {
        String phone = q.s("phone");
        if (store.byPhone(phone) != null) throw no("该手机号已注册");
        if (!store.proved.contains(phone)) throw no("请先验证手机号");
        if (q.s("password").isEmpty()) throw no("请输入密码");
        User u = new User();
        u.uid = store.nextUid++;
        u.phone = phone;
        u.password = q.s("password");
        u.name = "用户" + u.uid;
        store.users.add(u);
        store.proved.remove(phone);
        return ok("注册成功", signIn(u));
    }

    private Object[] login(Req q) {
        User u = store.byPhone(q.s("phone"));
        if (u == null || !u.password.equals(q.s("password"))) throw no("手机号或密码错误");
        return ok("登录成功", signIn(u));
    }

    private Object[] rollbackRegister(Req q) {
        User me = need(q);
        if (!me.phone.equals(q.s("phone"))) throw no("只能注销自己的账号");
        deleteUser(me);
        return ok("已退出注册", null);
    }

    private Object[] setNewPwd(Req q) {
        String phone = q.s("phone");
        User u = store.byPhone(phone);
        if (u == null) throw no("该手机号未注册");
        if (!store.proved.remove(phone)) throw no("请先验证手机号");
        if (q.s("newpwd").isEmpty()) throw no("请输入新密码");
        u.password = q.s("newpwd");
        u.token = "";
        return ok("密码已重置", null);
    }

    private Object[] restPwd(Req q) {
        User me = need(q);
        if (!me.password.equals(q.s("old_pwd"))) throw no("原密码错误");
        if (q.s("new_pwd").isEmpty() || !q.s("new_pwd").equals(q.s("rest_new_pwd"))) throw no("两次输入的密码不一致");
        me.password = q.s("new_pwd");
        return ok("修改成功", null);
    }

    // ================================================================== majors, news, hot words

    private List<Object> majorProjectList() {
        List<Object> out = new ArrayList<>();
        for (Major mj : store.majors) {
            List<Object> list = new ArrayList<>();
            for (Project p : mj.projects) list.add(m("major_class_id", p.id, "major_class_name", p.name));
            out.add(m("major_id", String.valueOf(mj.id), "major_name", mj.name, "list", list));
        }
        return out;
    }

    private Object[] majorList() {
        List<Object> out = new ArrayList<>();
        for (Major mj : store.majors) out.add(m("major_id", String.valueOf(mj.id), "name", mj.name));
        return ok("", out);
    }

    /** major_id 0 (or none) lists the majors, otherwise the projects of that major. */
    private Object[] majorProjects(Req q) {
        int id = q.i("major_id", 0);
        if (id == 0) return majorList();
        Major mj = store.major(id);
        if (mj == null) throw no("领域不存在");
        List<Object> out = new ArrayList<>();
        for (Project p : mj.projects) out.add(m("major_id", String.valueOf(p.id), "name", p.name, "pid", String.valueOf(mj.id)));
        return ok("", out);
    }

    private Object[] teacherMajorList(Req q) {
        User me = q.s("look_uid").isEmpty() ? need(q) : opt(q);
        User t = other(q.s("look_uid"), me);
        List<Object> out = new ArrayList<>();
        for (TeacherMajor tm : store.teacherMajors) {
            if (tm.teacherUid == t.uid) out.add(person(t, me, store.project(tm.projectId), tm));
        }
        return ok("", out);
    }

    private Object[] news(Req q) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : store.data.getAsJsonArray("news")) items.add(e);
        Object big = null;
        if (!items.isEmpty()) {
            JsonObject b = items.get(0).getAsJsonObject();
            big = m("title", b.get("title").getAsString(), "thumb", b.get("thumb").getAsString(), "detail_url", b.get("detail_url").getAsString());
        }
        return ok("", m("big", big, "items", page(items, q.i("page", 1), q.i("per_page", 10))));
    }

    /** The most searched words, filled up with the projects that have the most public videos. */
    private List<String> hotWords() {
        List<Map.Entry<String, Integer>> terms = new ArrayList<>(store.searches.entrySet());
        terms.sort((a, b) -> b.getValue() - a.getValue());
        Set<String> out = new LinkedHashSet<>();
        for (Map.Entry<String, Integer> e : terms) if (out.size() < 8) out.add(e.getKey());
        List<Project> projects = new ArrayList<>();
        for (Major mj : store.majors) projects.addAll(mj.projects);
        final Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Video v : store.videos) if (v.open == 0) counts.merge(v.projectId, 1, Integer::sum);
        projects.sort((a, b) -> counts.getOrDefault(b.id, 0) - counts.getOrDefault(a.id, 0));
        for (Project p : projects) if (out.size() < 8) out.add(p.major.name + p.name);
        return new ArrayList<>(out);
    }

    // ================================================================== users and profiles

    private Object[] userContent(Req q) {
        User me = q.s("look_uid").isEmpty() ? need(q) : opt(q);
        User u = other(q.s("look_uid"), me);
        boolean self = me == u;
        int each = 0, teachers = 0, students = 0, reviewsToday = 0, reviews = 0, liked = 0, honor = 0, wins = 0;
        for (int f : u.follows) {
            User o = store.user(f);
            if (o == null) continue;
            if (o.follows.contains(u.uid)) each++;
            if ("2".equals(o.identity)) teachers++;
            if ("4".equals(o.identity)) students++;
        }
        String today = Store.day(System.currentTimeMillis());
        for (Video v : store.videos) {
            if (v.likes.contains(u.uid)) liked++;
            for (Homework h : v.homework) {
                if (h.teacherUid == u.uid && h.read == 1) {
                    reviews++;
                    if (Store.day(h.commentTime).equals(today)) reviewsToday++;
                }
            }
        }
        for (Relation r : accepted(2, -1, u.uid)) for (Video v : videosOf(r.fromUid)) honor += v.likes.size();
        for (Pk p : store.pks) if (p.done && p.winUid.equals(String.valueOf(u.uid))) wins++;
        List<Integer> taught = new ArrayList<>();
        for (TeacherMajor tm : store.teacherMajors) if (tm.teacherUid == u.uid) taught.add(tm.projectId);
        StringBuilder classes = new StringBuilder();
        for (int pid : "2".equals(u.identity) ? taught : u.projects) {
            Project p = store.project(pid);
            if (p != null) classes.append(classes.length() > 0 ? "," : "").append(p.name);
        }
        return ok("", m("uid", String.valueOf(u.uid), "name", u.name, "portrait", u.portrait, "sex", u.sex,
                "brasd", u.brasd, "city", u.city, "profile", u.profile, "company", u.company, "identity", u.identity,
                "is_v", u.isV, "is_multiple", u.isV, "location", u.location, "latitude", u.latitude,
                "longitude", u.longitude, "phone", self ? u.phone : "", "token", self ? u.token : "",
                "grade", String.valueOf(level(u)), "video", String.valueOf(cards(u, 0).size()), "pk", String.valueOf(wins),
                "user_honor", String.valueOf(honor), "popularity", String.valueOf(followers(u)),
                "magor_class", classes.toString(), "is_follow", follows(me, u) ? 1 : 0,
                "today_work_longtime", String.valueOf(reviewsToday), "all_work_time", String.valueOf(reviews),
                "today_money", money(earned(u, today)), "all_money", money(earned(u, null)), "point", u.point, "point_nofollow", u.pointNofollow,
                "follow_each_nums", String.valueOf(each), "follow_me_nums", String.valueOf(followers(u)),
                "follow_teacher_nums", String.valueOf(teachers), "follow_stu_nums", String.valueOf(students),
                "my_favorite_nums", String.valueOf(liked)));
    }

    private Object[] teacherContent(Req q) {
        User t = store.user(q.i("teacher_uid", -1));
        if (t == null || !"2".equals(t.identity)) throw no("老师不存在");
        List<Object> majors = new ArrayList<>();
        for (TeacherMajor tm : store.teacherMajors) {
            Project p = store.project(tm.projectId);
            if (tm.teacherUid == t.uid && p != null) {
                majors.add(m("major_id", String.valueOf(p.id), "major_t_id", String.valueOf(tm.id),
                        "major_class_id", String.valueOf(p.id), "name", p.major.name, "major_class_name", p.name));
            }
        }
        return ok("", m("uid", String.valueOf(t.uid), "name", t.name, "portrait", t.portrait, "major", majors));
    }

    /** Profile fields any of the update calls may carry. */
    private static void profile(User u, Req q) {
        if (q.params.containsKey("name") && !q.s("name").isEmpty()) u.name = q.s("name");
        if (q.params.containsKey("sex")) u.sex = q.s("sex");
        if (q.params.containsKey("brasd")) u.brasd = q.s("brasd");
        if (q.params.containsKey("profile")) u.profile = q.s("profile");
        if (q.params.containsKey("portrait")) u.portrait = q.s("portrait");
        if (q.params.containsKey("company")) u.company = q.s("company");
        if (q.params.containsKey("location")) u.location = "1".equals(q.s("location")) ? "1" : "0";
        if (q.params.containsKey("latitude")) u.latitude = q.s("latitude");
        if (q.params.containsKey("longitude")) u.longitude = q.s("longitude");
        if (q.params.containsKey("city")) u.city = q.s("city");
    }

    private Object[] updateIdentity(Req q) {
        User me = need(q);
        if (!q.s("identity").matches("[234]")) throw no("身份不正确");
        me.identity = q.s("identity");
        return ok("修改成功", null);
    }

    /** A teacher's list is the projects taught, anyone else's the projects joined. */
    private Object[] updateMajors(Req q) {
        User me = need(q);
        List<Integer> ids = ids(q.s("major_id"));
        if ("2".equals(me.identity)) {
            store.teacherMajors.removeIf(tm -> tm.teacherUid == me.uid && !ids.contains(tm.projectId));
            for (int id : ids) {
                if (store.project(id) != null && store.teacherMajor(me.uid, id) == null) {
                    TeacherMajor tm = new TeacherMajor();
                    tm.id = store.id();
                    tm.teacherUid = me.uid;
                    tm.projectId = id;
                    store.teacherMajors.add(tm);
                }
            }
            return ok("更新成功", null);
        }
        me.projects.clear();
        for (int id : ids) if (store.project(id) != null && !me.projects.contains(id)) me.projects.add(id);
        return ok("更新成功", null);
    }

    private Object[] myMajors(Req q) {
        User me = need(q);
        List<Integer> ids = new ArrayList<>(me.projects);
        if ("2".equals(me.identity)) {
            ids.clear();
            for (TeacherMajor tm : store.teacherMajors) if (tm.teacherUid == me.uid) ids.add(tm.projectId);
        }
        List<Object> out = new ArrayList<>();
        for (int id : ids) {
            Project p = store.project(id);
            if (p != null) out.add(m("id", String.valueOf(p.id), "name", p.name));
        }
        return ok("", out);
    }

    private Object[] pointSetting(Req q) {
        User me = need(q);
        int point = q.i("point", -1), noFollow = q.i("point_nofollow", -1);
        if (point < 0 || noFollow < 0) throw no("设置不正确");
        me.point = String.valueOf(point);
        me.pointNofollow = String.valueOf(noFollow);
        return ok("设置成功", null);
    }

    /** Registration and relation requests: profile fields, the role, majors, and a request to other_uid. */
    private Object[] perfectInformation(Req q) {
        User me = need(q);
        profile(me, q);
        if (q.s("identity").matches("[234]")) me.identity = q.s("identity");
        List<Integer> projects = ids(q.s("major_id"));
        if (!q.s("other_uid").isEmpty()) {
            User o = store.user(num(q.s("other_uid"), -1));
            if (o == null || o == me) throw no("用户不存在");
            if ("3".equals(me.identity)) {
                if (!"4".equals(o.identity)) throw no("该用户不是学生");
                request(3, me, o, null, 0, me.name + "申请关联为您的家长");
            } else if ("4".equals(me.identity)) {
                if (!"2".equals(o.identity)) throw no("该用户不是老师");
                TeacherMajor tm = store.teacherMajor(q.i("major_t_id", -1));
                if (tm == null || tm.teacherUid != o.uid) tm = projects.isEmpty() ? null : store.teacherMajor(o.uid, projects.get(0));
                if (tm == null) throw no("请选择老师的专业");
                Project p = store.project(tm.projectId);
                request(2, me, o, tm, tm.projectId, me.name + "申请跟随您学习" + p.major.name + "-" + p.name);
            } else {
                throw no("请先选择身份");
            }
        } else if ("2".equals(me.identity)) {
            for (int id : projects) {
                if (store.project(id) != null && store.teacherMajor(me.uid, id) == null) {
                    TeacherMajor tm = new TeacherMajor();
                    tm.id = store.id();
                    tm.teacherUid = me.uid;
                    tm.projectId = id;
                    store.teacherMajors.add(tm);
                }
            }
        } else if (!projects.isEmpty()) {
            me.projects.clear();
            for (int id : projects) if (store.project(id) != null && !me.projects.contains(id)) me.projects.add(id);
        }
        return ok("提交成功", null);
    }

    private void request(int kind, User from, User to, TeacherMajor tm, int projectId, String content) {
        for (Relation r : store.relations) {
            if (r.kind == kind && r.fromUid == from.uid && r.toUid == to.uid && r.tmId == (tm == null ? 0 : tm.id) && r.state != 2) {
                throw no(r.state == 0 ? "已发送申请，请等待对方确认" : "你们已经建立了关系");
            }
        }
        Relation r = new Relation();
        r.id = store.id();
        r.kind = kind;
        r.fromUid = from.uid;
        r.toUid = to.uid;
        r.tmId = tm == null ? 0 : tm.id;
        r.projectId = projectId;
        r.time = System.currentTimeMillis();
        store.relations.add(r);
        System.out.println("[standin] request " + r.id + ": " + content);
    }

    /** The "add" buttons of the relation lists: 1 a student adds a teacher, 2 a teacher a major, 3 a parent a child. */
    private Object[] requestPrecheck(Req q) {
        User me = need(q);
        String need = "1".equals(q.s("type")) ? "4" : "2".equals(q.s("type")) ? "2" : "3".equals(q.s("type")) ? "3" : "";
        if (!need.equals(me.identity)) throw no("当前身份不能添加");
        return ok("", null);
    }

    private Object[] requestList(Req q) {
        User me = need(q);
        List<Object> out = new ArrayList<>();
        for (int i = store.relations.size() - 1; i >= 0; i--) {
            Relation r = store.relations.get(i);
            User from = store.user(r.fromUid);
            if (r.toUid != me.uid || from == null) continue;
            String what;
            if (r.kind == 2) {
                Project p = store.project(r.projectId);
                what = from.name + "申请跟随您学习" + (p == null ? "" : p.major.name + "-" + p.name);
            } else {
                what = from.name + "申请关联为您的家长";
            }
            out.add(m("nexus_id", r.id, "type", r.kind, "content", what, "add_time", Store.time(r.time),
                    "state", String.valueOf(r.state), "uid", String.valueOf(from.uid), "name", from.name, "portrait", from.portrait));
        }
        return ok("", slice(out, q.i("p", 1), q.i("each", 10)));
    }

    private Object[] handleRequest(Req q, int kind) {
        User me = need(q);
        Relation r = null;
        for (Relation x : store.relations) if (x.id == q.i("nexus_id", -1) && x.kind == kind && x.toUid == me.uid) r = x;
        if (r == null) throw no("申请不存在");
        if (r.state != 0) throw no("该申请已处理");
        int state = q.i("state", 0);
        if (state != 1 && state != 2) throw no("操作不正确");
        r.state = state;
        User from = store.user(r.fromUid);
        if (from != null) {
            if (state == 1 && kind == 2) {
                from.follows.add(me.uid);
                if (!from.projects.contains(r.projectId)) from.projects.add(r.projectId);
            }
            String verb = state == 1 ? "同意" : "拒绝";
            message(from.uid, kind == 2 ? 1 : 2, me, 0, me.name + verb + "了您的" + (kind == 2 ? "求学申请" : "关联申请"));
        }
        return ok(state == 1 ? "已同意" : "已拒绝", null);
    }

    private Object[] deleteStudent(Req q) {
        User me = need(q);
        User s = store.user(q.i("student_uid", -1));
        if (s == null) throw no("学生不存在");
        int project = q.i("major_id", -1);
        boolean found = false;
        for (Iterator<Relation> it = store.relations.iterator(); it.hasNext(); ) {
            Relation r = it.next();
            if (r.kind == 2 && r.state == 1 && r.fromUid == s.uid && r.toUid == me.uid && (project < 0 || r.projectId == project)) {
                it.remove();
                found = true;
            }
        }
        if (accepted(2, s.uid, me.uid).isEmpty()) found |= s.follows.remove(me.uid);
        if (!found) throw no("该学生不在您的名下");
        String major = (q.s("major_name") + " " + q.s("tag_name")).trim();
        message(s.uid, 4, me, 0, q.s("teacher_name") + "已解除与您的" + major + "关联");
        return ok("删除成功", null);
    }

    private Object[] follow(Req q) {
        User me = need(q);
        User u = store.user(q.i("f_uid", -1));
        if (u == null) throw no("用户不存在");
        if (u == me) throw no("不能关注自己");
        if (me.follows.remove(u.uid)) return ok("已取消关注", null);
        me.follows.add(u.uid);
        message(u.uid, 10, me, 0, me.name + "关注了你");
        return ok("关注成功", null);
    }

    private Object[] followEach(Req q) {
        User me = need(q);
        List<Object> out = new ArrayList<>();
        for (int f : me.follows) {
            User u = store.user(f);
            if (u != null && u.follows.contains(me.uid)) out.add(person(u, me, null, null));
        }
        return ok("", page(out, q.i("page", 1), q.i("each", 10)));
    }

    /** Followers (of the given identity) of look_uid or me; a teacher's own students carry the project they study with him. */
    private Object[] followMe(Req q) {
        User me = need(q), who = other(q.s("look_uid"), me);
        List<Object> out = new ArrayList<>();
        for (User u : store.users) {
            if (!u.follows.contains(who.uid) || !q.s("type").isEmpty() && !q.s("type").equals(u.identity)) continue;
            List<Relation> rs = accepted(2, u.uid, who.uid);
            if (rs.isEmpty()) out.add(person(u, me, null, null));
            for (Relation r : rs) out.add(person(u, me, store.project(r.projectId), store.teacherMajor(r.tmId)));
        }
        return ok("", page(out, q.i("page", 1), q.i("each", 10)));
    }

    private List<Object> teachers(User me, boolean followedOnly) {
        List<User> list = new ArrayList<>();
        for (User u : store.users) if ("2".equals(u.identity) && (!followedOnly || follows(me, u))) list.add(u);
        list.sort((a, b) -> followers(b) - followers(a));
        List<Object> out = new ArrayList<>();
        for (User u : list) out.add(person(u, me, null, null));
        return out;
    }

    private Object[] searchTeachers(Req q) {
        User me = need(q);
        return ok("", page(teachers(me, q.i("search_type", 1) == 2), q.i("page", 1), q.i("each", 10)));
    }

    private Object[] teacherList(Req q) {
        return ok("", page(teachers(opt(q), false), q.i("page", 1), q.i("each", 20)));
    }

    private Object[] choiceTeacher(Req q) {
        User me = need(q);
        int project = q.i("major_id", -1);
        List<Object> out = new ArrayList<>();
        for (User u : store.users) {
            if (!"2".equals(u.identity) || !q.s("select_uid").isEmpty() && !q.s("select_uid").equals(String.valueOf(u.uid))) continue;
            TeacherMajor tm = project < 0 ? null : store.teacherMajor(u.uid, project);
            if (project >= 0 && tm == null) continue;
            out.add(person(u, me, tm == null ? null : store.project(project), tm));
        }
        return ok("", out);
    }

    private Object[] selectChild(Req q) {
        need(q);
        User c = store.user(q.i("son_uid", -1));
        if (c == null || !"4".equals(c.identity)) return ok("无此孩子", null);
        return ok("", m("uid", String.valueOf(c.uid), "name", c.name, "portrait", c.portrait));
    }

    private Object[] sonList(Req q) {
        User me = need(q);
        User parent = other(q.s("look_uid"), me);
        List<Object> out = new ArrayList<>();
        for (Relation r : accepted(3, parent.uid, -1)) {
            User c = store.user(r.toUid);
            if (c != null) out.add(person(c, me, null, null));
        }
        return ok("", out);
    }

    /** A student's parents: the accepted parent requests to him. */
    private Object[] parentList(Req q) {
        User me = q.s("look_uid").isEmpty() ? need(q) : opt(q);
        User child = other(q.s("look_uid"), me);
        List<Object> out = new ArrayList<>();
        for (Relation r : accepted(3, -1, child.uid)) {
            User p = store.user(r.fromUid);
            if (p != null) out.add(person(p, me, null, null));
        }
        return ok("", out);
    }

    /** A student's teachers, one row per accepted request (teacher and project). */
    private List<Object> studentTeachers(String lookUid, User me) {
        User s = other(lookUid, me);
        List<Object> out = new ArrayList<>();
        for (Relation r : accepted(2, s.uid, -1)) {
            User t = store.user(r.toUid);
            if (t != null) out.add(person(t, me, store.project(r.projectId), store.teacherMajor(r.tmId)));
        }
        return out;
    }

    private Object[] cardsInfo(Req q) {
        User me = other(q.s("look_uid"), need(q));
        return ok("", m("comment_cards", cards(me, 0).size(), "comment_used_cards", cards(me, 2).size(),
                "comment_freeze_cards", cards(me, 1).size()));
    }

    // ================================================================== messages

    private static boolean personal(Message msg) {
        return msg.cType >= 6;
    }

    private Object[] messageList(Req q) {
        User me = need(q);
        boolean mine = q.i("type", 0) == 0;
        int my = 0, sys = 0;
        List<Object> out = new ArrayList<>();
        for (int i = store.messages.size() - 1; i >= 0; i--) {
            Message msg = store.messages.get(i);
            if (msg.uid != me.uid) continue;
            if (!msg.read) {
                if (personal(msg)) my++;
                else sys++;
            }
            if (personal(msg) != mine) continue;
            User from = store.user(msg.oUid);
            Video v = store.video(msg.videoId);
            out.add(m("id", String.valueOf(msg.id), "uid", String.valueOf(msg.uid), "icon", from == null ? "" : from.portrait,
                    "title", "", "content", msg.content, "add_time", Store.time(msg.time), "display", 1, "c_type", msg.cType,
                    "o_uid", String.valueOf(msg.oUid), "video_id", msg.videoId == 0 ? "" : String.valueOf(msg.videoId),
                    "video_uid", v == null ? "" : String.valueOf(v.uid), "next", "", "is_read", msg.read ? 1 : 0));
        }
        Map<String, Object> result = page(out, q.i("page", 1), q.i("each", 10));
        result.put("will_read_nums", my + sys);
        result.put("my_will_read_nums", my);
        result.put("sys_will_read_nums", sys);
        return ok("", result);
    }

    private Object[] infoRead(Req q) {
        User me = need(q);
        for (Message msg : store.messages) {
            if (msg.id == q.i("news_id", -1) && msg.uid == me.uid) {
                msg.read = true;
                return ok("", null);
            }
        }
        throw no("消息不存在");
    }

    // ================================================================== practice and journals

    private Object[] clockIn(Req q) {
        User me = need(q);
        String today = Store.day(System.currentTimeMillis());
        ClockIn c = null;
        for (ClockIn x : store.clockIns) if (x.uid == me.uid && x.day.equals(today)) c = x;
        if (c == null) {
            c = new ClockIn();
            c.uid = me.uid;
            c.day = today;
            store.clockIns.add(c);
            exp(me, 5, "练琴打卡");
        }
        c.nums++;
        long seconds = 0;
        for (Practice p : store.practice) if (p.uid == me.uid && Store.day(p.start).equals(today)) seconds += p.seconds;
        List<Music> tracks = new ArrayList<>();
        for (int id : me.myMusic) if (store.track(id) != null) tracks.add(store.track(id));
        if (tracks.isEmpty()) for (Music t : store.music) if (t.open == 1 || t.uid == me.uid) tracks.add(t);
        List<Object> window = new ArrayList<>();
        int n = tracks.size(), at = 0;
        for (int i = 0; i < n; i++) if (String.valueOf(tracks.get(i).id).equals(q.s("music_id"))) at = i;
        int[] picks = n == 0 ? new int[0] : n == 1 ? new int[]{0} : new int[]{(at - 1 + n) % n, at, (at + 1) % n};
        for (int i : picks) {
            Music t = tracks.get(i);
            User owner = store.user(t.uid);
            window.add(m("id", String.valueOf(t.id), "mid", String.valueOf(t.id), "music_id", String.valueOf(t.id),
                    "music_url", t.path, "music_show_id", t.path, "title", t.name, "name", owner == null ? "" : owner.name));
        }
        return ok("打卡成功", m("today_clockin_info", m("id", String.valueOf(store.clockIns.indexOf(c) + 1),
                "uid", String.valueOf(me.uid), "nums", c.nums, "today_time", Store.duration(seconds)), "music_lists", window));
    }

    private Object[] practiceTime(Req q) {
        User me = need(q);
        int seconds = q.i("longtime", 0);
        if (seconds <= 0) throw no("练习时长不正确");
        Practice p = new Practice();
        p.uid = me.uid;
        p.seconds = seconds;
        long start = q.i("starttime", 0) * 1000L;
        p.start = start > 0 ? start : System.currentTimeMillis() - seconds * 1000L;
        store.practice.add(p);
        return ok("练习已记录", null);
    }

    private List<Practice> practiceOf(int uid) {
        List<Practice> out = new ArrayList<>();
        for (Practice p : store.practice) if (p.uid == uid) out.add(p);
        return out;
    }

    private Object[] todayJournal(Req q) {
        User me = need(q);
        String today = Store.day(System.currentTimeMillis());
        long total = 0, todayTotal = 0, longest = 0;
        Set<String> days = new LinkedHashSet<>();
        for (Practice p : practiceOf(me.uid)) {
            total += p.seconds;
            days.add(Store.day(p.start));
            if (Store.day(p.start).equals(today)) {
                todayTotal += p.seconds;
                longest = Math.max(longest, p.seconds);
            }
        }
        if (todayTotal == 0) return ok("今日还没有练习", null);
        return ok("", m("qrcode", "", "name", me.name, "uid", String.valueOf(me.uid), "bgurl", "",
                "bgdesc", me.name + "的练习日志", "time", today, "total_time", Store.duration(total), "days", days.size(),
                "longest_time", Store.duration(longest), "hours", Store.duration(todayTotal)));
    }

    /** Key of the week (Monday first) or month a practice belongs to. */
    private static String period(long millis, boolean weekly) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        if (!weekly) return new SimpleDateFormat("yyyy-MM").format(c.getTime());
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return Store.day(c.getTimeInMillis());
    }

    private Object[] journal(Req q, boolean weekly) throws Exception {
        User me = need(q);
        Map<String, Map<Integer, Long>> totals = new TreeMap<>(Comparator.reverseOrder());
        TreeMap<String, Set<String>> days = new TreeMap<>();
        for (Practice p : store.practice) {
            String key = period(p.start, weekly);
            totals.computeIfAbsent(key, k -> new LinkedHashMap<>()).merge(p.uid, (long) p.seconds, Long::sum);
            if (p.uid == me.uid) days.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(Store.day(p.start));
        }
        List<Object> out = new ArrayList<>();
        String firstWeek = days.isEmpty() ? null : days.firstKey();
        for (Map.Entry<String, Map<Integer, Long>> e : totals.entrySet()) {
            Long mine = e.getValue().get(me.uid);
            if (mine == null) continue;
            int beaten = 0, others = store.users.size() - 1;
            for (User u : store.users) if (u != me && e.getValue().getOrDefault(u.uid, 0L) < mine) beaten++;
            Date start = new SimpleDateFormat(weekly ? "yyyy-MM-dd" : "yyyy-MM").parse(e.getKey());
            long week = weekly ? Math.round((start.getTime() - new SimpleDateFormat("yyyy-MM-dd").parse(firstWeek).getTime()) / (7 * 86_400_000.0)) + 1 : 0;
            out.add(m("year", new SimpleDateFormat("yyyy").format(start), "month", new SimpleDateFormat("M").format(start),
                    "week", String.valueOf(week), "days", days.get(e.getKey()).size(),
                    "total_time", Store.duration(mine), "win", (others <= 0 ? 100 : beaten * 100 / others) + "%",
                    "qrcode", "", "bgurl", "", "bgdesc", me.name + "的练习日志"));
        }
        return ok("", page(out, q.i("page", 1), q.i("each", 10)));
    }

    // ================================================================== music

    private Map<String, Object> track(Music t, User me) {
        User owner = store.user(t.uid);
        return m("music_id", String.valueOf(t.id), "music_show_id", t.path, "name", t.name, "title", t.name,
                "desc", t.desc, "longsize", t.longsize, "longtime", t.longtime, "add_time", Store.time(t.time),
                "user_name", owner == null ? "" : owner.name, "u_status", me != null && me.myMusic.contains(t.id) ? 1 : 0);
    }

    private Object[] releaseMusic(Req q) {
        User me = need(q);
        Music t = store.track(q.i("music_id", -1));
        if (t != null && t.uid != me.uid) throw no("只能修改自己的伴奏");
        if (t == null) {
            if (q.s("path").isEmpty()) throw no("请先上传伴奏文件");
            t = new Music();
            t.id = store.id();
            t.uid = me.uid;
            t.time = System.currentTimeMillis();
            t.open = 1;
            t.desc = t.longtime = t.longsize = "";
            t.name = "伴奏" + t.id;
            store.music.add(t);
        }
        if (!q.s("path").isEmpty()) t.path = q.s("path");
        if (!q.s("name").isEmpty()) t.name = q.s("name");
        if (q.params.containsKey("desc")) t.desc = q.s("desc");
        if (q.params.containsKey("longtime")) t.longtime = q.s("longtime");
        if (q.params.containsKey("longsize")) t.longsize = q.s("longsize");
        if (q.params.containsKey("open")) t.open = q.i("open", 1);
        if (store.project(q.i("major_id", -1)) != null) t.projectId = q.i("major_id", -1);
        return ok("发布成功", track(t, me));
    }

    private Object[] myTracks(Req q) {
        User me = need(q);
        List<Object> out = new ArrayList<>();
        for (int i = store.music.size() - 1; i >= 0; i--) if (store.music.get(i).uid == me.uid) out.add(track(store.music.get(i), me));
        return ok("", page(out, q.i("page", 1), q.i("each", Math.max(1, out.size()))));
    }

    private Object[] deleteTrack(Req q) {
        User me = need(q);
        Music t = store.track(q.i("music_id", -1));
        if (t == null || t.uid != me.uid) throw no("伴奏不存在");
        store.music.remove(t);
        for (User u : store.users) u.myMusic.remove(t.id);
        return ok("删除成功", null);
    }

    private Object[] showTrack(Req q) {
        User me = need(q);
        Music t = store.track(q.i("music_id", -1));
        if (t == null || t.open != 1 && t.uid != me.uid) throw no("伴奏不存在");
        return ok("", track(t, me));
    }

    /** search_type 1 all, 2 by the teachers I follow, 3 my chosen tracks; or a search by select. */
    private Object[] searchTracks(Req q, boolean bySearch) {
        User me = need(q);
        int type = q.i("search_type", 1);
        String select = q.s("select");
        List<Object> out = new ArrayList<>();
        for (int i = store.music.size() - 1; i >= 0; i--) {
            Music t = store.music.get(i);
            User owner = store.user(t.uid);
            if (t.open != 1 && t.uid != me.uid) continue;
            if (bySearch ? !(t.name.contains(select) || owner != null && owner.name.contains(select))
                    : type == 2 && !me.follows.contains(t.uid) || type == 3 && !me.myMusic.contains(t.id)) continue;
            out.add(track(t, me));
        }
        return ok("", page(out, q.i("page", 1), q.i("each", 20)));
    }

    private Object[] chooseTrack(Req q) {
        User me = need(q);
        Music t = store.track(q.i("music_id", -1));
        if (t == null) throw no("伴奏不存在");
        if (me.myMusic.remove(t.id)) return ok("已取消", null);
        me.myMusic.add(t.id);
        return ok("已选择", null);
    }

    // ================================================================== uploads

    private Object[] uploadImage(Req q) {
        need(q);
        byte[] img = q.files.get("img");
        if (img == null || img.length == 0) throw no("请选择图片");
        String name = q.fileNames.get("img");
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png";
        String key = "uploads/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        String type = ext.equalsIgnoreCase(".png") ? "image/png" : "image/jpeg";
        return ok("上传成功", server.putObject(q.host, key, img, type));
    }

    // ================================================================== videos

    private boolean visible(Video v, User me) {
        if (v.open == 0) return true;
        if (me == null) return false;
        if (me.uid == v.uid || isParent(me.uid, v.uid)) return true;
        for (Homework h : v.homework) if (h.teacherUid == me.uid) return true;
        return false;
    }

    private Video visibleVideo(int id, User me) {
        Video v = store.video(id);
        if (v == null || !visible(v, me)) throw no("视频不存在或未公开");
        return v;
    }

    /** The homework of a video as the viewer sees it: his own as teacher, else the latest reviewed. */
    private Homework homeworkFor(Video v, User me) {
        Homework seen = null;
        for (Homework h : v.homework) {
            if (me != null && h.teacherUid == me.uid) return h;
            if (h.read == 1 && (seen == null || h.commentTime > seen.commentTime)) seen = h;
        }
        return seen;
    }

    private Map<String, Object> card(Video v, User me) {
        Project p = store.project(v.projectId);
        User o = store.user(v.uid);
        Homework h = homeworkFor(v, me);
        boolean recommended = false;
        for (Homework x : v.homework) recommended |= x.recommend == 1;
        if (h != null && me != null && h.teacherUid == me.uid) recommended = h.recommend == 1;
        int read = h == null ? 0 : h.read;
        return m("video_id", v.id, "video_name", v.name, "cover", v.cover, "video_url", v.path, "video_show_id", v.path,
                "path", v.path, "share_url", v.path, "uid", String.valueOf(v.uid), "stu_uid", String.valueOf(v.uid),
                "user_name", o == null ? "" : o.name, "stu_name", o == null ? "" : o.name,
                "portrait", o == null ? "" : o.portrait, "user_portrait", o == null ? "" : o.portrait,
                "major_name", p == null ? "" : p.major.name, "class_name", p == null ? "" : p.name,
                "mid", String.valueOf(v.projectId), "play", v.play, "like", v.likes.size(),
                "is_like", me != null && v.likes.contains(me.uid) ? 1 : 0, "is_follow", o != null && follows(me, o) ? 1 : 0,
                "vtime", Store.time(v.time), "add_time", Store.time(v.time), "display", 1, "vstate", read, "mark", read,
                "state", read, "is_recommend", recommended ? 1 : 0, "alter", read == 1, "open", v.open);
    }

    private List<Object> cards(List<Video> list, User me) {
        List<Object> out = new ArrayList<>();
        for (Video v : list) out.add(card(v, me));
        return out;
    }

    private List<Video> newest(List<Video> list) {
        list.sort((a, b) -> Long.compare(b.time, a.time) != 0 ? Long.compare(b.time, a.time) : b.id - a.id);
        return list;
    }

    private void seen(User me, Video v) {
        if (me == null) return;
        me.history.remove((Integer) v.id);
        me.history.addFirst(v.id);
    }

    /** The window the player pages through: [previous (or itself at the start), current, next]. */
    private Object[] feed(Req q, List<Video> feed) {
        User me = opt(q);
        int vid = q.i("video_id", -1), at = -1;
        for (int i = 0; i < feed.size(); i++) if (feed.get(i).id == vid) at = i;
        List<Video> w = new ArrayList<>();
        Video v = store.video(vid);
        if (at >= 0) {
            w.add(feed.get(Math.max(0, at - 1)));
            w.add(feed.get(at));
            if (at + 1 < feed.size()) w.add(feed.get(at + 1));
        } else if (v != null && visible(v, me)) {
            w.add(v);
            w.add(v);
            if (!feed.isEmpty() && feed.get(0) != v) w.add(feed.get(0));
        } else if (!feed.isEmpty()) {
            w.add(feed.get(0));
            w.addAll(feed.subList(0, Math.min(2, feed.size())));
        }
        if (w.size() > 1) seen(me, w.get(1));
        return ok("", m("video_lists", cards(w, me)));
    }

    private List<Video> publicVideos() {
        List<Video> out = new ArrayList<>();
        for (Video v : store.videos) if (v.open == 0) out.add(v);
        return newest(out);
    }

    private List<Video> findFeed() {
        List<Video> out = publicVideos();
        List<Video> recommended = new ArrayList<>();
        for (Video v : out) for (Homework h : v.homework) if (h.recommend == 1 && !recommended.contains(v)) recommended.add(v);
        out.removeAll(recommended);
        recommended.addAll(out);
        return recommended;
    }

    private List<Video> followFeed(User me) {
        List<Video> out = new ArrayList<>();
        for (Video v : publicVideos()) if (me.follows.contains(v.uid)) out.add(v);
        return out;
    }

    private List<Video> nearbyFeed(User me) {
        List<Video> out = new ArrayList<>();
        for (Video v : publicVideos()) {
            User o = store.user(v.uid);
            if (o != null && "1".equals(o.location) && !o.latitude.isEmpty()) out.add(v);
        }
        if (me != null && !me.latitude.isEmpty() && !me.longitude.isEmpty()) {
            final double lat = Double.parseDouble(me.latitude), lng = Double.parseDouble(me.longitude);
            out.sort(Comparator.comparingDouble(v -> {
                User o = store.user(v.uid);
                double dy = Double.parseDouble(o.latitude) - lat, dx = num(o.longitude) - lng;
                return dx * dx + dy * dy;
            }));
        }
        return out;
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private List<Video> homeworkFeed(User teacher, int read) {
        List<Video> out = new ArrayList<>();
        for (Video v : store.videos) for (Homework h : v.homework) if (h.teacherUid == teacher.uid && h.read == read) out.add(v);
        return newest(out);
    }

    /** The videos of look_uid, or of the owner of video_id. */
    private List<Video> ownerFeed(Req q) {
        User me = opt(q);
        Video v = store.video(q.i("video_id", -1));
        int uid = q.s("look_uid").isEmpty() ? (v == null ? -1 : v.uid) : q.i("look_uid", -1);
        List<Video> out = new ArrayList<>();
        for (Video x : newest(videosOf(uid))) if (visible(x, me)) out.add(x);
        return out;
    }

    private Object[] videoContent(Req q) {
        User me = opt(q);
        Video v = visibleVideo(q.i("video_id", -1), me);
        v.play++;
        seen(me, v);
        Map<String, Object> out = card(v, me);
        Homework h = homeworkFor(v, me);
        User t = h == null || h.comment.isEmpty() ? null : store.user(h.teacherUid);
        out.put("teacher_comment", m("teacher_uid", t == null ? "" : String.valueOf(t.uid), "teacher_name", t == null ? "" : t.name,
                "teacher_portrait", t == null ? "" : t.portrait, "comment", t == null ? "" : h.comment,
                "comment_time", t == null ? "" : Store.time(h.commentTime)));
        return ok("", out);
    }

    private Object[] selectVideo(Req q) {
        User me = opt(q);
        String select = q.s("select");
        if (!select.isEmpty()) store.searches.merge(select, 1, Integer::sum);
        List<Video> out = new ArrayList<>();
        for (Video v : publicVideos()) {
            Project p = store.project(v.projectId);
            User o = store.user(v.uid);
            if (!q.s("major_id").isEmpty() && v.projectId != q.i("major_id", -1)) continue;
            if (!q.s("major_pid").isEmpty() && (p == null || p.major.id != q.i("major_pid", -1))) continue;
            String text = v.name + (o == null ? "" : o.name) + (p == null ? "" : p.major.name + p.name);
            if (!select.isEmpty() && !text.contains(select)) continue;
            out.add(v);
        }
        if ("play".equals(q.s("order"))) out.sort((a, b) -> b.play - a.play);
        if ("like".equals(q.s("order"))) out.sort((a, b) -> b.likes.size() - a.likes.size());
        return ok("", cards(slice(out, q.i("p", 1), q.i("each", 10)), me));
    }

    private Object[] releaseVideo(Req q) {
        User me = need(q);
        User owner = me;
        if (!q.s("video_uid").isEmpty() && q.i("video_uid", -1) != me.uid) {
            owner = store.user(q.i("video_uid", -1));
            if (owner == null || !isParent(me.uid, owner.uid)) throw no("只能为自己的孩子上传视频");
        }
        String path = first(q, "path", "video_url");
        if (path.isEmpty()) throw no("请先上传视频");
        Card card = "4".equals(owner.identity) ? unspentCard(me) : null;
        List<Integer> projects = ids(q.s("major_id")), tms = ids(q.s("major_t_id"));
        List<String> teachers = new ArrayList<>();
        for (String t : q.s("teacher_uid").replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!t.isEmpty()) teachers.add(t);
        Video v = new Video();
        v.id = store.id();
        v.uid = owner.uid;
        v.time = System.currentTimeMillis();
        v.path = path;
        v.cover = first(q, "cover");
        v.name = first(q, "video_name", "name", "title");
        if (v.name.isEmpty()) v.name = owner.name + "的作品";
        v.open = q.i("open", 0) == 1 ? 1 : 0;
        for (int i = 0; i < teachers.size(); i++) {
            User t = store.user(num(teachers.get(i), -1));
            if (t == null || !"2".equals(t.identity)) throw no("老师不存在");
            TeacherMajor tm = store.teacherMajor(i < tms.size() ? tms.get(i) : -1);
            int project = i < projects.size() ? projects.get(i) : projects.isEmpty() ? -1 : projects.get(0);
            if (tm == null || tm.teacherUid != t.uid) tm = store.teacherMajor(t.uid, project);
            if (tm == null) tm = store.teacherMajor(t.uid, project < 0 ? -1 : project);
            Homework h = new Homework();
            h.teacherUid = t.uid;
            h.tmId = tm == null ? 0 : tm.id;
            h.projectId = tm != null ? tm.projectId : project;
            v.homework.add(h);
        }
        v.projectId = !projects.isEmpty() && store.project(projects.get(0)) != null ? projects.get(0)
                : !v.homework.isEmpty() ? v.homework.get(0).projectId : projectOf(owner) == null ? 0 : projectOf(owner).id;
        store.videos.add(v);
        if (card != null) {
            card.videoId = v.id;
            card.state = v.homework.isEmpty() ? 2 : 1;
            card.usedTime = System.currentTimeMillis();
        }
        for (Homework h : v.homework) message(h.teacherUid, 9, owner, v.id, owner.name + "提交了作业《" + v.name + "》");
        exp(owner, 10, "上传视频");
        return ok("发布成功", card(v, me));
    }

    private Object[] likeVideo(Req q) {
        User me = need(q);
        Video v = visibleVideo(q.i("video_id", -1), me);
        if (v.likes.remove(me.uid)) return ok("已取消点赞", null);
        v.likes.add(me.uid);
        return ok("点赞成功", null);
    }

    private Video ownVideo(Req q, User me) {
        Video v = store.video(q.i("video_id", -1));
        if (v == null || v.uid != me.uid && !isParent(me.uid, v.uid)) throw no("只能操作自己的视频");
        return v;
    }

    private Object[] updateOpen(Req q) {
        Video v = ownVideo(q, need(q));
        v.open = q.i("open", 0) == 1 ? 1 : 0;
        return ok("修改成功", null);
    }

    private void removeVideo(Video v) {
        store.videos.remove(v);
        store.comments.removeIf(c -> c.videoId == v.id);
        store.pks.removeIf(p -> p.videoId == v.id || p.pkVideoId == v.id);
        for (User u : store.users) u.history.remove((Integer) v.id);
    }

    private Object[] deleteVideo(Req q) {
        removeVideo(ownVideo(q, need(q)));
        return ok("删除成功", null);
    }

    /** Own videos all, other users' public ones. */
    private List<Video> videosSeen(User u, User me) {
        List<Video> out = new ArrayList<>();
        for (Video v : newest(videosOf(u.uid))) if (visible(v, me)) out.add(v);
        return out;
    }

    private Object[] personalVideos(Req q) {
        User me = need(q);
        User u = other(q.s("look_uid"), me);
        return ok("", page(cards(videosSeen(u, me), me), q.i("page", 1), q.i("each", 10)));
    }

    /** The videos of the children of look_uid (a parent). */
    private Object[] childVideos(Req q) {
        User me = need(q);
        User u = other(q.s("look_uid"), me);
        List<Video> list = new ArrayList<>();
        for (Relation r : accepted(3, u.uid, -1)) list.addAll(videosSeen(store.user(r.toUid), me));
        return ok("", page(cards(list, me), q.i("page", 1), q.i("each", 10)));
    }

    /** type personal (look_uid's videos), history (what I watched), likes (what look_uid liked). */
    private Object[] videoListsAll(Req q) {
        User me = need(q);
        User u = other(q.s("look_uid"), me);
        List<Video> list = new ArrayList<>();
        if ("history".equals(q.s("type"))) {
            for (int id : me.history) if (store.video(id) != null && visible(store.video(id), me)) list.add(store.video(id));
        } else if ("likes".equals(q.s("type"))) {
            for (Video v : newest(new ArrayList<>(store.videos))) if (v.likes.contains(u.uid) && visible(v, me)) list.add(v);
        } else {
            list = videosSeen(u, me);
        }
        return ok("", page(cards(list, me), q.i("page", 1), q.i("each", 20)));
    }

    /** A teacher's homework: mark 1 not yet reviewed, 0 reviewed; or state, the read state (0 not yet reviewed, 1 reviewed). */
    private Object[] videoTask(Req q) {
        User me = need(q);
        int read = q.params.containsKey("mark") ? (q.i("mark", 1) == 1 ? 0 : 1) : (q.i("state", 0) == 1 ? 1 : 0);
        return ok("", page(cards(homeworkFeed(me, read), me), q.i("page", 1), q.i("each", 10)));
    }

    private Homework myHomework(Video v, User teacher) {
        for (Homework h : v.homework) if (h.teacherUid == teacher.uid) return h;
        return null;
    }

    private Object[] recommend(Req q) {
        User me = need(q);
        Video v = store.video(q.i("video_id", -1));
        Homework h = v == null ? null : myHomework(v, me);
        if (h == null) throw no("只能推荐提交给您的作业");
        h.recommend = 1 - h.recommend;
        if (h.read == 0) h.commentTime = System.currentTimeMillis();
        h.read = 1;
        if (h.recommend == 1) message(v.uid, 9, me, v.id, me.name + "推荐了你的作品《" + v.name + "》");
        return ok(h.recommend == 1 ? "推荐成功" : "已取消推荐", null);
    }

    /** My videos a teacher has recommended: the ones that can enter a PK. */
    private Object[] recommendedVideos(Req q) {
        User me = need(q);
        List<Video> out = new ArrayList<>();
        for (Video v : newest(videosOf(me.uid))) for (Homework h : v.homework) if (h.recommend == 1 && !out.contains(v)) out.add(v);
        return ok("", cards(slice(out, q.i("p", 1), q.i("each", 10)), me));
    }

    private Object[] share(Req q) {
        User me = need(q);
        visibleVideo(q.i("video_id", -1), me);
        exp(me, 5, "分享视频");
        return ok("分享成功，兴趣积分+5", null);
    }

    private Object[] existVideo(Req q) {
        User me = need(q);
        unspentCard(me);
        return ok("", m("uid", me.uid, "video", cards(me, 0).size()));
    }

    // ================================================================== comments

    private Object[] commentList(Req q) {
        User me = opt(q);
        Video v = visibleVideo(q.i("video_id", -1), me);
        List<Object> out = new ArrayList<>();
        for (Comment c : store.comments) {
            if (c.videoId != v.id) continue;
            User u = store.user(c.uid), to = store.user(c.replyUid);
            int replies = 0;
            for (Comment r : store.comments) if (r.replyId == c.id) replies++;
            out.add(m("c_id", String.valueOf(c.id), "comment_uid", String.valueOf(c.uid), "name", u == null ? "" : u.name,
                    "portrait", u == null ? "" : u.portrait, "identity", u == null ? "" : u.identity, "type", c.type,
                    "content", c.content, "voice", c.voice, "longtime", c.longtime, "add_time", Store.time(c.time),
                    "c_uid", c.replyUid == 0 ? "" : String.valueOf(c.replyUid), "c_name", to == null ? "" : to.name,
                    "reply_nums", replies, "like", c.likes.size(), "is_like", me != null && c.likes.contains(me.uid) ? 1 : 0));
        }
        return ok("", page(out, 1, Math.max(1, out.size())));
    }

    /** A comment or reply (version 1); without version, a teacher's review of homework with is_recommend. */
    private Object[] comment(Req q) {
        User me = need(q);
        Video v = visibleVideo(q.i("video_id", -1), me);
        if (q.params.containsKey("version")) {
            Comment c = new Comment();
            c.id = store.id();
            c.videoId = v.id;
            c.uid = me.uid;
            c.type = q.i("type", 0);
            c.content = q.s("content");
            c.voice = q.s("voice");
            c.longtime = q.s("longtime");
            if (c.type == 0 ? c.content.isEmpty() : c.voice.isEmpty()) throw no("评论内容不能为空");
            c.replyUid = q.i("c_uid", 0);
            c.replyId = q.i("c_id", 0);
            c.time = System.currentTimeMillis();
            store.comments.add(c);
            int to = c.replyUid != 0 ? c.replyUid : v.uid;
            if (to != me.uid) message(to, 8, me, v.id, me.name + (c.replyUid != 0 ? "回复了你的评论" : "评论了你的作品") + "：" + (c.type == 0 ? c.content : "[语音]"));
            return ok("评论成功", null);
        }
        Homework h = myHomework(v, me);
        if (h == null) throw no("只能点评提交给您的作业");
        if (!q.s("comment").isEmpty()) h.comment = q.s("comment");
        h.recommend = q.i("is_recommend", h.recommend) == 1 ? 1 : 0;
        h.read = 1;
        h.commentTime = System.currentTimeMillis();
        for (Card c : store.cards) {
            if (c.videoId == v.id && c.state == 1) {
                c.state = 2;
                c.teacherUid = me.uid;
                c.usedTime = h.commentTime;
            }
        }
        message(v.uid, 9, me, v.id, me.name + "点评了你的作品《" + v.name + "》");
        return ok("提交成功", null);
    }

    private Comment comment(Req q, User me) {
        for (Comment c : store.comments) if (c.id == q.i("c_id", -1) && c.videoId == q.i("video_id", c.videoId)) return c;
        throw no("评论不存在");
    }

    private Object[] commentLike(Req q) {
        User me = need(q);
        Comment c = comment(q, me);
        if (c.likes.remove(me.uid)) return ok("已取消点赞", null);
        c.likes.add(me.uid);
        return ok("点赞成功", null);
    }

    private Object[] deleteComment(Req q) {
        User me = need(q);
        Comment c = comment(q, me);
        if (c.uid != me.uid) throw no("只能删除自己的评论");
        store.comments.remove(c);
        return ok("删除成功", null);
    }

    // ================================================================== PK

    /** Ends the PKs whose time is up: the side with more votes wins ("0" on a draw). */
    private void settle() {
        long now = System.currentTimeMillis();
        for (Pk p : store.pks) {
            if (p.done || now < p.end) continue;
            p.done = true;
            int a = votes(p, p.uid), b = votes(p, p.pkUid);
            p.winUid = a == b ? "0" : String.valueOf(a > b ? p.uid : p.pkUid);
            User winner = store.user(a > b ? p.uid : p.pkUid);
            if (a != b && winner != null) exp(winner, 20, "PK胜利");
            for (int uid : new int[]{p.uid, p.pkUid}) {
                message(uid, 6, null, 0, "PK已结束：" + (a == b ? "平局" : String.valueOf(uid).equals(p.winUid) ? "你赢了" : "你输了") + "（" + a + ":" + b + "）");
            }
        }
    }

    private static int votes(Pk p, int uid) {
        int n = 0;
        for (int liked : p.votes.values()) if (liked == uid) n++;
        return n;
    }

    private String props(User u) {
        int left = cards(u, 0).size(); // the cards sold under 购买点评卡 are the trial cards that uploads spend
        return "试炼卡×" + left + ",点评卡×" + left + ",会员×" + ("1".equals(u.isV) ? 1 : 0);
    }

    private Map<String, Object> pkCard(Pk p, User me) {
        Map<String, Object> out = m("pk_id", p.id, "status", p.done ? "1" : "0", "end_time", p.end / 1000,
                "win_uid", p.winUid, "is_medal", 0, "like_uid", me != null && p.votes.containsKey(me.uid) ? p.votes.get(me.uid) : 0);
        for (String side : new String[]{"", "pk_"}) {
            Video v = store.video(side.isEmpty() ? p.videoId : p.pkVideoId);
            User u = store.user(v.uid);
            Project pr = store.project(v.projectId);
            out.put(side + "video_id", String.valueOf(v.id));
            out.put(side + "video_name", v.name);
            out.put(side + "cover", v.cover);
            out.put(side + "major_name", pr == null ? "" : pr.major.name);
            out.put(side + "major_class_name", pr == null ? "" : pr.name);
            out.put(side + "uid", side.isEmpty() ? (Object) u.uid : String.valueOf(u.uid));
            out.put(side + "name", u.name);
            out.put(side + "portrait", u.portrait);
            out.put(side + "like", votes(p, u.uid));
            out.put(side + "grade", level(u));
            out.put(side + "is_multiple", "1".equals(u.isV) ? 1 : 0);
            out.put(side + "is_protect", 0);
            out.put(side + "prop", props(u));
        }
        out.put("share_url", store.video(p.videoId).path);
        return out;
    }

    private Object[] startPk(Req q) {
        User me = need(q);
        Video mine = store.video(q.i("video_id", -1)), theirs = store.video(q.i("pk_video_id", -1));
        if (mine == null || mine.uid != me.uid) throw no("请选择自己的视频");
        if (theirs == null || theirs.open != 0) throw no("对方视频不存在");
        if (theirs.uid == me.uid) throw no("您不能跟自己PK哦！");
        settle();
        for (Pk p : store.pks) {
            boolean same = p.videoId == mine.id && p.pkVideoId == theirs.id || p.videoId == theirs.id && p.pkVideoId == mine.id;
            if (same && !p.done) throw no("这两个视频正在PK中");
        }
        Pk p = new Pk();
        p.id = store.id();
        p.uid = me.uid;
        p.videoId = mine.id;
        p.pkUid = theirs.uid;
        p.pkVideoId = theirs.id;
        p.start = System.currentTimeMillis();
        p.end = p.start + pkMillis;
        store.pks.add(p);
        message(theirs.uid, 6, me, theirs.id, me.name + "向你的作品《" + theirs.name + "》发起了PK");
        return ok("PK成功", m("pk_id", p.id));
    }

    private Pk pk(Req q) {
        settle();
        Pk p = store.pk(q.i("pk_id", -1));
        if (p == null) throw no("PK不存在");
        return p;
    }

    /** status 0 running, 1 ended; sort focus (votes) or time. */
    private Object[] pkList(Req q) {
        User me = opt(q);
        settle();
        List<Pk> list = new ArrayList<>();
        for (int i = store.pks.size() - 1; i >= 0; i--) {
            Pk p = store.pks.get(i);
            if (p.done == "1".equals(q.s("status"))) list.add(p);
        }
        if ("focus".equals(q.s("sort"))) list.sort((a, b) -> b.votes.size() - a.votes.size());
        List<Object> out = new ArrayList<>();
        for (Pk p : slice(list, q.i("p", 1), q.i("each", 10))) out.add(pkCard(p, me));
        return ok("", out);
    }

    private Object[] pkContent(Req q) {
        return ok("", pkCard(pk(q), opt(q)));
    }

    private Object[] pkLike(Req q) {
        User me = need(q);
        Pk p = pk(q);
        int liked = q.i("like_uid", -1);
        if (p.done) throw no("本场PK已结束");
        if (liked != p.uid && liked != p.pkUid) throw no("投票对象不正确");
        if (p.votes.containsKey(me.uid)) throw no("您已经投过票了");
        p.votes.put(me.uid, liked);
        p.voteTime.put(me.uid, System.currentTimeMillis());
        return ok("投票成功", null);
    }

    private Object[] pkVoters(Req q) {
        Pk p = pk(q);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : p.votes.entrySet()) {
            User u = store.user(e.getKey());
            if (u != null) out.add(m("uid", String.valueOf(u.uid), "name", u.name, "portrait", u.portrait,
                    "like_uid", String.valueOf(e.getValue()), "add_time", Store.time(p.voteTime.get(u.uid))));
        }
        return ok("", out);
    }

    private Object[] pkRecord(Req q) {
        User me = need(q);
        settle();
        List<Object> out = new ArrayList<>();
        for (int i = store.pks.size() - 1; i >= 0; i--) {
            Pk p = store.pks.get(i);
            if (p.uid != me.uid && p.pkUid != me.uid) continue;
            User rival = store.user(p.uid == me.uid ? p.pkUid : p.uid);
            Video mine = store.video(p.uid == me.uid ? p.videoId : p.pkVideoId);
            String result = !p.done ? "进行中" : "0".equals(p.winUid) ? "平局" : String.valueOf(me.uid).equals(p.winUid) ? "胜利" : "失败";
            out.add(m("pk_id", String.valueOf(p.id), "pk_name", rival == null ? "" : rival.name, "end_time", Store.time(p.end),
                    "win_uid", p.winUid, "cover", mine.cover, "content", result));
        }
        return ok("", page(out, q.i("page", 1), q.i("each", 20)));
    }

    // ================================================================== orders and records

    private Object[] rechargeList() {
        JsonObject r = store.data.getAsJsonObject("recharge");
        return ok("", m("cards", r.get("cards"), "vip", r.get("vip")));
    }

    private Map<String, Object> orderMap(Order o) {
        return m("order_num", o.orderNum, "uid", String.valueOf(o.uid), "pid", String.valueOf(o.pid), "ios_id", o.iosId,
                "pname", o.pname, "price", o.price, "pay_price", o.payPrice, "discount", o.discount, "note", o.note,
                "type", o.type, "state", String.valueOf(o.state), "add_time", Store.time(o.time));
    }

    /** Creates an unpaid order for a catalogue item (mobile_type 2 is Android pricing). */
    private Object[] confirmOrder(Req q) {
        User me = need(q);
        JsonObject prod = store.product(q.i("pid", -1));
        if (prod == null) throw no("商品不存在");
        boolean android = q.i("mobile_type", 2) == 2;
        Order o = new Order();
        o.time = System.currentTimeMillis();
        o.orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.time)) + String.format("%04d", random.nextInt(10000));
        o.uid = me.uid;
        o.pid = prod.get("id").getAsInt();
        o.type = prod.get("type").getAsInt();
        o.pname = prod.get("value").getAsString();
        o.price = prod.get("price").getAsString();
        o.payPrice = prod.get(android ? "android_price" : "ios_price").getAsString();
        o.discount = prod.get(android ? "discount" : "ios_discount").getAsString();
        o.iosId = prod.get("key").getAsString();
        o.note = prod.get("note").getAsString();
        store.orders.add(o);
        return ok("下单成功", orderMap(o));
    }

    // ================================================================== cards and earnings

    /** The user's cards in a state: 0 unspent, 1 frozen, 2 used. */
    private List<Card> cards(User u, int state) {
        List<Card> out = new ArrayList<>();
        for (Card c : store.cards) if (c.uid == u.uid && c.state == state) out.add(c);
        return out;
    }

    private Card unspentCard(User me) {
        List<Card> left = cards(me, 0);
        if (left.isEmpty()) throw new Refusal("1001", "您还没有试炼卡，请先购买");
        return left.get(0);
    }

    /** What a teacher earned by reviewing homework on the day (yyyy-MM-dd), or of all time for null. */
    private BigDecimal earned(User t, String day) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Card c : store.cards) {
            if (c.teacherUid == t.uid && (day == null || day.equals(Store.day(c.usedTime)))) sum = sum.add(c.price);
        }
        return sum;
    }

    private BigDecimal balance(User t) {
        BigDecimal left = earned(t, null);
        for (Withdrawal w : store.withdrawals) if (w.uid == t.uid) left = left.subtract(w.amount);
        return left;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** Pays out an amount (money) above 0 and not above the balance. */
    private Object[] transfer(Req q) {
        User me = need(q);
        BigDecimal amount;
        try {
            amount = new BigDecimal(q.s("money"));
        } catch (NumberFormatException e) {
            throw no("请输入提现金额");
        }
        if (amount.signum() <= 0) throw no("暂无可提现金额");
        if (amount.compareTo(balance(me)) > 0) throw no("提现金额不能超过可提现余额");
        Withdrawal w = new Withdrawal();
        w.uid = me.uid;
        w.amount = amount;
        w.time = System.currentTimeMillis();
        store.withdrawals.add(w);
        return ok("提现成功", money(balance(me)));
    }

    synchronized void paid(String orderNum) {
        for (Order o : store.orders) {
            if (o.orderNum.equals(orderNum) && o.state == 0) {
                o.state = 1;
                User u = store.user(o.uid);
                if (o.type == 2) u.isV = "1";
                else {
                    int n = num(o.iosId.replaceAll("\\D", ""), 1);
                    BigDecimal price = new BigDecimal(o.payPrice).divide(BigDecimal.valueOf(n), 2, RoundingMode.DOWN);
                    for (int i = 0; i < n; i++) {
                        Card c = new Card();
                        c.uid = u.uid;
                        c.price = price;
                        store.cards.add(c);
                    }
                }
                return;
            }
        }
        throw new IllegalArgumentException("no unpaid order " + orderNum);
    }

    private Order unpaid(Req q) {
        User me = need(q);
        for (Order o : store.orders) {
            if (o.orderNum.equals(q.s("order_num")) && o.uid == me.uid) {
                if (o.state != 0) throw no("订单已支付");
                return o;
            }
        }
        throw no("订单不存在");
    }

    /** The payment request for the order, unsigned: paying is left to the billing stand-in. */
    private Object[] wxPay(Req q) {
        Order o = unpaid(q);
        return ok("", m("appid", "", "mch_id", "", "nonce_str", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "prepay_id", "standin" + o.orderNum,
                "packages", "Sign=WXPay", "sign", ""));
    }

    private Object[] aliPay(Req q) throws Exception {
        Order o = unpaid(q);
        String biz = StandInServer.GSON.toJson(m("out_trade_no", o.orderNum, "total_amount", o.payPrice, "subject", o.pname));
        // This order string has no app_id, sign_type or sign parameter, which an Alipay app-pay
        // order string carries. The Alipay SDK would not accept it as a payment.
        return ok("", m("orderString", "method=alipay.trade.app.pay&charset=utf-8&timestamp="
                + URLEncoder.encode(Store.time(System.currentTimeMillis()), "UTF-8") + "&biz_content=" + URLEncoder.encode(biz, "UTF-8")));
    }

    private Object[] orderRecord(Req q) {
        User me = need(q);
        List<Object> out = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) if (store.orders.get(i).uid == me.uid) out.add(orderMap(store.orders.get(i)));
        return ok("", page(out, q.i("page", 1), q.i("each", 20)));
    }

    private Object[] expRecord(Req q) {
        User me = need(q);
        List<Object> out = new ArrayList<>();
        for (int i = store.exps.size() - 1; i >= 0; i--) {
            Exp e = store.exps.get(i);
            if (e.uid == me.uid) out.add(m("id", String.valueOf(e.id), "content", e.content, "experience", String.valueOf(e.num), "add_time", Store.time(e.time)));
        }
        return ok("", page(out, q.i("page", 1), q.i("each", 20)));
    }
}
