/*
 * Base class for end-to-end tests. Each test gets its own server and its own AppDriver, and the
 * app finds the server through system properties. startServer runs before every test and sets
 * those properties. Subclasses then drive the UI through app, seed or inspect server data through
 * post and query, and use signIn and on to reach screens. stopServer closes the app before
 * stopping the server.
 */
package com.brineto.xcommunity;

import android.app.Activity;
import android.content.Context;

import com.brineto.xcommunity.activity.main.MainActivity;
import com.brineto.xcommunity.activity.splash.SplashActivity;
import com.brineto.xcommunity.util.SpUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/** Runs each test against a fresh stand-in server on a free port, which the app is pointed at. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StandInServer server;
    /**
     * JUnit builds a new instance for every test method, so each test gets a fresh driver.
     */
    protected final AppDriver app = new AppDriver();

    @Before
    public void startServer() {
        // Port 0 asks for a free port, and the real port is read back through server.port() below.
        server = StandInServer.start(0);
        String url = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("xcommunity.server", url);
        System.setProperty("qiniu.upload.url", url + "upload");
    }

    @After
    public void stopServer() {
        // The app is closed first, so no screen is still working when the server goes away.
        app.close();
        server.stop();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Sends one action to the stand-in server as a form, the way the app does, and returns the answer. */
    protected String post(String... keysAndValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(
                    "http://127.0.0.1:" + server.port() + "/api/data").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws on an HTTP error status, and that ends in the AssertionError
            // below.
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    all.write(buf, 0, n);
                }
                return all.toString("UTF-8");
            }
        } catch (Exception e) {
            // Any failure fails the calling test, without every caller declaring checked
            // exceptions.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    protected List<Map<String, Object>> query(String... keysAndValues) {
        // The answer must be a JSON array of objects. Each row becomes a map from Gson's untyped
        // parsing.
        return new Gson().fromJson(post(keysAndValues), List.class);
    }

    /** Registers a resident of the community with the server, as the sign-up job does, and returns the row. */
    protected Map<String, Object> register(String regionId, String mobile) {
        // Only regionid and mobile vary. Every other field is fixed, and the first row of the
        // answer is returned.
        return query("action", "#register", "uniacid", "1", "regionid", regionId, "realname", "张三",
                "mobile", mobile, "area", "A", "build", "3", "unit", "2", "room", "101").get(0);
    }

    /** A returning resident of community 1 starts the app from SplashActivity and lands on MainActivity. */
    protected MainActivity signIn() {
        Map<String, Object> user = register("1", "13800000001");
        // Setting this flag makes SplashActivity skip the first-launch guide, which LaunchTest
        // expects on a fresh install.
        SpUtils.put(context(), "first_open_v1.0", true);
        SpUtils.put(context(), "user_id", user.get("uid").toString());
        app.start(SplashActivity.class);
        // Fails through the driver if MainActivity never reaches the top, for example when the
        // server rejects the user.
        app.await("main screen", () -> app.top() instanceof MainActivity);
        return (MainActivity) app.top();
    }

    protected <T extends Activity> T on(Class<T> cls) {
        // Waits until an activity of this class is on top, then returns it already cast.
        app.await(cls.getSimpleName(), () -> cls.isInstance(app.top()));
        return cls.cast(app.top());
    }
}
