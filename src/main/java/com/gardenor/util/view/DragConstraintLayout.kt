/*
 * Lets the user drag one child of a ConstraintLayout with a ViewDragHelper, then pins it where it
 * was dropped. Touches inside the child's hit rect go to the helper. The helper's callback clamps
 * movement to the layout, sorts the drop point into a left or right column and a top, middle or
 * bottom row, and flings the child to settle. Once the helper reports idle, the settled position
 * is written back as END and BOTTOM constraint margins with an animated transition. Dropping the
 * child below the layout instead hides it and notifies the swipe listener.
 */
package com.gardenor.util.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.customview.widget.ViewDragHelper
import androidx.transition.TransitionManager
import com.gardenor.util.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min

class DragConstraintLayout : ConstraintLayout {

    private companion object {
        const val TAG = "DragConstraintLayout"
    }

    /**
     * x is the column (0 left, 1 right) and y is the row (0 top, 1 middle, 2 bottom), matching the
     * values computed on release.
     */
    enum class Position(internal val x: Int, internal val y: Int) {
        LEFT_TOP(0, 0),
        LEFT_MIDDLE(0, 1),
        LEFT_BOTTOM(0, 2),
        RIGHT_TOP(1, 0),
        RIGHT_MIDDLE(1, 1),
        RIGHT_BOTTOM(1, 2),
        ;

        companion object {
            /**
             * Returns null when no entry has both coordinates.
             */
            fun findByCoordinates(x: Int, y: Int): Position? {
                return values().firstOrNull { it.x == x && it.y == y}
            }
        }
    }

    interface ViewDragStateChangedListener {
        fun onViewDragStateChanged(state: Int, finalPos: Position?)
    }

    interface SwipeBottomListener {
        fun onSwipeBottom()
    }

    //Options
    var swipeToDismiss = false
    /**
     * Resolved to a child in onFinishInflate. It stays -1 when the attribute is missing, so no
     * child is found and no touch is treated as a drag.
     */
    private var draggableViewId = View.NO_ID
    var dragEnabled = true
    private val multiplySensitivity = 1

    private var draggableView: View? = null
    private lateinit var dragHelper: ViewDragHelper

    var viewDragStateChangedListener: ViewDragStateChangedListener? = null

    var swipeBottomListener: SwipeBottomListener? = null

    /**
     * Set only on release. It is null until the first drop and after a drop below the layout.
     */
    private var currentPosition: Position? = null
    /**
     * Makes initPositionDragView run at most once per instance.
     */
    private val initialized = AtomicBoolean()
    /**
     * Both ranges hold the layout's own size and are replaced on every onSizeChanged.
     */
    private var verticalRange = height
    private var horizontalRange = width

    private val dragHelperCallback = object : ViewDragHelper.Callback() {
        // Any child may be captured, but only touches inside the draggable child's hit rect ever
        // reach the helper.
        override fun tryCaptureView(view: View, i: Int): Boolean {
            return true
        }

        override fun getViewHorizontalDragRange(child: View): Int = horizontalRange

        override fun getViewVerticalDragRange(child: View): Int = verticalRange

        // Example: horizontalRange 1080, child width 300 and padding 20 give rightBound 780, so
        // left is kept between 20 and 760.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val leftBound = padding
            val rightBound = horizontalRange - child.width
            return min(max(left, leftBound), rightBound - leftBound)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val margin = resources.getDimensionPixelSize(R.dimen.small_player_margin)

            val topBound = margin
            // With swipeToDismiss the top may go down to the layout's bottom edge, so the child
            // can leave the view. Otherwise, with height 1000, child 200 and margin 16, top stays
            // between 16 and 784.
            val bottomBound = if (swipeToDismiss) verticalRange
            else verticalRange - child.height - margin

            return min(max(top, topBound), bottomBound)
        }

        override fun onViewDragStateChanged(state: Int) {
            if (dragEnabled) {
                // Listeners get a null position while dragging or settling, and the last computed
                // position once idle.
                viewDragStateChangedListener?.onViewDragStateChanged(state, if (state != ViewDragHelper.STATE_IDLE) null else currentPosition)
                if (state == ViewDragHelper.STATE_IDLE) {
                    // Runs after the fling has settled, so the margins match the child's final
                    // place.
                    dragHelper.capturedView?.let { fixViewAfterDrag(it) }
                }
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val viewLocation = IntArray(2)
            releasedChild.getLocationOnScreen(viewLocation)

            // A point a third of the way down the child decides whether it was dropped below the
            // layout, and its horizontal centre decides the column.
            val dropY = viewLocation[1] + releasedChild.height/3
            val justOnLeft = viewLocation[0] + releasedChild.width/2 < horizontalRange/2
            val justOnTop = dropY <= verticalRange

            val finalX = if (!(justOnLeft && justOnTop)) 1 else 0
            // Screen coordinates are compared with the layout's size. Example: range 1080x1000 and
            // a 300x200 child released at (100, 400) give dropY 466, which fits. The centre 250 is
            // on the left, the top 400 is above 500, and distY 100 lies within 0..200, so the
            // result is LEFT_MIDDLE.
            currentPosition = if(dropY > verticalRange) {
                null
            } else if (viewLocation[1] >= verticalRange / 2) {
                Position.findByCoordinates(finalX, 2)
            } else {
                val height = releasedChild.height
                val distY = (verticalRange / 2 - viewLocation[1])
                if (distY < 0 || distY > height) {
                    Position.findByCoordinates(finalX, 0)
                } else {
                    Position.findByCoordinates(finalX, 1)
                }
            }

            // For a dismiss, both vertical bounds are below the bottom edge, so the child settles
            // just out of view. Otherwise it settles inside the padded area.
            if (dropY > verticalRange) {
                dragHelper.flingCapturedView(
                    padding,
                    verticalRange + releasedChild.height,
                    horizontalRange - releasedChild.width - padding,
                    verticalRange + releasedChild.height
                )
            } else {
                dragHelper.flingCapturedView(
                    padding,
                    padding,
                    horizontalRange - releasedChild.width - padding,
                    verticalRange - releasedChild.height - padding
                )
            }
            // Starts frames so computeScroll can step the settle animation.
            invalidate()
        }
    }

    /**
     * Called each frame; keeps redrawing until continueSettling reports the fling done.
     */
    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            invalidate()
        }
    }


    private var padding: Int = 0
    private var contentWidth: Int = 0
    private var contentHeight: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.dragConstraintStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, R.style.Widget_Easy_DragConstraintLayout)
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.dragConstraintStyle,
        defStyleRes: Int = R.style.Widget_Easy_DragConstraintLayout
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DragConstraintLayout, defStyleAttr, defStyleRes)

        draggableViewId = a.getResourceId(R.styleable.DragConstraintLayout_draggableView, -1)
        padding = a.getDimensionPixelSize(R.styleable.DragConstraintLayout_contentMargin, 0)
        contentWidth = a.getDimensionPixelSize(R.styleable.DragConstraintLayout_contentWidth, 0)
        contentHeight = a.getDimensionPixelSize(R.styleable.DragConstraintLayout_contentHeight, 0)

        a.recycle()
        // Created here so the field is set before any touch; onFinishInflate replaces it.
        dragHelper = ViewDragHelper.create(this, 1.0f * multiplySensitivity, dragHelperCallback)
    }

    override fun onFinishInflate() {
        this.draggableView = findViewById<View>(this.draggableViewId)
        // The draggable child can only be found after inflation; the helper is created again
        // here alongside it.
        dragHelper = ViewDragHelper.create(this, 1.0f * multiplySensitivity, dragHelperCallback)
        super.onFinishInflate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        verticalRange = h
        horizontalRange = w

        // currentPosition is non-null only after a drop, so this restores the dropped corner on
        // the first size change that follows one.
        if (currentPosition != null && initialized.compareAndSet(false, true)) {
            initPositionDragView()
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && isViewTarget(ev)) {
            return if (dragHelper.shouldInterceptTouchEvent(ev)) {
                // The helper still sees the event, but the layout intercepts only when
                // dragEnabled.
                if (dragEnabled) true else false
            } else false
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            // Always report the idle state when the finger is lifted
            viewDragStateChangedListener?.onViewDragStateChanged(ViewDragHelper.STATE_IDLE, null)
        }
        if (ev != null && isViewTarget(ev)) {
            try {
                dragHelper.processTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                // If the helper throws, the event is handled as by a plain ConstraintLayout.
                return super.onTouchEvent(ev)
            }
            // Consumes every event on the child so the rest of the gesture keeps arriving here.
            return true
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Uses the child's hit rect in this layout's coordinates. It is false whenever no draggable
     * child was found.
     */
    private fun isViewTarget(ev: MotionEvent): Boolean {
        draggableView?.let {
            val hitRect = Rect()
            it.getHitRect(hitRect)

            return hitRect.contains(ev.x.toInt(), ev.y.toInt())
        }
        return false
    }

    private fun fixViewAfterDrag(view: View) {
        val bottomDistance = verticalRange - view.bottom
        // A child bottom past the layout's bottom means the child was swiped away.
        if(bottomDistance < 0) {
            view.visibility = GONE
            swipeBottomListener?.onSwipeBottom()
        }

        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        // Turning the child's current right and bottom edges into margins keeps it in place when
        // the ConstraintSet applies. For example, range 1080x1000 with child right 760 and bottom
        // 600 gives END 320 and BOTTOM 400.
        if (bottomDistance >= 0) {
            constraintSet.setMargin(view.id, ConstraintSet.END, horizontalRange - view.right)
            constraintSet.setMargin(view.id, ConstraintSet.BOTTOM, bottomDistance)
        } else {
            // A dismissed child gets the default small margin back for when it is shown again.
            constraintSet.setMargin(
                view.id,
                ConstraintSet.END,
                resources.getDimensionPixelSize(R.dimen.small_player_margin)
            )
            constraintSet.setMargin(
                view.id,
                ConstraintSet.BOTTOM,
                resources.getDimensionPixelSize(R.dimen.small_player_margin)
            )
        }

        // Animates from the current layout to the new margins.
        TransitionManager.beginDelayedTransition(this)
        constraintSet.applyTo(this)
    }

    private fun initPositionDragView() {
        if(draggableView != null) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)

            // The right column sits padding from the end. The left column leaves contentWidth plus
            // padding, e.g. 1080 - 300 - 20 = 760.
            constraintSet.setMargin(
                    draggableViewId,
                    ConstraintSet.END, if (currentPosition?.x == 1) padding else horizontalRange - contentWidth - padding
            )
            constraintSet.setMargin(
                    draggableViewId,
                    ConstraintSet.BOTTOM, when (currentPosition?.y) {
                // With range 1000, contentHeight 200 and padding 20, the top row gets a bottom
                // margin of 780 and the middle row 400. The bottom row gets padding.
                Position.LEFT_TOP.y -> verticalRange - contentHeight - padding
                Position.LEFT_MIDDLE.y -> verticalRange/2 - contentHeight/2
                else -> padding
            }
            )

            TransitionManager.beginDelayedTransition(this)
            constraintSet.applyTo(this)
        }
    }
}
