package au.com.dortelio.ui.alrilia;

import app.model.RequestOptions;

import app.sync.ReportRepository;

import app.ui.BaseViewModel;

import rw.p0_2;
import rw.z0_2;

public final class AlriLiaViewModel extends BaseViewModel {

    public final ReportRepository repository;

    public final z0_2 state;

    public final z0_2 mutableState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));


    public AlriLiaViewModel(ReportRepository repository) {
        this.repository = repository;
        // mutableState is declared later, but its initializer runs before this body, so state is
        // never null.
        this.state = mutableState;
    }

}
