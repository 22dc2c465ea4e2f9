/*
 * Confirms a submitted deposit. It reads the amount string "price" and the "bankCard" parcelable
 * from the intent and shows the amount with a currency prefix, plus the bank name and the card's
 * last four digits. The commit button opens "/paymentLibrary/MyBagActivity" and closes this
 * screen.
 */
package com.drareNix.tingche.depositlibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.depositlibrary.bean.BankCard;
import com.drareNix.tingche.router.Router;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.PriceUtils;
import com.renmevik.tingche.R;

@Route(path = "/depositlibrary/DepositSuccessActivity", extras = 32)
public class DepositSuccessActivity extends BaseActivity {

    @BindView(R.id.currentBankCard)
    TextView currentBankCard;
    @BindView(R.id.targetData)
    TextView targetData;
    @BindView(R.id.deposit_price)
    TextView depositPrice;

    private BankCard bankCard;
    /**
     * Kept as the raw string from the intent and passed to PriceUtils.format only for display.
     */
    private String  price;


    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_deposit_success);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));

        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.deposit_title));
        showDepositInfo();
    }

    private void showDepositInfo(){
        Intent intentGet = getIntent();
        if(intentGet != null){
            Bundle bundle = intentGet.getExtras();
            if(bundle != null){
                price = bundle.getString("price");
                bankCard = bundle.getParcelable("bankCard");
            }
        }

        // If either extra is missing, its view keeps the layout's default text.
        if(price != null){
            depositPrice.setText(getResources().getString(R.string.yuan_1)+ PriceUtils.format(price));
        }

        if(bankCard != null){
            // Takes the last four characters, e.g. "6222001234" gives "1234"; the card string must
            // be non-null and at least four characters long for substring to succeed.
            String bankCardEnd = bankCard.getBankcard().substring(bankCard.getBankcard().length()-4,bankCard.getBankcard().length());
            currentBankCard.setText(bankCard.getBankName()+" "+bankCardEnd);
        }
    }

    @OnClick(R.id.commit)
    public void onViewClicked(View view) {
        // Only the commit view is bound to this handler, so the id check selects that one case.
        if (view.getId() == R.id.commit) {
            Router.getInstance().navigate("/paymentLibrary/MyBagActivity");
            // finish closes this screen after navigating, so going back from the next screen does
            // not return here.
            finish();
        }
    }
}
