/*
 * Runs a one-time injection step for a BaseActivity by choosing a branch from a numeric index. An
 * ActivityInjector is built with the activity and its index, and the ActivityInjectListener
 * callback inject switches on that index. The chosen branch casts the stored activity to its Hilt_
 * base class, checks and sets that object's injected flag, asks it for generatedComponent(), and
 * casts the result to the component type paired with the index. The switch fixes the pairing of
 * index, Hilt_ class, component type and concrete activity class, so the caller must supply an
 * index that matches the activity's real class. Any index other than 0 to 28 falls to the default
 * branch.
 */
package app.hilt;

import androidx.activity.ComponentActivity;

import app.admob.AdSchemeComponent;
import app.auth.AuthComponent;
import app.inject.ActivityInjectListener;
import app.childdetail.ChildDetailComponent;
import app.childdocument.ChildDocumentComponent;
import app.childdocumentupload.UploadChildDocumentComponent;
import app.childgoaladd.AddGarnoToComponent;
import app.childgoals.GarnoToComponent;
import app.childrenattendances.ChildrenAttendancesComponent;
import app.famlypreview.EvvelinPreviewComponent;
import app.forgotpassword.ForgotPasswordComponent;
import app.learningoutcome.LearningOutcomeComponent;
import app.libraryadd.AddLibraryItemComponent;
import app.librarylisting.LibraryComponent;
import app.syvelio.MibeNoChildFragmentComponent;
import app.lockedout.LockedOutComponent;
import app.login.LoginComponent;
import app.main.MainComponent;
import app.postdetails.PostDetailComponent;
import app.postfeedbackadd.AddPostFeedbackComponent;
import app.postfeedbacklist.PostFeedbacksComponent;
import app.preview.PreviewComponent;
import app.privatenoteadd.AddPrivateNoteComponent;
import app.privatenotelist.PrivateNoteComponent;
import app.programdetails.ProgramDetailComponent;
import app.resetpassword.ResetPasswordComponent;
import app.roster.RosterComponent;
import app.schoolingonline.SchoolingOnlineComponent;
import app.shop.ModelHolder;
import app.sleepcheckdetails.CalvoTorDetailsComponent;

import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.Hilt_AuthActivity;
import au.com.dortelio.ui.admob.AdSchemeActivity;
import au.com.dortelio.ui.admob.Hilt_AdSchemeActivity;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.checknotification.CheckNotificationActivity;
import au.com.dortelio.ui.checknotification.Hilt_CheckNotificationActivity;
import au.com.dortelio.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.ui.childdetail.Hilt_ChildDetailActivity;
import au.com.dortelio.ui.childdocument.ChildDocumentActivity;
import au.com.dortelio.ui.childdocument.Hilt_ChildDocumentActivity;
import au.com.dortelio.ui.childdocument.add.Hilt_UploadChildDocumentActivity;
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentActivity;
import au.com.dortelio.ui.garnoto.addgoal.AddGarnoToActivity;
import au.com.dortelio.ui.garnoto.addgoal.Hilt_AddGarnoToActivity;
import au.com.dortelio.ui.garnoto.goals.GarnoToActivity;
import au.com.dortelio.ui.garnoto.goals.Hilt_GarnoToActivity;
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity;
import au.com.dortelio.ui.childrenattendances.Hilt_ChildrenAttendancesActivity;
import au.com.dortelio.ui.evvelin.forgotpassword.ForgotPasswordActivity;
import au.com.dortelio.ui.evvelin.forgotpassword.Hilt_ForgotPasswordActivity;
import au.com.dortelio.ui.evvelin.login.Hilt_LoginActivity;
import au.com.dortelio.ui.evvelin.login.LoginActivity;
import au.com.dortelio.ui.evvelin.main.Hilt_ShopActivity;
import au.com.dortelio.ui.evvelin.main.ShopActivity;
import au.com.dortelio.ui.learningoutcome.Hilt_LearningOutcomeActivity;
import au.com.dortelio.ui.learningoutcome.LearningOutcomeActivity;
import au.com.dortelio.ui.library.add.AddLibraryItemActivity;
import au.com.dortelio.ui.library.add.Hilt_AddLibraryItemActivity;
import au.com.dortelio.ui.library.details.Hilt_LibraryDetailsActivity;
import au.com.dortelio.ui.library.details.LibraryDetailsActivity;
import au.com.dortelio.ui.library.listing.Hilt_LibraryActivity;
import au.com.dortelio.ui.library.listing.LibraryActivity;
import au.com.dortelio.ui.lockedout.Hilt_LockedOutActivity;
import au.com.dortelio.ui.lockedout.LockedOutActivity;
import au.com.dortelio.ui.main.Hilt_MainActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.postdetails.Hilt_PostDetailActivity;
import au.com.dortelio.ui.postdetails.PostDetailActivity;
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity;
import au.com.dortelio.ui.postfeedback.add.Hilt_AddPostFeedbackActivity;
import au.com.dortelio.ui.postfeedback.list.Hilt_PostFeedbacksActivity;
import au.com.dortelio.ui.postfeedback.list.PostFeedbacksActivity;
import au.com.dortelio.ui.preview.Hilt_PreviewActivity;
import au.com.dortelio.ui.preview.PreviewActivity;
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteActivity;
import au.com.dortelio.ui.privatenotes.add.Hilt_AddPrivateNoteActivity;
import au.com.dortelio.ui.privatenotes.list.Hilt_PrivateNoteActivity;
import au.com.dortelio.ui.privatenotes.list.PrivateNoteActivity;
import au.com.dortelio.ui.programdetails.Hilt_ProgramDetailActivity;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.ui.resetpassword.Hilt_ResetPasswordActivity;
import au.com.dortelio.ui.resetpassword.ResetPasswordActivity;
import au.com.dortelio.ui.roster.Hilt_RosterActivity;
import au.com.dortelio.ui.roster.RosterActivity;
import au.com.dortelio.ui.schoolingonline.Hilt_SchoolingOnlineActivity;
import au.com.dortelio.ui.schoolingonline.SchoolingOnlineActivity;
import au.com.dortelio.ui.sleepcheckdetails.Hilt_CalvoTorDetailsActivity;
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsActivity;

/**
 * Holds one activity and its index for the whole life of the injector. Both fields are final, so
 * an instance always routes to the same branch, and a different activity needs a new injector.
 */
public final class ActivityInjector implements ActivityInjectListener {
    /**
     * Selects the switch branch in inject. The values 0 to 28 each name a specific activity class,
     * and every other value, negative ones included, selects the CalvoTorDetails branch. For
     * example, index 14 must come with a RosterActivity.
     */
    public final int index;
    /**
     * Declared as BaseActivity, but each branch downcasts it to a Hilt_ class. The object must
     * therefore extend the class its index names, or inject throws ClassCastException at the
     * branch's first line.
     */
    public final BaseActivity activity;
    /**
     * Stores both arguments without checking them, so a wrong index or a null activity only shows
     * up when inject runs. With a null activity the first cast succeeds, and reading the injected
     * flag then throws NullPointerException.
     */
    public ActivityInjector(BaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
    /**
     * Called through ActivityInjectListener. The branch choice and every cast depend only on the
     * two fields stored at construction.
     */
    @Override
    public final void inject(ComponentActivity componentActivity) {
        // Each index stands for one activity type; an activity is handled only once.
        switch (index) {
            // Every branch follows the same steps: cast to the Hilt_ class, return if injected is
            // already true, set it to true, cast generatedComponent() to the paired component,
            // then cast the activity to its concrete class. For index 0 these are
            // Hilt_CheckNotificationActivity, CheckNotificationComponent and
            // CheckNotificationActivity.
            case 0:
                Hilt_CheckNotificationActivity checkNotificationActivity = (Hilt_CheckNotificationActivity) activity;
                // A second inject call on the same activity returns here, so generatedComponent()
                // and the later casts run at most once per activity object. The flag lives on the
                // activity, so separate injectors for one activity share it.
                if (checkNotificationActivity.injected) return;
                // The flag is set before generatedComponent() is called, so a re-entrant inject on
                // the same activity stops at the check above. If generatedComponent() throws, the
                // flag stays true, and later calls return early without trying again.
                checkNotificationActivity.injected = true;
                // Whether this cast succeeds depends on the runtime type that generatedComponent()
                // returns. A mismatch throws ClassCastException after injected is already true.
                CheckNotificationComponent checkNotificationComponent = (CheckNotificationComponent) checkNotificationActivity.generatedComponent();
                // This narrows from the Hilt_ class to the concrete subclass, so it throws if the
                // object extends Hilt_CheckNotificationActivity through some other subclass.
                CheckNotificationActivity checkNotification = (CheckNotificationActivity) checkNotificationActivity;
                // Each branch returns explicitly, so no case falls through into the next one.
                return;
            case 1:
                // Index 1 pairs Hilt_LearningOutcomeActivity with LearningOutcomeComponent. The
                // case order follows neither name nor package, so any index table a caller keeps
                // must match these labels exactly.
                Hilt_LearningOutcomeActivity learningOutcomeActivity = (Hilt_LearningOutcomeActivity) activity;
                if (learningOutcomeActivity.injected) return;
                learningOutcomeActivity.injected = true;
                LearningOutcomeComponent learningOutcomeComponent = (LearningOutcomeComponent) learningOutcomeActivity.generatedComponent();
                LearningOutcomeActivity learningOutcome = (LearningOutcomeActivity) learningOutcomeActivity;
                return;
            case 2:
                // Index 2 expects the post detail activity. If an injector is built with index 2
                // and a ChildDetailActivity, it throws here rather than reaching index 3, because
                // the switch goes by the index and not by the object.
                Hilt_PostDetailActivity postDetailActivity = (Hilt_PostDetailActivity) activity;
                if (postDetailActivity.injected) return;
                postDetailActivity.injected = true;
                PostDetailComponent postDetailComponent = (PostDetailComponent) postDetailActivity.generatedComponent();
                PostDetailActivity postDetail = (PostDetailActivity) postDetailActivity;
                return;
            case 3:
                // Index 3 handles ChildDetailActivity with ChildDetailComponent, following the
                // usual pattern.
                Hilt_ChildDetailActivity childDetailActivity = (Hilt_ChildDetailActivity) activity;
                if (childDetailActivity.injected) return;
                childDetailActivity.injected = true;
                ChildDetailComponent childDetailComponent = (ChildDetailComponent) childDetailActivity.generatedComponent();
                ChildDetailActivity childDetail = (ChildDetailActivity) childDetailActivity;
                return;
            case 4:
                // Index 4 is the library item add screen. Its Hilt_ class and activity both come
                // from the ui.library.add package.
                Hilt_AddLibraryItemActivity addLibraryItemActivity = (Hilt_AddLibraryItemActivity) activity;
                if (addLibraryItemActivity.injected) return;
                addLibraryItemActivity.injected = true;
                AddLibraryItemComponent addLibraryItemComponent = (AddLibraryItemComponent) addLibraryItemActivity.generatedComponent();
                AddLibraryItemActivity addLibraryItem = (AddLibraryItemActivity) addLibraryItemActivity;
                return;
            case 5:
                // Index 5 is the feedback add screen, while the feedback list sits at index 9. The
                // two share a package prefix but have separate Hilt_ classes and components.
                Hilt_AddPostFeedbackActivity addPostFeedbackActivity = (Hilt_AddPostFeedbackActivity) activity;
                if (addPostFeedbackActivity.injected) return;
                addPostFeedbackActivity.injected = true;
                AddPostFeedbackComponent addPostFeedbackComponent = (AddPostFeedbackComponent) addPostFeedbackActivity.generatedComponent();
                AddPostFeedbackActivity addPostFeedback = (AddPostFeedbackActivity) addPostFeedbackActivity;
                return;
            case 6:
                // Index 6 pairs the reset password activity with ResetPasswordComponent. The
                // forgot password flow is a separate case at index 11.
                Hilt_ResetPasswordActivity resetPasswordActivity = (Hilt_ResetPasswordActivity) activity;
                if (resetPasswordActivity.injected) return;
                resetPasswordActivity.injected = true;
                ResetPasswordComponent resetPasswordComponent = (ResetPasswordComponent) resetPasswordActivity.generatedComponent();
                ResetPasswordActivity resetPassword = (ResetPasswordActivity) resetPasswordActivity;
                return;
            case 7:
                // Index 7 handles the child document listing, while the upload screen under
                // childdocument.add is index 10.
                Hilt_ChildDocumentActivity childDocumentActivity = (Hilt_ChildDocumentActivity) activity;
                if (childDocumentActivity.injected) return;
                childDocumentActivity.injected = true;
                ChildDocumentComponent childDocumentComponent = (ChildDocumentComponent) childDocumentActivity.generatedComponent();
                ChildDocumentActivity childDocument = (ChildDocumentActivity) childDocumentActivity;
                return;
            case 8:
                Hilt_LibraryDetailsActivity libraryDetailsActivity = (Hilt_LibraryDetailsActivity) activity;
                if (libraryDetailsActivity.injected) return;
                libraryDetailsActivity.injected = true;
                // For this index the component is cast to MibeNoChildFragmentComponent, not a
                // LibraryDetails-named type. The cast has to follow whatever generatedComponent()
                // returns for LibraryDetailsActivity, not the naming pattern of the other cases.
                MibeNoChildFragmentComponent libraryDetailsComponent = (MibeNoChildFragmentComponent) libraryDetailsActivity.generatedComponent();
                // Only the component type departs from the usual pairing here. The activity cast
                // still expects LibraryDetailsActivity.
                LibraryDetailsActivity libraryDetails = (LibraryDetailsActivity) libraryDetailsActivity;
                return;
            case 9:
                // Index 9 is the feedback list, with PostFeedbacksComponent from
                // app.postfeedbacklist.
                Hilt_PostFeedbacksActivity postFeedbacksActivity = (Hilt_PostFeedbacksActivity) activity;
                if (postFeedbacksActivity.injected) return;
                postFeedbacksActivity.injected = true;
                PostFeedbacksComponent postFeedbacksComponent = (PostFeedbacksComponent) postFeedbacksActivity.generatedComponent();
                PostFeedbacksActivity postFeedbacks = (PostFeedbacksActivity) postFeedbacksActivity;
                return;
            case 10:
                // Index 10 handles UploadChildDocumentActivity. Its component is imported from
                // app.childdocumentupload, not from the childdocument package used at index 7.
                Hilt_UploadChildDocumentActivity uploadChildDocumentActivity = (Hilt_UploadChildDocumentActivity) activity;
                if (uploadChildDocumentActivity.injected) return;
                uploadChildDocumentActivity.injected = true;
                UploadChildDocumentComponent uploadChildDocumentComponent = (UploadChildDocumentComponent) uploadChildDocumentActivity.generatedComponent();
                UploadChildDocumentActivity uploadChildDocument = (UploadChildDocumentActivity) uploadChildDocumentActivity;
                return;
            case 11:
                // Index 11 takes its activity from the evvelin.forgotpassword package, while its
                // component comes from app.forgotpassword.
                Hilt_ForgotPasswordActivity forgotPasswordActivity = (Hilt_ForgotPasswordActivity) activity;
                if (forgotPasswordActivity.injected) return;
                forgotPasswordActivity.injected = true;
                ForgotPasswordComponent forgotPasswordComponent = (ForgotPasswordComponent) forgotPasswordActivity.generatedComponent();
                ForgotPasswordActivity forgotPassword = (ForgotPasswordActivity) forgotPasswordActivity;
                return;
            case 12:
                // Index 12 is the library listing. Together with indexes 4 and 8 it makes up the
                // three library screens, each with its own component type.
                Hilt_LibraryActivity libraryActivity = (Hilt_LibraryActivity) activity;
                if (libraryActivity.injected) return;
                libraryActivity.injected = true;
                LibraryComponent libraryComponent = (LibraryComponent) libraryActivity.generatedComponent();
                LibraryActivity library = (LibraryActivity) libraryActivity;
                return;
            case 13:
                // Index 13 is the ui.preview PreviewActivity, imported by simple name. Its
                // component is PreviewComponent, while the same-named class under evvelin.preview
                // uses EvvelinPreviewComponent.
                Hilt_PreviewActivity previewActivity = (Hilt_PreviewActivity) activity;
                if (previewActivity.injected) return;
                previewActivity.injected = true;
                PreviewComponent previewComponent = (PreviewComponent) previewActivity.generatedComponent();
                PreviewActivity preview = (PreviewActivity) previewActivity;
                return;
            case 14:
                // Index 14 is the roster screen. An injector built with 14 and a RosterActivity
                // passes every cast in this branch.
                Hilt_RosterActivity rosterActivity = (Hilt_RosterActivity) activity;
                if (rosterActivity.injected) return;
                rosterActivity.injected = true;
                RosterComponent rosterComponent = (RosterComponent) rosterActivity.generatedComponent();
                RosterActivity roster = (RosterActivity) rosterActivity;
                return;
            case 15:
                // Index 15 handles AuthActivity, the only activity here taken straight from the
                // top ui package. Its component comes from app.auth.
                Hilt_AuthActivity authActivity = (Hilt_AuthActivity) activity;
                if (authActivity.injected) return;
                authActivity.injected = true;
                AuthComponent authComponent = (AuthComponent) authActivity.generatedComponent();
                AuthActivity auth = (AuthActivity) authActivity;
                return;
            case 16:
                // Index 16 is the add screen under garnoto.addgoal, paired with
                // AddGarnoToComponent. The listing under garnoto.goals is index 22.
                Hilt_AddGarnoToActivity addGarnoToActivity = (Hilt_AddGarnoToActivity) activity;
                if (addGarnoToActivity.injected) return;
                addGarnoToActivity.injected = true;
                AddGarnoToComponent addGarnoToComponent = (AddGarnoToComponent) addGarnoToActivity.generatedComponent();
                AddGarnoToActivity addGarnoTo = (AddGarnoToActivity) addGarnoToActivity;
                return;
            case 17:
                // Index 17 takes LoginActivity from the evvelin.login package and pairs it with
                // LoginComponent from app.login.
                Hilt_LoginActivity loginActivity = (Hilt_LoginActivity) activity;
                if (loginActivity.injected) return;
                loginActivity.injected = true;
                LoginComponent loginComponent = (LoginComponent) loginActivity.generatedComponent();
                LoginActivity login = (LoginActivity) loginActivity;
                return;
            case 18:
                // Index 18 is the locked-out screen, following the usual pattern.
                Hilt_LockedOutActivity lockedOutActivity = (Hilt_LockedOutActivity) activity;
                if (lockedOutActivity.injected) return;
                lockedOutActivity.injected = true;
                LockedOutComponent lockedOutComponent = (LockedOutComponent) lockedOutActivity.generatedComponent();
                LockedOutActivity lockedOut = (LockedOutActivity) lockedOutActivity;
                return;
            case 19:
                // Index 19 is the private note add screen, while the private note list is index
                // 24.
                Hilt_AddPrivateNoteActivity addPrivateNoteActivity = (Hilt_AddPrivateNoteActivity) activity;
                if (addPrivateNoteActivity.injected) return;
                addPrivateNoteActivity.injected = true;
                AddPrivateNoteComponent addPrivateNoteComponent = (AddPrivateNoteComponent) addPrivateNoteActivity.generatedComponent();
                AddPrivateNoteActivity addPrivateNote = (AddPrivateNoteActivity) addPrivateNoteActivity;
                return;
            case 20:
                // Index 20 pairs SchoolingOnlineActivity with SchoolingOnlineComponent.
                Hilt_SchoolingOnlineActivity schoolingOnlineActivity = (Hilt_SchoolingOnlineActivity) activity;
                if (schoolingOnlineActivity.injected) return;
                schoolingOnlineActivity.injected = true;
                SchoolingOnlineComponent schoolingOnlineComponent = (SchoolingOnlineComponent) schoolingOnlineActivity.generatedComponent();
                SchoolingOnlineActivity schoolingOnline = (SchoolingOnlineActivity) schoolingOnlineActivity;
                return;
            case 21:
                // Index 21 handles the activity from ui.admob. Its component is AdSchemeComponent
                // from app.admob.
                Hilt_AdSchemeActivity adSchemeActivity = (Hilt_AdSchemeActivity) activity;
                if (adSchemeActivity.injected) return;
                adSchemeActivity.injected = true;
                AdSchemeComponent adSchemeComponent = (AdSchemeComponent) adSchemeActivity.generatedComponent();
                AdSchemeActivity adScheme = (AdSchemeActivity) adSchemeActivity;
                return;
            case 22:
                // Index 22 is the garnoto goals listing, the counterpart of the add screen at
                // index 16.
                Hilt_GarnoToActivity garnoToActivity = (Hilt_GarnoToActivity) activity;
                if (garnoToActivity.injected) return;
                garnoToActivity.injected = true;
                GarnoToComponent garnoToComponent = (GarnoToComponent) garnoToActivity.generatedComponent();
                GarnoToActivity garnoTo = (GarnoToActivity) garnoToActivity;
                return;
            case 23:
                Hilt_ShopActivity shopActivity = (Hilt_ShopActivity) activity;
                if (shopActivity.injected) return;
                shopActivity.injected = true;
                // Like index 8, this branch breaks the naming pattern. The ShopActivity component
                // is cast to ModelHolder from app.shop, so this type has to match what
                // generatedComponent() returns for ShopActivity.
                ModelHolder shopComponent = (ModelHolder) shopActivity.generatedComponent();
                ShopActivity shop = (ShopActivity) shopActivity;
                return;
            case 24:
                // Index 24 is the private note list, using PrivateNoteComponent from
                // app.privatenotelist.
                Hilt_PrivateNoteActivity privateNoteActivity = (Hilt_PrivateNoteActivity) activity;
                if (privateNoteActivity.injected) return;
                privateNoteActivity.injected = true;
                PrivateNoteComponent privateNoteComponent = (PrivateNoteComponent) privateNoteActivity.generatedComponent();
                PrivateNoteActivity privateNote = (PrivateNoteActivity) privateNoteActivity;
                return;
            case 25:
                // Index 25 handles the children attendances screen, following the usual pattern.
                Hilt_ChildrenAttendancesActivity childrenAttendancesActivity = (Hilt_ChildrenAttendancesActivity) activity;
                if (childrenAttendancesActivity.injected) return;
                childrenAttendancesActivity.injected = true;
                ChildrenAttendancesComponent childrenAttendancesComponent = (ChildrenAttendancesComponent) childrenAttendancesActivity.generatedComponent();
                ChildrenAttendancesActivity childrenAttendances = (ChildrenAttendancesActivity) childrenAttendancesActivity;
                return;
            case 26:
                // Fully qualified names are needed because
                // au.com.dortelio.ui.preview.Hilt_PreviewActivity and PreviewActivity are already
                // imported under the same simple names. Importing the evvelin.preview classes as
                // well would make those names ambiguous.
                au.com.dortelio.ui.evvelin.preview.Hilt_PreviewActivity evvelinPreviewActivity = (au.com.dortelio.ui.evvelin.preview.Hilt_PreviewActivity) activity;
                if (evvelinPreviewActivity.injected) return;
                evvelinPreviewActivity.injected = true;
                // Unlike index 13, this preview branch casts to EvvelinPreviewComponent.
                EvvelinPreviewComponent evvelinPreviewComponent = (EvvelinPreviewComponent) evvelinPreviewActivity.generatedComponent();
                // This is the evvelin.preview PreviewActivity, which differs from the one handled at
                // index 13. Swapping the two would cast to the wrong class and throw.
                au.com.dortelio.ui.evvelin.preview.PreviewActivity evvelinPreview = (au.com.dortelio.ui.evvelin.preview.PreviewActivity) evvelinPreviewActivity;
                return;
            case 27:
                // Index 27 pairs MainActivity from ui.main with MainComponent.
                Hilt_MainActivity mainActivity = (Hilt_MainActivity) activity;
                if (mainActivity.injected) return;
                mainActivity.injected = true;
                MainComponent mainComponent = (MainComponent) mainActivity.generatedComponent();
                MainActivity main = (MainActivity) mainActivity;
                return;
            case 28:
                // Index 28 is the last explicit case. A new activity type needs its own case and a
                // matching index given to callers, or it reaches the default branch below.
                Hilt_ProgramDetailActivity programDetailActivity = (Hilt_ProgramDetailActivity) activity;
                if (programDetailActivity.injected) return;
                programDetailActivity.injected = true;
                ProgramDetailComponent programDetailComponent = (ProgramDetailComponent) programDetailActivity.generatedComponent();
                ProgramDetailActivity programDetail = (ProgramDetailActivity) programDetailActivity;
                return;
            // The default branch catches every index not listed above, not only 29. If a new
            // activity type is added without its own case, it lands here and fails the cast unless
            // it is a CalvoTorDetailsActivity.
            default:
                // Reached by every unlisted index. For example, index 30 or -1 paired with a
                // RosterActivity throws ClassCastException on this line.
                Hilt_CalvoTorDetailsActivity calvoTorDetailsActivity = (Hilt_CalvoTorDetailsActivity) activity;
                // The default branch uses the same injected guard, so repeat calls for a
                // CalvoTorDetailsActivity return here.
                if (calvoTorDetailsActivity.injected) return;
                calvoTorDetailsActivity.injected = true;
                // As in the other branches, the flag is already true when this component cast
                // runs.
                CalvoTorDetailsComponent calvoTorDetailsComponent = (CalvoTorDetailsComponent) calvoTorDetailsActivity.generatedComponent();
                // This is the last cast before inject returns. Since every branch ends in return,
                // nothing runs after the switch.
                CalvoTorDetailsActivity calvoTorDetails = (CalvoTorDetailsActivity) calvoTorDetailsActivity;
                return;
        }
    }
}
