/*
 * Keeps the signed-in user, an OssResponse, and the product and consult search histories both in
 * memory and as Gson JSON in PreferencesHelper, under the keys user, oss, product_search_history
 * and consult_search_history. Each getter reads preferences only while its field is null, then
 * keeps returning that cached object. Each save updates the field and rewrites the stored JSON.
 * isLogin combines the token check in CommonUtils with getUserResponse, so it is false when either
 * the token or the saved user is missing.
 */
package cn.zennolor.prosystem.biz;

import android.content.Context;
import android.text.TextUtils;

import cn.zennolor.prosystem.data.response.OssResponse;
import cn.zennolor.prosystem.data.response.UserResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnoria.common.util.CommonUtils;
import com.ralnoria.common.widget.PreferencesHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserManager {

    private static final UserManager ourInstance = new UserManager();
    /**
     * A null field means nothing has been loaded yet, so the matching getter falls back to
     * preferences.
     */
    private UserResponse mUserResponse;
    private OssResponse mOssResponse;
    private List<String> mProductHistorys;
    private List<String> mConsultHistorys;

    public static UserManager getInstance() {
        return ourInstance;
    }

    private UserManager() {
    }

    /**
     * 是否登录
     */
    public boolean isLogin(Context context) {
        // A null context returns false before any preference access.
        if (context == null) {
            return false;
        }
        UserResponse userResponse = UserManager.getInstance().getUserResponse(context);
        // Both conditions must hold: a token with no saved user still counts as logged out, and so
        // does a saved user with no token.
        if (!CommonUtils.isHaveToken(context) || userResponse == null) {
            return false;
        }
        return true;
    }

    /**
     * 保存UserResponse信息
     */
    public void saveUserResponse(Context context, UserResponse userResponse) {
        mUserResponse = userResponse;
        // Passing null stores the JSON text null. That text is not empty, so getUserResponse later
        // parses it back to null and repeats the read on every call.
        String json = new Gson().toJson(mUserResponse);
        PreferencesHelper.getInstance().setString(context, "user", json);
    }

    /**
     * 获取UserResponse信息
     */
    public UserResponse getUserResponse(Context context) {
        if (mUserResponse == null) {
            String json = PreferencesHelper.getInstance().getString(context, "user");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            // Parsed once and cached; later calls return this object even if the stored JSON
            // changes underneath.
            mUserResponse = new Gson().fromJson(json, UserResponse.class);
        }
        return mUserResponse;
    }

    /**
     * 删除UserResponse信息
     */
    public void removeUserResponse(Context context) {
        if (mUserResponse != null) {
            mUserResponse = null;
        }
        // The field is cleared first, so the next getUserResponse reads preferences, finds no user
        // and returns null.
        PreferencesHelper.getInstance().remove(context, "user");
    }

    /**
     * 保存OssResponse
     */
    public void saveOssResponse(Context context, OssResponse ossResponse) {
        this.mOssResponse = ossResponse;
        String json = new Gson().toJson(mOssResponse);
        PreferencesHelper.getInstance().setString(context, "oss", json);
    }

    /**
     * 获取OssResponse
     */
    public OssResponse getOssResponse(Context context) {
        if (mOssResponse == null) {
            String json = PreferencesHelper.getInstance().getString(context, "oss");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            // Cached like the user; saveOssResponse is the only method here that replaces it.
            mOssResponse = new Gson().fromJson(json, OssResponse.class);
        }
        return mOssResponse;
    }

    /**
     * 保存产品搜索历史
     */
    public void saveProductHistory(Context context, String history) {
        // history must be non-null, since trim() is called on it. The list is kept most recent
        // first, with no repeated entry and no size limit. Example: with [b, a] stored, saving " a
        // " removes a and inserts it at index 0, giving [a, b]. The cached list is changed in
        // place, so a list returned earlier by getProductHistory changes too.
        mProductHistorys = getProductHistory(context);
        if (mProductHistorys == null) {
            mProductHistorys = new ArrayList<>();
        } else {
            if (mProductHistorys.contains(history.trim())) {
                mProductHistorys.remove(history.trim());
            }
        }

        mProductHistorys.add(0, history.trim());
        String json = new Gson().toJson(mProductHistorys);
        PreferencesHelper.getInstance().setString(context, "product_search_history", json);
    }

    /**
     * 获取产品搜索历史
     */
    public List<String> getProductHistory(Context context) {
        if (mProductHistorys == null) {
            String json = PreferencesHelper.getInstance().getString(context, "product_search_history");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            // The anonymous TypeToken subclass keeps the List<String> element type that Gson needs
            // to build the list.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // Returns the cached list itself, not a copy, so changes made by a caller end up in
            // the next save.
            mProductHistorys = new Gson().fromJson(json, type);
        }
        return mProductHistorys;
    }

    /**
     * 删除产品搜索历史
     */
    public void removeProductHistory(Context context) {
        if (mProductHistorys != null) {
            // The list is emptied in place rather than dropped, so the field stays non-null:
            // afterwards getProductHistory returns this empty list instead of null and does not
            // reread preferences.
            mProductHistorys.clear();
        }
        PreferencesHelper.getInstance().remove(context, "product_search_history");
    }

    /**
     * 保存咨询搜索历史
     */
    public void saveConsultHistory(Context context, String history) {
        // Same rules as saveProductHistory (non-null input, most recent first, no repeats),
        // applied to the consult list and its own key.
        mConsultHistorys = getConsultHistory(context);
        if (mConsultHistorys == null) {
            mConsultHistorys = new ArrayList<>();
        } else {
            if (mConsultHistorys.contains(history.trim())) {
                mConsultHistorys.remove(history.trim());
            }
        }

        mConsultHistorys.add(0, history.trim());
        String json = new Gson().toJson(mConsultHistorys);
        PreferencesHelper.getInstance().setString(context, "consult_search_history", json);
    }

    /**
     * 获取咨询搜索历史
     */
    public List<String> getConsultHistory(Context context) {
        if (mConsultHistorys == null) {
            String json = PreferencesHelper.getInstance().getString(context, "consult_search_history");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            Type type = new TypeToken<List<String>>() {
            }.getType();
            mConsultHistorys = new Gson().fromJson(json, type);
        }
        return mConsultHistorys;
    }

    /**
     * 删除咨询搜索历史
     */
    public void removeConsultHistory(Context context) {
        if (mConsultHistorys != null) {
            // As with the product history, the list is emptied in place, so getConsultHistory
            // returns an empty list, not null, afterwards.
            mConsultHistorys.clear();
        }
        PreferencesHelper.getInstance().remove(context, "consult_search_history");
    }

}
