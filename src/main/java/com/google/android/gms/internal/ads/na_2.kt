package com.google.android.gms.internal.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.viewbinding.ViewBindings
import app.di.LayoutRes
import app.di.ViewIds
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import xml.XmlTag

/**
 * One class for several roles, picked by [kind]: the binding of the shared toolbar layout ([b]),
 * of the document row ([h]) and of the likes row ([i]), the rows that adapters bind by hand (their
 * views in [L] .. [E0]), and (kind 4) an XML-to-JSON converter whose settings sit in the same
 * slots: paths forced to lists ([L]), attribute and content name replacements ([X], [Y]), paths
 * forced to a class ([Z]), skipped attributes ([C0]) and tags ([D0]), and the result ([E0]).
 */
class na_2 {
    @JvmField val kind: Int
    @JvmField var L: Any? = null
    @JvmField var M: Any? = null
    @JvmField var X: Any? = null
    @JvmField var Y: Any? = null
    @JvmField var Z: Any? = null
    @JvmField var C0: Any? = null
    @JvmField var D0: Any? = null
    @JvmField var E0: Any? = null

    constructor(L: Any?, M: Any?, X: Any?, Y: Any?, Z: Any?, C0: Any?, D0: Any?, E0: Any?, kind: Int) {
        this.kind = kind
        this.L = L
        this.M = M
        this.X = X
        this.Y = Y
        this.Z = Z
        this.C0 = C0
        this.D0 = D0
        this.E0 = E0
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    // The names that screens give the toolbar's views (kind 0, bound by [b]); each is the view of
    // its slot, not a second view: [X] the left (back) button, [Z] the right (action) button, [M]
    // the first extra button, [Y] the second, [D0] the text beside them, [E0] the title.

    /** The left (back) button. */
    val backButton: AppCompatImageButton get() = X as AppCompatImageButton
    val leftButton: AppCompatImageButton get() = X as AppCompatImageButton
    val btnLeft: AppCompatImageButton get() = X as AppCompatImageButton
    val btnBack: AppCompatImageButton get() = X as AppCompatImageButton
    val imvLeft: AppCompatImageButton get() = X as AppCompatImageButton
    val ivToolbarLeft: AppCompatImageButton get() = X as AppCompatImageButton
    val ivToolbarBack: AppCompatImageButton get() = X as AppCompatImageButton
    val leftIconToolbar: AppCompatImageButton get() = X as AppCompatImageButton
    val ibLeft: AppCompatImageButton get() = X as AppCompatImageButton
    val ivBack: AppCompatImageButton get() = X as AppCompatImageButton
    val imgBack: AppCompatImageButton get() = X as AppCompatImageButton
    val toolbarBackButton: AppCompatImageButton get() = X as AppCompatImageButton
    val toolbarBtnLeft: AppCompatImageButton get() = X as AppCompatImageButton
    val imbAction: AppCompatImageButton get() = X as AppCompatImageButton
    val btnInfo: AppCompatImageButton get() = X as AppCompatImageButton
    val buttonActionLeft: AppCompatImageButton get() = X as AppCompatImageButton
    val imvBack: AppCompatImageButton get() = X as AppCompatImageButton
    val navIcon: AppCompatImageButton get() = X as AppCompatImageButton
    val ivTBBack: AppCompatImageButton get() = X as AppCompatImageButton
    val back: AppCompatImageButton get() = X as AppCompatImageButton
    val toolbarIcon: AppCompatImageButton get() = X as AppCompatImageButton
    val homeButton: AppCompatImageButton get() = X as AppCompatImageButton
    val imvLeftMenu: AppCompatImageButton get() = X as AppCompatImageButton
    val primaryButton: AppCompatImageButton get() = X as AppCompatImageButton

    /** The right (action) button. */
    val rightButton: AppCompatImageButton get() = Z as AppCompatImageButton
    val btnRight: AppCompatImageButton get() = Z as AppCompatImageButton
    val actionButton: AppCompatImageButton get() = Z as AppCompatImageButton
    val imvRight: AppCompatImageButton get() = Z as AppCompatImageButton
    val ivToolbarRight: AppCompatImageButton get() = Z as AppCompatImageButton
    val ivToolbarAddMedia: AppCompatImageButton get() = Z as AppCompatImageButton
    val rightIconToolbar: AppCompatImageButton get() = Z as AppCompatImageButton
    val ivAdd: AppCompatImageButton get() = Z as AppCompatImageButton
    val imgRight: AppCompatImageButton get() = Z as AppCompatImageButton
    val btnSend: AppCompatImageButton get() = Z as AppCompatImageButton
    val sendButton: AppCompatImageButton get() = Z as AppCompatImageButton
    val toolbarBtnRight: AppCompatImageButton get() = Z as AppCompatImageButton
    val toolbarCloseButton: AppCompatImageButton get() = Z as AppCompatImageButton
    val imbRight: AppCompatImageButton get() = Z as AppCompatImageButton
    val btnSetting: AppCompatImageButton get() = Z as AppCompatImageButton
    val btnNotice: AppCompatImageButton get() = Z as AppCompatImageButton
    val buttonActionRight: AppCompatImageButton get() = Z as AppCompatImageButton
    val imgSave: AppCompatImageButton get() = Z as AppCompatImageButton
    val trailingButton: AppCompatImageButton get() = Z as AppCompatImageButton
    val settings: AppCompatImageButton get() = Z as AppCompatImageButton
    val menuButton: AppCompatImageButton get() = Z as AppCompatImageButton
    val imvRightMenu: AppCompatImageButton get() = Z as AppCompatImageButton
    val btnEdit: AppCompatImageButton get() = Z as AppCompatImageButton
    val editButton: AppCompatImageButton get() = Z as AppCompatImageButton
    val checkButton: AppCompatImageButton get() = Z as AppCompatImageButton
    val forwardButton: AppCompatImageButton get() = Z as AppCompatImageButton
    val btnAction: AppCompatImageButton get() = Z as AppCompatImageButton
    val toolbarBtnMore: AppCompatImageButton get() = Z as AppCompatImageButton
    val pdfButton: AppCompatImageButton get() = Z as AppCompatImageButton
    val secondaryButton: AppCompatImageButton get() = Z as AppCompatImageButton
    val ibBack: AppCompatImageButton get() = Z as AppCompatImageButton
    val toolbarBack: AppCompatImageButton get() = Z as AppCompatImageButton

    /** The first extra button (filter slot). */
    val closeButton: AppCompatImageButton get() = M as AppCompatImageButton
    val btnStyle: AppCompatImageButton get() = M as AppCompatImageButton
    val addButton: AppCompatImageButton get() = M as AppCompatImageButton
    val ivLBInfo: AppCompatImageButton get() = M as AppCompatImageButton

    /** The second extra button (library slot). */
    val centerButton: AppCompatImageButton get() = Y as AppCompatImageButton

    /** The text beside the right buttons (portfolio slot). */
    val cannotCompleteText: TextView get() = D0 as TextView
    val tvCompleted: TextView get() = D0 as TextView
    val actionText: TextView get() = D0 as TextView

    /** The title. */
    val tvTitle: TextView get() = E0 as TextView
    val titleText: TextView get() = E0 as TextView
    val titleView: TextView get() = E0 as TextView
    val tvToolbarTitle: TextView get() = E0 as TextView
    val title: TextView get() = E0 as TextView
    val txtTitle: TextView get() = E0 as TextView
    val toolbarTitle: TextView get() = E0 as TextView
    val titleTextView: TextView get() = E0 as TextView
    val titleToolbar: TextView get() = E0 as TextView
    val toolbarTitleView: TextView get() = E0 as TextView
    val tvNavigationTitle: TextView get() = E0 as TextView
    val toolbarTvTitle: TextView get() = E0 as TextView
    val minutesTitle: TextView get() = E0 as TextView
    val txtPageTitle: TextView get() = E0 as TextView
    val txtTBTitle: TextView get() = E0 as TextView
    val tagsView: TextView get() = E0 as TextView

    /** Kind 4: reads the tags under [parent] from [parser] into [parent]'s children. */
    fun k(parent: XmlTag, parser: XmlPullParser) {
        while (true) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> {
                    val path = parent.path + "/" + parser.name
                    val child = XmlTag(path, parser.name)
                    if (!(D0 as Set<*>).contains(path)) parent.children.add(child)
                    for (i in 0 until parser.attributeCount) {
                        val attributePath = path + "/" + parser.getAttributeName(i)
                        if ((C0 as Set<*>).contains(attributePath)) continue
                        val name = (X as Map<*, *>)[attributePath] as String? ?: parser.getAttributeName(i)
                        child.children.add(XmlTag(attributePath, name).also { it.content = parser.getAttributeValue(i) })
                    }
                    k(child, parser)
                }
                XmlPullParser.TEXT -> if (!parser.isWhitespace) parent.content = parser.text
                XmlPullParser.END_TAG, XmlPullParser.END_DOCUMENT -> return
            }
        }
    }

    /** Kind 4: [tag] and its children as JSON; repeated child names and forced paths become arrays. */
    fun c(tag: XmlTag): JSONObject {
        val json = JSONObject()
        tag.content?.let { putContent(json, (Y as Map<*, *>)[tag.path] as String? ?: "content", tag.path, it) }
        for (group in tag.children.groupBy { it.name }.values) {
            val first = group[0]
            if (group.size > 1 || (L as Set<*>).contains(first.path)) {
                val list = JSONArray()
                for (child in group) list.put(c(child))
                json.put(first.name, list)
            } else if (first.children.isNotEmpty()) {
                json.put(first.name, c(first))
            } else {
                putContent(json, first.name, first.path, first.content)
            }
        }
        return json
    }

    /** Puts [content] under [name], as the class that [Z] forces for [path] when it names one. */
    private fun putContent(json: JSONObject, name: String, path: String, content: String?) {
        val value: Any? = when ((Z as Map<*, *>)[path]) {
            "Integer" -> content?.trim()?.toIntOrNull()
            "Long" -> content?.trim()?.toLongOrNull()
            "Double" -> content?.trim()?.toDoubleOrNull()
            "Boolean" -> content?.trim()?.lowercase()?.let { it == "true" }
            else -> content
        }
        json.put(name, value ?: content ?: "")
    }

    /** Kind 4: the converted JSON text (null before conversion). */
    override fun toString(): String = (E0 as JSONObject?)?.toString() ?: super.toString()

    companion object {
        /** Binds the shared toolbar layout whose root is [toolbarRoot] (required, as in bind()). */
        @JvmStatic
        fun b(toolbarRoot: View?): na_2 = toolbarRoot!!.let { root -> na_2(
            root,
            required(ViewIds.toolbar_btn_filter, root),
            required(ViewIds.toolbar_btn_left, root),
            required(ViewIds.toolbar_btn_library, root),
            required(ViewIds.toolbar_btn_right, root),
            required(ViewIds.toolbar_btn_video, root),
            required(ViewIds.toolbar_tv_portfolio, root),
            required(ViewIds.toolbar_txt_title, root),
            0,
        ) }

        /** Inflates and binds a document row under [parent]. */
        @JvmStatic
        fun h(inflater: LayoutInflater, parent: ViewGroup?): na_2 {
            val root = inflater.inflate(LayoutRes.item_document, parent, false)
            return na_2(
                root,
                required(ViewIds.item_document_cl_content, root),
                required(ViewIds.item_document_imv_check, root),
                required(ViewIds.item_document_tv_date, root),
                required(ViewIds.item_document_tv_date_phone, root),
                required(ViewIds.item_document_tv_des, root),
                required(ViewIds.item_document_tv_doc, root),
                required(ViewIds.item_document_tv_header, root),
                1,
            )
        }

        /** Inflates and binds a likes row (avatar, cup, names) under [parent]. */
        @JvmStatic
        fun i(inflater: LayoutInflater, parent: ViewGroup?): na_2 {
            val root = inflater.inflate(LayoutRes.item_likes, parent, false)
            return na_2(
                root,
                required(ViewIds.item_likes_imv_avatar, root),
                required(ViewIds.item_likes_imv_cup, root),
                required(ViewIds.item_likes_ll, root),
                required(ViewIds.item_likes_tv_header, root),
                required(ViewIds.item_likes_tv_name, root),
                required(ViewIds.item_likes_tv_outcome, root),
                required(ViewIds.item_likes_tv_type, root),
                2,
            )
        }

        private fun required(id: Int, root: View): View =
            ViewBindings.findChildViewById(root, id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
