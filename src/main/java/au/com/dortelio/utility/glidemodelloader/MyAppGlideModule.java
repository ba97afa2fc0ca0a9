package au.com.dortelio.utility.glidemodelloader;

import imageloading.DateFormatUtils;

/**
 * The class body is empty, so all behaviour comes from DateFormatUtils.
 */
public final class MyAppGlideModule extends DateFormatUtils {

}
