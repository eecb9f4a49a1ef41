/*
 * An edit text that can take its typeface from an asset path given in XML or through
 * setCustomTypeface, with foreground drawing handled by ForegroundCompat. Unlike the other font
 * views here, it has no underline support. Each constructor funnels into init, which sets up the
 * foreground before applying the font.
 */
package com.gardenor.util.view.font

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.R.attr.editTextStyle
import androidx.appcompat.widget.AppCompatEditText
import com.gardenor.util.view.ForegroundCompat

open class FontEditText : AppCompatEditText {

  constructor(context: Context): super(context) {
    init(null, 0, 0)
  }

  /**
   * Passing the theme's editTextStyle lets a customTypeface set in that style apply to every edit
   * text built from XML.
   */
  constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
    init(attrs, editTextStyle, 0)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
    init(attrs, defStyleAttr, 0)
  }

  protected fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    ForegroundCompat.init(this, attrs, defStyleAttr, defStyleRes)

    initFont(attrs, defStyleAttr)
  }

  override fun setForeground(foreground: Drawable?) = ForegroundCompat.setForeground(this, foreground)
  override fun setForegroundGravity(foregroundGravity: Int) = ForegroundCompat.setForegroundGravity(this, foregroundGravity)
  /**
   * The superclass verdict is handed to ForegroundCompat, which gives the final answer and so can
   * also accept the foreground drawable.
   */
  override fun verifyDrawable(who: Drawable) = ForegroundCompat.verifyDrawable(this, super.verifyDrawable(who), who)
  override fun jumpDrawablesToCurrentState() {
    super.jumpDrawablesToCurrentState()
    ForegroundCompat.jumpDrawablesToCurrentState(this)
  }
  override fun drawableStateChanged() {
    super.drawableStateChanged()
    ForegroundCompat.drawableStateChanged(this)
  }
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    ForegroundCompat.onLayout(this, changed)
  }
  override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
    super.onSizeChanged(w, h, oldWidth, oldHeight)
    ForegroundCompat.onSizeChanged(this)
  }
  /**
   * Drawing the foreground after super puts it above the text and background.
   */
  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    ForegroundCompat.draw(this, canvas)
  }
  override fun drawableHotspotChanged(x: Float, y: Float) {
    super.drawableHotspotChanged(x, y)
    ForegroundCompat.drawableHotspotChanged(this, x, y)
  }


  /**
   * Loads the font through the shared cache; a path that fails to load leaves the current typeface
   * in place.
   */
  fun setCustomTypeface(path: String) {
    setTypefaceFromAssets(path)
  }

}
