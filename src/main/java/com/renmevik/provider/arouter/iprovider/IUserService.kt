/*
 * ARouter provider used to ask for a user update with a callback.
 */
package com.renmevik.provider.arouter.iprovider

import com.alibaba.android.arouter.facade.template.IProvider

interface IUserService : IProvider {
    fun updateUser(method: () -> Unit)
}
