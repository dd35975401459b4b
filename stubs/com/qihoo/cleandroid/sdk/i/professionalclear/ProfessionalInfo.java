// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.professionalclear;

/** One file of an app. */
public class ProfessionalInfo {
    public String path;
    public long size;
    public boolean isSelected;
}
