/*
 * Builds a ValueAnimator that animates a view's layout height between two pixel values, with an
 * optional interpolator and listener attached before returning it unstarted.
 */
@file:JvmName("AnimationUtil")

package com.gardenor.util.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator

@JvmOverloads
fun View.createHeightAnimator(
	start: Int,
	end: Int,
	animationDuration: Long,
	listener: Animator.AnimatorListener? = null,
	interpolator: Interpolator? = null
): ValueAnimator {
	return ValueAnimator.ofInt(start, end).apply {
		duration = animationDuration
		if (interpolator != null) {
			setInterpolator(interpolator)
		}
		// Each frame writes the Int into height and reassigns layoutParams, since setLayoutParams
		// is what requests a new layout pass.
		addUpdateListener { valueAnimator ->
			val layoutParams = this@createHeightAnimator.layoutParams
			layoutParams.height = valueAnimator.animatedValue as Int
			this@createHeightAnimator.layoutParams = layoutParams
		}
		if (listener != null) {
			addListener(listener)
		}
	}
}
