/*
 * Maps layout resource ids to the binding classes for the data binding runtime. A static table
 * turns each registered R.layout id into a code from 1 to 107. getDataBinder reads the root view's
 * tag, splits the code into groups of fifty, and builds the matching binding only when the tag
 * equals the expected string; otherwise it throws. The View[] overload serves only code 105.
 * getLayoutId runs the other way, from a tag string to a resource id, through LayoutNameLookup,
 * while convertBrIdToString reads InnerBrLookup, and collectDependencies lists two further mappers
 * that the runtime can consult for layouts this one does not know.
 */
package com.lemon.cleaner.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lemon.clean.antivirus.luckygo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.A2Binding;
import binding.A3Binding;
import binding.A4Binding;
import binding.A5Binding;
import binding.A6Binding;
import binding.A7Binding;
import binding.A8Binding;
import binding.A9Binding;
import binding.A_Binding;
import binding.AaBinding;
import binding.AbBinding;
import binding.AdBinding;
import binding.AeBinding;
import binding.AfBinding;
import binding.AhBinding;
import binding.AiBinding;
import binding.AjBinding;
import binding.AkBinding;
import binding.AlBinding;
import binding.AmBinding;
import binding.AnBinding;
import binding.AoBinding;
import binding.ApBinding;
import binding.AqBinding;
import binding.ArBinding;
import binding.AsBinding;
import binding.AtBinding;
import binding.AuBinding;
import binding.AvBinding;
import binding.AwBinding;
import binding.AxBinding;
import binding.AyBinding;
import binding.AzBinding;
import binding.B0Binding;
import binding.B1Binding;
import binding.B2Binding;
import binding.B3Binding;
import binding.B4Binding;
import binding.BvBinding;
import binding.BwBinding;
import binding.BxBinding;
import binding.ByBinding;
import binding.C0Binding;
import binding.C1Binding;
import binding.C2Binding;
import binding.C3Binding;
import binding.C4Binding;
import binding.C5Binding;
import binding.C6Binding;
import binding.C7Binding;
import binding.C8Binding;
import binding.C9Binding;
import binding.C_Binding;
import binding.CaBinding;
import binding.CeBinding;
import binding.CfBinding;
import binding.CgBinding;
import binding.ChBinding;
import binding.CiBinding;
import binding.ClBinding;
import binding.CpBinding;
import binding.CqBinding;
import binding.CrBinding;
import binding.CsBinding;
import binding.CtBinding;
import binding.CuBinding;
import binding.CvBinding;
import binding.CwBinding;
import binding.CxBinding;
import binding.CyBinding;
import binding.CzBinding;
import binding.D0Binding;
import binding.D1Binding;
import binding.D2Binding;
import binding.D3Binding;
import binding.D4Binding;
import binding.D5Binding;
import binding.D6Binding;
import binding.D7Binding;
import binding.D8Binding;
import binding.D9Binding;
import binding.DbBinding;
import binding.DcBinding;
import binding.DdBinding;
import binding.DeBinding;
import binding.DhBinding;
import binding.DkBinding;
import binding.DlBinding;
import binding.DmBinding;
import binding.DnBinding;
import binding.DpBinding;
import binding.H3Binding;
import binding.H4Binding;
import binding.H5Binding;
import binding.H6Binding;
import binding.H7Binding;
import binding.H9Binding;
import binding.H_Binding;
import binding.HaBinding;
import binding.HcBinding;
import binding.HdBinding;
import binding.HeBinding;
import binding.HfBinding;
import binding.HgBinding;
import binding.HhBinding;
import binding.AcBinding;
import binding.AgBinding;

/**
 * Every method is final and reads only static tables, so an instance carries no per-call state.
 * layoutCodes is filled when this class initializes. The two nested lookup classes are initialized
 * on first access, which the JVM does once before their tables can be read.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are dense codes from 1 to 107 that the switches
   * below dispatch on. SparseIntArray.get returns 0 for an absent key, which is why no layout is
   * given code 0. Adding a layout means adding an entry here and a case with the same code in the
   * right group; its name also has to reach LayoutNameLookup for getLayoutId to know it. A
   * capacity of 107 matches the entry count, so the array need not grow.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(107);

  static {
    // Codes follow the order of these put calls, starting with a2 at 1. That order also fixes
    // group membership: codes 1 to 50 go through the inline switch, 51 to 100 through
    // getDataBinderInternal, and 101 to 107 through the last switch. Giving a layout a different
    // number makes it build whichever binding class the case with that number constructs.
    layoutCodes.put(R.layout.a2, 1);
    layoutCodes.put(R.layout.a3, 2);
    layoutCodes.put(R.layout.a4, 3);
    layoutCodes.put(R.layout.a5, 4);
    layoutCodes.put(R.layout.a6, 5);
    layoutCodes.put(R.layout.a7, 6);
    layoutCodes.put(R.layout.a8, 7);
    layoutCodes.put(R.layout.a9, 8);
    layoutCodes.put(R.layout.a_, 9);
    layoutCodes.put(R.layout.aa, 10);
    layoutCodes.put(R.layout.ab, 11);
    layoutCodes.put(R.layout.ac, 12);
    layoutCodes.put(R.layout.ad, 13);
    layoutCodes.put(R.layout.ae, 14);
    layoutCodes.put(R.layout.af, 15);
    layoutCodes.put(R.layout.ag, 16);
    layoutCodes.put(R.layout.ah, 17);
    layoutCodes.put(R.layout.ai, 18);
    layoutCodes.put(R.layout.aj, 19);
    layoutCodes.put(R.layout.ak, 20);
    layoutCodes.put(R.layout.al, 21);
    layoutCodes.put(R.layout.am, 22);
    layoutCodes.put(R.layout.an, 23);
    layoutCodes.put(R.layout.ao, 24);
    layoutCodes.put(R.layout.ap, 25);
    layoutCodes.put(R.layout.aq, 26);
    layoutCodes.put(R.layout.ar, 27);
    layoutCodes.put(R.layout.as, 28);
    layoutCodes.put(R.layout.at, 29);
    layoutCodes.put(R.layout.au, 30);
    layoutCodes.put(R.layout.av, 31);
    layoutCodes.put(R.layout.aw, 32);
    layoutCodes.put(R.layout.ax, 33);
    layoutCodes.put(R.layout.ay, 34);
    layoutCodes.put(R.layout.az, 35);
    layoutCodes.put(R.layout.b0, 36);
    layoutCodes.put(R.layout.b1, 37);
    layoutCodes.put(R.layout.b2, 38);
    layoutCodes.put(R.layout.b3, 39);
    layoutCodes.put(R.layout.b4, 40);
    layoutCodes.put(R.layout.bv, 41);
    layoutCodes.put(R.layout.bw, 42);
    layoutCodes.put(R.layout.bx, 43);
    layoutCodes.put(R.layout.by, 44);
    layoutCodes.put(R.layout.c0, 45);
    layoutCodes.put(R.layout.c1, 46);
    layoutCodes.put(R.layout.c2, 47);
    layoutCodes.put(R.layout.c3, 48);
    layoutCodes.put(R.layout.c4, 49);
    layoutCodes.put(R.layout.c5, 50);
    // c6 gets 51, the first code of the second group: (51 - 1) / 50 = 1, so its binding is built
    // in getDataBinderInternal and not in the inline switch of getDataBinder.
    layoutCodes.put(R.layout.c6, 51);
    layoutCodes.put(R.layout.c7, 52);
    layoutCodes.put(R.layout.c8, 53);
    layoutCodes.put(R.layout.c9, 54);
    layoutCodes.put(R.layout.c_, 55);
    layoutCodes.put(R.layout.ca, 56);
    layoutCodes.put(R.layout.ce, 57);
    layoutCodes.put(R.layout.cf, 58);
    layoutCodes.put(R.layout.cg, 59);
    layoutCodes.put(R.layout.ch, 60);
    layoutCodes.put(R.layout.ci, 61);
    layoutCodes.put(R.layout.cl, 62);
    layoutCodes.put(R.layout.cp, 63);
    layoutCodes.put(R.layout.cq, 64);
    layoutCodes.put(R.layout.cr, 65);
    layoutCodes.put(R.layout.cs, 66);
    layoutCodes.put(R.layout.ct, 67);
    layoutCodes.put(R.layout.cu, 68);
    layoutCodes.put(R.layout.cv, 69);
    layoutCodes.put(R.layout.cw, 70);
    layoutCodes.put(R.layout.cx, 71);
    layoutCodes.put(R.layout.cy, 72);
    layoutCodes.put(R.layout.cz, 73);
    layoutCodes.put(R.layout.d0, 74);
    layoutCodes.put(R.layout.d1, 75);
    layoutCodes.put(R.layout.d2, 76);
    layoutCodes.put(R.layout.d3, 77);
    layoutCodes.put(R.layout.d4, 78);
    layoutCodes.put(R.layout.d5, 79);
    layoutCodes.put(R.layout.d6, 80);
    layoutCodes.put(R.layout.d7, 81);
    layoutCodes.put(R.layout.d8, 82);
    layoutCodes.put(R.layout.d9, 83);
    layoutCodes.put(R.layout.db, 84);
    layoutCodes.put(R.layout.dc, 85);
    layoutCodes.put(R.layout.dd, 86);
    layoutCodes.put(R.layout.de, 87);
    layoutCodes.put(R.layout.dh, 88);
    layoutCodes.put(R.layout.dk, 89);
    layoutCodes.put(R.layout.dl, 90);
    layoutCodes.put(R.layout.dm, 91);
    layoutCodes.put(R.layout.dn, 92);
    layoutCodes.put(R.layout.dp, 93);
    layoutCodes.put(R.layout.h3, 94);
    layoutCodes.put(R.layout.h4, 95);
    layoutCodes.put(R.layout.h5, 96);
    layoutCodes.put(R.layout.h6, 97);
    layoutCodes.put(R.layout.h7, 98);
    layoutCodes.put(R.layout.h9, 99);
    // h_ at 100 still gives (100 - 1) / 50 = 1, so it is the last layout of the second group; ha
    // at 101 gives (101 - 1) / 50 = 2 and moves to the last switch.
    layoutCodes.put(R.layout.h_, 100);
    layoutCodes.put(R.layout.ha, 101);
    layoutCodes.put(R.layout.hc, 102);
    layoutCodes.put(R.layout.hd, 103);
    layoutCodes.put(R.layout.he, 104);
    // hf's code 105 is the only code the View[] overload of getDataBinder accepts, and its case in
    // the single-view path is the only one that builds its binding from an array.
    layoutCodes.put(R.layout.hf, 105);
    layoutCodes.put(R.layout.hg, 106);
    layoutCodes.put(R.layout.hh, 107);
  }

  /**
   * A layout id that this mapper did not register yields null without the view being touched,
   * which leaves the runtime free to try the mappers from collectDependencies. For a registered id
   * the root view's tag must be present and must equal the string expected for that layout. A
   * missing tag throws RuntimeException and a different tag throws IllegalArgumentException, so a
   * view from another layout is never silently bound to the wrong class.
   */
  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so a layout id registered only in a
    // dependency's mapper yields 0 here and control drops to the final return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of ours, so views from unregistered
      // layouts may carry any tag, or none, without causing an error here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag cannot be checked at all, so this throws
        // before any case runs, for example for a view built in code and passed with a registered
        // layout id.
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
      // layout codes are handled in groups of 50
      int group = (localizedLayoutId - 1) / 50;
      // Worked numbers: code 1 gives (1 - 1) / 50 = 0, code 50 gives 49 / 50 = 0, code 51 gives 50
      // / 50 = 1, and code 107 gives 106 / 50 = 2. Subtracting 1 first keeps 50 and 100 in the
      // groups they end, instead of pushing them into the next one.
      if (group == 0) {
        switch(localizedLayoutId) {
          // Each case follows one pattern: compare the expected string with the tag, construct the
          // binding from the view and the component on a match, and throw otherwise. equals is
          // called on the decoded string with tag as the argument, and tag is already known to be
          // non-null at this point.
          case 1: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new A2Binding(view, bindingComponent);
            }
            // The rejected tag is passed to a_2.i together with two string arguments and a fresh
            // StringBuilder, and the result becomes the exception message. Throwing here instead
            // of returning null makes a mismatch between layout id and tag fail at bind time
            // rather than produce a binding for the wrong layout.
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 2: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new A3Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 3: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new A4Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 4: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new A5Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 5: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new A6Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 6: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new A7Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 7: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new A8Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 8: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new A9Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          // Code 9 comes from the put for R.layout.a_, so A_Binding is paired with that layout.
          // The pairing rests only on the code stored in layoutCodes and on this case label, not
          // on any ordering of the names.
          case 9: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new A_Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 10: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AaBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 11: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AbBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          // AcBinding and AgBinding are imported after the H classes. What ties them to codes 12
          // and 16 is only these case labels together with the put order for R.layout.ac and
          // R.layout.ag.
          case 12: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AcBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 13: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AdBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 14: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AeBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 15: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AfBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 16: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AgBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 17: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AhBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 18: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AiBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 19: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AjBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 20: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AkBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 21: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AlBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 22: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AmBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 23: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AnBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 24: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AoBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 25: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new ApBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 26: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AqBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 27: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new ArBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 28: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AsBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 29: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AtBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 30: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AuBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 31: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AvBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 32: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AwBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 33: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AxBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 34: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AyBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 35: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new AzBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          // Code 36 belongs to R.layout.b0, right after az at 35. If the put order in layoutCodes
          // changes, this label has to change with it, or B0Binding would be built for whichever
          // layout then holds 36.
          case 36: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new B0Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 37: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new B1Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 38: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new B2Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 39: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new B3Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 40: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new B4Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          // Codes 40 and 41 go from R.layout.b4 to R.layout.bv. Codes stay dense even where layout
          // names skip, so the case number, and not the name, is what must be kept in step with
          // layoutCodes.
          case 41: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new BvBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 42: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new BwBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 43: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new BxBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 44: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new ByBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 45: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new C0Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 46: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new C1Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 47: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new C2Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 48: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new C3Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 49: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new C4Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          // Code 50 is the last one handled inline, since (50 - 1) / 50 = 0. Code 51 gives 1 and
          // is routed to getDataBinderInternal, so a case placed in this switch with a code above
          // 50 would never be reached.
          case 50: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new C5Binding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
        }
        // Reached only for a group-0 code that has no case. With the current table, every code
        // from 1 to 50 has one.
        return null;
      }
      // Codes 51 to 100 are delegated to a separate static method, which keeps each switch to at
      // most fifty cases. The tag read above is passed along, so the method does not need the
      // view's tag again.
      if (group == 1) {
        return getDataBinderInternal(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group 2 covers codes 101 to 150, of which only 101 to 107 are assigned. A code of 151 or
      // more would give group 3, match none of these branches, and reach the final return null.
      if (group == 2) {
        switch(localizedLayoutId) {
          case 101: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new HaBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          // ha takes 101 and hc takes 102. The codes stay dense even where the layout names skip a
          // letter.
          case 102: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new HcBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 103: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new HdBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 104: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new HeBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          // HfBinding is the only binding class here built with the component first and an array
          // of views. The single root is wrapped in a one-element array, so the same constructor
          // serves both this path and the View[] overload.
          case 105: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new HfBinding(bindingComponent, new View[] {view});
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          case 106: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new HgBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
          // Code 107, for R.layout.hh, is the highest in the table: (107 - 1) / 50 = 2. hh is also
          // the one layout whose name entry is written by the outer put in LayoutNameLookup, not
          // passed to a helper call.
          case 107: {
            if (StringDecoder.decode("", "").equals(tag)) {
              return new HhBinding(view, bindingComponent);
            }
            throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
          }
        }
        // Reached only for codes 108 to 150, none of which layoutCodes assigns.
        return null;
      }
    }
    // Returned for layout ids absent from layoutCodes and for any group above 2. Returning null,
    // not throwing, is what lets a layout belong to a dependency's mapper.
    return null;
  }

  /**
   * Handles codes 51 to 100 with the same tag check as the inline switches. It is public and
   * static, but it expects the already mapped code and a non-null tag. Given an R.layout id
   * instead, it would match no case, since app resource ids are far larger than 100, and would
   * return null.
   */
  public static ViewDataBinding getDataBinderInternal(androidx.databinding.DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Code 51 is R.layout.c6, the put that follows c5's 50. A view inflated from c6 reaches this
      // case through the group 1 branch of getDataBinder.
      case 51: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new C6Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 52: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new C7Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 53: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new C8Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 54: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new C9Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 55: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new C_Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 56: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CaBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 57: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CeBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 58: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CfBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 59: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CgBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 60: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ChBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 61: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CiBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 62: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ClBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 63: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CpBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 64: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CqBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 65: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CrBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 66: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CsBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 67: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CtBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 68: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CuBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 69: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CvBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 70: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CwBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 71: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CxBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 72: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CyBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 73: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new CzBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 74: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new D0Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 75: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new D1Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 76: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new D2Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 77: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new D3Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 78: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new D4Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 79: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new D5Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 80: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new D6Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 81: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new D7Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 82: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new D8Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 83: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new D9Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 84: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new DbBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 85: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new DcBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 86: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new DdBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 87: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new DeBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 88: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new DhBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 89: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new DkBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 90: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new DlBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 91: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new DmBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 92: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new DnBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 93: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new DpBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      // Codes 94 to 100 belong to the h-prefixed layouts but stay in this group, because (94 - 1)
      // / 50 through (100 - 1) / 50 all give 1. Only ha, at 101, reaches the last switch.
      case 94: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new H3Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 95: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new H4Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 96: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new H5Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 97: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new H6Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 98: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new H7Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      case 99: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new H9Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
      // H_Binding at 100 is the highest code this method handles; anything above belongs to the
      // third group.
      case 100: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new H_Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
      }
    }
    // Returned when the code lies outside 51 to 100, for instance when this method is called
    // directly with a group-0 code such as 7.
    return null;
  }

  /**
   * Multi-root path, for a binding built from several top-level views. Only code 105 is accepted.
   * Any other registered layout falls out of the switch to null, and so do unregistered ids. A
   * null array would throw NullPointerException at the length check.
   */
  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before anything else so that views[0] cannot be out of range. An empty array gives
    // null even for code 105.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array reach HfBinding
      // without any tag check here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
      switch(localizedLayoutId) {
        // Uses the same tag check as case 105 in the single-root path, but the whole array given
        // by the caller reaches the constructor instead of a one-element wrapper.
        case 105: {
          if (StringDecoder.decode("", "").equals(tag)) {
            return new HfBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException(com.applovin.mediation.adapters.a_2.i("", "", new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  /**
   * Lists the mapper for the data binding base adapters and the one in com.lemon.cleaner.lib. A
   * new list holding two new mapper instances is built on each call, sized for exactly those two
   * entries. Layouts that getDataBinder returns null for are expected to be resolved through
   * these.
   */
  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    List<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lemon.cleaner.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a tag string into a layout resource id, the reverse of the binding lookup. A null tag
   * and an unknown tag both return 0, which is never a valid resource id, so callers can test for
   * 0. The value stored for R.layout.hh is that resource id itself, which suits getDataBinder's
   * layoutId parameter and not the 1 to 107 codes.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returns early for null. Without this check, HashMap.get(null) would look for a null key and,
    // with no such entry, also end in 0.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutNameLookup runs its static initializer, so the name table is built
    // on the first call here and not when this class loads.
    Integer tmpVal = LayoutNameLookup.layoutNameCodes.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly for an unknown tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The static block below is a single expression. Java evaluates the innermost call first, so the
   * call for R.layout.a2, seeded with the decoded string, runs first; the call for R.layout.hg
   * runs last among the helpers, and the outer put for R.layout.hh happens after all of them. Each
   * call's result becomes the third argument of the call around it, so reordering the layouts
   * changes what each call receives.
   */
  public static class LayoutNameLookup {

    /**
     * Keys are tag strings and values are resource ids, with capacity 107 for the registered
     * layouts. A duplicate key would let a later put replace an earlier entry, so each layout's
     * tag must be distinct for getLayoutId to reach every layout.
     */
    public static final HashMap<String, Integer> layoutNameCodes = new HashMap<String, Integer>(107);

    static {
      // each helper call registers one layout and yields the key for the next one
      layoutNameCodes.put(com.applovin.mediation.adapters.a_2.h(R.layout.hg, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.hf, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.he, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.hd, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.hc, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ha, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.h_, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.h9, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.h7, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.h6, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.h5, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.h4, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.h3, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.dp, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.dn, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.dm, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.dl, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.dk, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.dh, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.de, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.dd, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.dc, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.db, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.d9, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.d8, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.d7, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.d6, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.d5, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.d4, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.d3, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.d2, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.d1, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.d0, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.cz, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.cy, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.cx, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.cw, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.cv, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.cu, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ct, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.cs, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.cr, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.cq, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.cp, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.cl, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ci, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ch, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.cg, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.cf, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ce, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ca, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.c_, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.c9, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.c8, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.c7, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.c6, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.c5, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.c4, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.c3, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.c2, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.c1, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.c0, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.by, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.bx, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.bw, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.bv, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.b4, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.b3, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.b2, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.b1, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.b0, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.az, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ay, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ax, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.aw, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.av, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.au, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.at, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.as, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ar, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.aq, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ap, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ao, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.an, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.am, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.al, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ak, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.aj, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ai, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ah, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ag, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.af, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ae, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ad, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ac, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.ab, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.aa, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.a_, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.a9, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.a8, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.a7, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.a6, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.a5, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.a4, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.a3, layoutNameCodes, com.applovin.mediation.adapters.a_2.h(R.layout.a2, layoutNameCodes,
                  StringDecoder.decode("", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""),
                  "", ""), R.layout.hh);
    }
  }

  /**
   * Reads the single-entry table. Id 0 yields the string stored in InnerBrLookup, and every other
   * id yields null because SparseArray.get returns null for absent keys.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Like LayoutNameLookup, this table is built on the first call to convertBrIdToString. A
   * capacity of 1 matches the one key stored.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only id mapped, so convertBrIdToString has a name for no other id.
      sKeys.put(0, StringDecoder.decode("", ""));
    }
  }
}
