/*
 * Holds one ad-driven app install record as seven string fields: install state, ad type,
 * placement, resource id, ad source, file path and package name. Lombok's @Data generates the
 * accessors, equals and hashCode.
 */
package com.xm.ark.adcore.installReminder.data;

import lombok.Data;
import unnamed.StringDecoder;

@Data
public class InstallAppData {

    private String installState;
    private String adType;
    private String adPlacement;
    private String adResourceId;
    private String adSource;
    private String filePath;
    private String packageName;

    /**
     * Lombok's generated equals calls canEqual on the other object, so any InstallAppData or
     * subclass counts as comparable.
     */
    public boolean canEqual(Object o) {
        return o instanceof InstallAppData;
    }

    @Override
    public String toString() {
        // Appends each field's getter value after its own decoded piece, in declaration order,
        // then a decoded closing piece.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("")).append(getInstallState());
        builder.append(StringDecoder.decode("")).append(getAdType());
        builder.append(StringDecoder.decode("")).append(getAdPlacement());
        builder.append(StringDecoder.decode("")).append(getAdResourceId());
        builder.append(StringDecoder.decode("")).append(getAdSource());
        builder.append(StringDecoder.decode("")).append(getFilePath());
        builder.append(StringDecoder.decode("")).append(getPackageName());
        builder.append(StringDecoder.decode(""));
        return builder.toString();
    }


}
