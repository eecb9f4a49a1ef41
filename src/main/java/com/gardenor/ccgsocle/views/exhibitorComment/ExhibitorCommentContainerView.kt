/*
 * Inflates a comment block and fills it with one key/value pair. The key is shown as a title only
 * when the current locality is an agglomeration.
 */
package com.gardenor.ccgsocle.views.exhibitorComment

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bratadex.model.interfaces.IAgglomeration
import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.util.view.font.FontTextView

class ExhibitorCommentContainerView : LinearLayout {
   var mMovie: IMovie? = null

    constructor(context: Context) : super(context)

    fun setData(key: String, value: String): View? {
        inflate(context, R.layout.view_exhibitor_comment_container, this)

        // An empty value returns null, but the layout has already been inflated into this view by
        // then.
        if (value.isEmpty()) return null

        val commentUnitTextView = findViewById<TextView>(R.id.comment_unit) as FontTextView
        val commentUnitTitleTextView = findViewById(R.id.title_comment_unit) as FontTextView

        commentUnitTextView.text = value

        // Outside an agglomeration the title is hidden with GONE, so it takes no space.
        if (LocalityManager.get().currentLocality is IAgglomeration) {
            commentUnitTitleTextView.text = key
        } else {
            commentUnitTitleTextView.visibility = View.GONE
        }

        return this
    }

}
