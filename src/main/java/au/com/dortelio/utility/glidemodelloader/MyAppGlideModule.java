package au.com.dortelio.utility.glidemodelloader;

import com.bumptech.glide.module.AppGlideModule;

/**
 * The class body is empty, so all behaviour comes from AppGlideModule.
 */
public final class MyAppGlideModule extends AppGlideModule {

}
