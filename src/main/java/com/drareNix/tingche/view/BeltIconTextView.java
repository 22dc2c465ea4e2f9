/*
 * Compound view that shows a font icon and a title, either side by side or stacked. Constructors
 * given an AttributeSet read the styled attributes into fields through loadAttributes, which then
 * calls initView; the one-argument constructor calls initView directly with the field defaults.
 * initView inflates the layout into this view, binds the child views, then applies orientation,
 * gravity, spacing, texts, sizes and colours from those fields. The two setters change only the
 * displayed text afterwards.
 */
package com.drareNix.tingche.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drareNix.tingche.resources.AppResources.ColorResources;
import com.drareNix.tingche.resources.AppResources.Layout;
import com.drareNix.tingche.resources.AppResources.Styleable;
import com.drareNix.tingche.utils.DensityUtils;
import com.renmevik.base.widgets.IconfontTextView;
import com.renmevik.tingche.R;

/**
 * 带字体图标+文字提示组件
 */
public class BeltIconTextView extends FrameLayout {

    /**
     * Filled by ButterKnife.bind in initView; left package-private so the binding class can assign
     * them.
     */
    @BindView(R.id.iconFont)
    IconfontTextView iconFont;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.iconLayout)
    LinearLayout iconLayout;


    private String iconText;//字体图标
    /**
     * Initializers run after the super constructor, so getResources is usable here.
     */
    private int iconColor = getResources().getColor(ColorResources.common_text_black_title);//字体图标颜色
    /**
     * -1 means no size was set, and the layout's own text size is kept.
     */
    private int iconSize = -1;//字体图标大小
    private String titleText;//标题
    private int titleColor = getResources().getColor(ColorResources.common_text_black_title);//标题颜色
    private int titleSize = -1;//标题字体大小


    /**
     * {@link LinearLayout#VERTICAL}垂直布局
     *
     * {@link LinearLayout#HORIZONTAL}水平布局
     */
    private int orientation = LinearLayout.HORIZONTAL;

    /**
     * 默认居左
     *
     */
    private int gravity = 0;

    /**
     * 字体图标和标题间距
     */
    private int spacing = -1;


    /**
     * This constructor never calls loadAttributes; the layout is inflated with the fields'
     * initial values.
     */
    public BeltIconTextView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BeltIconTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context,attrs,0);
    }

    public BeltIconTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context,attrs,defStyleAttr);
    }
    private void initView(Context context){
        // inflate attaches the layout to this view and returns this view, so the binding finds the
        // children inside it.
        ButterKnife.bind(View.inflate(context, Layout.belt_inconfont_layout,this),this);

       iconLayout.setOrientation(orientation);
       // 0 aligns left, 1 centres, and any other value aligns right.
       if(gravity == 0){
            //居左
            iconLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }else
       if(gravity == 1){
           //居中
            iconLayout.setGravity(Gravity.CENTER);
        }
        else{
           //居右
           iconLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
       }
       // The cast needs titleView's parent in the layout to be a LinearLayout; otherwise it throws
       // ClassCastException.
       LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
       // Spacing becomes a left margin when horizontal and a top margin when vertical; with
       // spacing -1 the fixed values 24 and 6 are used as raw pixels, unconverted.
       if(orientation == LinearLayout.HORIZONTAL){
           //水平
           if(spacing == -1){
               layoutParams.leftMargin = 24;
           }else{
               layoutParams.leftMargin = DensityUtils.convertSize(context,spacing);
           }

       }else{
           //垂直
           if(spacing == -1){
               layoutParams.topMargin = 6;
           }else{
               layoutParams.topMargin = DensityUtils.convertSize(context,spacing);
           }
       }
        // Size and colour are applied only when the matching text is set, so a view with no
        // iconText keeps the layout's icon style.
        if(this.iconText != null){
            iconFont.setText(this.iconText);
            if(this.iconSize != -1){
                // setTextSize with a float takes the value as sp.
                iconFont.setTextSize(DensityUtils.convertSize(context,iconSize));
            }
            iconFont.setTextColor(this.iconColor);
        }
        if(this.titleText != null){
            titleView.setText(this.titleText);
            if(this.titleSize != -1){
                titleView.setTextSize(DensityUtils.convertSize(context,titleSize));
            }
            titleView.setTextColor(this.titleColor);
        }
    }
    private void loadAttributes(Context context, AttributeSet attrs, int defStyle){
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.BeltIconTextView,defStyle,0);
        iconText = array.getString(Styleable.BeltIconTextView_iconText);
        iconColor = array.getColor(Styleable.BeltIconTextView_iconColor,getResources().getColor(ColorResources.common_text_black_title));
        // Absent attributes yield -1, which keeps the "not set" marker for size and spacing.
        iconSize = array.getDimensionPixelSize(Styleable.BeltIconTextView_iconSize,-1);
        titleText = array.getString(Styleable.BeltIconTextView_title);
        titleColor = array.getColor(Styleable.BeltIconTextView_titleColor,getResources().getColor(ColorResources.common_text_black_title));
        titleSize = array.getDimensionPixelSize(Styleable.BeltIconTextView_titleSize,-1);
        // Without this attribute the view is vertical, unlike the horizontal field default that
        // the one-argument constructor keeps.
        orientation = array.getInt(Styleable.BeltIconTextView_BeltOrientation,LinearLayout.VERTICAL);
        gravity = array.getInt(Styleable.BeltIconTextView_BeltGravity,0);
        spacing = array.getDimensionPixelSize(Styleable.BeltIconTextView_BeltSpacing,-1);
        initView(context);
        array.recycle();
    }

    /**
     * 设置字体图标
     * @param iconText
     */
    public void setIconText(String iconText){
        // Changes only the shown text; the iconText field, and the colour and size applied at
        // construction, stay as they were.
        iconFont.setText(iconText);
    }
    public void setTitleText(String titleText){
        titleView.setText(titleText);
    }




    
}
