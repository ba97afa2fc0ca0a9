/*
 * Context-backed helper with several roles. It is a Glide ModelLoaderFactory whose build result
 * depends on type, a drawable loader that resolves resource ids against a theme, a supplier of the
 * ConnectivityManager, and an initializer that runs a task on one background thread. It also
 * derives a screen size bucket from the configuration and an action bar height from AppCompat
 * attributes. Most methods read context, so it must be set first; the no-arg constructor leaves it
 * null until of() or a caller assigns it.
 */
package app.cache.image;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;

import androidx.media3.ui.h0_2;

import androidx.appcompat.R.attr;
import androidx.appcompat.R.bool;
import androidx.appcompat.R.dimen;
import androidx.appcompat.R.styleable;

import loader.ContextModelLoader;
import loader.DrawableLoader;
import loader.ResourceModelLoader;

import checks.Checks;

import java.io.InputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import format.DecimalFormatter;

import async.NamedThreadFactory;

import initializer.Initializer;

public final class ResourceDrawableFactory implements ModelLoaderFactory, DrawableLoader, GlideSupplier, Initializer {
    // Selects which loader build() creates
    public final int type;
    /**
     * Set by the constructors that take a Context or by of(); null after the no-arg constructor
     * alone.
     */
    public Context context;

    public ResourceDrawableFactory() {
        // Type 4 falls to the default branch of build(), giving a ContextModelLoader.
        type = 4;
    }

    public ResourceDrawableFactory(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    public ResourceDrawableFactory(Context context) {
        type = 6;
        // Keeps the application context rather than the one passed in; type 6 also falls to
        // build()'s default branch.
        this.context = context.getApplicationContext();
    }

    public static ResourceDrawableFactory of(Context c) {
        // Type stays 4, and unlike the single-argument constructor the context is stored as given,
        // not swapped for the application context.
        final ResourceDrawableFactory f = new ResourceDrawableFactory();
        f.context = c;
        return f;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }

    @Override
    public void initialize(Checks callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 2);
        // With zero core threads and an unbounded deque, the executor starts a single worker for
        // the task, so queued work runs one item at a time.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(),
                threadFactory);
        // Lets that worker end after 15 idle seconds instead of staying alive for the process.
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new h0_2(this, callback, executor, 27));
    }

    @Override
    public Object loadResource(int resourceId, Resources.Theme theme, Resources res) {
        Context context = this.context;
        return DecimalFormatter.loadDrawable(context, context, resourceId, theme);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Type 1 wraps this factory itself as the drawable loader; type 2 asks the multi-factory
        // for an Integer-to-InputStream loader and wraps that; any other type, including 4 and 6
        // from the shorter constructors, yields a ContextModelLoader with 2.
        switch (type) {
            case 1:
                {
                    Context context = this.context;
                    return new ResourceModelLoader(context, this);
                }
            case 2:
                {
                    ModelLoader loader = multiFactory.build(Integer.class, InputStream.class);
                    Context context = this.context;
                    return new ResourceModelLoader(context, loader);
                }
            default:
                {
                    Context context = this.context;
                    return new ContextModelLoader(context, 2);
                }
        }
    }

    @Override
    public void onResourceReady(Object resource) {
        // Nothing to do for drawables
    }

    @Override
    public void teardown() {
        // Nothing held
    }

    // Maps the current screen configuration to a size bucket from 2 to 5
    public int getScreenSizeBucket() {
        Configuration configuration = context.getResources().getConfiguration();
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        // Smallest width or width above 600dp gives 5; the two other clauses always hold once
        // width is at most 600, so they never change the result.
        if (configuration.smallestScreenWidthDp <= 600 && screenWidthDp <= 600
                && (screenWidthDp <= 960 || screenHeightDp <= 720) && (screenWidthDp <= 720 || screenHeightDp <= 960)) {
            // Width under 500 qualifies, but widths 481 to 499 also need height at most 640; for
            // example 411x891 gives 3, 320x480 gives 2, 490x800 gives 4 and 540x960 gives 4.
            if (screenWidthDp < 500 && (screenWidthDp <= 640 || screenHeightDp <= 480)
                    && (screenWidthDp <= 480 || screenHeightDp <= 640)) {
                if (screenWidthDp >= 360) {
                    return 3;
                }
                return 2;
            }
            return 4;
        }
        return 5;
    }

    @Override
    public Object get() {
        // Looks the service up on each call; "connectivity" is the Context.CONNECTIVITY_SERVICE
        // name.
        return (ConnectivityManager) context.getSystemService("connectivity");
    }

    // Action bar height, capped at the stacked maximum unless tabs are embedded
    public int getActionBarHeight() {
        int[] attrs = styleable.ActionBar;
        int actionBarStyle = attr.actionBarStyle;
        Context context = this.context;
        TypedArray array = context.obtainStyledAttributes(null, attrs, actionBarStyle, 0);
        // Falls back to 0 when the resolved style sets no height.
        int layoutDimension = array.getLayoutDimension(styleable.ActionBar_height, 0);
        Resources resources = context.getResources();
        // With a 168px layout height and a 144px stacked maximum, the non-embedded case returns
        // 144 and the embedded case 168.
        int height = !this.context.getResources().getBoolean(bool.abc_action_bar_embed_tabs)
                ? Math.min(layoutDimension, resources.getDimensionPixelSize(dimen.abc_action_bar_stacked_max_height))
                : layoutDimension;
        // Recycled only after both values are read, since a TypedArray can't be read after
        // recycle.
        array.recycle();
        return height;
    }
}
