package com.drareNix.tingche.okhttp;

/**
 * Each constant identifies one kind of request and carries no URL, path or parameters. Order
 * matters only to ordinal() and values(): appending keeps existing ordinals stable, while
 * inserting or reordering shifts them.
 */
public enum WebAction {
    //下载文件
    DOWNLOAD_FILE,
    GET_USER_LIST,
    LOGIN_USER,
    ADD_PRODUCT,
    CREATE_PRODUCT_IMAGE,   //创建图片
    COMMODITY_CATEGORY, //商品品种类目数据
    COMMODITY_BRAND,    //品牌
    CREATE_ORDER,   //创建订单
    CREATE_COMMODITY_SCENE, //商品场景
    CREATE_COMMODITY_CLASS, //大品类
    CREATE_COMMODITY_SMALL_CLASS,   //小品类
    COMMODITY_ATTRIBUTE,    //属性
    COMMODITY_ATTRIBUTE_VALUE,  //属性值
    DATA_DICTIONARY,    //数据字典
    FIND_CATE_GORY, //查询类目云
    FIND_SUB_CLASS, //查询子类目云
    FIND_PRODUCT,   //findProduct
    FIND_PRODUCT_SHOW,
    DO_SAVE, //保存订单
    DO_SELECT_CAR,//加入购物车
    QUERY_ADDRESS_LIST, //查询地址列表
    ADMINISTRATIVE_DIVISION, //行政区划
    ADD_ADDRESS,    //新增地址
    DO_REMOVE,  //移除购物车
    DO_FMOUNT,  //加减购物车
    DO_EDIT_VALUE,  //增修改购物车数量
    FIND_SET_TLEMENT,   //购物车结算
    ORDER_LIST, //获取订单
    DO_PRICE,   //修改价格
    MODITY_INVENTORY,   //修库存
    ORDER_SERVICE,  //订单售后服务
    ORDER_PAY,  //订单支付
    ORDER_PAY_TYPE, //订单支付验证
    ORDER_SETTLEMENT,   //订单结算
    ADD_COLLECTION, //收藏
    FIND_COLLECTION,
    FIND_OFTEN_BUY, //findOftenBuy    判断用户常购商品
    FIND_RECENT_BUY,    //findRecentBuy  判断用户最近购买
    FIND_RECOMMEND, //findRecommend  猜你喜欢
    CANCEL_COLLECTION,  //取消收藏
    YHK_SERVICE_URL,
    SEARCH_PRODUCT, //搜索
    SCANNING_GET_PRODUCT,   //扫描获取商品
    GET_MY_SERVICE_ORDER,   //获取我的售后订单
    USER_COLSE_ORDER,   //用户关闭订单
    BUSINESS_COLSE_ORDER,   //商家关闭订单
    CONFIRM_RECEIPT,    //确认收货
    SEND_ORDER_TO_USER,   //给订单商品赠送积分
    BUSINESS_ORDER_DETAILS, //商家订单详情
    BUSINESS_ORDER_MANAGE,  //商家订单管理
    BUSINESS_ORDER_SHELVES, //商家订单上架申请
    ORDINARY_ACTIVITY,  //普通活动
    NEW_ACTIVITY,   //新品活动
    SALE_ACTIVITY,  //特价活动
    BUSINESS_ORDER_EDIT,    //编辑商品
    BUSINESS_ORDER_EDIT_SUCESS, //编辑商品成功
    USER_CAPITAL,//账户资金
    MODIFY_PASSWORD,//修改密码
    CUSTOMER_INFO,//获取商品和扣点信息
    GET_BANLANCE, // 获取余额
    HOME_CAROUSEL,
    USER_REGISTER, // 用户注册
    ORDINARY_ACTIVITY_LIST, // 普通活动列表
    CLIENT_MANAGER, // 客户列表
    CLIENT_DETAILS, // 客户详情
    MODIFY_MY_MESSAGE, // 修改个人信息
    CLIENT_DATA_DICTIONARY, // 客户数据字典
    SALES_AREA_DATA, // 销售区域数据
    COOPERATIVE_MODEL_DATA, // 合作模式
    PAYMENT_DATA, // 付款方式
    NEW_CUSTOMER_MANAGEMENT, // 新建客户管理
    AFTER_APPLICATION, // 售后申请
    PRODUCT_ACCESSORIES_LIST, // 备品费
    BUSINESS_MY_CUSTOMER_SERVICE, // 我的客服
    BUSINESS_MY_CUSTOMER_SERVICE_DETAILS,
    SERVICE_MANAGER_LIST, // 客服工单
    SERVICE_MANAGER_DETAILS,
    SERVICE_TYPE_NUMBER,    //类型
    CONSENT_OR_REFUSAL, //同意关闭
    ADD_INTENT_PRODUCT,
    DELETE_LIST_OF_PRODUCTS,
    NUMBER_OF_AMENDMENTS,
    VIEW_INTENT_ORDER,
    QUERY_INTENT_LIST,
    CREATE_INTENT_ORDER,    //提交工单意向
    KNOWLEDGE_BASE_LIST,//知识库文件列表
    CUSTOMER_ACCOUNT_PASSWORD,//客户登录密码
    /**
     * This is a separate constant from MODIFY_PASSWORD, even though both comments say change
     * password, so equality checks treat them as different actions.
     */
    XIUGAIMIMA,//修改密码
    APARTMENT_LAYOUT,//户型分布
    USERMANAGE_LIST, // 使用列表
    USERMANAGE_DETAILS,
    QUERY_PUSH_MESSAGE,//查询推送消息
    DELETE_PUSH_MESSAGES,//删除推送消息
    MODIFY_PUSH_STATUS,//修改消息读取状态
    PRODUCTS_OF_INTEREST,//感兴趣的产品
    ACCESSORY_LIST,//配件列表
    STATISTICAL_ORDER,//订单统计
    ORDER_TO_BE_CONFIRMED,//待确认订单
    MERCHANT_INFORMATION,//查看商户信息
    /**
     * These lower-case names are the exact constant names. valueOf and name() match them
     * case-sensitively, so an upper-cased string would not resolve.
     */
    inquirycustomerinformation,//客户信息
    insertcustomerinquiry,//保存客户信息
    selectcustomerinquiry,//查询客户信息
    updatecustomerinquiry,//修改客户信息

    HUANXIN_NICK,//环信端对端聊天时查询昵称

    inquiryproductinformation,//查询产品信息
    insertinquiryinformation,//保存询价信息
    selectinquiryinformation,//查询询价信息
    FEEDBACK, // 反馈
    SELECTSELLINGWORDS,//销售话术
    SELECTOBJECTIONHANDLINGTYPE, // 异议处理类型
    OBJECTION_HANDLING_CONTENT, // 异议处理内容
    updateinquiryinformation,//修改询价信息
    REMIND_RECEIPT,//提醒客户收货
    PRESS_FOR_MONEY,//催款
    PRESS_FOR_ORDER,//催单
    MODIFY_TOTAL_PRICE,// 调整总价
    USER_SIGNOUT, // 注销
    /**
     * The trailing comma before the closing brace is legal Java, so a new constant can simply be
     * added after it.
     */
    RESOURCE_QUERY, // 查询最高版本号
}
