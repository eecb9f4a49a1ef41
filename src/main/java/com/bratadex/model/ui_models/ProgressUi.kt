/*
 * The state a progress view shows: whether loading, whether in error, and an error message.
 */
package com.bratadex.model.ui_models

interface ProgressUi {
    val inProgress: Boolean
    val isError: Boolean
    val errorMessage: String
}
