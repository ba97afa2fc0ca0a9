/*
 * Sits between the app-wide AppComponent and each FragmentComponent. It keeps the app component
 * and a ScopedComponent, implements the long list of entry-point interfaces that screen code casts
 * it to, and offers two factories. fragmentComponentBuilder returns a builder whose build()
 * creates a FragmentComponent over the app component and this component, so fragment code can
 * reach both levels. viewModelFactory runs on every call: it puts 145 view-model class names into
 * a MapBuilder with Boolean.TRUE values and builds the map. It then returns the map inside a
 * ParentServices together with a MultiTypeHolder over the app and scoped components.
 */
package app.di;

import app.popup.PopupEntryPoint;
import app.ads.AdsEntryPoint;
import app.inject.AttendanceDetailEntryPoint;
import app.addboard.AddBoardEntryPoint;
import la.AddBoardCardEntryPoint;
import app.board.BoardDetailsEntryPoint;
import app.board2.BoardEntryPoint;
import app.ui.listeners2.ListenersEntryPoint;
import app.lanreza.LanreZaEntryPoint;
import app.webview.WebviewEntryPoint;
import lanlenix.AddSellItemEntryPoint;
import app.market.detail.MarketItemDetailEntryPoint;
import app.market.MarketListingEntryPoint;
import app.camera.CameraEntryPoint;
import app.norrotia.listeners.NorroTiaEntryPoint;
import app.ui.items.CasualDetailEntryPoint;
import app.centre.checkin.CentreCheckInComponent;
import app.checklist.ChecklistComponent;
import app.hilt.HiltEntryPoint;
import childdetail.ChildDetailEntryPoint;
import app.childdocument.ChildDocumentEntryPoint;
import app.childdocument2.ChildDocument2EntryPoint;
import app.announcement.AnnouncementEntryPoint;
import app.garnoto.GarnoToEntryPoint;
import app.attendance.AttendanceEntryPoint;
import app.collage.ChildCollageEntryPoint;
import app.contact.listeners.ContactEntryPoint;
import app.curriculum.CurriculumEntryPoint;
import app.garsalix.GarsaLixEntryPoint;
import jalletec.JalleTecDetailEntryPoint;
import branotor.BranoTorEntryPoint;
import app.dietary.DietaryEntryPoint;
import app.ui.documentdetail.DocumentDetailEntryPoint;
import documents.list.support.DocumentListEntryPoint;
import app.documents.DocumentQuestionEntryPoint;
import dalronia.DalroNiaEntryPoint;
import app.ui.gallery.EditMediaEntryPoint;
import app.ui.gallery.EditMediaCollagesEntryPoint;
import app.employee.EmployeeDetailsEntryPoint;
import app.evacuation.EvacuationEntryPoint;
import eventdetail.callbacks.EventDetailEntryPoint;
import app.excursion.ExcursionEntryPoint;
import addressedit.AddEditAddressEntryPoint;
import app.cart.CartComponent;
import app.ui.customer.CustomerAccountComponent;
import app.forgotpassword.ForgotPasswordEntryPoint;
import app.login.LoginEntryPoint;
import app.shop.ShopEntryPoint;
import app.preview.PreviewEntryPoint;
import app.evvelin.product.ProductDetailEntryPoint;
import app.signup.work.SignUpEntryPoint;
import app.welcome.WelcomeEvvelinEntryPoint;
import app.feedback2.FeedbackEntryPoint;
import forms.FormDetailsEntryPoint;
import app.forms.FormListEntryPoint;
import app.handover.HandOverEntryPoint;
import app.hazardlogadd.ElteRexAddEntryPoint;
import elterex.ElteRexListEntryPoint;
import app.ui.list.ElteRexEntryPoint;
import app.alrilia.AlriLiaEntryPoint;
import app.belvelix.BelvelixRecordEntryPoint;
import app.injury.InjuryDetailEntryPoint;
import app.incident.list.IncidentListEntryPoint;
import app.galneza.GalneZaComponent;
import app.invite.InviteMembersComponent;
import app.adapter.AdapterEntryPoint;
import app.progress.ProgressEntryPoint;
import app.syvelio.SyveLioEntryPoint;
import app.library.LibraryEntryPoint;
import app.lockedout.LockedOutEntryPoint;
import app.main.events.MainEventsEntryPoint;
import app.medication.MedicationDetailEntryPoint;
import app.ui.listeners.MedicationFormEntryPoint;
import app.ui.medication.MedicationListEntryPoint;
import messageboard.AddMessageEntryPoint;
import app.bridge.BridgeEntryPoint;
import app.callback.CallbackEntryPoint;
import app.telrifen.NappyDetailEntryPoint;
import app.newsletter.NewsletterEntryPoint;
import app.quasadex.QuasaDexEntryPoint;
import app.nottagged.NotTaggedEntryPoint;
import app.parentdetails.ParentDetailsEntryPoint;
import app.melrario.MelraRioReportsEntryPoint;
import app.ui.list2.ParentNewsEntryPoint;
import app.mibeno.MibeNoChildrenInEntryPoint;
import app.draroto.ParentTagChildrenComponent;
import app.postdetail.PostDetailEntryPoint;
import app.post.PostEntryPoint;
import app.feedback.FeedbackListEntryPoint;
import app.media.MediaEntryPoint;
import app.dialog.DialogEntryPoint;
import app.privatenotes.PrivateNoteEntryPoint;
import app.programdetails.ProgramDetailEntryPoint;
import app.publicmode.PublicModeEntryPoint;
import app.pushnoti.ui.PushNotificationEntryPoint;
import qip.QipEntryPoint;
import app.welterex.WelteRexEntryPoint;
import app.welterex.submitted.SubmittedWelteRexEntryPoint;
import app.action.ActionEntryPoint;
import app.related.RelatedEntryPoint;
import app.reflections.ReflectionEntryPoint;
import app.relatedposts.RelatedPostEntryPoint;
import app.listing.ReportListingEntryPoint;
import report.ui.ReportEntryPoint;
import app.accessrequest.RequestAccessEntryPoint;
import roster.RosterEntryPoint;
import app.accounts.adapter.AccountsEntryPoint;
import app.calvotor.CalvoTorEntryPoint;
import app.splash.SplashEntryPoint;
import app.sms.viewholders.StaffCheckInEntryPoint;
import app.dalvelix.DalveLixEntryPoint;
import dalvelix.async.AddDalveLixEntryPoint;
import app.velnovex.add.AddStaffMeetingEntryPoint;
import app.reflection.adapter.ReflectionAdapterEntryPoint;
import velnovex.list.StaffMeetingEntryPoint;
import app.staffnews.StaffNewsEntryPoint;
import staffprofile.StaffProfileEntryPoint;
import app.obtarex.ObtaRexEntryPoint;
import app.ui.callbacks.CallbacksEntryPoint;
import app.ui.swipe.SunscreenDetailEntryPoint;
import privitix.PriviTixEntryPoint;
import app.torrinia.TorriNiaEntryPoint;
import app.cybevik.CybeVikEntryPoint;
import app.updateprogram.UpdateProgramEntryPoint;
import app.upload.UploadEntryPoint;
import app.vacant.shifts.VacantShiftsComponent;
import app.message.MessageEntryPoint;
import app.waitlist.WaitListEntryPoint;
import app.hiltsupport.HiltWorkerEntryPoint;
import app.scopes.ComponentEntryPoint;
import app.components.ComponentLifecycle;
import app.collect.ArgChecks;
import app.collect.ClassMap;
import app.dispatch2.MapBuilder;
import app.holder.MultiTypeHolder;
import app.holder.ParentServices;
import app.factories.MapFactory;

/**
 * As a final, non-abstract class it has to implement every abstract method of every interface
 * listed here. fragmentComponentBuilder and viewModelFactory are the methods it declares, so an
 * interface needing anything else requires a new method in this class.
 */
public final class ViewModelComponent
    implements PopupEntryPoint,
        AdsEntryPoint,
        AttendanceDetailEntryPoint,
        AddBoardEntryPoint,
        AddBoardCardEntryPoint,
        BoardDetailsEntryPoint,
        BoardEntryPoint,
        ListenersEntryPoint,
        LanreZaEntryPoint,
        WebviewEntryPoint,
        AddSellItemEntryPoint,
        MarketItemDetailEntryPoint,
        MarketListingEntryPoint,
        app.camera.CameraEntryPoint,
        NorroTiaEntryPoint,
        CasualDetailEntryPoint,
        app.centre.checkin.CentreCheckInComponent,
        app.checklist.ChecklistComponent,
        HiltEntryPoint,
        ChildDetailEntryPoint,
        ChildDocumentEntryPoint,
        ChildDocument2EntryPoint,
        AnnouncementEntryPoint,
        GarnoToEntryPoint,
        AttendanceEntryPoint,
        app.collage.ChildCollageEntryPoint,
        ContactEntryPoint,
        CurriculumEntryPoint,
        GarsaLixEntryPoint,
        JalleTecDetailEntryPoint,
        BranoTorEntryPoint,
        DietaryEntryPoint,
        DocumentDetailEntryPoint,
        DocumentListEntryPoint,
        DocumentQuestionEntryPoint,
        DalroNiaEntryPoint,
        EditMediaEntryPoint,
        EditMediaCollagesEntryPoint,
        EmployeeDetailsEntryPoint,
        EvacuationEntryPoint,
        EventDetailEntryPoint,
        ExcursionEntryPoint,
        AddEditAddressEntryPoint,
        CartComponent,
        app.ui.customer.CustomerAccountComponent,
        ForgotPasswordEntryPoint,
        LoginEntryPoint,
        ShopEntryPoint,
        PreviewEntryPoint,
        ProductDetailEntryPoint,
        SignUpEntryPoint,
        WelcomeEvvelinEntryPoint,
        FeedbackEntryPoint,
        FormDetailsEntryPoint,
        FormListEntryPoint,
        app.handover.HandOverEntryPoint,
        ElteRexAddEntryPoint,
        ElteRexListEntryPoint,
        ElteRexEntryPoint,
        AlriLiaEntryPoint,
        app.belvelix.BelvelixRecordEntryPoint,
        InjuryDetailEntryPoint,
        IncidentListEntryPoint,
        app.galneza.GalneZaComponent,
        app.invite.InviteMembersComponent,
        AdapterEntryPoint,
        ProgressEntryPoint,
        SyveLioEntryPoint,
        LibraryEntryPoint,
        LockedOutEntryPoint,
        MainEventsEntryPoint,
        MedicationDetailEntryPoint,
        MedicationFormEntryPoint,
        MedicationListEntryPoint,
        AddMessageEntryPoint,
        BridgeEntryPoint,
        CallbackEntryPoint,
        NappyDetailEntryPoint,
        NewsletterEntryPoint,
        QuasaDexEntryPoint,
        NotTaggedEntryPoint,
        ParentDetailsEntryPoint,
        MelraRioReportsEntryPoint,
        ParentNewsEntryPoint,
        MibeNoChildrenInEntryPoint,
        app.draroto.ParentTagChildrenComponent,
        PostDetailEntryPoint,
        PostEntryPoint,
        FeedbackListEntryPoint,
        MediaEntryPoint,
        DialogEntryPoint,
        PrivateNoteEntryPoint,
        ProgramDetailEntryPoint,
        PublicModeEntryPoint,
        PushNotificationEntryPoint,
        QipEntryPoint,
        WelteRexEntryPoint,
        SubmittedWelteRexEntryPoint,
        ActionEntryPoint,
        RelatedEntryPoint,
        ReflectionEntryPoint,
        RelatedPostEntryPoint,
        ReportListingEntryPoint,
        ReportEntryPoint,
        RequestAccessEntryPoint,
        RosterEntryPoint,
        AccountsEntryPoint,
        CalvoTorEntryPoint,
        SplashEntryPoint,
        StaffCheckInEntryPoint,
        DalveLixEntryPoint,
        AddDalveLixEntryPoint,
        AddStaffMeetingEntryPoint,
        ReflectionAdapterEntryPoint,
        StaffMeetingEntryPoint,
        StaffNewsEntryPoint,
        StaffProfileEntryPoint,
        ObtaRexEntryPoint,
        CallbacksEntryPoint,
        SunscreenDetailEntryPoint,
        PriviTixEntryPoint,
        TorriNiaEntryPoint,
        CybeVikEntryPoint,
        UpdateProgramEntryPoint,
        UploadEntryPoint,
        app.vacant.shifts.VacantShiftsComponent,
        MessageEntryPoint,
        WaitListEntryPoint,
        HiltWorkerEntryPoint,
        ComponentEntryPoint,
        // Entry points that the activity injectors cast this component to under their own names.
        app.bridge.CommentRepository,
        app.action.ReflectionComponent,
        app.reflection.adapter.StaffMeetingDetailsComponent,
        app.board2.ListBoardComponent,
        app.dietary.DietaryComponent,
        app.forms.FormListComponent,
        app.callback.MyWeeklyTimeSheetsComponent,
        app.discussion.ReflectionDiscussionComponent,
        velnovex.list.StaffMeetingComponent,
        app.ui.listeners2.BottleReceiptComponent,
        app.ui.documentdetail.DocumentDetailComponent,
        app.telrifen.NappyDetailComponent,
        app.reflections.StaffReflectionsComponent,
        app.staffnews.StaffNewsComponent,
        app.lanreza.LanreZaComponent,
        documents.list.support.DocumentComponent,
        app.handover.HandOverComponent,
        app.newsletter.NewsletterComponent,
        app.relatedposts.RelatedPostsComponent,
        staffprofile.StaffProfileComponent,
        app.viewpdf.ViewPdfUrlComponent,
        app.webview.WebViewComponent,
        app.documents.DocumentQuestionComponent,
        ralbevan.ElteRexAddComponent,
        quasadex.QuasaDexComponent,
        app.obtarex.ObtaRexComponent,
        app.waitlist.WaitListComponent,
        lanlenix.AddSellItemComponent,
        dalronia.StaffAddDocumentComponent,
        elterex.ElteRexDetailsComponent,
        app.hilt.CheckNotificationComponent,
        app.learningoutcome.LearningOutcomeComponent,
        app.postdetails.PostDetailComponent,
        app.childdetail.ChildDetailComponent,
        app.libraryadd.AddLibraryItemComponent,
        app.postfeedbackadd.AddPostFeedbackComponent,
        app.resetpassword.ResetPasswordComponent,
        app.childdocument.ChildDocumentComponent,
        app.syvelio.MibeNoChildFragmentComponent,
        app.postfeedbacklist.PostFeedbacksComponent,
        app.childdocumentupload.UploadChildDocumentComponent,
        app.forgotpassword.ForgotPasswordComponent,
        app.librarylisting.LibraryComponent,
        app.preview.PreviewComponent,
        app.roster.RosterComponent,
        app.auth.AuthComponent,
        app.childgoaladd.AddGarnoToComponent,
        app.login.LoginComponent,
        app.lockedout.LockedOutComponent,
        app.privatenoteadd.AddPrivateNoteComponent,
        app.schoolingonline.SchoolingOnlineComponent,
        app.admob.AdSchemeComponent,
        app.childgoals.GarnoToComponent,
        app.shop.ModelHolder,
        app.privatenotelist.PrivateNoteComponent,
        app.childrenattendances.ChildrenAttendancesComponent,
        app.famlypreview.EvvelinPreviewComponent,
        app.main.MainComponent,
        app.programdetails.ProgramDetailComponent,
        app.sleepcheckdetails.CalvoTorDetailsComponent,
        jalletec.BranoTorDetailEntryPoint,
        app.ui.callbacks.StatementInvoicesEntryPoint,
        app.upload.Hilt_UploadActivity_GeneratedInjector,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ComponentLifecycle {
    // Set during construction to this instance, so it is never null and is always the same object
    // as the component holding it.
    public final ViewModelComponent self = this;
    // The app-wide component. It is passed on to every FragmentComponent built by this component
    // and to each MultiTypeHolder made by viewModelFactory.
    public final AppComponent appComponent;
    // The ScopedComponent passed in; viewModelFactory hands it to MultiTypeHolder alongside the
    // app component.
    public final ScopedComponent scopedComponent;

    // Neither argument is checked, so a null appComponent is passed on unchanged into each
    // FragmentComponent and MultiTypeHolder built later.
    public ViewModelComponent(AppComponent appComponent, ScopedComponent scopedComponent) {
        this.appComponent = appComponent;
        this.scopedComponent = scopedComponent;
    }

    // Builds the component of a fragment of this activity (Hilt's FragmentComponentManager asks
    // for it): a new FragmentComponent over the app component and this activity component.
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // Inside the anonymous class below, this would mean the builder, so the outer instance is
        // saved here for build() to pass on.
        final ViewModelComponent activityComponent = this;
        // A new builder object is returned on each call, and it keeps no state of its own, so
        // builders from different calls act alike.
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(
                    androidx.fragment.app.Fragment fragment) {
                // A null fragment throws NullPointerException with the message fragment. Any other
                // fragment is accepted but not stored, so it has no effect on what build()
                // returns.
                if (fragment == null) {
                    throw new NullPointerException("fragment");
                }
                // Returns the same builder so calls chain, as in fragment(f).build().
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Each call makes a new FragmentComponent. appComponent here is the outer
                // component's field, so every fragment component from this builder shares that app
                // component and this activity component.
                return new FragmentComponent(appComponent, activityComponent);
            }
        };
    }

    // Rebuilds everything on every call: a fresh map of 145 class-name keys, a MapFactory over it,
    // a MultiTypeHolder over the app and scoped components, and a ParentServices joining the
    // factory and the holder. Nothing is cached, so repeated calls give distinct objects.
    public final ParentServices viewModelFactory() {
        // Checks the expected size before it is given to MapBuilder. The literal 145 appears on
        // both lines and equals the count of put calls below, so a change to the list means
        // keeping both literals equal to the new count.
        ArgChecks.checkNonNegative(145, "expectedSize");
        // Class names of the view models this component can provide
        MapBuilder builder = new MapBuilder(145);
        // A single Boolean.TRUE is the value of every entry, so the map records only which class
        // names are present and carries no other data per key.
        Boolean value = Boolean.TRUE;
        // Each key is a fully qualified class name held as plain text. Nothing ties it to the
        // class, so moving or renaming a view model leaves its entry stale with no compile error
        // to flag it.
        builder.put("au.com.dortelio.ui.board.addboard.AddBoardViewModel", value);
        builder.put("au.com.dortelio.ui.board.addcard.AddCardViewModel", value);
        builder.put("au.com.dortelio.ui.garnoto.addgoal.AddGarnoToViewModel", value);
        builder.put("au.com.dortelio.ui.evvelin.address.AddEditAddressViewModel", value);
        builder.put("au.com.dortelio.ui.library.add.AddLibraryItemViewModel", value);
        builder.put("au.com.dortelio.ui.messageboard.add.AddMessageViewModel", value);
        builder.put("au.com.dortelio.ui.postfeedback.add.AddPostFeedbackViewModel", value);
        builder.put("au.com.dortelio.ui.privatenotes.add.AddPrivateNoteViewModel", value);
        // This key nests a package deeper than most, under dialog.addtocart. The depth makes no
        // difference, since the whole string is the key.
        builder.put("au.com.dortelio.ui.evvelin.dialog.addtocart.AddProductToCartViewModel", value);
        builder.put("au.com.dortelio.ui.lanlenix.add.AddSellItemViewModel", value);
        builder.put("au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixViewModel", value);
        builder.put("au.com.dortelio.ui.velnovex.add.AddStaffMeetingViewModel", value);
        builder.put("au.com.dortelio.ui.attendancedetail.AttendanceDetailViewModel", value);
        builder.put("au.com.dortelio.ui.report.attendances.AttendancesViewModel", value);
        builder.put("au.com.dortelio.ui.board.boarddetails.BoardDetailsViewModel", value);
        // Key and package names need not agree, as with LanreZaViewModel under a bottlesdetail
        // package, so copy each key from the class itself rather than deriving it.
        builder.put("au.com.dortelio.ui.bottlesdetail.LanreZaViewModel", value);
        builder.put("au.com.dortelio.ui.bottlereceipt.BottleReceiptViewModel", value);
        builder.put("au.com.dortelio.ui.report.bottles.BottlesViewModel", value);
        builder.put("au.com.dortelio.ui.calendar.CalendarViewModel", value);
        builder.put("au.com.dortelio.ui.evvelin.cart.CartViewModel", value);
        builder.put("au.com.dortelio.ui.casualdetail.CasualDetailViewModel", value);
        builder.put("au.com.dortelio.ui.norrotia.CasualViewModel", value);
        builder.put("au.com.dortelio.ui.centercheckin.CentreCheckInViewModel", value);
        builder.put("au.com.dortelio.ui.checklist.CheckListTypeViewModel", value);
        builder.put("au.com.dortelio.ui.checknotification.CheckNotificationViewModel", value);
        builder.put("au.com.dortelio.ui.checklist.ChecklistViewModel", value);
        // ChildDetailSharedViewModel and ChildDetailViewModel share a package but are two classes,
        // so each has its own entry.
        builder.put("au.com.dortelio.ui.childdetail.ChildDetailSharedViewModel", value);
        builder.put("au.com.dortelio.ui.childdetail.ChildDetailViewModel", value);
        builder.put("au.com.dortelio.ui.childdocument.ChildDocumentViewModel", value);
        builder.put("au.com.dortelio.ui.garnoto.goals.GarnoToViewModel", value);
        builder.put("au.com.dortelio.ui.childrenattendances.ChildrenAttendancesViewModel", value);
        builder.put("au.com.dortelio.ui.childrencollage.CollageViewModel", value);
        builder.put("au.com.dortelio.ui.contact.ContactViewModel", value);
        builder.put("au.com.dortelio.ui.curriculum.CurriculumViewModel", value);
        builder.put("au.com.dortelio.ui.evvelin.customer.CustomerAccountViewModel", value);
        builder.put("au.com.dortelio.ui.garsalix.GarsaLixViewModel", value);
        builder.put("au.com.dortelio.ui.report.dailyinfo.DailyViewModel", value);
        builder.put("au.com.dortelio.ui.branotor.details.JalleTecDetailViewModel", value);
        builder.put("au.com.dortelio.ui.branotor.list.BranoTorViewModel", value);
        builder.put("au.com.dortelio.ui.dietaryrequirement.DietaryViewModel", value);
        builder.put("au.com.dortelio.ui.documents.details.DocumentDetailViewModel", value);
        builder.put("au.com.dortelio.ui.documents.questions.DocumentQuestionViewModel", value);
        builder.put("au.com.dortelio.ui.documents.list.DocumentViewModel", value);
        // DownloadViewModel comes from a base.viewmodel package rather than a screen package, as
        // do LogoutViewModel and TrackViewModel further down, yet all three are listed the same
        // way.
        builder.put("au.com.dortelio.ui.base.viewmodel.DownloadViewModel", value);
        builder.put("au.com.dortelio.ui.employeedetails.EmployeeDetailsViewModel", value);
        builder.put("au.com.dortelio.ui.evacuation.EvacuationViewModel", value);
        builder.put("au.com.dortelio.ui.eventdetail.EventDetailViewModel", value);
        builder.put("au.com.dortelio.ui.excursion.ExcursionViewModel", value);
        builder.put("au.com.dortelio.ui.feedback.FeedbackViewModel", value);
        // ForgotPasswordViewModel here and ForgotViewModel on the next line live in different
        // packages, and each class gets its own entry.
        builder.put("au.com.dortelio.ui.evvelin.forgotpassword.ForgotPasswordViewModel", value);
        builder.put("au.com.dortelio.ui.forgotpassword.ForgotViewModel", value);
        builder.put("au.com.dortelio.ui.forms.details.FormDetailsViewModel", value);
        builder.put("au.com.dortelio.ui.forms.list.FormListViewModel", value);
        // This class name ends in ModelView, not ViewModel, and so does MainModelView below. Keys
        // match text exactly, so writing either one with the usual suffix would produce a
        // different key.
        builder.put("au.com.dortelio.ui.gallery.GalleryModelView", value);
        builder.put("au.com.dortelio.ui.handover.HandOverViewModel", value);
        builder.put("au.com.dortelio.ui.hazardlogs.add.ElteRexAddViewModel", value);
        builder.put("au.com.dortelio.ui.hazardlogs.details.ElteRexDetailsViewModel", value);
        builder.put("au.com.dortelio.ui.hazardlogs.list.ElteRexViewModel", value);
        builder.put("au.com.dortelio.ui.alrilia.AlriLiaViewModel", value);
        builder.put("au.com.dortelio.ui.home.HomeViewModel", value);
        builder.put("au.com.dortelio.ui.immunisationrecord.BelvelixViewModel", value);
        builder.put("au.com.dortelio.ui.injurylist.IncidentListViewModel", value);
        builder.put("au.com.dortelio.ui.injurydetails.InjuryDetailViewModel", value);
        builder.put("au.com.dortelio.ui.galneza.GalneZaViewModel", value);
        builder.put("au.com.dortelio.ui.invitefamilymembers.InviteMembersViewModel", value);
        builder.put("au.com.dortelio.ui.learningoutcome.LearningOutcomeViewModel", value);
        builder.put("au.com.dortelio.ui.library.details.LibraryDetailsViewModel", value);
        builder.put("au.com.dortelio.ui.library.listing.LibraryViewModel", value);
        builder.put("au.com.dortelio.ui.board.listboard.ListBoardViewModel", value);
        builder.put("au.com.dortelio.ui.report.listing.ListingViewModel", value);
        // There are two classes named LoginViewModel, in different packages, and only the full
        // package path keeps these two keys apart, so keys cannot be shortened to simple names.
        builder.put("au.com.dortelio.ui.evvelin.login.LoginViewModel", value);
        builder.put("au.com.dortelio.ui.login.LoginViewModel", value);
        builder.put("au.com.dortelio.ui.base.viewmodel.LogoutViewModel", value);
        builder.put("au.com.dortelio.ui.main.MainModelView", value);
        builder.put("au.com.dortelio.ui.lanlenix.details.MarketItemDetailViewModel", value);
        builder.put("au.com.dortelio.ui.lanlenix.list.MarketViewModel", value);
        builder.put("au.com.dortelio.ui.medicationdetail.MedicationDetailViewModel", value);
        builder.put("au.com.dortelio.ui.medicationform.MedicationFormViewModel", value);
        builder.put("au.com.dortelio.ui.medicationlist.MedicationListViewModel", value);
        builder.put("au.com.dortelio.ui.menu.MenuViewModel", value);
        builder.put("au.com.dortelio.ui.messageboard.list.MessageListViewModel", value);
        builder.put("au.com.dortelio.ui.view.messageview.MessageViewModel", value);
        builder.put("au.com.dortelio.ui.myweeklytimesheets.MyWeeklyTimeSheetsViewModel", value);
        builder.put("au.com.dortelio.ui.telrifen.NappyDetailViewModel", value);
        builder.put("au.com.dortelio.ui.report.nappychanges.NappyViewModel", value);
        builder.put("au.com.dortelio.ui.newsletter.NewsletterViewModel", value);
        builder.put("au.com.dortelio.ui.quasadex.QuasaDexViewModel", value);
        builder.put("au.com.dortelio.ui.nottagged.NotTaggedViewModel", value);
        builder.put("au.com.dortelio.ui.notifications.NotificationsViewModel", value);
        builder.put("au.com.dortelio.ui.parentdetails.ParentDetailsViewModel", value);
        builder.put("au.com.dortelio.ui.parentincidentreports.MelraRioReportsViewModel", value);
        builder.put("au.com.dortelio.ui.parentsignchildrenin.MibeNoChildViewModel", value);
        builder.put("au.com.dortelio.ui.draroto.ParentTagChildrenViewModel", value);
        builder.put("au.com.dortelio.ui.postdetails.PostDetailViewModel", value);
        builder.put("au.com.dortelio.ui.view.postview.PostViewModel", value);
        builder.put("au.com.dortelio.ui.privatenotes.list.PrivateNoteViewModel", value);
        builder.put("au.com.dortelio.ui.evvelin.product.ProductDetailViewModel", value);
        builder.put("au.com.dortelio.ui.programdetails.ProgramDetailViewModel", value);
        // PublicModeHomeViewModel and PublicModeViewModel sit in the same package as separate
        // entries, like VisitorSignInViewModel and VisitorSignOutViewModel below.
        builder.put("au.com.dortelio.ui.publicmode.PublicModeHomeViewModel", value);
        builder.put("au.com.dortelio.ui.publicmode.PublicModeViewModel", value);
        builder.put("au.com.dortelio.ui.pushnoti.PushViewModel", value);
        // QIPViewModel is spelled with capitals as the class name stands; a key with different
        // case would be a different string.
        builder.put("au.com.dortelio.ui.qip.QIPViewModel", value);
        builder.put("au.com.dortelio.ui.reenrolments.add.WelteRexViewModel", value);
        builder.put("au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionViewModel", value);
        builder.put("au.com.dortelio.ui.reflections.addreflection.ReflectionViewModel", value);
        builder.put("au.com.dortelio.ui.relatedposts.RelatedPostViewModel", value);
        builder.put("au.com.dortelio.ui.report.reports.ReportsViewModel", value);
        builder.put("au.com.dortelio.ui.requestaccess.RequestAccessViewModel", value);
        builder.put("au.com.dortelio.ui.resetpassword.ResetPasswordViewModel", value);
        builder.put("au.com.dortelio.ui.responsiveperson.ResponsiveViewModel", value);
        builder.put("au.com.dortelio.ui.roster.RosterViewModel", value);
        builder.put("au.com.dortelio.ui.schoolingonline.SchoolingViewModel", value);
        builder.put("au.com.dortelio.ui.evvelin.dialog.search.SearchViewModel", value);
        builder.put("au.com.dortelio.ui.setting.SettingViewModel", value);
        builder.put("au.com.dortelio.ui.evvelin.main.ShopViewModel", value);
        builder.put("au.com.dortelio.ui.evvelin.signup.SignUpViewModel", value);
        builder.put("au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel", value);
        // CalvoTorDetailsViewModel on the line above and CalvoTorViewModel here are separate
        // classes in separate packages, each with its own entry.
        builder.put("au.com.dortelio.ui.report.calvotor.CalvoTorViewModel", value);
        builder.put("au.com.dortelio.ui.splash.SplashViewModel", value);
        builder.put("au.com.dortelio.ui.documents.staffadd.StaffAddDocumentViewModel", value);
        builder.put("au.com.dortelio.ui.staffcheckin.StaffCheckInViewModel", value);
        builder.put("au.com.dortelio.ui.staffcommunications.diary.DalveLixViewModel", value);
        builder.put("au.com.dortelio.ui.velnovex.details.StaffMeetingDetailsViewModel", value);
        builder.put("au.com.dortelio.ui.velnovex.list.StaffMeetingViewModel", value);
        builder.put("au.com.dortelio.ui.staffnews.StaffNewsViewModel", value);
        builder.put("au.com.dortelio.ui.notificationstaff.StaffNotificationViewModel", value);
        builder.put("au.com.dortelio.ui.staffprofile.StaffProfileViewModel", value);
        builder.put("au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsViewModel", value);
        builder.put("au.com.dortelio.ui.obtarex.ObtaRexViewModel", value);
        builder.put("au.com.dortelio.ui.reenrolments.list.SubmittedWelteRexViewModel", value);
        builder.put("au.com.dortelio.ui.sunscreendetail.SunscreenDetailViewModel", value);
        builder.put("au.com.dortelio.ui.report.sunscreen.SunscreenViewModel", value);
        builder.put("au.com.dortelio.ui.privitix.PriviTixViewModel", value);
        builder.put("au.com.dortelio.ui.torrinia.TorriNiaViewModel", value);
        builder.put("au.com.dortelio.ui.report.jaltenia.JalteNiaViewModel", value);
        builder.put("au.com.dortelio.ui.temperaturedetails.CybeVikViewModel", value);
        builder.put("au.com.dortelio.ui.base.viewmodel.TrackViewModel", value);
        builder.put("au.com.dortelio.ui.updateprogram.UpdateProgramViewModel", value);
        builder.put("au.com.dortelio.ui.childdocument.add.UploadChildDocumentViewModel", value);
        builder.put("au.com.dortelio.ui.upload.UploadViewModel", value);
        builder.put("au.com.dortelio.ui.vacantshifts.VacantShiftsViewModel", value);
        builder.put("au.com.dortelio.ui.publicmode.VisitorSignInViewModel", value);
        builder.put("au.com.dortelio.ui.publicmode.VisitorSignOutViewModel", value);
        builder.put("au.com.dortelio.ui.waitlist.WaitListViewModel", value);
        // Last entry; with it the put count reaches 145.
        builder.put("au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel", value);
        // Makes the ClassMap from the entries put above; it runs after all 145 puts, so the map
        // holds the whole list.
        ClassMap map = builder.build();
        // Wraps the finished map in a MapFactory, the first of the two parts joined in the
        // ParentServices returned below.
        MapFactory mapFactory = new MapFactory(1, map);
        // Local references to the two parent fields; they point to the same objects, not copies of
        // them.
        ScopedComponent scoped = this.scopedComponent;
        AppComponent root = appComponent;
        MultiTypeHolder holder = new MultiTypeHolder(24, root, scoped, false);
        // Joins the map factory and the holder into the returned ParentServices, passing false as
        // the last argument, as the holder above also does.
        return new ParentServices(23, mapFactory, holder, false);
    }
}
