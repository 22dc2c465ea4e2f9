package com.renmevik.utils

import com.renmevik.base.utils.MyRecyclerDecoration

/**
 * 每项左、右、上留 space，最后一项底部留 lastBottomSpace（参数顺序与 MyRecyclerDecoration 相反）
 */
class RecyclerDecoration(lastBottomSpace: Int, space: Int) : MyRecyclerDecoration(space, lastBottomSpace)
