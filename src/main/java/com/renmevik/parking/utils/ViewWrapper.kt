/*
 * Exposes a view's layout width, layout height and horizontal translation as getter and setter
 * pairs. The size setters write into the view's layout params and then request a new layout so the
 * change is measured.
 */
package com.renmevik.parking.utils

import android.view.View
import android.view.ViewGroup

class ViewWrapper(val view:View){

    fun getWidth():Int{
        return view.layoutParams.width
    }

    fun setWidth(width:Int){
        // -1000 is turned into WRAP_CONTENT, and any other value, including MATCH_PARENT, is
        // stored as given.
        if (width == -1000)
            view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        else
            view.layoutParams.width = width
        view.requestLayout()
    }

    fun getHeight():Int{
        return view.layoutParams.height
    }

    fun setHeight(height:Int){
        if (height == -1000)
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        else
            view.layoutParams.height = height
        view.requestLayout()
    }

    fun getTranslationX():Float{
        return view.translationX
    }

    fun setTranslationX(translationX:Float){
        view.translationX = translationX
    }

    fun setBottom(height:Int){
    }

}
