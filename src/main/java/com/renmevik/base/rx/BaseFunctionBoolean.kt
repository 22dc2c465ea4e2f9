/*
 * Works like BaseFunction but drops data. A non-SUCCESS status fails with BaseException(status,
 * msg), while success emits a single true, so false is never emitted.
 */
package com.renmevik.base.rx

import com.renmevik.base.common.ResultCode
import com.renmevik.base.data.protocol.BaseResp
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * 只关心是否成功：成功时发出 true，否则转成 BaseException
 */
class BaseFunctionBoolean<T> : Function<BaseResp<T>, Observable<Boolean>> {
    override fun apply(t: BaseResp<T>): Observable<Boolean> {
        if (t.status != ResultCode.SUCCESS) {
            return Observable.error(BaseException(t.status, t.msg))
        }
        return Observable.just(true)
    }
}
