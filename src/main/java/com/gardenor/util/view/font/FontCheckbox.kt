/*
 * A checkbox with the same asset-typeface, underline and foreground support as the other font
 * views in this package. The constructors funnel into init, which sets up the foreground first and
 * then the font and underline attributes. _underlined is the single switch: setText reads it to
 * decide whether to wrap the text in a fresh UnderlineSpan. The underlined setter flips it and
 * reassigns the text, removing the span stored in underlineSpan when turning the underline off.
 */
package com.gardenor.util.view.font

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.R.attr.checkboxStyle
import androidx.appcompat.widget.AppCompatCheckBox
import com.gardenor.util.R
import com.gardenor.util.view.ForegroundCompat

open class FontCheckbox : AppCompatCheckBox {

  private var _underlined: Boolean = false
  var underlined: Boolean
    get() = _underlined
    set(value) {
      // Without this check, setting true twice would add another span on top of the existing one
      // and lose track of the earlier span.
      if (value == _underlined) {
        return
      }
      // Ordering matters: setText consults _underlined, so it must already hold the new value when
      // the text is reassigned.
      _underlined = value
      text = text.let { text ->
        if (value) {
          text
        } else {
          SpannableString.valueOf(text).apply { removeSpan(underlineSpan) }
        }
      }
    }

  /**
   * Refers to the span added by the last underlined setText; older spans are not tracked.
   */
  private var underlineSpan: UnderlineSpan? = null


  constructor(context: Context): super(context) {
    init(null, 0, 0)
  }

  constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
    // The theme's checkboxStyle attribute supplies default styling, so attributes set in that
    // style, including the underlined flag, also apply.
    init(attrs, checkboxStyle, 0)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
    init(attrs, defStyleAttr, 0)
  }

  /**
   * The superclass constructor already set the XML text while _underlined was false, so that text
   * has no underline yet.
   */
  protected fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    ForegroundCompat.init(this, attrs, defStyleAttr, defStyleRes)

    initFont(attrs, defStyleAttr)

    val a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyleAttr, 0)
    _underlined = a.getBoolean(R.styleable.FontTextView_underlined, false)
    a.recycle()
    // Reassigning the same text routes it through setText again, now with the flag set, so the
    // initial text gets its span.
    if (_underlined && text != null) {
      text = text
    }
  }

  override fun setForeground(foreground: Drawable?) = ForegroundCompat.setForeground(this, foreground)
  override fun setForegroundGravity(foregroundGravity: Int) = ForegroundCompat.setForegroundGravity(this, foregroundGravity)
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
  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    ForegroundCompat.draw(this, canvas)
  }
  override fun drawableHotspotChanged(x: Float, y: Float) {
    super.drawableHotspotChanged(x, y)
    ForegroundCompat.drawableHotspotChanged(this, x, y)
  }


  fun setCustomTypeface(path: String) {
    setTypefaceFromAssets(path)
  }

  // While underlined, the text is wrapped in a spannable carrying a fresh underline span
  override fun setText(_text: CharSequence?, type: TextView.BufferType?) {
    // With the flag off, or with null text, the value reaches the superclass unchanged.
    super.setText(_text.let { text ->
      if (_underlined) {
        text?.let { text ->
          SpannableString.valueOf(text).apply {
            underlineSpan = UnderlineSpan()
            setSpan(underlineSpan, 0, text.length, 0)
          }
        }
      } else {
        text
      }
    }, type)
  }

}
