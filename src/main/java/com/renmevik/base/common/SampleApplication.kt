package com.renmevik.base.common

import com.tencent.tinker.loader.app.TinkerApplication
import com.tencent.tinker.loader.shareutil.ShareConstants

/**
 *包 名 ： com.renmevik.base.common
 */
class SampleApplication : TinkerApplication(ShareConstants.TINKER_ENABLE_ALL, "com.renmevik.base.common.TinkerApplicationLike",
        "com.tencent.tinker.loader.TinkerLoader", false){
}
