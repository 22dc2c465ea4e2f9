/*
 * Shows a licence-plate entry panel: a grid of character cells filled from a custom key view, with
 * the key set chosen by cell position. A touch on a registered view calls popXKeyboard, which
 * resets to the 7-cell mode and asks the grid to start at cell 0. The grid calls beforeInput for
 * each cell; that call swaps the key set, shows the panel, and past the last cell hides the panel
 * and hands the text to the listener. DEFAULT_PASSWRODLENGTH and type are state shared by these
 * paths.
 */
package com.renmevik.base.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.inputmethodservice.Keyboard
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import com.renmevik.base.R
import com.renmevik.base.anim.AnimationUtils
import com.renmevik.base.databinding.LayoutXkeyboardViewBinding
import com.renmevik.base.ext.onClick
import com.renmevik.base.widgets.gridPassword.GridPasswordView

/**
 * 车牌号输入键盘
 */
class XKeyboardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the finished text. It stays null until setOnInputChangeFinishListener is called,
     * and in that case a finished plate is cleared without being reported.
     */
    private var onChangeListener: OnInputChangeFinishListener? = null
    /**
     * Upper bound used by beforeInput. It is always set together with the grid's own length
     * through setmPasswordLength, to either 7 or 8.
     */
    private var DEFAULT_PASSWRODLENGTH = 7
    /**
     * 1 marks the 7-cell mode and 2 the 8-cell mode; the click on the delete binding reads it to
     * decide which way to toggle.
     */
    private var type = 1
    private lateinit var binding: LayoutXkeyboardViewBinding
    /**
     * Reads binding throughout, so it must run after initView.
     */
    private fun iniEvent() {
        binding.viewKeyboard.setIOnKeyboardListener(object : XKeyboardView.IOnKeyboardListener {
            /**
             * @param text 当前点击键的文字
             */
            override fun onInsertKeyEvent(text: String) {
                binding.gpvPlateNumber.appendPassword(text)
            }

            /**
             * 删除键
             */
            override fun onDeleteKeyEvent() {
                val password = binding.gpvPlateNumber.passWord
                // Delete on an empty grid closes the whole panel instead of deleting, so a
                // backspace at the start dismisses input.
                if (password.isEmpty()) {
                    binding.keyLayout.visibility = GONE
                    binding.viewKeyboard.visibility = GONE
                    binding.gpvPlateNumber.visibility = GONE
                } else {
                    binding.gpvPlateNumber.deletePassword()
                }
            }

            override fun onShiftKeyEvent() {
            }
        })
        binding.gpvPlateNumber.togglePasswordVisibility()
        binding.gpvPlateNumber.setOnPasswordChangedListener(object :
            GridPasswordView.OnPasswordChangedListener {
            override fun onTextChanged(psw: String) {
            }

            override fun onInputFinish(psw: String) {
            }

            // Called with the index of the cell about to receive input; returning true lets input
            // go ahead. In 7-cell mode, index 0 gets the province abbreviations, indices 1 to 6
            // get letters and digits, and index 7 ends input.
            override fun beforeInput(index: Int): Boolean {
                if (0 == index) {//如果第一位输入，就显示省份简称
                    binding.viewKeyboard.setKeyboard(Keyboard(context, R.xml.provice_abbreviation))
                    binding.keyLayout.visibility = VISIBLE
                    binding.viewKeyboard.visibility = VISIBLE
                    binding.gpvPlateNumber.visibility = VISIBLE
                    // Only the first-cell branch makes keyLayout visible, so it is the only branch
                    // that slides the panel in.
                    animationKeyLayout()
                    return true
                }
                if (1 == index) {//如果第二位输入，就显示字母及数字
                    binding.viewKeyboard.setKeyboard(Keyboard(context, R.xml.number_or_letters))
                    binding.viewKeyboard.visibility = VISIBLE
                    binding.gpvPlateNumber.visibility = VISIBLE
                    return true
                }
                if (2 <= index && DEFAULT_PASSWRODLENGTH > index) {//除了第一、二位其它都可以输入数字及字母
                    binding.viewKeyboard.setKeyboard(Keyboard(context, R.xml.number_or_letters))
                    binding.viewKeyboard.visibility = VISIBLE
                    binding.gpvPlateNumber.visibility = VISIBLE
                    return true
                }
                if (DEFAULT_PASSWRODLENGTH - 1 <= index && DEFAULT_PASSWRODLENGTH > index) {//最后一位显示省份简称键盘
                    binding.viewKeyboard.setKeyboard(Keyboard(context, R.xml.provice_abbreviation))
                    binding.viewKeyboard.visibility = VISIBLE
                    binding.gpvPlateNumber.visibility = VISIBLE
                    return true
                }
                // Reached when index is at least DEFAULT_PASSWRODLENGTH, for example 8 in the
                // 8-cell mode, which means the plate is complete.
                binding.keyLayout.visibility = GONE
                binding.viewKeyboard.visibility = GONE
                binding.gpvPlateNumber.visibility = GONE
                // The text is reported before clearPassword so that the listener gets the full
                // plate.
                onChangeListener?.finishInputText(binding.gpvPlateNumber.passWord)
                binding.gpvPlateNumber.clearPassword()
                return false
            }
        })
        // Toggles between 7 and 8 cells. It applies the same settings as setKeyState and also
        // shows a toast naming the new mode.
        binding.delete.onClick {
            if (type == 1) {
                binding.gpvPlateNumber.setmPasswordLength(8)
                DEFAULT_PASSWRODLENGTH = 8
                binding.change.setImageResource(R.drawable.unxinengyuan)
                type = 2
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.change_xkeyboard_1),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                binding.gpvPlateNumber.setmPasswordLength(7)
                DEFAULT_PASSWRODLENGTH = 7
                binding.change.setImageResource(R.drawable.xinengyuan)
                type = 1
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.change_xkeyboard_2),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.cancelKey.onClick {
            // Clearing before hiding means the next popup starts from an empty grid.
            binding.gpvPlateNumber.clearPassword()
            binding.keyLayout.visibility = GONE
            binding.viewKeyboard.visibility = GONE
            binding.gpvPlateNumber.visibility = GONE
        }
    }

    /**
     * initView must come before iniEvent, because binding is lateinit and reading it first would
     * throw.
     */
    init {
        initView()
        iniEvent()
    }

    /**
     * 注册点击事件，点击视图弹出键盘
     */
    @SuppressLint("ClickableViewAccessibility")
    fun registerClick(view: View) {
        view.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("WrongConstant", "NewApi")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Returning true consumes every touch event; the keyboard pops once per gesture,
                // on the up event.
                if (event.action == MotionEvent.ACTION_UP) {
                    popXKeyboard()
                }
                return true
            }
        })
    }

    /**
     * 弹出键盘
     */

    fun popXKeyboard() {
        // Ends with setKeyState(2), so each popup returns to 7-cell mode even after a switch to 8
        // cells.
        binding.viewKeyboard.setKeyboard(Keyboard(context, R.xml.provice))
        binding.gpvPlateNumber.showKeyboard(0)
        setKeyState(2)
    }

    /**
     * 键盘动画
     */
    fun animationKeyLayout() {
        // Starts one full height below its resting place, then slides up to 0 after a 200 ms delay
        // over 200 ms. The offset uses the height at call time.
        binding.keyLayout.translationY = binding.keyLayout.height.toFloat()
        binding.keyLayout.animate().translationY(0f)
            .setStartDelay(200L)
            .setDuration(200L)
            .setInterpolator(AnimationUtils.getLinearOutSlowInInterpolator(context))
    }

    /**
     * 初始化view
     */

    private fun initView() {
        binding = LayoutXkeyboardViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     *  1 新能源  其他 传统键盘
     */
    private fun setKeyState(state: Int) {
        // Only called with 2 in this class, which selects 7 cells. A value of 1 would select 8
        // cells with type 2, matching the toggle.
        if (state == 1) {
            binding.gpvPlateNumber.setmPasswordLength(8)
            DEFAULT_PASSWRODLENGTH = 8
            binding.change.setImageResource(R.drawable.unxinengyuan)
            type = 2
        } else {
            binding.gpvPlateNumber.setmPasswordLength(7)
            DEFAULT_PASSWRODLENGTH = 7
            binding.change.setImageResource(R.drawable.xinengyuan)
            type = 1
        }
    }
    /**
     * 设置完成的监听
     */
    fun setOnInputChangeFinishListener(onChangeListener: OnInputChangeFinishListener) {
        // Replaces any earlier listener; only one is kept.
        this.onChangeListener = onChangeListener
    }

    interface OnInputChangeFinishListener {
        /**
         * 输入完成事件
         */
        fun finishInputText(text: String)
    }


}
