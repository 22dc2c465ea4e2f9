/*
 * Maps the presenter's view callbacks onto BaseActivity's progress and message dialogs, and
 * detaches the presenter when the activity is destroyed.
 */
package com.drareNix.tingche.ui.base;

import com.drareNix.tingche.resources.AppResources;
import com.drareNix.tingche.mvp.Presenter;
import com.drareNix.tingche.mvp.ViewCallback;

public abstract class BaseMvpActivity<T extends Presenter> extends BaseActivity implements ViewCallback {
    protected T presenter;

    @Override
    public void showLoading() {
        showProgressDialog(getResources().getString(AppResources.StringRes.loading));
    }

    @Override
    public void showMessage(String value) {
        showMessageDialog(value);

    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclasses assign presenter; if one never does, it stays null and nothing is detached.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
