package com.raltarel.web.serversettings;

/**
 * Text helpers the grid templates call as $utils.
 */
public class TextUtils {
}
