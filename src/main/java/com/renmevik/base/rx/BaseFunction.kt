/*
 * Unwraps a BaseResp. A status other than ResultCode.SUCCESS becomes an error Observable carrying
 * BaseException with the status and msg; otherwise data is emitted once.
 */
package com.renmevik.base.rx

import com.renmevik.base.common.ResultCode
import com.renmevik.base.data.protocol.BaseResp
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * 成功时取出 data，否则转成 BaseException
 */
class BaseFunction<T> : Function<BaseResp<T>, Observable<T>> {
    override fun apply(t: BaseResp<T>): Observable<T> {
        if (t.status != ResultCode.SUCCESS) {
            return Observable.error(BaseException(t.status, t.msg))
        }
        return Observable.just(t.data)
    }
}
