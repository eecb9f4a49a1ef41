/*
 * Pairs an optional result list with a ProgressUiModel and exposes that model's progress flag,
 * error flag and error message through ProgressUi.
 */
package com.bratadex.model.ui_models

data class ApiResultListUiModel<T>(
        val progressUiModel: ProgressUiModel,
        val resultList: List<T>?
) : ProgressUi {

    override val inProgress: Boolean = progressUiModel.inProgress
    override val isError: Boolean = progressUiModel.isError
    override val errorMessage: String = progressUiModel.errorMessage
}
