/*
 * Its constructor builds the app list and locale settings this object uses. It briefly acquires
 * the shared ProfessionalClearManager to copy the SDK's entry for TARGET_PACKAGE into apps, then
 * releases it. It then loads every stored preference into cache and checks the current locale tag
 * against the string array. Depending on the result it applies locale options through
 * CleanerLocale, and it may queue a CacheUpdateTask, which later adds the tag to cache and
 * rewrites the same preferences.
 */
package com.lemon.cleaner.app.fc.helper.whatsapp;

import android.annotation.SuppressLint;
import android.content.Context;

import cleaner.locale.CleanerLocale;
import com.lemon.clean.antivirus.luckygo.R;
import com.lemon.cleaner.app.StringDecoder;
import com.lemon.cleaner.lib.utils.AppContext;
import com.lemon.cleaner.lib.utils.ThreadUtils;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WhatsAppCleaner {

    public static final String TARGET_PACKAGE = StringDecoder.decode("", "");
    public static final List<String> packageNames = Collections.singletonList(StringDecoder.decode("", ""));

    @SuppressLint("StaticFieldLeak")
    public static volatile WhatsAppCleaner instance = null;

    public final ArrayList<ProfessionalApp> apps = new ArrayList<>();
    public final PreferenceStore prefs;


    public Context context;
    public ProfessionalClearManager manager ;
    public HashMap<String,String> cache = null;

    public String[] localeArray = null;

    public WhatsAppCleaner() {
        prefs = new PreferenceStore(StringDecoder.decode("", ""));
        context = AppContext.context;
        localeArray =    context.getResources().getStringArray(R.array.a);

        manager = ProfessionalClearManager.acquire(context);
        List<ProfessionalApp> sdk_apps = manager.clearImpl.getAppList();
        // The loop stops at the first match, so apps holds at most one entry, and none if the SDK
        // list lacks the package.
        for (ProfessionalApp app : sdk_apps) {
            if (app.packageName.equals(TARGET_PACKAGE)) {
                apps.add(app);
                break;
            }
        }
        
        // Release the reference taken above
        if(manager.refCount.decrementAndGet() == 0)
  {
    manager.clearImpl.destroy() ;
    ProfessionalClearManager.instance = null ;
  }

        cache = (HashMap<String, String>) prefs.prefs.getAll();
        String localeTag = CleanerLocale.currentLocaleTag();

        boolean haslang = false;

        // haslang becomes true when any entry ends with the tag; with tag "fr", an entry ending in
        // "fr" matches, and the loop keeps scanning after a hit.
        if(localeArray!=null){
            for(int i=0;i<localeArray.length;i++){
                if(localeArray[i]!= null && localeArray[i].endsWith(localeTag)){
                    haslang=true;
                }
            }
        }

        if(!haslang){
            CleanerLocale.applyOptions(context, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        }else {

            String lang = Locale.getDefault().getLanguage();
            String nation = Locale.getDefault().getCountry();
            if (!StringDecoder.decode("", "").equals(lang)) {
                if (StringDecoder.decode("", "").equals(lang)) {
                    if (StringDecoder.decode("", "").equals(nation)) {
                        // This language and country pair returns before any options are applied or
                        // any cache update is queued.
                        return;
                    }
                }


                CleanerLocale.applyOptions(context, localeTag, StringDecoder.decode("", ""));
                // The update task is queued only when the tag has no cached value, so a tag
                // already written by CacheUpdateTask is not scheduled again.
                if (cache == null || cache.get(localeTag) == null) {
                    ThreadUtils.execute(new CacheUpdateTask(this, localeTag));
                }
            }
        }
    }


}
