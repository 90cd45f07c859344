/*
 * Holds the server addresses the app sends requests to, as public static strings built once when
 * the class is initialized. BASE_URL is read first, from the velnotix.baseUrl system property or
 * its default. Nearly every endpoint constant is BASE_URL plus a relative path, so all of them
 * follow the property only if it is set before this class is first used. Assigning BASE_URL later
 * changes nothing already built, because the final constants have already copied its old value.
 * SHARE_URL, SHARE_REGISTER_URL, H5_BASE_URL and WXID are plain literals and ignore BASE_URL.
 */
package com.velnotix.internation.request;

/**
 * The class has only static fields and no methods, so callers read the strings directly. BASE_URL
 * comes from a method call and is not final, so no derived string is a compile-time constant. They
 * are evaluated at class load in textual order, not inlined into calling classes. That order
 * matters: a derived field moved above BASE_URL either fails to compile as an illegal forward
 * reference or, if written as InterfaceUrl.BASE_URL, reads null and produces a string beginning
 * with "null". The appended paths have no leading slash, so a value given through velnotix.baseUrl
 * must end in "/". For example, a value ending in ":10002" without the slash makes LOGIN end in
 * ":10002app/login". Some constants resolve to the same path: MY_PLATFORM_LIST and
 * GETUPLOADUSERPLAFORMLIST both end in app/uup/getUploadUserPlatformList.
 */
public class InterfaceUrl {

    // The system property velnotix.baseUrl points the app at another server, e.g. the stand-in on this machine.
    public static String BASE_URL = System.getProperty("velnotix.baseUrl", "http://app-server.example:10002/");
    /**
     * A literal host with no port and no trailing slash, independent of BASE_URL, so the system
     * property does not redirect it. It is non-final and can be reassigned at runtime, unlike
     * SHARE_REGISTER_URL, which holds the same text but is final.
     */
    public static String SHARE_URL = "http://app-server.example";
     /**
      * Final literal with its own host, port and trailing slash, not derived from BASE_URL, so
      * setting velnotix.baseUrl leaves it unchanged. Requests built on it go to a different server
      * than the endpoints below.
      */
     public static final String H5_BASE_URL = "http://192.168.1.128:8082/";

    /**
     * Final literal that no other field in this class uses. It does not depend on BASE_URL.
     */
    public static final String WXID = "WECHAT_APP_ID_PLACEHOLDER";
    /**
     * Non-final like BASE_URL, but computed only once from BASE_URL's value at load, so
     * reassigning BASE_URL afterwards does not update it. It ends in a slash, unlike the endpoint
     * paths below. It sits after BASE_URL for the initialization-order reason given on the class.
     */
    public static String IMAGE_URL = BASE_URL + "app/file/uploadImage/";

    /**
     * Same text as SHARE_URL but final, so code reading this field always sees the literal even if
     * SHARE_URL has been reassigned. Neither value is touched by the velnotix.baseUrl property.
     */
    public static final String SHARE_REGISTER_URL = "http://app-server.example";

    // 登录+
    public static final String LOGIN = BASE_URL + "app/login";

    // 退出登录
    public static final String EXIT_LOGIN = BASE_URL + "adminLogin/logout";

    // 注册发送验证码+
    public static final String REGISTER_SEND_CODE = BASE_URL + "api/user/sendRegisterCode";

    // 注册+
    public static final String REGISTER = BASE_URL + "api/user/fastRegister";

    // 修改密码发送验证码+
    public static final String EDIT_PASSWORD_SEND_CODE = BASE_URL + "api/user/sendCodeByForgetPassword";

    // 修改密码+
    public static final String EDIT_PASSWORD = BASE_URL + "api/user/resetPassword";

    // 首页平台列表+
    public static final String PLATFORM_LIST = BASE_URL + "app/platform/getPlatformAppList";

    // 首页策略列表+
    public static final String STRATEGY_LIST = BASE_URL + "app/tactics/getTacticsAppList";

    // 关注平台+
    public static final String FOLLOW_PLATFORM = BASE_URL + "app/platform/followPlatform";

    // 取消关注平台+
    public static final String CANCEL_FOLLOW_PLATFORM = BASE_URL + "app/platform/cancelFollowPlatform";

    // 关注策略+
    public static final String FOLLOW_STRATEGY = BASE_URL + "app/tactics/followTactics";

    // 取消关注策略+
    public static final String CANCEL_FOLLOW_STRATEGY = BASE_URL + "app/tactics/cancelFollowTactics";

    // 我的关注策略+
    public static final String GET_FOLLOW_STRATEGY_LIST = BASE_URL + "app/tactics/getUserTacticsList";

    // 我的关注平台+
    public static final String GET_FOLLOW_PLATFORM_LIST = BASE_URL + "app/platform/getUserPlatformList";

    // 推荐大赛+
    public static final String RECOMMEND_PLATFORM_LIST = BASE_URL + "app/platform/getRecommendPlatformList";

    // 平台里面的策略
    public static final String PLATFORM_STRATEGY = BASE_URL + "app/tactics/getTacticsListByPlatformId";

    // 我的视频列表
    public static final String QUERYPAGEBY_MYVIDEO = BASE_URL + "video/manage/queryPageByMyVideo";

    // 视屏列表
    public static final String QUERYPAGEBY_VIDEO = BASE_URL + "video/manage/queryPageByVideo";

    // 文件上传
    public static final String UPLOAD = BASE_URL + "app/file/uploadFile";

    // 视频上传
    public static final String VIDEO_MANGE_UPLOAD = BASE_URL + "video/manage/upload";

    //视频观看数添加
    public static final String UPLOAD_COUNTVIDEO = BASE_URL + "video/manage/updateCountVideo";
    //查找3个推荐的视频
    public static final String QUERY_RECOMMEND_VIDEO = BASE_URL + "video/manage/queryRecommendVideo";

    //浏览视频的列表
    public static final String QUERYVIDEO_THUMB = BASE_URL + "video/manage/queryVideoThumb";

    //根据视频查询评论列表
    public static final String QUERYPAGECOMMENT_BYVIDEOID = BASE_URL + "video/manage/queryPageCommentByVideoId";

    //添加视频点赞
    public static final String VIDEOTHUMB = BASE_URL + "video/manage/videoThumb";

    //添加评论
    public static final String MANGE_ADDCOMMENT = BASE_URL + "video/manage/addComment";

    //验证是否可以评价
    public static final String MANAGE_ISCOMMENT = BASE_URL + "video/manage/isComment";


    //修改昵称
    public static final String UPDATENICKNAME = BASE_URL + "api/user/updateNickName";

    //修改姓名
    public static final String UPDATREALNAME = BASE_URL + "api/user/updateRealName";

    //修改性别
    public static final String UPDATUSERSEX = BASE_URL + "api/user/updateUserSex";

    //修改头像
    public static final String UPDATUSEPIC = BASE_URL + "api/user/updateUserPic";

    //获取个人信息
    public static final String GETUSERINFO = BASE_URL + "api/user/getUserInfo";


    //更新用户个人信息
    public static final String UPDATEUSERIDCARDINFO = BASE_URL + "api/user/updateUserIdcardInfo";

    //更新银行信息
    public static final String UPDATBANKINFO = BASE_URL + "api/user/updateBankInfo";

    // 更改个人信息
    public static final String UPDATUSERINFO = BASE_URL + "api/user/updateUserInfo";

    // 修改地址
    public static final String UPDATUSERADDRESS = BASE_URL + "api/user/updateUserAddress";

    // 删除
    public static final String DELETEBANKINFO = BASE_URL + "api/user/deleteBankInfo";

    //加入大赛
    public static final String JOIN_PLATFORM = BASE_URL + "app/lw/reg";

    //我申请的大赛
    public static final String MY_PLATFORM_LIST = BASE_URL + "app/uup/getUploadUserPlatformList";

    //已上传的交割单
    public static final String BINDING_STRATEGY = BASE_URL + "app/uut/followUploadUserTactics";

    //贴上传的品种
    public static final String MY_STRATEGY_LIST = BASE_URL + "app/uut/getUploadUserTacticsList";

    //以上传的点击查看交易记录
    public static final String STRATEGY_DEAL_RECORDS_LIST = BASE_URL + "app/lw/getMyTrades";

    //根据用户id判断用户是否是代理
    public static final String IS_THE_AGENCY = BASE_URL + "app/lw/isAgent";

    //根据用户id获取今日佣金
    public static final String THE_AGENCY_TODAY_PROFIT = BASE_URL + "app/lw/getRebatesToday";

    //根据用户id的代理的交割单获取返现记录
    public static final String THE_AGENCY_TPROFIT_RECORD = BASE_URL + "app/lw/getRebatesList";

    //详情页审核
    public static final String AUDIT_PLATFORM = BASE_URL + "app/uup/updateUploadUserPlatformStatus";

    // 获取banner+
    public static final String GETBANNERINFO = BASE_URL + "app/banner/getBannerInfo";

    // 系统参数修改+
    public static final String UPDATEBANNERCOUNT = BASE_URL + "app/banner/updateBannerCount";

    // uut_uploan_user_platform关联关联查询（我上传的大赛列表）+
    public static final String GETUPLOADUSERPLAFORMLIST = BASE_URL + "app/uup/getUploadUserPlatformList";

    // 用户中心统计数据+
    public static final String CENTERREPORT = BASE_URL + "app/lw/centerReport";


    // 获取我的代理信息+
    public static final String GETMYAGENTS = BASE_URL + "app/lw/getMyAgents";

    // 获取我的会员信息+
    public static final String GETMYMEMBERS = BASE_URL + "app/lw/getMyMembers";


    //软件升级
    public static final String VERSION = BASE_URL + "app/version";

    //客服列表
    public static final String GET_SERVICE_LIST = BASE_URL + "app/cs";

    // 获取某个策略的详情
    public static final String STRATEGY_DETAILS = BASE_URL + "app/tactics/queryById";

    // 获取新闻列表
    public static final String GET_NEWSLIST = BASE_URL + "app/news/getNewsList";

    // 根据id查询news信息
    public static final String QUERY_NEWSBYID = BASE_URL + "app/news/queryNewsById";

    // 更新新闻点击数
    public static final String UPDATE_NEWSHITCOUNT = BASE_URL + "app/news/updateNewsHitCount";

    // 点赞
    public static final String UPDATE_NEWSLIKECOUNT = BASE_URL + "app/news/updateNewsLikeCount";

    // 新闻发表留言
    public static final String SAVE_NEWS_COMMENT = BASE_URL + "app/comment/saveNewsComment";

    // 根据新闻id获取评论列表
    public static final String GET_NEWSCOMMENTNEWSIDLIST = BASE_URL + "app/news/getNewsCommentNewsIdList";

    // 查询留言
    public static final String QUERY_NEWSCOMMENTBYID = BASE_URL + "app/comment/queryNewsCommentById";

    // 回复留言回显
    public static final String GET_NEWSCOMMENTREPLYIDLIST = BASE_URL + "app/comment/getNewsCommentReplyIdList";

    // 留言点赞
    public static final String UPDATE_COMMENTLIKECOUNT = BASE_URL + "app/comment/updateNewsLikeCount";

    // 获取各权限的用户数量
    public static final String GETUSERSCOUNTRIGHT = BASE_URL + "api/user/getUsersCountRight";

    // 权限用户列表
    public static final String QUERYRIGHTUSERLIST = BASE_URL + "api/user/queryRightUserList";

    // 更改用户权限
    public static final String UPDATUSERROLE = BASE_URL + "api/user/updateUserRole";

    // 回复留言
    public static final String SAVE_REPLYCOMMENT = BASE_URL + "app/comment/saveReplyComment";

    // 删除留言
    public static final String DEL_NEWSCOMMENT = BASE_URL + "app/comment/delNewsComment";

    // 验证用户id
    public static final String CHECKIDCARD = BASE_URL + "api/user/checkIdcard";

    // 新闻收藏
    public static final String SAVE_COLLECTIONINFO = BASE_URL + "app/news/saveCollectioninfo";

    // 收藏新闻列表
    public static final String GET_SCNEWSLIST = BASE_URL + "app/news/getScNewsList";

    // 查询收藏的视频
    public static final String QUERY_SCVIDEOLIST = BASE_URL + "video/manage/queryScVideoList";

    // 收藏的视频的详细信息（根据用户id）
    public static final String QUERY_SCVIDEO = BASE_URL + "video/manage/queryScVideo";

    //帮助中心
    public static final String QUESIONTS = BASE_URL + "app/qa";

    //意见反馈
    public static final String FEEDBACK = BASE_URL + "app/feedback";

    //视频审核
    public static final String UPDATEUPLOADUSERTACICSTATUS = BASE_URL + "app/uut/updateUploadUserTacticsStatus";

    // 审核大赛（上架和下架）
    public static final String UPDATEUPLOADUSERTACTICSISEQUITY = BASE_URL + "app/uut/updateUploadUserTacticsIsEquity";


    // 视频分类
    public static final String VIDEO_CLASSIFY_LIST = BASE_URL + "app/v200/category/queryList";

    // 我的账户
    public static final String ACCOUNT_PRICE = BASE_URL + "api/account";

    // 我的账单
    public static final String MY_BILL = BASE_URL + "api/account/accountBill";

    //跟单保证金查询余额和自动充值
    public static final String QUERYGUARANTEEBALANCE = BASE_URL + "api/uutgorOrders/queryGuaranteeBalance";

    // 子用户跟单和取消跟单
    public static final String UUTGORORDERS = BASE_URL + "api/uutgorOrders/create";

    // VIP充值定价
    public static final String GETVIP = BASE_URL + "api/vip";

    // 用户购买VIP
    public static final String PAYVIP = BASE_URL + "api/pay/vip";

    // 投资池的项目列表
    public static final String GETINVESTMENTINFOLIST = BASE_URL + "api/investment/getInvestmentInfoList";

    // 查询用户加入的投资列表
    public static final String GETUSERINVESTMNETLIST = BASE_URL + "api/investment/getUserInvestmnetList";

    // 根据ID获取Investment信息
    public static final String GETUINVESTMENTBYID = BASE_URL + "api/investment/getInvestmentById";

    // 根据userId获取该用户是否有投资策略
    public static final String GETUSERID = BASE_URL + "api/investment/getUserById";

    // 投资项目的第一步
    public static final String GETINVESTMENTLISTBYPALTFORMID = BASE_URL + "api/investment/getInvestmentListByPlatformId";

    // 签订协议
    public static final String JOINIVESTMENT = BASE_URL + "api/investment/joinInvestment";

    // 跟跟上传的账号为token
    public static final String AUTHBIND = BASE_URL + "api/auth/bind";

    // 查询可用的第三方支付渠道
    public static final String QUERYEABLETIRDTYPE = BASE_URL + "api/pay/queryEnableThirdType";

    //   查询用户投资金额
    public static final String INVESTMENTMONEY = BASE_URL + "api/investment/getUserInvestmentMoneyByInvestmentIdByUserId";
}
