/*
 * A search box that inflates a layout holding an EditText and a delete icon, and reports typing
 * and keyboard search presses to one QueryTextListener. The constructor reads the size, color,
 * hint and delete drawable from the XML attributes into fields. initView then applies them, and
 * initEvent wires the listeners. initEvent must run after initView because it uses viewBinding,
 * which initView creates. Tapping the delete icon clears the text, which goes through the same
 * text watcher as typing.
 */
package com.renmevik.base.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.renmevik.base.R
import com.renmevik.base.databinding.LayoutSearchViewBinding
import com.renmevik.base.ext.getColorExt
import com.renmevik.base.ext.onClick
import com.renmevik.base.utils.DefaultTextWatcher
import org.jetbrains.anko.px2dip

class MySearchView : FrameLayout {
    private lateinit var viewBinding: LayoutSearchViewBinding

    private var iconSize = -1

    private var searchColor = 0

    private var searchHint: String? = null

    private var iconDel: Drawable? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        searchColor = getColorExt(context, R.color.black)
        val array = context.obtainStyledAttributes(attrs, R.styleable.MySearchView,
            defStyleAttr, 0
        )
        // iconSize holds the text size in pixels, not an icon size; the default is 15dp in pixels.
        iconSize = array.getDimensionPixelSize(R.styleable.MySearchView_searchSize, (15 * context.resources.displayMetrics.density).toInt())
        searchColor = array.getColor(
            R.styleable.MySearchView_searchColor, getColorExt(context, R.color.black)
        )
        searchHint = array.getString(R.styleable.MySearchView_searchHint)
        iconDel = array.getDrawable(R.styleable.MySearchView_iconDel)
        // The TypedArray goes back to the system here. Every value needed later has already been
        // copied into fields.
        array.recycle()
        initView()
        initEvent()
    }

    private fun initView() {
        // The layout is inflated with this view as parent but not attached, so the addView on the
        // next line adds it exactly once.
        viewBinding = LayoutSearchViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)
        viewBinding.etSearch.setTextColor(searchColor)
        viewBinding.etSearch.hint = searchHint
        // The setter reads this number as sp. At density 3, a 45px attribute becomes 15, and the
        // default becomes 15.
        viewBinding.etSearch.textSize = context.px2dip(iconSize).toFloat()
        // When the attribute is absent, the layout's own delete image stays in place.
        if (iconDel != null) {
            viewBinding.ivDelete.setImageDrawable(iconDel)
        }
        viewBinding.etSearch.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // Search is ORed into the existing options so the keyboard shows a search key, which
        // onEditorAction checks for. The no-extract and no-fullscreen flags keep the field inline
        // in landscape.
        viewBinding.etSearch.imeOptions =viewBinding.etSearch.imeOptions or EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
    }

    /**
     * This stays null until setOnQueryTextListener is called, so every call site checks it first.
     */
    private var onQueryTextListener: QueryTextListener? = null

    private fun initEvent() {
        viewBinding.etSearch.addTextChangedListener(object : DefaultTextWatcher() {
            // This also runs for setText calls from code, such as the clear on the delete icon, so
            // the listener then receives an empty string.
            override fun afterTextChanged(s: Editable?) {
                if (onQueryTextListener!=null){
                    onQueryTextListener!!.onQueryTextChange(s.toString())
                }
                // The delete icon is visible only while the field holds text.
                if (s.toString().isEmpty()) {
                    viewBinding.ivDelete.visibility = View.GONE
                } else {
                    viewBinding.ivDelete.visibility = View.VISIBLE
                }
            }
        })

        viewBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                //提交字符
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    if (onQueryTextListener!=null){
                        // The Boolean returned by the listener is ignored.
                        onQueryTextListener!!.onQueryTextSubmit(v!!.text.toString())
                    }
                }
                // Returning false means the action is not reported as consumed, so the default
                // editor handling still runs.
                return false
            }
        })

        viewBinding.ivDelete.onClick {
            //点击删除

            viewBinding.etSearch.setText("")
        }

    }

    /**
     * Text set through this EditText still passes through the watcher above.
     */
    fun getSearchContent():EditText{
        return viewBinding.etSearch
    }

    /**
     * Both methods return Boolean, but this class ignores the results.
     */
    interface QueryTextListener {
        /**
         * 搜索框 回车键提交
         * */
        fun onQueryTextSubmit(query: String): Boolean

        /**
         * 搜索框文本发生改变
         * */
        fun onQueryTextChange(newText: String): Boolean
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun setOnQueryTextListener(queryTextListener: QueryTextListener){
        onQueryTextListener=queryTextListener
    }
}
