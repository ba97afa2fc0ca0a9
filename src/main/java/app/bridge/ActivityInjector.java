/*
 * Maps an integer mode to one of thirty Hilt-generated activity base types and runs that
 * activity's component lookup at most once per activity instance. The constructor pairs an
 * activity with a mode. inject then casts the stored activity to the type for that mode. It checks
 * and sets the type's injected flag, then fetches generatedComponent and casts it to the matching
 * component interface. The mode and the activity's real class must agree, or the first cast throws
 * ClassCastException.
 */
package app.bridge;

import androidx.activity.ComponentActivity;

import app.action.ReflectionComponent;
import app.board2.ListBoardComponent;
import app.callback.MyWeeklyTimeSheetsComponent;
import app.dietary.DietaryComponent;
import app.discussion.ReflectionDiscussionComponent;
import app.documents.DocumentQuestionComponent;
import app.forms.FormListComponent;
import app.handover.HandOverComponent;
import app.newsletter.NewsletterComponent;
import app.telrifen.NappyDetailComponent;
import app.reflections.StaffReflectionsComponent;
import app.reflection.adapter.StaffMeetingDetailsComponent;
import app.relatedposts.RelatedPostsComponent;
import app.staffnews.StaffNewsComponent;
import app.lanreza.LanreZaComponent;
import app.obtarex.ObtaRexComponent;
import app.ui.documentdetail.DocumentDetailComponent;
import app.ui.listeners2.BottleReceiptComponent;
import app.viewpdf.ViewPdfUrlComponent;
import app.waitlist.WaitListComponent;
import app.webview.WebViewComponent;
import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.board.listboard.Hilt_ListBoardActivity;
import au.com.dortelio.ui.bottlereceipt.Hilt_BottleReceiptActivity;
import au.com.dortelio.ui.bottlesdetail.Hilt_LanreZaActivity;
import au.com.dortelio.ui.browser.Hilt_WebViewActivity;
import au.com.dortelio.ui.lanlenix.add.Hilt_AddSellItemActivity;
import au.com.dortelio.ui.dietaryrequirement.Hilt_DietaryActivity;
import au.com.dortelio.ui.documents.details.Hilt_DocumentDetailActivity;
import au.com.dortelio.ui.documents.list.Hilt_DocumentActivity;
import au.com.dortelio.ui.documents.questions.Hilt_DocumentQuestionActivity;
import au.com.dortelio.ui.documents.staffadd.Hilt_StaffAddDocumentActivity;
import au.com.dortelio.ui.forms.list.Hilt_FormListActivity;
import au.com.dortelio.ui.handover.Hilt_HandOverActivity;
import au.com.dortelio.ui.hazardlogs.add.Hilt_ElteRexAddActivity;
import au.com.dortelio.ui.hazardlogs.details.Hilt_ElteRexDetailsActivity;
import au.com.dortelio.ui.messageboard.list.Hilt_MessageListActivity;
import au.com.dortelio.ui.myweeklytimesheets.Hilt_MyWeeklyTimeSheetsActivity;
import au.com.dortelio.ui.telrifen.Hilt_NappyDetailActivity;
import au.com.dortelio.ui.newsletter.Hilt_NewsletterActivity;
import au.com.dortelio.ui.quasadex.Hilt_QuasaDexActivity;
import au.com.dortelio.ui.reflections.addreflection.Hilt_ReflectionActivity;
import au.com.dortelio.ui.reflections.discussion.Hilt_ReflectionDiscussionActivity;
import au.com.dortelio.ui.reflections.staffreflections.Hilt_StaffReflectionsActivity;
import au.com.dortelio.ui.relatedposts.Hilt_RelatedPostsActivity;
import au.com.dortelio.ui.velnovex.details.Hilt_StaffMeetingDetailsActivity;
import au.com.dortelio.ui.velnovex.list.Hilt_StaffMeetingActivity;
import au.com.dortelio.ui.staffnews.Hilt_StaffNewsActivity;
import au.com.dortelio.ui.staffprofile.Hilt_StaffProfileActivity;
import au.com.dortelio.ui.obtarex.Hilt_ObtaRexActivity;
import au.com.dortelio.ui.viewpdf.Hilt_ViewPdfUrlActivity;
import au.com.dortelio.ui.waitlist.Hilt_WaitListActivity;
import lanlenix.AddSellItemComponent;
import documents.list.support.DocumentComponent;
import elterex.ElteRexDetailsComponent;
import ralbevan.ElteRexAddComponent;
import app.inject.ActivityInjectListener;
import quasadex.QuasaDexComponent;
import dalronia.StaffAddDocumentComponent;
import velnovex.list.StaffMeetingComponent;
import staffprofile.StaffProfileComponent;

// Runs the one-time Hilt injection for the activity kind selected by mode.
public final class ActivityInjector implements ActivityInjectListener {
    /**
     * Selects the switch branch and cannot change after construction. Values 0 through 28 each
     * name one activity type, and any other value, including a negative one, falls to the default
     * branch.
     */
    public final int mode;
    /**
     * Held as BaseActivity, but at run time it must be an instance of the Hilt_ type that the mode
     * picks. For example, mode 4 requires a Hilt_DietaryActivity.
     */
    public final BaseActivity activity;

    /**
     * Stores both values without checking them, so a mismatched activity and mode is only found
     * when inject runs.
     */
    public ActivityInjector(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }



    /**
     * Works on the activity captured in the field, not on the argument, so the result depends only
     * on what the constructor received.
     */
    @Override
    public void inject(ComponentActivity activity) {
        // Each case follows the same three steps: cast the activity, test its own injected flag,
        // then look up and cast its component. Only the types differ between cases.
        switch (mode) {
            case 0:
                // Mode 0 expects the message list activity; any other class here raises
                // ClassCastException before the flag is touched.
                Hilt_MessageListActivity hilt1 = (Hilt_MessageListActivity) this.activity;
                // Guards against a second lookup on the same instance: the first call sees false,
                // sets it, and fetches the component; every later call sees true and skips the
                // block.
                if (!hilt1.injected) {
                    // The flag is set before generatedComponent is called, so if that call throws,
                    // later calls still see true and will not retry.
                    hilt1.injected = true;
                    // The component returned by the activity must implement CommentRepository,
                    // otherwise this cast fails at run time after the flag has already been set.
                    CommentRepository component1 = (CommentRepository) hilt1.generatedComponent();
                }
                break;

            // Mode 1 uses the same check-then-set pattern for the reflection-adding activity.
            case 1:
                Hilt_ReflectionActivity hilt2 = (Hilt_ReflectionActivity) this.activity;
                if (!hilt2.injected) {
                    hilt2.injected = true;
                    ReflectionComponent component2 = (ReflectionComponent) hilt2.generatedComponent();
                }
                break;
            // Modes 2 through 28 repeat the same pattern, each with its own activity class and
            // component interface, in the order of the case labels.
            case 2:
                Hilt_StaffMeetingDetailsActivity hilt3 = (Hilt_StaffMeetingDetailsActivity) this.activity;
                if (!hilt3.injected) {
                    hilt3.injected = true;
                    StaffMeetingDetailsComponent component3 = (StaffMeetingDetailsComponent) hilt3.generatedComponent();
                }
                break;
            case 3:
                Hilt_ListBoardActivity hilt4 = (Hilt_ListBoardActivity) this.activity;
                if (!hilt4.injected) {
                    hilt4.injected = true;
                    ListBoardComponent component4 = (ListBoardComponent) hilt4.generatedComponent();
                }
                break;
            case 4:
                // Each flag belongs to the activity instance being cast, so marking one activity
                // as injected never affects another instance or another activity type.
                Hilt_DietaryActivity hilt5 = (Hilt_DietaryActivity) this.activity;
                if (!hilt5.injected) {
                    hilt5.injected = true;
                    DietaryComponent component5 = (DietaryComponent) hilt5.generatedComponent();
                }
                break;

            // Local names carry a numeric suffix because all case labels share one block scope in
            // Java, and a repeated declaration such as a second hilt would not compile.
            case 5:
                Hilt_FormListActivity hilt6 = (Hilt_FormListActivity) this.activity;
                if (!hilt6.injected) {
                    hilt6.injected = true;
                    FormListComponent component6 = (FormListComponent) hilt6.generatedComponent();
                }
                break;
            case 6:
                Hilt_MyWeeklyTimeSheetsActivity hilt7 = (Hilt_MyWeeklyTimeSheetsActivity) this.activity;
                if (!hilt7.injected) {
                    hilt7.injected = true;
                    MyWeeklyTimeSheetsComponent component7 = (MyWeeklyTimeSheetsComponent) hilt7.generatedComponent();
                }
                break;

            case 7:
                Hilt_ReflectionDiscussionActivity hilt8 = (Hilt_ReflectionDiscussionActivity) this.activity;
                if (!hilt8.injected) {
                    hilt8.injected = true;
                    ReflectionDiscussionComponent component8 = (ReflectionDiscussionComponent) hilt8.generatedComponent();
                }
                break;
            case 8:
                // Mode 8 is the staff meeting list, while mode 2 is its details screen; swapping
                // these two numbers at a call site would raise ClassCastException on the first
                // cast.
                Hilt_StaffMeetingActivity hilt9 = (Hilt_StaffMeetingActivity) this.activity;
                if (!hilt9.injected) {
                    hilt9.injected = true;
                    StaffMeetingComponent component9 = (StaffMeetingComponent) hilt9.generatedComponent();
                }
                break;
            case 9:
                Hilt_BottleReceiptActivity hilt10 = (Hilt_BottleReceiptActivity) this.activity;
                if (!hilt10.injected) {
                    hilt10.injected = true;
                    BottleReceiptComponent component10 = (BottleReceiptComponent) hilt10.generatedComponent();
                }
                break;
            case 10:
                Hilt_DocumentDetailActivity hilt11 = (Hilt_DocumentDetailActivity) this.activity;
                if (!hilt11.injected) {
                    hilt11.injected = true;
                    DocumentDetailComponent component11 = (DocumentDetailComponent) hilt11.generatedComponent();
                }
                break;
            case 11:
                Hilt_NappyDetailActivity hilt12 = (Hilt_NappyDetailActivity) this.activity;
                if (!hilt12.injected) {
                    hilt12.injected = true;
                    NappyDetailComponent component12 = (NappyDetailComponent) hilt12.generatedComponent();
                }
                break;
            case 12:
                Hilt_StaffReflectionsActivity hilt13 = (Hilt_StaffReflectionsActivity) this.activity;
                if (!hilt13.injected) {
                    hilt13.injected = true;
                    StaffReflectionsComponent component13 = (StaffReflectionsComponent) hilt13.generatedComponent();
                }
                break;
            case 13:
                Hilt_StaffNewsActivity hilt14 = (Hilt_StaffNewsActivity) this.activity;
                if (!hilt14.injected) {
                    hilt14.injected = true;
                    StaffNewsComponent component14 = (StaffNewsComponent) hilt14.generatedComponent();
                }
                break;

            // Mode 14 pairs the bottles-detail package's activity with LanreZaComponent. The mode
            // number alone ties them together; nothing else checks that pairing.
            case 14:
                Hilt_LanreZaActivity hilt15 = (Hilt_LanreZaActivity) this.activity;
                if (!hilt15.injected) {
                    hilt15.injected = true;
                    LanreZaComponent component15 = (LanreZaComponent) hilt15.generatedComponent();
                }
                break;
            case 15:
                Hilt_DocumentActivity hilt16 = (Hilt_DocumentActivity) this.activity;
                if (!hilt16.injected) {
                    hilt16.injected = true;
                    DocumentComponent component16 = (DocumentComponent) hilt16.generatedComponent();
                }
                break;
            case 16:
                Hilt_HandOverActivity hilt17 = (Hilt_HandOverActivity) this.activity;
                if (!hilt17.injected) {
                    hilt17.injected = true;
                    HandOverComponent component17 = (HandOverComponent) hilt17.generatedComponent();
                }
                break;
            case 17:
                Hilt_NewsletterActivity hilt18 = (Hilt_NewsletterActivity) this.activity;
                if (!hilt18.injected) {
                    hilt18.injected = true;
                    NewsletterComponent component18 = (NewsletterComponent) hilt18.generatedComponent();
                }
                break;

            case 18:
                Hilt_RelatedPostsActivity hilt19 = (Hilt_RelatedPostsActivity) this.activity;
                if (!hilt19.injected) {
                    hilt19.injected = true;
                    RelatedPostsComponent component19 = (RelatedPostsComponent) hilt19.generatedComponent();
                }
                break;

            // Mode 19 works on the staff profile activity and casts its component to
            // StaffProfileComponent.
            case 19:
                Hilt_StaffProfileActivity hilt20 = (Hilt_StaffProfileActivity) this.activity;
                if (!hilt20.injected) {
                    hilt20.injected = true;
                    StaffProfileComponent component20 = (StaffProfileComponent) hilt20.generatedComponent();
                }
                break;
            case 20:
                Hilt_ViewPdfUrlActivity hilt21 = (Hilt_ViewPdfUrlActivity) this.activity;
                if (!hilt21.injected) {
                    hilt21.injected = true;
                    ViewPdfUrlComponent component21 = (ViewPdfUrlComponent) hilt21.generatedComponent();
                }
                break;

            case 21:
                Hilt_WebViewActivity hilt22 = (Hilt_WebViewActivity) this.activity;
                if (!hilt22.injected) {
                    hilt22.injected = true;
                    WebViewComponent component22 = (WebViewComponent) hilt22.generatedComponent();
                }
                break;

            // Mode 22 serves the document question screen, distinct from mode 15, the document
            // list, and mode 10, the document detail.
            case 22:
                Hilt_DocumentQuestionActivity hilt23 = (Hilt_DocumentQuestionActivity) this.activity;
                if (!hilt23.injected) {
                    hilt23.injected = true;
                    DocumentQuestionComponent component23 = (DocumentQuestionComponent) hilt23.generatedComponent();
                }
                break;
            case 23:
                Hilt_ElteRexAddActivity hilt24 = (Hilt_ElteRexAddActivity) this.activity;
                if (!hilt24.injected) {
                    hilt24.injected = true;
                    ElteRexAddComponent component24 = (ElteRexAddComponent) hilt24.generatedComponent();
                }
                break;
            case 24:
                Hilt_QuasaDexActivity hilt25 = (Hilt_QuasaDexActivity) this.activity;
                if (!hilt25.injected) {
                    hilt25.injected = true;
                    QuasaDexComponent component25 = (QuasaDexComponent) hilt25.generatedComponent();
                }
                break;

            case 25:
                Hilt_ObtaRexActivity hilt26 = (Hilt_ObtaRexActivity) this.activity;
                if (!hilt26.injected) {
                    hilt26.injected = true;
                    ObtaRexComponent component26 = (ObtaRexComponent) hilt26.generatedComponent();
                }
                break;
            case 26:
                Hilt_WaitListActivity hilt27 = (Hilt_WaitListActivity) this.activity;
                if (!hilt27.injected) {
                    hilt27.injected = true;
                    WaitListComponent component27 = (WaitListComponent) hilt27.generatedComponent();
                }
                break;

            case 27:
                Hilt_AddSellItemActivity hilt28 = (Hilt_AddSellItemActivity) this.activity;
                if (!hilt28.injected) {
                    hilt28.injected = true;
                    AddSellItemComponent component28 = (AddSellItemComponent) hilt28.generatedComponent();
                }
                break;


            // Mode 28 is the highest numbered case; the next value, 29, already lands in the
            // default branch.
            case 28:
                Hilt_StaffAddDocumentActivity hilt29 = (Hilt_StaffAddDocumentActivity) this.activity;
                if (!hilt29.injected) {
                    hilt29.injected = true;
                    StaffAddDocumentComponent component29 = (StaffAddDocumentComponent) hilt29.generatedComponent();
                }
                break;

            // Catches every mode not listed above. For example, 29, 100 and -1 all treat the
            // activity as the hazard-log details type, so any activity reaching here under such a
            // mode must be that type.
            default:
                Hilt_ElteRexDetailsActivity hilt = (Hilt_ElteRexDetailsActivity) this.activity;
                if (!hilt.injected) {
                    hilt.injected = true;
                    // Same ordering as the other cases: the flag is already true when this lookup
                    // and cast run.
                    ElteRexDetailsComponent component = (ElteRexDetailsComponent) hilt.generatedComponent();
                }
                break;
        }

    }
}
