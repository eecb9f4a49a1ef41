/*
 * A WorkWatcher whose start and finish notifications do nothing.
 */
package com.gardenor.util.test

object NoopWorkWatcher : WorkWatcher {
    override fun onWorkStarted() = Unit
    override fun onWorkFinished() = Unit
}
