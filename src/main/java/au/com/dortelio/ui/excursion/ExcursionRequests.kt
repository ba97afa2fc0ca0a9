package au.com.dortelio.ui.excursion

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.excursion.ExcursionStateCollector
import app.sync.CommentRepository
import app.sync.DiaryLoad
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The excursion screen's requests: the excursion goes to uiState (the signed form's result to
 * events, see ExcursionClickHandler).
 */

/** Loads the excursion excursionId (children/getexcursion) with the parents' answers. */
fun ExcursionViewModel.load(centreId: String, userId: String, token: String, excursionId: String) {
    flow<ApiError> {
        DiaryLoad(CommentRepository(repository.service), token, centreId, excursionId, userId).run(this)
    }.flowOn(Dispatchers.IO)
        .onEach(ExcursionStateCollector(this))
        .launchIn(viewModelScope)
}
