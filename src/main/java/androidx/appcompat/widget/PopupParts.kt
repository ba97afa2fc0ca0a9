package androidx.appcompat.widget

/**
 * Package steps of ListPopupWindow and SearchView that their own item-selected listeners take,
 * for the shared spinner listener (app.adapter.SpinnerItemSelectedListener kinds 1 and 2):
 * [showListSelection] shows the drop-down list's selection again, [selectSuggestion] picks the
 * suggestion at a position.
 */
fun ListPopupWindow.showListSelection() {
    mDropDownList?.setListSelectionHidden(false)
}

fun SearchView.selectSuggestion(position: Int): Boolean = onItemSelected(position)
