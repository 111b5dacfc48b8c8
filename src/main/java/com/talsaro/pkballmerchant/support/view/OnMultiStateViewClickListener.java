package com.talsaro.pkballmerchant.support.view;

/**
 * Tap on the retry view of a MultiStateView; retryId is the id of the view tapped.
 */
public interface OnMultiStateViewClickListener {
    /**
     * MultiStateView passes R.id.retry whether the error or the empty view was tapped.
     */
    void onRetry(int retryId);
}
