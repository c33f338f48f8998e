package com.ralnoria.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.ralnoria.common.widget.ToastHelper;

public class VerifyUtil {

    /**
     * 11位手机号, 1开头, 第二位3-9
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * 密码: 6-16位, 须同时含字母和数字; 不符合时提示并返回false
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
        if (!pwd.matches(".*[A-Za-z].*") || !pwd.matches(".*\\d.*")) {
            ToastHelper.show(context, "密码须同时包含字母和数字");
            return false;
        }
        return true;
    }
}
