/*
 * Background job that runs when the SDK update call returns 1. It adds a package key to its
 * owner's cache, then rewrites the owner's preferences so they mirror the whole cache.
 */
package com.lemon.cleaner.app.fc.helper.whatsapp;

import android.content.SharedPreferences;

import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import java.util.HashMap;

class CacheUpdateTask implements Runnable {
  public final WhatsAppCleaner owner;
  public final String pkg;
  
  CacheUpdateTask(WhatsAppCleaner owner, String pkg){
    this.owner = owner;
    this.pkg =  pkg;
  }
  
  @Override
  public final void run() {
    if (ClearSDKUtils.getUpdateImpl(owner.context).doUpdate() == 1) {
      if(owner.cache == null) owner.cache = new HashMap<>();
      owner.cache.put(pkg, pkg);
      // Rewrite the stored preferences with the whole cache
      SharedPreferences.Editor editor = owner.prefs.prefs.edit();
      // Clearing first makes the stored file match the map exactly and drops keys that are no
      // longer in it; apply writes asynchronously.
      editor.clear();
      for (String key : owner.cache.keySet()) {
        editor.putString(key, owner.cache.get(key));
      }
      editor.apply();
    }
  }
  
}
