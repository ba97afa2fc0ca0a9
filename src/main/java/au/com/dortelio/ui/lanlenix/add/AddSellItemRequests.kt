package au.com.dortelio.ui.lanlenix.add

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.sync.submitSwapShopItem
import app.sync.updateSwapShopItem
import au.com.dortelio.domain.model.MediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lanlenix.SellItemFlowCollector
import lanlenix.SellItemStateCollector

/*
 * The add-swap-shop-item screen's requests: the pictures are uploaded, then the item is sent; the
 * results go to events.
 */

/** Uploads medias and adds a new item (swapshop/add). */
fun AddSellItemViewModel.sendSellItem(
    medias: List<MediaModel>,
    category: String,
    itemTitle: String,
    itemPrice: String,
    itemDes: String
) {
    flow<Any?> {
        submitSwapShopItem(
            sellItem, itemTitle, itemDes, category, itemPrice, AppUtils.getCentreId(), medias,
            AppUtils.getUserToken(), AppUtils.getUserId(), AppUtils.getFullName(),
            AppUtils.getCentreId(), AppUtils.getCentreName()
        )
    }.flowOn(Dispatchers.IO)
        .onEach { SellItemFlowCollector(this)(it as ApiError) }
        .launchIn(viewModelScope)
}

/** Uploads the new medias and updates the item id (swapshop/update), with its status. */
fun AddSellItemViewModel.sendSellItemAlt(
    medias: List<MediaModel>,
    id: String,
    category: String,
    status: String,
    itemTitle: String,
    itemPrice: String,
    itemDes: String
) {
    sellItemAlt.updateSwapShopItem(
        medias, AppUtils.getCentreId(), AppUtils.getUserId(), AppUtils.getUserToken(), AppUtils.getFullName(),
        AppUtils.getCentreId(), AppUtils.getCentreName(), id, status, itemTitle, itemPrice, category, itemDes
    ).flowOn(Dispatchers.IO)
        .onEach { SellItemStateCollector(this)(it as ApiError) }
        .launchIn(viewModelScope)
}
