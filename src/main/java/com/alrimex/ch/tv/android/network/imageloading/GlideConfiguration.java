/*
 * Sets Glide's app-wide defaults and routes four image model types through an OkHttp-backed loader
 * that streams their bytes. Glide calls applyOptions and registerComponents itself while it
 * initializes, so every request gets these defaults unless it overrides them.
 */
package com.alrimex.ch.tv.android.network.imageloading;

import android.content.Context;

import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.load.DecodeFormat;
import unnamed.DeviceUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import android.support.annotation.NonNull;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.Registry;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ChannelImageModel;
import unnamed.ProgramImageModel;
import unnamed.VodImageModel;
import unnamed.CoverImageModel;

/**
 * Glide configuration for the image loader
 */
public final class GlideConfiguration extends AppGlideModule {

    @Override public void applyOptions(@NonNull final Context context, @NonNull final GlideBuilder builder) {
            // DATA stores the undecoded source bytes on disk, so a cached image can be decoded
            // again at another size without a new download.
            final RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .format(DeviceUtils.isTablet() ? DecodeFormat.PREFER_ARGB_8888 : DecodeFormat.PREFER_RGB_565);
            // Tablets decode at ARGB_8888, four bytes per pixel; other devices use RGB_565, two
            // bytes per pixel with no alpha. For example, a 1000×1000 bitmap takes about 4 MB
            // against 2 MB.
            builder.setDefaultRequestOptions(options);
    }

    @Override public void registerComponents(@NonNull final Context context, @NonNull final Glide glide,
                                             @NonNull final Registry registry) {
        // The same loader factory type is applied to each of the four image model classes, each
        // producing an InputStream; each model is a GlideUrl, which is what the factory loads.
        registry.append(ChannelImageModel.class, InputStream.class, (ModelLoaderFactory) new OkHttpUrlLoader.Factory());
        // append places each loader after any already registered for the same model and data pair,
        // so those are tried first.
        registry.append(ProgramImageModel.class, InputStream.class, (ModelLoaderFactory) new OkHttpUrlLoader.Factory());
        registry.append(VodImageModel.class, InputStream.class, (ModelLoaderFactory) new OkHttpUrlLoader.Factory());
        registry.append(CoverImageModel.class, InputStream.class, (ModelLoaderFactory) new OkHttpUrlLoader.Factory());
    }

    @Override public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from looking for modules declared in the manifest, leaving
        // this class as the only configuration.
        return false;
    }
}
