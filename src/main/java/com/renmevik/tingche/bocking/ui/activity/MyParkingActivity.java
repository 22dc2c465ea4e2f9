/*
 * Shows the parking spaces for the stored user id as a list loaded from the server, with a
 * placeholder when the list is empty. initData sets the layout and then calls setupViews, which
 * adds the title-bar action, wires item clicks, starts the first load and registers for events.
 * loadMyParkings runs again whenever the ADD_MY_PARKING event arrives, replacing parkingList and
 * the adapter each time. The nested CurrencyAdapter turns each MyParking into a row whose status
 * label and colour follow its state and tczt values. The event registration made in setupViews is
 * undone in onDestroy.
 */
package com.renmevik.tingche.bocking.ui.activity;

import com.renmevik.tingche.R;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareNix.tingche.okhttp.RequestSigner;
import com.drareNix.tingche.okhttp.callback.ResultCallback;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DensityUtils;
import com.drareNix.tingche.utils.ErrorHandler;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.SharedPrefUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.renmevik.tingche.bocking.bean.MyParking;
import com.squareup.okhttp.Request;
import org.notify.center.core.sender.BroadcastSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyParkingActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;

    /**
     * Rebuilt on every non-empty load rather than updated in place.
     */
    CurrencyAdapter adapter;

    /**
     * Empty until a successful response replaces it; item clicks index into it, and after a
     * non-empty load it is the same list the current adapter holds.
     */
    private List<MyParking> parkingList;

    @BindView(R.id.releasePark)
    Button releasePark;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.view_stub)
    ViewStub viewStub;

    /**
     * Stays null until the view stub is first inflated; loadMyParkings uses null as the sign that
     * the empty view still needs inflating.
     */
    private TextView emptyText;

    private void setupViews() {
        showNavigationBar(false);
        navigationBar.setTitle("我的车位");

        parkingList = new ArrayList<>();

        //Setup your views
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The right-hand title-bar label gets a 12 dp right margin and is centred vertically;
        // tapping it opens the parking order centre.
        layoutParams.setMargins(0, 0, DensityUtils.dip2px(context, 12), 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        TextView topRightText = new TextView(context);
        topRightText.setPadding(DensityUtils.dip2px(context, 6), DensityUtils.dip2px(context, 2), DensityUtils.dip2px(context, 6), DensityUtils.dip2px(context, 2));
        topRightText.setText("车位订单");
        topRightText.setTextColor(getResources().getColor(R.color.app_style));
        topRightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        topRightText.setBackgroundResource(R.drawable.shape_price_bg);
        topRightText.setLayoutParams(layoutParams);
        navigationBar.addRightView(topRightText);
        navigationBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ParkOrderCenterActivity.class);
            }
        });

        listview.setDividerHeight(0);

        // The first load starts here; later reloads come from onEvent.
        loadMyParkings();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyParkingActivity.this, MyParkingDetailsActivity.class);
                // The tapped MyParking is passed under the key "myParking"; position indexes
                // parkingList, which is the list the current adapter was built from.
                IntentUtils.putObject(intent, "myParking", (Object) parkingList.get(position));
                startActivity(intent);
            }
        });

        // Paired with unregisterEventBus in onDestroy.
        registerEventBus();
    }

    private void showEmptyView() {

        // A ViewStub can be inflated only once and is then replaced in the hierarchy, so this must
        // not run twice; defaultText exists only after this inflation.
        viewStub.inflate();

        emptyText = (TextView) findViewById(R.id.defaultText);
        emptyText.setText(getString(R.string.no_order_information));
        Drawable drawable = getResources().getDrawable(R.drawable.nodata_billrecord);
        emptyText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null,null);
    }

    @Override
    protected void initData() {
        // setupViews reads views declared in this layout, so the layout is set first.
        setContentLayout(R.layout.activity_my_parking);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));
        setupViews();
    }

    @Override
    protected void onEvent(String type, Object obj) {
        super.onEvent(type, obj);
        // Any other event type is handled only by the base class.
        if(type.equals("com.cb.notification.ADD_MY_PARKING")){
            loadMyParkings();
        }
    }

    public void loadMyParkings(){
        showProgressDialog("加载中...");
        RequestSigner signer = new RequestSigner();
        HashMap<String, String> params = new HashMap<>();
        params.put("hyid", SharedPrefUtils.getString(context, "user_id"));
        signer.sign(params);
        sendRequest("/mobile/bind/queryShareData", params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissProgressDialog();
                ErrorHandler.getInstance().handle(e);
            }

            @Override
            public void onResponse(String response) {
                // The dialog is dismissed first, so a parse failure further down still leaves the
                // screen usable.
                dismissProgressDialog();

                try {
                    if(ResponseParser.getInstance().isSuccess(response)){
                        // The parsed list replaces parkingList outright, so later item clicks
                        // index the new data.
                        parkingList = ResponseParser.getInstance().parseList(response, MyParking[].class);
                        // For an empty result the list is hidden and mainLayout is shown; the null
                        // check keeps a second empty load from inflating the already-used stub
                        // again.
                        if(parkingList.size() == 0){
                            mainLayout.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);

                            if (emptyText == null) {
                                showEmptyView();
                            }
                        }else{
                            mainLayout.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                            // A new adapter is built because the old one still points at the
                            // previous list object.
                            adapter = new CurrencyAdapter(parkingList);
                            listview.setAdapter(adapter);
                        }
                    }else{
                        // A response that is not a success shows the server's message and leaves
                        // the current list and visibility unchanged.
                        showMessageDialog(ResponseParser.getInstance().getMessage(response));
                    }
                } catch (Exception e) {
                    // Parse or view errors are only printed; the screen keeps what it showed
                    // before.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected String[] getPermissions() {
        // Returns the same event name that onEvent checks for.
        return new String[]{"com.cb.notification.ADD_MY_PARKING"};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @OnClick(R.id.releasePark)
    public void onViewClicked() {
        startActivity(new Intent(this, ReleaseParkActivity.class));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus){
            // Each time this window regains focus, it broadcasts CLOSE_LEFT_MENU.
            BroadcastSender.getInstance().send("com.cb.notification.CLOSE_LEFT_MENU");
        }
    }

    public class CurrencyAdapter extends BaseAdapter {

        /**
         * Holds the list passed in, not a copy.
         */
        private List<MyParking> parkings;

        public CurrencyAdapter(List<MyParking> parkings){
            this.parkings = parkings;
        }

        @Override
        public int getCount() {
            return parkings.size();
        }

        @Override
        public Object getItem(int position) {
            return parkings.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, for example the third row has id 2, so they are not tied to a
            // particular parking space across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // Rows are recycled: a row is inflated and tagged with a new holder only when there is
            // none to reuse; otherwise the holder is read back from the tag.
            if (convertView == null){
                convertView = layoutInflater.inflate(R.layout.my_park_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            MyParking parking = parkings.get(position);
            holder.name.setText(parking.getVillagename());
            holder.parkNo.setText(parking.getParkingNumber());
            // The label is chosen by state first, then by tczt. For example, state "1" with tczt
            // "0" gives the grey "未停车", and state "1" with any tczt other than "0" or "1" gives
            // the dark orange "未发布".
            if ("0".equals(parking.getState())){
                holder.state.setText("审核中");
                holder.state.setTextColor(getResources().getColor(R.color.thin_blue));
            }else if ("1".equals(parking.getState())){
                if ("0".equals(parking.getTczt())){
                    holder.state.setText("未停车");
                    holder.state.setTextColor(getResources().getColor(R.color.grey));
                }else if ("1".equals(parking.getTczt())){
                    holder.state.setText("停车");
                    holder.state.setTextColor(getResources().getColor(R.color.mediumseagreen));
                }else{
                    holder.state.setText("未发布");
                    holder.state.setTextColor(getResources().getColor(R.color.darkorange));
                }

            }else if("-1".equals(parking.getState())){
                holder.state.setText("已退回");
                holder.state.setTextColor(getResources().getColor(R.color.orangered));
            }

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.parkNo)
            TextView parkNo;
            @BindView(R.id.state)
            TextView state;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
