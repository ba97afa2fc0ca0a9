/*
 * Holds the loaded menu models and whether they came from a search.
 */
package app.menu

import au.com.dortelio.domain.model.BaseModel

public data class GetStaffChildForMenuResult(
    public val users: List<BaseModel>?,
    public val isSearch: Boolean,
)
