/*
 * A progress state in which isError maps to the hide flag and the error message defaults to empty.
 * JvmOverloads gives Java callers constructors that use these defaults.
 */
package com.bratadex.model.ui_models

data class ProgressUiModel @JvmOverloads constructor(
        val isLoading: Boolean,
        val hide: Boolean = false,
        val errorMsg: String = ""
) : ProgressUi {
    override val inProgress: Boolean get() = isLoading
    override val isError: Boolean get() = hide
    override val errorMessage: String get() = errorMsg
}
