/*
 * Receives the result of one page request made by RefreshHelper.loadPage. It updates the helper's
 * list, page counter and state view, then ends the loading state. pageMode is the mode the request
 * was made with: 1 for the first page, 2 for the next one.
 */
package com.talsaro.pkballmerchant.support.adapter;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.util.ListSorter;
import com.talsaro.pkballmerchant.util.Logger;
import com.talsaro.pkballmerchant.util.UiHelper;

import java.util.List;

class LoadCallback implements ListCallback {

    final RefreshHelper helper;
    final TitleBarActivity activity;
    final PageDataSource dataSource;
    final int pageMode;

    LoadCallback(RefreshHelper helper, int pageMode, TitleBarActivity activity, PageDataSource dataSource) {
        this.helper = helper;
        this.pageMode = pageMode;
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(int code, String message) {
        Logger.debug("executeTask-onError");
        UiHelper.showErrorCode(code);
        // Every failure shows the code to the user and switches the state view to state 1.
        this.helper.stateView.setViewState(1);
    }

    @Override
    public void onSuccess(List list) {
        if (!ListSorter.isNotEmpty(list)) {
            // An empty first page switches to state 2, while an empty next page only shows a toast
            // and keeps the rows already shown. For example, if page 3 comes back empty, page
            // stays 3, so the next load-more asks for page 3 again.
            if (this.helper.page == 0) {
                this.helper.stateView.setViewState(2);
            } else if (pageMode == 2) {
                UiHelper.showShortToast(activity.getString(R.string.str_empty));
            }
        } else {
            this.helper.appendData(list, this.pageMode);
            // The counter advances only after a non-empty page, so it names the next page to
            // request.
            this.helper.page++;
            this.helper.stateView.setViewState(0);
        }
        // Runs for empty and non-empty results alike, after appendData has already updated the
        // helper's list.
        this.dataSource.merge(this.helper.data, list);
    }

    @Override
    public void onFinish() {
        // Cleared here after success or failure alike, which lets RefreshListener start the next
        // request.
        this.helper.loading = false;
        UiHelper.dismissLoading();
        this.helper.listView.onRefreshComplete();
    }
}
