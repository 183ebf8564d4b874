package com.raltarel.web.security;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Reads, sets and deletes the cookies of a request and its response.
 */
public class CookieUtils {

    /**
     * @return the value of the named cookie, or null when the request has none.
     */
    public static String getCookieValue(HttpServletRequest request, String name) {
        Cookie[] cookies = request.getCookies();
        if (cookies != null) {
            for (int i = 0; i < cookies.length; i++) {
                if (cookies[i].getName().equals(name)) {
                    return cookies[i].getValue();
                }
            }
        }
        return null;
    }

    /**
     * Sets a cookie on the whole site; maxAge -1 keeps it until the browser closes.
     * A null value is not set.
     */
    public static void setCookie(HttpServletResponse response, String name, String value, int maxAge) {
        if (value == null) {
            return;
        }
        Cookie cookie = new Cookie(name, value);
        cookie.setMaxAge(maxAge);
        cookie.setPath("/");
        response.addCookie(cookie);
    }

    /**
     * Deletes the named cookie if the request has it.
     */
    public static void deleteCookie(HttpServletRequest request, HttpServletResponse response, String name) {
        if (getCookieValue(request, name) != null) {
            setCookie(response, name, "", 0);
        }
    }
}
