package roster

import au.com.dortelio.domain.model.BaseModel

/** The roster's days after the staff / room filter; [all] tells whether every entry is shown. */
data class FilteredResult(val items: ArrayList<BaseModel>, val all: Boolean)
