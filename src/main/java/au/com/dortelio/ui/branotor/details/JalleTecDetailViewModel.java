/*
 * ViewModel that holds only the ApiClient it is built with and adds no state of its own.
 */
package au.com.dortelio.ui.branotor.details;

import app.media.upload.ApiClient;

import app.ui.BaseViewModel;

public final class JalleTecDetailViewModel extends BaseViewModel {

    public final ApiClient repository;


    public JalleTecDetailViewModel(ApiClient repository) {
        this.repository = repository;
    }

}
