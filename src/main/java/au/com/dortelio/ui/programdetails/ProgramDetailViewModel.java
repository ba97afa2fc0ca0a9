package au.com.dortelio.ui.programdetails;

import app.media.upload.ApiClient;
import app.sync.ComponentBundle;
import app.sync.ReportRepository2;
import app.ui.BaseViewModel;

import rw.o0_2;
import rw.p0_2;

public final class ProgramDetailViewModel extends BaseViewModel {
    public final ApiClient repository;
    public final ComponentBundle programRepository;
    public final ReportRepository2 visitorRepository;

    public final o0_2 programState;
    public final o0_2 detailsState;
    public final o0_2
            detailsFlow;
    public final o0_2 attendanceState;
    public final o0_2
            attendanceFlow;
    public final o0_2 noticeState;
    public final o0_2
            noticeFlow;

    public ProgramDetailViewModel(ApiClient repository, ComponentBundle programRepository,
                                  ReportRepository2 visitorRepository) {
        this.repository = repository;
        this.programRepository = programRepository;
        this.visitorRepository = visitorRepository;
        // programState is not created here; it is the scope field of the injected
        // programRepository and is shared with it.
        this.programState = programRepository.scope;
        // Each pair of fields refers to one object; the three pairs are separate objects, so
        // details, attendance and notice emissions never mix.
        o0_2 _flow = p0_2.b(0, 7, null);
        this.detailsState = _flow;
        this.detailsFlow = _flow;

        o0_2 _flow2 = p0_2.b(0, 7, null);
        this.attendanceState = _flow2;
        this.attendanceFlow = _flow2;

        o0_2 _flow3 = p0_2.b(0, 7, null);
        this.noticeState = _flow3;
        this.noticeFlow = _flow3;
    }
}
