package au.com.dortelio.ui.view.searchview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import app.di.LayoutRes
import app.binding2.DailyDetailChildBinding
import app.menu.ClickHandler

class SearchView : LinearLayout{
    /**
     * Told of the search field: each edit of its text ("" once cleared), a search sent with the
     * keyboard's search key, and the field cleared with its close button. A lambda stands for
     * onSearchTextChanged.
     */
    fun interface Callback {
        fun onSearchTextChanged(text: String)

        fun onSearch(query: String) {}

        fun onClear() {}
    }

    /**
     * Assigned in initViews, which every constructor calls, so it is set before any public method
     * runs.
     */
    lateinit var mBinding: DailyDetailChildBinding
    /**
     * While null, text changes and search actions are ignored.
     */
    @JvmField
    var callback : Callback? = null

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


        // Clears the field, hides the button and tells the callback.
        mBinding.searchViewBtnClose.setOnClickListener(ClickHandler(2, this))

        mBinding.searchViewEdtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Fires on every edit, including programmatic ones; a null Editable is reported as
                // "". The close button shows while there is text.
                mBinding.searchViewBtnClose.visibility = if (s.isNullOrEmpty()) INVISIBLE else VISIBLE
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

    val searchView: EditText
        get() = mBinding.searchViewEdtSearch

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setSearchHint(hint: String) {
        mBinding.searchViewEdtSearch.hint = hint
    }

}
