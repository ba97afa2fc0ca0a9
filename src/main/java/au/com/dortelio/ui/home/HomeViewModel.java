/*
 * Gathers five collaborators (two ReportRepository3 parameters, a ReportRepository, a
 * ReportRepository2 and a MediaUploader) and owns two event flows and six state flows for the home
 * screen. events, state, extraState and extraEvents are each the same object as their mutable
 * counterpart, while the four timeline flows have one field each. The constructor creates every
 * flow, and each state flow starts from its own RequestOptions object built with the same
 * arguments.
 */
package au.com.dortelio.ui.home;

import app.model.RequestOptions;

import app.sync.ReportRepository3;
import app.sync.ReportRepository2;
import app.sync.ReportRepository;

import app.ui.BaseViewModel;
import app.media.upload.MediaUploader;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HomeViewModel extends BaseViewModel {

    public final ReportRepository3 logRepository;

    public final ReportRepository reportRepository;

    /**
     * This is a separate parameter from logRepository, and the constructor does not check whether
     * the two receive the same instance.
     */
    public final ReportRepository3 secondaryLogRepository;

    public final ReportRepository2 recordRepository;

    /** Uploads the responsible person's signature (the PIN screen's sign-in). */
    public final MediaUploader uploader;

    public final MutableSharedFlow mutableEvents;

    public final MutableSharedFlow events;

    public final MutableStateFlow mutableState;

    public final MutableStateFlow state;

    public final MutableStateFlow mutableExtraState;

    public final MutableStateFlow extraState;

    public final MutableSharedFlow mutableExtraEvents;

    public final MutableSharedFlow extraEvents;

    /**
     * The home timeline's results, one flow per TimelineObserver kind: the centre's rooms (1), a
     * page of posts (2), the responsible person (3) and the centre's UV info (4).
     */
    public final MutableStateFlow rooms;

    public final MutableStateFlow posts;

    public final MutableStateFlow responsiblePerson;

    public final MutableStateFlow uvInfo;


    public HomeViewModel(ReportRepository3 logRepository, ReportRepository reportRepository, ReportRepository3 secondaryLogRepository, ReportRepository2 recordRepository, MediaUploader uploader) {
        this.logRepository = logRepository;
        this.reportRepository = reportRepository;
        this.secondaryLogRepository = secondaryLogRepository;
        this.recordRepository = recordRepository;
        this.uploader = uploader;
        this.mutableEvents = p0_2.b(0, 7, null);
        this.events = mutableEvents;
        // Six separate RequestOptions objects are built in this constructor, so no two state flows
        // share an initial value object.
        this.mutableState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
        this.state = mutableState;
        this.mutableExtraState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
        this.extraState = mutableExtraState;
        this.mutableExtraEvents = p0_2.b(0, 7, null);
        this.extraEvents = mutableExtraEvents;
        // Unlike state and extraState, these four flows have no separate alias field; callers use
        // the fields themselves.
        this.rooms = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
        this.posts = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
        this.responsiblePerson = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
        this.uvInfo = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
    }

}
