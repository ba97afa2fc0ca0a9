package au.com.dortelio.ui.board.addcard;

import app.sync.ComponentBundle;
import app.sync.ReportRepository;
import app.sync.ReportRepository3;

import app.ui.BaseViewModel;

import rw.o0_2;
import rw.p0_2;

public final class AddCardViewModel extends BaseViewModel {
    public final ReportRepository cardBoardSource;
    public final o0_2 descriptionState;
    public final o0_2 _dateState;
    public final ReportRepository3 cardRepository;
    public final ComponentBundle cardDetail;
    public final o0_2 titleState;
    public final o0_2 dateState;
    public final o0_2 _titleState;
    public final o0_2 _descriptionState;
    public final o0_2 cardDetailState;

    public AddCardViewModel(ReportRepository3 reportRepository3, ReportRepository reportRepository, ComponentBundle componentBundle) {
        this.cardRepository = reportRepository3;
        this.cardBoardSource = reportRepository;
        this.cardDetail = componentBundle;
        
        // Card detail state is the bundle's own scope flow, not a new one, so it is the same
        // object the bundle holds; a null bundle throws NullPointerException here.
        o0_2 detailFlow = componentBundle.scope;
        this.cardDetailState = detailFlow;
        
        // Title, description and date each get a separate flow; the underscored and public fields
        // of each pair hold the same object.
        o0_2 titleFlow = p0_2.b(0, 7, null);
        this._titleState = titleFlow;
        this.titleState = titleFlow;
        
        o0_2 descriptionFlow = p0_2.b(0, 7, null);
        this._descriptionState = descriptionFlow;
        this.descriptionState = descriptionFlow;
        
        o0_2 dateFlow = p0_2.b(0, 7, null);
        this._dateState = dateFlow;
        this.dateState = dateFlow;
    }
}
