package au.com.dortelio.ui.view.searchview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import lg.BaseBindingFragment
import app.di.LayoutRes
import app.binding2.DailyDetailChildBinding

class SearchView : LinearLayout{
    /**
     * Assigned in initViews, which every constructor calls, so it is set before any public method
     * runs.
     */
    lateinit var mBinding: DailyDetailChildBinding
    /**
     * While null, text changes and search actions are ignored.
     */
    var callback : BaseBindingFragment? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    constructor(context: Context?) : super(context) {
        initViews()
    }

    /**
     * setText triggers afterTextChanged, so the callback also receives "" when the field is
     * cleared.
     */
    fun clearSearch(){
        mBinding.searchViewEdtSearch.setText("")
    }

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(LayoutRes.layout_search_view, this, false)
        addView(view)

        mBinding = DailyDetailChildBinding.bind(view)


        mBinding.searchViewBtnClose.setOnClickListener {
            clearSearch()
        }

        mBinding.searchViewEdtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Fires on every edit, including programmatic ones; a null Editable is reported as
                // "".
                callback?.onSearchTextChanged(s?.toString() ?: "")
            }
        })

        // Returning true consumes the search key; any other action returns false and keeps its
        // default handling.
        mBinding.searchViewEdtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                callback?.onSearch(getSearchText())
                return@setOnEditorActionListener true
            }
            false
        }
    }


    fun getSearchText(): String {
        return mBinding.searchViewEdtSearch.text.toString()
    }

    fun getSearchView(): EditText {
        return mBinding.searchViewEdtSearch
    }

    fun setCallback(callback: BaseBindingFragment?) {
        this.callback = callback
    }

    fun setSearchHint(hint: String) {
        mBinding.searchViewEdtSearch.hint = hint
    }

}
