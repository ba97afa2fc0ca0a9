/*
 * Row holder for a list of upcoming days that combines views taken from the given row binding with
 * a separately inflated signature section. The constructor copies the row's views into fields,
 * inflates the signature layout without a parent, looks up its submit button, agreement checkbox
 * and signature view, and wraps them in a DualModeBinding. Click handling is delegated to
 * ReportItemClickListener instances that receive this holder and the adapter. Construction either
 * finishes with every field set or throws, so no partly built holder exists.
 */
package app.attendance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.SignatureView;

import com.google.android.gms.internal.ads.fz;

import app.di.LayoutRes;
import app.di.StringResources;
import app.di.ViewIds;

import app.binding2.DualModeBinding;

public final class UpcomingSignatureHolder extends RecyclerView.ViewHolder {
    public final CustomClickTextView dayButtonFirst;
    public final CustomClickTextView dayButtonSecond;
    public final CustomClickTextView dayButtonThird;
    public final CustomClickTextView dayButtonFourth;
    public final CustomClickTextView fifthButton;
    public final CustomClickTextView sixthButton;
    public final CustomClickTextView seventhButton;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final LinearLayout container;
    public final DualModeBinding binding;

    public UpcomingSignatureHolder(UpcomingDaysAdapter upcomingDaysAdapter, fz binding) {
        // The value passed to the superclass is cast to FrameLayout, so it must be one or
        // construction throws ClassCastException.
        super((FrameLayout) binding.G);
        dayButtonFirst = (CustomClickTextView) binding.Y;
        dayButtonSecond = (CustomClickTextView) binding.Z;
        dayButtonThird = (CustomClickTextView) binding.X;
        dayButtonFourth = (CustomClickTextView) binding.C0;
        divider = (View) binding.E0;
        container = (LinearLayout) binding.M;
        fifthButton = (CustomClickTextView) binding.D0;
        sixthButton = (CustomClickTextView) binding.G0;
        seventhButton = (CustomClickTextView) binding.H0;
        rootLayout = (ConstraintLayout) binding.F0;

        // Inflated with a null parent and without attaching, so this constructor does not add the
        // section to the row; the adapter's activity supplies the context.
        View view = LayoutInflater.from(upcomingDaysAdapter.getAct()).inflate(LayoutRes.layout_upcoming_signature, null, false);
        // missingId always holds the id being looked up next, so the exception below names the
        // first absent view; for example, a layout with the button but no checkbox reports the
        // checkbox id.
        int missingId = ViewIds.item_upcoming_days_btn_submit;
        CustomClickTextView itemUpcomingDaysBtnSubmit = (CustomClickTextView) ViewBindings.findChildViewById(view, ViewIds.item_upcoming_days_btn_submit);
        if (itemUpcomingDaysBtnSubmit != null) {
            missingId = ViewIds.item_upcoming_days_cb_agreement;
            CustomCheckbox itemUpcomingDaysCbAgreement = (CustomCheckbox) ViewBindings.findChildViewById(view, ViewIds.item_upcoming_days_cb_agreement);
            if (itemUpcomingDaysCbAgreement != null) {
                missingId = ViewIds.item_upcoming_days_sv;
                SignatureView itemUpcomingDaysSv = (SignatureView) ViewBindings.findChildViewById(view, ViewIds.item_upcoming_days_sv);
                if (itemUpcomingDaysSv != null) {
                    DualModeBinding binding2 = new DualModeBinding((LinearLayout) view, itemUpcomingDaysBtnSubmit, itemUpcomingDaysCbAgreement, itemUpcomingDaysSv);
                    this.binding = binding2;
                    // Only after the binding is stored does the signature view get its hint and
                    // the listeners get wired: mode 0 on a button from the row binding, mode 1 on
                    // the root layout.
                    itemUpcomingDaysSv.setHint(StringResources.signature);
                    ((CustomClickTextView) binding.L).setOnClickListener(new ReportItemClickListener(this, upcomingDaysAdapter, 0));
                    rootLayout.setOnClickListener(new ReportItemClickListener(this, upcomingDaysAdapter, 1));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
