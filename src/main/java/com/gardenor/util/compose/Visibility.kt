/*
 * Wraps Compose AnimatedVisibility in three overloads that fix the enter animation to fadeIn and
 * the exit animation to fadeOut. Visibility, modifier and content pass straight through unchanged.
 */
package com.gardenor.util.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Driven by a plain Boolean: the content fades in when it becomes true, and fades out and then
 * leaves composition when it becomes false.
 */
@Composable
fun FadingVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable (AnimatedVisibilityScope.() -> Unit)
) = AnimatedVisibility(
    visible = visible,
    modifier = modifier,
    enter = fadeIn(),
    exit = fadeOut(),
    content = content
)

/**
 * Takes a MutableTransitionState, so the caller can start in a state that differs from the target.
 * For example, initial false and target true makes the content fade in on first composition.
 */
@Composable
fun FadingVisibility(
    visibleState: MutableTransitionState<Boolean>,
    modifier: Modifier = Modifier,
    content: @Composable (AnimatedVisibilityScope.() -> Unit)
) = AnimatedVisibility(
    visibleState = visibleState,
    modifier = modifier,
    enter = fadeIn(),
    exit = fadeOut(),
    content = content
)

/**
 * Runs as a child of an existing Transition. The visible lambda maps each state T to a Boolean, so
 * the fade follows the parent transition's timing.
 */
@Composable
fun <T> Transition<T>.FadingVisibility(
    visible: (T) -> Boolean,
    modifier: Modifier = Modifier,
    content: @Composable (AnimatedVisibilityScope.() -> Unit)
) = this.AnimatedVisibility(
    visible = visible,
    modifier = modifier,
    enter = fadeIn(),
    exit = fadeOut(),
    content = content
)
