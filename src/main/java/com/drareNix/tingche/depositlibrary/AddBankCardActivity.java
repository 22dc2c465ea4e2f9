/*
 * Collects a cardholder name, card number, bank name and opening bank, then submits them as a new
 * card for the current user. While the card number is typed, this activity's text watcher strips
 * whitespace and asks the presenter for the bank once exactly eight digits are present. The
 * presenter's answer arrives in showBankName, which fills the bank field. Tapping the opening-bank
 * view opens a bank picker dialog with this activity as its select listener. The commit button
 * validates the fields in a fixed order and then hands them to the presenter; onAddSuccess
 * broadcasts the card-list refresh path and closes the screen.
 */
package com.drareNix.tingche.depositlibrary;

import com.renmevik.tingche.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drareNix.tingche.application.AppContext;
import com.drareNix.tingche.depositlibrary.contract.AddBankCardContract;
import com.drareNix.tingche.depositlibrary.presenter.AddBankCardPresenter;
import com.drareNix.tingche.ui.base.BaseMvpActivity;
import com.drareNix.tingche.utils.BankCardUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.drareNix.tingche.utils.dialog.BankPickerDialog;
import com.drareNix.tingche.utils.edittext.EditTextUtils;

@Route(path="/depositlibrary/AddBankCardActivity")
public class AddBankCardActivity extends BaseMvpActivity<AddBankCardPresenter> implements TextWatcher, AddBankCardContract.AddBankCardView, BankPickerDialog.OnBankSelectListener {
    @BindView(R.id.add_bank_card_name)
    EditText addCardName;
    @BindView(R.id.add_bank_card_number)
    EditText addCardNumber;
    @BindView(R.id.add_bank_card_choise_bank)
    EditText addCardChoiseBank;
    @BindView(R.id.add_bank_card_open_bank)
    TextView addCardOpenBank;

    private AddBankCardPresenter addBankCardPresenter;
    private BankPickerDialog bankPicker;

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_add_bank_card);
        // This activity builds its own presenter from the context and attaches itself. Every bank
        // lookup and the final submission go through addBankCardPresenter.
        addBankCardPresenter = new AddBankCardPresenter(context);
        addBankCardPresenter.attachView(this);
        initTitleBar();
        initCardNumberInput();
    }

    @Override
    public void showBankName(String bankName) {
        // Keeps only the text before the first '·', so "A·B" becomes "A"; a name without '·' is
        // used whole.
        if(bankName.contains("·")) {
            String []bindArray = bankName.split("·");
            bankName = bindArray[0];
        }
        // A name containing '未' leaves the field unchanged, so an earlier value is not overwritten
        // by it.
        if(!bankName.contains("未"))
            addCardChoiseBank.setText(bankName);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s and removes all whitespace, so "6222 0212" counts as 8
        // digits. The query fires only at exactly 8: typing on to 9 or more digits sends no new
        // query, while deleting back down to 8 sends one again.
        String cardNumber = addCardNumber.getText().toString().trim().replaceAll("\\s*", "");
        // 输入满8位时查询所属银行
        if(cardNumber.length() == 8){
            addBankCardPresenter.queryBankName(cardNumber);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void showOpenBank(String openBank) {
        addCardOpenBank.setText(openBank);
    }

    public void initCardNumberInput() {
        // The formatter is attached before this watcher, which strips whitespace before counting
        // digits.
        EditTextUtils.formatBankCardInput(addCardNumber);
        addCardNumber.addTextChangedListener(this);
    }

    public void initTitleBar() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);
        navigationBar.setTitle(getResources().getString(R.string.add_bank_card_title));
    }

    @OnClick({R.id.commit, R.id.add_bank_card_open_bank})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Checks stop at the first failure and each shows its own message, in this order: name
        // present, number present, number accepted by BankCardUtils.checkBankCard, bank present,
        // opening bank present.
        if (viewId == R.id.commit) {
            if(StringUtils.isBlank(addCardName.getText().toString())){
                showMessageDialog(getResources().getString(R.string.input_add_bank_card_name));
            }else if(StringUtils.isBlank(addCardNumber.getText().toString())){
                showMessageDialog(getResources().getString(R.string.input_add_bank_card_number));
            }else {
                // Only plain spaces are removed here, not all whitespace as in afterTextChanged;
                // this digit string is both validated and sent.
                String accountBank = addCardNumber.getText().toString().replaceAll(" ", "");
                if(!BankCardUtils.checkBankCard(accountBank)){
                    showMessageDialog(getResources().getString(R.string.input_add_right_bank_card_number));
                }else if(StringUtils.isBlank(addCardChoiseBank.getText().toString())){
                    showMessageDialog(getResources().getString(R.string.choise_not_bank_card));
                }else if(StringUtils.isBlank(addCardOpenBank.getText().toString())){
                    showMessageDialog(getResources().getString(R.string.input_add_bank_card_open_bank));
                }else {
                    String id = AppContext.getInstance().getUserId();
                    // The name and bank values are sent as typed, without trimming; the user id
                    // comes from the app-wide AppContext.
                    addBankCardPresenter.addBankCard(id, addCardName.getText().toString(), accountBank, addCardChoiseBank.getText().toString(), addCardOpenBank.getText().toString());
                }
            }
        } else if (viewId == R.id.add_bank_card_open_bank) {
            // The picker is created on the first tap and reused afterwards; its listener is set
            // again on every tap.
            if(bankPicker == null)
                bankPicker = new BankPickerDialog(this);
            bankPicker.show();
            bankPicker.setOnBankSelectListener(this);
        }
    }

    @Override
    public void onAddSuccess() {
        dismissProgressDialog();
        // This path is the one BankListActivity returns from getPermissions and matches in
        // onEvent, so its list reloads before this screen finishes.
        org.notify.center.core.sender.BroadcastSender.getInstance().send("/depositlibrary/notification/BankListActivity");
        finish();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
