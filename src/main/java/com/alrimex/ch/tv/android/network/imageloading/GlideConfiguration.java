package com.alrimex.ch.tv.android.network.imageloading;

import android.content.Context;

import java.io.InputStream;

import unnamed.AppGlideModule;
import unnamed.DecodeFormat;
import unnamed.DeviceUtils;
import unnamed.DiskCacheStrategy;
import unnamed.Glide;
import unnamed.GlideBuilder;
import android.support.annotation.NonNull;
import unnamed.OkHttpUrlLoader;
import unnamed.Registry;
import unnamed.RequestOptions;
import unnamed.ChannelImageModel;
import unnamed.ProgramImageModel;
import unnamed.VodImageModel;
import unnamed.CoverImageModel;

/**
 * Glide configuration for the image loader
 */
public final class GlideConfiguration extends AppGlideModule {

    /**
     * Tablets decode with ARGB_8888; other devices use RGB_565, which stores 2 bytes per pixel
     * instead of 4 and has no alpha channel.
     */
    @Override public void applyOptions(@NonNull final Context context, @NonNull final GlideBuilder builder) {
            final RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.c)
                .format(DeviceUtils.isTablet() ? DecodeFormat.PREFER_ARGB_8888 : DecodeFormat.PREFER_RGB_565);
            builder.setDefaultRequestOptions(options);
    }

    @Override public void registerComponents(@NonNull final Context context, @NonNull final Glide glide,
                                             @NonNull final Registry registry) {
        // The same loader factory type is applied to each of the four image model classes, each
        // producing an InputStream.
        registry.a(ChannelImageModel.class, InputStream.class, new OkHttpUrlLoader.Factory());
        registry.a(ProgramImageModel.class, InputStream.class, new OkHttpUrlLoader.Factory());
        registry.a(VodImageModel.class, InputStream.class, new OkHttpUrlLoader.Factory());
        registry.a(CoverImageModel.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

    /**
     * Returning false stops Glide from scanning the manifest for legacy GlideModule entries, so
     * only this module's configuration applies.
     */
    @Override public boolean isManifestParsingEnabled() {
        return false;
    }
}
