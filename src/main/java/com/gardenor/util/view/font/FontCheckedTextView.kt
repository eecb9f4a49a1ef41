/*
 * A checked text view that can take its typeface from an asset path, underline its full text, and
 * draw a foreground through ForegroundCompat. Construction ends in init, which runs
 * ForegroundCompat setup, then initFont, then reads the underlined attribute. The underline state
 * lives in _underlined and is applied by setText, which wraps underlined text in a new
 * UnderlineSpan and records it in underlineSpan. Toggling underlined flips the flag and reassigns
 * the text; turning it off strips the recorded span first.
 */
package com.gardenor.util.view.font

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.gardenor.util.R
import com.gardenor.util.view.ForegroundCompat

open class FontCheckedTextView : AppCompatCheckedTextView {

  private var _underlined: Boolean = false
  var underlined: Boolean
    get() = _underlined
    set(value) {
      // Ignoring a repeated value avoids stacking a second underline span on already underlined
      // text.
      if (value == _underlined) {
        return
      }
      // setText reads this flag during the reassignment below, so it is updated first.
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
   * Only the span from the most recent underlined setText is kept here.
   */
  private var underlineSpan: UnderlineSpan? = null


  constructor(context: Context): super(context) {
    init(null, 0, 0)
  }

  constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
    // Unlike the button and checkbox, the default style attribute here is the platform's
    // checkedTextViewStyle.
    init(attrs, android.R.attr.checkedTextViewStyle, 0)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
    init(attrs, defStyleAttr, 0)
  }

  /**
   * Because the superclass constructor sets any XML text before this runs, that text starts out
   * without an underline.
   */
  protected fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    ForegroundCompat.init(this, attrs, defStyleAttr, defStyleRes)

    initFont(attrs, defStyleAttr)

    val a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyleAttr, 0)
    _underlined = a.getBoolean(R.styleable.FontTextView_underlined, false)
    a.recycle()
    // Setting the text to itself applies the underline to text supplied in XML now that the flag
    // is known.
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
  /**
   * Drawing the foreground after super places it over the view's own content.
   */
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
