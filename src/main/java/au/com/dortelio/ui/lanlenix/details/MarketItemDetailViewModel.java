/*
 * Holds state for a market item detail screen: three repositories, two state flows seeded with
 * separate default RequestOptions objects, and a shared flow for refresh signals. Each flow is
 * also exposed through a second public field.
 */
package au.com.dortelio.ui.lanlenix.details;

import app.model.RequestOptions;

import app.sync.ReportRepository;
import app.sync.ReportRepository3;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.StateFlowHolder;

public final class MarketItemDetailViewModel extends BaseViewModel {
    public final ReportRepository itemRepository;
    public final ReportRepository userRepository;
    public final ReportRepository3 centreRepository;
    public final StateFlowHolder mutableItemState;
    public final StateFlowHolder itemState;
    public final StateFlowHolder mutableEventState;
    public final StateFlowHolder eventState;
    public final MutableStateFlow mutableRefreshSignal;
    public final MutableStateFlow refreshSignal;


    public MarketItemDetailViewModel(ReportRepository itemUseCase, ReportRepository userRepository, ReportRepository3 centreUseCase) {
        // The constructor stores itemUseCase as itemRepository and centreUseCase as
        // centreRepository.
        itemRepository=itemUseCase;
        this.userRepository = userRepository;
        centreRepository = centreUseCase;
        mutableItemState = FlowUtils.mutableStateFlow(new RequestOptions(false,true,null,null,null,null,61));
        // itemState is the same object as mutableItemState, so writes through either name reach
        // every collector.
        itemState =  (mutableItemState);
        mutableEventState = FlowUtils.mutableStateFlow(new RequestOptions(false,true,null,null,null,null,61));
        // eventState and refreshSignal alias their mutable fields the same way.
        eventState =  (mutableEventState);
        mutableRefreshSignal =FlowUtils.mutableSharedFlow(0,7,null);
        refreshSignal =  (mutableRefreshSignal);
    }
}
