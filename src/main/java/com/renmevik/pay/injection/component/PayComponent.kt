package com.renmevik.pay.injection.component

import com.renmevik.base.injection.PayComponentScope
import com.renmevik.base.injection.component.ActivityComponent
import com.renmevik.pay.injection.module.PayModule
import com.renmevik.pay.ui.fragment.ChoicePayFragment

import dagger.Component

/**
 * 组件
 */
@PayComponentScope
@Component(dependencies = [(ActivityComponent::class)], modules = [(PayModule::class)])
interface PayComponent {
    /**
     * 选择支付方式
     */
    fun inject(fragment: ChoicePayFragment)
}
