/*
 * A pair of callbacks around a unit of work. doWork runs a block between them and calls
 * onWorkFinished even when the block throws.
 */
package com.gardenor.util.test

interface WorkWatcher {
    fun onWorkStarted()
    fun onWorkFinished()


    companion object {
        inline fun <T : Any> WorkWatcher.doWork(block: () -> T): T {
            onWorkStarted()
            try {
                return block()
            } finally {
                onWorkFinished()
            }
        }
    }
}
