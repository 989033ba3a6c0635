/*
 * Constants for a remote API: one base address and six relative endpoint paths.
 */
package com.valvidor.ameiju.entity;

public class ApiConfig {
    /**
     * Ends with a slash and none of the paths below starts with one, so baseUrl + path
     * concatenates into a full address.
     */
    final public static String baseUrl = "http://203.0.113.10/m/";

    final public static String register = "api/doRegister";//用户注册
    final public static String login = "api/dologin";//用户登录
    final public static String modifyPw = "api/updatePsw";//修改密码

    final public static String modifyVip = "api/updateVip";//修改vip
    final public static String queryConfigByKey = "api/queryConfigByKey";//根据key查询值
    final public static String queryVipPriceByKey = "api/queryVipPriceByKey";//查询vip价格
}
