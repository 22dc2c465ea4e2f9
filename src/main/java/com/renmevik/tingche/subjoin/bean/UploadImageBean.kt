package com.renmevik.tingche.subjoin.bean

/**
 * 图片上传辅助实体
 */
class UploadImageBean(val src :String,val title:String)
