/*
 * Builds one view model per call to get(), choosing which by the integer switchId fixed at
 * construction. Dependencies come from two places: the activity-level ServiceModule, whose factory
 * methods supply adapters, uploader, caches, loader and data service, and the AppComponent, whose
 * providers supply the account store, app DAO, auth flow and application context. get() splits the
 * id by hundreds, then an inner switch runs one constructor and builds its dependency graph
 * inline, calling the needed factory method once for each argument. Every handled case returns a
 * freshly constructed object and every other id throws AssertionError, so the class keeps no state
 * beyond its three final fields.
 */
package app.di;

import android.app.Application;

import au.com.dortelio.ui.attendancedetail.AttendanceDetailViewModel;
import au.com.dortelio.ui.base.viewmodel.DownloadViewModel;
import au.com.dortelio.ui.base.viewmodel.LogoutViewModel;
import au.com.dortelio.ui.base.viewmodel.TrackViewModel;
import au.com.dortelio.ui.board.addboard.AddBoardViewModel;
import au.com.dortelio.ui.board.addcard.AddCardViewModel;
import au.com.dortelio.ui.board.boarddetails.BoardDetailsViewModel;
import au.com.dortelio.ui.board.listboard.ListBoardViewModel;
import au.com.dortelio.ui.bottlereceipt.BottleReceiptViewModel;
import au.com.dortelio.ui.bottlesdetail.LanreZaViewModel;
import au.com.dortelio.ui.lanlenix.add.AddSellItemViewModel;
import au.com.dortelio.ui.lanlenix.details.MarketItemDetailViewModel;
import au.com.dortelio.ui.lanlenix.list.MarketViewModel;
import au.com.dortelio.ui.calendar.CalendarViewModel;
import au.com.dortelio.ui.norrotia.CasualViewModel;
import au.com.dortelio.ui.casualdetail.CasualDetailViewModel;
import au.com.dortelio.ui.centercheckin.CentreCheckInViewModel;
import au.com.dortelio.ui.checklist.CheckListTypeViewModel;
import au.com.dortelio.ui.checklist.ChecklistViewModel;
import au.com.dortelio.ui.checknotification.CheckNotificationViewModel;
import au.com.dortelio.ui.childdetail.ChildDetailSharedViewModel;
import au.com.dortelio.ui.childdetail.ChildDetailViewModel;
import au.com.dortelio.ui.childdocument.ChildDocumentViewModel;
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentViewModel;
import au.com.dortelio.ui.garnoto.addgoal.AddGarnoToViewModel;
import au.com.dortelio.ui.garnoto.goals.GarnoToViewModel;
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesViewModel;
import au.com.dortelio.ui.childrencollage.CollageViewModel;
import au.com.dortelio.ui.contact.ContactViewModel;
import au.com.dortelio.ui.curriculum.CurriculumViewModel;
import au.com.dortelio.ui.garsalix.GarsaLixViewModel;
import au.com.dortelio.ui.branotor.details.JalleTecDetailViewModel;
import au.com.dortelio.ui.branotor.list.BranoTorViewModel;
import au.com.dortelio.ui.dietaryrequirement.DietaryViewModel;
import au.com.dortelio.ui.documents.details.DocumentDetailViewModel;
import au.com.dortelio.ui.documents.list.DocumentViewModel;
import au.com.dortelio.ui.documents.questions.DocumentQuestionViewModel;
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentViewModel;
import au.com.dortelio.ui.employeedetails.EmployeeDetailsViewModel;
import au.com.dortelio.ui.evacuation.EvacuationViewModel;
import au.com.dortelio.ui.eventdetail.EventDetailViewModel;
import au.com.dortelio.ui.excursion.ExcursionViewModel;
import au.com.dortelio.ui.evvelin.address.AddEditAddressViewModel;
import au.com.dortelio.ui.evvelin.cart.CartViewModel;
import au.com.dortelio.ui.evvelin.customer.CustomerAccountViewModel;
import au.com.dortelio.ui.evvelin.dialog.addtocart.AddProductToCartViewModel;
import au.com.dortelio.ui.evvelin.dialog.search.SearchViewModel;
import au.com.dortelio.ui.evvelin.forgotpassword.ForgotPasswordViewModel;
import au.com.dortelio.ui.evvelin.login.LoginViewModel;
import au.com.dortelio.ui.evvelin.main.ShopViewModel;
import au.com.dortelio.ui.evvelin.product.ProductDetailViewModel;
import au.com.dortelio.ui.evvelin.signup.SignUpViewModel;
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel;
import au.com.dortelio.ui.feedback.FeedbackViewModel;
import au.com.dortelio.ui.forgotpassword.ForgotViewModel;
import au.com.dortelio.ui.forms.details.FormDetailsViewModel;
import au.com.dortelio.ui.forms.list.FormListViewModel;
import au.com.dortelio.ui.gallery.GalleryModelView;
import au.com.dortelio.ui.handover.HandOverViewModel;
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddViewModel;
import au.com.dortelio.ui.hazardlogs.details.ElteRexDetailsViewModel;
import au.com.dortelio.ui.hazardlogs.list.ElteRexViewModel;
import au.com.dortelio.ui.alrilia.AlriLiaViewModel;
import au.com.dortelio.ui.home.HomeViewModel;
import au.com.dortelio.ui.immunisationrecord.BelvelixViewModel;
import au.com.dortelio.ui.injurydetails.InjuryDetailViewModel;
import au.com.dortelio.ui.injurylist.IncidentListViewModel;
import au.com.dortelio.ui.galneza.GalneZaViewModel;
import au.com.dortelio.ui.invitefamilymembers.InviteMembersViewModel;
import au.com.dortelio.ui.learningoutcome.LearningOutcomeViewModel;
import au.com.dortelio.ui.library.add.AddLibraryItemViewModel;
import au.com.dortelio.ui.library.details.LibraryDetailsViewModel;
import au.com.dortelio.ui.library.listing.LibraryViewModel;
import au.com.dortelio.ui.main.MainModelView;
import au.com.dortelio.ui.medicationdetail.MedicationDetailViewModel;
import au.com.dortelio.ui.medicationform.MedicationFormViewModel;
import au.com.dortelio.ui.medicationlist.MedicationListViewModel;
import au.com.dortelio.ui.menu.MenuViewModel;
import au.com.dortelio.ui.messageboard.add.AddMessageViewModel;
import au.com.dortelio.ui.messageboard.list.MessageListViewModel;
import au.com.dortelio.ui.myweeklytimesheets.MyWeeklyTimeSheetsViewModel;
import au.com.dortelio.ui.telrifen.NappyDetailViewModel;
import au.com.dortelio.ui.newsletter.NewsletterViewModel;
import au.com.dortelio.ui.quasadex.QuasaDexViewModel;
import au.com.dortelio.ui.notifications.NotificationsViewModel;
import au.com.dortelio.ui.notificationstaff.StaffNotificationViewModel;
import au.com.dortelio.ui.nottagged.NotTaggedViewModel;
import au.com.dortelio.ui.parentdetails.ParentDetailsViewModel;
import au.com.dortelio.ui.parentincidentreports.MelraRioReportsViewModel;
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildViewModel;
import au.com.dortelio.ui.draroto.ParentTagChildrenViewModel;
import au.com.dortelio.ui.postdetails.PostDetailViewModel;
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackViewModel;
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteViewModel;
import au.com.dortelio.ui.privatenotes.list.PrivateNoteViewModel;
import au.com.dortelio.ui.programdetails.ProgramDetailViewModel;
import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel;
import au.com.dortelio.ui.publicmode.PublicModeViewModel;
import au.com.dortelio.ui.publicmode.VisitorSignInViewModel;
import au.com.dortelio.ui.publicmode.VisitorSignOutViewModel;
import au.com.dortelio.ui.pushnoti.PushViewModel;
import au.com.dortelio.ui.qip.QIPViewModel;
import au.com.dortelio.ui.reenrolments.add.WelteRexViewModel;
import au.com.dortelio.ui.reenrolments.list.SubmittedWelteRexViewModel;
import au.com.dortelio.ui.reflections.addreflection.ReflectionViewModel;
import au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionViewModel;
import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsViewModel;
import au.com.dortelio.ui.relatedposts.RelatedPostViewModel;
import au.com.dortelio.ui.report.attendances.AttendancesViewModel;
import au.com.dortelio.ui.report.bottles.BottlesViewModel;
import au.com.dortelio.ui.report.dailyinfo.DailyViewModel;
import au.com.dortelio.ui.report.listing.ListingViewModel;
import au.com.dortelio.ui.report.nappychanges.NappyViewModel;
import au.com.dortelio.ui.report.reports.ReportsViewModel;
import au.com.dortelio.ui.report.calvotor.CalvoTorViewModel;
import au.com.dortelio.ui.report.sunscreen.SunscreenViewModel;
import au.com.dortelio.ui.report.jaltenia.JalteNiaViewModel;
import au.com.dortelio.ui.requestaccess.RequestAccessViewModel;
import au.com.dortelio.ui.resetpassword.ResetPasswordViewModel;
import au.com.dortelio.ui.responsiveperson.ResponsiveViewModel;
import au.com.dortelio.ui.roster.RosterViewModel;
import au.com.dortelio.ui.schoolingonline.SchoolingViewModel;
import au.com.dortelio.ui.setting.SettingViewModel;
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel;
import au.com.dortelio.ui.splash.SplashViewModel;
import au.com.dortelio.ui.staffcheckin.StaffCheckInViewModel;
import au.com.dortelio.ui.staffcommunications.diary.DalveLixViewModel;
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixViewModel;
import au.com.dortelio.ui.velnovex.add.AddStaffMeetingViewModel;
import au.com.dortelio.ui.velnovex.details.StaffMeetingDetailsViewModel;
import au.com.dortelio.ui.velnovex.list.StaffMeetingViewModel;
import au.com.dortelio.ui.staffnews.StaffNewsViewModel;
import au.com.dortelio.ui.staffprofile.StaffProfileViewModel;
import au.com.dortelio.ui.obtarex.ObtaRexViewModel;
import au.com.dortelio.ui.sunscreendetail.SunscreenDetailViewModel;
import au.com.dortelio.ui.privitix.PriviTixViewModel;
import au.com.dortelio.ui.torrinia.TorriNiaViewModel;
import au.com.dortelio.ui.temperaturedetails.CybeVikViewModel;
import au.com.dortelio.ui.updateprogram.UpdateProgramViewModel;
import au.com.dortelio.ui.upload.UploadViewModel;
import au.com.dortelio.ui.vacantshifts.VacantShiftsViewModel;
import au.com.dortelio.ui.view.messageview.MessageViewModel;
import au.com.dortelio.ui.view.postview.PostViewModel;
import au.com.dortelio.ui.waitlist.WaitListViewModel;

import app.holder.MultiTypeHolder;
import app.holder.AddNoteDialogBinding;
import app.holder.ParentServices;
import app.sync.CasualDetailUseCase;
import app.sync.ReportFlowFactory;
import app.sync.AttendanceSubmitter;
import app.sync.ServicePair;
import app.sync.ReportSource;
import app.sync.MediaUploadRepository;
import app.sync.SessionBinding;
import app.sync.ContextHolder;
import app.sync.RosterRepository;
import app.sync.AttendanceRepository;
import app.sync.ServiceContext;
import app.sync.ServiceHolder;
import app.sync.ComponentBundle;
import app.sync.ApiRepository;
import app.sync.ScreenParams;
import app.sync.TimeSheetRepository;
import app.sync.ReportRepository;
import app.sync.ReportRepository2;
import app.sync.ReportRepository3;
import app.sync.ParentRepository;
import app.sync.ReflectionJsonBuilder;
import app.wrapper.DelegatingWrapper;
import app.media.loader.ContentUriLoaderFactory;
import app.misc.TypedDelegate;
import rows.HeaderRowBinding;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

import com.google.android.gms.internal.ads.yh0;
import com.google.android.gms.internal.measurement.i4_2;

/**
 * This Supplier's output is fixed by switchId, so one class covers every view model listed here
 * and the id picks which constructor runs. Ids follow the alphabetical order of the built classes'
 * simple names, from AddBoardViewModel at 0 to WelcomeEvvelinViewModel at 144. Renumbering an entry
 * changes what an existing provider with that id returns.
 */
public final class SwitchingProvider implements Provider {

    /**
     * Source of the per-argument factory calls (buildServiceAdapter, buildDefaultServiceAdapter,
     * createUploader, createApiServiceWrapper, createEntityCache, createDataCache,
     * createDataService, createLoader) and of a second singletonC reference that cases 18, 72, 98
     * and 113 read from.
     */
    public final ServiceModule activityCImpl;

    /**
     * Read only inside get(), for the accountInMemoryStore, appDao and authFlow providers and for
     * module.applicationContext in case 65; nothing is fetched from it at construction.
     */
    public final AppComponent singletonC;

    /**
     * Fixed once set; ids 0 to 144 each map to one constructor, and any other value makes get()
     * throw AssertionError carrying this id.
     */
    public final int switchId;

    /**
     * Stores references only and performs no checks, so an unhandled id or a null component shows
     * up only when get() runs and dereferences it.
     */
    public SwitchingProvider(
            AppComponent singletonC,
            ServiceModule activityCImpl,
            int switchId) {
        this.singletonC = singletonC;
        this.activityCImpl = activityCImpl;
        this.switchId = switchId;
    }

    /**
     * Declared to return Object to match the raw Provider type, so the caller must cast to the
     * view model class that belongs to this id; nothing is cached, so two calls return two
     * distinct instances.
     */
    @Override
    public final Object get() {
        // Ids 0-99 and 100-144 each select the view model to build
        switch (switchId / 100) {
            // Integer division truncates toward zero, so ids from -99 to 99 arrive here: 42 / 100
            // is 0 and picks DietaryViewModel's neighbour case 42, while -5 / 100 is also 0 and
            // reaches the inner default. Each inner branch returns or throws; a branch that did
            // neither would fall through into the next case's constructor.
            case 0:
                switch (switchId) {
                    case 0:
                        // DelegatingWrapper gets tag 17 around the data cache; case 91 uses the
                        // same wrapper class with tag 16 around a ReportRepository3 instead.
                        return new AddBoardViewModel(new DelegatingWrapper(17, this.activityCImpl.createDataCache())    , activityCImpl.buildServiceAdapter());

                    case 1:
                        // ReportRepository3, ReportRepository and ComponentBundle each get their
                        // own buildServiceAdapter call; ComponentBundle here takes adapter first,
                        // uploader second and tag 6, the same argument order as cases 9 and 138,
                        // whereas cases 55, 97, 119 and 139 pass the uploader first.
                        return new AddCardViewModel(new ReportRepository3(
                                activityCImpl.buildServiceAdapter()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new ComponentBundle(activityCImpl.buildServiceAdapter(), activityCImpl.createUploader(), 6));

                    case 2:
                        // Takes no constructor arguments and so reads neither component; cases 53
                        // and 92 are built the same way.
                        return new AddGarnoToViewModel();

                    case 3:
                        // accountInMemoryStore.get() runs afresh on every get(), so whether view
                        // models share one store depends on that provider's scope. Cases 8, 19,
                        // 34, 70, 96 and 115 pair the store with createDataService in exactly this
                        // order.
                        return new AddEditAddressViewModel(
                                this.singletonC.accountInMemoryStore.get(),
                                this.activityCImpl.createDataService());

                    case 4:
                        // Both dependencies are built on buildDefaultServiceAdapter, not
                        // buildServiceAdapter; the two factory methods are distinct, so keep each
                        // case's choice as written when editing.
                        return new AddLibraryItemViewModel(
                                new ParentRepository(activityCImpl.buildDefaultServiceAdapter()),
                                new CasualDetailUseCase(activityCImpl.buildDefaultServiceAdapter()));

                    case 5:
                        // ScreenParams receives uploader, adapter and 1 in that order; cases 25
                        // and 101 use the same order, while cases 60 and 77 pass the adapter
                        // before the uploader, so copy the order from the case being matched.
                        return new AddMessageViewModel(
                                new ScreenParams(
                                        activityCImpl.createUploader(),
                                        activityCImpl.buildServiceAdapter(),
                                        1));

                    case 6:
                        // One ReportRepository3 on the regular adapter; cases 16, 23, 29, 33, 48,
                        // 57 and 90 take this same single dependency.
                        return new AddPostFeedbackViewModel(new ReportRepository3(
                                activityCImpl.buildServiceAdapter()));

                    case 7:
                        // ReflectionJsonBuilder with tag 0, uploader and API service wrapper; case
                        // 10 differs only by tag 2, and case 104 uses the two-argument form with
                        // no tag.
                        return new AddPrivateNoteViewModel(
                                new ReflectionJsonBuilder(
                                        0,
                                        activityCImpl.createUploader(),
                                        activityCImpl.createApiServiceWrapper()));

                    case 8:
                        // Same store-plus-data-service pair, in the same order, as case 3.
                        return new AddProductToCartViewModel(
                                this.singletonC.accountInMemoryStore.get(),
                                this.activityCImpl.createDataService());

                    case 9:
                        // Two ComponentBundle instances that differ only in tags 3 and 7; each
                        // makes its own adapter and uploader call, and the tag-3 bundle is the
                        // first constructor argument.
                        return new AddSellItemViewModel(
                                new ComponentBundle(
                                        activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createUploader(), 3),
                                new ComponentBundle(
                                        activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createUploader(), 7));

                    case 10:
                        // Besides the tag-2 ReflectionJsonBuilder, receives createDataCache, which
                        // cases 0, 104, 110, 126 and 133 also use.
                        return new AddDalveLixViewModel(
                                new ReflectionJsonBuilder(
                                        2,
                                        activityCImpl.createUploader(),
                                        activityCImpl.createApiServiceWrapper()),
                                activityCImpl.createDataCache());

                    case 11:
                        // Two ContextHolder instances with tags 0 then 1, in that argument order;
                        // case 122 builds only the tag-1 form, so the two cases share that
                        // construction.
                        return new AddStaffMeetingViewModel(
                                new ContextHolder(0, activityCImpl.createUploader(),
                                        activityCImpl.createApiServiceWrapper()),
                                new ContextHolder(1, activityCImpl.createUploader(),
                                        activityCImpl.createApiServiceWrapper()));

                    case 12:
                        // A ReportRepository followed by createEntityCache; the entity cache is
                        // also passed directly in cases 15, 35, 39, 59, 83, 110, 116, 130 and 135,
                        // and wrapped by TypedDelegate in cases 98 and 120.
                        return new AttendanceDetailViewModel(
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                activityCImpl.createEntityCache());

                    case 13:
                        // Seven arguments, with the raw API service wrapper first. Three
                        // RosterRepository instances built alike sit at positions two, five and
                        // six; they are separate arguments, so reordering them changes which
                        // instance each constructor parameter receives. The app.holder
                        // MultiTypeHolder uses tag 5 and false, as in cases 30 and 86.
                        return new AttendancesViewModel(activityCImpl.createApiServiceWrapper(),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()),
                                new MultiTypeHolder(5, activityCImpl.createApiServiceWrapper(),
                                        activityCImpl.createUploader(), false),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()),
                                new TimeSheetRepository(activityCImpl.createApiServiceWrapper()));

                    case 14:
                        // Passes the regular adapter directly and also inside ReportRepository3,
                        // ReportRepository2 and ServiceHolder, making four buildServiceAdapter
                        // calls for one view model.
                        return new BoardDetailsViewModel(
                                activityCImpl.buildServiceAdapter(),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()),
                                new ServiceHolder(activityCImpl.buildServiceAdapter()));

                    case 15:
                        // Entity cache first, then the raw adapter, then two RosterRepository
                        // instances built the same way on separate API wrapper calls.
                        return new LanreZaViewModel(
                                activityCImpl.createEntityCache(),
                                activityCImpl.buildServiceAdapter(),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()));

                    case 16:
                        // One ReportRepository3, the same single dependency as case 6.
                        return new BottleReceiptViewModel(
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 17:
                        // Two RosterRepository arguments built alike; case 131 builds its view
                        // model from the identical pair.
                        return new BottlesViewModel(
                                new RosterRepository(activityCImpl.createApiServiceWrapper()),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()));

                    case 18:
                        // Reads contentUriResolver through activityCImpl.singletonC rather than
                        // this.singletonC; the ContentUriLoaderFactory with tag 1 is then wrapped
                        // in a TypedDelegate with tag 19. Case 98 passes the same factory
                        // unwrapped.
                        return new CalendarViewModel(
                                new TypedDelegate(19,
                                        new ContentUriLoaderFactory(
                                                this.activityCImpl.singletonC.contentUriResolver.get(), 1)),
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 19:
                        // Same store-plus-data-service pair as case 3.
                        return new CartViewModel(
                                this.singletonC.accountInMemoryStore.get(),
                                this.activityCImpl.createDataService());

                    case 20:
                        // Two ApiRepository instances, each on its own buildDefaultServiceAdapter
                        // call.
                        return new CasualDetailViewModel(
                                new ApiRepository(activityCImpl.buildDefaultServiceAdapter()),
                                new ApiRepository(activityCImpl.buildDefaultServiceAdapter()));

                    case 21:
                        // Five dependencies, all on buildDefaultServiceAdapter: ApiRepository
                        // appears at positions one and five and CasualDetailUseCase at two and
                        // four, with ParentRepository in the middle.
                        return new CasualViewModel(
                                new ApiRepository(activityCImpl.buildDefaultServiceAdapter()),
                                new CasualDetailUseCase(activityCImpl.buildDefaultServiceAdapter()),
                                new ParentRepository(activityCImpl.buildDefaultServiceAdapter()),
                                new CasualDetailUseCase(activityCImpl.buildDefaultServiceAdapter()),
                                new ApiRepository(activityCImpl.buildDefaultServiceAdapter()));

                    case 22:
                        // MediaUploadRepository receives adapter then uploader here and in case
                        // 98, while case 93 passes the uploader first; the ReportFlowFactory comes
                        // last.
                        return new CentreCheckInViewModel(
                                activityCImpl.buildServiceAdapter(),
                                new TimeSheetRepository(activityCImpl.createApiServiceWrapper()),
                                new MediaUploadRepository(activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createUploader()),
                                new ReportFlowFactory(activityCImpl.buildServiceAdapter()));

                    case 23:
                        // One ReportRepository3, as in case 6.
                        return new CheckListTypeViewModel(
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 24:
                        // Reads the authFlow and appDao providers from this.singletonC and gets
                        // its repository from the static ServiceModule.createRepository, which
                        // cases 71 and 99 also call with activityCImpl.
                        return new CheckNotificationViewModel(
                                this.singletonC.authFlow.get(),
                                this.singletonC.appDao.get(),
                                ServiceModule.createRepository(activityCImpl));

                    case 25:
                        // ScreenParams with uploader first and tag 3, followed by a
                        // ReportRepository2.
                        return new ChecklistViewModel(
                                new ScreenParams(
                                        activityCImpl.createUploader(),
                                        activityCImpl.buildServiceAdapter(),
                                        3),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 26:
                        // One ReportRepository2; cases 28, 32, 52, 56, 61, 64, 75 and 108 take the
                        // same single dependency.
                        return new ChildDetailSharedViewModel(
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 27:
                        // Seven arguments: uploader and adapter, then ReportRepository2 at
                        // positions three, four and six and ReportRepository3 at five and seven.
                        // Same-typed arguments are told apart only by position, so this order must
                        // be kept.
                        return new ChildDetailViewModel(
                                activityCImpl.createUploader(),
                                activityCImpl.buildServiceAdapter(),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 28:
                        // One ReportRepository2, as in case 26.
                        return new ChildDocumentViewModel(
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 29:
                        // One ReportRepository3, as in case 6.
                        return new GarnoToViewModel(
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 30:
                        // AttendanceSubmitter gets adapter then uploader, as in cases 76 and 91;
                        // the MultiTypeHolder is the app.holder class with tag 5 and false.
                        return new ChildrenAttendancesViewModel(
                                new AttendanceSubmitter(activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createUploader()),
                                new MultiTypeHolder(5, activityCImpl.createApiServiceWrapper(),
                                        activityCImpl.createUploader(), false),
                                new ApiRepository(activityCImpl.buildDefaultServiceAdapter()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 31:
                        // One ReportRepository; cases 38, 41, 42, 58, 68, 78, 106 and 111 take
                        // only this dependency too.
                        return new CollageViewModel(
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 32:
                        // One ReportRepository2, as in case 26.
                        return new ContactViewModel(
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 33:
                        // One ReportRepository3, as in case 6.
                        return new CurriculumViewModel(
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 34:
                        // Same store-plus-data-service pair as case 3.
                        return new CustomerAccountViewModel(
                                this.singletonC.accountInMemoryStore.get(),
                                this.activityCImpl.createDataService());

                    case 35:
                        // Entity cache plus one RosterRepository built on the API service wrapper.
                        return new GarsaLixViewModel(
                                activityCImpl.createEntityCache(),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()));

                    case 36:
                        // Roster and attendance repositories built on the API service wrapper,
                        // then a ReportRepository on the regular adapter; each factory call is
                        // made separately for its argument.
                        return new DailyViewModel(
                                new RosterRepository(activityCImpl.createApiServiceWrapper()),
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 37:
                        // Receives the regular adapter itself rather than a repository built on
                        // it.
                        return new JalleTecDetailViewModel(
                                activityCImpl.buildServiceAdapter());

                    case 38:
                        // One ReportRepository, as in case 31.
                        return new BranoTorViewModel(
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 39:
                        // ReportRepository2 first, entity cache second.
                        return new DietaryViewModel(
                                new ReportRepository2(activityCImpl.buildServiceAdapter()),
                                activityCImpl.createEntityCache());

                    case 40:
                        // ReportRepository before ReportRepository3, the same order as case 109.
                        return new DocumentDetailViewModel(
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 41:
                        // One ReportRepository, as in case 31.
                        return new DocumentQuestionViewModel(
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 42:
                        // One ReportRepository, as in case 31.
                        return new DocumentViewModel(
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 43:
                        // Needs only the uploader from createUploader.
                        return new DownloadViewModel(activityCImpl.createUploader());

                    case 44:
                        // ServiceHolder through its one-argument constructor, unlike the reply
                        // holder in case 81, followed by a ReportRepository2.
                        return new EmployeeDetailsViewModel(
                                new ServiceHolder(activityCImpl.buildServiceAdapter()),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 45:
                        // ServicePair takes uploader then adapter, the same order as case 142.
                        return new EvacuationViewModel(
                                new ServicePair(activityCImpl.createUploader(),
                                        activityCImpl.buildServiceAdapter()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 46:
                        // ServiceHolder plus ReportRepository, each with its own adapter call.
                        return new EventDetailViewModel(
                                new ServiceHolder(activityCImpl.buildServiceAdapter()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 47:
                        // ReportSource gets uploader then adapter, then a ReportRepository3
                        // follows.
                        return new ExcursionViewModel(
                                new ReportSource(activityCImpl.createUploader(),
                                        activityCImpl.buildServiceAdapter()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 48:
                        // One ReportRepository3, as in case 6.
                        return new FeedbackViewModel(
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 49:
                        // Needs only the account store, without the data service that most
                        // store-based cases also pass; case 112 is the other store-only case.
                        return new ForgotPasswordViewModel(
                                this.singletonC.accountInMemoryStore.get());

                    case 50:
                        // Takes the regular adapter directly, as case 107 does.
                        return new ForgotViewModel(activityCImpl.buildServiceAdapter());

                    case 51:
                        // SessionBinding gets uploader then adapter, matching its construction in
                        // case 113.
                        return new FormDetailsViewModel(
                                new SessionBinding(activityCImpl.createUploader(),
                                        activityCImpl.buildServiceAdapter()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 52:
                        // One ReportRepository2, as in case 26.
                        return new FormListViewModel(
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 53:
                        // Constructed with no arguments.
                        return new GalleryModelView();

                    case 54:
                        // Raw default adapter plus an ApiRepository on a second
                        // buildDefaultServiceAdapter call.
                        return new HandOverViewModel(activityCImpl.buildDefaultServiceAdapter(),
                                new ApiRepository(activityCImpl.buildDefaultServiceAdapter()));

                    case 55:
                        // ComponentBundle with uploader first and tag 2.
                        return new ElteRexAddViewModel(
                                new ComponentBundle(activityCImpl.createUploader(),
                                        activityCImpl.buildServiceAdapter(), 2));

                    case 56:
                        // One ReportRepository2, as in case 26.
                        return new ElteRexDetailsViewModel(
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 57:
                        // One ReportRepository3, as in case 6.
                        return new ElteRexViewModel(
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 58:
                        // One ReportRepository, as in case 31.
                        return new AlriLiaViewModel(
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 59:
                        // Five arguments ending with the raw uploader; the three repositories in
                        // between are of different types, each on its own adapter call.
                        return new HomeViewModel(activityCImpl.createEntityCache(),
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()),
                                activityCImpl.createUploader());

                    case 60:
                        // ScreenParams with adapter first and tag 0, the reverse argument order
                        // from case 5.
                        return new BelvelixViewModel(
                                new ScreenParams(
                                        activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createUploader(),
                                        0));

                    case 61:
                        // One ReportRepository2, as in case 26.
                        return new IncidentListViewModel(
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 62:
                        // ServiceContext takes adapter then uploader; case 63 builds it
                        // identically.
                        return new InjuryDetailViewModel(
                                new ServiceContext(activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createUploader()),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 63:
                        // Same ServiceContext as case 62, then a CasualDetailUseCase on the
                        // default adapter and a ReportRepository on the regular one.
                        return new GalneZaViewModel(
                                new ServiceContext(activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createUploader()),
                                new CasualDetailUseCase(activityCImpl.buildDefaultServiceAdapter()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 64:
                        // One ReportRepository2, as in case 26.
                        return new InviteMembersViewModel(
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 65: {
                        // This is the only case that needs the Application. It is resolved from
                        // the context module's application context and passed to
                        // Preconditions.checkNotNull before the view model or any adapter for it is
                        // built.
                        Application application = Contexts.getApplication(
                                this.singletonC.module.applicationContext);
                        // Throws NullPointerException if the lookup produced null, so the
                        // constructor below never receives a null Application.
                        Preconditions.checkNotNull(application);
                        // The application comes first, then the raw regular adapter and a
                        // ReportRepository3, each on a separate buildServiceAdapter call.
                        return new LearningOutcomeViewModel(
                                application,
                                activityCImpl.buildServiceAdapter(),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));
                    }

                    case 66:
                        // Use case, ParentRepository and the raw default adapter, in that order,
                        // all from buildDefaultServiceAdapter.
                        return new LibraryDetailsViewModel(
                                new CasualDetailUseCase(activityCImpl.buildDefaultServiceAdapter()),
                                new ParentRepository(activityCImpl.buildDefaultServiceAdapter()),
                                activityCImpl.buildDefaultServiceAdapter());

                    case 67:
                        // Here the raw default adapter comes first, then ApiRepository and
                        // ParentRepository, the reverse placement from case 66.
                        return new LibraryViewModel(
                                activityCImpl.buildDefaultServiceAdapter(),
                                new ApiRepository(activityCImpl.buildDefaultServiceAdapter()),
                                new ParentRepository(activityCImpl.buildDefaultServiceAdapter()));

                    case 68:
                        // One ReportRepository, as in case 31.
                        return new ListBoardViewModel(
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 69:
                        // createLoader supplies the first argument; cases 71, 113 and 118 also
                        // call it.
                        return new ListingViewModel(
                                activityCImpl.createLoader(),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 70:
                        // Store and data service, as in case 3; this builds the evvelin.login
                        // LoginViewModel.
                        return new LoginViewModel(
                                this.singletonC.accountInMemoryStore.get(),
                                this.activityCImpl.createDataService());

                    // This name is fully qualified because the imported LoginViewModel is the one
                    // in the evvelin.login package, built by case 70. Two classes with the same
                    // simple name sit at ids 70 and 71, so keep the qualified name here.
                    case 71:
                        // Repository from ServiceModule.createRepository, a ReportRepository and
                        // the loader; unlike case 70 it takes no account store.
                        return new au.com.dortelio.ui.login.LoginViewModel(ServiceModule.createRepository(activityCImpl),
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                activityCImpl.createLoader());

                    case 72:
                        // HeaderRowBinding reads appDao and authFlow through
                        // activityCImpl.singletonC; case 113 builds the same binding with
                        // identical arguments.
                        return new LogoutViewModel(
                                new HeaderRowBinding(this.activityCImpl.singletonC.appDao.get(),
                                        activityCImpl.buildServiceAdapter(),
                                        this.activityCImpl.singletonC.authFlow.get(),
                                        activityCImpl.createDataService()));

                    case 73:
                        // ReportRepository3 first, then the raw adapter, the same pair and order
                        // as case 100.
                        return new MainModelView(new ReportRepository3(
                                activityCImpl.buildServiceAdapter()),
                                activityCImpl.buildServiceAdapter());

                    case 74:
                        // Two ReportRepository instances built alike, then a ReportRepository3;
                        // the first two are distinct arguments despite identical construction.
                        return new MarketItemDetailViewModel(
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 75:
                        // One ReportRepository2, as in case 26.
                        return new MarketViewModel(
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 76:
                        // Same AttendanceSubmitter construction as case 30, followed by a
                        // ReportRepository3.
                        return new MedicationDetailViewModel(
                                new AttendanceSubmitter(activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createUploader()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 77:
                        // ScreenParams with adapter first and tag 2, plus a use case built on the
                        // default adapter.
                        return new MedicationFormViewModel(
                                new ScreenParams(
                                        activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createUploader(),
                                        2),
                                new CasualDetailUseCase(activityCImpl.buildDefaultServiceAdapter()));

                    case 78:
                        // One ReportRepository, as in case 31.
                        return new MedicationListViewModel(
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 79:
                        // Two ReportRepository instances built alike, then a yh0 that receives tag
                        // 7, the regular adapter, the API service wrapper, the default adapter and
                        // false, mixing three different activityCImpl factory methods.
                        return new MenuViewModel(
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new yh0(7, activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createApiServiceWrapper(),
                                        activityCImpl.buildDefaultServiceAdapter(), false));

                    case 80:
                        // Raw adapter, then TimeSheetRepository and AttendanceRepository on the
                        // API service wrapper, then a ReportRepository3.
                        return new MessageListViewModel(
                                activityCImpl.buildServiceAdapter(),
                                new TimeSheetRepository(activityCImpl.createApiServiceWrapper()),
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 81: {
                        // messageService uses the one-argument ServiceHolder constructor, as cases
                        // 14, 44, 46, 94 and 98 do.
                        ServiceHolder messageService = new ServiceHolder(activityCImpl.buildServiceAdapter());
                        // The reply holder uses the no-argument constructor and gets its adapter
                        // through the service field. Keep the assignment before the
                        // MessageViewModel call so the holder is filled in when the view model
                        // receives it.
                        ServiceHolder replyService = new ServiceHolder();
                        replyService.service = activityCImpl.buildServiceAdapter();
                        // The two holders go in first and second, followed by a ReportRepository
                        // and two ReportRepository2 instances built alike.
                        return new MessageViewModel(
                                messageService,
                                replyService,
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));
                    }

                    case 82:
                        // Timesheet and roster repositories, both on separate API service wrapper
                        // calls.
                        return new MyWeeklyTimeSheetsViewModel(
                                new TimeSheetRepository(activityCImpl.createApiServiceWrapper()),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()));

                    case 83:
                        // Two AttendanceRepository instances built alike sit at positions two and
                        // three, between the entity cache and a RosterRepository.
                        return new NappyDetailViewModel(
                                activityCImpl.createEntityCache(),
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()),
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()));

                    case 84:
                        // Timesheet and roster repositories on the API wrapper, then a
                        // ReportRepository on the regular adapter.
                        return new NappyViewModel(
                                new TimeSheetRepository(activityCImpl.createApiServiceWrapper()),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 85:
                        // One AttendanceRepository, the same single dependency as case 125.
                        return new NewsletterViewModel(
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()));

                    case 86:
                        // MultiTypeHolder with the same tag 5 and false as cases 13 and 30, after
                        // a use case on the default adapter.
                        return new QuasaDexViewModel(
                                new CasualDetailUseCase(activityCImpl.buildDefaultServiceAdapter()),
                                new MultiTypeHolder(5, activityCImpl.createApiServiceWrapper(),
                                        activityCImpl.createUploader(), false));

                    case 87:
                        // One RosterRepository, as cases 95 and 124 also take.
                        return new NotTaggedViewModel(
                                new RosterRepository(activityCImpl.createApiServiceWrapper()));

                    case 88:
                        // Raw adapter plus a ReportRepository on a second adapter call.
                        return new NotificationsViewModel(
                                activityCImpl.buildServiceAdapter(),
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 89:
                        // ParentServices receives tag 5, uploader, default adapter and false, then
                        // a ParentRepository follows.
                        return new ParentDetailsViewModel(
                                new ParentServices(5, activityCImpl.createUploader(),
                                        activityCImpl.buildDefaultServiceAdapter(), false),
                                new ParentRepository(activityCImpl.buildDefaultServiceAdapter()));

                    case 90:
                        // One ReportRepository3, as in case 6.
                        return new MelraRioReportsViewModel(
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 91:
                        // Eight arguments: raw default adapter and uploader come first, then
                        // DelegatingWrapper tag 16 around a ReportRepository3, then five more
                        // dependencies that mix the regular and default adapters.
                        return new MibeNoChildViewModel(
                                activityCImpl.buildDefaultServiceAdapter(),
                                activityCImpl.createUploader(),
                                new DelegatingWrapper(16,
                                        new ReportRepository3(activityCImpl.buildServiceAdapter())),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new AttendanceSubmitter(activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createUploader()),
                                new ApiRepository(activityCImpl.buildDefaultServiceAdapter()),
                                new ParentRepository(activityCImpl.buildDefaultServiceAdapter()));

                    case 92:
                        // Constructed with no arguments, so it reads neither component.
                        return new ParentTagChildrenViewModel();

                    case 93:
                        // MediaUploadRepository gets the uploader first here, unlike cases 22 and
                        // 98.
                        return new PostDetailViewModel(
                                activityCImpl.buildServiceAdapter(),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()),
                                new MediaUploadRepository(activityCImpl.createUploader(),
                                        activityCImpl.buildServiceAdapter()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 94:
                        // Six dependencies; the two ReportRepository instances at positions two
                        // and four are built alike but stay separate arguments.
                        return new PostViewModel(
                                new ReportFlowFactory(activityCImpl.buildServiceAdapter()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new ServiceHolder(activityCImpl.buildServiceAdapter()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 95:
                        // One RosterRepository, as in case 87.
                        return new PrivateNoteViewModel(
                                new RosterRepository(activityCImpl.createApiServiceWrapper()));

                    case 96:
                        // Same store-plus-data-service pair as case 3.
                        return new ProductDetailViewModel(
                                this.singletonC.accountInMemoryStore.get(),
                                this.activityCImpl.createDataService());

                    case 97:
                        // ComponentBundle with uploader first and tag 1, placed between the raw
                        // adapter and a ReportRepository2.
                        return new ProgramDetailViewModel(
                                activityCImpl.buildServiceAdapter(),
                                new ComponentBundle(activityCImpl.createUploader(),
                                        activityCImpl.buildServiceAdapter(), 1),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 98:
                        // Reads contentUriResolver through activityCImpl.singletonC and passes the
                        // tag-1 ContentUriLoaderFactory unwrapped; TypedDelegate tag 20 wraps the
                        // entity cache exactly as in case 120.
                        return new PublicModeHomeViewModel(
                                new ContentUriLoaderFactory(
                                        activityCImpl.singletonC.contentUriResolver.get(), 1),
                                new MediaUploadRepository(activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createUploader()),
                                new TypedDelegate(20,
                                        activityCImpl.createEntityCache()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new ReportFlowFactory(activityCImpl.buildServiceAdapter()),
                                new ServiceHolder(activityCImpl.buildServiceAdapter()));

                    case 99:
                        // Needs only the repository from ServiceModule.createRepository.
                        return new PublicModeViewModel(ServiceModule.createRepository(activityCImpl));

                    default:
                        // Every id from 0 to 99 has a case, so only negative ids from -1 to -99
                        // reach here; the error carries the id itself.
                        throw new AssertionError(switchId);
                }
            // Ids 100 to 199 arrive here: 113 / 100 is 1 and picks SettingViewModel, while 150 /
            // 100 is also 1 but has no inner case and throws AssertionError(150).
            case 1:
                switch (switchId) {
                    case 100:
                        // ReportRepository3 and the raw adapter, the same pair and order as case
                        // 73.
                        return new PushViewModel(
                                new ReportRepository3(activityCImpl.buildServiceAdapter()),
                                activityCImpl.buildServiceAdapter());

                    case 101:
                        // ScreenParams with uploader first and tag 4, then a ReportRepository3.
                        return new QIPViewModel(
                                new ScreenParams(
                                        activityCImpl.createUploader(),
                                        activityCImpl.buildServiceAdapter(),
                                        4),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 102:
                        // Two ParentRepository instances built alike at positions one and three
                        // around an ApiRepository.
                        return new WelteRexViewModel(
                                new ParentRepository(activityCImpl.buildDefaultServiceAdapter()),
                                new ApiRepository(activityCImpl.buildDefaultServiceAdapter()),
                                new ParentRepository(activityCImpl.buildDefaultServiceAdapter()));

                    case 103:
                        // Raw API service wrapper plus a RosterRepository built on another wrapper
                        // call.
                        return new ReflectionDiscussionViewModel(
                                activityCImpl.createApiServiceWrapper(),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()));

                    case 104:
                        // Two-argument ReflectionJsonBuilder with no leading tag, unlike cases 7
                        // and 10; also receives createDataCache.
                        return new ReflectionViewModel(
                                new ReflectionJsonBuilder(
                                        activityCImpl.createUploader(),
                                        activityCImpl.createApiServiceWrapper()),
                                activityCImpl.createDataCache());

                    case 105:
                        // One TimeSheetRepository, as case 123 also takes.
                        return new RelatedPostViewModel(
                                new TimeSheetRepository(activityCImpl.createApiServiceWrapper()));

                    case 106:
                        // One ReportRepository, as in case 31.
                        return new ReportsViewModel(new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 107:
                        // Takes the regular adapter directly, as case 50 does.
                        return new RequestAccessViewModel(activityCImpl.buildServiceAdapter());

                    case 108:
                        // One ReportRepository2, as in case 26.
                        return new ResetPasswordViewModel(
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 109:
                        // ReportRepository then ReportRepository3, like case 40.
                        return new ResponsiveViewModel(
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 110:
                        // Entity cache first and data cache last, with two RosterRepository
                        // instances and an AttendanceRepository in between.
                        return new RosterViewModel(
                                activityCImpl.createEntityCache(),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()),
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()),
                                activityCImpl.createDataCache());

                    case 111:
                        // One ReportRepository, as in case 31.
                        return new SchoolingViewModel(
                                new ReportRepository(activityCImpl.buildServiceAdapter()));

                    case 112:
                        // Needs only the account store, as case 49 does.
                        return new SearchViewModel(this.singletonC.accountInMemoryStore.get());

                    case 113:
                        // Nine arguments, the most of any case: appDao and authFlow from
                        // this.singletonC, then bindings that read the same providers again
                        // through activityCImpl.singletonC, with each provider get() being a
                        // separate call. The last argument is the app.store MultiTypeHolder, named
                        // in full because the imported MultiTypeHolder is app.holder's, with tag
                        // 7, adapter, loader and false.
                        return new SettingViewModel(
                                this.singletonC.appDao.get(),
                                this.singletonC.authFlow.get(),
                                new SessionBinding(activityCImpl.createUploader(),
                                        activityCImpl.buildServiceAdapter()),
                                new i4_2(this.activityCImpl.singletonC.appDao.get(),
                                        activityCImpl.buildServiceAdapter()),
                                new HeaderRowBinding(this.activityCImpl.singletonC.appDao.get(),
                                        activityCImpl.buildServiceAdapter(),
                                        this.activityCImpl.singletonC.authFlow.get(),
                                        activityCImpl.createDataService()),
                                new AddNoteDialogBinding(this.activityCImpl.singletonC.appDao.get(),
                                        this.activityCImpl.singletonC.authFlow.get(),
                                        activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createLoader()),
                                new ReportRepository(activityCImpl.buildServiceAdapter()),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()),
                                new app.store.MultiTypeHolder(7, activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createLoader(), false));

                    case 114:
                        // Store and data service, then ParentRepository and ReportRepository2;
                        // case 144 builds its view model from the identical four.
                        return new ShopViewModel(
                                this.singletonC.accountInMemoryStore.get(),
                                this.activityCImpl.createDataService(),
                                new ParentRepository(activityCImpl.buildDefaultServiceAdapter()),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 115:
                        // Same store-plus-data-service pair as case 3.
                        return new SignUpViewModel(
                                this.singletonC.accountInMemoryStore.get(),
                                this.activityCImpl.createDataService());

                    case 116:
                        // Raw API wrapper, entity cache and an AttendanceRepository; case 135
                        // starts with the same two.
                        return new CalvoTorDetailsViewModel(
                                activityCImpl.createApiServiceWrapper(),
                                activityCImpl.createEntityCache(),
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()));

                    case 117:
                        // Roster then attendance repositories, the same pair and order as cases
                        // 134 and 140.
                        return new CalvoTorViewModel(
                                new RosterRepository(activityCImpl.createApiServiceWrapper()),
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()));

                    case 118:
                        // Needs only the loader from createLoader.
                        return new SplashViewModel(activityCImpl.createLoader());

                    case 119:
                        // ComponentBundle with uploader first and tag 5.
                        return new StaffAddDocumentViewModel(
                                new ComponentBundle(activityCImpl.createUploader(),
                                        activityCImpl.buildServiceAdapter(), 5));

                    case 120:
                        // Same TypedDelegate tag 20 around the entity cache as case 98, then a
                        // RosterRepository.
                        return new StaffCheckInViewModel(
                                new TypedDelegate(20,
                                        activityCImpl.createEntityCache()),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()));

                    case 121:
                        // AttendanceRepository then TimeSheetRepository, each on its own API
                        // wrapper call.
                        return new DalveLixViewModel(
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()),
                                new TimeSheetRepository(activityCImpl.createApiServiceWrapper()));

                    case 122:
                        // ContextHolder with tag 1, built the same as the second argument of case
                        // 11.
                        return new StaffMeetingDetailsViewModel(
                                new ContextHolder(1, activityCImpl.createUploader(),
                                        activityCImpl.createApiServiceWrapper()));

                    case 123:
                        // One TimeSheetRepository, as in case 105.
                        return new StaffMeetingViewModel(
                                new TimeSheetRepository(activityCImpl.createApiServiceWrapper()));

                    case 124:
                        // One RosterRepository, as in case 87.
                        return new StaffNewsViewModel(
                                new RosterRepository(activityCImpl.createApiServiceWrapper()));

                    case 125:
                        // One AttendanceRepository, as in case 85.
                        return new StaffNotificationViewModel(
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()));

                    case 126:
                        // Needs only the data cache.
                        return new StaffProfileViewModel(activityCImpl.createDataCache());

                    case 127:
                        // Raw API wrapper, then attendance and roster repositories, each on its
                        // own wrapper call.
                        return new StaffReflectionsViewModel(
                                activityCImpl.createApiServiceWrapper(),
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()));

                    case 128:
                        // Two TimeSheetRepository instances built alike.
                        return new ObtaRexViewModel(
                                new TimeSheetRepository(activityCImpl.createApiServiceWrapper()),
                                new TimeSheetRepository(activityCImpl.createApiServiceWrapper()));

                    case 129:
                        // One ApiRepository on the default adapter.
                        return new SubmittedWelteRexViewModel(
                                new ApiRepository(activityCImpl.buildDefaultServiceAdapter()));

                    case 130:
                        // Entity cache, then attendance, timesheet and roster repositories.
                        return new SunscreenDetailViewModel(
                                activityCImpl.createEntityCache(),
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()),
                                new TimeSheetRepository(activityCImpl.createApiServiceWrapper()),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()));

                    case 131:
                        // Same roster pair as case 17.
                        return new SunscreenViewModel(
                                new RosterRepository(activityCImpl.createApiServiceWrapper()),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()));

                    case 132:
                        // Two ReportRepository3 instances built alike.
                        return new PriviTixViewModel(
                                new ReportRepository3(activityCImpl.buildServiceAdapter()),
                                new ReportRepository3(activityCImpl.buildServiceAdapter()));

                    case 133:
                        // Needs only the data cache, as case 126 does.
                        return new TorriNiaViewModel(activityCImpl.createDataCache());

                    case 134:
                        // Roster then attendance repositories, as in case 117.
                        return new JalteNiaViewModel(
                                new RosterRepository(activityCImpl.createApiServiceWrapper()),
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()));

                    case 135:
                        // Same leading API wrapper and entity cache as case 116, then roster and
                        // attendance repositories.
                        return new CybeVikViewModel(
                                activityCImpl.createApiServiceWrapper(),
                                activityCImpl.createEntityCache(),
                                new RosterRepository(activityCImpl.createApiServiceWrapper()),
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()));

                    case 136:
                        // Default adapter first, regular adapter second; the two factory methods
                        // are distinct, so swapping them changes which adapter each parameter
                        // gets.
                        return new TrackViewModel(activityCImpl.buildDefaultServiceAdapter(),
                                activityCImpl.buildServiceAdapter());

                    case 137:
                        // Needs only the raw API service wrapper.
                        return new UpdateProgramViewModel(
                                activityCImpl.createApiServiceWrapper());

                    case 138:
                        // ComponentBundle with adapter first and tag 0, the same order as cases 1
                        // and 9.
                        return new UploadChildDocumentViewModel(
                                new ComponentBundle(activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createUploader(), 0));

                    case 139:
                        // ComponentBundle with uploader first and tag 4, plus a ReportRepository2.
                        return new UploadViewModel(
                                new ComponentBundle(activityCImpl.createUploader(),
                                        activityCImpl.buildServiceAdapter(), 4),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 140:
                        // Roster then attendance repositories, as in case 117.
                        return new VacantShiftsViewModel(
                                new RosterRepository(activityCImpl.createApiServiceWrapper()),
                                new AttendanceRepository(activityCImpl.createApiServiceWrapper()));

                    case 141:
                        // app.store MultiTypeHolder with tag 8, adapter, uploader and false; case
                        // 113 passes the loader instead of the uploader, with tag 7.
                        return new VisitorSignInViewModel(
                                new app.store.MultiTypeHolder(8, activityCImpl.buildServiceAdapter(),
                                        activityCImpl.createUploader(), false),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 142:
                        // ServicePair in the same uploader-then-adapter order as case 45.
                        return new VisitorSignOutViewModel(
                                new ServicePair(activityCImpl.createUploader(),
                                        activityCImpl.buildServiceAdapter()),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    case 143:
                        // Needs only the raw default adapter.
                        return new WaitListViewModel(
                                activityCImpl.buildDefaultServiceAdapter());

                    case 144:
                        // Highest handled id; built from the same four arguments as case 114.
                        return new WelcomeEvvelinViewModel(
                                this.singletonC.accountInMemoryStore.get(),
                                this.activityCImpl.createDataService(),
                                new ParentRepository(activityCImpl.buildDefaultServiceAdapter()),
                                new ReportRepository2(activityCImpl.buildServiceAdapter()));

                    default:
                        // Every id from 100 to 144 has a case, so only ids 145 to 199 reach here.
                        throw new AssertionError(switchId);
                }
            // Reached for ids of 200 and above or of -100 and below, for example 250 / 100 is 2
            // and -150 / 100 is -1; the error carries the original id, not the quotient.
            default:
                throw new AssertionError(switchId);
        }
    }
}
