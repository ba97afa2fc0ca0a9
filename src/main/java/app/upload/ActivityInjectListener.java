/*
 * Performs the one-time Hilt component lookup for one of several activity types, chosen by the
 * type code given at construction. Each case casts the stored activity to its Hilt base class and
 * checks that class's flag. On the first call it sets the flag, casts the generated component to
 * the matching component type and casts the activity to its concrete class. Later calls find the
 * flag set and do nothing. The ComponentActivity argument to inject is ignored; only the stored
 * activity is used.
 */
package app.upload;

import androidx.activity.ComponentActivity;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.ui.centercheckin.Hilt_CentreCheckInActivity;
import au.com.dortelio.ui.checklist.ChecklistActivity;
import au.com.dortelio.ui.checklist.Hilt_ChecklistActivity;
import au.com.dortelio.ui.evvelin.cart.CartActivity;
import au.com.dortelio.ui.evvelin.cart.Hilt_CartActivity;
import au.com.dortelio.ui.evvelin.customer.CustomerAccountActivity;
import au.com.dortelio.ui.evvelin.customer.Hilt_CustomerAccountActivity;
import au.com.dortelio.ui.galneza.Hilt_GalneZaActivity;
import au.com.dortelio.ui.galneza.GalneZaActivity;
import au.com.dortelio.ui.invitefamilymembers.Hilt_InviteMembersActivity;
import au.com.dortelio.ui.invitefamilymembers.InviteMembersActivity;
import au.com.dortelio.ui.draroto.Hilt_ParentTagChildrenActivity;
import au.com.dortelio.ui.draroto.ParentTagChildrenActivity;
import au.com.dortelio.ui.upload.Hilt_UploadActivity;
import au.com.dortelio.ui.upload.UploadActivity;
import au.com.dortelio.ui.vacantshifts.Hilt_VacantShiftsActivity;
import au.com.dortelio.ui.vacantshifts.VacantShiftsActivity;

import app.centre.checkin.CentreCheckInComponent;
import app.cart.CartComponent;
import app.galneza.GalneZaComponent;
import app.draroto.ParentTagChildrenComponent;
import app.vacant.shifts.VacantShiftsComponent;
import app.checklist.ChecklistComponent;
import app.ui.customer.CustomerAccountComponent;
import app.invite.InviteMembersComponent;


public final class ActivityInjectListener implements app.inject.ActivityInjectListener {

    /**
     * Mapping of type to activity: 0 Upload, 1 CentreCheckIn, 2 Cart, 3 GalneZa, 4
     * ParentTagChildren, 5 VacantShifts, 6 Checklist, 7 CustomerAccount. Any other value is
     * treated as InviteMembers.
     */
    public final int           type;
    /**
     * The activity that inject operates on; it must match the Hilt base class that type selects,
     * or the first cast in that case throws ClassCastException.
     */
    public final BaseActivity activity;

    /**
     * No validation happens here, so a mismatch between activity and type only surfaces when
     * inject runs.
     */
    public ActivityInjectListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // In each case the casts check the component and activity types; nothing else is injected here.
    @Override
    public final void inject(androidx.activity.ComponentActivity context) {

        // Example: type 3 with a GalneZa activity sets injected on the first call and casts its
        // component to GalneZaComponent; a second call sees the flag already true and skips the
        // block.
        switch (type) {
            case 0:
                // This case reads injected; the Cart and CustomerAccount cases read
                // componentInjected instead.
                Hilt_UploadActivity mIntputValue = (Hilt_UploadActivity) this.activity;
                if (!mIntputValue.injected) {
                    mIntputValue.injected = true;
                    Hilt_UploadActivity_GeneratedInjector injector =
                            (Hilt_UploadActivity_GeneratedInjector) mIntputValue.generatedComponent();
                    UploadActivity injectedActivity = (UploadActivity) mIntputValue;
                }
                break;
            case 1:
                Hilt_CentreCheckInActivity mIntputValue1 = (Hilt_CentreCheckInActivity) this.activity;
                if (!mIntputValue1.injected) {
                    mIntputValue1.injected = true;
                    CentreCheckInComponent injector =
                            (CentreCheckInComponent) mIntputValue1.generatedComponent();
                    CentreCheckInActivity injectedActivity = (CentreCheckInActivity) mIntputValue1;
                }
                break;
            case 2:
                Hilt_CartActivity mIntputValue2 = (Hilt_CartActivity) this.activity;
                // Cart's base class keeps its guard in componentInjected rather than injected.
                if (!mIntputValue2.componentInjected) {
                    mIntputValue2.componentInjected = true;
                    CartComponent injector =
                            (CartComponent) mIntputValue2.generatedComponent();
                    CartActivity injectedActivity = (CartActivity) mIntputValue2;
                }
                break;
            case 3:
                Hilt_GalneZaActivity mIntputValue3 = (Hilt_GalneZaActivity) this.activity;
                if (!mIntputValue3.injected) {
                    mIntputValue3.injected = true;
                    GalneZaComponent injector =
                            (GalneZaComponent) mIntputValue3.generatedComponent();
                    GalneZaActivity injectedActivity = (GalneZaActivity) mIntputValue3;
                }
                break;
            case 4:
                Hilt_ParentTagChildrenActivity mIntputValue4 = (Hilt_ParentTagChildrenActivity) this.activity;
                if (!mIntputValue4.injected) {
                    mIntputValue4.injected = true;
                    ParentTagChildrenComponent injector =
                            (ParentTagChildrenComponent) mIntputValue4.generatedComponent();
                    ParentTagChildrenActivity injectedActivity = (ParentTagChildrenActivity) mIntputValue4;
                }
                break;
            case 5:
                Hilt_VacantShiftsActivity mIntputValue5 = (Hilt_VacantShiftsActivity) this.activity;
                if (!mIntputValue5.injected) {
                    mIntputValue5.injected = true;
                    VacantShiftsComponent injector =
                            (VacantShiftsComponent) mIntputValue5.generatedComponent();
                    VacantShiftsActivity injectedActivity = (VacantShiftsActivity) mIntputValue5;
                }
                break;
            case 6:
                Hilt_ChecklistActivity mIntputValue6 = (Hilt_ChecklistActivity) this.activity;
                if (!mIntputValue6.injected) {
                    mIntputValue6.injected = true;
                    ChecklistComponent injector =
                            (ChecklistComponent) mIntputValue6.generatedComponent();
                    ChecklistActivity injectedActivity = (ChecklistActivity) mIntputValue6;
                }
                break;
            case 7:
                Hilt_CustomerAccountActivity mIntputValue7 = (Hilt_CustomerAccountActivity) this.activity;
                // Like Cart, CustomerAccount keeps its guard in componentInjected.
                if (!mIntputValue7.componentInjected) {
                    mIntputValue7.componentInjected = true;
                    CustomerAccountComponent injector =
                            (CustomerAccountComponent) mIntputValue7.generatedComponent();
                    CustomerAccountActivity injectedActivity = (CustomerAccountActivity) mIntputValue7;
                }
                break;
            // Any type outside 0–7, such as 8 or -1, reaches this branch, so the stored activity
            // must then be an InviteMembers activity or the cast throws.
            default:
                Hilt_InviteMembersActivity mIntputValue8 = (Hilt_InviteMembersActivity) this.activity;
                if (!mIntputValue8.injected) {
                    mIntputValue8.injected = true;
                    InviteMembersComponent injector =
                            (InviteMembersComponent) mIntputValue8.generatedComponent();
                    InviteMembersActivity injectedActivity = (InviteMembersActivity) mIntputValue8;
                }
                break;


        }
    }
}
