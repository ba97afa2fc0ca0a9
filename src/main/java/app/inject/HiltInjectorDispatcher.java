/*
 * Routes a single injection call to the setup that matches one host activity, picked by an integer
 * index fixed at construction. Indices 0 to 28, except 26, each cast the stored AppCompatActivity
 * to one Hilt base activity type, set its injected flag, and fetch its generated component as that
 * activity's entry point type. Any other index falls through to the form details type. Only index
 * 4 stores a dependency into the activity, and index 26 sets up the AppCompat delegate instead of
 * touching Hilt state. The index and the host must agree on the activity type, or the first cast
 * in the chosen branch throws ClassCastException.
 */
package app.inject;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import app.addboard.AddBoardEntryPoint;
import la.AddBoardCardEntryPoint;
import app.auth.AuthFlow;
import app.board.BoardDetailsEntryPoint;
import app.collage.ChildCollageEntryPoint;
import app.contact.listeners.ContactEntryPoint;
import app.curriculum.CurriculumEntryPoint;
import app.garsalix.GarsaLixEntryPoint;
import branotor.BranoTorEntryPoint;
import app.di.ViewModelComponent;
import app.feedback2.FeedbackEntryPoint;
import forms.FormDetailsEntryPoint;
import app.medication.MedicationDetailEntryPoint;
import app.ui.listeners.MedicationFormEntryPoint;
import app.ui.medication.MedicationListEntryPoint;
import messageboard.AddMessageEntryPoint;
import app.evvelin.product.ProductDetailEntryPoint;
import app.publicmode.PublicModeEntryPoint;
import app.pushnoti.ui.PushNotificationEntryPoint;
import qip.QipEntryPoint;
import app.welterex.WelteRexEntryPoint;
import app.signup.work.SignUpEntryPoint;
import app.splash.SplashEntryPoint;
import app.sms.viewholders.StaffCheckInEntryPoint;
import app.dalvelix.DalveLixEntryPoint;
import dalvelix.async.AddDalveLixEntryPoint;
import app.velnovex.add.AddStaffMeetingEntryPoint;
import app.welterex.submitted.SubmittedWelteRexEntryPoint;
import jalletec.BranoTorDetailEntryPoint;
import app.welcome.WelcomeEvvelinEntryPoint;

import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity;
import au.com.dortelio.ui.attendancedetail.Hilt_AttendanceDetailActivity;
import au.com.dortelio.ui.board.addboard.AddBoardActivity;
import au.com.dortelio.ui.board.addboard.Hilt_AddBoardActivity;
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity;
import au.com.dortelio.ui.board.addcard.Hilt_AddBoardCardActivity;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity;
import au.com.dortelio.ui.board.boarddetails.Hilt_BoardDetailsActivity;
import au.com.dortelio.ui.childrencollage.ChildCollageActivity;
import au.com.dortelio.ui.childrencollage.Hilt_ChildCollageActivity;
import au.com.dortelio.ui.contact.ContactActivity;
import au.com.dortelio.ui.contact.Hilt_ContactActivity;
import au.com.dortelio.ui.curriculum.CurriculumActivity;
import au.com.dortelio.ui.curriculum.Hilt_CurriculumActivity;
import au.com.dortelio.ui.garsalix.GarsaLixActivity;
import au.com.dortelio.ui.garsalix.Hilt_GarsaLixActivity;
import au.com.dortelio.ui.branotor.details.BranoTorDetailActivity;
import au.com.dortelio.ui.branotor.details.Hilt_BranoTorDetailActivity;
import au.com.dortelio.ui.branotor.list.BranoTorActivity;
import au.com.dortelio.ui.branotor.list.Hilt_BranoTorActivity;
import au.com.dortelio.ui.evvelin.product.Hilt_ProductDetailActivity;
import au.com.dortelio.ui.evvelin.product.ProductDetailActivity;
import au.com.dortelio.ui.evvelin.signup.Hilt_SignUpActivity;
import au.com.dortelio.ui.evvelin.signup.SignUpActivity;
import au.com.dortelio.ui.evvelin.welcome.Hilt_WelcomeEvvelinActivity;
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinActivity;
import au.com.dortelio.ui.feedback.FeedbackActivity;
import au.com.dortelio.ui.feedback.Hilt_FeedbackActivity;
import au.com.dortelio.ui.forms.details.FormDetailsActivity;
import au.com.dortelio.ui.forms.details.Hilt_FormDetailsActivity;
import au.com.dortelio.ui.medicationdetail.Hilt_MedicationDetailActivity;
import au.com.dortelio.ui.medicationdetail.MedicationDetailActivity;
import au.com.dortelio.ui.medicationform.Hilt_MedicationFormActivity;
import au.com.dortelio.ui.medicationform.MedicationFormActivity;
import au.com.dortelio.ui.medicationlist.Hilt_MedicationListActivity;
import au.com.dortelio.ui.medicationlist.MedicationListActivity;
import au.com.dortelio.ui.messageboard.add.AddMessageActivity;
import au.com.dortelio.ui.messageboard.add.Hilt_AddMessageActivity;
import au.com.dortelio.ui.publicmode.Hilt_PublicModeActivity;
import au.com.dortelio.ui.publicmode.PublicModeActivity;
import au.com.dortelio.ui.pushnoti.Hilt_PushNotificationActivity;
import au.com.dortelio.ui.pushnoti.PushNotificationActivity;
import au.com.dortelio.ui.qip.Hilt_QIPActivity;
import au.com.dortelio.ui.qip.QIPActivity;
import au.com.dortelio.ui.reenrolments.add.Hilt_WelteRexActivity;
import au.com.dortelio.ui.reenrolments.add.WelteRexActivity;
import au.com.dortelio.ui.reenrolments.list.Hilt_SubmittedWelteRexActivity;
import au.com.dortelio.ui.reenrolments.list.SubmittedWelteRexActivity;
import au.com.dortelio.ui.splash.Hilt_SplashActivity;
import au.com.dortelio.ui.splash.SplashActivity;
import au.com.dortelio.ui.staffcheckin.Hilt_StaffCheckInActivity;
import au.com.dortelio.ui.staffcheckin.StaffCheckInActivity;
import au.com.dortelio.ui.staffcommunications.diary.Hilt_DalveLixActivity;
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity;
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity;
import au.com.dortelio.ui.staffcommunications.diaryadd.Hilt_AddDalveLixActivity;
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingActivity;
import au.com.dortelio.ui.velnovex.add.Hilt_AddStaffMeetingActivity;


/**
 * Runs once the host activity's context is available: injects the Hilt activity
 * selected by {@link #injectorIndex}, or sets up the AppCompat delegate.
 */
public final class HiltInjectorDispatcher implements ActivityInjectListener {

    /**
     * Chooses the branch that inject runs. Values 0 to 28 map to fixed activity types, and every
     * other value, negative or larger, reaches the default branch. Because the field is final, one
     * dispatcher always takes the same branch on every call.
     */
    public final int injectorIndex;

    /**
     * The activity that every branch works on. Each Hilt branch downcasts it, so its runtime class
     * must extend the Hilt base type that injectorIndex selects. Only index 26 accepts any
     * AppCompatActivity.
     */
    public final AppCompatActivity hostActivity;

    /**
     * Stores the pair without checking that the two agree, so a mismatch only shows up as a
     * ClassCastException when inject runs. For example, with index 6 and a host class that does
     * not extend Hilt_ContactActivity, inject fails at that cast.
     */
    public HiltInjectorDispatcher(AppCompatActivity hostActivity, int injectorIndex) {
        this.injectorIndex = injectorIndex;
        this.hostActivity = hostActivity;
    }

    /**
     * Every branch acts on hostActivity as stored by the constructor, so the target and the branch
     * are both settled before this call arrives.
     */
    @Override
    public final void inject(ComponentActivity activity) {
        // Exactly one branch runs per call, and each ends in break, so no branch falls through
        // into the next one.
        switch (injectorIndex) {
            // Index 0 shows the steps the Hilt branches share. The host is cast to its Hilt base
            // type, and only while its injected flag is still false, the flag is set and
            // generatedComponent() is read as the matching entry point type. On a second call the
            // flag is already true, so the branch does nothing.
            case 0: {
                Hilt_AttendanceDetailActivity hiltActivity0 = (Hilt_AttendanceDetailActivity) hostActivity;
                if (!hiltActivity0.injected) {
                    // The flag is set before the component is fetched. If generatedComponent() or
                    // the entry point cast throws, the flag stays true and any later call skips
                    // this injection instead of retrying it.
                    hiltActivity0.injected = true;
                    // This cast needs the generated component to implement
                    // AttendanceDetailEntryPoint. A component of any other type throws
                    // ClassCastException here, with the flag already set.
                    AttendanceDetailEntryPoint entryPoint = (AttendanceDetailEntryPoint) hiltActivity0.generatedComponent();
                    // This cast also checks that the host is AttendanceDetailActivity or a
                    // subclass of it, not merely some other subclass of the Hilt base.
                    AttendanceDetailActivity concreteActivity = (AttendanceDetailActivity) hiltActivity0;
                    // Calling getClass() on a null reference throws NullPointerException, so a
                    // null component stops the branch here and leaves the flag set.
                    entryPoint.getClass();
                }
                break;
            }
            // Index 1 pairs Hilt_ChildCollageActivity with ChildCollageEntryPoint and follows the
            // same guarded order as index 0.
            case 1: {
                Hilt_ChildCollageActivity hiltActivity1 = (Hilt_ChildCollageActivity) hostActivity;
                if (!hiltActivity1.injected) {
                    hiltActivity1.injected = true;
                    ChildCollageEntryPoint entryPoint = (ChildCollageEntryPoint) hiltActivity1.generatedComponent();
                    ChildCollageActivity concreteActivity = (ChildCollageActivity) hiltActivity1;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 2 expects a ProductDetailActivity host whose component implements
            // ProductDetailEntryPoint.
            case 2: {
                Hilt_ProductDetailActivity hiltActivity2 = (Hilt_ProductDetailActivity) hostActivity;
                if (!hiltActivity2.injected) {
                    hiltActivity2.injected = true;
                    ProductDetailEntryPoint entryPoint = (ProductDetailEntryPoint) hiltActivity2.generatedComponent();
                    ProductDetailActivity concreteActivity = (ProductDetailActivity) hiltActivity2;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 3 expects a MedicationDetailActivity host. Its component is cast to
            // MedicationDetailEntryPoint only on the first call.
            case 3: {
                Hilt_MedicationDetailActivity hiltActivity3 = (Hilt_MedicationDetailActivity) hostActivity;
                if (!hiltActivity3.injected) {
                    hiltActivity3.injected = true;
                    MedicationDetailEntryPoint entryPoint = (MedicationDetailEntryPoint) hiltActivity3.generatedComponent();
                    MedicationDetailActivity concreteActivity = (MedicationDetailActivity) hiltActivity3;
                    entryPoint.getClass();
                }
                break;
            }
            case 4: {
                Hilt_PublicModeActivity hiltActivity4 = (Hilt_PublicModeActivity) hostActivity;
                if (!hiltActivity4.injected) {
                    // Unlike the other Hilt branches, this one stores a dependency. It sets
                    // PublicModeActivity.appSettings to the AuthFlow taken from the app component's
                    // authFlowProvider. For that, the generated component must also be a
                    // ViewModelComponent, or the cast throws ClassCastException.
                    hiltActivity4.injected = true;
                    ((PublicModeActivity) hiltActivity4).appSettings = ((ViewModelComponent) (PublicModeEntryPoint) hiltActivity4.generatedComponent()).appComponent.authFlowProvider.get();
                }
                // A second call leaves appSettings as it was first set, because the injected flag
                // now blocks the assignment.
                break;
            }
            // Index 5 expects a SplashActivity host. As in every guarded branch, a host already
            // marked injected skips the component lookup entirely.
            case 5: {
                Hilt_SplashActivity hiltActivity5 = (Hilt_SplashActivity) hostActivity;
                if (!hiltActivity5.injected) {
                    hiltActivity5.injected = true;
                    SplashEntryPoint entryPoint = (SplashEntryPoint) hiltActivity5.generatedComponent();
                    SplashActivity concreteActivity = (SplashActivity) hiltActivity5;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 6 expects a ContactActivity host with a ContactEntryPoint component.
            case 6: {
                Hilt_ContactActivity hiltActivity6 = (Hilt_ContactActivity) hostActivity;
                if (!hiltActivity6.injected) {
                    hiltActivity6.injected = true;
                    ContactEntryPoint entryPoint = (ContactEntryPoint) hiltActivity6.generatedComponent();
                    ContactActivity concreteActivity = (ContactActivity) hiltActivity6;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 7 expects a SignUpActivity host. A failure in generatedComponent() here leaves
            // the flag true, as in index 0.
            case 7: {
                Hilt_SignUpActivity hiltActivity7 = (Hilt_SignUpActivity) hostActivity;
                if (!hiltActivity7.injected) {
                    hiltActivity7.injected = true;
                    SignUpEntryPoint entryPoint = (SignUpEntryPoint) hiltActivity7.generatedComponent();
                    SignUpActivity concreteActivity = (SignUpActivity) hiltActivity7;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 8 expects a MedicationFormActivity host with a MedicationFormEntryPoint
            // component.
            case 8: {
                Hilt_MedicationFormActivity hiltActivity8 = (Hilt_MedicationFormActivity) hostActivity;
                if (!hiltActivity8.injected) {
                    hiltActivity8.injected = true;
                    MedicationFormEntryPoint entryPoint = (MedicationFormEntryPoint) hiltActivity8.generatedComponent();
                    MedicationFormActivity concreteActivity = (MedicationFormActivity) hiltActivity8;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 9 expects a PushNotificationActivity host.
            case 9: {
                Hilt_PushNotificationActivity hiltActivity9 = (Hilt_PushNotificationActivity) hostActivity;
                if (!hiltActivity9.injected) {
                    hiltActivity9.injected = true;
                    PushNotificationEntryPoint entryPoint = (PushNotificationEntryPoint) hiltActivity9.generatedComponent();
                    PushNotificationActivity concreteActivity = (PushNotificationActivity) hiltActivity9;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 10 expects a StaffCheckInActivity host with a StaffCheckInEntryPoint
            // component.
            case 10: {
                Hilt_StaffCheckInActivity hiltActivity10 = (Hilt_StaffCheckInActivity) hostActivity;
                if (!hiltActivity10.injected) {
                    hiltActivity10.injected = true;
                    StaffCheckInEntryPoint entryPoint = (StaffCheckInEntryPoint) hiltActivity10.generatedComponent();
                    StaffCheckInActivity concreteActivity = (StaffCheckInActivity) hiltActivity10;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 11 expects a CurriculumActivity host.
            case 11: {
                Hilt_CurriculumActivity hiltActivity11 = (Hilt_CurriculumActivity) hostActivity;
                if (!hiltActivity11.injected) {
                    hiltActivity11.injected = true;
                    CurriculumEntryPoint entryPoint = (CurriculumEntryPoint) hiltActivity11.generatedComponent();
                    CurriculumActivity concreteActivity = (CurriculumActivity) hiltActivity11;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 12 expects a WelcomeEvvelinActivity host with a WelcomeEvvelinEntryPoint
            // component.
            case 12: {
                Hilt_WelcomeEvvelinActivity hiltActivity12 = (Hilt_WelcomeEvvelinActivity) hostActivity;
                if (!hiltActivity12.injected) {
                    hiltActivity12.injected = true;
                    WelcomeEvvelinEntryPoint entryPoint = (WelcomeEvvelinEntryPoint) hiltActivity12.generatedComponent();
                    WelcomeEvvelinActivity concreteActivity = (WelcomeEvvelinActivity) hiltActivity12;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 13 expects a MedicationListActivity host.
            case 13: {
                Hilt_MedicationListActivity hiltActivity13 = (Hilt_MedicationListActivity) hostActivity;
                if (!hiltActivity13.injected) {
                    hiltActivity13.injected = true;
                    MedicationListEntryPoint entryPoint = (MedicationListEntryPoint) hiltActivity13.generatedComponent();
                    MedicationListActivity concreteActivity = (MedicationListActivity) hiltActivity13;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 14 expects a QIPActivity host, and its component must implement QipEntryPoint.
            case 14: {
                Hilt_QIPActivity hiltActivity14 = (Hilt_QIPActivity) hostActivity;
                if (!hiltActivity14.injected) {
                    hiltActivity14.injected = true;
                    QipEntryPoint entryPoint = (QipEntryPoint) hiltActivity14.generatedComponent();
                    QIPActivity concreteActivity = (QIPActivity) hiltActivity14;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 15 expects a DalveLixActivity host with a DalveLixEntryPoint component.
            case 15: {
                Hilt_DalveLixActivity hiltActivity15 = (Hilt_DalveLixActivity) hostActivity;
                if (!hiltActivity15.injected) {
                    hiltActivity15.injected = true;
                    DalveLixEntryPoint entryPoint = (DalveLixEntryPoint) hiltActivity15.generatedComponent();
                    DalveLixActivity concreteActivity = (DalveLixActivity) hiltActivity15;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 16 expects an AddBoardActivity host.
            case 16: {
                Hilt_AddBoardActivity hiltActivity16 = (Hilt_AddBoardActivity) hostActivity;
                if (!hiltActivity16.injected) {
                    hiltActivity16.injected = true;
                    AddBoardEntryPoint entryPoint = (AddBoardEntryPoint) hiltActivity16.generatedComponent();
                    AddBoardActivity concreteActivity = (AddBoardActivity) hiltActivity16;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 17 expects a GarsaLixActivity host with a GarsaLixEntryPoint component.
            case 17: {
                Hilt_GarsaLixActivity hiltActivity17 = (Hilt_GarsaLixActivity) hostActivity;
                if (!hiltActivity17.injected) {
                    hiltActivity17.injected = true;
                    GarsaLixEntryPoint entryPoint = (GarsaLixEntryPoint) hiltActivity17.generatedComponent();
                    GarsaLixActivity concreteActivity = (GarsaLixActivity) hiltActivity17;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 18 expects a FeedbackActivity host.
            case 18: {
                Hilt_FeedbackActivity hiltActivity18 = (Hilt_FeedbackActivity) hostActivity;
                if (!hiltActivity18.injected) {
                    hiltActivity18.injected = true;
                    FeedbackEntryPoint entryPoint = (FeedbackEntryPoint) hiltActivity18.generatedComponent();
                    FeedbackActivity concreteActivity = (FeedbackActivity) hiltActivity18;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 19 expects a WelteRexActivity host. Index 24 handles the separate submitted
            // type.
            case 19: {
                Hilt_WelteRexActivity hiltActivity19 = (Hilt_WelteRexActivity) hostActivity;
                if (!hiltActivity19.injected) {
                    hiltActivity19.injected = true;
                    WelteRexEntryPoint entryPoint = (WelteRexEntryPoint) hiltActivity19.generatedComponent();
                    WelteRexActivity concreteActivity = (WelteRexActivity) hiltActivity19;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 20 expects an AddDalveLixActivity host, distinct from the DalveLixActivity of
            // index 15.
            case 20: {
                Hilt_AddDalveLixActivity hiltActivity20 = (Hilt_AddDalveLixActivity) hostActivity;
                if (!hiltActivity20.injected) {
                    hiltActivity20.injected = true;
                    AddDalveLixEntryPoint entryPoint = (AddDalveLixEntryPoint) hiltActivity20.generatedComponent();
                    AddDalveLixActivity concreteActivity = (AddDalveLixActivity) hiltActivity20;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 21 expects an AddBoardCardActivity host with an AddBoardCardEntryPoint
            // component.
            case 21: {
                Hilt_AddBoardCardActivity hiltActivity21 = (Hilt_AddBoardCardActivity) hostActivity;
                if (!hiltActivity21.injected) {
                    hiltActivity21.injected = true;
                    AddBoardCardEntryPoint entryPoint = (AddBoardCardEntryPoint) hiltActivity21.generatedComponent();
                    AddBoardCardActivity concreteActivity = (AddBoardCardActivity) hiltActivity21;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 22 expects a BranoTorDetailActivity host. Index 28 handles the list type.
            case 22: {
                Hilt_BranoTorDetailActivity hiltActivity22 = (Hilt_BranoTorDetailActivity) hostActivity;
                if (!hiltActivity22.injected) {
                    hiltActivity22.injected = true;
                    BranoTorDetailEntryPoint entryPoint = (BranoTorDetailEntryPoint) hiltActivity22.generatedComponent();
                    BranoTorDetailActivity concreteActivity = (BranoTorDetailActivity) hiltActivity22;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 23 expects an AddMessageActivity host.
            case 23: {
                Hilt_AddMessageActivity hiltActivity23 = (Hilt_AddMessageActivity) hostActivity;
                if (!hiltActivity23.injected) {
                    hiltActivity23.injected = true;
                    AddMessageEntryPoint entryPoint = (AddMessageEntryPoint) hiltActivity23.generatedComponent();
                    AddMessageActivity concreteActivity = (AddMessageActivity) hiltActivity23;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 24 expects a SubmittedWelteRexActivity host with a SubmittedWelteRexEntryPoint
            // component.
            case 24: {
                Hilt_SubmittedWelteRexActivity hiltActivity24 = (Hilt_SubmittedWelteRexActivity) hostActivity;
                if (!hiltActivity24.injected) {
                    hiltActivity24.injected = true;
                    SubmittedWelteRexEntryPoint entryPoint = (SubmittedWelteRexEntryPoint) hiltActivity24.generatedComponent();
                    SubmittedWelteRexActivity concreteActivity = (SubmittedWelteRexActivity) hiltActivity24;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 25 expects an AddStaffMeetingActivity host.
            case 25: {
                Hilt_AddStaffMeetingActivity hiltActivity25 = (Hilt_AddStaffMeetingActivity) hostActivity;
                if (!hiltActivity25.injected) {
                    hiltActivity25.injected = true;
                    AddStaffMeetingEntryPoint entryPoint = (AddStaffMeetingEntryPoint) hiltActivity25.generatedComponent();
                    AddStaffMeetingActivity concreteActivity = (AddStaffMeetingActivity) hiltActivity25;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 26 is the only branch without an injected flag. Every call repeats the
            // delegate setup, and the host needs no Hilt base class.
            case 26: {
                // AppCompat delegate setup, restoring the delegate's saved state
                AppCompatActivity defaultModulesActivity = hostActivity;
                // The same delegate installs the view factory and is created with the state
                // stored under the "androidx:appcompat" key.
                androidx.appcompat.app.AppCompatDelegate helper = defaultModulesActivity.getDelegate();
                helper.installViewFactory();
                // consumeRestoredStateForKey hands over the saved bundle once. It returns null
                // when nothing was saved under the key, and a repeated call also gets null, so a
                // second run of this branch starts the delegate without the earlier state.
                helper.onCreate(defaultModulesActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                break;
            }
            // Index 27 expects a BoardDetailsActivity host with a BoardDetailsEntryPoint
            // component.
            case 27: {
                Hilt_BoardDetailsActivity hiltActivity27 = (Hilt_BoardDetailsActivity) hostActivity;
                if (!hiltActivity27.injected) {
                    hiltActivity27.injected = true;
                    BoardDetailsEntryPoint entryPoint = (BoardDetailsEntryPoint) hiltActivity27.generatedComponent();
                    BoardDetailsActivity concreteActivity = (BoardDetailsActivity) hiltActivity27;
                    entryPoint.getClass();
                }
                break;
            }
            // Index 28 is the highest explicit index. It expects a BranoTorActivity host.
            case 28: {
                Hilt_BranoTorActivity hiltActivity28 = (Hilt_BranoTorActivity) hostActivity;
                if (!hiltActivity28.injected) {
                    hiltActivity28.injected = true;
                    BranoTorEntryPoint entryPoint = (BranoTorEntryPoint) hiltActivity28.generatedComponent();
                    BranoTorActivity concreteActivity = (BranoTorActivity) hiltActivity28;
                    entryPoint.getClass();
                }
                break;
            }
            // Every index outside 0 to 28 lands here, for example 29 or -1. An out-of-range index
            // is treated as a form details host rather than rejected, and its cast fails unless
            // the host extends Hilt_FormDetailsActivity.
            default: {
                Hilt_FormDetailsActivity hiltActivity29 = (Hilt_FormDetailsActivity) hostActivity;
                if (!hiltActivity29.injected) {
                    hiltActivity29.injected = true;
                    // As in the numbered branches, the flag is already true if this cast to
                    // FormDetailsEntryPoint throws, so a retry does not reach it again.
                    FormDetailsEntryPoint entryPoint = (FormDetailsEntryPoint) hiltActivity29.generatedComponent();
                    FormDetailsActivity concreteActivity = (FormDetailsActivity) hiltActivity29;
                    entryPoint.getClass();
                }
                break;
            }
        }
    }
}
