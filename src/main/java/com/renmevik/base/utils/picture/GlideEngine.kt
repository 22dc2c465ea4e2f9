package com.renmevik.base.utils.picture

import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector 的图片加载引擎（由 Glide 加载）
 */
class GlideEngine : ImageEngine
