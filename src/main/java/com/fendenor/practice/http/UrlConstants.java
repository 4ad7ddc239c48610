/*
 * Holds the server addresses the app's network layer uses, as String constants with no behaviour.
 * HTTP_URL is the base address. Every constant that does not begin with a scheme is a path
 * relative to it: XUtils.Builder.addUrl puts HTTP_URL in front of whatever path it is given, so
 * those constants are the values to pass there. The constants that begin with a scheme are
 * complete addresses and bypass that prefixing. Several names share one path string, so editing
 * one constant leaves its twins unchanged.
 */
package com.fendenor.practice.http;

/**
 * Only static final Strings live here. Callers read them as UrlConstants.NAME and never need an
 * instance.
 */
public class UrlConstants {

    public static final String HTTP_URL = "http://test.appserver.example/";

    /**
     * Complete URL on a host other than HTTP_URL's. Running it through Builder.addUrl would glue
     * both addresses into one string, so it has to be handed over as is. The XUtils(String)
     * constructor, for example, uses its argument unchanged.
     */
    public static final String OSS_GET_STS = "http://api.appserver.example/aliyun/aliyun_sts.php";

    /**
     * ABOUT_US and USER_ARGUMENT are full page addresses, not API paths. Like OSS_GET_STS, they
     * must not be prefixed with HTTP_URL.
     */
    public static final String ABOUT_US = "http://api.appserver.example/h5/about_us.html";
    public static final String USER_ARGUMENT = "http://api.appserver.example/h5/agreement.html";

    /**
     * 首页相关接口
     */
    public static final String VIDEO_SINGN = "index/index/major_progect_list";
    /**
     * Paths in this group sit under index/index. They carry no leading slash because HTTP_URL
     * already ends with one.
     */
    public static final String MAIN = "index/index/homepage";
    public static final String FIND_SHOW = "index/index/find_show";
    public static final String VIDEO_HOT_SEARCH = "index/index/hot_words";
    public static final String VIDEO_DETAILS = "index/index/video_content";
    public static final String VIDEO_HOUSE = "index/index/select_video";
    public static final String TEACHER_LIST = "index/index/teacher_list";
    public static final String ADVEETISING = "index/index/app_start_up";
    public static final String INDEX_PAGE_CLOCK = "index/index/page_clock";

    /**
     * 比赛相关
     */
    public static final String COMPETITION_INDEX = "index/News/lists";

    /**
     * 登录注册接口
     */
    public static final String REGISTER = "index/base/register";
    public static final String LOGIN = "index/Base/login";
    public static final String FORGET = "index/base/setnewpwd";
    public static final String SEND_CODE = "index/base/send_code";
    public static final String SEND_CODE_FOR_FINDPSW = "index/base/find_pwd";
    public static final String CHECK_CODE = "index/base/proving_code";
    /**
     * Unlike the login and code paths above it, which sit under index/base, this path lives under
     * index/user_setting.
     */
    public static final String REST_PWD = "index/user_setting/restpwd";  //重置密码

    /**
     * 用户中心接口
     */
    public static final String USER_MEDALS = "index/user/user_medals";
    public static final String TEACHER_CONTENT = "index/user/teacher_content";
    public static final String USER_CONTENT = "index/user/user_content";
    public static final String REQUEST_RELATIONSHIP = "index/user/student_request_relationship";
    public static final String PARENT_REQUWSR_RELATIONSHIP = "index/user/parents_request_relationship";
    public static final String BUSINESS_CADR = "index/user/business_card";
    public static final String CARDS_INFO = "index/user/get_cards_info";
    public static final String NEARBY_VIDEO_LISTS = "index/video/nearby_video_lists";

    /**
     * USER_MESSAGE_NEW near the end of the file points to a different endpoint,
     * index/video/message_lists. This one stays on index/user/news_list.
     */
    public static final String USER_MESSAGE = "index/user/news_list";
    public static final String USER_REQUEST = "index/user/request_list";
    public static final String ADD_DEVICE = "index/user/add_equipment";
    public static final String UPDATE_PORTRAIT = "index/user/update_portrait";  //更新用户头像
    public static final String UPLOAD_IMAGE = "index/upload/upload_img";  //上传图片
    public static final String UPDATE_SEX = "index/user/update_user_info_sex";  //更新性别
    public static final String UPDATE_MAJOR = "index/user/update_user_info_major";  //更新签名
    public static final String UPDATE_COMPANY = "index/user/update_user_info_company";  //更新公司
    public static final String UPDATE_IDENTITY = "index/user/update_user_info_identity";  //更新身份
    public static final String UPDATE_LOCATION = "index/user/update_user_info_location";  //更新地址
    public static final String CLOCK_IN = "index/user/clock_in";  //更新定时签到
    public static final String POINT_SETTING = "index/user/point_setting";  //更新推送分类
    public static final String SELECT_TEARCHER = "index/user/choice_teacher";  //孩子挑选老师
    public static final String SON_LIST = "index/user/son_list";  //孩子列表
    public static final String UPDATE_CLOCKIN_TIME = "index/user/update_clockin_time";  //签到时间
    public static final String FOLLOW_VIDEO_LISTS = "index/video/follow_video_lists";  //关注视频列表
    /**
     * Same path string as PERSONAL_VIDEO_LIST further down. The two are separate constants, so a
     * change to one is not seen through the other.
     */
    public static final String TEACHER_VIDEO_LIST = "index/video/personal_center_video_list"; // 老师端看的个人视频列表
    public static final String PARENT_VIDEO_LIST = "index/video/parents_video_list"; // 家长视频列表
    public static final String MESSAGE_LIST = "/index/video/message_lists"; // 通知消息列表
    public static final String VIDEO_LIST_ALL = "index/video/video_lists_all"; // 老师视频列表
    public static final String TEACHER_ADD_MAJOR = "teacher_add_major"; // 老师添加领域
    /**
     * USER_UPDATE_INFO2 later in the file targets update_user_info_v2, a separate path from this
     * one.
     */
    public static final String USER_INFO_UODATE = "index/user/update_user_info";  //更新用户信息
    public static final String SELECT_CHILD = "index/user/select_children";  //选择孩子
    public static final String DELETE_STUDENT = "index/member/teacher_del_student";  //删除学生
    public static final String PARENTS_LIST = "index/user/parent_list";  //获取用户所有关联老师
    public static final String DELETE_PARENT = "index/member/children_del_parents";  //删除家长
    public static final String USER_REQUWST_CONTENT = "index/user/request_content";  //亲邻详情
    public static final String SON_HANDLE_REQUEST = "index/user/son_handle_request";  //学生回应邀请（同意、拒绝）
    public static final String TEACHER_HANDLE_REQUEST = "index/user/teacher_handle_request";  //老师回应邀请（同意、拒绝）
    public static final String SIGN_LIST = "index/sign/sign_list";  //签到列表
    public static final String SIGN = "index/sign/sign_in";  //签到
    public static final String WEEK_JOURNAL = "index/journal/journal_lists";  //日志列表
    public static final String TODAY_JOURNAL = "index/journal/today_journal";  //今日日志
    public static final String MONTH_JOURNAL = "index/journal/journal_month_lists";  //月日志
    public static final String BEDORE_UPLOAD_VIDEO = "index/user/before_upload_video";  //上传视频
    public static final String UPDATE_VERSION = "index/index/version_update";  //版本更新

    public static final String USER_LIKE_VIDEO = "index/video/like_video_list";  //用户喜欢的视频列表
    public static final String LAST_VIDEO = "index/user/video_history";  //最近上传的一条视频

    /**
     * 关注相关
     *
     */
    public static final String FOLLOW_OPERATION = "index/user/follow";  //关注 or 取关
    public static final String SEARCH_FOLLOW_LIS = "index/user/search_follow_lists";  //用户关注（邀请上课）搜索
    public static final String FOLLOW_EACH_LIS = "index/user/follow_each_lists";  //互相关注列表
    public static final String FOLLOW_ME_LIS = "index/user/follow_me_lists";  //关注我的列表
    /**
     * Holds the same path string as FOLLOW_ME_LIS just above, so both names reach one endpoint.
     */
    public static final String STUDENT_LIST = "index/user/follow_me_lists";  //学生列表
    /**
     * Differs from SEARCH_TEACHER_LISTS on the next line only by the t in search_teacher_tlist.
     * The two strings name distinct endpoints.
     */
    public static final String SEARCH_TEACHER_LIST = "index/user/search_teacher_tlist";  //搜索老师
    public static final String SEARCH_TEACHER_LISTS = "index/user/search_teacher_list";  //搜索老师

    /**
     * 上传视频相关
     */
    public static final String RELEASE_MUSIC = "index/music/release_music";  //发布音乐
    public static final String MUSIC_CHOOSE = "index/music/be_my_music";  //选择音乐
    public static final String SEARCH_MUSIC = "index/music/search_music_list";  //搜索音乐
    /**
     * Differs from SEARCH_MUSIC only by the t in search_tmusic_list. UPDATE_BANZOU_LIS and
     * UPDATE_BANZOU_TLIS show the same plain and t-prefixed pairing.
     */
    public static final String SEARCH_TMUSIC = "index/music/search_tmusic_list";  //老师搜索音乐

    /**
     * This path sits under index/video, while the music paths above it sit under index/music.
     */
    public static final String UPLOAD_VIDEO_STUDENT = "index/video/release_video";  //student upload video
    public static final String UPDATE_PUBLIS_STATE = "index/video/update_open";  //更新视频公开状态
    public static final String CHECK_VIDEO = "index/video/is_release_video";  //检测视频是否已发布

    /**
     * 积分相关
     */
    public static final String UPLOAD_POWER = "index/member/exist_video";  // 检测是否可以上传视频
    public static final String GROW_UP_ORDER_LIST = "index/member/experience_record";  //  获取兴趣积分记录
    public static final String RECHARGE_ORDER_LIST = "index/member/recharge_record";  //  获取充值记录
    public static final String PK_ORDER_LIST = "index/member/pk_record";  //  pk积分记录

    /**
     * 微信支付宝
     */
    public static final String ALIPAY = "index/member/recharge_alipay";  //  支付宝充值
    /**
     * This name is in mixed case, unlike every other constant here. References must spell it
     * WeChatPay exactly.
     */
    public static final String WeChatPay = "index/member/recharge_wxpay";  //  微信充值
    public static final String WITHDRAW = "index/member/transfer";  //  绑定微信提现
    public static final String RECHARGE_ORDER = "index/member/confirm_order";  //  下单
    public static final String VIDEO_SHARE = "index/member/share_add_ex";  //  分享视频增加积分
    public static final String RECHARGE_LIST = "index/member/recharge_list";  //  获取金额列表

    /**
     * 美赛榜单相关接口
     */
    public static final String PK_LIST = "index/video/pk_list";  //  pk列表
    public static final String PK_LIKE = "index/video/pk_like";  //  pk点赞
    public static final String PK_CONTENT = "index/video/pk_content";  //  pk详情
    public static final String PK_CONTENT_LIKE_LIST = "index/video/pk_content_like_list";  //  pk点赞列表
    public static final String RECOMMEND_VIDEO = "index/video/recommend_the_video";  //  推荐视频列表
    public static final String RECOMMEND_VIDEO_LIKE = "index/video/recommend_video_list";  //  推荐喜欢

    /**
     * MSG_COUNT lives under index/member, while INFO_READED on the next line lives under
     * index/user.
     */
    public static final String MSG_COUNT = "index/member/get_unread_data";  //  未读消息与通知
    public static final String INFO_READED = "index/user/info_readed";  //  阅读


    /**
     * Duplicates TEACHER_VIDEO_LIST's path. Either name sends the same request path.
     */
    public static final String PERSONAL_VIDEO_LIST = "index/video/personal_center_video_list";  //  老师个人视频列表

    public static final String VIDEO_COMMONT_LIST = "index/video/video_task";  //  当前视频评论

    /**
     * COMMENT_VIDEO further down holds this same comment_tast path.
     */
    public static final String VIDEO_COMMONT = "index/video/comment_tast";  //  评论视频

    public static final String USER_UPDATE_INFO2 = "index/user/update_user_info_v2";  //  更新

    public static final String GET_USE_MONEY = "index/user/get_use_money";  //  年龄计算、可提现

    public static final String PERFECT_INFO = "index/user/perfect_information";  //  完善资料

    /**
     * Identical path string to PERFECT_INFO directly above.
     */
    public static final String SUBMITE_INFOMATION = "index/user/perfect_information";

    public static final String MAJOR_LIST = "index/user/son_teacher_list";  //  获取老师带的学生需要传老师的id

    public static final String HOMEWORK_READ = "index/video/homework_seed_show";  //  已读作业

    public static final String HOMEWORK_UNREAD = "index/video/homework_show";  //  未读作业

    public static final String VIDEO_LIKE = "index/video/like_video";  //  点赞视频

    public static final String COMMENT_LIKE = "index/video/comment_like";  //  评论点赞
    public static final String HOT_VIDEO_PK = "index/video/hot_video_pk";

    /**
     * The index/major paths form their own module. MY_MAJOR below is a different endpoint under
     * index/user.
     */
    public static final String TEACHER_ALL_MAJOR = "index/major/major_list";
    public static final String TEACHER_MAJOR_LIST = "index/major/teacher_major_list";  //  老师领域列表
    public static final String ADD_LABEL = "index/major/add_progect";  //  添加项目

    public static final String MY_MAJOR = "index/user/my_major";  //  创建者pk学生列表需要老师id 此标签是老师专用，学生没有
    public static final String COMMENT_LIST = "index/video/comment_lists";  //  评论列表
    /**
     * Same path string as VIDEO_COMMONT, so both names produce the same request.
     */
    public static final String COMMENT_VIDEO = "index/video/comment_tast";  //  评论视频／回复
    public static final String MAJOR_AND_CLASS = "index/major/major_progect_list";  //  领域与项目
    public static final String MAJOR_ALL_CLASS = "index/major/major_progect";  //  添加编辑个人资料第一个 （是唯一的列表ID是0） 第二个是领域对应项目列表，ID是domain_id，

    public static final String UPDATE_BANZOU_LIS = "index/music/my_music_lists";  //更新伴奏音频列表  需根据domain_id检索：在todayClassInfo 有一个 domain_id

    /**
     * Differs from UPDATE_BANZOU_LIS only by the t_ prefix in its last segment. The two are kept
     * as separate constants.
     */
    public static final String UPDATE_BANZOU_TLIS = "index/music/t_my_music_lists";  //更新伴奏音频列表  需根据domain_id检索：在todayClassInfo 有一个 domain_id

    public static final String UPDATE_BANZOU_DEL = "index/music/music_del";  //选择删除伴奏通过music_id进行删除

    public static final String UPDATE_BANZOU_INFO = "index/music/music_show";

    /**
     * Names the same message_lists endpoint as MESSAGE_LIST. USER_MESSAGE uses the unrelated
     * index/user/news_list.
     */
    public static final String USER_MESSAGE_NEW = "index/video/message_lists";

    /**
     * The only path in this class under index/video_teacher. The other video paths use
     * index/video.
     */
    public static final String DEL_TEACHER_VIDEO_LIST = "index/video_teacher/video_del"; // 删除老师视频
    public static final String MESSAGE_LIST_VIDEO = "/index/video/message_link_to"; // 文本消息 跳转 视频
    public static final String VIDEO_COMMENT_DEL = "/index/video/del_comment";  // 删除评论
    public static final String VIDEO_SHOW_ALL = "index/video/video_show_all";  // 根据 videoid 返回详情 (视频中心 打开一个视频详情)
}
