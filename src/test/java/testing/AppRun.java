package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.dortelio.R;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FilterBinding;
import app.login2.LoginFragment;
import au.com.dortelio.MyApplication;
import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.view.SignatureView;
import backend.BackendServer;
import backend.IdentityServer;

/**
 * Runs the app under Robolectric as Android would, against the backend stand-in: starts a fresh
 * stand-in, points the app's server settings at it (JVM properties "app." + name, which
 * app.network.ServerSettings reads), launches screens, follows the screens they open, and reads
 * the texts a screen shows.
 */
public final class AppRun {

    private static BackendServer server;

    private AppRun() {
    }

    /** Starts a fresh stand-in seeded from backend/seed.json (stopping the last one), points the app at it and clears the shop session. */
    public static String backend() {
        try {
            if (server != null) {
                server.stop();
            }
            server = BackendServer.startServer(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, String> setting : BackendServer.settings(server.baseUrl()).entrySet()) {
            System.setProperty("app." + setting.getKey(), setting.getValue());
        }
        // The app points the push library at its push setting when it starts, before this stand-in: at this one now.
        ((MyApplication) RuntimeEnvironment.getApplication()).usePushServer();
        IdentityServer.trust(); // the device trusts the identity provider's certificate
        // The app's DataStore (the shop session: cart id, customer token) is a process-wide
        // singleton that outlives a test in this JVM: each run starts with none.
        try {
            Field delegate = Class.forName("app.ui.click.UiUtilsKt").getDeclaredField("dataStore$delegate");
            delegate.setAccessible(true);
            Object singleton = delegate.get(null);
            Field instance = singleton.getClass().getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(singleton, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The default Firebase app is process-wide too: each run's app (and its files, the storage's folder) starts its own.
        FirebaseApp.clearInstancesForTest();
        return server.baseUrl();
    }

    /** A fresh stand-in (backend()) with the centre's staff member Alice signed in (signIn); returns the stand-in's base. */
    public static String staff() {
        String base = backend();
        signIn("alice@sunnyhill.example", "staffpass");
        return base;
    }

    /** A fresh stand-in (backend()) with the parent Carla signed in (signIn); returns the stand-in's base. */
    public static String parent() {
        String base = backend();
        signIn("carla@parents.example", "parentpass");
        return base;
    }

    /**
     * Signs in on the login form as a user would (the screen the launcher opens when signed out)
     * and waits until the app has stored the user (its e-mail: a second sign-in waits for the new user); returns
     * the login screen.
     */
    public static Activity signIn(String email, String password) {
        Activity auth = launch(AuthActivity.class);
        login(auth, email, password);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        waitFor("sign-in of " + email, () -> email.equalsIgnoreCase(prefs.getString("pref_email", "")), 20_000);
        // The centre's config is saved after the user, in a burst of preference writes: let it settle
        // (a quiet 700 ms, 5 s at most), as the screens read it.
        long[] last = {System.currentTimeMillis()};
        SharedPreferences.OnSharedPreferenceChangeListener changed = (p, key) -> last[0] = System.currentTimeMillis();
        prefs.registerOnSharedPreferenceChangeListener(changed);
        long end = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() - last[0] < 700 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
        prefs.unregisterOnSharedPreferenceChangeListener(changed);
        return auth;
    }

    /**
     * Fills the login form of the sign-in screen as a user would: the email, Go (the app checks
     * single sign-on and then shows the password field), the password, Go.
     */
    public static void login(Activity auth, String email, String password) {
        FilterBinding form = loginForm(auth);
        form.filterInput.getInputView().setText(email);
        form.getGoButton().performClick();
        waitFor("the password field", () -> form.contentFrame.getVisibility() == View.VISIBLE, 10_000);
        form.searchInput.getInputView().setText(password);
        form.getGoButton().performClick();
    }

    /** The login form of the sign-in screen. */
    public static FilterBinding loginForm(Activity auth) {
        for (Fragment fragment : ((FragmentActivity) auth).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                return ((LoginFragment) fragment).getBinding();
            }
        }
        throw new AssertionError(auth.getClass().getName() + " shows no login form");
    }

    /**
     * Signs in through SSO on the login form as a user would, the browser's and Android's parts
     * played here: with a web browser installed (no custom tabs), the e-mail, Go (the SSO check shows
     * the SSO button), the SSO button; the browser opens the identity provider's page that the app
     * asks for and submits its form (the e-mail and password, or Cancel when password is null);
     * Android hands the redirect to the app's redirect activity, and the result to the login
     * screen. Returns the login screen.
     */
    public static Activity ssoSignIn(String email, String password) {
        String browser = "com.example.browser";
        PackageInfo info = new PackageInfo();
        info.packageName = browser;
        info.versionName = "1.0";
        info.signatures = new Signature[] {new Signature("0102")};
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        ComponentName page = new ComponentName(browser, browser + ".Main");
        packages.addActivityIfNotPresent(page);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(page, web);
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");

        Activity auth = launch(AuthActivity.class);
        FilterBinding form = loginForm(auth);
        form.filterInput.getInputView().setText(email);
        form.getGoButton().performClick();
        waitFor("the SSO button", () -> form.getSsoButton().getVisibility() == View.VISIBLE, 10_000);
        form.getSsoButton().performClick();
        Intent request = started(10_000);
        ActivityController<? extends Activity> handler = Robolectric.buildActivity(
                activityClass(request), request).setup();
        Intent opened = started(10_000);
        if (!browser.equals(opened.getPackage())) {
            throw new AssertionError("the browser was not opened: " + opened);
        }
        handler.pause().stop(); // under the browser
        Uri redirect = Uri.parse(browse(opened.getDataString(), email, password));
        Intent back = new Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo receiver = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(back, 0);
        if (receiver == null) {
            throw new AssertionError("no activity of the app takes " + redirect);
        }
        back.setClassName(receiver.activityInfo.packageName, receiver.activityInfo.name);
        Robolectric.buildActivity(activityClass(back), back).setup();
        handler.newIntent(started(10_000)).restart().resume();
        shadowOf(auth).receiveResult(request, shadowOf(handler.get()).getResultCode(), shadowOf(handler.get()).getResultIntent());
        idle(300);
        return auth;
    }

    /** The browser on the provider's page: opens it, submits its form; returns where the provider sends it. */
    private static String browse(String url, String email, String password) {
        try {
            HttpsURLConnection open = (HttpsURLConnection) new URL(url).openConnection();
            if (open.getResponseCode() != 200) {
                throw new AssertionError("the provider's page: " + open.getResponseCode());
            }
            HttpsURLConnection submit = (HttpsURLConnection) new URL(url).openConnection();
            submit.setInstanceFollowRedirects(false);
            submit.setRequestMethod("POST");
            submit.setDoOutput(true);
            submit.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String form = password == null ? "action=deny" : "email=" + URLEncoder.encode(email, StandardCharsets.UTF_8)
                    + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8) + "&action=allow";
            submit.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            if (submit.getResponseCode() != 302) {
                throw new AssertionError("the provider did not send the browser back: " + submit.getResponseCode());
            }
            return submit.getHeaderField("Location");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (advancing its clock) for the given time, letting background work post back. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void waitFor(String what, BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
    }

    /**
     * The fragment in the activity's main container, once it is there: the staff hub adds its task list only
     * when its listing has loaded, which a loaded machine can take longer than a launch's idling for.
     */
    public static Fragment shownFragment(FragmentActivity activity) {
        waitFor("the screen's fragment",
                () -> activity.getSupportFragmentManager().findFragmentById(R.id.activity_container) != null, 20_000);
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    /**
     * Runs the main looper until the activity has settled, as when what it loads has arrived: for a
     * quiet second no request reached the stand-in or was in flight and its texts stayed the same (10 s at most).
     */
    public static void settle(Activity activity) {
        ThreadPoolExecutor requests;
        try {
            Field http = BackendServer.class.getDeclaredField("server");
            http.setAccessible(true);
            requests = (ThreadPoolExecutor) ((HttpServer) http.get(server)).getExecutor();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        long end = System.currentTimeMillis() + 10_000;
        long quiet = System.currentTimeMillis();
        long count = -1;
        String last = null;
        while (System.currentTimeMillis() - quiet < 1_000 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
            String texts = shown(activity);
            if (requests.getActiveCount() > 0 || requests.getTaskCount() != count || !texts.equals(last)) {
                quiet = System.currentTimeMillis();
                count = requests.getTaskCount();
                last = texts;
            }
        }
    }

    /**
     * Creates, starts and resumes the activity with the intent, as the launcher would; returns the
     * instance shown once it settles (a screen that recreates itself is a new instance).
     */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle(300);
        return controller.get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity that the app started, launched; null when none was started within the timeout. */
    public static Activity next(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) {
                return null;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>)
                    Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The intent of the next activity that the app started, not launched; fails when none was started within the timeout. */
    public static Intent started(long timeoutMillis) {
        Intent[] next = new Intent[1];
        waitFor("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                timeoutMillis);
        return next[0];
    }

    /** Launches the screens that the app has started (e.g. the one a sign-in opens) until none comes within 300 ms. */
    public static void openStarted() {
        while (next(300) != null) {
            // launched: what it loads is done before the test goes on
        }
    }

    /** The next screen of the type that the app opened, launched (screens of other types opened meanwhile are launched and skipped). */
    public static <T extends Activity> T opened(Class<T> type) {
        for (Activity next; (next = next(10_000)) != null; ) {
            if (type.isInstance(next)) {
                return type.cast(next);
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not opened");
    }

    /** Hands the finished screen's result back to the screen that opened it, as Android does. */
    public static void result(Activity from, Activity to) {
        if (!from.isFinishing()) {
            throw new AssertionError(from.getClass().getSimpleName() + " still open");
        }
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle(300);
    }

    /** ReportActivity on the page of the title (a string resource), as the staff hub (ReportListingFragment) opens it. */
    public static ReportActivity reportPage(int title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("intent_report_page", RuntimeEnvironment.getApplication().getString(title));
        return launch(ReportActivity.class, intent);
    }

    /** Taps the staff hub's (ReportListingActivity) tile of the title, its grid scrolled to it as the user does. */
    public static void tapTile(Activity hub, String title) {
        RecyclerView grid = hub.findViewById(R.id.report_listing_recycler_view);
        waitFor("the tile " + title, () -> {
            if (shown(hub).contains(title)) {
                return true;
            }
            grid.scrollBy(0, 200);
            return false;
        }, 20_000);
        rowWithText(hub, title).performClick();
    }

    /** Draws the activity's window into a PNG in the folder; returns the file. */
    public static File screenshot(Activity activity, File folder, String name) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        folder.mkdirs();
        File file = new File(folder, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** The texts (and the hints of empty fields) that the activity's window shows, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts (and the hints of empty fields) that the view and the views in it show, in layout order (e.g. a dialog's or a list row's). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The texts that the activity shows (as texts does), one a line. */
    public static String shown(Activity activity) {
        return String.join("\n", texts(activity)) + "\n";
    }

    /** The clickable view (a list row) that holds a text view showing the text. */
    public static View rowWithText(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no text view shows " + text + "; it shows " + texts(activity));
        }
        View row = found;
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The first view of the type in the view's tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Calls the stand-in as another system would: GET when json is null, else POST of the json; returns the reply. */
    public static String call(String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            if (json != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in's records of the kind, as text. */
    public static String stored(String kind) {
        return String.valueOf(store("all", kind));
    }

    /** Puts a record of the kind into the stand-in's store (for data only another system creates). */
    public static void seed(String kind, String json) {
        store("add", kind, JsonParser.parseString(json).getAsJsonObject());
    }

    private static Object store(String method, Object... args) {
        try {
            Field routes = BackendServer.class.getDeclaredField("routes");
            routes.setAccessible(true);
            Object owner = routes.get(server);
            Field store = owner.getClass().getDeclaredField("store");
            store.setAccessible(true);
            Object target = store.get(owner);
            for (Method m : target.getClass().getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    // Read under the store's lock: the stand-in's threads change the records it returns.
                    synchronized (target) {
                        Object result = m.invoke(target, args);
                        return result instanceof List ? String.valueOf(result) : result;
                    }
                }
            }
            throw new IllegalStateException("no store method " + method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the stand-in holds a record of the kind that has the text (for calls the app never reads back). */
    public static void waitStored(String kind, String text) {
        waitFor(text + " in " + kind, () -> stored(kind).contains(text), 20_000);
    }

    /** Waits until the activity shows the text; the failure lists what it shows. */
    public static void waitText(Activity activity, String text) {
        try {
            waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(),
                    () -> shown(activity).contains(text), 20_000);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; it shows " + texts(activity), e);
        }
    }

    /** Presses the toolbar's send (save) button of a form screen. */
    public static void send(Activity activity) {
        ((View) ((BaseActivity<?>) activity).getToolbarBinding().Z).performClick();
        idle(300);
    }

    /** Draws a stroke across the signature pad with the finger, as a user signs. */
    public static void sign(SignatureView view) {
        View pad = view.getSignaturePad();
        float w = pad.getWidth();
        float h = pad.getHeight();
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, w * 0.5f, h * 0.3f, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, w * 0.8f, h * 0.6f, 0));
    }

    /** Presses OK on the dialog shown last. */
    public static void confirm() {
        idle(300);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle(300);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
