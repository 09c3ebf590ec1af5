/*
 * Base for the Robolectric tests. A static initializer starts one StubServer on a free loopback
 * port for the whole JVM run and points the system properties at it. @Before restores those
 * properties and the ad network, so a test that switched servers through useAnswer cannot leak
 * into the next. The helpers drive MainActivity and run the main looper, so callbacks posted from
 * background threads happen inside the calling test.
 */
package com.code.files.utils;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.code.files.R;
import com.code.files.activities.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the tests share: the server stand-in on this machine, with the settings pointing the app
 * at it, and a wait for answers that arrive on the main looper. Each test starts on that server
 * with the default ad network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final StubServer SERVER;

    static {
        try {
            // Port 0 lets the system choose a free port. The data folder is resolved against the
            // working directory, so the tests must run from the folder that holds stubs.
            SERVER = new StubServer(0, Paths.get("stubs/stubserver"));
        } catch (IOException e) {
            // A checked exception cannot leave a static initializer, so it is wrapped. The class
            // then fails to load and every test in it errors.
            throw new IllegalStateException(e);
        }
        // Setting the properties here means they already hold when the class loads, ahead of any
        // @Before.
        useServer(SERVER.url());
    }

    @Before
    public void useStubServer() {
        useServer(SERVER.url());
        AdsManager.adNetwork = AdsManager.ADMOB;
    }

    /** Points the app's API and database at url. */
    public static void useServer(String url) {
        System.setProperty(Methods.SERVER_URL_SETTING, url);
        // db/ is appended so that FirebaseDatabase's path plus .json lands under the server's /db/
        // route, e.g. url + "db/" + "news" + ".json".
        System.setProperty(FirebaseDatabase.URL_SETTING, url + "db/");
        Methods.api = null;
    }

    /** Points the app at a server that answers every request with status and body; counts them. */
    public static AtomicInteger useAnswer(int status, String body) throws IOException {
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Counted before the reply is written, so a request whose reply fails still counts.
            requests.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not body.length(). For an empty body HttpServer
            // takes 0 to mean a chunked reply with no data.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Same form as StubServer.url(), with a trailing slash, so the paths the app appends
        // resolve alike on both servers.
        useServer("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/");
        return requests;
    }

    /** Starts the app as its launcher does. */
    public static MainActivity startMain() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** The screen shown in MainActivity's fragment_container. */
    public static Fragment shown(MainActivity activity) {
        // Idling first lets pending fragment transactions commit before the lookup.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Picks a drawer item, as a tap on it does. */
    public static void pickDrawerItem(MainActivity activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Calls the menu's item-selected handling as a tap does; flag 0 asks for no special
        // behaviour.
        nav.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** The view of the item at position in list, once the list has laid it out. */
    public static View item(RecyclerView list, int position) {
        idle();
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, such as
        // one off screen, and then itemView throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition holds, for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The condition is checked after each idle, so one that already holds returns after a
            // single pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is only looked at after a failed check, so the condition always gets
            // one last check after 10 s.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                // The short sleep lets background threads post work before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
