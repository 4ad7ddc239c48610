package com.fendenor.practice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.fendenor.practice.http.UrlConstants;
import com.fendenor.practice.utils.MD5Utils;
import com.fendenor.practice.utils.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vondear.rxtool.RxActivityTool;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** Base of the jobs' tests: the app under Robolectric, reaching the stand-in server through the JVM's proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static StandInServer server;

    protected static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        server.useAsProxy();
        return server;
    }

    @Before
    public void startServer() {
        server();
    }

    /** Clears what the app keeps in statics across tests: SPUtils' preferences, the cached user, the bus, the stack. */
    @Before
    public void resetAppState() throws ReflectiveOperationException {
        SPUtils.clearAll();
        MutiApplication.userBean = null;
        RxActivityTool.getActivityStack().clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        allowTaps();
    }

    /** ButterKnife ignores a tap until its posted re-enable runs: taps in a test come as far apart as a user's. */
    private static void allowTaps() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, and lets time pass, until the condition holds (at most 30 s, for a slow or busy machine). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets pending requests answer and the main looper run for a moment. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    private static final AtomicLong PHONES = new AtomicLong(System.nanoTime() % 1_000_000_000L);

    /** A phone number not used before in this JVM. */
    protected static String freshPhone() {
        return String.format("13%09d", PHONES.incrementAndGet() % 1_000_000_000L);
    }

    /** A signed-up user: its phone, password (plain), uid and token. */
    protected static final class Session {
        public final String phone, password, uid, token;

        Session(String phone, String password, String uid, String token) {
            this.phone = phone;
            this.password = password;
            this.uid = uid;
            this.token = token;
        }
    }

    /**
     * Signs a fresh user up through the server (code, register, then the role: "2" teacher, "3" parent, "4" student,
     * "1" none chosen) and stores the session in SPUtils as RegisterAct/LoginAct do.
     */
    protected static Session signUp(String role) {
        String phone = freshPhone(), password = "pw" + phone.substring(5);
        post("index/base/send_code", "phone", phone);
        post("index/base/proving_code", "phone", phone, "code", server().lastCode(phone));
        JsonObject u = post("index/base/register", "phone", phone, "password", MD5Utils.MD5(password));
        Session s = new Session(phone, password, u.get("uid").getAsString(), u.get("token").getAsString());
        if (!"1".equals(role)) {
            post("index/user/update_user_info_identity", "token", s.token, "uid", s.uid, "identity", role);
        }
        SPUtils.setLoginState(true);
        SPUtils.addTokenUid(phone, s.token, s.uid);
        SPUtils.addIdentify(role);
        SPUtils.addName(u.get("name").getAsString());
        SPUtils.addAvatar(u.get("portrait").getAsString());
        SPUtils.addPhonePassword(phone, password);
        return s;
    }

    /** Posts a form to the server's API and returns its data (an object or null); fails unless code is "0". */
    protected static JsonObject post(String path, String... kv) {
        JsonElement data = postData(path, kv);
        return data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    /** As post, returning the data as it came (an array, an object, a value or JSON null). */
    protected static JsonElement postData(String path, String... kv) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(UrlConstants.HTTP_URL + path).openConnection();
            c.setDoOutput(true);
            StringBuilder body = new StringBuilder("phone_type=android");
            for (int i = 0; i < kv.length; i += 2) {
                body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject env = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            if (!"0".equals(env.get("code").getAsString())) {
                throw new AssertionError(path + ": " + env);
            }
            return env.get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        allowTaps();
        view.performClick();
    }

    /** A pull up past the bottom of a refresh layout: loads the next page. */
    protected static void pullUp(View refresh) {
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));
    }
}
