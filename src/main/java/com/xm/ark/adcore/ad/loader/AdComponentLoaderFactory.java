/*
 * Turns an ad source's type string into a fully qualified class name, loads that class by
 * reflection and instantiates it with its no-argument constructor. The result is either a
 * generator that builds the AdLoader or an AdSource for a position type. Names are assembled from
 * a lowercase package segment derived from the type, followed by the type itself between fixed
 * pieces. Any reflection failure yields null instead of an exception, including a missing class, a
 * class with no usable constructor or a class of the wrong type, so callers must handle a null
 * result.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

public class AdComponentLoaderFactory {
    /**
     * 根据 source type 创建对应的 AdLoader
     *
     * @return the loader, or null if no generator class could be instantiated
     */
    public static AdLoader createLoader(Context activity,
                                        AdSource adSource,
                                        PositionConfigBean.PositionConfigItem positionConfig,
                                        IAdListener innerListener,
                                        AdWorkerParams adWorkerParams,
                                        String adNetworkSource) {

        // A null source becomes an empty type string; the lookup still runs and returns null when
        // no class has the resulting name.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        String realGenerator = getTargetTypeNameBySourceType(sourceType);
        String adPositionLogTag = StringDecoder.decode("") + adNetworkSource + StringDecoder.decode("");
        AdLogFormatter.appendAndLog("", new StringBuilder(), realGenerator, adPositionLogTag);
        IAdComponentLoaderGenerator iAdComponentLoaderGenerator = reflectGenerateInterface(realGenerator);
        if (iAdComponentLoaderGenerator != null) {
            LogUtils.logi(adPositionLogTag,
                    StringDecoder.decode("") + realGenerator
                    + StringDecoder.decode("") + iAdComponentLoaderGenerator.getClass().getSimpleName());
            // The generator does the actual construction, with every argument passed through
            // unchanged; exceptions it throws are not caught here.
            return iAdComponentLoaderGenerator.createLoader(activity, adSource, positionConfig, innerListener, adWorkerParams, adNetworkSource);
        }
        return null;
    }

    private static String getCommonComponentPackage(String sourceType) {
        // The type is lowercased only for the package segment, so a type "Foo" contributes "foo"
        // here and keeps "Foo" in the class-name part.
        return StringDecoder.decode("") + sourceType.toLowerCase() + StringDecoder.decode("");
    }

    private static String getTargetAdSourceFullName(String adpostionType) {
        return getCommonComponentPackage(adpostionType) + StringDecoder.decode("") + adpostionType + StringDecoder.decode("");
    }

    private static String getTargetTypeNameBySourceType(String adSourceType) {
        return getCommonComponentPackage(adSourceType) + StringDecoder.decode("") + adSourceType + StringDecoder.decode("");
    }

    private static AdSource reflectAdSource(String adSourceName) {
        String logTag = StringDecoder.decode("");
        AdLogFormatter.appendAndLog("", new StringBuilder(), adSourceName, logTag);
        try {
            Class<?> testClass = Class.forName(adSourceName);
            // Class.newInstance needs an accessible no-argument constructor and rethrows whatever
            // that constructor throws; the catch below covers these cases only when they are
            // Exceptions, not Errors.
            Object iAdComponentLoaderGenerator = testClass.newInstance();

            return (AdSource) iAdComponentLoaderGenerator;
        } catch (Exception e) {
            // class missing or not instantiable: no such ad source
        }
        return null;
    }

    private static IAdComponentLoaderGenerator reflectGenerateInterface(String generatorName) {
        try {
            Class<?> testClass = Class.forName(generatorName);
            Object iAdComponentLoaderGenerator = testClass.newInstance();

            // A loaded class that does not implement the interface throws ClassCastException here,
            // which the catch turns into a null result.
            return (IAdComponentLoaderGenerator) iAdComponentLoaderGenerator;
        } catch (Exception e) {
            // class missing or not instantiable: no such generator
        }
        return null;
    }

    /**
     * Builds an AdSource from a position type alone, without creating a loader; returns null when
     * no matching class can be instantiated.
     */
    public static AdSource tryCreateAdSource(String adpostionType) {
        String adSourceFullName = getTargetAdSourceFullName(adpostionType);
        return reflectAdSource(adSourceFullName);
    }
}
