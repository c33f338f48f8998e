/*
 * Declares the app's REST calls as a Retrofit interface, so Retrofit builds the implementation and
 * each method binds one HTTP verb to a path relative to the client's base URL. Each call returns a
 * Single that emits one DataResponse wrapping the typed payload. Request objects are written as
 * the body by the converter the Retrofit instance is built with. List queries post request
 * objects, including PageRequest subclasses such as SourceFindRequest and MsgNoticeRequest, and
 * get back a DataPageResponse holding a List. Detail, share, read and filter calls put an id or
 * key into the braced segment of the path instead of sending a body.
 */
package cn.zennolor.prosystem.data;

import cn.zennolor.prosystem.data.request.AdvisoryAddRequest;
import cn.zennolor.prosystem.data.request.AdvisoryContentFindRequest;
import cn.zennolor.prosystem.data.request.AdvisoryFindRequest;
import cn.zennolor.prosystem.data.request.AdvisoryReplyRequest;
import cn.zennolor.prosystem.data.request.BindCheckRequest;
import cn.zennolor.prosystem.data.request.BindMailRequest;
import cn.zennolor.prosystem.data.request.BindMailSendRequest;
import cn.zennolor.prosystem.data.request.BindRequest;
import cn.zennolor.prosystem.data.request.BindThirdRequest;
import cn.zennolor.prosystem.data.request.ChangeNewPhoneSendRequest;
import cn.zennolor.prosystem.data.request.ChangePasswordRequest;
import cn.zennolor.prosystem.data.request.ChangePhoneRequest;
import cn.zennolor.prosystem.data.request.FavoriteAddRequest;
import cn.zennolor.prosystem.data.request.FavoriteDelRequest;
import cn.zennolor.prosystem.data.request.FavoriteFindRequest;
import cn.zennolor.prosystem.data.request.FindPwdMailRequest;
import cn.zennolor.prosystem.data.request.FindPwdRequest;
import cn.zennolor.prosystem.data.request.FindpwdMailSendRequest;
import cn.zennolor.prosystem.data.request.LoginRequest;
import cn.zennolor.prosystem.data.request.LoginThirdRequest;
import cn.zennolor.prosystem.data.request.MsgNoticeRequest;
import cn.zennolor.prosystem.data.request.PageRequest;
import cn.zennolor.prosystem.data.request.ProductAddRequest;
import cn.zennolor.prosystem.data.request.ProductDeleteRequest;
import cn.zennolor.prosystem.data.request.ProductRequest;
import cn.zennolor.prosystem.data.request.RegisterRequest;
import cn.zennolor.prosystem.data.request.RegisterSendRequest;
import cn.zennolor.prosystem.data.request.SourceFindRequest;
import cn.zennolor.prosystem.data.request.TransferRequest;
import cn.zennolor.prosystem.data.request.UnbindThridRequest;
import cn.zennolor.prosystem.data.response.AboutResponse;
import cn.zennolor.prosystem.data.response.AdvisoryContentResponse;
import cn.zennolor.prosystem.data.response.ArticleResponse;
import cn.zennolor.prosystem.data.response.BindCheckResponse;
import cn.zennolor.prosystem.data.response.BindResponse;
import cn.zennolor.prosystem.data.response.ConsultDetailResponse;
import cn.zennolor.prosystem.data.response.ConsultResponse;
import cn.zennolor.prosystem.data.response.LoginThirdResponse;
import cn.zennolor.prosystem.data.response.MsgNoticeResponse;
import cn.zennolor.prosystem.data.response.OssResponse;
import cn.zennolor.prosystem.data.response.ProductCategoryFilterResponse;
import cn.zennolor.prosystem.data.response.ProductCategoryResponse;
import cn.zennolor.prosystem.data.response.ProductDetailResponse;
import cn.zennolor.prosystem.data.response.ProductDetailResponseH5;
import cn.zennolor.prosystem.data.response.ProductResponse;
import cn.zennolor.prosystem.data.response.RecommendResponse;
import cn.zennolor.prosystem.data.response.RegisterResponse;
import cn.zennolor.prosystem.data.response.ScreenResponse;
import cn.zennolor.prosystem.data.response.TransferResponse;
import cn.zennolor.prosystem.data.response.UploadFileResponse;
import cn.zennolor.prosystem.data.response.UserResponse;

import com.ralnoria.common.data.entity.DataPageResponse;
import com.ralnoria.common.data.entity.DataResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

/**
 * Several names are overloaded, and Java picks the overload from the argument's static type at
 * compile time. resourceFind, advisoryFind and transfer switch between a POST with a body and a
 * GET with an id in the path. productFind sends a ProductRequest to api/product/find, a
 * PageRequest to api/user/product/find and a Long id to api/user/product/find/{id}.
 * changePhoneSend and changeNewPhoneSend post to the same api/change/phone/send path, and
 * changePhone and changeNewPhone both post to api/change/phone, differing only in body type.
 * uploadFiles sends each map entry as one multipart part named by its key.
 */
public interface HttpApi {

    /**
     * 注册发送短信
     */
    @POST("api/register/send")
    Single<DataResponse<Object>> registerSend(@Body RegisterSendRequest request);

    /**
     * 注册
     */
    @POST("api/register")
    Single<DataResponse<RegisterResponse>> register(@Body RegisterRequest request);

    /**
     * 绑定手机号-发送短信
     */
    @POST("api/bind/send")
    Single<DataResponse<Object>> bindSend(@Body RegisterSendRequest request);

    /**
     * 绑定手机号
     */
    @POST("api/bind")
    Single<DataResponse<BindResponse>> bind(@Body BindRequest request);

    /**
     * 绑定第三方账号
     */
    @POST("api/user/bind/third")
    Single<DataResponse<Object>> bindThird(@Body BindThirdRequest request);

    /**
     * 绑定邮箱
     */
    @POST("api/bind/mail")
    Single<DataResponse<Object>> bindMail(@Body BindMailRequest request);

    /**
     * 绑定邮箱发送邮件
     */
    @POST("api/bind/mail/send")
    Single<DataResponse<Object>> bindMailSend(@Body BindMailSendRequest request);

    /**
     * 变更手机号-短信
     */
    @POST("api/change/phone/send")
    Single<DataResponse<Object>> changePhoneSend(@Body Object request);

    /**
     * 解绑第三方
     */
    @POST("api/user/unbind/third")
    Single<DataResponse<Object>> unbindThird(@Body UnbindThridRequest request);

    /**
     * 变更手机号
     */
    @POST("api/change/phone")
    Single<DataResponse<Object>> changePhone(@Body ChangePhoneRequest request);

    /**
     * 登录
     */
    @POST("api/login")
    Single<DataResponse<RegisterResponse>> login(@Body LoginRequest request);

    /**
     * 第三方账号登录
     */
    @POST("api/login/third")
    Single<DataResponse<LoginThirdResponse>> loginThird(@Body LoginThirdRequest request);

    /**
     * 获取用户信息
     */
    @GET("api/user/info")
    Single<DataResponse<UserResponse>> userInfo();

    /**
     * 编辑用户信息
     */
    @POST("api/user/edit")
    Single<DataResponse<Object>> userEdit(@Body UserResponse request);

    /**
     * 验证绑定手机号
     */
    @POST("api/bind/check")
    Single<DataResponse<BindCheckResponse>> bindCheck(@Body BindCheckRequest request);

    /**
     * 忘记密码短信验证码
     */
    @POST("api/findpwd/send")
    Single<DataResponse<Object>> findPwdSend(@Body RegisterSendRequest request);

    /**
     * 忘记密码
     */
    @POST("api/findpwd")
    Single<DataResponse<Object>> findPwd(@Body FindPwdRequest request);

    /**
     * 忘记密码-邮箱找回
     */
    @POST("api/findpwd/mail")
    Single<DataResponse<Object>> findPwdMail(@Body FindPwdMailRequest request);

    /**
     * 找回密码-发送邮件
     */
    @POST("api/findpwd/mail/send")
    Single<DataResponse<Object>> findPwdMailSend(@Body FindpwdMailSendRequest request);

    /**
     * 获取OSS上传信息
     */
    @GET("api/upload")
    Single<DataResponse<OssResponse>> upload();

    /**
     * 取消邮箱绑定
     */
    @GET("api/unbind/mail")
    Single<DataResponse<Object>> unbindMail();

    /**
     * 首页资讯推荐栏目查询
     */
    @GET("api/resource/recommend")
    Single<DataResponse<RecommendResponse>> recommend();

    /**
     * 根据tag查询筛选栏目(含首页筛选)
     */
    @GET("api/tag/find/all/{type}")
    Single<DataResponse<ScreenResponse>> allType(@Path("type") String type);

    /**
     * 查询关于我们信息
     */
    @GET("api/about")
    Single<DataResponse<AboutResponse>> about();

    /**
     * 活动资讯列表查询
     */
    @POST("api/resource/find")
    Single<DataResponse<DataPageResponse<List<ArticleResponse>>>> resourceFind(@Body SourceFindRequest request);

    /**
     * 活动资讯详情查询
     */
    @GET("api/resource/find/{id}")
    Single<DataResponse<ArticleResponse>> resourceFind(@Path("id") String articleId);

    /**
     * 活动资讯分享统计
     */
    @GET("api/resource/share/{id}")
    Single<DataResponse<Object>> resourceShare(@Path("id") String articleId);

    /**
     * 查询商品分类
     */
    @GET("api/product/category")
    Single<DataResponse<List<ProductCategoryResponse>>> productCategory();

    /**
     * 查询指定分类筛选
     */
    @GET("api/product/category/filter/{category}")
    Single<DataResponse<List<ProductCategoryFilterResponse>>> productCategoryFilter(@Path("category") int category);

    /**
     * 导购列表查询
     */
    @POST("api/product/find")
    Single<DataResponse<DataPageResponse<List<ProductResponse>>>> productFind(@Body ProductRequest request);

    /**
     * 导购具体页查询
     */
    @GET("api/product/find/{id}")
    Single<DataResponse<ProductDetailResponseH5>> productFindH5(@Path("id") Long id);

    /**
     * 产品列表
     */
    @POST("api/user/product/find")
    Single<DataResponse<DataPageResponse<List<ProductResponse>>>> productFind(@Body PageRequest request);

    /**
     * 产品详情
     */
    @GET("api/user/product/find/{id}")
    Single<DataResponse<ProductDetailResponse>> productFind(@Path("id") Long id);

    /**
     * 新增产品
     */
    @POST("api/user/product/add")
    Single<DataResponse<Object>> productAdd(@Body ProductAddRequest request);

    /**
     * 删除产品
     */
    @POST("api/user/product/delete")
    Single<DataResponse<Object>> productDel(@Body ProductDeleteRequest request);

    /**
     * 添加收藏
     */
    @POST("api/favorite/add")
    Single<DataResponse<Object>> favoriteAdd(@Body FavoriteAddRequest request);

    /**
     * 取消收藏
     */
    @POST("api/favorite/delete")
    Single<DataResponse<Object>> favoriteDel(@Body FavoriteDelRequest request);

    /**
     * 收藏夹列表查询
     */
    @POST("api/favorite/find")
    Single<DataResponse<DataPageResponse<List<ProductResponse>>>> favoriteFind(@Body FavoriteFindRequest request);

    /**
     * 创建咨询
     */
    @POST("api/advisory/add")
    Single<DataResponse<Object>> advisoryAdd(@Body AdvisoryAddRequest request);

    /**
     * 我的咨询列表查询
     */
    @POST("api/advisory/find")
    Single<DataResponse<DataPageResponse<List<ConsultResponse>>>> advisoryFind(@Body AdvisoryFindRequest request);

    /**
     * 我的咨询详情页
     */
    @GET("api/advisory/find/{id}")
    Single<DataResponse<ConsultDetailResponse>> advisoryFind(@Path("id") long id);

    /**
     * 咨询内容列表查询
     */
    @POST("api/advisory/content/find")
    Single<DataResponse<DataPageResponse<List<AdvisoryContentResponse>>>> advisoryContentFind(@Body AdvisoryContentFindRequest request);

    /**
     * 咨询回复
     */
    @POST("api/advisory/reply")
    Single<DataResponse<Object>> advisoryReply(@Body AdvisoryReplyRequest request);

    /**
     * 查询当前转交之前的提建议人员
     */
    @GET("api/advisory/find/transfer/{id}")
    Single<DataResponse<List<TransferResponse>>> transfer(@Path("id") Long id);

    /**
     * 咨询转交
     */
    @POST("api/advisory/transfer")
    Single<DataResponse<Object>> transfer(@Body TransferRequest request);

    /**
     * 修改密码
     */
    @POST("api/user/change/password")
    Single<DataResponse<Object>> changePwd(@Body ChangePasswordRequest request);

    /**
     * 变更手机号-新号码发送短信
     */
    @POST("api/change/phone/send")
    Single<DataResponse<Object>> changeNewPhoneSend(@Body RegisterSendRequest request);

    /**
     * 变更手机号-新号码
     */
    @POST("api/change/phone")
    Single<DataResponse<Object>> changeNewPhone(@Body ChangeNewPhoneSendRequest request);

    /**
     * 消息通知查询
     */
    @POST("api/message/find")
    Single<DataResponse<DataPageResponse<List<MsgNoticeResponse>>>> messageFind(@Body MsgNoticeRequest request);

    /**
     * 消息状态更新
     */
    @GET("api/message/read/{id}")
    Single<DataResponse<Object>> messageRead(@Path("id") Long id);

    /**
     * 消息状态查询
     */
    @GET("api/message/has")
    Single<DataResponse<Boolean>> messageHas();

    /**
     * 上传文件
     */
    @Multipart
    @POST("api/upload/files")
    Single<DataResponse<List<UploadFileResponse>>> uploadFiles(@PartMap Map<String, RequestBody> params);
}
