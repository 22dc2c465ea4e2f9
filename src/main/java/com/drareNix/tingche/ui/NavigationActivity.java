/*
 * Lets the user pick a start and an end point, lists earlier start/end pairs read from the
 * database, and opens a route screen for the chosen pair. initData binds the views and calls
 * initViews, which starts LoadHistoryTask. The task queries on a background thread, then fills
 * historyBournList and the adapter on the UI thread. Tapping either text field opens the search
 * screen, and onActivityResult writes the chosen place into bournBean on the side picked by
 * focusIndex. The title bar's right button or a history row saves the pair with a fresh creation
 * time, then opens RouteDivideActivity when both ids are set and DivideBournActivity otherwise.
 */
package com.drareNix.tingche.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.drareNix.tingche.bean.MapBournBean;
import com.drareNix.tingche.bean.MarkTarget;
import com.drareNix.tingche.db.DatabaseHelper;
import com.drareNix.tingche.db.manager.DbManager;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.DateUtils2;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.ResponseParser;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.drareNix.tingche.utils.StringUtils;
import com.renmevik.tingche.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationActivity extends BaseActivity implements View.OnClickListener {

    private CurrentAdapter    adapter;
    private List<MapBournBean> historyBournList;
    private TextView          clearHistoryView;
    private LoadHistoryTask   loadTask;
    /**
     * The pair being built from the two search results. It is created once in initViews and reused
     * for every pick until the activity ends.
     */
    private MapBournBean      bournBean;

    /**
     * onActivityResult compares resultCode against these same three values to choose its branch.
     */
    public static int REQUEST_INPUT_SEARCH = 101;
    public static int REQUEST_DIVIDE_BOURN = 102;
    public static int REQUEST_ROUTE_DIVIDE = 103;

    @BindView(R.id.currentLoad)
    EditText currentLoad;
    @BindView(R.id.targetLoad)
    EditText targetLoad;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.pollSeach)
    LinearLayout pollSeach;

    /**
     * Holds the shown name for each field key. initViews seeds currentLoad with the my-address
     * text, and each search result overwrites the key for the side being picked.
     */
    Map<String, String> inputValues = new HashMap<>();
    /**
     * 0 means the next search result fills the start field and 1 means the end field.
     * onViewClicked sets it before the search screen opens.
     */
    private int focusIndex = 0;

    /**
     * True for null, empty or whitespace-only text; for example, "  " gives true and " a" gives
     * false.
     */
    public static boolean isBlank(String str) {
        return (str == null || str.trim().length() == 0);
    }

    /**
     * Must run after ButterKnife.bind, since it reads the bound fields.
     */
    private void initViews() {
        showNavigationBar(false);
        inputValues.put("currentLoad", getResources().getString(R.string.my_address));
        currentLoad.setText(getResources().getString(R.string.my_address));
        navigationBar.setTitle(getResources().getString(R.string.choise_address));
        navigationBar.setRightText(R.string.circuit_line, R.color.white);
        navigationBar.setRightOnClickListener(this);

        // Both fields are made non-focusable, so a tap reaches onViewClicked and opens the search
        // screen instead of the keyboard.
        targetLoad.setFocusable(false);
        currentLoad.setFocusable(false);

        historyBournList = new ArrayList<>();
        listview.setDividerHeight(1);

        // The footer is added before setAdapter, since on older platform versions a ListView
        // accepts footers only before its adapter is set.
        initFooter();
        adapter = new CurrentAdapter();
        listview.setAdapter(adapter);

        bournBean = new MapBournBean();
        // The history load starts only after the adapter exists, because the task's UI-thread step
        // writes into it.
        loadTask = new LoadHistoryTask(this);
        loadTask.execute();

    }

    /**
     * The footer holds the clear-history control, which updateList hides while there is no
     * history.
     */
    private void initFooter() {
        View view = LayoutInflater.from(getApplicationContext())
            .inflate(R.layout.footer_select_search_item, null);

        listview.addFooterView(view);
        TextView more_history  = (TextView) view.findViewById(R.id.more_history);
        clearHistoryView = (TextView) view.findViewById(R.id.clear_history);
        clearHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every saved pair, then runs a new load task so that the list and the
                // footer reflect the empty table.
                DbManager.getInstance()
                    .deleteAll(MapBournBean.class, DatabaseHelper.class, NavigationActivity.this.context);

                loadTask = new LoadHistoryTask(NavigationActivity.this);
                loadTask.execute();
            }
        });
    }

    // Loads the saved routes, newest first, and shows them in the list
    private static class LoadHistoryTask extends AsyncTask<Void, Void, List<MapBournBean>> {
        /**
         * Held weakly, so a pending task does not keep a closed activity reachable.
         */
        private WeakReference<Activity>         activityRef;

        public LoadHistoryTask(Activity activity) {
            activityRef = new WeakReference(activity);

        }

        @Override
        protected List<MapBournBean> doInBackground(Void... voids) {
            return queryHistory(voids);
        }

        @Override
        protected void onPostExecute(List<MapBournBean> recordBeans) {
            updateList(recordBeans);
        }

        /**
         * Runs off the UI thread. The result may be null or empty, and updateList handles both.
         */
        protected List<MapBournBean> queryHistory(Void... voids){
            List<MapBournBean> historyList = null;
            historyList = DbManager.getInstance().queryAllOrderBy(MapBournBean.class, DatabaseHelper.class,
                activityRef.get(), "createTime", false);
            return historyList;
        }

        /**
         * Runs on the UI thread. The shared historyBournList is cleared and refilled rather than
         * replaced, so the adapter keeps seeing the same list object. On an empty or null result
         * the footer is hidden and the adapter redraws the now-empty list.
         */
        protected void updateList(List<MapBournBean> historyList){
            super.onPostExecute(historyList);
            NavigationActivity activity = (NavigationActivity) activityRef.get();
            activity.historyBournList.clear();
            if (historyList != null && historyList.size() > 0) {
                activity.historyBournList.addAll(historyList);
                activity.adapter.setBournBeans(activity.historyBournList);
                activity.adapter.notifyDataSetChanged();

                activity.clearHistoryView.setVisibility(View.VISIBLE);
            } else {
                activity.adapter.notifyDataSetChanged();//空页面跟新
                activity.clearHistoryView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Adapter over the history pairs. It has no rows until setBournBeans is called, which
     * updateList does only when results exist.
     */
    public class CurrentAdapter extends BaseAdapter {

        private List<MapBournBean> bournBeans;

        class ViewHolder{
            @BindView(R.id.select_goLoad)
            TextView select_goLoad;
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        public void setBournBeans(List<MapBournBean> bournBeans) {
            this.bournBeans = bournBeans;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the list can be drawn before the first load
            // finishes.
            return bournBeans != null && bournBeans.size() > 0 ? bournBeans.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return bournBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are reused. A fresh view gets a new ViewHolder stored as its tag, and a
            // recycled view returns the holder from its tag.
            ViewHolder holder = null;
            if (convertView == null){
                convertView = layoutInflater.inflate(R.layout.input_main_select_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            final MapBournBean bean = bournBeans.get(position);

            PoiItem currentPoi = null;
            PoiItem targetPoi = null;
            // Both points are stored as JSON strings and parsed back into PoiItem. The row text
            // reads, for example, "A - B"; a missing start shows the my-address text.
            currentPoi = (PoiItem) ResponseParser.getInstance().fromJson(bean.getCurrentPoiItem(), PoiItem.class);
            targetPoi = (PoiItem) ResponseParser.getInstance().fromJson(bean.getTargetPoiItem(), PoiItem.class);

            if (currentPoi != null && targetPoi != null) {
                holder.select_goLoad.setText(currentPoi.getTitle() + " - " + targetPoi.getTitle());

            } else if (targetPoi != null) {
                holder.select_goLoad.setText(getResources().getString(R.string.my_address) + " - " + targetPoi.getTitle());
            } else {
                // Without a target point the row is blank, even when a start point exists.
                holder.select_goLoad.setText("");
            }

            // A new listener is set on each call so that it captures this row's bean. A tap stamps
            // the bean with the current time and saves it through saveOrUpdate, together with its
            // currentPoiItem and targetPoiItem column values.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setCreateTime(DateUtils2.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    DbManager.getInstance().saveOrUpdate(MapBournBean.class, NavigationActivity.this.context,
                        bean, DatabaseHelper.class, "currentPoiItem", bean.getCurrentPoiItem(),
                        "targetPoiItem", bean.getTargetPoiItem());

                    // With both ids set, the route screen opens and this activity finishes.
                    // Otherwise DivideBournActivity opens and this screen stays in the back stack.
                    if (!isBlank(bean.getStartPoiId()) && !isBlank(bean.getEndPoiId())) {
                        Intent intent = new Intent(NavigationActivity.this, RouteDivideActivity.class);
                        IntentUtils.putExtra(intent, "mapbourn", bean);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(NavigationActivity.this, DivideBournActivity.class);
                        IntentUtils.putExtra(intent, "bournBean", bean);
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }
    }

    @Override
    protected void initData() {
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentLayout(R.layout.activity_navigation);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.app_themeColor));

        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_INPUT_SEARCH && data != null) {
            MarkTarget markTarget = (MarkTarget) IntentUtils.getExtra(data, "markTarget", null);

            // The search result's JSON is read as a Tip and rebuilt as a PoiItem. A blank Tip id
            // becomes an empty id, and the district and address are joined by a dash, so district
            // "X" and address "Y" give "X-Y".
            Tip poiItem = (Tip) ResponseParser.getInstance().fromJson(markTarget.getPoiItem(), Tip.class);

            PoiItem poiItem1 = new PoiItem(isBlank(poiItem.getPoiID()) ? "" : poiItem.getPoiID(),
                isBlank(String.valueOf(poiItem.getPoint())) ? null : poiItem.getPoint(),
                poiItem.getName(), poiItem.getDistrict() + "-" + poiItem.getAddress());


            // Only the chosen side changes: its field text, its id, its inputValues entry and its
            // stored JSON are all updated together.
            if (focusIndex == 0) {
                currentLoad.setText(poiItem.getName());
                bournBean.setStartPoiId(poiItem.getPoiID());
                inputValues.put("currentLoad", poiItem.getName());
                bournBean.setCurrentPoiItem(ResponseParser.getInstance().toJson(poiItem1));
            } else {
                targetLoad.setText(poiItem.getName());
                bournBean.setEndPoiId(poiItem.getPoiID());
                inputValues.put("targetLoad", poiItem.getName());
                bournBean.setTargetPoiItem(ResponseParser.getInstance().toJson(poiItem1));
            }
        } else if (resultCode == REQUEST_DIVIDE_BOURN && data != null) {
            // Passes the current bournBean to DivideBournActivity and expects its answer under
            // REQUEST_ROUTE_DIVIDE.
            Intent intent = new Intent(NavigationActivity.this, DivideBournActivity.class);
            IntentUtils.putExtra(intent, "bournBean", bournBean);
            startActivityForResult(intent, REQUEST_ROUTE_DIVIDE);
        } else if (resultCode == REQUEST_ROUTE_DIVIDE && data != null) {
            // Takes the pair returned under "mapbourn", opens the route screen with it and closes
            // this screen.
            MapBournBean mapBournBean = (MapBournBean) IntentUtils.getExtra(data, "mapbourn", null);

            Intent intent = new Intent(NavigationActivity.this, RouteDivideActivity.class);
            IntentUtils.putExtra(intent, "mapbourn", mapBournBean);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Handles the title bar's right button. The start field is checked first, so with both fields
     * empty only the start-point message shows.
     */
    @Override
    public void onClick(View v) {

        if (StringUtils.isEmpty(currentLoad.getText().toString())) {
            Toast.makeText(getApplicationContext(),
                getResources().getString(R.string.alert_input_start_locat), Toast.LENGTH_SHORT)
                .show();
        } else if (StringUtils.isEmpty(targetLoad.getText().toString())) {
            Toast.makeText(getApplicationContext(),
                getResources().getString(R.string.alert_input_end_local), Toast.LENGTH_SHORT).show();
        } else {
            // The pair is stamped with the current time in yyyy-MM-dd HH:mm:ss form, the
            // createTime that the history query orders by, and saved before leaving.
            bournBean.setCreateTime(DateUtils2.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            DbManager.getInstance().saveOrUpdate(MapBournBean.class, context,
                bournBean, DatabaseHelper.class, "currentPoiItem", bournBean.getCurrentPoiItem(), "targetPoiItem", bournBean.getTargetPoiItem());

            // A blank id on either side sends the pair to DivideBournActivity with a result
            // expected. Only a pair with both ids goes straight to the route screen and ends this
            // activity.
            if (isBlank(bournBean.getStartPoiId()) || isBlank(bournBean.getEndPoiId())) {
                Intent intent = new Intent(this, DivideBournActivity.class);

                IntentUtils.putExtra(intent, "bournBean", bournBean);
                startActivityForResult(intent, REQUEST_ROUTE_DIVIDE);
            } else {
                Intent intent = new Intent(NavigationActivity.this, RouteDivideActivity.class);

                IntentUtils.putExtra(intent, "mapbourn", bournBean);

                startActivity(intent);
                finish();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending history load, so that its UI-thread step does not run against the
        // destroyed activity.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    /**
     * Records which field was tapped, then opens the search screen; its answer arrives in
     * onActivityResult.
     */
    @OnClick({R.id.currentLoad, R.id.targetLoad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.currentLoad:
                focusIndex = 0;
                break;
            case R.id.targetLoad:
                focusIndex = 1;
                break;
        }

        Intent intent = new Intent(this, InputSelectSearchActivity.class);
        startActivityForResult(intent, REQUEST_INPUT_SEARCH);
    }


}
