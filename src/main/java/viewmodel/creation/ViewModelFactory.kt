/*
 * Creates view models for ViewModelProvider in one of three ways picked by kind, with payload
 * holding what that way needs. Kind 0 finds the Initializer registered for the requested class and
 * runs it on the creation extras. Kind 1 builds a service component from the two components in a
 * MultiTypeHolder, maps class names to providers, and chooses between a plain provider and an
 * assisted factory with a creation callback, tying a new retained lifecycle to the model's
 * clearing. Any other kind reads payload as a ComponentActivity and returns a
 * RetainedComponentHolder. Nothing is cached, so each create call rebuilds its map and components.
 */
package viewmodel.creation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.collect.ArgChecks
import app.di.AppComponent
import app.di.ScopedComponent
import app.di.ServiceModule
import app.dispatch2.MapBuilder
import app.holder.MultiTypeHolder
import common.AssistedFactories
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import messageboard.ActivityComponent
import retained.RetainedComponentHolder
import retained.RetainedEntryPoint
import vmscope.ViewModelEntryPoint
import java.io.Closeable
import java.util.Arrays

class ViewModelFactory : ViewModelProvider.Factory {

    /**
     * Selects the branch of create: 0 runs Initializer lookups, 1 resolves through the provider
     * map and assisted factories, and any other value builds a RetainedComponentHolder.
     */
    val kind: Int

    /**
     * Its type must match kind: an Array of Initializer for 0, a MultiTypeHolder for 1, and a
     * ComponentActivity otherwise. A mismatch only shows up when create casts it and throws
     * ClassCastException.
     */
    val payload: Any

    /**
     * Takes kind and payload as given; pairing them correctly is the caller's duty, because
     * nothing is checked until create runs.
     */
    constructor(kind: Int, payload: Any) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Stores the vararg array itself as payload under kind 0. An empty list is allowed, but then
     * every create call fails in requireNotNull.
     */
    constructor(vararg initializers: Initializer) {
        this.kind = 0
        this.payload = initializers
    }

    /**
     * Keeps no state between calls, so one factory can be asked for many classes; which path runs
     * depends only on kind.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (this.kind) {
            0 -> {
                // The requested Java class is turned into a KClass because Initializer stores
                // KClass values and the match below compares them with equals.
                val modelClass2 = modelClass.kotlin
                val payload = this.payload as Array<out Initializer>
                val initializers = Arrays.copyOf(payload, payload.size)
                var initializer: Initializer? = null
                // Entries are scanned in order and the first equal class wins. With entries for A,
                // B and then A again, a request for A uses the first A entry and never reaches the
                // second.
                for (x in initializers) {
                    // Equality is on the exact KClass, so a request for a subclass of a registered
                    // class does not match its entry.
                    if (x.viewModelClass == modelClass2) {
                        initializer = x
                        break
                    }
                }
                // The matched initializer builds the model from extras. With no match the result is
                // null, and requireNotNull throws IllegalArgumentException naming the class.
                val arguments = initializer?.initializer?.invoke(extras)
                requireNotNull(arguments) {
                    "No initializer set for given class ${
                        modelClass2.qualifiedName
                    }"
                }
                // The cast to T is unchecked, so an initializer that returns another ViewModel
                // type is not caught here; a ClassCastException can surface later where the caller
                // uses the result as T.
                return arguments as T
            }
            1 -> {
                // Made before the model so that the Closeable added at the end can clear it once
                // the model is cleared.
                val lifecycle = RetainedLifecycleImpl()
                // first must be an AppComponent and second a ScopedComponent, or the casts below
                // throw ClassCastException.
                val holder = this.payload as MultiTypeHolder
                extras.createSavedStateHandle()
                // A new ServiceModule is built from the two components on every call. It is the
                // component that both EntryPoints lookups below read from.
                val component = ServiceModule(
                    holder.first as AppComponent,
                    holder.second as ScopedComponent,
                )
                // The provider fields read below come from this entry point, one for each view
                // model class key.
                val props = (EntryPoints.get(component, ViewModelEntryPoint::class.java)
                        as ViewModelEntryPoint) as ServiceModule
                ArgChecks.checkNonNegative(145, "expectedSize")
                // The expected size 145 matches the 145 puts below, provider0 through provider144;
                // keep the two in step when adding or removing a view model.
                val keys = MapBuilder(145)
                // Keys are fully qualified class names in the form returned by Class.getName,
                // because the lookup after the last put uses modelClass.name. Each key pairs with
                // the provider field on its own line.
                keys.put("au.com.dortelio.ui.board.addboard.AddBoardViewModel", props.provider0)
                keys.put("au.com.dortelio.ui.board.addcard.AddCardViewModel", props.provider1)
                keys.put("au.com.dortelio.ui.garnoto.addgoal.AddGarnoToViewModel", props.provider2)
                keys.put("au.com.dortelio.ui.evvelin.address.AddEditAddressViewModel", props.provider3)
                keys.put("au.com.dortelio.ui.library.add.AddLibraryItemViewModel", props.provider4)
                keys.put("au.com.dortelio.ui.messageboard.add.AddMessageViewModel", props.provider5)
                keys.put("au.com.dortelio.ui.postfeedback.add.AddPostFeedbackViewModel", props.provider6)
                keys.put("au.com.dortelio.ui.privatenotes.add.AddPrivateNoteViewModel", props.provider7)
                keys.put("au.com.dortelio.ui.evvelin.dialog.addtocart.AddProductToCartViewModel", props.provider8)
                keys.put("au.com.dortelio.ui.lanlenix.add.AddSellItemViewModel", props.provider9)
                keys.put("au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixViewModel", props.provider10)
                keys.put("au.com.dortelio.ui.velnovex.add.AddStaffMeetingViewModel", props.provider11)
                keys.put("au.com.dortelio.ui.attendancedetail.AttendanceDetailViewModel", props.provider12)
                keys.put("au.com.dortelio.ui.report.attendances.AttendancesViewModel", props.provider13)
                keys.put("au.com.dortelio.ui.board.boarddetails.BoardDetailsViewModel", props.provider14)
                keys.put("au.com.dortelio.ui.bottlesdetail.LanreZaViewModel", props.provider15)
                keys.put("au.com.dortelio.ui.bottlereceipt.BottleReceiptViewModel", props.provider16)
                keys.put("au.com.dortelio.ui.report.bottles.BottlesViewModel", props.provider17)
                keys.put("au.com.dortelio.ui.calendar.CalendarViewModel", props.provider18)
                keys.put("au.com.dortelio.ui.evvelin.cart.CartViewModel", props.provider19)
                keys.put("au.com.dortelio.ui.casualdetail.CasualDetailViewModel", props.provider20)
                keys.put("au.com.dortelio.ui.norrotia.CasualViewModel", props.provider21)
                keys.put("au.com.dortelio.ui.centercheckin.CentreCheckInViewModel", props.provider22)
                keys.put("au.com.dortelio.ui.checklist.CheckListTypeViewModel", props.provider23)
                keys.put("au.com.dortelio.ui.checknotification.CheckNotificationViewModel", props.provider24)
                keys.put("au.com.dortelio.ui.checklist.ChecklistViewModel", props.provider25)
                keys.put("au.com.dortelio.ui.childdetail.ChildDetailSharedViewModel", props.provider26)
                keys.put("au.com.dortelio.ui.childdetail.ChildDetailViewModel", props.provider27)
                keys.put("au.com.dortelio.ui.childdocument.ChildDocumentViewModel", props.provider28)
                keys.put("au.com.dortelio.ui.garnoto.goals.GarnoToViewModel", props.provider29)
                keys.put("au.com.dortelio.ui.childrenattendances.ChildrenAttendancesViewModel", props.provider30)
                keys.put("au.com.dortelio.ui.childrencollage.CollageViewModel", props.provider31)
                keys.put("au.com.dortelio.ui.contact.ContactViewModel", props.provider32)
                keys.put("au.com.dortelio.ui.curriculum.CurriculumViewModel", props.provider33)
                keys.put("au.com.dortelio.ui.evvelin.customer.CustomerAccountViewModel", props.provider34)
                keys.put("au.com.dortelio.ui.garsalix.GarsaLixViewModel", props.provider35)
                keys.put("au.com.dortelio.ui.report.dailyinfo.DailyViewModel", props.provider36)
                keys.put("au.com.dortelio.ui.branotor.details.JalleTecDetailViewModel", props.provider37)
                keys.put("au.com.dortelio.ui.branotor.list.BranoTorViewModel", props.provider38)
                keys.put("au.com.dortelio.ui.dietaryrequirement.DietaryViewModel", props.provider39)
                keys.put("au.com.dortelio.ui.documents.details.DocumentDetailViewModel", props.provider40)
                keys.put("au.com.dortelio.ui.documents.questions.DocumentQuestionViewModel", props.provider41)
                keys.put("au.com.dortelio.ui.documents.list.DocumentViewModel", props.provider42)
                keys.put("au.com.dortelio.ui.base.viewmodel.DownloadViewModel", props.provider43)
                keys.put("au.com.dortelio.ui.employeedetails.EmployeeDetailsViewModel", props.provider44)
                keys.put("au.com.dortelio.ui.evacuation.EvacuationViewModel", props.provider45)
                keys.put("au.com.dortelio.ui.eventdetail.EventDetailViewModel", props.provider46)
                keys.put("au.com.dortelio.ui.excursion.ExcursionViewModel", props.provider47)
                keys.put("au.com.dortelio.ui.feedback.FeedbackViewModel", props.provider48)
                keys.put("au.com.dortelio.ui.evvelin.forgotpassword.ForgotPasswordViewModel", props.provider49)
                keys.put("au.com.dortelio.ui.forgotpassword.ForgotViewModel", props.provider50)
                keys.put("au.com.dortelio.ui.forms.details.FormDetailsViewModel", props.provider51)
                keys.put("au.com.dortelio.ui.forms.list.FormListViewModel", props.provider52)
                // Matching is by exact string, so a class name that does not end in ViewModel, as
                // here, is found the same way.
                keys.put("au.com.dortelio.ui.gallery.GalleryModelView", props.provider53)
                keys.put("au.com.dortelio.ui.handover.HandOverViewModel", props.provider54)
                keys.put("au.com.dortelio.ui.hazardlogs.add.ElteRexAddViewModel", props.provider55)
                keys.put("au.com.dortelio.ui.hazardlogs.details.ElteRexDetailsViewModel", props.provider56)
                keys.put("au.com.dortelio.ui.hazardlogs.list.ElteRexViewModel", props.provider57)
                keys.put("au.com.dortelio.ui.alrilia.AlriLiaViewModel", props.provider58)
                keys.put("au.com.dortelio.ui.home.HomeViewModel", props.provider59)
                keys.put("au.com.dortelio.ui.immunisationrecord.BelvelixViewModel", props.provider60)
                keys.put("au.com.dortelio.ui.injurylist.IncidentListViewModel", props.provider61)
                keys.put("au.com.dortelio.ui.injurydetails.InjuryDetailViewModel", props.provider62)
                keys.put("au.com.dortelio.ui.galneza.GalneZaViewModel", props.provider63)
                keys.put("au.com.dortelio.ui.invitefamilymembers.InviteMembersViewModel", props.provider64)
                keys.put("au.com.dortelio.ui.learningoutcome.LearningOutcomeViewModel", props.provider65)
                keys.put("au.com.dortelio.ui.library.details.LibraryDetailsViewModel", props.provider66)
                keys.put("au.com.dortelio.ui.library.listing.LibraryViewModel", props.provider67)
                keys.put("au.com.dortelio.ui.board.listboard.ListBoardViewModel", props.provider68)
                keys.put("au.com.dortelio.ui.report.listing.ListingViewModel", props.provider69)
                // This key and the next share a simple name but differ in package, so they stay
                // distinct keys with separate providers, provider70 and provider71.
                keys.put("au.com.dortelio.ui.evvelin.login.LoginViewModel", props.provider70)
                keys.put("au.com.dortelio.ui.login.LoginViewModel", props.provider71)
                keys.put("au.com.dortelio.ui.base.viewmodel.LogoutViewModel", props.provider72)
                keys.put("au.com.dortelio.ui.main.MainModelView", props.provider73)
                keys.put("au.com.dortelio.ui.lanlenix.details.MarketItemDetailViewModel", props.provider74)
                keys.put("au.com.dortelio.ui.lanlenix.list.MarketViewModel", props.provider75)
                keys.put("au.com.dortelio.ui.medicationdetail.MedicationDetailViewModel", props.provider76)
                keys.put("au.com.dortelio.ui.medicationform.MedicationFormViewModel", props.provider77)
                keys.put("au.com.dortelio.ui.medicationlist.MedicationListViewModel", props.provider78)
                keys.put("au.com.dortelio.ui.menu.MenuViewModel", props.provider79)
                keys.put("au.com.dortelio.ui.messageboard.list.MessageListViewModel", props.provider80)
                keys.put("au.com.dortelio.ui.view.messageview.MessageViewModel", props.provider81)
                keys.put("au.com.dortelio.ui.myweeklytimesheets.MyWeeklyTimeSheetsViewModel", props.provider82)
                keys.put("au.com.dortelio.ui.telrifen.NappyDetailViewModel", props.provider83)
                keys.put("au.com.dortelio.ui.report.nappychanges.NappyViewModel", props.provider84)
                keys.put("au.com.dortelio.ui.newsletter.NewsletterViewModel", props.provider85)
                keys.put("au.com.dortelio.ui.quasadex.QuasaDexViewModel", props.provider86)
                keys.put("au.com.dortelio.ui.nottagged.NotTaggedViewModel", props.provider87)
                keys.put("au.com.dortelio.ui.notifications.NotificationsViewModel", props.provider88)
                keys.put("au.com.dortelio.ui.parentdetails.ParentDetailsViewModel", props.provider89)
                keys.put("au.com.dortelio.ui.parentincidentreports.MelraRioReportsViewModel", props.provider90)
                keys.put("au.com.dortelio.ui.parentsignchildrenin.MibeNoChildViewModel", props.provider91)
                keys.put("au.com.dortelio.ui.draroto.ParentTagChildrenViewModel", props.provider92)
                keys.put("au.com.dortelio.ui.postdetails.PostDetailViewModel", props.provider93)
                keys.put("au.com.dortelio.ui.view.postview.PostViewModel", props.provider94)
                keys.put("au.com.dortelio.ui.privatenotes.list.PrivateNoteViewModel", props.provider95)
                keys.put("au.com.dortelio.ui.evvelin.product.ProductDetailViewModel", props.provider96)
                keys.put("au.com.dortelio.ui.programdetails.ProgramDetailViewModel", props.provider97)
                keys.put("au.com.dortelio.ui.publicmode.PublicModeHomeViewModel", props.provider98)
                keys.put("au.com.dortelio.ui.publicmode.PublicModeViewModel", props.provider99)
                keys.put("au.com.dortelio.ui.pushnoti.PushViewModel", props.provider100)
                keys.put("au.com.dortelio.ui.qip.QIPViewModel", props.provider101)
                keys.put("au.com.dortelio.ui.reenrolments.add.WelteRexViewModel", props.provider102)
                keys.put("au.com.dortelio.ui.reflections.discussion.ReflectionDiscussionViewModel", props.provider103)
                keys.put("au.com.dortelio.ui.reflections.addreflection.ReflectionViewModel", props.provider104)
                keys.put("au.com.dortelio.ui.relatedposts.RelatedPostViewModel", props.provider105)
                keys.put("au.com.dortelio.ui.report.reports.ReportsViewModel", props.provider106)
                keys.put("au.com.dortelio.ui.requestaccess.RequestAccessViewModel", props.provider107)
                keys.put("au.com.dortelio.ui.resetpassword.ResetPasswordViewModel", props.provider108)
                keys.put("au.com.dortelio.ui.responsiveperson.ResponsiveViewModel", props.provider109)
                keys.put("au.com.dortelio.ui.roster.RosterViewModel", props.provider110)
                keys.put("au.com.dortelio.ui.schoolingonline.SchoolingViewModel", props.provider111)
                keys.put("au.com.dortelio.ui.evvelin.dialog.search.SearchViewModel", props.provider112)
                keys.put("au.com.dortelio.ui.setting.SettingViewModel", props.provider113)
                keys.put("au.com.dortelio.ui.evvelin.main.ShopViewModel", props.provider114)
                keys.put("au.com.dortelio.ui.evvelin.signup.SignUpViewModel", props.provider115)
                keys.put("au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel", props.provider116)
                keys.put("au.com.dortelio.ui.report.calvotor.CalvoTorViewModel", props.provider117)
                keys.put("au.com.dortelio.ui.splash.SplashViewModel", props.provider118)
                keys.put("au.com.dortelio.ui.documents.staffadd.StaffAddDocumentViewModel", props.provider119)
                keys.put("au.com.dortelio.ui.staffcheckin.StaffCheckInViewModel", props.provider120)
                keys.put("au.com.dortelio.ui.staffcommunications.diary.DalveLixViewModel", props.provider121)
                keys.put("au.com.dortelio.ui.velnovex.details.StaffMeetingDetailsViewModel", props.provider122)
                keys.put("au.com.dortelio.ui.velnovex.list.StaffMeetingViewModel", props.provider123)
                keys.put("au.com.dortelio.ui.staffnews.StaffNewsViewModel", props.provider124)
                keys.put("au.com.dortelio.ui.notificationstaff.StaffNotificationViewModel", props.provider125)
                keys.put("au.com.dortelio.ui.staffprofile.StaffProfileViewModel", props.provider126)
                keys.put("au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsViewModel", props.provider127)
                keys.put("au.com.dortelio.ui.obtarex.ObtaRexViewModel", props.provider128)
                keys.put("au.com.dortelio.ui.reenrolments.list.SubmittedWelteRexViewModel", props.provider129)
                keys.put("au.com.dortelio.ui.sunscreendetail.SunscreenDetailViewModel", props.provider130)
                keys.put("au.com.dortelio.ui.report.sunscreen.SunscreenViewModel", props.provider131)
                keys.put("au.com.dortelio.ui.privitix.PriviTixViewModel", props.provider132)
                keys.put("au.com.dortelio.ui.torrinia.TorriNiaViewModel", props.provider133)
                keys.put("au.com.dortelio.ui.report.jaltenia.JalteNiaViewModel", props.provider134)
                keys.put("au.com.dortelio.ui.temperaturedetails.CybeVikViewModel", props.provider135)
                keys.put("au.com.dortelio.ui.base.viewmodel.TrackViewModel", props.provider136)
                keys.put("au.com.dortelio.ui.updateprogram.UpdateProgramViewModel", props.provider137)
                keys.put("au.com.dortelio.ui.childdocument.add.UploadChildDocumentViewModel", props.provider138)
                keys.put("au.com.dortelio.ui.upload.UploadViewModel", props.provider139)
                keys.put("au.com.dortelio.ui.vacantshifts.VacantShiftsViewModel", props.provider140)
                keys.put("au.com.dortelio.ui.publicmode.VisitorSignInViewModel", props.provider141)
                keys.put("au.com.dortelio.ui.publicmode.VisitorSignOutViewModel", props.provider142)
                keys.put("au.com.dortelio.ui.waitlist.WaitListViewModel", props.provider143)
                // Ends the list at provider144, the 145th entry counted in the expected size
                // above.
                keys.put("au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel", props.provider144)
                // The built map is queried with the requested class's binary name. For the
                // HomeViewModel class in the ui.home package this yields provider59. An unlisted
                // class yields null, which is only an error if no assisted factory exists either.
                val provider = keys.build().get(modelClass.name) as Provider<*>?
                val callbackKey = HiltViewModelFactory.CREATION_CALLBACK_KEY
                // Reads the creation callback the caller may have put in the extras under Hilt's
                // key; it is null when none was supplied.
                val callback = extras[callbackKey]
                EntryPoints.get(component, ViewModelEntryPoint::class.java) as ViewModelEntryPoint
                // A non-null result means the class is created through an assisted factory, which
                // then needs the callback rather than a provider.
                val assistedFactory = AssistedFactories.MAP.get(modelClass)
                // Exactly one source is valid: an assisted factory with a callback, or a provider
                // with no callback. An assisted class that also has a provider fails with
                // AssertionError. An assisted class without a callback, a callback without an
                // assisted factory, or neither factory nor provider each throw
                // IllegalStateException.
                val viewModel: ViewModel =
                    if (assistedFactory != null) {
                        if (provider != null) {
                            throw AssertionError(
                                "Found the @HiltViewModel-annotated class ${
                                    modelClass.name
                                } in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                            )
                        } else if (callback != null) {
                            // The callback receives the assisted factory, and its return value
                            // becomes the model.
                            callback(assistedFactory)
                        } else {
                            throw IllegalStateException("Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras.")
                        }
                    } else if (callback != null) {
                        throw IllegalStateException("Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel.")
                    } else if (provider != null) {
                        // The provider from the map supplies the instance; whether it is new on
                        // each call depends on how its binding is scoped.
                        provider.get() as ViewModel
                    } else {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                // Clears the retained lifecycle together with the view model, or at once if it is already cleared
                val closeable = Closeable { lifecycle.dispatchOnCleared() }
                // A view model that is already cleared closes it at once.
                viewModel.addCloseable(closeable)
                // As with the kind 0 return, this cast to T is unchecked, so a provider bound to
                // the wrong class is not detected here.
                return viewModel as T
            }
            else -> {
                // Any kind other than 0 and 1 lands here. The new ActivityComponent carries this
                // call's creation extras.
                val activityComponent = ActivityComponent()
                activityComponent.extras = extras
                // payload must be a ComponentActivity. Its application context is unwrapped to the
                // Application, and the entry point registered there supplies the application
                // component through self.
                val appComponent = ((EntryPoints.get(
                    Contexts.getApplication((payload as ComponentActivity).applicationContext),
                    RetainedEntryPoint::class.java)
                        as RetainedEntryPoint) as AppComponent).self
                // A new ScopedComponent is built around the application component on each call,
                // and the result pairs it with the activity component.
                val scopedComponent = ScopedComponent(appComponent)
                // The holder is returned in place of a generated view model, cast to T without a
                // check.
                return RetainedComponentHolder(scopedComponent, activityComponent) as T
            }
        }
    }
}
