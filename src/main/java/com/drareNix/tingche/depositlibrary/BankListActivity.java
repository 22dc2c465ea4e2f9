/*
 * Lists the current user's bank cards, shows an empty-state view when there are none, and lets the
 * user add or unbind cards. The presenter fetches the list on startup from initTitleBar, on the
 * broadcast AddBankCardActivity sends, and from loadBankCards; every result lands in
 * showBankCards. An unbind request goes from the adapter's listener through a yes/no dialog to the
 * presenter. Both the title bar's right button and the commit button open the add-card route.
 */
package com.drareNix.tingche.depositlibrary;

import com.renmevik.tingche.R;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.depositlibrary.adapter.BankListAdapter;
import com.drareNix.tingche.depositlibrary.bean.BankCard;
import com.drareNix.tingche.depositlibrary.contract.BankListContract;
import com.drareNix.tingche.depositlibrary.presenter.BankListPresenter;
import com.drareNix.tingche.router.Router;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.view.decoration.SpaceItemDecoration;

import java.util.List;

/**
 * description:银行卡列表页面
 */
@Route(path="/depositlibrary/BankListActivity")
public class BankListActivity extends BaseMvpActivity<BankListPresenter> implements BankListContract.BankListView, BankListAdapter.OnUnbindListener {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.linear_add_card)
    RelativeLayout relativeAddCard;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.view_stub)
    ViewStub viewStub;

    private BankListAdapter adapter;
    private TextView emptyText;

    @Override
    protected String[] getPermissions() {
        // Returns the same path that onEvent compares against and that AddBankCardActivity sends
        // after adding a card.
        return new String[]{"/depositlibrary/notification/BankListActivity"};
    }

    private void showEmptyView(){
        // A ViewStub can be inflated only once, so showBankCards calls this only while emptyText
        // is still null.
        viewStub.inflate();
        // The inflated layout supplies defaultText, which gets the no-data message with an image
        // drawn above the text.
        emptyText = (TextView) findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.bank_list_no_data));
        Drawable drawable = getResources().getDrawable(R.drawable.nodata_parkingrecord);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_bank_list);
        // This screen has its own title bar; the shared layout's header (with its 添加) belongs to the newer screen.
        findViewById(R.id.headBar).setVisibility(View.GONE);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        // The presenter must be attached before initViews and initTitleBar: initTitleBar starts
        // the first list request, and it also relies on the navigation bar that initViews sets up.
        presenter = new BankListPresenter();
        presenter.attachView(this);
        initViews();
        initTitleBar();
    }

    @Override
    public void loadBankCards(String regionCode) {
        // regionCode is not used; the request is keyed only by the user id.
        presenter.getBankList(AppContext.getInstance().getUserId());
    }

    @Override
    protected void onEvent(String broadcast, Object data) {
        super.onEvent(broadcast, data);
        if(broadcast == "/depositlibrary/notification/BankListActivity"){//刷新银行卡列表
            presenter.getBankList(AppContext.getInstance().getUserId());
        }
    }

    @Override
    public void showBankCards(List<BankCard> bankCards) {
        dismissProgressDialog();
        // A null or empty result still goes to the adapter so that old rows disappear, and
        // mainLayout, which holds the empty state, is shown. When there are cards, the right title
        // button is made visible and mainLayout is hidden.
        if(bankCards == null || bankCards.size() <= 0) {
            adapter.setBankCards(bankCards);
            adapter.notifyDataSetChanged();
            mainLayout.setVisibility(View.VISIBLE);
            if (emptyText == null)
                showEmptyView();
        }else{
            navigationBar.getRightLinearLayout().setVisibility(View.VISIBLE);
            adapter.setBankCards(bankCards);
            adapter.notifyDataSetChanged();
            mainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog(getResources().getString(R.string.loading));
    }

    /**
     * 处理解绑
     */
    @Override
    public void onUnbind(final String id) {
        // Cancel only closes the dialog. Confirming closes it and asks the presenter to unbind the
        // card id that the adapter passed in, for the current user.
        showConfirmDialog(getResources().getString(R.string.bank_choice_card_unbind),
                getResources().getString(R.string.no),
                getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() { //取消监听
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        presenter.unbindBankCard(AppContext.getInstance().getUserId(), id);
                    }
                });
    }

    public void initViews() {
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.bank_list_title));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Rows are spaced 10 dp apart, converted to pixels for the device.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 10.0F)));
        adapter = new BankListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnUnbindListener(this);
    }

    public void initTitleBar() {
        navigationBar.setRightButton(getResources().getString(R.string.add_label), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.getInstance().navigate("/depositlibrary/AddBankCardActivity");
            }
        });
        // This is the first list request, so a loading state can follow before showBankCards
        // arrives.
        presenter.getBankList(AppContext.getInstance().getUserId());
    }

    @OnClick({R.id.commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commit) {
            Router.getInstance().navigate("/depositlibrary/AddBankCardActivity");
        }
    }
}
