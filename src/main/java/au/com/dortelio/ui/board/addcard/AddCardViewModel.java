/*
 * View model holding two report repositories and a ComponentBundle. It reuses the bundle's scope
 * flow as cardDetailState rather than making its own. It also creates three independent shared
 * flows, for title, description and date, and each of them sits in both an underscored and a
 * public field.
 */
package au.com.dortelio.ui.board.addcard;

import app.sync.ComponentBundle;
import app.sync.ReportRepository;
import app.sync.ReportRepository3;

import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class AddCardViewModel extends BaseViewModel {
    public final ReportRepository cardBoardSource;
    public final MutableSharedFlow descriptionState;
    public final MutableSharedFlow _dateState;
    public final ReportRepository3 cardRepository;
    public final ComponentBundle cardDetail;
    public final MutableSharedFlow titleState;
    public final MutableSharedFlow dateState;
    public final MutableSharedFlow _titleState;
    public final MutableSharedFlow _descriptionState;
    public final MutableSharedFlow cardDetailState;

    /**
     * Naming swaps here: reportRepository3 is stored as cardRepository and reportRepository as
     * cardBoardSource.
     */
    public AddCardViewModel(ReportRepository3 reportRepository3, ReportRepository reportRepository, ComponentBundle componentBundle) {
        this.cardRepository = reportRepository3;
        this.cardBoardSource = reportRepository;
        this.cardDetail = componentBundle;
        
        // No new flow is made: cardDetailState is the very object in componentBundle.scope, so
        // what the bundle emits there is what card detail collectors receive. A null
        // componentBundle throws NullPointerException on this line.
        MutableSharedFlow detailFlow = componentBundle.scope;
        this.cardDetailState = detailFlow;
        
        // Title, description and date each get a fresh p0_2.b(0, 7, null) result. Sharing one flow
        // would mix their values for collectors.
        MutableSharedFlow titleFlow = p0_2.b(0, 7, null);
        this._titleState = titleFlow;
        this.titleState = titleFlow;
        
        MutableSharedFlow descriptionFlow = p0_2.b(0, 7, null);
        this._descriptionState = descriptionFlow;
        this.descriptionState = descriptionFlow;
        
        MutableSharedFlow dateFlow = p0_2.b(0, 7, null);
        this._dateState = dateFlow;
        this.dateState = dateFlow;
    }
}
