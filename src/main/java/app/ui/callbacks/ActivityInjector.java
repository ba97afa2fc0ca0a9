/*
 * Runs a one-time dependency-injection step for a screen chosen by an integer index fixed at
 * construction. inject works on the BaseActivity stored at construction and casts it to the Hilt_
 * base class that the index selects. Each branch checks and then sets that base class's injected
 * flag, casts the generatedComponent result to the screen's entry-point interface, and downcasts
 * the activity to its concrete screen class. The index and the activity must agree, because a
 * mismatched pair fails at the first cast. Repeated calls on the same activity do the work only
 * once.
 */
package app.ui.callbacks;

import androidx.activity.ComponentActivity;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.lanlenix.details.Hilt_MarketItemDetailActivity;
import au.com.dortelio.ui.lanlenix.details.MarketItemDetailActivity;
import au.com.dortelio.ui.lanlenix.list.Hilt_MarketListingActivity;
import au.com.dortelio.ui.lanlenix.list.MarketListingActivity;
import au.com.dortelio.ui.camera.CameraActivity;
import au.com.dortelio.ui.camera.Hilt_CameraActivity;
import au.com.dortelio.ui.norrotia.NorroTiaActivity;
import au.com.dortelio.ui.norrotia.Hilt_NorroTiaActivity;
import au.com.dortelio.ui.casualdetail.CasualDetailActivity;
import au.com.dortelio.ui.casualdetail.Hilt_CasualDetailActivity;
import au.com.dortelio.ui.editmedia.EditMediaActivity;
import au.com.dortelio.ui.editmedia.EditMediaCollagesActivity;
import au.com.dortelio.ui.editmedia.Hilt_EditMediaActivity;
import au.com.dortelio.ui.editmedia.Hilt_EditMediaCollagesActivity;
import au.com.dortelio.ui.employeedetails.EmployeeDetailsActivity;
import au.com.dortelio.ui.employeedetails.Hilt_EmployeeDetailsActivity;
import au.com.dortelio.ui.evacuation.EvacuationActivity;
import au.com.dortelio.ui.evacuation.Hilt_EvacuationActivity;
import au.com.dortelio.ui.eventdetail.EventDetailActivity;
import au.com.dortelio.ui.eventdetail.Hilt_EventDetailActivity;
import au.com.dortelio.ui.excursion.ExcursionActivity;
import au.com.dortelio.ui.excursion.Hilt_ExcursionActivity;
import au.com.dortelio.ui.evvelin.address.AddEditAddressActivity;
import au.com.dortelio.ui.evvelin.address.Hilt_AddEditAddressActivity;
import au.com.dortelio.ui.hazardlogs.list.ElteRexActivity;
import au.com.dortelio.ui.hazardlogs.list.Hilt_ElteRexActivity;
import au.com.dortelio.ui.alrilia.AlriLiaActivity;
import au.com.dortelio.ui.alrilia.Hilt_AlriLiaActivity;
import au.com.dortelio.ui.immunisationrecord.Hilt_BelvelixRecordActivity;
import au.com.dortelio.ui.immunisationrecord.BelvelixRecordActivity;
import au.com.dortelio.ui.injurydetails.Hilt_InjuryDetailActivity;
import au.com.dortelio.ui.injurydetails.InjuryDetailActivity;
import au.com.dortelio.ui.injurylist.Hilt_IncidentListActivity;
import au.com.dortelio.ui.injurylist.IncidentListActivity;
import au.com.dortelio.ui.nottagged.Hilt_NotTaggedActivity;
import au.com.dortelio.ui.nottagged.NotTaggedActivity;
import au.com.dortelio.ui.parentdetails.Hilt_ParentDetailsActivity;
import au.com.dortelio.ui.parentdetails.ParentDetailsActivity;
import au.com.dortelio.ui.parentincidentreports.Hilt_MelraRioReportsActivity;
import au.com.dortelio.ui.parentincidentreports.MelraRioReportsActivity;
import au.com.dortelio.ui.parentnews.Hilt_ParentNewsActivity;
import au.com.dortelio.ui.parentnews.ParentNewsActivity;
import au.com.dortelio.ui.parentsignchildrenin.Hilt_MibeNoChildrenInActivity;
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildrenInActivity;
import au.com.dortelio.ui.report.listing.Hilt_ReportListingActivity;
import au.com.dortelio.ui.report.listing.ReportListingActivity;
import au.com.dortelio.ui.report.reports.Hilt_ReportActivity;
import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.statementinvoices.Hilt_StatementInvoicesActivity;
import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity;
import au.com.dortelio.ui.sunscreendetail.Hilt_SunscreenDetailActivity;
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailActivity;
import au.com.dortelio.ui.privitix.Hilt_PriviTixActivity;
import au.com.dortelio.ui.privitix.PriviTixActivity;
import au.com.dortelio.ui.torrinia.Hilt_TorriNiaActivity;
import au.com.dortelio.ui.torrinia.TorriNiaActivity;
import au.com.dortelio.ui.temperaturedetails.Hilt_CybeVikActivity;
import au.com.dortelio.ui.temperaturedetails.CybeVikActivity;
import au.com.dortelio.ui.updateprogram.Hilt_UpdateProgramActivity;
import au.com.dortelio.ui.updateprogram.UpdateProgramActivity;

import app.inject.ActivityInjectListener;

import app.market.detail.MarketItemDetailEntryPoint;
import app.ui.gallery.EditMediaEntryPoint;
import app.ui.gallery.EditMediaCollagesEntryPoint;
import app.ui.list.ElteRexEntryPoint;
import app.ui.swipe.SunscreenDetailEntryPoint;
import app.market.MarketListingEntryPoint;
import app.employee.EmployeeDetailsEntryPoint;
import app.alrilia.AlriLiaEntryPoint;
import app.nottagged.NotTaggedEntryPoint;
import privitix.PriviTixEntryPoint;
import app.evacuation.EvacuationEntryPoint;
import app.parentdetails.ParentDetailsEntryPoint;
import app.listing.ReportListingEntryPoint;
import app.torrinia.TorriNiaEntryPoint;
import app.camera.CameraEntryPoint;
import eventdetail.callbacks.EventDetailEntryPoint;
import app.belvelix.BelvelixRecordEntryPoint;
import app.melrario.MelraRioReportsEntryPoint;
import app.cybevik.CybeVikEntryPoint;
import app.norrotia.listeners.NorroTiaEntryPoint;
import app.excursion.ExcursionEntryPoint;
import app.injury.InjuryDetailEntryPoint;
import app.ui.list2.ParentNewsEntryPoint;
import report.ui.ReportEntryPoint;
import app.updateprogram.UpdateProgramEntryPoint;
import app.ui.items.CasualDetailEntryPoint;
import addressedit.AddEditAddressEntryPoint;
import app.incident.list.IncidentListEntryPoint;
import app.mibeno.MibeNoChildrenInEntryPoint;

/** Runs the one-time Hilt injection for the activity selected by {@code index}. */
public final class ActivityInjector implements ActivityInjectListener {

    /**
     * Selects the switch branch in inject. Values 0 to 28 each have their own case, and every
     * other value falls to the default branch.
     */
    public final int index;

    /**
     * The activity that inject casts and marks. It must be an instance of the Hilt_ class that
     * index selects, or inject throws ClassCastException.
     */
    public final BaseActivity activity;
    /**
     * Stores both values without checking that they match, so a mismatch only shows up when inject
     * runs.
     */
    public ActivityInjector(BaseActivity baseActivity, int index) {
        this.index = index;
        this.activity = baseActivity;
    }

    /**
     * The result depends only on the two fields. The same listener can be invoked again, and the
     * injected flag turns every later call on the same activity into a no-op.
     */
    @Override // app.inject.ActivityInjectListener
    public final void inject(ComponentActivity componentActivity) {
        // Read into a local once so that whichever branch runs casts this same reference.
        BaseActivity baseActivity = activity;
        // Each branch ends with break, so exactly one branch runs per call and no case falls
        // through into the next.
        switch (index) {
            // Index 0 pairs with Hilt_StatementInvoicesActivity, StatementInvoicesEntryPoint and
            // StatementInvoicesActivity. The cast throws ClassCastException for an activity that
            // is not a Hilt_StatementInvoicesActivity.
            case 0:
                Hilt_StatementInvoicesActivity hilt_StatementInvoicesActivity = (Hilt_StatementInvoicesActivity) baseActivity;
                // The injected flag on the Hilt_ base keeps the work from repeating. The first
                // call sees false and enters the block; any later call on the same instance sees
                // true and goes straight to break.
                if (!hilt_StatementInvoicesActivity.injected) {
                    // The flag is set before generatedComponent is called. If that call or a later
                    // cast throws, the flag stays true and a second inject call will not retry
                    // this branch.
                    hilt_StatementInvoicesActivity.injected = true;
                    // The generatedComponent result is cast to StatementInvoicesEntryPoint. The
                    // cast throws ClassCastException if that object does not implement the
                    // interface.
                    StatementInvoicesEntryPoint statementInvoicesEntryPoint =
                            (StatementInvoicesEntryPoint) hilt_StatementInvoicesActivity.generatedComponent();
                    // Downcast from the Hilt_ base to the concrete screen class. It succeeds only
                    // when the stored activity is that subclass, not just an instance of the base.
                    StatementInvoicesActivity statementInvoicesActivity =
                            (StatementInvoicesActivity) hilt_StatementInvoicesActivity;
                }
                // Without this break, control would fall into case 1 and cast the same activity to
                // Hilt_MarketItemDetailActivity.
                break;
            // Index 1 pairs with Hilt_MarketItemDetailActivity, MarketItemDetailEntryPoint and
            // MarketItemDetailActivity. An activity of another type fails at the first cast,
            // before the flag is read.
            case 1:
                Hilt_MarketItemDetailActivity hilt_MarketItemDetailActivity = (Hilt_MarketItemDetailActivity) baseActivity;
                if (!hilt_MarketItemDetailActivity.injected) {
                    // Marking first means a throw from the component or cast steps below leaves
                    // this activity marked as done.
                    hilt_MarketItemDetailActivity.injected = true;
                    MarketItemDetailEntryPoint marketItemDetailEntryPoint =
                            (MarketItemDetailEntryPoint) hilt_MarketItemDetailActivity.generatedComponent();
                    MarketItemDetailActivity marketItemDetailActivity =
                            (MarketItemDetailActivity) hilt_MarketItemDetailActivity;
                }
                break;
            // Index 2 pairs with Hilt_EditMediaActivity, EditMediaEntryPoint and
            // EditMediaActivity. A failed cast here leaves the flag untouched, because the flag is
            // only read after the cast succeeds.
            case 2:
                Hilt_EditMediaActivity hilt_EditMediaActivity = (Hilt_EditMediaActivity) baseActivity;
                if (!hilt_EditMediaActivity.injected) {
                    hilt_EditMediaActivity.injected = true;
                    // The component is cast to EditMediaEntryPoint, not the collage entry point
                    // used by index 3.
                    EditMediaEntryPoint editMediaEntryPoint =
                            (EditMediaEntryPoint) hilt_EditMediaActivity.generatedComponent();
                    EditMediaActivity editMediaActivity =
                            (EditMediaActivity) hilt_EditMediaActivity;
                }
                break;
            // Index 3 pairs with Hilt_EditMediaCollagesActivity, EditMediaCollagesEntryPoint and
            // EditMediaCollagesActivity. Indexes 2 and 3 are not interchangeable, since each casts
            // to its own Hilt_ class.
            case 3:
                Hilt_EditMediaCollagesActivity hilt_EditMediaCollagesActivity = (Hilt_EditMediaCollagesActivity) baseActivity;
                if (!hilt_EditMediaCollagesActivity.injected) {
                    hilt_EditMediaCollagesActivity.injected = true;
                    EditMediaCollagesEntryPoint editMediaCollagesEntryPoint =
                            (EditMediaCollagesEntryPoint) hilt_EditMediaCollagesActivity.generatedComponent();
                    EditMediaCollagesActivity editMediaCollagesActivity =
                            (EditMediaCollagesActivity) hilt_EditMediaCollagesActivity;
                }
                break;
            // Index 4 requires a Hilt_ElteRexActivity.
            case 4:
                // Flag check, flag set, component cast to ElteRexEntryPoint and downcast to
                // ElteRexActivity follow the same order as index 0.
                Hilt_ElteRexActivity hilt_ElteRexActivity = (Hilt_ElteRexActivity) baseActivity;
                if (!hilt_ElteRexActivity.injected) {
                    hilt_ElteRexActivity.injected = true;
                    ElteRexEntryPoint elteRexEntryPoint =
                            (ElteRexEntryPoint) hilt_ElteRexActivity.generatedComponent();
                    ElteRexActivity elteRexActivity =
                            (ElteRexActivity) hilt_ElteRexActivity;
                }
                break;
            // Index 5 pairs with Hilt_SunscreenDetailActivity, SunscreenDetailEntryPoint and
            // SunscreenDetailActivity. A second inject call on the same activity finds injected
            // already true and does nothing.
            case 5:
                Hilt_SunscreenDetailActivity hilt_SunscreenDetailActivity = (Hilt_SunscreenDetailActivity) baseActivity;
                if (!hilt_SunscreenDetailActivity.injected) {
                    hilt_SunscreenDetailActivity.injected = true;
                    // The component is cast to SunscreenDetailEntryPoint; a component that lacks
                    // that interface throws here after the flag is already set.
                    SunscreenDetailEntryPoint sunscreenDetailEntryPoint =
                            (SunscreenDetailEntryPoint) hilt_SunscreenDetailActivity.generatedComponent();
                    SunscreenDetailActivity sunscreenDetailActivity =
                            (SunscreenDetailActivity) hilt_SunscreenDetailActivity;
                }
                break;
            // Index 6 pairs with Hilt_MarketListingActivity, MarketListingEntryPoint and
            // MarketListingActivity. It casts to a different base class from index 1, so the
            // listing and item-detail activities cannot share an index.
            case 6:
                Hilt_MarketListingActivity hilt_MarketListingActivity = (Hilt_MarketListingActivity) baseActivity;
                if (!hilt_MarketListingActivity.injected) {
                    hilt_MarketListingActivity.injected = true;
                    MarketListingEntryPoint marketListingEntryPoint =
                            (MarketListingEntryPoint) hilt_MarketListingActivity.generatedComponent();
                    MarketListingActivity marketListingActivity =
                            (MarketListingActivity) hilt_MarketListingActivity;
                }
                break;
            // Index 7 pairs with Hilt_EmployeeDetailsActivity, EmployeeDetailsEntryPoint and
            // EmployeeDetailsActivity, in the same check-then-set order as index 0.
            case 7:
                Hilt_EmployeeDetailsActivity hilt_EmployeeDetailsActivity = (Hilt_EmployeeDetailsActivity) baseActivity;
                if (!hilt_EmployeeDetailsActivity.injected) {
                    hilt_EmployeeDetailsActivity.injected = true;
                    EmployeeDetailsEntryPoint employeeDetailsEntryPoint =
                            (EmployeeDetailsEntryPoint) hilt_EmployeeDetailsActivity.generatedComponent();
                    EmployeeDetailsActivity employeeDetailsActivity =
                            (EmployeeDetailsActivity) hilt_EmployeeDetailsActivity;
                }
                break;
            // Index 8 requires a Hilt_AlriLiaActivity.
            case 8:
                // A ClassCastException here, at the AlriLiaEntryPoint cast or at the
                // AlriLiaActivity downcast, propagates out of inject, since this method catches
                // nothing.
                Hilt_AlriLiaActivity hilt_AlriLiaActivity = (Hilt_AlriLiaActivity) baseActivity;
                if (!hilt_AlriLiaActivity.injected) {
                    hilt_AlriLiaActivity.injected = true;
                    AlriLiaEntryPoint alriLiaEntryPoint =
                            (AlriLiaEntryPoint) hilt_AlriLiaActivity.generatedComponent();
                    AlriLiaActivity alriLiaActivity =
                            (AlriLiaActivity) hilt_AlriLiaActivity;
                }
                break;
            // Index 9 pairs with Hilt_NotTaggedActivity, NotTaggedEntryPoint and
            // NotTaggedActivity.
            case 9:
                Hilt_NotTaggedActivity hilt_NotTaggedActivity = (Hilt_NotTaggedActivity) baseActivity;
                if (!hilt_NotTaggedActivity.injected) {
                    hilt_NotTaggedActivity.injected = true;
                    NotTaggedEntryPoint notTaggedEntryPoint =
                            (NotTaggedEntryPoint) hilt_NotTaggedActivity.generatedComponent();
                    NotTaggedActivity notTaggedActivity =
                            (NotTaggedActivity) hilt_NotTaggedActivity;
                }
                break;
            // Index 10 requires a Hilt_PriviTixActivity.
            case 10:
                // The flag belongs to this activity instance. A second PriviTixActivity instance
                // has its own flag and goes through this branch on its own call.
                Hilt_PriviTixActivity hilt_PriviTixActivity = (Hilt_PriviTixActivity) baseActivity;
                if (!hilt_PriviTixActivity.injected) {
                    hilt_PriviTixActivity.injected = true;
                    PriviTixEntryPoint priviTixEntryPoint =
                            (PriviTixEntryPoint) hilt_PriviTixActivity.generatedComponent();
                    PriviTixActivity priviTixActivity =
                            (PriviTixActivity) hilt_PriviTixActivity;
                }
                break;
            // Index 11 pairs with Hilt_EvacuationActivity, EvacuationEntryPoint and
            // EvacuationActivity.
            case 11:
                Hilt_EvacuationActivity hilt_EvacuationActivity = (Hilt_EvacuationActivity) baseActivity;
                if (!hilt_EvacuationActivity.injected) {
                    hilt_EvacuationActivity.injected = true;
                    EvacuationEntryPoint evacuationEntryPoint =
                            (EvacuationEntryPoint) hilt_EvacuationActivity.generatedComponent();
                    EvacuationActivity evacuationActivity =
                            (EvacuationActivity) hilt_EvacuationActivity;
                }
                break;
            // Index 12 pairs with Hilt_ParentDetailsActivity, ParentDetailsEntryPoint and
            // ParentDetailsActivity.
            case 12:
                Hilt_ParentDetailsActivity hilt_ParentDetailsActivity = (Hilt_ParentDetailsActivity) baseActivity;
                if (!hilt_ParentDetailsActivity.injected) {
                    hilt_ParentDetailsActivity.injected = true;
                    ParentDetailsEntryPoint parentDetailsEntryPoint =
                            (ParentDetailsEntryPoint) hilt_ParentDetailsActivity.generatedComponent();
                    ParentDetailsActivity parentDetailsActivity =
                            (ParentDetailsActivity) hilt_ParentDetailsActivity;
                }
                break;
            // Index 13 pairs with Hilt_ReportListingActivity, ReportListingEntryPoint and
            // ReportListingActivity. It is separate from index 24, which handles ReportActivity.
            case 13:
                Hilt_ReportListingActivity hilt_ReportListingActivity = (Hilt_ReportListingActivity) baseActivity;
                if (!hilt_ReportListingActivity.injected) {
                    hilt_ReportListingActivity.injected = true;
                    ReportListingEntryPoint reportListingEntryPoint =
                            (ReportListingEntryPoint) hilt_ReportListingActivity.generatedComponent();
                    ReportListingActivity reportListingActivity =
                            (ReportListingActivity) hilt_ReportListingActivity;
                }
                break;
            // Index 14 requires a Hilt_TorriNiaActivity.
            case 14:
                // Same check-then-set sequence as index 0, using TorriNiaEntryPoint and
                // TorriNiaActivity.
                Hilt_TorriNiaActivity hilt_TorriNiaActivity = (Hilt_TorriNiaActivity) baseActivity;
                if (!hilt_TorriNiaActivity.injected) {
                    hilt_TorriNiaActivity.injected = true;
                    TorriNiaEntryPoint torriNiaEntryPoint =
                            (TorriNiaEntryPoint) hilt_TorriNiaActivity.generatedComponent();
                    TorriNiaActivity torriNiaActivity =
                            (TorriNiaActivity) hilt_TorriNiaActivity;
                }
                break;
            // Index 15 pairs with Hilt_CameraActivity, CameraEntryPoint and CameraActivity.
            case 15:
                Hilt_CameraActivity hilt_CameraActivity = (Hilt_CameraActivity) baseActivity;
                if (!hilt_CameraActivity.injected) {
                    // As in every branch, the flag is written before the component is requested,
                    // so this activity is marked even if the steps below throw.
                    hilt_CameraActivity.injected = true;
                    CameraEntryPoint cameraEntryPoint =
                            (CameraEntryPoint) hilt_CameraActivity.generatedComponent();
                    CameraActivity cameraActivity =
                            (CameraActivity) hilt_CameraActivity;
                }
                break;
            // Index 16 pairs with Hilt_EventDetailActivity, EventDetailEntryPoint and
            // EventDetailActivity.
            case 16:
                Hilt_EventDetailActivity hilt_EventDetailActivity = (Hilt_EventDetailActivity) baseActivity;
                if (!hilt_EventDetailActivity.injected) {
                    hilt_EventDetailActivity.injected = true;
                    EventDetailEntryPoint eventDetailEntryPoint =
                            (EventDetailEntryPoint) hilt_EventDetailActivity.generatedComponent();
                    EventDetailActivity eventDetailActivity =
                            (EventDetailActivity) hilt_EventDetailActivity;
                }
                break;
            // Index 17 requires a Hilt_BelvelixRecordActivity.
            case 17:
                // The entry-point cast uses BelvelixRecordEntryPoint and the downcast uses
                // BelvelixRecordActivity.
                Hilt_BelvelixRecordActivity hilt_BelvelixRecordActivity = (Hilt_BelvelixRecordActivity) baseActivity;
                if (!hilt_BelvelixRecordActivity.injected) {
                    hilt_BelvelixRecordActivity.injected = true;
                    BelvelixRecordEntryPoint belvelixRecordEntryPoint =
                            (BelvelixRecordEntryPoint) hilt_BelvelixRecordActivity.generatedComponent();
                    BelvelixRecordActivity belvelixRecordActivity =
                            (BelvelixRecordActivity) hilt_BelvelixRecordActivity;
                }
                break;
            // Index 18 requires a Hilt_MelraRioReportsActivity.
            case 18:
                // The component is cast to MelraRioReportsEntryPoint and the activity downcast to
                // MelraRioReportsActivity.
                Hilt_MelraRioReportsActivity hilt_MelraRioReportsActivity = (Hilt_MelraRioReportsActivity) baseActivity;
                if (!hilt_MelraRioReportsActivity.injected) {
                    hilt_MelraRioReportsActivity.injected = true;
                    MelraRioReportsEntryPoint melraRioReportsEntryPoint =
                            (MelraRioReportsEntryPoint) hilt_MelraRioReportsActivity.generatedComponent();
                    MelraRioReportsActivity melraRioReportsActivity =
                            (MelraRioReportsActivity) hilt_MelraRioReportsActivity;
                }
                break;
            // Index 19 requires a Hilt_CybeVikActivity.
            case 19:
                // The component is cast to CybeVikEntryPoint and the activity downcast to
                // CybeVikActivity.
                Hilt_CybeVikActivity hilt_CybeVikActivity = (Hilt_CybeVikActivity) baseActivity;
                if (!hilt_CybeVikActivity.injected) {
                    hilt_CybeVikActivity.injected = true;
                    CybeVikEntryPoint cybeVikEntryPoint =
                            (CybeVikEntryPoint) hilt_CybeVikActivity.generatedComponent();
                    CybeVikActivity cybeVikActivity =
                            (CybeVikActivity) hilt_CybeVikActivity;
                }
                break;
            // Index 20 requires a Hilt_NorroTiaActivity; index 26 is the casual detail
            // screen.
            case 20:
                // Same steps as index 0, with NorroTiaEntryPoint and NorroTiaActivity.
                Hilt_NorroTiaActivity hilt_NorroTiaActivity = (Hilt_NorroTiaActivity) baseActivity;
                if (!hilt_NorroTiaActivity.injected) {
                    hilt_NorroTiaActivity.injected = true;
                    NorroTiaEntryPoint norroTiaEntryPoint =
                            (NorroTiaEntryPoint) hilt_NorroTiaActivity.generatedComponent();
                    NorroTiaActivity norroTiaActivity =
                            (NorroTiaActivity) hilt_NorroTiaActivity;
                }
                break;
            // Index 21 pairs with Hilt_ExcursionActivity, ExcursionEntryPoint and
            // ExcursionActivity.
            case 21:
                Hilt_ExcursionActivity hilt_ExcursionActivity = (Hilt_ExcursionActivity) baseActivity;
                if (!hilt_ExcursionActivity.injected) {
                    hilt_ExcursionActivity.injected = true;
                    ExcursionEntryPoint excursionEntryPoint =
                            (ExcursionEntryPoint) hilt_ExcursionActivity.generatedComponent();
                    ExcursionActivity excursionActivity =
                            (ExcursionActivity) hilt_ExcursionActivity;
                }
                break;
            // Index 22 pairs with Hilt_InjuryDetailActivity, InjuryDetailEntryPoint and
            // InjuryDetailActivity. It is separate from index 28, which handles
            // IncidentListActivity.
            case 22:
                Hilt_InjuryDetailActivity hilt_InjuryDetailActivity = (Hilt_InjuryDetailActivity) baseActivity;
                if (!hilt_InjuryDetailActivity.injected) {
                    hilt_InjuryDetailActivity.injected = true;
                    InjuryDetailEntryPoint injuryDetailEntryPoint =
                            (InjuryDetailEntryPoint) hilt_InjuryDetailActivity.generatedComponent();
                    InjuryDetailActivity injuryDetailActivity =
                            (InjuryDetailActivity) hilt_InjuryDetailActivity;
                }
                break;
            // Index 23 pairs with Hilt_ParentNewsActivity, ParentNewsEntryPoint and
            // ParentNewsActivity.
            case 23:
                Hilt_ParentNewsActivity hilt_ParentNewsActivity = (Hilt_ParentNewsActivity) baseActivity;
                if (!hilt_ParentNewsActivity.injected) {
                    hilt_ParentNewsActivity.injected = true;
                    ParentNewsEntryPoint parentNewsEntryPoint =
                            (ParentNewsEntryPoint) hilt_ParentNewsActivity.generatedComponent();
                    ParentNewsActivity parentNewsActivity =
                            (ParentNewsActivity) hilt_ParentNewsActivity;
                }
                break;
            // Index 24 pairs with Hilt_ReportActivity, ReportEntryPoint and ReportActivity.
            case 24:
                Hilt_ReportActivity hilt_ReportActivity = (Hilt_ReportActivity) baseActivity;
                if (!hilt_ReportActivity.injected) {
                    hilt_ReportActivity.injected = true;
                    ReportEntryPoint reportEntryPoint =
                            (ReportEntryPoint) hilt_ReportActivity.generatedComponent();
                    ReportActivity reportActivity =
                            (ReportActivity) hilt_ReportActivity;
                }
                break;
            // Index 25 pairs with Hilt_UpdateProgramActivity, UpdateProgramEntryPoint and
            // UpdateProgramActivity.
            case 25:
                Hilt_UpdateProgramActivity hilt_UpdateProgramActivity = (Hilt_UpdateProgramActivity) baseActivity;
                if (!hilt_UpdateProgramActivity.injected) {
                    hilt_UpdateProgramActivity.injected = true;
                    UpdateProgramEntryPoint updateProgramEntryPoint =
                            (UpdateProgramEntryPoint) hilt_UpdateProgramActivity.generatedComponent();
                    UpdateProgramActivity updateProgramActivity =
                            (UpdateProgramActivity) hilt_UpdateProgramActivity;
                }
                break;
            // Pairs with Hilt_CasualDetailActivity, CasualDetailEntryPoint and
            // CasualDetailActivity.
            case 26:
                Hilt_CasualDetailActivity hilt_CasualDetailActivity = (Hilt_CasualDetailActivity) baseActivity;
                if (!hilt_CasualDetailActivity.injected) {
                    hilt_CasualDetailActivity.injected = true;
                    CasualDetailEntryPoint casualDetailEntryPoint =
                            (CasualDetailEntryPoint) hilt_CasualDetailActivity.generatedComponent();
                    CasualDetailActivity casualDetailActivity =
                            (CasualDetailActivity) hilt_CasualDetailActivity;
                }
                break;
            // Index 27 pairs with Hilt_AddEditAddressActivity, AddEditAddressEntryPoint and
            // AddEditAddressActivity.
            case 27:
                Hilt_AddEditAddressActivity hilt_AddEditAddressActivity = (Hilt_AddEditAddressActivity) baseActivity;
                if (!hilt_AddEditAddressActivity.injected) {
                    hilt_AddEditAddressActivity.injected = true;
                    AddEditAddressEntryPoint addEditAddressEntryPoint =
                            (AddEditAddressEntryPoint) hilt_AddEditAddressActivity.generatedComponent();
                    AddEditAddressActivity addEditAddressActivity =
                            (AddEditAddressActivity) hilt_AddEditAddressActivity;
                }
                break;
            // Index 28 is the highest explicit case. It pairs with Hilt_IncidentListActivity,
            // IncidentListEntryPoint and IncidentListActivity.
            case 28:
                Hilt_IncidentListActivity hilt_IncidentListActivity = (Hilt_IncidentListActivity) baseActivity;
                if (!hilt_IncidentListActivity.injected) {
                    hilt_IncidentListActivity.injected = true;
                    IncidentListEntryPoint incidentListEntryPoint =
                            (IncidentListEntryPoint) hilt_IncidentListActivity.generatedComponent();
                    IncidentListActivity incidentListActivity =
                            (IncidentListActivity) hilt_IncidentListActivity;
                }
                break;
            // Catches every index not listed above, such as 29, 100 or -1, so a new screen needs
            // its own case before this one or it is cast to Hilt_MibeNoChildrenInActivity and
            // fails.
            default:
                // The component is then cast to MibeNoChildrenInEntryPoint and the activity to
                // MibeNoChildrenInActivity.
                Hilt_MibeNoChildrenInActivity hilt_MibeNoChildrenInActivity = (Hilt_MibeNoChildrenInActivity) baseActivity;
                // The same injected guard applies here as in the numbered cases. An out-of-range
                // index paired with a MibeNoChildrenInActivity therefore still runs only once per
                // activity.
                if (!hilt_MibeNoChildrenInActivity.injected) {
                    hilt_MibeNoChildrenInActivity.injected = true;
                    MibeNoChildrenInEntryPoint mibeNoChildrenInEntryPoint =
                            (MibeNoChildrenInEntryPoint) hilt_MibeNoChildrenInActivity.generatedComponent();
                    MibeNoChildrenInActivity mibeNoChildrenInActivity =
                            (MibeNoChildrenInActivity) hilt_MibeNoChildrenInActivity;
                }
                break;
        }
    }
}
