/*
 * Shows a countdown as one TextView per digit for days, hours, minutes and seconds, and runs it
 * down once a second. setTime parses a three- or four-part array, writes each digit and starts a
 * java.util.Timer whose task only posts an empty message. The Handler then runs tick on the thread
 * that built the view, so the digits are only changed there. tick decrements the seconds' units
 * and carries a borrow leftward through the other digits, and each step returns true only when its
 * digit wrapped. When the borrow passes the day hundreds the count has ended: the listener is
 * told, the timer is cancelled and the display is reset to zero.
 */
package com.drareNix.tingche.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时控件
 * 天视图可选择性是否显示
 */
@SuppressLint("HandlerLeak")
public class SnapUpCountDownTimerView extends LinearLayout {

	/**
	 * Each view holds a single digit as text. The decrement methods parse it back with
	 * Integer.valueOf, so the text must stay a plain integer.
	 */
	private TextView	dayUnits, dayTens, dayHundreds, hourUnits, hourTens,minuteUnits, minuteTens, secondUnits, secondTens;

	/**
	 * All-zero four-part time that tick hands back to setTime when the count ends.
	 */
	private String[]	time	= new String[] { "0", "0", "0", "0" };
	/**
	 * Day count from the last setTime, cleared once the day digits reach zero. Only while it is 0
	 * does decrementSecondUnits look for the final second.
	 */
	private int days = 0;
	private Context		context;
	private Timer		timer;
	private LinearLayout dayLayout;

	public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Inflating with this as the root attaches the layout's views to this LinearLayout, so
		// both findViewById forms below find them.
		View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_countdowntimer, this);
		dayLayout = (LinearLayout) findViewById(R.id.dayLayout);
		LinearLayout hourLayout = (LinearLayout) findViewById(R.id.hourLayout);
		LinearLayout minuteLayout = (LinearLayout) findViewById(R.id.minuteLayout);
		LinearLayout secendLayout = (LinearLayout) findViewById(R.id.secLayout);
		dayHundreds = (TextView) inflate.findViewById(R.id.tv_day_decade);
		dayTens = (TextView) inflate.findViewById(R.id.tv_day_unit);
		dayUnits = (TextView) inflate.findViewById(R.id.tv_day_end);
		hourTens = (TextView) inflate.findViewById(R.id.tv_hour_decade);
		hourUnits = (TextView) inflate.findViewById(R.id.tv_hour_unit);
		minuteTens = (TextView) inflate.findViewById(R.id.tv_min_decade);
		minuteUnits = (TextView) inflate.findViewById(R.id.tv_min_unit);
		secondTens = (TextView) inflate.findViewById(R.id.tv_sec_decade);
		secondUnits = (TextView) inflate.findViewById(R.id.tv_sec_unit);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SnapUpCountDownTimerView);
		// Read as an integer and applied to every digit and separator; one-argument setTextSize
		// takes scaled pixels, so the default is 12sp.
		int viewSize = array.getInteger(R.styleable.SnapUpCountDownTimerView_viewSize, 12);// 设置控件大小
		dayHundreds.setTextSize(viewSize);
		dayTens.setTextSize(viewSize);
		dayUnits.setTextSize(viewSize);
		hourTens.setTextSize(viewSize);
		hourUnits.setTextSize(viewSize);
		minuteTens.setTextSize(viewSize);
		minuteUnits.setTextSize(viewSize);
		secondTens.setTextSize(viewSize);
		secondUnits.setTextSize(viewSize);
		TextView colon_day = (TextView) inflate.findViewById(R.id.colon_day);
		colon_day.setTextSize(viewSize);
		TextView colon_hour = (TextView) inflate.findViewById(R.id.colon_hour);
		colon_hour.setTextSize(viewSize);
		TextView colon_minute = (TextView) inflate.findViewById(R.id.colon_minute);
		colon_minute.setTextSize(viewSize);
		TextView colon_scend = (TextView) inflate.findViewById(R.id.colon_scend);
		colon_scend.setTextSize(viewSize);
	}

	/**
	 * Created while the view is built, so it belongs to that thread's looper; each empty message
	 * from the timer thread runs tick once.
	 */
	private Handler	handler	= new Handler() {
		@Override
		public void handleMessage(Message msg) {
			tick();
		}
	};

	/**
	 * Set when hours, minutes and seconds all read 0 with no days left, so the hour digits wrap to
	 * 0 instead of 23 and the borrow runs through to the end. setTime clears it.
	 */
	private boolean allZero = false;

	/**
	 * The && chain stops at the first digit that did not wrap, so each call borrows only as far as
	 * needed. Example: 10:00:00 gives 09:59:59 because the minutes and seconds wrap, the hour
	 * units wrap to 9 since hourTens still reads 1, and then hourTens goes 1 to 0 and returns
	 * false. At 00:00:00 with no days every digit wraps, the hours to 0 because allZero is set, so
	 * the last test passes and the count ends.
	 */
	private void tick() {// 倒计时开始
		//秒
		if (decrementSecondUnits(secondUnits) && decrementSecondTens(secondTens) 
				//分
				&& decrementMinuteUnits(minuteUnits) && decrementMinuteTens(minuteTens)
				//时
				&& decrementHourUnits(hourUnits) && decrementHourTens(hourTens)
				//日
				&& decrementDayUnits(dayUnits) && decrementDayTens(dayTens) && decrementDayTens(dayHundreds)) {
			Toast.makeText(context,"已结束",Toast.LENGTH_SHORT).show();
			// Runs on the handler's thread, before the timer is cancelled and before the display
			// is reset.
			endListener.onCountDownEnd();
			stopTimer();
			// With the all-zero array this hides the day row and writes 0 to the hours, minutes
			// and seconds.
			setTime(time);
			
		}
	}

	/**
	 * 递减秒单位
	 */
	private boolean decrementSecondUnits(TextView mSecondUnits) {
		// Only checked with no days left: when every hour, minute and second digit reads 0, this
		// tick is the final one.
		if(0 == days){
			if("0".equals(mSecondUnits.getText().toString().trim())
					&& "0".equals(hourTens.getText().toString().trim())
					&& "0".equals(hourUnits.getText().toString().trim())
					&& "0".equals(minuteTens.getText().toString().trim())
					&& "0".equals(minuteUnits.getText().toString().trim())
					&& "0".equals(secondTens.getText().toString().trim())){
				allZero = true;
			}
		}
		// Returning true signals a borrow: the digit wrapped and the digit to its left must be
		// decremented next.
		int second = Integer.valueOf(mSecondUnits.getText().toString()) -1;
		if (second < 0) {
			mSecondUnits.setText(9 + "");
			return true;
		} else {
			mSecondUnits.setText(second + "");
		}
		return false;
	}
	/**
	 * 递减秒十位
	 */
	private boolean decrementSecondTens(TextView mSecondTens) {
		int second = Integer.valueOf(mSecondTens.getText().toString()) -1;
		if (second < 0) {
			// Seconds tens wrap to 5, so together with the units a borrow turns x:00 into 59.
			mSecondTens.setText(5 + "");
			return true;
		} else {
			mSecondTens.setText(second + "");
		}
		return false;
	}
	/**
	 * 递减分单位
	 */
	private boolean decrementMinuteUnits(TextView mMinuteUnits) {
		int minite = Integer.valueOf(mMinuteUnits.getText().toString()) -1;
		if (minite < 0) {
			mMinuteUnits.setText(9 + "");
			return true;
		} else {
			mMinuteUnits.setText(minite + "");
		}
		return false;
	}
	/**
	 * 递减分十位
	 */
	private boolean decrementMinuteTens(TextView mMinuteTens) {
		int minite = Integer.valueOf(mMinuteTens.getText().toString()) -1;
		if (minite < 0) {
			mMinuteTens.setText(5 + "");
			return true;
		} else {
			mMinuteTens.setText(minite + "");
		}
		return false;
	}
	/**
	 * 递减时单位
	 */
	private boolean decrementHourUnits(TextView mHourUnits) {
		int hour = Integer.valueOf(mHourUnits.getText().toString()) -1;
		// hourTens has not been decremented yet here. A nonzero tens means 10 or 20 wraps to 9 (10
		// becomes 09). A zero tens means a borrow from the days, and 3 pairs with the tens' wrap
		// to 2 to give 23.
		if (hour < 0) {
			if(allZero){
				mHourUnits.setText(0 + "");
			}else if(!"0".equals(hourTens.getText().toString().trim())){
				mHourUnits.setText(9 + "");
			}else{
				mHourUnits.setText(3 + "");
			}
			return true;
		} else {
			mHourUnits.setText(hour + "");
		}
		return false;
	}
	/**
	 * 递减时十位
	 */
	private boolean decrementHourTens(TextView mHourTens) {
		int hour = Integer.valueOf(mHourTens.getText().toString()) -1;
		if (hour < 0) {
			// Wrapping to 2 gives hour 23 on a borrow from the days; with allZero both hour digits
			// stay 0 and the borrow goes on.
			if(allZero){
				mHourTens.setText(0 + "");
			}else{
				mHourTens.setText(2 + "");
			}
			return true;
		} else {
			mHourTens.setText(hour + "");
		}
		return false;
	}
	/**
	 * 递减天单位
	 */
	private boolean decrementDayUnits(TextView mDayEnd) {
		int day = Integer.valueOf(mDayEnd.getText().toString()) -1;
		if (day < 0) {
			mDayEnd.setText(9 + "");
			return true;
		} else {
			mDayEnd.setText(day + "");
			// When all three day digits read 0 the day row is hidden and days is cleared, which
			// lets decrementSecondUnits spot the last second. Example: 1 day 00:00:00 ticks to
			// 23:59:59 with the row hidden.
			if(Integer.valueOf(mDayEnd.getText().toString()) == 0 && Integer.valueOf(dayTens.getText().toString()) == 0&& Integer.valueOf(dayHundreds.getText().toString()) == 0){
				days = 0;
				dayLayout.setVisibility(GONE);
			}
		}
		return false;
	}

	/**
	 * 递减天十位
	 */
	private boolean decrementDayTens(TextView mDayTens) {
		// Also used for the hundreds, so 100 days at 00:00:00 ticks to 099 days 23:59:59.
		int day = Integer.valueOf(mDayTens.getText().toString()) -1;
		if (day < 0) {
			mDayTens.setText(9 + "");
			return true;
		} else {
			mDayTens.setText(day + "");
		}
		return false;
	}

	/**
	 * 取消计时器
	 */
	public void stopTimer() {
		// Does nothing when no timer runs; clearing the field lets the next nonzero setTime start
		// a new one.
		if (timer != null) {
			timer.cancel();// 取消定时器并将定时器设置为null
			timer = null;
		}
	}

	public interface OnCountDownEndListener {
		public void onCountDownEnd();
	}

	public OnCountDownEndListener	endListener;

	public void setCallBackEndListener(OnCountDownEndListener endListener) {
		this.endListener = endListener;
	}

	/**
	 * Four parts are days, hours, minutes, seconds; three parts are hours, minutes, seconds with
	 * no days; any other length is ignored. Text that is not an integer makes parseInt throw
	 * NumberFormatException.
	 */
	public void setTime(String[] time) {// 时，分，秒

		int hour, min, sec ,day;// 时、分、秒、天
		if(time.length == 4){
			days = Integer.parseInt(time[0]);
			day = Integer.parseInt(time[0]);
			hour= Integer.parseInt(time[1]);
			min = Integer.parseInt(time[2]);
			sec = Integer.parseInt(time[3]);
		}else if(time.length == 3){
			days = 0;
			hour = Integer.parseInt(time[0]);
			min = Integer.parseInt(time[1]);
			sec = Integer.parseInt(time[2]);
			day = 0;
		}else{
			return;
		}

		// Hours are accepted up to 59, like minutes and seconds; any value outside 0 to 59 throws
		// before any view is changed.
		if (hour < 60 && min < 60 && sec < 60 && hour >= 0 && min >= 0 && sec >= 0) {

			allZero = false;
			if(day == 0){
				dayLayout.setVisibility(GONE);
				// tick borrows from the day digits once the clock reads zero, so they must read 0.
				dayHundreds.setText(0 + "");
				dayTens.setText(0 + "");
				dayUnits.setText(0 + "");
			}else{
				dayLayout.setVisibility(VISIBLE);
				// Splits the day count into digits: 123 gives 1, 2, 3, and 45 gives 0, 4, 5 with
				// the hundreds hidden. From 1000 days up d3 exceeds 9 and the hundreds view shows
				// more than one character.
				int d3 = day / 100;
				int d2 = (day - d3 * 100) / 10;
				int d1 = day - (d3 * 100 + d2 * 10);
				if(d3 == 0){
					dayHundreds.setVisibility(GONE);
					dayHundreds.setText(d3 + "");
				}else{
					dayHundreds.setVisibility(VISIBLE);
					dayHundreds.setText(d3 + "");
				}
				dayTens.setVisibility(VISIBLE);
				dayTens.setText(d2 + "");
				if(d1 == 0){
					dayUnits.setVisibility(VISIBLE);
					dayUnits.setText(d1 + "");
				}else{
					dayUnits.setVisibility(VISIBLE);
					dayUnits.setText(d1 + "");
				}
			}
			// With no days and no hours both hour digits read 0; otherwise the hour splits into
			// tens and units, e.g. 23 gives 2 and 3.
			if (day == 0 && hour == 0) {
				dayLayout.setVisibility(GONE);
				hourTens.setText(0 + "");
				hourUnits.setText(0 + "");
			}else{
				int ho1 = hour / 10;
				hourTens.setText(ho1 + "");
				hourUnits.setText((hour - ho1 * 10) + "");
			}

			// Minutes and seconds split the same way, e.g. 7 gives 0 and 7.
			int mi1 = min / 10;
			minuteTens.setText(mi1 + "");
			minuteUnits.setText((min - mi1 * 10) + "");
			int se1 = sec / 10;
			secondTens.setText(se1 + "");
			secondUnits.setText((sec - se1 * 10) + "");
			// The count starts with the first time that is not zero and then ticks once a second.
			// The all-zero time that tick sets at the end starts nothing.
			if (timer == null && (day | hour | min | sec) != 0) {
				timer = new Timer();
				// The first tick comes one second after scheduling, then one every second. The
				// task runs on the timer's own thread, so it posts to handler instead of touching
				// views.
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						handler.sendEmptyMessage(0);
					}
				}, 1000, 1000);
			}

		} else {
			throw new RuntimeException("时间格式错误,请检查你的代码");
		}

	}

}
