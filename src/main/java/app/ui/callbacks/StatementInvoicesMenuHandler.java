/*
 * Handles the popup menu and two dialog callbacks for one StatementInvoicesActivity. A menu click
 * picks a page from the item id and, for three of the items, fills centre id, user id and token
 * from shared preferences into its query string. It then shows the item's title in the binding's
 * title text and loads the page in the activity. Retry shows an error message and dismisses
 * progress; dismissal only dismisses progress.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener;

import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity;

import java.util.Arrays;

import app.di.ViewIds;
import app.di.StringResources;

import app.dortelio.helper.AppHelper;

import app.binding2.PdfWebViewBinding2;

import app.listener.RetryListener;
import app.listener.DismissListener;

public final class StatementInvoicesMenuHandler implements OnMenuItemClickListener, RetryListener, DismissListener {

    public final StatementInvoicesActivity activity;
    public StatementInvoicesMenuHandler(StatementInvoicesActivity statementInvoicesActivity) {
        this.activity = statementInvoicesActivity;
    }

    /**
     * Does not reload anything. It shows error_try_again and then hides the progress display, the
     * same two steps as StatementInvoicesLoader.
     */
    @Override // listeners.RetryListener
    public void onRetry() {
        activity.showMessage(StringResources.error_try_again);
        activity.dismissProgress();
    }

    @Override // OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        String url;
        int defaultMode = StatementInvoicesActivity.DEFAULT_MODE;
        int itemId = menuItem.getItemId();
        // The cheat-sheet item loads a fixed PDF with no query values. The other branches each
        // build a query from the three stored preferences.
        if (itemId == ViewIds.action_invoice_cheat_sheet) {
            url = "https://portal.daycare.example/app/cheatsheet.pdf";
        } else if (itemId == ViewIds.action_direct_debit_ddr_form) {
            // Each value falls back to an empty string both when AppHelper.prefs is null and when
            // the key is absent, so the format call never receives null.
            SharedPreferences prefs = AppHelper.prefs;
            String string = prefs != null ? prefs.getString("pref_centre_id", "") : null;
            if (string == null) {
                string = "";
            }
            prefs = AppHelper.prefs;
            String string2 = prefs != null ? prefs.getString("pref_user_id", "") : null;
            if (string2 == null) {
                string2 = "";
            }
            prefs = AppHelper.prefs;
            String string3 = prefs != null ? prefs.getString("pref_user_tkn", "") : null;
            if (string3 == null) {
                string3 = "";
            }
            // Substitutes the three values in order into cId, pId and tkn, unchanged. For example,
            // centre id 12, user id 7 and token abc give cId=12&pId=7&tkn=abc.
            url = String.format("https://portal.daycare.example/app/ddr.aspx?cId=%s&pId=%s&tkn=%s", Arrays.copyOf(new Object[]{string, string2, string3}, 3));
        } else if (itemId == ViewIds.action_make_one_off_payment) {
            SharedPreferences prefs = AppHelper.prefs;
            String string5 = prefs != null ? prefs.getString("pref_centre_id", "") : null;
            if (string5 == null) {
                string5 = "";
            }
            prefs = AppHelper.prefs;
            String string6 = prefs != null ? prefs.getString("pref_user_id", "") : null;
            if (string6 == null) {
                string6 = "";
            }
            prefs = AppHelper.prefs;
            String string7 = prefs != null ? prefs.getString("pref_user_tkn", "") : null;
            if (string7 == null) {
                string7 = "";
            }
            String str = "https://portal.daycare.example/app/payment-oneoff.aspx?cId=%s&pId=%s&tkn=%s";
            url = String.format(str, Arrays.copyOf(new Object[]{string5, string6, string7}, 3));
        } else {
            SharedPreferences prefs = AppHelper.prefs;
            String string8 = prefs != null ? prefs.getString("pref_centre_id", "") : null;
            if (string8 == null) {
                string8 = "";
            }
            prefs = AppHelper.prefs;
            String string9 = prefs != null ? prefs.getString("pref_user_id", "") : null;
            if (string9 == null) {
                string9 = "";
            }
            prefs = AppHelper.prefs;
            String string10 = prefs != null ? prefs.getString("pref_user_tkn", "") : null;
            if (string10 == null) {
                string10 = "";
            }
            String str = "https://portal.daycare.example/app/statements.aspx?cId=%s&pId=%s&tkn=%s";
            url = String.format(str, Arrays.copyOf(new Object[]{string8, string9, string10}, 3));
        }
        // The binding's title text is set to the item's title before loadContent receives the URL.
        TextView textView = activity.getBinding().titleText;
        CharSequence title = menuItem.getTitle();
        textView.setText(title);
        activity.loadContent(url);
        // Returning true marks the click as handled.
        return true;
    }

    @Override // listeners.DismissListener
    public void onDismissed() {
        activity.dismissProgress();
    }
}
