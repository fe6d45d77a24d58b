/*
 * Narrows every Glide request-option builder method so that it returns AppRequestOptions instead
 * of the base type, which lets chained calls keep this subclass type. Each override calls the
 * same-named super method and casts its result. The cast depends on Glide returning either this
 * object or a clone of it, and both have this runtime class. The class adds no state of its own,
 * so lock and clone behave exactly as they do in RequestOptions.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Final and without fields, so each override only changes the static return type and never the
 * option values that are stored or merged.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> baseRequestOptions) {
		// Merges the given options into this object, with values set in the argument replacing
		// matching ones here, and returns this object typed as the subclass.
		return ((AppRequestOptions)super.apply(baseRequestOptions));
	}

	@Override
	@NonNull 
	public AppRequestOptions autoClone() {
		// After autoClone, changing a locked instance returns a modified clone instead of
		// throwing, so a shared locked default can still be chained from safely.
		return ((AppRequestOptions)super.autoClone());
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions centerCrop() {
		return ((AppRequestOptions)super.centerCrop());
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions centerInside() {
		return ((AppRequestOptions)super.centerInside());
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions circleCrop() {
		return ((AppRequestOptions)super.circleCrop());
	}

	@Override
	@CheckResult 
	public AppRequestOptions clone() {
		// The Glide clone comes back unlocked and holds its own copies of the options and
		// transformation maps, so changing it leaves the source untouched.
		return ((AppRequestOptions)super.clone());
	}

	@NonNull 
	@Override
	@CheckResult 
	public AppRequestOptions decode(@NonNull java.lang.Class<?> clazz) {
		return ((AppRequestOptions)super.decode(clazz));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions disallowHardwareConfig() {
		return ((AppRequestOptions)super.disallowHardwareConfig());
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
		// Controls which decoded or source data Glide may write to and read from its disk cache
		// for requests built with these options.
		return ((AppRequestOptions)super.diskCacheStrategy(diskCacheStrategy));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions dontAnimate() {
		return ((AppRequestOptions)super.dontAnimate());
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions dontTransform() {
		return ((AppRequestOptions)super.dontTransform());
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
		return ((AppRequestOptions)super.downsample(downsampleStrategy));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions encodeFormat(@NonNull android.graphics.Bitmap.CompressFormat compressFormat) {
		return ((AppRequestOptions)super.encodeFormat(compressFormat));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions encodeQuality(@androidx.annotation.IntRange(from=0L,to=100L)int i) {
		// Quality is limited to 0 through 100 by the annotation and is used when Glide re-encodes
		// a bitmap in the chosen compress format.
		return ((AppRequestOptions)super.encodeQuality(i));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions error(@androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
		return ((AppRequestOptions)super.error(drawable));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions fallback(@androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
		return ((AppRequestOptions)super.fallback(drawable));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions fitCenter() {
		return ((AppRequestOptions)super.fitCenter());
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions format(@NonNull com.bumptech.glide.load.DecodeFormat decodeFormat) {
		return ((AppRequestOptions)super.format(decodeFormat));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions frame(@androidx.annotation.IntRange(from=0L)long l) {
		// The value is the time of the frame to take from a video, in microseconds, and must not
		// be negative.
		return ((AppRequestOptions)super.frame(l));
	}

	@Override
	@NonNull 
	public AppRequestOptions lock() {
		// Once locked, any later setter call throws unless autoClone was enabled first.
		return ((AppRequestOptions)super.lock());
	}

	@CheckResult 
	@NonNull 
	public AppRequestOptions applyOptions(@NonNull BaseRequestOptions<?> baseRequestOptions) {
		// Has no @Override, so it adds a new name that calls super.apply directly and gives the
		// same result as apply above.
		return ((AppRequestOptions)super.apply(baseRequestOptions));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions onlyRetrieveFromCache(boolean z) {
		// With true, a request that finds nothing in the memory or disk cache fails instead of
		// fetching from the source.
		return ((AppRequestOptions)super.onlyRetrieveFromCache(z));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions optionalCenterCrop() {
		return ((AppRequestOptions)super.optionalCenterCrop());
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions optionalCenterInside() {
		return ((AppRequestOptions)super.optionalCenterInside());
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions optionalCircleCrop() {
		return ((AppRequestOptions)super.optionalCircleCrop());
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions optionalFitCenter() {
		return ((AppRequestOptions)super.optionalFitCenter());
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions optionalTransform(@NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
		// The optional variants apply the transformation only to resource types it can handle and
		// skip the rest, instead of failing the load.
		return ((AppRequestOptions)super.optionalTransform(transformation));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions override(int i, int i1) {
		// Sets the target width and height in pixels; for example override(300, 200) decodes for a
		// 300 by 200 target.
		return ((AppRequestOptions)super.override(i, i1));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions placeholder(@androidx.annotation.Nullable android.graphics.drawable.Drawable drawable) {
		return ((AppRequestOptions)super.placeholder(drawable));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
		return ((AppRequestOptions)super.priority(priority));
	}

	@Override
	@CheckResult 
	@NonNull 
	public <Y> AppRequestOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y object) {
		return ((AppRequestOptions)super.set(option, object));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions signature(@NonNull com.bumptech.glide.load.Key key) {
		return ((AppRequestOptions)super.signature(key));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions sizeMultiplier(@androidx.annotation.FloatRange(from=0.0,to=1.0)float f) {
		// Scales the target size by a factor from 0 to 1; for example 0.5 with a 400 by 400 target
		// loads at 200 by 200.
		return ((AppRequestOptions)super.sizeMultiplier(f));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions skipMemoryCache(boolean z) {
		return ((AppRequestOptions)super.skipMemoryCache(z));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions theme(@androidx.annotation.Nullable android.content.res.Resources.Theme theme) {
		return ((AppRequestOptions)super.theme(theme));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions timeout(@androidx.annotation.IntRange(from=0L)int i) {
		// Timeout in milliseconds, from 0 upward, for the source fetch.
		return ((AppRequestOptions)super.timeout(i));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
		return ((AppRequestOptions)super.transform(transformation));
	}

	@Override
	@SafeVarargs 
	@Deprecated 
	@CheckResult 
	@NonNull 
	public final AppRequestOptions transforms(@NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap>... transformations) {
		// Deprecated varargs form kept as an override; @SafeVarargs requires the method to be
		// final.
		return ((AppRequestOptions)super.transforms(transformations));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions useAnimationPool(boolean z) {
		return ((AppRequestOptions)super.useAnimationPool(z));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean z) {
		return ((AppRequestOptions)super.useUnlimitedSourceGeneratorsPool(z));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions error(@DrawableRes int i) {
		return ((AppRequestOptions)super.error(i));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions fallback(@DrawableRes int i) {
		return ((AppRequestOptions)super.fallback(i));
	}

	@Override
	@CheckResult 
	@NonNull 
	public <Y> AppRequestOptions optionalTransform(@NonNull Class<Y> clazz, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
		return ((AppRequestOptions)super.optionalTransform(clazz, transformation));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions override(int i) {
		// One value is used for both dimensions, so override(128) behaves like override(128, 128).
		return ((AppRequestOptions)super.override(i));
	}

	@Override
	@CheckResult 
	@NonNull 
	public AppRequestOptions placeholder(@DrawableRes int i) {
		return ((AppRequestOptions)super.placeholder(i));
	}

	@Override
	@SafeVarargs 
	@CheckResult 
	@NonNull 
	public final AppRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
		// Multiple transformations are applied in the order given, each receiving the previous
		// result.
		return ((AppRequestOptions)super.transform(transformations));
	}

	@Override
	@CheckResult 
	@NonNull 
	public <T> AppRequestOptions transform(@NonNull Class<T> clazz, @NonNull com.bumptech.glide.load.Transformation<T> transformation) {
		// Ties the transformation to the given resource class, so it runs only on decoded
		// resources of that type.
		return ((AppRequestOptions)super.transform(clazz, transformation));
	}
}
