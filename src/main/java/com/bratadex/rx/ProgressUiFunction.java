package com.bratadex.rx;

import com.bratadex.model.ui_models.ProgressUi;
import com.bratadex.model.ui_models.ProgressUiModel;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns any result of a chained request into a progress model: still loading unless it is the
 * last step.
 */
public class ProgressUiFunction implements Func1<Object, Observable<ProgressUi>> {

    private final boolean isLastStep;

    public ProgressUiFunction(boolean isLastStep) {
        this.isLastStep = isLastStep;
    }

    @Override
    public Observable<ProgressUi> call(Object result) {
        // The result itself is ignored; only the step's position counts. Example: isLastStep false
        // gives isLoading true.
        return Observable.<ProgressUi>just(new ProgressUiModel(!isLastStep));
    }
}
