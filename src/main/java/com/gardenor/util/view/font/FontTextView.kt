/*
 * A text view that hands foreground drawable handling to ForegroundCompat, calls initFont during
 * construction, and can underline its whole text. Each constructor runs init, which reads the
 * underlined attribute. While the flag is on, setText wraps each non-null text in a
 * SpannableString with one UnderlineSpan covering it. The underlined setter turns the flag on by
 * setting the text again, and turns it off by removing the last attached span.
 */
package com.gardenor.util.view.font

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.gardenor.util.R
import com.gardenor.util.view.ForegroundCompat

open class FontTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        init(null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, android.R.attr.textViewStyle, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr, 0)
    }

    /**
     * ForegroundCompat.init and initFont run before the attributes are read. Text set from XML
     * inside the super constructor went through setText while the flag was still false, so it is
     * set again here once the flag is known.
     */
    protected fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        ForegroundCompat.init(this, attrs, defStyleAttr, defStyleRes)
        initFont(attrs, defStyleAttr)

        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.FontTextView, defStyleAttr, 0
        )
        // Defaults to false when the attribute is absent.
        val underlined = a.getBoolean(
            R.styleable.FontTextView_underlined,
            false
        )

        a.recycle()
        _underlined = underlined
        if (underlined && text != null) {
            // reapply on top
            text = text
        }
    }

    /**
     * The foreground overrides call super first where there is one, then ForegroundCompat. In
     * draw, this puts the foreground on top of the text.
     */
    override fun setForeground(drawable: Drawable?) =
        ForegroundCompat.setForeground(this, drawable)

    override fun setForegroundGravity(foregroundGravity: Int) =
        ForegroundCompat.setForegroundGravity(this, foregroundGravity)

    override fun verifyDrawable(who: Drawable): Boolean =
        ForegroundCompat.verifyDrawable(this, super.verifyDrawable(who), who)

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

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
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

    fun setCustomTypeface(assetsFilePath: String) =
        setTypefaceFromAssets(assetsFilePath)

    /**
     * The span that setText attached most recently; the setter removes only this one.
     */
    private var underlineSpan: UnderlineSpan? = null

    /**
     * Whether the text is underlined. Defaults to `false`.
     */
    var underlined: Boolean
        get() = _underlined
        set(value) {
            // Only a real change does anything, so setting the same value leaves the text
            // untouched.
            if (value != _underlined) {
                _underlined = value
                val text = text
                val newText: CharSequence
                if (value) {
                    // Assigning the same text runs setText, which now adds a fresh span because
                    // the flag is already true.
                    newText = text
                } else {
                    val spannable = SpannableString.valueOf(text)
                    spannable.removeSpan(underlineSpan)
                    newText = spannable
                }
                this.text = newText
            }
        }

    private var _underlined: Boolean = false

    /**
     * With the flag on, "Hi" gets an UnderlineSpan over 0 to 2; null passes through unchanged.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        val newText = if (_underlined) {
            text?.let {
                SpannableString.valueOf(text).apply {
                    underlineSpan = UnderlineSpan()
                        .also { setSpan(it, 0, length, 0) }
                }
            }
        } else {
            text
        }
        super.setText(newText, type)
    }
}
