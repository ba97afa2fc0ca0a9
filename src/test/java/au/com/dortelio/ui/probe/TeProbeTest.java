package au.com.dortelio.ui.probe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import testing.AppRun;

@RunWith(RobolectricTestRunner.class)
public class TeProbeTest {
    static void dump(View v, String ind, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) {}
        sb.append(ind).append(v.getClass().getSimpleName()).append(" ").append(id);
        if (v instanceof TextView) sb.append(" '").append(((TextView) v).getText()).append("' hint='").append(((TextView) v).getHint()).append("'");
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) sb.append(" items=").append(((RecyclerView) v).getAdapter().getItemCount());
        sb.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ", sb);
    }
    static void show(Activity a) {
        AppRun.idle(1500);
        StringBuilder sb = new StringBuilder("=== " + a.getClass().getSimpleName() + " finishing=" + a.isFinishing() + "\n");
        dump(a.getWindow().getDecorView(), "", sb);
        System.out.println(sb);
    }
    static void signIn(String email, String pw) {
        Activity auth = AppRun.launch(au.com.dortelio.ui.AuthActivity.class);
        app.login2.LoginFragment login = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) auth).getSupportFragmentManager().getFragments())
            if (f instanceof app.login2.LoginFragment) login = (app.login2.LoginFragment) f;
        final app.login2.LoginFragment lf = login;
        lf.getBinding().filterInput.getInputView().setText(email);
        lf.getBinding().searchInput.getInputView().setText(pw);
        lf.getBinding().getGoButton().performClick();
        AppRun.waitFor("pw", () -> lf.getBinding().contentFrame.getVisibility() == View.VISIBLE, 10000);
        lf.getBinding().getGoButton().performClick();
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        AppRun.waitFor("sign-in", () -> !prefs.getString("pref_user_id", "").isEmpty(), 20_000);
    }
    static String base;
    static String post(String path, String body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(base + path).openConnection();
        c.setRequestMethod("POST"); c.setDoOutput(true); c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(body.getBytes("UTF-8"));
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }
    @Test public void probe() throws Exception {
        ShadowLog.stream = System.out;
        base = AppRun.backend();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        String rec = "{\"centreid\":\"5f1a00000000000000000001\",\"centreId\":\"5f1a00000000000000000001\",\"childid\":\"5f1a00000000000000000401\",\"firstname\":\"Mia\",\"surname\":\"Smith\",\"name\":\"ZedName\",\"title\":\"ZedTitle\",\"roomid\":\"5f1a00000000000000000101\",\"roomname\":\"Joeys\",\"attendancedate\":\"" + today + "\",\"date\":\"" + today + "\",\"description\":\"ZedDesc\",\"status\":\"active\",\"businessid\":\"5f1a00000000000000000001\"}";
        for (String path : String.valueOf(System.getenv("SEED")).split(",")) if (!path.equals("null")) System.out.println("SEED " + path + " -> " + post(path, rec));
        signIn(System.getenv().getOrDefault("PU","alice@sunnyhill.example"), System.getenv().getOrDefault("PP","staffpass"));
        String[] cls = String.valueOf(System.getenv("PROBE")).split(",");
        for (String c : cls) {
            if (c.isEmpty()) continue;
            String[] parts = c.split("=", 2);
            Class<? extends Activity> t = (Class<? extends Activity>) Class.forName(parts[0]);
            Intent i = new Intent(RuntimeEnvironment.getApplication(), t);
            if (parts.length > 1) i.putExtra("intent_report_page", parts[1]);
            try { show(AppRun.launch(t, i)); } catch (Throwable e) { System.out.println("=== " + c + " THREW"); e.printStackTrace(System.out); }
        }
    }
}
