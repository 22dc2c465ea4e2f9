/*
 * Collects an electronic invoice request for a parking charge and posts it to the server. initData
 * sets the layout, then loadIntentData reads the ids and amount from the intent and wires both
 * head-type radio buttons to onCheckedChanged, which hides or shows the enterprise-only rows
 * through setPersonalMode. initParagraphInput restricts and reshapes the taxpayer-number field. A
 * tap on the submit row reaches onViewClicked, which checks the fields for the chosen mode in a
 * fixed order and stops at the first failure with a dialog, or else calls submitInvoice.
 * submitInvoice builds the form map from the same fields and the stored user id, and when the
 * server confirms creation it broadcasts a notice and closes the screen.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DateUtils;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.SimpleTextWatcher;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.tingche.R;
import com.squareup.okhttp.Request;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 电子发票申请界面
 */
public class InvoiceDetailsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    @BindView(R.id.enterprise)
    RadioButton    enterprise;
    @BindView(R.id.personal)
    RadioButton    personal;
    @BindView(R.id.headType)
    RadioGroup     headType;
    @BindView(R.id.invoicesRaised)
    EditText       invoicesRaised; //发票抬头
    @BindView(R.id.paragraph)
    EditText       paragraph;      //纳税人识别号
    @BindView(R.id.content)
    TextView        content;       //发票内容
    @BindView(R.id.price)
    TextView        price;         //消费费用
    @BindView(R.id.remarks)
    EditText        remarks;       //备注
    @BindView(R.id.email)
    EditText        email;
    @BindView(R.id.submit)
    LinearLayout    submit;        //提交发票
    @BindView(R.id.phone)
    EditText        phone;
    @BindView(R.id.address)
    EditText        address;
    @BindView(R.id.bank)
    EditText        bank;
    @BindView(R.id.account)
    EditText        account;
    @BindView(R.id.linear_raised)
    LinearLayout linearRaised;
    @BindView(R.id.linear_paragraph)
    LinearLayout linearParagrph;
    @BindView(R.id.view_line_1)
    View         line01;
    @BindView(R.id.view_line_2)
    View         line02;
    @BindView(R.id.linear_account)
    LinearLayout linearAccount;
    @BindView(R.id.linear_account_bank)
    LinearLayout linearAccountBank;
    @BindView(R.id.line_4)
    View         view_4;
    @BindView(R.id.linear_person)
    LinearLayout linearPerson;
    @BindView(R.id.person_name)
    EditText     personName;

    /**
     * Read from the intent once in loadIntentData and sent unchanged as "accid".
     */
    private String ids;     //开发票明细ID
    /**
     * Read from the intent once and sent unchanged as "id".
     */
    private String invoiceId; //发票ID

    /**
     * Shown in the price row and sent as "payment", so the user sees the same amount that is
     * submitted.
     */
    private String invoicePrice; //发票金额

    /**
     * 加载意图数据
     */
    private void loadIntentData(){
        // These are read before the price text is built, because that text appends invoicePrice to
        // the R.string.element text; for an amount of "12.50" the row shows that text followed by
        // 12.50.
        ids = IntentUtils.getStringExtra(getIntent(),"ids");
        invoiceId = IntentUtils.getStringExtra(getIntent(), "invoiceId");
        invoicePrice = IntentUtils.getStringExtra(getIntent(),"invoicePrice");

        //设置开票的金额
        price.setText(getString(R.string.element) + invoicePrice);

        //发票抬头的点击监听事件
        enterprise.setOnCheckedChangeListener(this);
        // Both buttons share one listener, and onCheckedChanged reads personal's state rather than
        // its argument, so the layout follows the current selection whichever button fired.
        personal.setOnCheckedChangeListener(this);
        // This is set after the listeners are attached, so that if it changes the checked state,
        // the enterprise layout is applied through onCheckedChanged at start.
        enterprise.setChecked(true);
    }

    /**
     * 纳税人识别号字符输入验证
     */
    private void initParagraphInput(){
        // The replaced key listener accepts typed characters only if they appear in
        // R.string.input_number_character.
        paragraph.setKeyListener(new DigitsKeyListener() {
            @Override @NonNull
            protected char[] getAcceptedChars() {
                return getResources().getString(R.string.input_number_character).toCharArray();
            }

            @Override
            public int getInputType() {
                return 128;
            }
        });

        //输入字符监听：转为大写，超过20位时去掉末位
        paragraph.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // The watcher removes itself before setText and re-adds itself afterwards,
                    // since setText would otherwise call afterTextChanged again and recurse.
                    paragraph.removeTextChangedListener(this);
                    String inputText = s.toString().toUpperCase();
                    // Text longer than 20 characters, whether typed or pasted, is cut back to 20.
                    if (s.length() > 20) {
                        inputText = inputText.substring(0, 20);
                    }
                    paragraph.setText(inputText);
                    // Example: pasting a 22-character lowercase id leaves its first 20 characters
                    // in uppercase, with the cursor moved to the end at position 20.
                    paragraph.setSelection(inputText.length());
                    paragraph.addTextChangedListener(this);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The layout is set first because every later step touches its views.
        setContentLayout(R.layout.activity_invoice);
        StatusBarUtils.setColor(this,getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);
        navigationBar.setTitle(getString(R.string.electronic_invoice));
        loadIntentData();
        initParagraphInput();
    }

    /**
     * 个人模式界面切换
     * @param isPersonMode
     */
    public void setPersonalMode(boolean isPersonMode){
        // Personal mode hides the seven enterprise-only rows and dividers and shows the
        // personal-name row; false reverses each of them.
        linearParagrph.setVisibility(isPersonMode ?View.GONE:View.VISIBLE);
        linearRaised.setVisibility(isPersonMode ?View.GONE:View.VISIBLE);
        line01.setVisibility(isPersonMode ?View.GONE:View.VISIBLE);
        line02.setVisibility(isPersonMode ?View.GONE:View.VISIBLE);
        view_4.setVisibility(isPersonMode ?View.GONE:View.VISIBLE);
        linearAccount.setVisibility(isPersonMode ?View.GONE:View.VISIBLE);
        linearAccountBank.setVisibility(isPersonMode ?View.GONE:View.VISIBLE);
        linearPerson.setVisibility(isPersonMode ?View.VISIBLE:View.GONE);
    }


    /**
     * 提交开具发票请求
     */
    public void submitInvoice() {
       // Both onError and onResponse close this dialog.
       showProgressDialog(getString(R.string.loading));

        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", SharedPrefUtils.getString(context, "user_id")); //用户的ID
        params.put("email", email.getText().toString().trim());
        // "0" marks an enterprise head and "1" a personal one; InvoiceHisDetailActivity shows "1"
        // as personal.
        params.put("invoiceType", enterprise.isChecked()?"0":"1");
        // The title comes from the enterprise title field in enterprise mode. Otherwise the
        // personal name is used.
        if (enterprise.isChecked()) {
            params.put("title", invoicesRaised.getText().toString().trim());
        } else {
            params.put("title", personName.getText().toString().trim()); //未填写发票抬头时，使用姓名作为抬头
        }
        // The taxpayer number is added only when it is non-empty. In personal mode its row is
        // hidden, but any text typed there earlier is still sent.
        if (!StringUtils.isEmpty(paragraph.getText().toString().trim())){
            params.put("dutyparagraph", paragraph.getText().toString().trim());
        }
        // The content is always this fixed parking-service text, not the text of the content view.
        params.put("content", "车辆停放服务"); //发票的内容
        params.put("payment", invoicePrice);//发票的金额
        params.put("phone", phone.getText().toString().trim());
        params.put("site", address.getText().toString().trim());
        params.put("bank", bank.getText().toString().trim());
        params.put("bankaccount", account.getText().toString().trim());
        params.put("accid", ids); //存入开发票的详细ID
        params.put("id", invoiceId); //发票列表ID

        postRequest("/mobile/user/addInvoiceInfo", params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network error only the dialog is closed, and no message is shown.
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                try{
                    // If ResponseParser rejects the response, its error message is shown and the
                    // screen stays open for another try.
                    if (ResponseParser.getInstance().isSuccess(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        // A "data" value of 1 or more means the invoice was created. A missing or
                        // non-numeric value throws, and the catch below reports a failure.
                        if (jsonObject.getInt("data") >= 1) { //开票成功
                            showMessageDialog(getString(R.string.submit_success));
                            // The success dialog is shown and the broadcast is sent before finish
                            // closes the screen.
                            org.notify.center.core.sender.BroadcastSender.getInstance().send("com.cb.notification.MAKE_INVOICE_SUCCESS");
                            finish();
                        } else { //开票失败
                            showMessageDialog(getString(R.string.submit_fail));
                        }
                    } else {
                        showMessageDialog(ResponseParser.getInstance().getErrorMessage(response));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    showMessageDialog(getString(R.string.submit_fail));
                }

            }
        });
    }

    /**
     * Since setPersonalMode only sets visibilities, repeated calls for the same state, one from
     * each button, do no harm.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        //根据是否选择个人切换界面
        if (personal.isChecked()){
           setPersonalMode(true);
        }else {
            setPersonalMode(false);
        }
    }

    /**
     * 按企业模式或个人模式校验输入，然后提交发票
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {
        boolean isEnterprise = enterprise.isChecked();
        boolean isPersonal = personal.isChecked();

        // This covers the case where neither radio button is checked.
        if (!isEnterprise && !isPersonal) {
            showMessageDialog(getString(R.string.type_of_head_up));
            return;
        }

        if (isEnterprise){
            if (StringUtils.isEmpty(invoicesRaised)) { //输入发票抬头检验
                showMessageDialog(getString(R.string.invoices_raised));
                return;
            }

            if (StringUtils.isEmpty(paragraph)) { //纳税人识别号检验
                showMessageDialog(getString(R.string.duty_paragraph));
                return;
            }

            // An enterprise taxpayer number needs at least 3 characters: "AB" is rejected and
            // "ABC" passes. With the 20-character cut above, accepted lengths are 3 to 20.
            if (paragraph.getText().length() < 3) {
                showMessageDialog(getString(R.string.duty_paragraph_right));
                return;
            }
        }else {
           if (StringUtils.isEmpty(personName)){
               showMessageDialog(getResources().getString(R.string.invoice_personal_name));
               return;
           }
        }

        // Phone and address are required in both modes.
        if (StringUtils.isEmpty(phone)) { //输入手机号检验
            showMessageDialog(getString(R.string.input_phone));
            return;
        }

        if (StringUtils.isEmpty(address)){
            showMessageDialog(getString(R.string.input_address));
            return;
        }

        // Bank name and account are required only for an enterprise head. A personal request sends
        // whatever text the hidden fields hold.
        if (enterprise.isChecked()){
            if (StringUtils.isEmpty(bank)){
                showMessageDialog(getString(R.string.input_bank));
                return;
            }

            if (StringUtils.isEmpty(account)){
                showMessageDialog(getString(R.string.input_bank_account));
                return;
            }
        }

        if (StringUtils.isEmpty(email)) { //输入邮箱检验
            showMessageDialog(getString(R.string.input_email));
            return;
        }

        // The format is checked only after the emptiness check, so an empty field gets the
        // input_email message rather than email_fail.
        if (!DateUtils.isEmail(email.getText().toString().trim())) { //检验邮箱格式
            showMessageDialog(getString(R.string.email_fail));
            return;
        }

        // This is reached only when every check above for the current mode has passed.
        submitInvoice();
    }
}
