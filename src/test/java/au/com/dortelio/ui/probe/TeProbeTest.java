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
    @Test public void probe() throws Exception {
        ShadowLog.stream = System.out;
        AppRun.backend();
        AppRun.signIn(System.getenv().getOrDefault("PU","alice@sunnyhill.example"), System.getenv().getOrDefault("PP","staffpass"));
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
