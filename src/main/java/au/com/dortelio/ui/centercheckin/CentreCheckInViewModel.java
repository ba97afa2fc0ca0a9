/*
 * Holds dependencies and state for a centre check-in screen. Four repositories come in through the
 * constructor. Two state flows start from separate default RequestOptions objects, and a shared
 * flow carries navigation signals; each of the three is also exposed through a public field.
 */
package au.com.dortelio.ui.centercheckin;

import app.media.upload.ApiClient;

import app.model.RequestOptions;

import app.sync.MediaUploadRepository;
import app.sync.ReportFlowFactory;
import app.sync.TimeSheetRepository;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.StateFlowHolder;

public final class CentreCheckInViewModel extends BaseViewModel {
    public final ApiClient centreRepository;
    public final TimeSheetRepository checkInRepository;
    public final MediaUploadRepository childRepository;
    public final ReportFlowFactory userRepository;
    public final StateFlowHolder mutableCheckInState;
    public final StateFlowHolder checkInState;
    public final StateFlowHolder mutableErrorState;
    public final StateFlowHolder errorState;
    public final MutableStateFlow mutableNavigationSignal;
    public final MutableStateFlow navigationSignal;



    /**
     * Parameter names differ from the fields they fill: centreDao goes to centreRepository,
     * childDao to childRepository and userDao to userRepository.
     */
    public CentreCheckInViewModel(ApiClient centreDao, TimeSheetRepository checkRepo, MediaUploadRepository childDao, ReportFlowFactory userDao) {
        centreRepository = centreDao;
        checkInRepository = checkRepo;
        childRepository = childDao;
        userRepository = userDao;
        mutableCheckInState = FlowUtils.mutableStateFlow(new RequestOptions(false,true,null,null,null,null,61));
        // checkInState is the same object as mutableCheckInState, so holders of either field can
        // emit as well as collect.
        checkInState =  (mutableCheckInState);
        // The error state gets its own RequestOptions instance, so it never shares a seed object
        // with the check-in state.
        mutableErrorState = FlowUtils.mutableStateFlow(new RequestOptions(false,true,null,null,null,null,61));
        errorState =  (mutableErrorState);
        mutableNavigationSignal =FlowUtils.mutableSharedFlow(0,7,null);
        // navigationSignal aliases mutableNavigationSignal in the same way.
        navigationSignal =  (mutableNavigationSignal);
    }
}
