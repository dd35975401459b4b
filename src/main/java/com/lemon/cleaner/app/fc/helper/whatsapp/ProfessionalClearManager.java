/*
 * Keeps one shared wrapper around the SDK's professional-clear implementation and counts its users
 * in refCount. acquire creates the wrapper on first use and increments the count. WhatsAppCleaner,
 * when its release drops the count to zero, destroys clearImpl and resets instance, so the next
 * acquire builds a fresh wrapper.
 */
package com.lemon.cleaner.app.fc.helper.whatsapp;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ProfessionalClearManager {
  public static ProfessionalClearManager instance;
  public List<ProfessionalCategory> categories;

  public final IProfessionalClear clearImpl;

  public final AtomicInteger refCount = new AtomicInteger(0);

  public ProfessionalClearManager(IProfessionalClear clear) {
    this.clearImpl = clear;
  }

  // Shared instance; callers release it by decrementing refCount
  public synchronized static ProfessionalClearManager acquire(Context c) {
    // The method is synchronized on the class, so concurrent first calls share a single instance.
    if(instance == null)
      instance = new ProfessionalClearManager(ClearSDKUtils.getProfessionalClearImpl(c));
    instance.refCount.incrementAndGet();
    return instance;
  }

}
