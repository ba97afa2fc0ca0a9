/*
 * View model that receives eight collaborators and stores each in a final field: an ApiClient, a
 * MediaUploader, a DelegatingWrapper, two report repositories, an AttendanceSubmitter, an
 * ApiRepository and a ParentRepository. Its constructor also builds seven MutableSharedFlow
 * instances, each exposed through a mutable field and a plain field that share it: loading, error,
 * children, signed, selection, message and date.
 */
package au.com.dortelio.ui.parentsignchildrenin;

import app.media.upload.MediaUploader;

import app.media.upload.ApiClient;
import app.sync.ApiRepository;
import app.sync.AttendanceSubmitter;
import app.sync.ParentRepository;
import app.sync.ReportRepository;
import app.sync.ReportRepository2;
import app.ui.BaseViewModel;
import app.wrapper.DelegatingWrapper;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class MibeNoChildViewModel extends BaseViewModel {

    public final ApiClient apiService;
    public final MediaUploader fileUploadCoroutine;

    public final DelegatingWrapper repository;
    /**
     * reportRepository holds the ReportRepository2 argument and reportRepository2 holds the
     * ReportRepository argument, so the suffixes run opposite to the type names.
     */
    public final ReportRepository2 reportRepository;
    public final ReportRepository reportRepository2;
    /**
     * repository2 is the AttendanceSubmitter and repository3 the ApiRepository.
     */
    public final AttendanceSubmitter repository2;
    public final ApiRepository repository3;
    public final ParentRepository parentRepository;
    public final MutableSharedFlow mutableLoading;
    public final MutableSharedFlow loading;

    public final MutableSharedFlow mutableError;
    public final MutableSharedFlow error;
    public final MutableSharedFlow mutableChildren;
    public final MutableSharedFlow children;
    public final MutableSharedFlow mutableSigned;
    public final MutableSharedFlow signed;
    public final MutableSharedFlow mutableSelection;
    public final MutableSharedFlow selection;
    public final MutableSharedFlow mutableMessage;
    public final MutableSharedFlow message;
    public final MutableSharedFlow mutableDate;
    public final MutableSharedFlow date;

    /**
     * The eight arguments are positional and several share similar names, so wiring them in a
     * different order would put a repository into the wrong field. The order is ApiClient,
     * MediaUploader, DelegatingWrapper, ReportRepository2, ReportRepository, AttendanceSubmitter,
     * ApiRepository, ParentRepository.
     */
    public MibeNoChildViewModel(ApiClient apiService,
        MediaUploader fileUploadCoroutine, DelegatingWrapper repository,
        ReportRepository2 reportRepository,
        ReportRepository reportRepository2,
        AttendanceSubmitter repository2, ApiRepository repository3,
        ParentRepository parentRepository)
    {

        this.apiService = apiService;
        this.fileUploadCoroutine = fileUploadCoroutine;
        this.repository = repository;
        this.reportRepository = reportRepository;
        this.reportRepository2 = reportRepository2;
        this.repository2 = repository2;
        this.repository3 = repository3;
        this.parentRepository = parentRepository;

        // Every flow comes from its own p0_2.b(0, 7, null) call, and both fields of a pair point
        // at that one object. For example, a collector of loading receives what is emitted on
        // mutableLoading.
        var mutableStateFlow = p0_2.b(0, 7, null);
        mutableLoading = mutableStateFlow;
        loading = mutableStateFlow;
        var mutableStateFlow2 = p0_2.b(0, 7, null);
        mutableError = mutableStateFlow2;
        error = mutableStateFlow2;
        var mutableStateFlow3 = p0_2.b(0, 7, null);
        mutableChildren = mutableStateFlow3;
        children = mutableStateFlow3;
        var mutableStateFlow4 = p0_2.b(0, 7, null);
        mutableSigned = mutableStateFlow4;
        signed = mutableStateFlow4;
        var mutableStateFlow5 = p0_2.b(0, 7, null);
        mutableSelection = mutableStateFlow5;
        selection = mutableStateFlow5;
        var mutableStateFlow6 = p0_2.b(0, 7, null);
        mutableMessage = mutableStateFlow6;
        message = mutableStateFlow6;
        var mutableStateFlow7 = p0_2.b(0, 7, null);
        mutableDate = mutableStateFlow7;
        date = mutableStateFlow7;

    }

}
