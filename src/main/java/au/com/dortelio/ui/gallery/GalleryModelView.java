package au.com.dortelio.ui.gallery;

import app.model.RequestOptions;

import app.ui.BaseViewModel;

import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GalleryModelView extends BaseViewModel {

    public final MutableStateFlow stateFlow =
            p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));

    public final MutableStateFlow state;


    public GalleryModelView() {
        // state is the same object as stateFlow, so both fields always show one value.
        this.state = stateFlow;
    }

}
