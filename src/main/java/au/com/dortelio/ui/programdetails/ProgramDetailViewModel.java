/*
 * Gathers three repositories and four shared flows. programState is borrowed from the program
 * repository, while details, attendance and notice each get a fresh flow created here, exposed
 * under two field names.
 */
package au.com.dortelio.ui.programdetails;

import app.media.upload.ApiClient;
import app.sync.ComponentBundle;
import app.sync.ReportRepository2;
import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class ProgramDetailViewModel extends BaseViewModel {
    public final ApiClient repository;
    public final ComponentBundle programRepository;
    public final ReportRepository2 visitorRepository;

    public final MutableSharedFlow programState;
    public final MutableSharedFlow detailsState;
    public final MutableSharedFlow
            detailsFlow;
    public final MutableSharedFlow attendanceState;
    public final MutableSharedFlow
            attendanceFlow;
    public final MutableSharedFlow noticeState;
    public final MutableSharedFlow
            noticeFlow;

    public ProgramDetailViewModel(ApiClient repository, ComponentBundle programRepository,
                                  ReportRepository2 visitorRepository) {
        this.repository = repository;
        this.programRepository = programRepository;
        this.visitorRepository = visitorRepository;
        // Not created here: this is the same object as programRepository.scope, so it is shared
        // with that repository.
        this.programState = programRepository.scope;
        // Each of the three flows below backs two fields, such as detailsState and detailsFlow.
        // Using separate instances keeps details, attendance and notice emissions apart.
        MutableSharedFlow _flow = p0_2.b(0, 7, null);
        this.detailsState = _flow;
        this.detailsFlow = _flow;

        MutableSharedFlow _flow2 = p0_2.b(0, 7, null);
        this.attendanceState = _flow2;
        this.attendanceFlow = _flow2;

        MutableSharedFlow _flow3 = p0_2.b(0, 7, null);
        this.noticeState = _flow3;
        this.noticeFlow = _flow3;
    }
}
