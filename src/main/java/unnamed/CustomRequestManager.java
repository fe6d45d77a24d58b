/*
 * Glide request manager that makes every request builder it hands out a CustomRequestBuilder and
 * every request options object it stores an AppRequestOptions. Glide's base methods build their
 * requests through as(), so overriding that one method changes the builder type for all of them.
 * The other overrides only narrow the declared return type so that callers get the subclass. Their
 * casts depend on the base methods returning the builder made by as(), or this manager itself;
 * otherwise they throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class CustomRequestManager extends RequestManager {
    
    public CustomRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, 
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // Options that are not already AppRequestOptions are copied onto a new AppRequestOptions
        // through applyOptions, so the base class always receives that subclass.
        if (toSet instanceof AppRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new AppRequestOptions().applyOptions(toSet));
        }
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder starts here, including the ones created by asBitmap, asDrawable,
        // asGif, asFile and the load overloads in the base class.
        return new CustomRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public synchronized RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        
        // The base returns this manager, so the cast succeeds and callers can keep chaining on the
        // subclass; the method stays synchronized like the base version.
        return (CustomRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public synchronized RequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        
        return (CustomRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public RequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (CustomRequestManager) super.addDefaultRequestListener(requestListener);
    }

    // 实现以下方法，是为了保证返回子类类型(CustomRequestBuilder)
    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        // The base builds through as(Bitmap.class) and then applies decode options that return
        // that same builder, which is why the cast holds.
        return (CustomRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (CustomRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<GifDrawable> asGif() {
        return (CustomRequestBuilder<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<File> asFile() {
        return (CustomRequestBuilder<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<File> download(@Nullable Object model) {
        // A download builds a File builder through as() as well, so the returned object is the
        // CustomRequestBuilder created there.
        return (CustomRequestBuilder<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<File> downloadOnly() {
        return (CustomRequestBuilder<File>) super.downloadOnly();
    }

    // load系列
    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        // Each typed load overload starts from asDrawable() and then sets the model, so each one
        // returns the CustomRequestBuilder created by as().
        return (CustomRequestBuilder<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@Nullable String string) {
        return (CustomRequestBuilder<Drawable>) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@Nullable URL url) {
        return (CustomRequestBuilder<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (CustomRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@Nullable File file) {
        return (CustomRequestBuilder<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (CustomRequestBuilder<Drawable>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (CustomRequestBuilder<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@Nullable Object model) {
        return (CustomRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (CustomRequestBuilder<Drawable>) super.load(model);
    }
}
