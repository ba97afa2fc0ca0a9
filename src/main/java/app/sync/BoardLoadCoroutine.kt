/*
 * Loads one board through QueryWithSeparator, maps it to a model and groups its cards into up to
 * four named columns. DefaultApiError is emitted first. The flow then ends with an ApiMessageError
 * (code 2, invalid_board string) when no board came back or its result is "invalid_board", or
 * otherwise with an ApiPayloadError carrying the model with its boardList filled.
 */
package app.sync

import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.QueryWithSeparator
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.entity.BoardEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiError>.boardLoadCoroutine(repository: ReportRepository3, personalId: String, token: String, centreId: String, centreCode: String) {

    emit(DefaultApiError())

    val db = repository.api
    val obj = db.api.runSafely { QueryWithSeparator(db.api, centreId, personalId, token, centreCode)() }.payload as BoardEntity?

    if (obj == null || obj.result == "invalid_board") {
        emit(ApiMessageError(2, null, StringResources.invalid_board))
        return
    }

    val model = EntityMapper.toModel(obj)
    val list = ArrayList<BoardModel>()

    val l1 = ArrayList<BoardModel>()
    val l2 = ArrayList<BoardModel>()
    val l3 = ArrayList<BoardModel>()
    val l4 = ArrayList<BoardModel>()

    if (!obj.cards.isNullOrEmpty()) {
        // Each card gets its position in the response as its id
        var i = 0L
        // longId is assigned on the entity before EntityMapper.toModel(card) is called for that
        // card.
        for (card in obj.cards!!) {
            card.longId = i++
            val cardModel = EntityMapper.toModel(card)
            card.list?.let {
                // Cards whose list is null or is not one of list1 to list4 are placed in no column
                // and are dropped.
                when (it) {
                    "list1" -> l1.add(cardModel)
                    "list2" -> l2.add(cardModel)
                    "list3" -> l3.add(cardModel)
                    "list4" -> l4.add(cardModel)
                }
            }
        }
    }

    if (!obj.list1.isNullOrEmpty()) {
        list.add(BoardModel().copy(id = obj.list1, boardId = centreCode, name = obj.list1, listId = "list1", cardOnList = l1))
    }

    if (!obj.list2.isNullOrEmpty()) {
        list.add(BoardModel().copy(id = obj.list2, boardId = centreCode, name = obj.list2, listId = "list2", cardOnList = l2))
    }

    if (!obj.list3.isNullOrEmpty()) {
        list.add(BoardModel().copy(id = obj.list3, boardId = centreCode, name = obj.list3, listId = "list3", cardOnList = l3))
    }

    if (!obj.list4.isNullOrEmpty()) {
        list.add(BoardModel().copy(id = obj.list4, boardId = centreCode, name = obj.list4, listId = "list4", cardOnList = l4))

    }

    // Set only after every column is built, so the emitted model holds the columns in list1 to
    // list4 order.
    model.boardList = list
    emit(ApiPayloadError(model))
}
