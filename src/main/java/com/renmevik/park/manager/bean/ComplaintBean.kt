package com.renmevik.park.manager.bean

class ComplaintBean(
    val id: Int,// Int	投诉ID
    val parkid: String?,// String	停车场Id
    val parkname: String?,// String	停车场名称
    val address: String?,// String	停车场地址
    val carno: String?,// String	车牌
    val carportcode: String,// String	停车场区域编号
    val note: String?,// String	投诉内容
    val img: String?,// String	投诉,拍照凭证相片
    val status: Int,// 受理状态
    val createtime: String?,// String	提交时间
    val remark: String?,// 处理结果
    val beginTime: String?,//开始时间
    val endTime: String?,//结束时间
    val complaintcontent: String?,//投诉内容
    val complainttype: Int,//投诉类型：1=收费定价 2=车场规划 3=车场管理秩序 4=工作人员 其他=其他
    val replycontent: String,//回复内容
    val replystatus: Int//处理状态
) {
    /**
     * Any complainttype outside 1 to 4, including 0, maps to "其他".
     */
    fun getComplaintTypeStr(): String {
        return when (complainttype) {
            1 -> "收费定价"
            2 -> "车场规划"
            3 -> "车场管理秩序"
            4 -> "工作人员"
            else -> "其他"
        }
    }
}
