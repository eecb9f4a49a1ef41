/*
 * Shared font helpers for the views in this package: initFont reads the customTypeface attribute
 * and passes its asset path to setTypefaceFromAssets, which gets the typeface from a cache keyed
 * by path through fromAssets.
 */
@file:JvmName("FontDelegate")

package com.gardenor.util.view.font

import android.content.Context
import android.graphics.Typeface
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.TextView
import com.gardenor.util.R
import com.gardenor.util.collection.ContextualSimpleCache

private const val TAG = "FontDelegate"

// Typefaces loaded from assets, cached by asset path
private val typefaceCache = ContextualSimpleCache<String, Typeface>(useApplicationContext = true) { context: Context, path: String ->
  Typeface.createFromAsset(context.assets, path)
}


@JvmName("init")
fun TextView.initFont(attrs: AttributeSet?, defStyleAttr: Int) {
  // With no attributes, or in the layout editor, nothing is loaded and the view keeps its current
  // typeface.
  if (attrs == null) {
    return
  }
  if (isInEditMode) {
    return
  }

  val a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyleAttr, 0)
  a.getString(R.styleable.FontTextView_customTypeface)?.let { typefacePath ->
    setTypefaceFromAssets(typefacePath)
  }
  a.recycle()
}

fun fromAssets(context: Context, fontAssetPath: String): Typeface? {
  // Any exception while loading yields null, and setTypefaceFromAssets then leaves the typeface as
  // it was.
  return try {
    typefaceCache.get(context, fontAssetPath)
  } catch (e: Exception) {
    null
  }
}


fun TextView.setTypefaceFromAssets(fontAssetPath: String) {
  fromAssets(context, fontAssetPath)?.let { typeface ->
    setTypeface(typeface)
  }
}


fun onSaveInstanceState(superState: Parcelable?): Parcelable?
    = superState
