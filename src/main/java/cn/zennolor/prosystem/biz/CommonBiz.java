/*
 * Turns app-level calls into HTTP API requests. One shared instance holds a Retrofit proxy of
 * HttpApi built from the ApiClient's Retrofit. Each public method either forwards its argument
 * unchanged or first fills a request object from plain parameters, then returns the proxy's
 * Single. No method here subscribes to, caches or transforms a result, so when a request runs, on
 * which thread, and how a DataResponse is checked is left to the caller. The only state shared
 * between calls is the proxy, which is created once when the class initializes.
 */
package cn.zennolor.prosystem.biz;

import android.content.Context;

import cn.zennolor.prosystem.data.HttpApi;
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
import com.ralnoria.common.data.remote.ApiClient;

import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Body;

public class CommonBiz {
    /**
     * Created eagerly during class initialization, so the constructor, and with it
     * ApiClient.getInstance(), runs the first time CommonBiz is used; an exception there makes
     * class initialization fail.
     */
    private static final CommonBiz ourInstance = new CommonBiz();

    /**
     * Retrofit-generated implementation of HttpApi; every endpoint method below delegates to it.
     */
    private HttpApi httpApi;

    /**
     * Private, so getInstance() is the only way to get the object; the proxy is bound to whatever
     * Retrofit ApiClient returns at this moment, and a Retrofit returned later is not picked up.
     */
    private CommonBiz() {
        httpApi = ApiClient.getInstance().getRetrofit().create(HttpApi.class);
    }

    public static CommonBiz getInstance() {
        return CommonBiz.ourInstance;
    }

    /**
     * Fetches the OssResponse type that UserManager persists through saveOssResponse and reads
     * back through getOssResponse.
     */
    public Single<DataResponse<OssResponse>> upload() {
        return httpApi.upload();
    }

    /**
     * Builds one multipart part per path, in list order; an empty list sends an empty map.
     */
    public Single<DataResponse<List<UploadFileResponse>>> uploadFiles(List<String> list) {
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i);
            // new File(path) only wraps the string; OkHttp reads the file when the body is
            // written, not here.
            File file = new File(path);
            // 创建RequestBody，把file封装进RequestBody
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The key closes the quoted part name early, so that inside a form-data name="..."
            // header it reads name="files[]"; filename="<name>". Example: /sdcard/a.jpg gives the
            // key files[]"; filename="a.jpg. Two paths ending in the same file name give the same
            // key, and the HashMap keeps only the later part.
            map.put("files[]\"; filename=\"" + file.getName(), requestFile);
        }
        return httpApi.uploadFiles(map);
    }

    /**
     * registerSend, findPwdSend, changeNewPhoneSend and bindSend all build the same
     * RegisterSendRequest holding only the phone; they differ only in which HttpApi endpoint
     * receives it.
     */
    public Single<DataResponse<Object>> registerSend(String phone) {
        RegisterSendRequest request = new RegisterSendRequest();
        request.setPhone(phone);
        return httpApi.registerSend(request);
    }

    public Single<DataResponse<RegisterResponse>> register(RegisterRequest request) {
        return httpApi.register(request);
    }

    /**
     * The employee flag is carried in LoginRequest, and the result has the same RegisterResponse
     * type that register() returns.
     */
    public Single<DataResponse<RegisterResponse>> login(String phone, String password, boolean employee) {
        LoginRequest request = new LoginRequest();
        request.setPhone(phone);
        request.setPassword(password);
        request.setEmployee(employee);
        return httpApi.login(request);
    }

    public Single<DataResponse<Object>> findPwdSend(String phone) {
        RegisterSendRequest request = new RegisterSendRequest();
        request.setPhone(phone);
        return httpApi.findPwdSend(request);
    }

    /**
     * Phone counterpart of findPwdMail: the same three values, but keyed by phone instead of mail
     * address.
     */
    public Single<DataResponse<Object>> findPwd(String phone, String password, String code) {
        FindPwdRequest request = new FindPwdRequest();
        request.setPhone(phone);
        request.setPassword(password);
        request.setCode(code);
        return httpApi.findPwd(request);
    }

    /**
     * Mail counterpart of findPwdSend: the request carries only the address.
     */
    public Single<DataResponse<Object>> findPwdMailSend(String address) {
        FindpwdMailSendRequest request = new FindpwdMailSendRequest();
        request.setAddress(address);
        return httpApi.findPwdMailSend(request);
    }

    public Single<DataResponse<Object>> findPwdMail(String address, String password, String code) {
        FindPwdMailRequest request = new FindPwdMailRequest();
        request.setAddress(address);
        request.setPassword(password);
        request.setCode(code);
        return httpApi.findPwdMail(request);
    }

    public Single<DataResponse<UserResponse>> userInfo() {
        return httpApi.userInfo();
    }

    /**
     * Sends the whole UserResponse object as the edit body rather than a separate request type.
     */
    public Single<DataResponse<Object>> userEdit(UserResponse response) {
        return httpApi.userEdit(response);
    }

    /**
     * The request body is a new plain Object with no fields.
     */
    public Single<DataResponse<Object>> changePhoneSend(Context context) {
        return httpApi.changePhoneSend(new Object());
    }

    /**
     * Only the code is set on ChangePhoneRequest; no phone is sent with it.
     */
    public Single<DataResponse<Object>> changePhone(String code) {
        ChangePhoneRequest request = new ChangePhoneRequest();
        request.setCode(code);
        return httpApi.changePhone(request);
    }

    public Single<DataResponse<Object>> changeNewPhoneSend(String phone) {
        RegisterSendRequest request = new RegisterSendRequest();
        request.setPhone(phone);
        return httpApi.changeNewPhoneSend(request);
    }

    /**
     * The parameter order differs from the setter order: oldCode comes first, then the new phone
     * and its code, so callers must keep the two codes apart.
     */
    public Single<DataResponse<Object>> changeNewPhone(String oldCode, String phone, String code) {
        ChangeNewPhoneSendRequest request = new ChangeNewPhoneSendRequest();
        request.setPhone(phone);
        request.setOldCode(oldCode);
        request.setCode(code);
        return httpApi.changeNewPhone(request);
    }

    /**
     * Only the new password is set; no old password goes into the request.
     */
    public Single<DataResponse<Object>> changePwd(String newPwd) {
        ChangePasswordRequest request = new ChangePasswordRequest();
        request.setNewPwd(newPwd);
        return httpApi.changePwd(request);
    }

    public Single<DataResponse<Object>> bindMailSend(String address) {
        BindMailSendRequest request = new BindMailSendRequest();
        request.setAddress(address);
        return httpApi.bindMailSend(request);
    }

    /**
     * The account parameter is stored in the request's address field.
     */
    public Single<DataResponse<Object>> bindMail(String account, String code) {
        BindMailRequest request = new BindMailRequest();
        request.setAddress(account);
        request.setCode(code);
        return httpApi.bindMail(request);
    }

    public Single<DataResponse<List<ProductCategoryResponse>>> productCategory() {
        return httpApi.productCategory();
    }

    /**
     * There are three productFind overloads. This one takes a ProductRequest and returns a page,
     * the Long overload returns one product's detail, and the PageRequest overload also returns a
     * page. Java picks the overload from the argument's static type.
     */
    public Single<DataResponse<DataPageResponse<List<ProductResponse>>>> productFind(@Body ProductRequest request) {
        return httpApi.productFind(request);
    }

    /**
     * The int id is passed straight through; the list elements have the
     * ProductCategoryFilterResponse type that ProductScreenInstance keeps per Integer key.
     */
    public Single<DataResponse<List<ProductCategoryFilterResponse>>> productCategoryFilter(int id) {
        return httpApi.productCategoryFilter(id);
    }

    public Single<DataResponse<ProductDetailResponse>> productFind(Long id) {
        return httpApi.productFind(id);
    }

    /**
     * Takes the same Long id as productFind(Long) but returns ProductDetailResponseH5 from its own
     * endpoint.
     */
    public Single<DataResponse<ProductDetailResponseH5>> productFindH5(Long id) {
        return httpApi.productFindH5(id);
    }

    /**
     * Adds one product per call, while favoriteDel removes a list of ids in a single request.
     */
    public Single<DataResponse<Object>> favoriteAdd(Long productId) {
        FavoriteAddRequest favoriteAddRequest = new FavoriteAddRequest();
        favoriteAddRequest.setProductId(productId);
        return httpApi.favoriteAdd(favoriteAddRequest);
    }

    public Single<DataResponse<Object>> favoriteDel(List<Long> ids) {
        FavoriteDelRequest request = new FavoriteDelRequest();
        request.setIds(ids);
        return httpApi.favoriteDel(request);
    }

    public Single<DataResponse<DataPageResponse<List<ConsultResponse>>>> advisoryFind(AdvisoryFindRequest advisoryFindRequest) {
        return httpApi.advisoryFind(advisoryFindRequest);
    }

    public Single<DataResponse<Object>> advisoryAdd(AdvisoryAddRequest advisoryAddRequest) {
        return httpApi.advisoryAdd(advisoryAddRequest);
    }

    /**
     * A primitive long id returns one consult's detail, while the request-object overload of
     * advisoryFind returns a page of ConsultResponse.
     */
    public Single<DataResponse<ConsultDetailResponse>> advisoryFind(long id) {
        return httpApi.advisoryFind(id);
    }

    public Single<DataResponse<DataPageResponse<List<AdvisoryContentResponse>>>> advisoryContentFind(AdvisoryContentFindRequest advisoryContentFindRequest) {
        return httpApi.advisoryContentFind(advisoryContentFindRequest);
    }

    public Single<DataResponse<Object>> advisoryReply(AdvisoryReplyRequest advisoryReplyRequest) {
        return httpApi.advisoryReply(advisoryReplyRequest);
    }

    public Single<DataResponse<DataPageResponse<List<ProductResponse>>>> productFind(PageRequest pageRequest) {
        return httpApi.productFind(pageRequest);
    }

    /**
     * Mirrors favoriteAdd and favoriteDel (one id in, a list of ids out) but goes to separate
     * endpoints.
     */
    public Single<DataResponse<Object>> productAdd(long id) {
        ProductAddRequest request = new ProductAddRequest();
        request.setProductId(id);
        return httpApi.productAdd(request);
    }

    public Single<DataResponse<Object>> productDel(List<Long> productIds) {
        ProductDeleteRequest request = new ProductDeleteRequest();
        request.setIds(productIds);
        return httpApi.productDel(request);
    }

    public Single<DataResponse<DataPageResponse<List<ProductResponse>>>> favoriteFind(FavoriteFindRequest favoriteFindRequest) {
        return httpApi.favoriteFind(favoriteFindRequest);
    }

    /**
     * Yields a single Boolean rather than the page that messageFind returns.
     */
    public Single<DataResponse<Boolean>> messageHas() {
        return httpApi.messageHas();
    }

    public Single<DataResponse<DataPageResponse<List<MsgNoticeResponse>>>> messageFind(MsgNoticeRequest request) {
        return httpApi.messageFind(request);
    }

    public Single<DataResponse<Object>> messageRead(Long id) {
        return httpApi.messageRead(id);
    }

    /**
     * The id argument is stored through setOpen; type and token are passed through as given.
     */
    public Single<DataResponse<LoginThirdResponse>> loginThird(String type, String id, String token) {
        LoginThirdRequest request = new LoginThirdRequest();
        request.setType(type);
        request.setOpen(id);
        request.setToken(token);
        return httpApi.loginThird(request);
    }

    public Single<DataResponse<Object>> bindSend(String phone) {
        RegisterSendRequest request = new RegisterSendRequest();
        request.setPhone(phone);
        return httpApi.bindSend(request);
    }

    /**
     * Sends phone and code together and returns a BindCheckResponse, while bind() takes a complete
     * BindRequest built by the caller.
     */
    public Single<DataResponse<BindCheckResponse>> bindCheck(String phone, String code) {
        BindCheckRequest request = new BindCheckRequest();
        request.setPhone(phone);
        request.setCode(code);
        return httpApi.bindCheck(request);
    }

    public Single<DataResponse<BindResponse>> bind(BindRequest request) {
        return httpApi.bind(request);
    }

    public Single<DataResponse<Object>> unbindMail() {
        return httpApi.unbindMail();
    }

    /**
     * Only the type is set on the request.
     */
    public Single<DataResponse<Object>> unbindThird(String type) {
        UnbindThridRequest request = new UnbindThridRequest();
        request.setType(type);
        return httpApi.unbindThird(request);
    }

    public Single<DataResponse<Object>> bindThird(BindThirdRequest request) {
        return httpApi.bindThird(request);
    }

    public Single<DataResponse<RecommendResponse>> recommend() {
        return httpApi.recommend();
    }

    public Single<DataResponse<ScreenResponse>> allType(String type) {
        return httpApi.allType(type);
    }

    /**
     * There are two resourceFind overloads: a SourceFindRequest returns a page of ArticleResponse,
     * and a String id returns a single ArticleResponse.
     */
    public Single<DataResponse<DataPageResponse<List<ArticleResponse>>>> resourceFind(SourceFindRequest request) {
        return httpApi.resourceFind(request);
    }

    public Single<DataResponse<ArticleResponse>> resourceFind(String id) {
        return httpApi.resourceFind(id);
    }

    public Single<DataResponse<AboutResponse>> about() {
        return httpApi.about();
    }

    /**
     * The one-argument transfer reads a list of TransferResponse for a product; the two-argument
     * overload sends a TransferRequest instead.
     */
    public Single<DataResponse<List<TransferResponse>>> transfer(Long productId) {
        return httpApi.transfer(productId);
    }

    public Single<DataResponse<Object>> transfer(Long productId, Long employeeId) {
        TransferRequest request = new TransferRequest();
        // productId goes into the request's id field, alongside employeeId.
        request.setId(productId);
        request.setEmployeeId(employeeId);
        return httpApi.transfer(request);
    }

    /**
     * Takes the same String id form as resourceFind(String).
     */
    public Single<DataResponse<Object>> resourceShare(String id) {
        return httpApi.resourceShare(id);
    }
}
