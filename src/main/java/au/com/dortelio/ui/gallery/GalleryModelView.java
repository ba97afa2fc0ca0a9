package au.com.dortelio.ui.gallery;

import app.model.RequestOptions;

import app.ui.BaseViewModel;

import rw.p0_2;
import rw.z0_2;

public final class GalleryModelView extends BaseViewModel {

    public final z0_2 stateFlow =
            p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));

    public final z0_2 state;


    public GalleryModelView() {
        // state is the same object as stateFlow, so both fields always show one value.
        this.state = stateFlow;
    }

}
