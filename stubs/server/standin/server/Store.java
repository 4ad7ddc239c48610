/*
 * Stand-in for the app's server, for running and testing the app here: the in-memory model
 * (users, sessions, relations, follows, videos, comments, PKs, music, practice, orders, cards,
 * withdrawals, messages)
 * and the data it loads from stubs/server/data.json (majors, projects, recharge catalogue, advert).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the state in lists of the nested record types, many of which refer to users, videos and
 * projects by int id, while a Major lists its Project objects and each Project points back to it.
 * The constructor parses the data file, builds majors and projects from it and keeps the whole
 * JSON in data, where product looks a pid up in the recharge cards list, then the vip list. id()
 * hands out one increasing counter, first 101. Every lookup scans its list in order and gives the
 * first match or null; byToken never matches an empty token.
 */
final class Store {

    static final class User {
        int uid;
        String phone, password, token = "", identity = "1", name, portrait = "", sex = "0", brasd = "",
                profile = "", company = "", city = "", location = "0", latitude = "", longitude = "",
                isV = "0", equipmentId = "", point = "0", pointNofollow = "0";
        int exp;
        List<Integer> projects = new ArrayList<>();
        Set<Integer> follows = new LinkedHashSet<>();
        Set<Integer> myMusic = new LinkedHashSet<>();
        LinkedList<Integer> history = new LinkedList<>();
    }

    static final class Major {
        int id;
        String name;
        List<Project> projects = new ArrayList<>();
    }

    static final class Project {
        int id;
        String name;
        Major major;
    }

    /** A project a teacher teaches; its id is the major_t_id the app passes around. */
    static final class TeacherMajor {
        int id, teacherUid, projectId;
    }

    /** kind 2: a student asks a teacher (tmId); kind 3: a parent asks a child. state 0/1/2. */
    static final class Relation {
        int id, kind, fromUid, toUid, tmId, projectId, state;
        long time;
    }

    static final class Message {
        int id, uid, cType, oUid, videoId;
        String content;
        long time;
        boolean read;
    }

    static final class Homework {
        int teacherUid, tmId, projectId, read, recommend;
        String comment = "";
        long commentTime;
    }

    static final class Video {
        int id, uid, projectId, open, play;
        String name, cover, path;
        long time;
        Set<Integer> likes = new LinkedHashSet<>();
        List<Homework> homework = new ArrayList<>();
    }

    static final class Comment {
        int id, videoId, uid, type, replyUid, replyId;
        String content = "", voice = "", longtime = "";
        long time;
        Set<Integer> likes = new LinkedHashSet<>();
    }

    static final class Pk {
        int id, uid, videoId, pkUid, pkVideoId;
        long start, end;
        boolean done;
        String winUid = "";
        Map<Integer, Integer> votes = new LinkedHashMap<>();
        Map<Integer, Long> voteTime = new HashMap<>();
    }

    static final class Music {
        int id, uid, projectId, open;
        String name, path, desc, longtime, longsize;
        long time;
    }

    static final class Practice {
        int uid, seconds;
        long start;
    }

    static final class ClockIn {
        int uid, nums;
        String day;
    }

    static final class Order {
        String orderNum, pname, price, payPrice, discount, iosId, note;
        int uid, pid, type, state;
        long time;
    }

    /**
     * A trial card from a paid order, at its unit price. State 0 unspent; 1 frozen, spent on a homework
     * video that no teacher has reviewed yet; 2 used (teacherUid, who reviewed it, earned its price).
     */
    static final class Card {
        int uid, state, videoId, teacherUid;
        BigDecimal price;
        long usedTime;
    }

    static final class Withdrawal {
        int uid;
        BigDecimal amount;
        long time;
    }

    static final class Exp {
        int id, uid, num;
        String content;
        long time;
    }

    final List<User> users = new ArrayList<>();
    final List<Major> majors = new ArrayList<>();
    final List<TeacherMajor> teacherMajors = new ArrayList<>();
    final List<Relation> relations = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Video> videos = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Pk> pks = new ArrayList<>();
    final List<Music> music = new ArrayList<>();
    final List<Practice> practice = new ArrayList<>();
    final List<ClockIn> clockIns = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Card> cards = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Exp> exps = new ArrayList<>();
    final Map<String, Integer> searches = new LinkedHashMap<>();
    /** phone -> {code, millis} of the last code sent; phones whose code was proved. */
    final Map<String, String[]> codes = new HashMap<>();
    final Set<String> proved = new LinkedHashSet<>();
    private int nextId = 100;
    /** UIDs have six digits: SetParentAct takes a child's UID only from six characters. */
    int nextUid = 100001;

    final JsonObject data;

    Store(File dataFile) throws Exception {
        try (Reader r = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("majors")) {
            JsonObject o = e.getAsJsonObject();
            Major m = new Major();
            m.id = o.get("id").getAsInt();
            m.name = o.get("name").getAsString();
            for (JsonElement pe : o.getAsJsonArray("projects")) {
                Project p = new Project();
                p.id = pe.getAsJsonObject().get("id").getAsInt();
                p.name = pe.getAsJsonObject().get("name").getAsString();
                p.major = m;
                m.projects.add(p);
            }
            majors.add(m);
        }
    }

    int id() {
        return ++nextId;
    }

    JsonObject product(int pid) {
        JsonObject recharge = data.getAsJsonObject("recharge");
        for (String list : new String[]{"cards", "vip"}) {
            JsonArray a = recharge.getAsJsonArray(list);
            for (JsonElement e : a) {
                if (e.getAsJsonObject().get("id").getAsInt() == pid) return e.getAsJsonObject();
            }
        }
        return null;
    }

    User user(int uid) {
        for (User u : users) if (u.uid == uid) return u;
        return null;
    }

    User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    User byToken(String token) {
        for (User u : users) if (!u.token.isEmpty() && u.token.equals(token)) return u;
        return null;
    }

    Project project(int id) {
        for (Major m : majors) for (Project p : m.projects) if (p.id == id) return p;
        return null;
    }

    Major major(int id) {
        for (Major m : majors) if (m.id == id) return m;
        return null;
    }

    TeacherMajor teacherMajor(int id) {
        for (TeacherMajor t : teacherMajors) if (t.id == id) return t;
        return null;
    }

    TeacherMajor teacherMajor(int teacherUid, int projectId) {
        for (TeacherMajor t : teacherMajors) if (t.teacherUid == teacherUid && t.projectId == projectId) return t;
        return null;
    }

    Video video(int id) {
        for (Video v : videos) if (v.id == id) return v;
        return null;
    }

    Music track(int id) {
        for (Music m : music) if (m.id == id) return m;
        return null;
    }

    Pk pk(int id) {
        for (Pk p : pks) if (p.id == id) return p;
        return null;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** Seconds as the app shows practice durations, e.g. "1小时5分钟", "3分钟20秒". */
    static String duration(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        if (h > 0) return h + "小时" + m + "分钟";
        if (m > 0) return m + "分钟" + s + "秒";
        return s + "秒";
    }
}
