package com.ralnoria.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.ralnoria.common.widget.ToastHelper;

public class VerifyUtil {

    /**
     * 11-digit phone number starting with 1, second digit 3-9.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * Password: not empty, 6-16 characters. Otherwise shows a hint and returns false.
     */
    public static boolean validPwd(Context context, String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            ToastHelper.show(context, "密码不能为空");
            return false;
        }
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastHelper.show(context, "密码长度为6-16位");
            return false;
        }
        return true;
    }
}
