/*
 * Draws a ticket-shaped card. It inflates view_ticket, puts its children inside a
 * TicketShapedForeground and paints a shadow of that shape into a separate ImageView. The shadow
 * is rebuilt only when needed: size changes and property changes set isShadowDirty, and
 * generateShadow, which runs after each draw and on each animation frame, redraws only while that
 * flag is set and the shadow view has a width. The shadow radius, color and alpha can change at
 * once or animate between default and accentuated values, and the binding adapters expose these
 * settings as attributes.
 */
package com.gardenor.ccgsocle.views.ticket

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.gardenor.ccgsocle.R

class TicketLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * An ALPHA_8 bitmap reused across redraws. It is created at the shadow view's size the first
     * time it is needed and only erased after that.
     */
    private var shadow:Bitmap? = null

    private var shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shadowOffset   = context.resources.getDimension(R.dimen.shadow_default_x_translation)
    private var shadowRadius   = context.resources.getDimension(R.dimen.shadow_default_radius)
    private var shadowColor    = ContextCompat.getColor(context, R.color.shadow_default_color)
    private var shadowAlpha    = context.resources.getInteger(R.integer.shadow_default_alpha)

    /**
     * Margin on every side of the foreground: the default x translation plus the accentuated
     * radius, in pixels. It leaves room for the shadow to spread, so 4px plus 12px gives a 16px
     * margin. The same value offsets the path when it is drawn into the shadow bitmap.
     */
    private val foregroundPadding = context.resources.getDimensionPixelSize(R.dimen.shadow_default_x_translation) + context.resources.getDimensionPixelSize(R.dimen.shadow_accentuaded_radius)

    var isShadowDirty = true

    private val foreground:TicketShapedForeground
    private val shadowView: ImageView
    private val poster: ImageView
    private val gradient: View
    private val whiteForeground : View

    /**
     * Stays false while the constructor inflates view_ticket, so those views are added to this
     * layout itself. Once it is true, later children go to the foreground.
     */
    var containerReady = false

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.TicketLayout)

        LayoutInflater.from(context).inflate(R.layout.view_ticket, this)
        foreground = findViewById<TicketShapedForeground>(R.id.fl_container).also { foreground ->
            (foreground.layoutParams as ConstraintLayout.LayoutParams).also {

                it.setMargins(
                        foregroundPadding,
                        foregroundPadding,
                        foregroundPadding,
                        foregroundPadding)

                // The ratio is applied only when the attribute is set; otherwise the foreground
                // keeps the ratio from the layout file.
                if (arr.hasValue(R.styleable.TicketLayout_dimension_ratio))
                    it.dimensionRatio = arr.getString(R.styleable.TicketLayout_dimension_ratio)

                foreground.layoutParams = it
            }
        }

        foreground.radius       = arr.getDimension(R.styleable.TicketLayout_radius, 0f)
        foreground.cutoutRadius = arr.getDimension(R.styleable.TicketLayout_cutout_radius, 0f)

        shadowView      = findViewById(R.id.view_shadow)
        poster          = findViewById(R.id.iv_poster)
        gradient        = findViewById(R.id.gradient)
        whiteForeground = findViewById(R.id.white_foreground)

        // Places the top and bottom gradient guidelines, using 0.5 and 0.6 when the attributes are
        // missing.
        foreground.setWhiteGradientPosition(
                arr.getFloat(R.styleable.TicketLayout_gradient_top_position, 0.5f),
                arr.getFloat(R.styleable.TicketLayout_gradient_bottom_position, 0.6f))

        containerReady = true

        // A ViewGroup skips drawing by default. Without this call the draw override might never
        // run and no shadow would be generated.
        setWillNotDraw(false)

        arr.recycle()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The shadow is built after a full draw, once shadowView has a size. The call returns at
        // once when nothing is dirty.
        generateShadow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        isShadowDirty = true
    }

    /**
     * Arguments left out keep their current values. With no onFinish the values change at once.
     * With onFinish they animate from the current values to the targets, the shadow is rebuilt on
     * every frame, and onFinish runs when the animation ends.
     */
    private fun setShadowProperties(
            shadowRadius:Float   = this.shadowRadius,
            shadowTranslation:Float = this.shadowOffset,
            shadowColor:Int      = this.shadowColor,
            shadowAlpha:Int      = this.shadowAlpha,
            onFinish: (()->Unit)? = null) {

        if(onFinish == null) {
            this.shadowRadius   = shadowRadius
            this.shadowOffset   = shadowTranslation
            this.shadowColor    = shadowColor
            this.shadowAlpha    = shadowAlpha
            isShadowDirty = true

        } else {

            //Save initial values
            val initialShadowRadius   = this.shadowRadius
            val initialShadowTranslation = this.shadowOffset
            val initialShadowColor    = this.shadowColor
            val initialShadowAlpha    = this.shadowAlpha

            ValueAnimator.ofFloat(0f, 1f).also {

                it.addUpdateListener {
                    val percentage      = it.animatedFraction
                    // Linear blend: going from radius 4 to 12, a fraction of 0.25 gives 4 + 8 *
                    // 0.25 = 6.
                    this.shadowRadius   = initialShadowRadius   + (shadowRadius         - initialShadowRadius)*percentage
                    this.shadowOffset   = initialShadowTranslation + (shadowTranslation - initialShadowTranslation)*percentage
                    this.shadowColor    = (initialShadowColor   + (shadowColor          - initialShadowColor)*percentage).toInt()
                    this.shadowAlpha    = (initialShadowAlpha   + (shadowAlpha          - initialShadowAlpha)*percentage).toInt()

                    isShadowDirty       = true
                    generateShadow()
                }

                it.addListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        onFinish.invoke()
                    }
                })

                it.start()
            }
        }

        // Lets an instant change show without waiting for the next draw.
        generateShadow()
    }

    private fun generateShadow() {
        // Before layout the width is 0. The dirty flag then stays set, so a later draw tries
        // again.
        if(isShadowDirty && shadowView.width > 0) {

            // The bitmap keeps the size it had when first created. Later calls only clear it.
            if(shadow == null) shadow = Bitmap.createBitmap(shadowView.width, shadowView.height, Bitmap.Config.ALPHA_8)
            else shadow?.eraseColor(Color.TRANSPARENT)

            shadowPaint.colorFilter = PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
            shadowPaint.alpha = shadowAlpha
            shadowPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, shadowColor)

            val canvas = shadow?.let { Canvas(it) }

            val path = foreground.getPath()
            // Moves the path by the same margin set on the foreground, so the shadow lines up with
            // the visible shape.
            path.offset(foregroundPadding.toFloat(), foregroundPadding.toFloat())
            canvas?.drawPath(path, shadowPaint)

            shadowView.setImageBitmap(shadow)
            isShadowDirty = false
        }
    }

    /**
     * This method always passes a non-null onFinish, so the change is animated even when the
     * caller gives none. shadowOffset keeps its current value.
     */
    fun applyAccentuatedShadowAnimated(onFinish: (()->Unit)? = null) {
        setShadowProperties(
                shadowRadius   = context.resources.getDimension(R.dimen.shadow_accentuaded_radius),
                shadowColor    = ContextCompat.getColor(context, R.color.shadow_accentuated_color),
                shadowAlpha    = context.resources.getInteger(R.integer.shadow_accentuated_alpha),
                onFinish   = { onFinish?.invoke() })
    }

    /**
     * Goes back to the default radius, color and alpha, animated in the same way.
     */
    fun applyNormalShadowAnimated(onFinish: (()->Unit)? = null) {
        setShadowProperties(
                shadowRadius   = context.resources.getDimension(R.dimen.shadow_default_radius),
                shadowColor    = ContextCompat.getColor(context, R.color.shadow_default_color),
                shadowAlpha    = context.resources.getInteger(R.integer.shadow_default_alpha),
                onFinish   = { onFinish?.invoke() })
    }

    /**
     * Children added after construction, such as views declared inside TicketLayout in XML, go
     * into the foreground. The other overloads follow the same rule.
     */
    override fun addView(child: View?) {
        if(containerReady) foreground.addView(child)
        else super.addView(child)
    }

    override fun addView(child: View?, index: Int) {
        if(containerReady) foreground.addView(child, index)
        else super.addView(child, index)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if(containerReady) foreground.addView(child, params)
        else super.addView(child, params)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if(containerReady) foreground.addView(child, index, params)
        else super.addView(child, index, params)
    }

    override fun addView(child: View?, width: Int, height: Int) {
        if(containerReady) foreground.addView(child, width, height)
        else super.addView(child, width, height)
    }

    companion object {

        @JvmStatic
        @BindingAdapter("poster_url")
        fun setPosterUrl(view:TicketLayout, url:String?) {
            val v = view.findViewById<ImageView>(R.id.iv_poster)
            val placeholder = view.context.resources.getDrawable(R.drawable.img_poster_placeholder, null)

            // A null or empty url sets the placeholder as the view background instead of loading
            // an image through Glide.
            if(url == null || url.isEmpty()) v.background = placeholder
            else Glide.with(view.context).load(url).into(v)
        }

        @JvmStatic
        @BindingAdapter("shadow_accentuated")
        fun setShadowAccentuated(view:TicketLayout, accentuated:Boolean) {
            // Both branches animate, so each change of the bound value plays a transition.
            when(accentuated) {
                true -> view.applyAccentuatedShadowAnimated()
                else -> view.applyNormalShadowAnimated()
            }
        }
    }
}
