/*
 * Turns Android layout resource ids and root-view tags into typed binding objects for twenty
 * layouts. getDataBinder first maps a resource id to a local constant from 1 to 20 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view's tag equals that layout's expected
 * "layout/<name>_0" string, and if so builds the matching *BindingImpl. getLayoutId runs the other
 * way, from a tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * maps binding ids to names through InnerBrLookup. The tables and the switch must stay in step, so
 * adding a layout needs a constant, a lookup entry, a case and a tag entry.
 */
package com.symero.talkingmisbaha;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symero.talkingmisbaha.databinding.ActivityMainBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentAboutappBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentAboutistighfarBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentAboutsalawatBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentAboutshahadaBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentAbouttahlilBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentAbouttahmidBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentAbouttakbirBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentAbouttasbihBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentIstighfarBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentRefernceBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentSalawatBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentSemblecounterBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentShahadaBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentStatisticsBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentTahlilBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentTahmidBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentTakbirBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentTasbihBindingImpl;
import com.symero.talkingmisbaha.databinding.FragmentTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout it does not handle. No constant may therefore be 0, and each
   * must be unique and have its own case in the switch.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTABOUTAPP = 2;

  private static final int LAYOUT_FRAGMENTABOUTISTIGHFAR = 3;

  private static final int LAYOUT_FRAGMENTABOUTSALAWAT = 4;

  private static final int LAYOUT_FRAGMENTABOUTSHAHADA = 5;

  private static final int LAYOUT_FRAGMENTABOUTTAHLIL = 6;

  private static final int LAYOUT_FRAGMENTABOUTTAHMID = 7;

  private static final int LAYOUT_FRAGMENTABOUTTAKBIR = 8;

  private static final int LAYOUT_FRAGMENTABOUTTASBIH = 9;

  private static final int LAYOUT_FRAGMENTISTIGHFAR = 10;

  private static final int LAYOUT_FRAGMENTREFERNCE = 11;

  private static final int LAYOUT_FRAGMENTSALAWAT = 12;

  private static final int LAYOUT_FRAGMENTSEMBLECOUNTER = 13;

  private static final int LAYOUT_FRAGMENTSHAHADA = 14;

  private static final int LAYOUT_FRAGMENTSTATISTICS = 15;

  private static final int LAYOUT_FRAGMENTTAHLIL = 16;

  private static final int LAYOUT_FRAGMENTTAHMID = 17;

  private static final int LAYOUT_FRAGMENTTAKBIR = 18;

  private static final int LAYOUT_FRAGMENTTASBIH = 19;

  private static final int LAYOUT_FRAGMENTTITLE = 20;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The capacity of 20
   * matches the twenty entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // The table is filled once, when the class loads. Pairing a resource id with the wrong
    // constant would send it to another layout's case, which would then reject the tag or build
    // the wrong binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aboutapp, LAYOUT_FRAGMENTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aboutistighfar, LAYOUT_FRAGMENTABOUTISTIGHFAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aboutsalawat, LAYOUT_FRAGMENTABOUTSALAWAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aboutshahada, LAYOUT_FRAGMENTABOUTSHAHADA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_abouttahlil, LAYOUT_FRAGMENTABOUTTAHLIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_abouttahmid, LAYOUT_FRAGMENTABOUTTAHMID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_abouttakbir, LAYOUT_FRAGMENTABOUTTAKBIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_abouttasbih, LAYOUT_FRAGMENTABOUTTASBIH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_istighfar, LAYOUT_FRAGMENTISTIGHFAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refernce, LAYOUT_FRAGMENTREFERNCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salawat, LAYOUT_FRAGMENTSALAWAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_semblecounter, LAYOUT_FRAGMENTSEMBLECOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shahada, LAYOUT_FRAGMENTSHAHADA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tahlil, LAYOUT_FRAGMENTTAHLIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tahmid, LAYOUT_FRAGMENTTAHMID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_takbir, LAYOUT_FRAGMENTTAKBIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tasbih, LAYOUT_FRAGMENTTASBIH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_title, LAYOUT_FRAGMENTTITLE);
  }

  /**
   * Returns null for a layout id missing from the table. For a listed layout it throws if the view
   * has no tag or the wrong tag, and otherwise constructs the binding from the given component and
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted id gives 0, skips the whole block and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag is an error rather than a null result, because the tag is the
      // only way to confirm which layout variant was inflated.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag of any type, including a
      // non-String, is simply compared and does not throw. For example, R.layout.fragment_tasbih
      // maps to 19, and the tag must then equal "layout/fragment_tasbih_0". Any other value throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // This literal is the same key that InnerLayoutIdLookup maps back to
          // R.layout.activity_main, so getLayoutId(tag) returns the layoutId accepted here.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTAPP: {
          if ("layout/fragment_aboutapp_0".equals(tag)) {
            return new FragmentAboutappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aboutapp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTISTIGHFAR: {
          if ("layout/fragment_aboutistighfar_0".equals(tag)) {
            return new FragmentAboutistighfarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aboutistighfar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTSALAWAT: {
          if ("layout/fragment_aboutsalawat_0".equals(tag)) {
            return new FragmentAboutsalawatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aboutsalawat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTSHAHADA: {
          if ("layout/fragment_aboutshahada_0".equals(tag)) {
            return new FragmentAboutshahadaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aboutshahada is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTTAHLIL: {
          if ("layout/fragment_abouttahlil_0".equals(tag)) {
            return new FragmentAbouttahlilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_abouttahlil is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTTAHMID: {
          if ("layout/fragment_abouttahmid_0".equals(tag)) {
            return new FragmentAbouttahmidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_abouttahmid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTTAKBIR: {
          if ("layout/fragment_abouttakbir_0".equals(tag)) {
            return new FragmentAbouttakbirBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_abouttakbir is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTTASBIH: {
          if ("layout/fragment_abouttasbih_0".equals(tag)) {
            return new FragmentAbouttasbihBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_abouttasbih is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTISTIGHFAR: {
          if ("layout/fragment_istighfar_0".equals(tag)) {
            return new FragmentIstighfarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_istighfar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERNCE: {
          if ("layout/fragment_refernce_0".equals(tag)) {
            return new FragmentRefernceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refernce is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALAWAT: {
          if ("layout/fragment_salawat_0".equals(tag)) {
            return new FragmentSalawatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_salawat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEMBLECOUNTER: {
          if ("layout/fragment_semblecounter_0".equals(tag)) {
            return new FragmentSemblecounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_semblecounter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAHADA: {
          if ("layout/fragment_shahada_0".equals(tag)) {
            return new FragmentShahadaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shahada is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICS: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new FragmentStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAHLIL: {
          if ("layout/fragment_tahlil_0".equals(tag)) {
            return new FragmentTahlilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tahlil is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAHMID: {
          if ("layout/fragment_tahmid_0".equals(tag)) {
            return new FragmentTahmidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tahmid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAKBIR: {
          if ("layout/fragment_takbir_0".equals(tag)) {
            return new FragmentTakbirBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_takbir is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASBIH: {
          if ("layout/fragment_tasbih_0".equals(tag)) {
            return new FragmentTasbihBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tasbih is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTITLE: {
          if ("layout/fragment_title_0".equals(tag)) {
            return new FragmentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every stored constant from 1 to 20 has a
    // case that either returns or throws.
    return null;
  }

  /**
   * Multi-view variant: only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup, which keeps views[0] below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every listed layout with a tagged first view reaches the null
      // return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns the R.layout id for a tag string, or 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing tag gives a null Integer, which is turned into 0 before unboxing so that it cannot
    // throw NullPointerException. For example, "layout/fragment_title_0" yields
    // R.layout.fragment_title.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new single-element list holding a fresh instance of the androidx base-adapters
   * mapper, on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder classes are initialised only on first access to sKeys, under Java
   * class-initialisation rules, so each table is built when its lookup method first runs.
   */
  private static class InnerBrLookup {
    /**
     * Its single entry, id 0 to "_all", matches the value of BR._all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: tag string to resource id. An initial capacity of
     * 20 rounds up to 32 buckets with a resize threshold of 24, so the twenty entries fit without
     * rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key must match, character for character, the literal tested in the corresponding case
      // of getDataBinder.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_aboutapp_0", R.layout.fragment_aboutapp);
      sKeys.put("layout/fragment_aboutistighfar_0", R.layout.fragment_aboutistighfar);
      sKeys.put("layout/fragment_aboutsalawat_0", R.layout.fragment_aboutsalawat);
      sKeys.put("layout/fragment_aboutshahada_0", R.layout.fragment_aboutshahada);
      sKeys.put("layout/fragment_abouttahlil_0", R.layout.fragment_abouttahlil);
      sKeys.put("layout/fragment_abouttahmid_0", R.layout.fragment_abouttahmid);
      sKeys.put("layout/fragment_abouttakbir_0", R.layout.fragment_abouttakbir);
      sKeys.put("layout/fragment_abouttasbih_0", R.layout.fragment_abouttasbih);
      sKeys.put("layout/fragment_istighfar_0", R.layout.fragment_istighfar);
      sKeys.put("layout/fragment_refernce_0", R.layout.fragment_refernce);
      sKeys.put("layout/fragment_salawat_0", R.layout.fragment_salawat);
      sKeys.put("layout/fragment_semblecounter_0", R.layout.fragment_semblecounter);
      sKeys.put("layout/fragment_shahada_0", R.layout.fragment_shahada);
      sKeys.put("layout/fragment_statistics_0", R.layout.fragment_statistics);
      sKeys.put("layout/fragment_tahlil_0", R.layout.fragment_tahlil);
      sKeys.put("layout/fragment_tahmid_0", R.layout.fragment_tahmid);
      sKeys.put("layout/fragment_takbir_0", R.layout.fragment_takbir);
      sKeys.put("layout/fragment_tasbih_0", R.layout.fragment_tasbih);
      sKeys.put("layout/fragment_title_0", R.layout.fragment_title);
    }
  }
}
