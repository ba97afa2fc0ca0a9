package au.com.dortelio.ui.lanlenix.details

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.market.detail.loadMarketItemSecondaryContinuation
import app.market.detail.loadMarketItemTertiaryContinuation
import app.sync.CommentRepository
import app.sync.CommentsRequest
import app.sync.marketLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/*
 * The swap-shop item screen's requests: the item goes to itemState, its comments to eventState
 * (a posted comment's result comes to refreshSignal, see ClickHandler 23).
 */

/** Loads the item itemId (swapshop/get). */
fun MarketItemDetailViewModel.loadMarketDetail(itemId: String) {
    viewModelScope.launch {
        itemRepository.marketLoader(AppUtils.getUserId(), AppUtils.getUserToken(), itemId)
            .flowOn(Dispatchers.IO)
            .collect { loadMarketItemTertiaryContinuation(it as ApiError) }
    }
}

/** Loads the comments of the item itemId (swapshop/comments/get). */
fun MarketItemDetailViewModel.loadItemsComments(itemId: String) {
    flow<ApiError> {
        CommentsRequest(CommentRepository(userRepository.api), itemId, AppUtils.getUserId(), AppUtils.getUserToken())
    }.flowOn(Dispatchers.IO)
        .onEach { loadMarketItemSecondaryContinuation(it) }
        .launchIn(viewModelScope)
}
