/*
 * Serves as the component for a single fragment. It holds the app-wide AppComponent and the
 * ViewModelComponent that built it, and implements the many entry-point and injector interfaces
 * that fragment code casts it to. ViewModelComponent's fragmentComponentBuilder creates it,
 * passing the app component and itself. Its one method, fragmentModel, reads providerD from the
 * app component on each call and wraps the result in new CallAdapter and MultiTargetHandler
 * objects.
 */
package app.di;

import addtocart.AddToCartFragmentComponent;
import app.account.AccountFragmentComponent;
import app.attendance2.AttendanceFragmentComponent;
import app.base.fragment.BaseFragmentComponent;
import app.callback.CallbackFragmentComponent;
import app.childcare.ChildcareFragmentComponent;
import app.garnoto.GarnoToFragmentEntryPoint;
import app.fragment.person.PersonFragmentEntryPoint;
import app.fragmenthost.FragmentHostEntryPoint;
import app.gallery.GalleryEntryPoint;
import app.home.HomeFragmentEntryPoint;
import app.injury.InjuryFragmentComponent;
import app.listing.ListingFragmentComponent;
import app.login2.LoginFragmentEntryPoint;
import app.media.MediaFragmentComponent;
import app.medication.MedicationFragmentEntryPoint;
import app.menu.MenuFragmentComponent;
import app.mibeno.MibeNoFragmentComponent;
import app.preview.PreviewFragmentEntryPoint;
import app.publicmode.PublicModeFragmentComponent;
import app.publicmode.PublicModeScreen;
import app.publicmode.PublicModeScreenBinding;
import app.reflections.Injectable;
import app.reflections.ReflectionFragmentComponent;
import app.report.daily.DailyReportFragmentComponent;
import app.requestaccess.RequestAccessFragmentComponent;
import app.shop.DialogAdapter;
import app.shop.ShopFragmentCallbacks;
import app.shop.ShopFragmentEntryPoint;
import app.shop.ShopFragmentListener;
import app.ralbelia.CalvoTor2FragmentComponent;
import app.dalvelix.DalveLixFragmentComponent;
import app.obtarex.ObtaRexFragmentComponent;
import app.jaltenia.JalteNiaFragmentComponent;
import app.ui.fragment.UiFragmentComponent;
import app.ui.profile.PersonFragmentComponent;
import app.attendances.ReportFragmentComponent;
import app.bridge.MultiTargetHandler;
import app.evvelin.product.ProductFragmentEntryPoint;
import app.evvelin.search.SearchFragmentEntryPoint;
import calendar.CalendarEntryPoint;
import app.checklist.ChecklistEntryPoint;
import app.checklist.ChecklistFragmentInjector;
import childdetail.ChildDetailFragmentInjector;
import childdetail.ChildDetailCallbacks;
import forgotpassword.ForgotPasswordFragmentEntryPoint;
import fragment.FragmentInjector;
import app.api.ApiWrapper;
import app.hiltsupport.HiltFragmentSupplier;
import app.calls.CallAdapter;
import app.components.ComponentLifecycle;

/**
 * The class is final and not abstract, and fragmentModel is the only method it adds. Any interface
 * added to this list whose abstract methods are not met by defaults must therefore get those
 * methods written here.
 */
public final class FragmentComponent
    implements CalendarEntryPoint,
        ChecklistEntryPoint,
        ChecklistFragmentInjector,
        ChildDetailFragmentInjector,
        ChildDetailCallbacks,
        GarnoToFragmentEntryPoint,
        AddToCartFragmentComponent,
        FragmentHostEntryPoint,
        SearchFragmentEntryPoint,
        ShopFragmentEntryPoint,
        ShopFragmentCallbacks,
        ShopFragmentListener,
        DialogAdapter,
        PreviewFragmentEntryPoint,
        ProductFragmentEntryPoint,
        ForgotPasswordFragmentEntryPoint,
        GalleryEntryPoint,
        HomeFragmentEntryPoint,
        app.injury.InjuryFragmentComponent,
        LoginFragmentEntryPoint,
        MedicationFragmentEntryPoint,
        app.menu.MenuFragmentComponent,
        app.callback.CallbackFragmentComponent,
        fragment.FragmentInjector,
        app.ui.fragment.UiFragmentComponent,
        app.mibeno.MibeNoFragmentComponent,
        app.attendance2.AttendanceFragmentComponent,
        app.media.MediaFragmentComponent,
        app.publicmode.PublicModeFragmentComponent,
        app.publicmode.PublicModeScreen,
        app.publicmode.PublicModeScreenBinding,
        app.reflections.ReflectionFragmentComponent,
        app.reflections.Injectable,
        app.attendances.ReportFragmentComponent,
        app.ui.profile.PersonFragmentComponent,
        app.report.daily.DailyReportFragmentComponent,
        app.listing.ListingFragmentComponent,
        app.childcare.ChildcareFragmentComponent,
        app.ralbelia.CalvoTor2FragmentComponent,
        app.base.fragment.BaseFragmentComponent,
        app.jaltenia.JalteNiaFragmentComponent,
        app.requestaccess.RequestAccessFragmentComponent,
        app.fragment.person.PersonFragmentEntryPoint,
        app.account.AccountFragmentComponent,
        app.dalvelix.DalveLixFragmentComponent,
        app.obtarex.ObtaRexFragmentComponent,
        HiltFragmentSupplier,
        // Entry points that the fragment Hilt bases cast this component to under their own names.
        app.ui.fragment.StaffNotificationFragment_GeneratedInjector,
        addtocart.AddToCartModule_DialogBindingFragment,
        app.account.AttendanceConfirmListener,
        app.attendance2.WelterexRepository,
        app.attendances.WelterexRepository,
        app.base.fragment.AddNoteClickListener,
        app.checklist.ActivityComponent,
        app.dalvelix.HiltFragmentComponent,
        app.evvelin.product.CommentRepository,
        app.evvelin.search.ProductSearchDialogFragment_GeneratedInjector,
        app.fragment.InjectedDialogInjector,
        app.fragment.person.ResponsivePersonComponent,
        app.gallery.AppPrefs,
        app.jaltenia.AddNoteClickListener,
        app.listing.WelterexRepository,
        app.login2.ActivityHost,
        app.media.MibeNoChildFragmentComponent,
        app.medication.AddNoteClickListener,
        app.mibeno.InjectableFragment_GeneratedInjector_MibeNoChildFragment,
        app.preview.AddNoteClickListener,
        app.publicmode.ChildDetailFragment,
        app.publicmode.VisitorSignInInjector,
        app.publicmode.VisitorSignOutInjector,
        app.ralbelia.ActivityHost_GeneratedInjector,
        app.reflections.MibeNoChildFragmentComponent,
        app.shop.BaseBindingFragment_GeneratedInjector,
        app.shop.CommentRepository_GeneratedInjector,
        app.shop.ShopCategoryFragment_GeneratedInjector,
        app.shop.ShopFragment_GeneratedInjector,
        app.ui.profile.BottlesFragment_GeneratedInjector,
        childcare.NappyReportFragment_GeneratedInjector,
        childdetail.ChildDetailInjector,
        childdetail.ModelHolder,
        fragment.MibeNoChildFragmentComponent,
        dagger.hilt.android.components.FragmentComponent,
        ComponentLifecycle {
  // The app-wide component given at construction; fragmentModel reaches its providerD on every
  // call.
  public final AppComponent appComponent;
  // The component whose fragmentComponentBuilder created this one.
  public final ViewModelComponent viewModelComponent;
  
  // Both arguments are stored without a null check. A null appComponent only fails later, with a
  // NullPointerException when fragmentModel reads providerD.
  public FragmentComponent(AppComponent appComponent, ViewModelComponent viewModelComponent) {
    this.appComponent = appComponent;
    this.viewModelComponent = viewModelComponent;
  }
  
  // Returns a new MultiTargetHandler on each call, so two calls never share an instance; callers
  // that need one handler across uses must keep the result themselves.
  public final MultiTargetHandler fragmentModel() {
    // The result of providerD.get() is cast to ApiWrapper. If the index-1 ComponentProvider behind
    // providerD yields another type, a ClassCastException is thrown here when fragmentModel runs,
    // not when the components are built.
    return new MultiTargetHandler(28, new CallAdapter((ApiWrapper) appComponent.providerD.get()));
  }
}
