/*
 * Maps the presenter's view callbacks onto BaseFragment's submit dialog and toasts, and detaches
 * the presenter when the fragment's view is torn down.
 */
package com.drareNix.tingche.ui.base;

import com.drareNix.tingche.resources.AppResources;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.mvp.ViewCallback;

public abstract class BaseMvpFragment<T extends Presenter> extends BaseFragment implements ViewCallback {
    protected T presenter;

    @Override
    public void showLoading() {
        showSubmitDialog(getResources().getString(AppResources.StringRes.loading));
    }

    @Override
    public void showMessage(String value) {
        showToastMessage(value);
    }

    @Override
    public void hideLoading() {
        closeSubmitDialog();
    }

    /** A load that failed: its message is shown as a toast. */
    public void onLoadFailed(String error) {
        showToastMessage(error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here ties the presenter to the view's lifetime, which matches subclasses that
        // attach it in onViewCreated.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
