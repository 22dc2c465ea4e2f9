/*
 * Maps group names onto the app's R, so code reading AppResources.Layout.base gets exactly
 * R.layout.base. Groups overlap freely: the same R field can sit in several groups, such as
 * base_slide_right_out in three anim groups, and every copy holds the one value, so ids taken from
 * different groups compare equal. Nothing is computed here. Adding a resource to a group needs
 * only a line naming an existing R field, and removing or renaming a resource under res breaks
 * every line that names it at compile time.
 */
package com.drareNix.tingche.resources;

import com.renmevik.tingche.R;

/**
 * The app's resource ids under the group names the older screens use (Id, Layout, StringRes, ...).
 * Every field is the id of the same name in the app's R; one class serves all the packages the
 * screens imported it from.
 */
public final class AppResources {

    /**
     * Animation ids from R.anim; base_slide_right_out here holds the same value as the fields of
     * that name in AnimResources and Anims, so any of the three plays the same resource.
     */
    public static final class Animations {
        public static final int base_slide_right_out = R.anim.base_slide_right_out;
        public static final int bottom_in_animation = R.anim.bottom_in_animation;
        public static final int bottom_out_animation = R.anim.bottom_out_animation;
    }

    /**
     * A second R.anim group; besides the shared base_slide_right_out it holds slide and navigation
     * bar animations, each equal to the R.anim field it names, so each can be passed wherever an
     * R.anim id is accepted.
     */
    public static final class AnimResources {
        public static final int base_slide_right_out = R.anim.base_slide_right_out;
        public static final int navigation_bar_show = R.anim.navigation_bar_show;
        public static final int slide_in_left = R.anim.slide_in_left;
        public static final int slide_out_left = R.anim.slide_out_left;
        public static final int slide_out_right = R.anim.slide_out_right;
    }

    public static final class Anims {
        /**
         * This group's only member; reading it equals reading R.anim.base_slide_right_out, so
         * removing that animation breaks this line and its two other copies at compile time.
         */
        public static final int base_slide_right_out = R.anim.base_slide_right_out;
    }

    /**
     * Lower-case like R's own nested class, so AppResources.color.orange reads like
     * R.color.orange. The values are colour resource ids, not ARGB colours, and must be resolved
     * through Resources or ContextCompat before they are painted.
     */
    public static final class color {
        public static final int grey_home = R.color.grey_home;
        public static final int lawngreen = R.color.lawngreen;
        public static final int orange = R.color.orange;
    }

    /**
     * A one-member colour group; shallowgrey is again a resource id, which a caller resolves to a
     * colour before use.
     */
    public static final class ColorIds {
        public static final int shallowgrey = R.color.shallowgrey;
    }

    /**
     * Colour resource ids under this group name; red, white and black here are the ids of the
     * app's own colour resources with those names, so changing a colour value under res/values
     * changes what these show without touching this class.
     */
    public static final class ColorResources {
        public static final int black = R.color.black;
        public static final int common_text_black_title = R.color.common_text_black_title;
        public static final int dark_gray = R.color.dark_gray;
        public static final int red = R.color.red;
        public static final int white = R.color.white;
    }

    /**
     * Another colour group; app_style and app_themeColor are separate R fields backed by separate
     * resources, so they are not interchangeable even though both live here.
     */
    public static final class Colors {
        public static final int app_style = R.color.app_style;
        public static final int app_themeColor = R.color.app_themeColor;
        public static final int darkorange = R.color.darkorange;
        public static final int grey = R.color.grey;
        public static final int mediumseagreen = R.color.mediumseagreen;
        public static final int orangered = R.color.orangered;
        public static final int thin_blue = R.color.thin_blue;
    }

    /**
     * A lower-case drawable group shaped like R.drawable; placeholderimage here equals the fields
     * of the same name in DrawableResources and Drawables.
     */
    public static final class drawable {
        public static final int placeholderimage = R.drawable.placeholderimage;
    }

    /**
     * Drawable ids grouped under one name; each field is the R.drawable id of the file with the
     * same name, so renaming a drawable under res means renaming the field here too.
     */
    public static final class DrawableResources {
        public static final int back_button_white = R.drawable.back_button_white;
        public static final int default_park = R.drawable.default_park;
        public static final int fh = R.drawable.fh;
        public static final int my_button_hui_background = R.drawable.my_button_hui_background;
        public static final int navigation_bar_white = R.drawable.navigation_bar_white;
        public static final int placeholderimage = R.drawable.placeholderimage;
        public static final int shape_ad_20dp = R.drawable.shape_ad_20dp;
        public static final int shape_ad_2dp = R.drawable.shape_ad_2dp;
        public static final int shape_buttom_consumer = R.drawable.shape_buttom_consumer;
        public static final int wxy = R.drawable.wxy;
        public static final int xzl = R.drawable.xzl;
    }

    /**
     * A third drawable group; default_park and placeholderimage repeat values held in
     * DrawableResources, so code using either group shows the same images.
     */
    public static final class Drawables {
        public static final int default_park = R.drawable.default_park;
        public static final int maintenance_photo = R.drawable.maintenance_photo;
        public static final int nodata_billrecord = R.drawable.nodata_billrecord;
        public static final int placeholderimage = R.drawable.placeholderimage;
        public static final int shape_price_bg = R.drawable.shape_price_bg;
        public static final int unxinengyuan = R.drawable.unxinengyuan;
        public static final int xinengyuan = R.drawable.xinengyuan;
    }

    /**
     * View ids under the name Id; like any R.id value, each is passed to findViewById and finds
     * only a view whose layout declares that id.
     */
    public static final class Id {
        public static final int addMore = R.id.addMore;
        public static final int addMore2 = R.id.addMore2;
        public static final int address = R.id.address;
        public static final int appName = R.id.appName;
        public static final int cancel = R.id.cancel;
        public static final int centerLinearLayout = R.id.centerLinearLayout;
        public static final int child_grid = R.id.child_grid;
        public static final int child_image = R.id.child_image;
        public static final int come = R.id.come;
        /**
         * Same value as id.delete and Ids.delete; all three read R.id.delete, so a view found
         * through any of them is the same view.
         */
        public static final int delete = R.id.delete;
        public static final int editLayout = R.id.editLayout;
        public static final int id_item_select = R.id.id_item_select;
        public static final int id_preview_select = R.id.id_preview_select;
        public static final int id_tv_loadingmsg = R.id.id_tv_loadingmsg;
        public static final int id_viewpager = R.id.id_viewpager;
        public static final int inputMethodView = R.id.inputMethodView;
        public static final int iv_close = R.id.iv_close;
        public static final int leftLinearLayout = R.id.leftLinearLayout;
        public static final int leftLinearLayoutEWM = R.id.leftLinearLayoutEWM;
        public static final int leftLinearLayouts = R.id.leftLinearLayouts;
        public static final int loadingImageView = R.id.loadingImageView;
        public static final int mainRelativeLayout = R.id.mainRelativeLayout;
        public static final int name = R.id.name;
        public static final int nav = R.id.nav;
        public static final int navigationBar = R.id.navigationBar;
        public static final int no = R.id.no;
        public static final int payPwdView = R.id.payPwdView;
        public static final int photo_list = R.id.photo_list;
        public static final int preview_back = R.id.preview_back;
        public static final int preview_btu = R.id.preview_btu;
        public static final int rightLinearLayout = R.id.rightLinearLayout;
        public static final int searchContent = R.id.searchContent;
        public static final int searchEdit = R.id.searchEdit;
        public static final int searchLayout = R.id.searchLayout;
        public static final int select_btu = R.id.select_btu;
        public static final int show_btu = R.id.show_btu;
        public static final int summary = R.id.summary;
        public static final int title = R.id.title;
        public static final int titleTextView = R.id.titleTextView;
        public static final int tv_content = R.id.tv_content;
        public static final int yes = R.id.yes;
    }

    /**
     * A lower-case group named like R.id; it differs from Id only by case, and the two hold
     * different, partly overlapping sets of view ids such as title and delete.
     */
    public static final class id {
        public static final int cancelKey = R.id.cancelKey;
        public static final int change = R.id.change;
        public static final int delete = R.id.delete;
        public static final int endTime = R.id.endTime;
        public static final int garageAddress = R.id.garageAddress;
        public static final int garageName = R.id.garageName;
        public static final int gpvPlateNumber = R.id.gpvPlateNumber;
        public static final int guarantee = R.id.guarantee;
        public static final int keyLayout = R.id.keyLayout;
        public static final int mediaView = R.id.mediaView;
        public static final int media_layout = R.id.media_layout;
        public static final int parkGuarant = R.id.parkGuarant;
        public static final int parkNo = R.id.parkNo;
        public static final int plateNo = R.id.plateNo;
        public static final int price = R.id.price;
        public static final int startTime = R.id.startTime;
        public static final int state = R.id.state;
        public static final int submit = R.id.submit;
        public static final int time = R.id.time;
        /**
         * Equal to Id.title; both read R.id.title.
         */
        public static final int title = R.id.title;
        public static final int totalprice = R.id.totalprice;
        public static final int view_keyboard = R.id.view_keyboard;
        public static final int vipnumber = R.id.vipnumber;
    }

    /**
     * The largest view-id group; many entries, such as address, endTime, garageName, price and
     * submit, repeat fields of Id or id, each with the same R.id value.
     */
    public static final class Ids {
        public static final int address = R.id.address;
        public static final int cancelKey = R.id.cancelKey;
        public static final int centerLinearLayout = R.id.centerLinearLayout;
        public static final int city = R.id.city;
        public static final int customerService = R.id.customerService;
        public static final int defaultText = R.id.defaultText;
        public static final int delete = R.id.delete;
        public static final int endTime = R.id.endTime;
        public static final int garageAddress = R.id.garageAddress;
        public static final int garageName = R.id.garageName;
        public static final int garageNo = R.id.garageNo;
        public static final int garagename = R.id.garagename;
        public static final int guarantee = R.id.guarantee;
        public static final int imageLayout = R.id.imageLayout;
        public static final int income = R.id.income;
        public static final int leaseTime = R.id.leaseTime;
        public static final int leaseendTime = R.id.leaseendTime;
        public static final int leftLinearLayout = R.id.leftLinearLayout;
        public static final int licensePlate = R.id.licensePlate;
        public static final int listview = R.id.listview;
        public static final int mainLayout = R.id.mainLayout;
        public static final int mediaGridView = R.id.mediaGridView;
        public static final int mediaView = R.id.mediaView;
        public static final int myendTime = R.id.myendTime;
        public static final int mystartTime = R.id.mystartTime;
        public static final int name = R.id.name;
        public static final int nopt = R.id.nopt;
        public static final int parkNo = R.id.parkNo;
        public static final int parkingLayout = R.id.parkingLayout;
        public static final int parkprice = R.id.parkprice;
        public static final int plate_recycler = R.id.plate_recycler;
        public static final int price = R.id.price;
        public static final int recyclerView = R.id.recyclerView;
        public static final int refreshLayout = R.id.refreshLayout;
        public static final int releasePark = R.id.releasePark;
        public static final int releaseTime = R.id.releaseTime;
        public static final int remarks = R.id.remarks;
        public static final int returnPark = R.id.returnPark;
        public static final int startTime = R.id.startTime;
        public static final int state = R.id.state;
        public static final int submit = R.id.submit;
        public static final int tab_layout = R.id.tab_layout;
        public static final int tenantinfo = R.id.tenantinfo;
        public static final int time = R.id.time;
        public static final int totalprice = R.id.totalprice;
        public static final int username = R.id.username;
        public static final int userphone = R.id.userphone;
        public static final int viewPager = R.id.viewPager;
        public static final int view_keyboard = R.id.view_keyboard;
        public static final int view_stub = R.id.view_stub;
    }

    /**
     * Layout ids for setContentView or LayoutInflater.inflate; each equals the R.layout field of
     * the same name, so the inflated view tree is whatever the XML file of that name declares.
     */
    public static final class Layout {
        public static final int activity_photolist = R.layout.activity_photolist;
        public static final int activity_preview_photo = R.layout.activity_preview_photo;
        public static final int activity_show_image = R.layout.activity_show_image;
        public static final int base = R.layout.base;
        public static final int belt_inconfont_layout = R.layout.belt_inconfont_layout;
        public static final int dialog_comm = R.layout.dialog_comm;
        public static final int dialog_comm_nav = R.layout.dialog_comm_nav;
        public static final int dialog_comm_single = R.layout.dialog_comm_single;
        public static final int dialog_comm_two = R.layout.dialog_comm_two;
        public static final int dialog_gps_layout = R.layout.dialog_gps_layout;
        public static final int dialog_progress_dialog_customprogress = R.layout.dialog_progress_dialog_customprogress;
        public static final int fragment_pay = R.layout.fragment_pay;
        public static final int grid_child_item = R.layout.grid_child_item;
        public static final int navigation_bar = R.layout.navigation_bar;
        public static final int navigation_bar_back_button = R.layout.navigation_bar_back_button;
        public static final int navigation_bar_confirm_button = R.layout.navigation_bar_confirm_button;
        public static final int navigation_bar_right_view = R.layout.navigation_bar_right_view;
        public static final int progress_dialog_submit = R.layout.progress_dialog_submit;
        public static final int search_title = R.layout.search_title;
        public static final int zoom_imageview = R.layout.zoom_imageview;
    }

    /**
     * A lower-case layout group shaped like R.layout; parking_order_item and
     * weibo_edit_media_item_report here are also in LayoutIds, with equal values.
     */
    public static final class layout {
        public static final int bocking_order_center_item = R.layout.bocking_order_center_item;
        public static final int parking_order_item = R.layout.parking_order_item;
        public static final int weibo_edit_media_item_report = R.layout.weibo_edit_media_item_report;
    }

    /**
     * A layout group that includes the pull_to_refresh_header and pull_to_load_footer layouts; the
     * ViewIds fields with those prefixes are R.id values, a separate set from these R.layout ids.
     */
    public static final class LayoutIds {
        public static final int activity_my_parking = R.layout.activity_my_parking;
        public static final int activity_park_order = R.layout.activity_park_order;
        public static final int activity_releaseparking = R.layout.activity_releaseparking;
        public static final int activity_reserve_park = R.layout.activity_reserve_park;
        public static final int my_park_item = R.layout.my_park_item;
        public static final int netease_news_album_item = R.layout.netease_news_album_item;
        public static final int parking_order_item = R.layout.parking_order_item;
        public static final int pull_to_load_footer = R.layout.pull_to_load_footer;
        public static final int pull_to_refresh_header = R.layout.pull_to_refresh_header;
        public static final int weibo_edit_media_item_report = R.layout.weibo_edit_media_item_report;
    }

    /**
     * An activity layout group; weibo_edit_media_item_report is the third copy of that layout id,
     * equal to the ones in layout and LayoutIds.
     */
    public static final class Layouts {
        public static final int activity_my_parkdetails = R.layout.activity_my_parkdetails;
        public static final int activity_park_ordercenter = R.layout.activity_park_ordercenter;
        public static final int activity_parkorder_details = R.layout.activity_parkorder_details;
        public static final int activity_release_space = R.layout.activity_release_space;
        public static final int weibo_edit_media_item_report = R.layout.weibo_edit_media_item_report;
    }

    /**
     * A lower-case string group; the values are R.string ids, turned into text through getString
     * or a TextView's setText(int), and are never text themselves.
     */
    public static final class string {
        public static final int current_end_time = R.string.current_end_time;
        public static final int current_start_time = R.string.current_start_time;
        public static final int element = R.string.element;
    }

    /**
     * element also appears in string and StringRes, and loading in StringRes, all with equal
     * values; a translation added under a res/values-* folder reaches every group at once because
     * they share one R.string id.
     */
    public static final class StringIds {
        public static final int car_type = R.string.car_type;
        public static final int car_type1 = R.string.car_type1;
        public static final int current_order_title = R.string.current_order_title;
        public static final int element = R.string.element;
        public static final int history_order_title = R.string.history_order_title;
        public static final int loading = R.string.loading;
        public static final int no_order_information = R.string.no_order_information;
        public static final int park_alert_delete = R.string.park_alert_delete;
        public static final int park_alert_msg = R.string.park_alert_msg;
        public static final int park_cancel = R.string.park_cancel;
        public static final int park_delete = R.string.park_delete;
        public static final int park_delete_success = R.string.park_delete_success;
        public static final int park_share_success = R.string.park_share_success;
        public static final int pull_to_refresh_header_hint_loading = R.string.pull_to_refresh_header_hint_loading;
        public static final int pull_to_refresh_header_hint_normal = R.string.pull_to_refresh_header_hint_normal;
        public static final int pull_to_refresh_header_hint_normal2 = R.string.pull_to_refresh_header_hint_normal2;
        public static final int pull_to_refresh_header_hint_ready = R.string.pull_to_refresh_header_hint_ready;
        public static final int pushmsg_center_no_more_msg = R.string.pushmsg_center_no_more_msg;
        public static final int yuan = R.string.yuan;
    }

    /**
     * String ids such as network_anomaly and connection_timed_out; as R.string ids they resolve to
     * the text for the device's current locale when fetched.
     */
    public static final class StringRes {
        public static final int cancel = R.string.cancel;
        public static final int connection_timed_out = R.string.connection_timed_out;
        public static final int element = R.string.element;
        public static final int get_data_failed = R.string.get_data_failed;
        public static final int loading = R.string.loading;
        public static final int network_anomaly = R.string.network_anomaly;
    }

    /**
     * A one-member string group; picture_image_loading is an R.string id, resolved through a
     * Context before display.
     */
    public static final class Strings {
        public static final int picture_image_loading = R.string.picture_image_loading;
    }

    /**
     * The BeltIconTextView attribute set: the int[] is handed to obtainStyledAttributes, and each
     * other field is a position in that array, used with the returned TypedArray, for example
     * getColor(BeltIconTextView_iconColor, fallback).
     */
    public static final class Styleable {
        /**
         * Holds the very array R holds, not a copy, so writing into it would also change
         * R.styleable.BeltIconTextView.
         */
        public static final int[] BeltIconTextView = R.styleable.BeltIconTextView;
        /**
         * Index fields are valid only against this exact array; pairing them with another
         * styleable's array reads the wrong attribute.
         */
        public static final int BeltIconTextView_BeltGravity = R.styleable.BeltIconTextView_BeltGravity;
        public static final int BeltIconTextView_BeltOrientation = R.styleable.BeltIconTextView_BeltOrientation;
        public static final int BeltIconTextView_BeltSpacing = R.styleable.BeltIconTextView_BeltSpacing;
        public static final int BeltIconTextView_iconColor = R.styleable.BeltIconTextView_iconColor;
        public static final int BeltIconTextView_iconSize = R.styleable.BeltIconTextView_iconSize;
        public static final int BeltIconTextView_iconText = R.styleable.BeltIconTextView_iconText;
        public static final int BeltIconTextView_title = R.styleable.BeltIconTextView_title;
        public static final int BeltIconTextView_titleColor = R.styleable.BeltIconTextView_titleColor;
        public static final int BeltIconTextView_titleSize = R.styleable.BeltIconTextView_titleSize;
    }

    /**
     * Style ids from R.style; Theme_dialog carries the underscore R gives to a dot in a style
     * name, so it stands for a style declared in XML as Theme.dialog.
     */
    public static final class StyleRes {
        public static final int AnimBottom = R.style.AnimBottom;
        public static final int BottomDialog = R.style.BottomDialog;
        public static final int CustomProgressDialog = R.style.CustomProgressDialog;
        public static final int Theme_dialog = R.style.Theme_dialog;
    }

    /**
     * View ids for the pull-to-refresh header, the pull-to-load footer and a few other views; as
     * R.id values they are separate from the R.layout ids with the same prefixes in LayoutIds.
     */
    public static final class ViewIds {
        public static final int imageView = R.id.imageView;
        public static final int loadErrorTextView = R.id.loadErrorTextView;
        public static final int progressBar = R.id.progressBar;
        public static final int pull_to_load_footer_content = R.id.pull_to_load_footer_content;
        public static final int pull_to_load_footer_hint_textview = R.id.pull_to_load_footer_hint_textview;
        public static final int pull_to_load_footer_progressbar = R.id.pull_to_load_footer_progressbar;
        public static final int pull_to_refresh_header_arrow = R.id.pull_to_refresh_header_arrow;
        public static final int pull_to_refresh_header_content = R.id.pull_to_refresh_header_content;
        public static final int pull_to_refresh_header_hint_textview = R.id.pull_to_refresh_header_hint_textview;
        public static final int pull_to_refresh_header_progressbar = R.id.pull_to_refresh_header_progressbar;
        public static final int pull_to_refresh_header_time = R.id.pull_to_refresh_header_time;
        public static final int pull_to_refresh_last_update_time_text = R.id.pull_to_refresh_last_update_time_text;
    }

    /**
     * Ids of files under res/xml; each is opened through Resources.getXml or passed to any API
     * that takes an R.xml id.
     */
    public static final class Xml {
        public static final int english = R.xml.english;
        public static final int provice = R.xml.provice;
        public static final int qwerty = R.xml.qwerty;
        public static final int qwerty_without_chinese = R.xml.qwerty_without_chinese;
    }
}
