/*
 * Provides an in-app keyboard panel that swaps between a Chinese-character keyboard and a
 * number-and-letter keyboard inside an XKeyboardView. Insert and delete key events from that view
 * are passed on to the registered OnInputChangeListener. showKeyboard and hideKeyboard slide the
 * xKeyBoardLayout panel in and out with view animations; the panel and the cancel key become GONE
 * only when the hide animation ends. hideSoftInputMethod stops the system soft keyboard from
 * opening for an EditText, so that this panel can take its place.
 */
package com.renmevik.base.widgets

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.inputmethodservice.Keyboard
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout

import com.renmevik.base.R
import com.renmevik.base.anim.AnimationUtils
import com.renmevik.base.databinding.LayoutXkeyboardViewV1Binding
import com.renmevik.base.ext.onClick
import com.renmevik.base.utils.ViewAnimatorUtils

import java.lang.reflect.InvocationTargetException
import java.util.regex.Pattern

class XKeyboardKayLayout1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)  {
    //汉字键盘
    private val provinceKeyboard: Keyboard
    //数字字母键盘
    private val numberKeyboard: Keyboard
    private var editText: EditText? = null
    private val plateNumber = StringBuilder()
    private var type = 1

    private lateinit var binding : LayoutXkeyboardViewV1Binding

    /**
     * Order matters: initView reads provinceKeyboard, so both keyboards must exist first, and
     * initEvent uses the lateinit binding, which only initView assigns; calling initEvent earlier
     * would throw UninitializedPropertyAccessException.
     */
    init {
        provinceKeyboard = Keyboard(context, R.xml.provice_abbreviation)
        numberKeyboard = Keyboard(context, R.xml.number_or_letters)
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        binding.cancelKey.onClick {
            hideKeyboard()
        }
    }

    private fun initData() {

    }

    private fun initView() {
        // Inflated with attachToRoot false and then added explicitly, so the root is attached
        // exactly once.
        binding = LayoutXkeyboardViewV1Binding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        // The Chinese-character keyboard is the default until showKeyboard picks one.
        binding.keyboardView.keyboard = provinceKeyboard
        binding.keyboardView.isEnabled = true
        // Each callback is dropped silently when no OnInputChangeListener has been set; shift
        // presses are ignored.
        binding.keyboardView.setIOnKeyboardListener(object : XKeyboardView.IOnKeyboardListener {
            override fun onInsertKeyEvent(text: String) {
                if (changeListener != null) {
                    changeListener!!.onInsertEvent(text)
                }
            }

            override fun onDeleteKeyEvent() {
                if (changeListener != null) {
                    changeListener!!.onDeleteEvent()
                }
            }

            override fun onShiftKeyEvent() {

            }

        })
    }

    private var DEFAULT_PASSWRODLENGTH = 7

    private val pattern: Pattern = Pattern.compile("[\\u4e00-\\u9fa5]")

    private var changeListener : OnInputChangeListener? = null

    interface OnInputChangeListener{
        fun onInsertEvent(content: String)
        fun onDeleteEvent()
    }


    /**
     * true selects the number-and-letter keyboard, false selects the Chinese-character one.
     */
    private fun changeKeyboard(b : Boolean) {
        if (b) {
            binding.keyboardView.keyboard = numberKeyboard
        } else {
            binding.keyboardView.keyboard = provinceKeyboard
        }
    }
    /**
     * Toggles: any keyboard other than numberKeyboard, including the initial one, switches to
     * numberKeyboard.
     */
    private fun changeKeyboard() {
        if (binding.keyboardView.keyboard == numberKeyboard) {
            binding.keyboardView.keyboard = provinceKeyboard
        } else {
            binding.keyboardView.keyboard = numberKeyboard
        }
    }

    fun isShow(): Boolean {
        binding.keyboardView ?: return false
        // Still returns true while a hide animation is running, because GONE is only set when that
        // animation ends.
        return binding.xKeyBoardLayout.visibility == View.VISIBLE
    }

    fun showKeyboard(showNum: Boolean) {
        // The slide-in is started with a 200 ms delay, so the keyboard switch on the next line
        // happens before the panel visibly moves.
        animationKeyVisible()
        changeKeyboard(showNum)
    }

    fun hideKeyboard() {
        animationKeyCancel()
    }

    private fun animationKeyVisible() {
        // A panel that is already fully shown is left alone; one that is mid-hide restarts from
        // its full height.
        if (binding.xKeyBoardLayout.visibility == View.VISIBLE && binding.xKeyBoardLayout.translationY == 0f) {
            return
        }
        binding.xKeyBoardLayout.visibility = View.VISIBLE
        binding.cancelKey.visibility = View.VISIBLE
        // Example: with a height of 600 the panel jumps to translationY 600, then moves to 0 over
        // 200 ms. Before the first layout the height is 0, so there is no slide.
        val startY = binding.xKeyBoardLayout.height
        binding.xKeyBoardLayout.translationY = startY.toFloat()
        val animator = binding.xKeyBoardLayout.animate().
        translationY(0f).
        setStartDelay(200).setListener(object : ViewAnimatorUtils.MyDefaultAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                binding.xKeyBoardLayout.clearAnimation()
            }
        }).setDuration(200)
        animator.interpolator = AnimationUtils.getLinearOutSlowInInterpolator(context)
    }

    private fun animationKeyCancel() {
        // Returns early only when the panel is hidden and still offset, which is the state a
        // finished hide leaves behind.
        if (binding.xKeyBoardLayout.visibility != View.VISIBLE && binding.xKeyBoardLayout.translationY!= 0f) {
            return
        }
        val endY = binding.xKeyBoardLayout.height
        // Example: with a height of 600 the panel snaps to 0 and then moves down to 300 over 100
        // ms after a 100 ms delay. The end listener then hides the rest by setting GONE.
        binding.xKeyBoardLayout.translationY = 0f
        val animator = binding.xKeyBoardLayout.animate().
        translationY(endY.toFloat() / 2).
        setListener(object : ViewAnimatorUtils.MyDefaultAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                binding.xKeyBoardLayout.visibility = View.GONE
                binding.cancelKey.visibility = View.GONE
                binding.xKeyBoardLayout.clearAnimation()
            }
        }) .setStartDelay(100).setDuration(100)
        animator.interpolator = AnimationUtils.getFastOutLinearInInterpolator(context)
    }

    private var onChangeListener : OnInputChangeFinishListener? = null

    fun setOnInputChangeFinishListener(onChangeListener: OnInputChangeFinishListener) {
        this.onChangeListener = onChangeListener
    }

    /**
     * Wraps the lambda in an OnInputChangeFinishListener, replacing any listener set earlier by
     * either overload.
     */
    fun setOnInputChangeFinishListener(method : (String) -> Unit) {
        this.onChangeListener = object : OnInputChangeFinishListener{
            override fun finishInputText(text: String) {
                method(text)
            }
        }
    }

    interface OnInputChangeFinishListener{
        fun finishInputText(text : String)
    }

    fun setInputChangeListener(listener : OnInputChangeListener) {
        changeListener = listener
    }

    fun hideSoftInputMethod(mEdit: EditText) {
        // The view's context must be an Activity, otherwise this cast throws ClassCastException.
        val window = (this.context as Activity).window
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Picks the method name by API level: setShowSoftInputOnFocus from 16,
        // setSoftInputShownOnFocus from 14, and none below that.
        val methodName: String? = if (Build.VERSION.SDK_INT >= 16) {
            //4.1
            "setShowSoftInputOnFocus"
        } else if (Build.VERSION.SDK_INT >= 14) {
            //4.0
            "setSoftInputShownOnFocus"
        } else {
            null
        }
        // Without a usable method name, TYPE_NULL is used instead, which also stops the soft
        // keyboard from opening.
        if (methodName == null) {
            mEdit.inputType = InputType.TYPE_NULL
        } else {
            try {
                val setShowSoftInputOnFocus = EditText::class.java.getMethod(
                    methodName,
                    java.lang.Boolean.TYPE
                )
                setShowSoftInputOnFocus.isAccessible = true
                // Passing false keeps the EditText focusable and editable while stopping focus
                // from opening the soft keyboard.
                setShowSoftInputOnFocus.invoke(mEdit, false)
            } catch (e: NoSuchMethodException) {
                mEdit.inputType = InputType.TYPE_NULL
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                // Apart from NoSuchMethodException, reflection failures are only printed, and the
                // EditText keeps its current input type.
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
    }

}
