/*
 * Popup dialog for entering a vehicle plate number into a grid, using a custom keyboard that
 * starts on province abbreviations and moves to numbers and letters. Keys pressed on keyboardView
 * go into gpvPlateNumber, whose change listener copies the text into plateNumber; the key handlers
 * read plateNumber to decide which keyboard to show. A tap on delete switches the grid between 7
 * and 8 cells and swaps the change icon. When the grid reports that input is finished, the text
 * goes to the listener and to editText, and the panel slides down before the dialog is dismissed.
 */
package com.renmevik.base.widgets.popup

import android.animation.Animator
import android.content.Context
import android.inputmethodservice.Keyboard
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renmevik.base.R
import com.renmevik.base.anim.AnimationUtils
import com.renmevik.base.ext.onClick
import com.renmevik.base.utils.AppUtils
import com.renmevik.base.utils.ViewAnimatorUtils
import com.renmevik.base.widgets.XKeyboardKayLayout1
import com.renmevik.base.widgets.XKeyboardView
import com.renmevik.base.widgets.gridPassword.GridPasswordView
import java.util.regex.Pattern

class KeyboardPopView(context: Context, val editText: TextView) : BaseDialog(context) {
    override fun initLayoutId(): Int {
        return R.layout.pop_keyboard_view
    }

    override fun topView(): View {
        return mMenuView.findViewById<View>(R.id.xKeyBoardLayout)
    }

    private var onChangeListener: XKeyboardKayLayout1.OnInputChangeFinishListener? = null
    private lateinit var keyboardView: com.renmevik.base.widgets.XKeyboardView
    private lateinit var gpvPlateNumber: GridPasswordView
    private lateinit var delete: LinearLayout
    private lateinit var change: ImageView
    private var plateNumber: String = ""
    /**
     * Selects the grid mode: 1 for the 7-cell grid with the xinengyuan icon, 2 for the 8-cell
     * grid. setKeyState reads it to decide which way to switch and then flips it.
     */
    private var type = 1
    private var DEFAULT_PASSWRODLENGTH = 7
    /**
     * Matches exactly one character in U+4E00 to U+9FA5, the common CJK ideographs, and is applied
     * to a single character at a time.
     */
    private var pattern = Pattern.compile("[\u4e00-\u9fa5]") // 只匹配汉字

    private lateinit var provinceKeyboard: Keyboard
    private lateinit var numberKeyboard: Keyboard
    override fun initView() {
        keyboardView = mMenuView.findViewById(R.id.keyboardView)
        gpvPlateNumber = mMenuView.findViewById(R.id.gpvPlateNumber)
        delete = mMenuView.findViewById(R.id.delete)
        change = mMenuView.findViewById(R.id.change)
        //去掉pop背景颜色
        setBackgroundDrawable(null)
        // Both keyboards are built once here and swapped on keyboardView as needed, rather than
        // being rebuilt on each switch.
        provinceKeyboard = Keyboard(context, R.xml.provice_abbreviation)
        numberKeyboard = Keyboard(context, R.xml.number_or_letters)

        keyboardView.setKeyboard(provinceKeyboard)
        keyboardView.setEnabled(true)
        keyboardView.setIOnKeyboardListener(object : com.renmevik.base.widgets.XKeyboardView.IOnKeyboardListener {
            override fun onInsertKeyEvent(text: String) {
                gpvPlateNumber.appendPassword(text)
                // Tests the last character of plateNumber, which the grid's change listener
                // updates, against the single-ideograph pattern. A match switches keyboardView to
                // the number and letter keyboard.
                if (pattern.matcher(plateNumber.last().toString()).matches()) {
                    changeKeyboard(true)
                }
            }

            override fun onDeleteKeyEvent() {
                if (plateNumber.isNotEmpty()) {
                    //给第一个字符时修改键盘
                    if (plateNumber.length == 1)
                        changeKeyboard(false)

                    gpvPlateNumber.deletePassword()
                }
            }

            override fun onShiftKeyEvent() {

            }
        })
        initEvent()
        // After the listeners are wired, the grid opens at position 0 and the province keyboard is
        // forced, so input always starts on the first cell with province keys.
        gpvPlateNumber.showKeyboard(0)
        changeKeyboard(false)
    }

    private fun initEvent() {
        gpvPlateNumber.togglePasswordVisibility()
        gpvPlateNumber.setOnPasswordChangedListener(object : GridPasswordView.OnPasswordChangedListener {
            override fun beforeInput(position: Int): Boolean {
                return false
            }

            override fun onTextChanged(psw: String?) {
                // A null text leaves plateNumber holding its previous value.
                psw?.let {
                    plateNumber = it

                }
            }

            override fun onInputFinish(psw: String?) {
                // psw is force-unwrapped, so a null finish value throws here before editText is
                // set or the panel is closed.
                onChangeListener?.finishInputText(psw!!)
                editText.setText(psw)
                animationKeyCancel()
            }


        })
        delete.onClick {
            // This alternates on each tap. With type 1 the first tap sets 8 cells and type 2, and
            // a second tap returns to 7 cells and type 1.
            setKeyState(type)
        }
    }

    /**
     * 显示
     */
    fun showKeyboard() {
        // The animation is set up before the window is shown, so the panel starts offset below its
        // final place.
        animationKeyVisible()
        showAtLocation(showParentView, getWindowGravity(), 0, 0)
        AppUtils.getInstance().fullScreenImmersive(contentView)
    }


    /**
     * 是否是从省份切换到数字键盘
     */
    private fun changeKeyboard(b: Boolean) {
        if (b) {
            keyboardView.setKeyboard(numberKeyboard)

        } else {
            keyboardView.setKeyboard(provinceKeyboard)
        }
    }

    private fun setKeyState(state: Int) {
        if (state == 1) {
            gpvPlateNumber.setmPasswordLength(8)
            change.setImageResource(R.drawable.unxinengyuan)
            type = 2
        } else {
            gpvPlateNumber.setmPasswordLength(7)
            DEFAULT_PASSWRODLENGTH = 7
            change.setImageResource(R.drawable.xinengyuan)
            type = 1


        }
    }


    private fun animationKeyVisible() {
        topView.visibility = View.VISIBLE
        // The panel starts pushed down by popupHeight and slides up to 0 over 200 ms after a 200
        // ms delay.
        topView.translationY = popupHeight.toFloat()
        val animator = topView.animate().translationY(0.0f).setStartDelay(200)
                .setListener(object : ViewAnimatorUtils.MyDefaultAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        topView.clearAnimation()
                    }
                }).setDuration(200)
        animator.interpolator = AnimationUtils.getLinearOutSlowInInterpolator(context)
    }

    /**
     * 返回
     */
    override fun closeDialog() {
        animationKeyCancel()
    }

    private fun animationKeyCancel() {
        // The panel is reset to 0 and then moved down by half its height, for example 300 px for a
        // 600 px panel, over 100 ms. dismiss is called in onAnimationEnd so the window stays until
        // the slide finishes.
        val keyHeight = topView.height
        topView.translationY = 0.0f
        //动画结束后再dismiss掉
        val animator = topView.animate().translationY(keyHeight.toFloat() / 2)
                .setListener(object : ViewAnimatorUtils.MyDefaultAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        topView.clearAnimation()
                        dismiss()
                    }
                }).setDuration(100)
        animator.interpolator = AnimationUtils.getFastOutLinearInInterpolator(context)
    }


}
