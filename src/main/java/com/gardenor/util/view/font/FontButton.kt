/*
 * A button that can load its typeface from an asset path, underline its whole text on request, and
 * hand foreground drawing to ForegroundCompat. Every constructor ends in init, which sets up the
 * foreground, applies any customTypeface attribute and reads the underlined attribute. The
 * underline itself is applied in setText, so the underlined setter only flips _underlined and
 * reassigns the text. underlineSpan holds the span from the latest underlined setText, and the
 * setter removes that span when underlining is turned off.
 */
package com.gardenor.util.view.font

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.R.attr.buttonStyle
import androidx.appcompat.widget.AppCompatButton
import com.gardenor.util.R
import com.gardenor.util.view.ForegroundCompat

open class FontButton : AppCompatButton {

  private var _underlined: Boolean = false
  var underlined: Boolean
    get() = _underlined
    set(value) {
      // Returning early on an unchanged value keeps a second span from being stacked onto text
      // that is already underlined, which would leave underlineSpan pointing only at the newest
      // one.
      if (value == _underlined) {
        return
      }
      // The flag must change before the text is reassigned, because the reassignment runs through
      // setText: when true, it wraps the text in a new span; when false, it passes the
      // span-stripped copy through untouched.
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
   * Only the most recent span is kept, and each underlined setText replaces it.
   */
  private var underlineSpan: UnderlineSpan? = null


  /**
   * With no attributes, initFont returns at once and no underlined value is read, so neither a
   * custom typeface nor underlining comes from XML here.
   */
  constructor(context: Context): super(context) {
    init(null, 0, 0)
  }

  constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
    init(attrs, buttonStyle, 0)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
    init(attrs, defStyleAttr, 0)
  }

  /**
   * This runs after the superclass constructor has set any XML text, and _underlined was still
   * false at that point, so that text carries no span yet.
   */
  protected fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    ForegroundCompat.init(this, attrs, defStyleAttr, defStyleRes)

    initFont(attrs, defStyleAttr)

    val a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyleAttr, 0)
    _underlined = a.getBoolean(R.styleable.FontTextView_underlined, false)
    a.recycle()
    // Pushing the text through setText again, now with _underlined true, gives text that came from
    // XML its underline.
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
   * The foreground is drawn after the button itself, so it sits on top.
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
