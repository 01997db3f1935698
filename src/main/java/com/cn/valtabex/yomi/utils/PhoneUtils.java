package com.cn.valtabex.yomi.utils;

public class PhoneUtils {

    // Returns true when the input matches neither the Thai nor the Chinese number format
    public static boolean isNotPhone(String phone){
        // Both patterns must match the whole string. The Chinese one needs 11 digits starting 13,
        // 14, 15, 17, 18 or 19.
        boolean thailand = phone.matches("^(\\+?0?66\\-?)?\\d{10}$");
        boolean chinese = phone.matches("^(\\+?0?86\\-?)?1[345789]\\d{9}$");
        boolean isNotPhone=false;
        if(!thailand && !chinese){
            isNotPhone=true;
        }
        return isNotPhone;
    }
}
