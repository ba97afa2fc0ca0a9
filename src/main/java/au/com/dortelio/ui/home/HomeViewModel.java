package au.com.dortelio.ui.home;

import app.model.RequestOptions;

import data.LogRepository;
import data.RecordRepository;
import app.sync.ReportRepository;

import app.ui.BaseViewModel;

import rw.o0_2;
import rw.p0_2;
import rw.z0_2;

public final class HomeViewModel extends BaseViewModel {

    public final LogRepository logRepository;

    public final ReportRepository reportRepository;

    public final LogRepository secondaryLogRepository;

    public final RecordRepository recordRepository;

    public final o0_2 mutableEvents;

    public final o0_2 events;

    public final z0_2 mutableState;

    public final z0_2 state;

    public final z0_2 mutableExtraState;

    public final z0_2 extraState;

    public final o0_2 mutableExtraEvents;

    public final o0_2 extraEvents;


    /**
     * logRepository and secondaryLogRepository share a type, so only the argument order decides
     * which is which.
     */
    public HomeViewModel(LogRepository logRepository, ReportRepository reportRepository, LogRepository secondaryLogRepository, RecordRepository recordRepository) {
        this.logRepository = logRepository;
        this.reportRepository = reportRepository;
        this.secondaryLogRepository = secondaryLogRepository;
        this.recordRepository = recordRepository;
        this.mutableEvents = p0_2.b(0, 7, null);
        // Each public field aliases the mutable one assigned just before it.
        this.events = mutableEvents;
        this.mutableState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
        this.state = mutableState;
        // Extra state starts from the same initial RequestOptions as the main state but is built
        // by a separate call.
        this.mutableExtraState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
        this.extraState = mutableExtraState;
        this.mutableExtraEvents = p0_2.b(0, 7, null);
        this.extraEvents = mutableExtraEvents;
    }

}
