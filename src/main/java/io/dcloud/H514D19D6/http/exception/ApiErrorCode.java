/*
 * Integer error-code constants shared through an interface; 5 to 9 have no constant.
 */
package io.dcloud.H514D19D6.http.exception;

/**
 * 定义错误码
 */
public interface ApiErrorCode {
    int ERROR_CLIENT_AUTHORIZED = 1;

    int ERROR_USER_AUTHORIZED = 2;

    int ERROR_REQUEST_PARAM = 3;

    int ERROR_PARAM_CHECK = 4;

    int ERROR_OTHER = 10;

    int ERROR_NO_INTERNET = 11;

}
