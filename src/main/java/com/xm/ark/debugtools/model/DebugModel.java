/*
 * Describes one debug-tools entry: a titled, randomly colored list of items with an optional
 * action. The two newDebugModel factories build a model and register it in DebugModelStore's
 * debugModels map under its tag. Items are then added through chained appendItem calls.
 */
package com.xm.ark.debugtools.model;

import android.content.Context;
import android.graphics.Color;

import com.xm.ark.debugtools.model.subitem.DebugModelItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AdLogFormatter;
import unnamed.DebugModelStore;
import unnamed.StringDecoder;

/**
 * 调试工具入口
 *
 */

public class DebugModel implements Serializable {

    /**
     * Set from System.nanoTime() at construction; it is the model's key in the store's map.
     */
    private long debugModelTag;
    public String showTitle;
    /**
     * Color.parseColor throws IllegalArgumentException if getRandomColor returns a string it
     * cannot parse.
     */
    public int color;
    private List<DebugModelItem> debugModelItems = new ArrayList<>();
    private Runnable runnable;

    private DebugModel(String showTitle) {
        this.showTitle = showTitle;
        this.debugModelTag = System.nanoTime();
        this.color = Color.parseColor(getRandomColor());
    }

    private String getRandomColor() {
        String r, g, b;
        Random random = new Random();
        r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // Channel values 0 to 15 give one hex digit (10 gives "A"), and only those pass through
        // AdLogFormatter.concat; a value such as 255 gives "FF" and is kept as it is.
        r = r.length() == 1 ? AdLogFormatter.concat("", new StringBuilder(), r) : r;
        g = g.length() == 1 ? AdLogFormatter.concat("", new StringBuilder(), g) : g;
        b = b.length() == 1 ? AdLogFormatter.concat("", new StringBuilder(), b) : b;

        String randColor = StringDecoder.decode("") + r + g + b;
        // If the assembled string equals a second decoded constant, the method calls itself to
        // draw a new color.
        if (StringDecoder.decode("").equalsIgnoreCase(randColor)) {
            return getRandomColor();
        }
        return randColor;
    }

    public static DebugModel newDebugModel(Context context, String showTitle) {
        DebugModel debugModel = new DebugModel(showTitle);
        DebugModelStore.getInstance(context).debugModels.put(debugModel.getDebugModelTag(), debugModel);
        return debugModel;
    }

    public DebugModel appendItem(DebugModelItem item) {
        debugModelItems.add(item);
        return this;
    }

    /**
     * Returns the field itself, so changes to this list change this model's items.
     */
    public List<DebugModelItem> getDebugModelItems() {
        return debugModelItems;
    }

    public long getDebugModelTag() {
        return debugModelTag;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    /**
     * Unlike the other factory, this one keeps the action for getRunnable, which otherwise returns
     * null.
     */
    public static DebugModel newDebugModel(Context context, String showTitle, Runnable runnable) {
        DebugModel debugModel = new DebugModel(showTitle, runnable);
        DebugModelStore.getInstance(context).debugModels.put(debugModel.getDebugModelTag(), debugModel);
        return debugModel;
    }

    private DebugModel(String showTitle, Runnable runnable) {
        this.showTitle = showTitle;
        this.debugModelTag = System.nanoTime();
        this.color = Color.parseColor(getRandomColor());
        this.runnable = runnable;
    }
}
