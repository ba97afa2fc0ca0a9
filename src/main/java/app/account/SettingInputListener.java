package app.account;

import androidx.lifecycle.z0_2;

import app.holder.FlowCollector;
import app.model.InputEmptyEvent;
import app.sync.FetchAvailableCentres;
import app.sync.ReportRepository2;

import au.com.dortelio.ui.setting.SettingViewModel;

import callbacks.InputCallback;

import events.EventDispatcher;

import messageboard.ActivityComponent;

import coroutines.CoroutineDispatchers;

import flow.FlowUtils;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SettingInputListener implements InputCallback {
    public SettingInputListener(SettingViewModel sharedViewModel) {
        this.viewModel = sharedViewModel;
    }

    public final SettingViewModel viewModel;

    @Override
    public final void onInput(String email) {
        // A null or empty email only posts InputEmptyEvent and starts no fetch.
        if (email == null || email.length() == 0) {
            EventDispatcher.getDefault().post(new InputEmptyEvent());
        } else {
            ReportRepository2 repository = this.viewModel.getSettingManager();
            SettingViewModel viewModel = this.viewModel;
            CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
            // The centres fetch runs on the default dispatcher. Its results go to
            // LoadSettingsCoroutine, and it is launched in the scope that z0_2.j returns for the
            // view model.
            FlowUtils.launchIn(new FlowCollector(FlowUtils.flowOn(new ActivityComponent(new FetchAvailableCentres(repository, email, null)), defaultDispatcher), new LoadSettingsCoroutine(viewModel, null)), z0_2.j(viewModel));
            // This runs right after the launch, before any result arrives: the refreshed sign-in
            // state is stored.
            this.viewModel.getAuthManager().saveAuthState();
        }
    }
}
