package nordemex.iphone.samsung.launcher.theme.activity;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import huawei.harmony.os3.icon.pack.launcher.theme.R;
import nordemex.iphone.samsung.launcher.theme.fragment.CallService;
import view.ScrollGridView;

/**
 * Starts the app as Android does, with the stand-ins, a database file and a local backend made
 * here: each POST is recorded, /getdummy answers wallpapersAnswer, /missing... fails, and GET
 * /img/NAME serves stubs/images/NAME.
 */
public abstract class AppTest {
    HttpServer server;
    String base;
    final Map<String, List<String>> posts = new ConcurrentHashMap<>();
    volatile String wallpapersAnswer = "{}";
    Intent splashIntent;

    @Before
    public void startBackend() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            if (path.startsWith("/img/")) {
                body = Files.readAllBytes(new File("stubs/images" + path.substring(4)).toPath());
            } else {
                String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                posts.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(request);
                body = (path.equals("/getdummy") ? wallpapersAnswer : "{\"count\":1}").getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(path.startsWith("/missing") ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        writeConfig(new JSONObject().put("appNames", "TestTheme"));
        MainActivity.listDataNewWallpapers1.clear();
        MainActivity.listDataNewWallpapers2.clear();
        MainActivity.listDataNewWallpapers3.clear();
    }

    /** Drops the answers still on their way in the app's request queue, so none reaches the next test. */
    @After
    public void stopBackend() throws Exception {
        Field queue = CallService.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        if (queue.get(null) != null)
            ((RequestQueue) queue.get(null)).cancelAll(request -> true);
        server.stop(0);
    }

    /** Writes node "All" of the database file: the backend's addresses and config's keys. */
    void writeConfig(JSONObject config) throws Exception {
        config.put("serviceUrl", config.optString("serviceUrl", base + "count"));
        config.put("serviceBaseUrl", config.optString("serviceBaseUrl", base));
        config.put("moreApps", "https://example.com/more");
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), new JSONObject().put("All", config).toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    /** Launches MainActivity and runs the main looper until the config has arrived. */
    MainActivity launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        splashIntent = shadowOf(activity).getNextStartedActivity();
        waitFor(() -> activity.isDataArrived);
        return activity;
    }

    /** Taps the main grid's item at position and gives the intent that it started. */
    static Intent tap(MainActivity activity, int position) {
        ScrollGridView grid = activity.findViewById(R.id.grid);
        grid.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper, the clock going on 10 ms a step, until condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
