// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.professionalclear;

import java.util.ArrayList;
import java.util.List;

/** One kind of an app's files. */
public class ProfessionalCategory {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_DOCUMENT = 4;
    public static final int TYPE_CACHE = 5;

    /** One of the TYPE_ values. */
    public int type;
    /** The name of the folder that holds most of these files. */
    public String desc;
    public long size;
    public boolean isSelected;
    public List<ProfessionalInfo> professionalInfoList = new ArrayList<>();

    public ProfessionalCategory(int type) {
        this.type = type;
    }
}
