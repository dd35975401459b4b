// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk.i.professionalclear;

/** An installed app that keeps files on the storage. */
public class ProfessionalApp {
    public String packageName;

    public ProfessionalApp(String packageName) {
        this.packageName = packageName;
    }
}
