package filter

import android.widget.Filter
import au.com.dortelio.domain.model.UserModel
import privitix.PeopleAdapter

/**
 * Filters the people list of [adapter] by name (case-insensitive, anywhere in the name); an empty
 * query shows everyone again. Headers are kept.
 */
class UserFilter(private val adapter: PeopleAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val query = constraint?.toString()?.trim()?.lowercase().orEmpty()
        val all = adapter.items
        val matches = if (query.isEmpty()) ArrayList(all) else ArrayList(all.filter { user ->
            user.isHeader || (user.name ?: "").lowercase().contains(query)
        })
        return FilterResults().apply {
            values = matches
            count = matches.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        val matches = results.values as ArrayList<UserModel>
        adapter.filteredItems = matches
        adapter.people = matches
        adapter.notifyDataSetChanged()
    }
}
