/*
 * Holds the app's fixed configuration: the addresses of the remote services it calls, the pages it
 * opens in a browser or web view, and three integer codes. Most endpoint strings are built by
 * appending a path such as "/user/login" to IP_ADDRESS, so changing that one base value moves
 * every such endpoint together. The two image upload addresses, the help and agreement pages and
 * the service and user-info pages are complete literals instead, so they keep their old host
 * unless edited one by one. Every field is a static final compile-time constant, so no state is
 * shared and no call order applies.
 */
package com.miririo.trafficartisan.config;

/**
 * Only static constants are declared here, and callers read them as Constant.NAME. Because each
 * String is a constant expression, including the ones joined with "+", the compiler copies its
 * value into every class that uses it. A changed address therefore reaches a caller only after
 * that caller is recompiled, not just when this class is replaced. Some names carry the same
 * value: POST_RECEIVESEND_GETUSERSERVICELIST and POST_RECEIVE_SEND_GETUSERSERVICELIST both resolve
 * to IP_ADDRESS + "/receive_send/getUserServiceList". Editing one of them leaves the other
 * pointing at the old path.
 */
public class Constant {

    //服务器地址
    public static final String IP_ADDRESS = "https://api.trafficartisan.example:8081/easily_chewujiang_app";

    //上传图片服务器地址
    public static final String UPLOAD_IMAGE_SERVER_PATH = "https://api.trafficartisan.example:8081/img_upload/image_upload";

    //上传头像图片服务器地址
    public static final String UPLOAD_USER_ICON_SERVER_PATH = "https://api.trafficartisan.example:8081/img_upload/user_icon_upload";

    //用户登录接口
    public static final String POST_USER_LOGIN = IP_ADDRESS + "/user/login";

    //注册
    public static final String POST_USER_REGISTER = IP_ADDRESS + "/user/register";

    //自动登录
    public static final String POST_USER_AUTOLOGIN = IP_ADDRESS + "/user/autoLogin";

    //发送验证码
    public static final String POST_USER_SENDCODE = IP_ADDRESS + "/user/sendCode";

    //验证验证码
    public static final String POST_USER_CHECKMOBILECODE = IP_ADDRESS + "/user/checkMobileCode";

    //设置支付密码
    public static final String POST_USER_SETUSERPAYPASSWORD = IP_ADDRESS + "/user/setUserPayPassword";

    //修改支付密码
    public static final String POST_USER_UPDATEUSERPAYPAYPASSWORD = IP_ADDRESS + "/user/updateUserPayPassword";

    //校验支付密码
    public static final String POST_USER_CHECKPAYPASSWORD = IP_ADDRESS + "/user/checkPayPassword";

    //根据手机号获取用户信息
    public static final String POST_USER_GETUSERINFOBYMOBILE = IP_ADDRESS + "/user/getUserInfoByMobile";

    //更新用户服务信息
    public static final String POST_RECEIVESEND_UPDATEUSERSERVICE = IP_ADDRESS + "/receive_send/updateUserServices";

    //收发车信息列表查询
    public static final String POST_RECEIVESEND_GETUSERSERVICELIST = IP_ADDRESS + "/receive_send/getUserServiceList";

    //修改服务汇服务信息
    public static final String POST_RECEIVESEND_SETSERVICEPRICEATTFLG = IP_ADDRESS + "/receive_send/setServicePriceAttFlg";

    //获取用户身份证信息列表
    public static final String POST_RECEIVESEND_GETUSERIDCARDLIST = IP_ADDRESS + "/receive_send/getUserIdCardList";

    //获取驾驶证信息列表
    public static final String POST_RECEIVESEND_GETDRIVERLICENSELIST = IP_ADDRESS + "/receive_send/getDriverLicenseList";

    //获取收发车订单详情
    public static final String POST_RECEIVE_SEND_GETRECEIVESENDORDERBASEINFO = IP_ADDRESS + "/receive_send/getReceiveSendOrderBaseInfo";

    //确认收车
    public static final String POST_RECEIVE_SEND_CINFIRMRECEIVEORDER = IP_ADDRESS + "/receive_send/confirmReceiveOrder";

    //拒绝订单
    public static final String POST_RECEIVE_SEND_REFUSEORDER = IP_ADDRESS + "/receive_send/refuseOrder";

    //根据用户提醒标识查询提醒详情
    public static final String POST_RECEIVE_SEND_GETUSERREMINDINFO = IP_ADDRESS + "/receive_send/getUserRemindInfo";

    //看处理中的收发车详情
    public static final String POST_RECEIVE_SEND_GETPROCESSORDERINFO = IP_ADDRESS + "/receive_send/getProcessOrderInfo";

    //看派车中的订单详情
    public static final String POST_RECEIVE_SEND_GETSENDORDERBASEINFO = IP_ADDRESS + "/receive_send/getSendOrderBaseInfo";

    //获取用户服务列表
    public static final String POST_RECEIVE_SEND_GETUSERSERVICELIST = IP_ADDRESS + "/receive_send/getUserServiceList";

    //修改处理人
    public static final String POST_RECEIVE_SEND_MODIFYPROCESSUSER = IP_ADDRESS + "/receive_send/modifyProcessUser";

    //选择处理人
    public static final String POST_RECEIVE_SEND_SELECTPROCESSUSER = IP_ADDRESS + "/receive_send/selectProcessUserAndroid";

    //修改订单价格
    public static final String POST_RECEIVE_SEND_UPDATEORDERPRICE = IP_ADDRESS + "/receive_send/updateOrderPrice";

    //添加行驶证信息
    public static final String POST_PROJECT_ADDCARINFO = IP_ADDRESS + "/project/addCarInfo";

    //获取项目详情
    public static final String POST_PROJECT_GETUSERPROJECTDETAIL = IP_ADDRESS + "/project/getUserProjectDetail";

    //获取证照提醒列表
    public static final String POST_PROJECT_GETLICENSESOURCEREMINDERLIST = IP_ADDRESS + "/project/getLicenseSourceReminderList";

    //取消违章提醒
    public static final String POST_PROJECT_CANCECARVIOLATIONREMINDER = IP_ADDRESS + "/project/canceCarViolationReminder";

    //修改行驶证信息
    public static final String POST_PROJECT_UPDATECARINFO = IP_ADDRESS + "/project/updateCarInfo";

    //删除行驶证信息
    public static final String POST_PROJECT_DELETECARINFO = IP_ADDRESS + "/project/deleteCarInfo";

    //取消车保险提醒
    public static final String POST_PROJECT_CANCECARINSURANCEREMINDER = IP_ADDRESS + "/project/canceCarInsuranceReminder";

    //取消年审提醒
    public static final String POST_PROJECT_CANCECARYEARCHECKREMINDER = IP_ADDRESS + "/project/canceCarYearCheckReminder";

    //添加驾驶证信息
    public static final String POST_PROJECT_ADDDRIVERLICENSE = IP_ADDRESS + "/project/addDriverLicense";

    //修改驾驶证信息
    public static final String POST_PROJECT_UPDATEDRIVERLICENSE = IP_ADDRESS + "/project/updateDriverLicense";

    //取消驾驶证证照信息提醒
    public static final String POST_PROJECT_CANCEDRIVERLICENSEREMINDER = IP_ADDRESS + "/project/canceDriverLicenseReminder";

    //获取项目列表
    public static final String POST_PROJECT_GETUSERPROJECTLIST = IP_ADDRESS + "/project/getUserProjectList";

    //根据用户查询提醒列表
    public static final String POST_PROJECT_GETREMINDERLIST = IP_ADDRESS + "/project/getReminderList";

    //删除项目
    public static final String POST_PROJECT_DELETEPROJECT = IP_ADDRESS + "/project/deleteProject";

    //添加项目
    public static final String POST_PROJECT_ADDPROJECT = IP_ADDRESS + "/project/addProject";

    //获取项目联系人列表
    public static final String POST_PROJECT_GETPROJECTMANAGERLIST = IP_ADDRESS + "/project/getProjectManagerList";

    //获取项目合作人详情
    public static final String POST_PROJECT_GETPROJECTCLIENTDETAIL = IP_ADDRESS + "/project/getProjectClientDetail";

    //获取常用联系人信息
    public static final String POST_PROJECT_GETPROJECTUSERFRIENDS = IP_ADDRESS + "/project/getProjectUserFriends";

    //获取项目托管人信息
    public static final String POST_PROJECT_GETPROJECTCLIENTLIST = IP_ADDRESS + "/project/getProjectClientList";

    //添加项目合作人
    public static final String POST_PROJECT_ADDPROJECTCLIENT = IP_ADDRESS + "/project/addProjectClient";

    //删除项目托管人
    public static final String POST_PROJECT_DELETEPROJECTCLIENT = IP_ADDRESS + "/project/deleteProjectClient";

    //设置项目联系人
    public static final String POST_PROJECT_ADDPROJECTMANAGER = IP_ADDRESS + "/project/addProjectManager";

    //取消项目联系人
    public static final String POST_PROJECT_DELETEPROJECTMANAGER = IP_ADDRESS + "/project/deleteProjectManager";

    //修改项目合作人
    public static final String POST_PROJECT_UPDATEPROJECTCLIENT = IP_ADDRESS + "/project/updateProjectClient";

    //获取提醒数量
    public static final String POST_ROB_ORDER_GETREMINDNUM = IP_ADDRESS + "/rob_order/getRemindNum";

    //获取服务汇首页信息
    public static final String GET_ROB_ORDER_GETHOMEPAGEINFO = IP_ADDRESS + "/rob_order/getHomePageInfo";

    //获取临时车信息
    public static final String GET_ROB_ORDER_GETTEMPORARYCARINFO = IP_ADDRESS + "/rob_order/getTemporaryCarInfo";

    //获取营业厅信息
    public static final String GET_ROB_ORDER_GETBUSINESSHALLINFO = IP_ADDRESS + "/rob_order/getBusinessHallInfo";

    //获取抢单大厅信息
    public static final String GET_ROB_ORDER_GETORDERINFO = IP_ADDRESS + "/rob_order/getOrderInfo";

    //修改临时车信息
    public static final String POST_ROB_ORDER_UPDATETEMPORARYCARINFO = IP_ADDRESS + "/rob_order/updateTemporaryCarInfo";

    //修改报价信息
    public static final String POST_ROB_ORDER_UPDATEOFFERINFO = IP_ADDRESS + "/rob_order/updateOfferInfo";

    //支付车单订单信息
    public static final String POST_ROB_ORDER_PAYCARORDERINFO = IP_ADDRESS + "/rob_order/payCarOrderInfo";

    //抢单
    public static final String POST_ROB_ORDER_ROBORDER = IP_ADDRESS + "/rob_order/robOrder";

    //添加车单订单信息
    public static final String GET_ROB_ORDER_ADDORDERINFO = IP_ADDRESS + "/rob_order/addOrderInfo";

    //添加行驶证信息
    public static final String POST_ROB_ORDER_ADDCARINFO = IP_ADDRESS + "/rob_order/addCarInfo";

    //获取常用车辆信息
    public static final String POST_ROB_ORDER_GETUSERCARLIST = IP_ADDRESS + "/rob_order/getUserCarList";

    //删除行驶证信息
    public static final String POST_ROB_ORDER_DELETECARINFO = IP_ADDRESS + "/rob_order/deleteCarInfo";

    //获取订单提醒数据
    public static final String GET_ROB_ORDER_GETREMINDINFO = IP_ADDRESS + "/rob_order/getRemindInfo";

    //获取服务者提醒信息列表
    public static final String GET_ROB_ORDER_GETUSERREMINDLIST = IP_ADDRESS + "/rob_order/getUserRemindList";

    //取消提醒信息
    public static final String POST_ROB_ORDER_CANCELREMINDINFO = IP_ADDRESS + "/rob_order/cancelRemindInfo";

    //获取用户服务次数
    public static final String POST_ROB_ORDER_GETUSERSERVICENUM = IP_ADDRESS + "/rob_order/getUserSerViceNum";

    //删除订单信息
    public static final String POST_ROB_ORDER_DELORDERIFNO = IP_ADDRESS + "/rob_order/delOrderInfo";

    //查询车辆违章信息
    public static final String POST_ROB_ORDER_SEARCHCARVIOLATION = IP_ADDRESS + "/rob_order/searchCarViolation";

    //添加订单提醒信息
    public static final String POST_ROB_ORDER_ADDREMINDINFO = IP_ADDRESS + "/rob_order/addRemindInfo";

    //添加到客户信息
    public static final String POST_ROB_ORDER_ADDTOCLIENTINFO = IP_ADDRESS + "/rob_order/addToClientInfo";

    //验证是否是服务提供商
    public static final String POST_ROB_ORDER_AUTHSERPROVIDERS = IP_ADDRESS + "/rob_order/authSerProviders";

    //服务者认证
    public static final String POST_ROB_ORDER_AUDITSERPROVIDERS = IP_ADDRESS + "/rob_order/auditSerProviders";

    //发送订单短信
    public static final String POST_ROB_ORDER_TOSENDORDERSMS = IP_ADDRESS + "/rob_order/toSendOrderSms";

    //归还用户金币
    public static final String POST_ROB_ORDER_TOBACKUSERGOLD = IP_ADDRESS + "/rob_order/toBackUserGold";

    //获取投诉类型
    public static final String GET_USER_GETCOMPLAINTSTYPE = IP_ADDRESS + "/user/getComplaintsType";

    //确认完成订单
    public static final String POST_ORDER_CONFIRMCOMPLETEORDER = IP_ADDRESS + "/order/confirmCompleteOrder";

    //取消退款
    public static final String POST_ORDER_CANCELREFUND = IP_ADDRESS + "/order/cancelRefund";

    //获取违章信息列表
    public static final String GET_ROB_ORDER_GETVIOLATIONINFOLIST = IP_ADDRESS + "/rob_order/getViolationInfoList";

    //根据用户ID获取用户信息
    public static final String GET_USER_GETUSERINFOBYUSERID = IP_ADDRESS + "/user/getUserInfoByUserId";

    //获取邀请用户信息
    public static final String GET_USER_GETINVITEUSERINFO = IP_ADDRESS + "/user/getInviteUserInfo";

    //修改用户头像
    public static final String POST_USER_UPDATEUSERIMAGE = IP_ADDRESS + "/user/updateUserImage";

    //修改用户昵称
    public static final String POST_USER_UPDATENICKNAME = IP_ADDRESS + "/user/updateNickName";

    //获取用户订单统计信息
    public static final String GET_USER_GETSTATUSERORDERINFO = IP_ADDRESS + "/user/getStatUserOrderInfo";

    //修改用户区域
    public static final String POST_USER_UPDATEUSERREGION = IP_ADDRESS + "/user/updateUserRegion";

    //修改用户手机号
    public static final String POST_USER_UPDATEMOBILE = IP_ADDRESS + "/user/updateMobile";

    //添加地址
    public static final String POST_ADDRESS_ADDADDRESINFO = IP_ADDRESS + "/address/addAddressInfo";

    //修改地址
    public static final String POST_ADDRESS_UPDATEADDRESINFO = IP_ADDRESS + "/address/updateAddressInfo";

    //设为默认地址
    public static final String POST_ADDRESS_SETDEFAULTADDRESS = IP_ADDRESS + "/address/setDefaultAddress";

    //删除地址信息
    public static final String POST_ADDRESS_DELETEADDRESINFO = IP_ADDRESS + "/address/deleteAddressInfo";

    //获取地址列表
    public static final String GET_ADDRESS_GETADDRESSLIST = IP_ADDRESS + "/address/getAddressList";

    //修改用户业务信息
    public static final String POST_USER_UPDATEUSERBUSINESS = IP_ADDRESS + "/user/updateUserBusiness";

    //设置验证提醒
    public static final String POST_USER_SETVERIFYALERTS = IP_ADDRESS + "/user/setVerifyAlerts";

    //修改项目
    public static final String POST_PROJECT_UPDATEPROJECT = IP_ADDRESS + "/project/updateProject";

    //获取系统更新信息
    public static final String GET_SYSTEM_GETSYSTEMUPDATE = IP_ADDRESS + "/system/getSystemUpdate";

    //根据关键字模糊查询好友
    public static final String GET_FRIEND_GETUSERFRIENDSBYLIKE = IP_ADDRESS + "/friend/getUserFriendsByLike";

    //搜索好友
    public static final String GET_FRIEND_SEARCHFRIENDS = IP_ADDRESS + "/friend/searchFriends";

    //获取用户好友列表
    public static final String GET_FRIEND_GETUSERFRIENDS = IP_ADDRESS + "/friend/getUserFriends";

    //修改好友信息
    public static final String POST_FRIEND_UPDATEUSERFRIEND = IP_ADDRESS + "/friend/updateUserFriend";

    //回复添加好友请求
    public static final String POST_FRIEND_ADDREVERTAPPLY = IP_ADDRESS + "/friend/addRevertApply";

    //上传用户通讯录
    public static final String POST_FRIEND_ADDPHONEBOOK = IP_ADDRESS + "/friend/addPhoneBook";

    //获取用户通讯录列表
    public static final String GET_FRIEND_GETUSERBOOK = IP_ADDRESS + "/friend/getUserBook";

    //申请添加好友
    public static final String POST_FRIEND_ADDAPPLYFRIEND = IP_ADDRESS + "/friend/addApplyFriend";

    //接受好友申请
    public static final String POST_FRIEND_ADDACCEPTFRIEND = IP_ADDRESS + "/friend/addAcceptFriend";

    //发送邀请短信
    public static final String POST_FRIEND_INVITESMS = IP_ADDRESS + "/friend/inviteSMS";

    //获取好友信息
    public static final String GET_FRIEND_GETUSERFRIEND = IP_ADDRESS + "/friend/getUserFriend";

    // 获取愿意合作人列表
    public static final String GET_FRIEND_GETPARTNERUSERLIST = IP_ADDRESS + "/friend/getPartnerUserList";

    //查询好友申请列表
    public static final String GET_FRIEND_GETFRIENDSAPPLY = IP_ADDRESS + "/friend/getFriendsApply";

    //获取黑名单列表
    public static final String GET_FRIEND_GETBLACKLISTLIST = IP_ADDRESS + "/friend/getBlacklistList";

    //修改好友备注
    public static final String POST_FRIEND_UPDATEUSERFRIENDNAME = IP_ADDRESS + "/friend/updateUserFriendName";

    //修改用户身份证信息
    public static final String POST_USER_UPDATEUSERIDCARD = IP_ADDRESS + "/user/updateUserIdCard";

    //查询上级推荐人
    public static final String GET_FRIEND_SEARCHREFERRER = IP_ADDRESS + "/friend/searchReferrer";

    //银行卡识别
    public static final String POST_USER_ORCBANKRECOGNITION = IP_ADDRESS + "/user/orcBankRecognition";

    //获取用户优惠券列表
    public static final String GET_COUPON_GETUSERCOUPONLIST = IP_ADDRESS + "/account/getUserCouponList";

    //支付订单
    public static final String POST_ORDER_PAYMENTORDER = IP_ADDRESS + "/order/paymentOrder";

    //申请提现
    public static final String POST_ACCOUNT_APPLYWITHDRAW = IP_ADDRESS + "/account/applyWithdraw";

    //获取账户变动明细列表
    public static final String GET_ACCOUNT_GETACCOUNTDETAILLIST = IP_ADDRESS + "/account/getAccountDetailList";

    //用户银行卡识别
    public static final String POST_USER_USERBANKCARDRECOQNITION = IP_ADDRESS + "/user/userBankCardRecognition";

    //查询默认提现账号
    public static final String GET_ACCOUNT_GETDEFAULTWITHDRAWACCOUN = IP_ADDRESS + "/account/getDefaultWithdrawAccoun";

    //查询提现账号列表
    public static final String GET_ACCOUNT_GETWITHDRAWACCOUNTIST = IP_ADDRESS + "/account/getWithdrawAccountist";

    //查询处理中的订单信息
    public static final String GET_ORDER_GETPROCESSORDERIFNO = IP_ADDRESS + "/order/getProcessOrderInfo";

    //添加提现账号
    public static final String POST_ACCOUNT_ADDWITHDRAWACCOUNT = IP_ADDRESS + "/account/addWithdrawAccount";

    //查询账户明细详情
    public static final String GET_ACCOUNT_GETACCOUNTDETAILINFO = IP_ADDRESS + "/account/getAccountDetailInfo";

    //评价订单
    public static final String POST_ORDER_COMMENTORDER = IP_ADDRESS + "/order/commentOrder";

    //修改提现账号
    public static final String POST_ACCOUNT_UPDATEWITDRAWACCOUNT = IP_ADDRESS + "/account/updateWithdrawAccount";

    //删除提现账号
    public static final String POST_ACCOUNT_DELETEWITDRAWACCOUNT = IP_ADDRESS + "/account/deleteWithdrawAccount";

    //查询用户业务信息
    public static final String GET_USER_GETBUSINESSINFO = IP_ADDRESS + "/user/getBusinessInfo";

    //用户反馈
    public static final String POST_SYSTEM_FEEDBACK = IP_ADDRESS + "/system/feedback";

    //更新用户token
    public static final String POST_SYSTEM_UPDATEUSERTOKEN = IP_ADDRESS + "/system/updateUserToken";

    //取消未支付订单
    public static final String POST_ORDER_CANCELUNPAIDORDER = IP_ADDRESS + "/order/cancelUnpaidOrder";

    //添加订单信息
    public static final String POST_ORDER_ADDORDER = IP_ADDRESS + "/order/addOrderInfo";

    //完成订单
    public static final String POST_ORDER_COMPLETEORDER = IP_ADDRESS + "/order/completeOrder";

    //查询接单信息
    public static final String GET_ORDER_GETACCEPTORDERINFO = IP_ADDRESS + "/order/getAcceptOrderInfo";

    //查询派单信息
    public static final String GET_ORDER_GETSHENDORDERINFO = IP_ADDRESS + "/order/getSendOrderInfo";

    //获取最新订单
    public static final String GET_ORDER_GETLATESORDER = IP_ADDRESS + "/order/getLatestOrder";

    //获取订单分享优惠券
    public static final String GET_ORDER_GETORDERSHARECOUPON = IP_ADDRESS + "/order/getOrderShareCoupon";

    //查询手续费率
    public static final String GET_ORDER_GETPROCEDURERATES = IP_ADDRESS + "/order/getProcedureRates";

    //查询订单详情
    public static final String GET_ORDER_GETORDERINFO = IP_ADDRESS + "/order/getOrderInfo";

    //取消已支付订单
    public static final String POST_ORDER_CANCELOAYMENTORDER = IP_ADDRESS + "/order/cancelPaymentOrder";

    //完成退款
    public static final String POST_ORDER_CONPLETEORDERREFUND = IP_ADDRESS + "/order/completeOrderRefund";

    //商户确认退款
    public static final String POST_ORDER_CONFIRMREFUND = IP_ADDRESS + "/order/confirmRefund";

    //确认取消订单
    public static final String POST_ORDER_CONFIRMCANCELORDER = IP_ADDRESS + "/order/confirmCancelOrder";

    //添加投诉信息
    public static final String POST_ORDER_ADDCOMPLAINTS = IP_ADDRESS + "/order/addComplaints";

    //设置订单消息id
    public static final String POST_ORDER_SETORDERMESSAGEID = IP_ADDRESS + "/order/setOrderMessageId";

    //获取消息列表
    public static final String GET_SYSTEM_GETMESSAGELIST = IP_ADDRESS + "/system/getMessageList";

    //获取用户登录优惠券
    public static final String GET_ACCOUNT_GETLOGINCOUPON = IP_ADDRESS + "/account/getLoginCoupon";

    //功能介绍
    public static final String functionIntroduce = "https://api.trafficartisan.example:8081/web/html/functionIntroduce.html";

    //常见问题
    public static final String commonProblems = "https://api.trafficartisan.example:8081/web/html/commonProblem.html";

    //我的问题
    public static final String myCommonProblem = "https://api.trafficartisan.example:8081/web/html/myCommonProblem.html";

    //保证协议
    public static final String assureProtocol = "https://api.trafficartisan.example:8081/web/html/assureProtocol.html";

    //用户协议
    public static final String userProtocol = "https://api.trafficartisan.example:8081/web/html/userProtocol.html";



    //服务协议
    public static final String SETVICE_AGREEMENT = "https://api.trafficartisan.example:8081/web/serviceInfo.html";

    //用户信息
    public static final String USER_INFO = "https://api.trafficartisan.example:8081/web/userInfo.html";

    /**
     * The three int codes 1003, 1004 and 1005 are consecutive and distinct, so code that compares
     * a returned code against them can tell each case apart. Any new code should take a value not
     * already used here. If two of these constants shared a value, a switch using both as case
     * labels would fail to compile, and an if-chain would silently match only the first.
     */
    public static final int READ_PHONE_CONTACT = 1003;

    /**
     * This code is 1004, one above READ_PHONE_CONTACT. Keeping it different from that value lets a
     * handler tell a result for one from a result for the other.
     */
    public static final int READ_PHONE_CONTACT_REQUEST = 1004;

    /**
     * This code is 1005, the last of the consecutive block. The next unused value above it is
     * 1006.
     */
    public static final int READ_EXTERNAL_REQUEST = 1005;
}
