/*
 * Maps Android layout resource ids, and the tags on inflated root views, to data-binding classes
 * for thirteen layouts. A layout id is first turned through INTERNAL_LAYOUT_ID_LOOKUP into a dense
 * local id from 1 to 13, and that local id picks the switch branch. The root view's tag must then
 * match the layout's expected string before the matching binding is built. InnerLayoutIdLookup
 * goes the other way, from tag string to layout id, and InnerBrLookup turns binding-variable ids
 * into names. collectDependencies returns two further mappers from libraries.
 */
package com.qg.music.wanneng;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qg.music.wanneng.databinding.ActivityBecomeVipByServiceBindingImpl;
import com.qg.music.wanneng.databinding.ActivityLoginBindingImpl;
import com.qg.music.wanneng.databinding.DialogAddRingListBindingImpl;
import com.qg.music.wanneng.databinding.DialogLocalFreeGainBindingImpl;
import com.qg.music.wanneng.databinding.DialogTipStyleBindingImpl;
import com.qg.music.wanneng.databinding.FragmentLocalMusicBindingImpl;
import com.qg.music.wanneng.databinding.FragmentMyBindingImpl;
import com.qg.music.wanneng.databinding.FragmentRankMusicBindingImpl;
import com.qg.music.wanneng.databinding.FragmentRingKtBindingImpl;
import com.qg.music.wanneng.databinding.ListitemMyDatasBindingImpl;
import com.qg.music.wanneng.databinding.ListitemRingBindingImpl;
import com.qg.music.wanneng.databinding.PopAddRingGroupBindingImpl;
import com.qg.music.wanneng.databinding.PopItemOperationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as not one of its layouts.
   */
  private static final int LAYOUT_ACTIVITYBECOMEVIPBYSERVICE = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_DIALOGADDRINGLIST = 3;

  private static final int LAYOUT_DIALOGLOCALFREEGAIN = 4;

  private static final int LAYOUT_DIALOGTIPSTYLE = 5;

  private static final int LAYOUT_FRAGMENTLOCALMUSIC = 6;

  private static final int LAYOUT_FRAGMENTMY = 7;

  private static final int LAYOUT_FRAGMENTRANKMUSIC = 8;

  private static final int LAYOUT_FRAGMENTRINGKT = 9;

  private static final int LAYOUT_LISTITEMMYDATAS = 10;

  private static final int LAYOUT_LISTITEMRING = 11;

  private static final int LAYOUT_POPADDRINGGROUP = 12;

  private static final int LAYOUT_POPITEMOPERATION = 13;

  /**
   * Keyed by R.layout value and holding the local ids above. The initial capacity of 13 matches
   * the thirteen entries put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_become_vip_by_service, LAYOUT_ACTIVITYBECOMEVIPBYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_ring_list, LAYOUT_DIALOGADDRINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_local_free_gain, LAYOUT_DIALOGLOCALFREEGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_style, LAYOUT_DIALOGTIPSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_music, LAYOUT_FRAGMENTLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_music, LAYOUT_FRAGMENTRANKMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_kt, LAYOUT_FRAGMENTRINGKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_my_datas, LAYOUT_LISTITEMMYDATAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_ring, LAYOUT_LISTITEMRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_add_ring_group, LAYOUT_POPADDRINGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_item_operation, LAYOUT_POPITEMOPERATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 2, which selects the LAYOUT_ACTIVITYLOGIN branch. A
    // layout id not in the table gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag on the root view names the layout variant, so a root without a tag can't be
      // checked and fails before any branch runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBECOMEVIPBYSERVICE: {
          // Each branch accepts only its own layout's "_0" tag. Because equals is called on the
          // literal, a tag that isn't a String simply fails the match and reaches the throw.
          if ("layout/activity_become_vip_by_service_0".equals(tag)) {
            return new ActivityBecomeVipByServiceBindingImpl(component, view);
          }
          // A different tag means the view came from a layout other than the one layoutId names,
          // so no binding is built.
          throw new IllegalArgumentException("The tag for activity_become_vip_by_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDRINGLIST: {
          if ("layout/dialog_add_ring_list_0".equals(tag)) {
            return new DialogAddRingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_ring_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCALFREEGAIN: {
          if ("layout/dialog_local_free_gain_0".equals(tag)) {
            return new DialogLocalFreeGainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_local_free_gain is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPSTYLE: {
          if ("layout/dialog_tip_style_0".equals(tag)) {
            return new DialogTipStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALMUSIC: {
          if ("layout/fragment_local_music_0".equals(tag)) {
            return new FragmentLocalMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKMUSIC: {
          if ("layout/fragment_rank_music_0".equals(tag)) {
            return new FragmentRankMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRINGKT: {
          if ("layout/fragment_ring_kt_0".equals(tag)) {
            return new FragmentRingKtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_kt is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMYDATAS: {
          if ("layout/listitem_my_datas_0".equals(tag)) {
            return new ListitemMyDatasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_my_datas is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRING: {
          if ("layout/listitem_ring_0".equals(tag)) {
            return new ListitemRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_POPADDRINGGROUP: {
          if ("layout/pop_add_ring_group_0".equals(tag)) {
            return new PopAddRingGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_add_ring_group is invalid. Received: " + tag);
        }
        case  LAYOUT_POPITEMOPERATION: {
          if ("layout/pop_item_operation_0".equals(tag)) {
            return new PopItemOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_item_operation is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id isn't in INTERNAL_LAYOUT_ID_LOOKUP, since every listed id
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null and empty arrays return null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. For a listed layout a missing tag throws; otherwise
      // every path here ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, which is never a valid Android resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the found Integer; for example, "layout/fragment_my_0" yields R.layout.fragment_my.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, and it yields "_all". SparseArray.get returns null for any other
    // id, and that null is passed back as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. Each call builds a new list and new mapper
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapter mapper from the data-binding library and the ad library's mapper cover
    // layouts that are not in this class's table.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hhjz.adlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder of binding-variable names, indexed by id, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, mapping the same thirteen tag strings that getDataBinder
   * compares against to layout ids. Its keys must stay in step with those tag checks, or
   * getLayoutId and getDataBinder would disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_become_vip_by_service_0", R.layout.activity_become_vip_by_service);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/dialog_add_ring_list_0", R.layout.dialog_add_ring_list);
      sKeys.put("layout/dialog_local_free_gain_0", R.layout.dialog_local_free_gain);
      sKeys.put("layout/dialog_tip_style_0", R.layout.dialog_tip_style);
      sKeys.put("layout/fragment_local_music_0", R.layout.fragment_local_music);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_rank_music_0", R.layout.fragment_rank_music);
      sKeys.put("layout/fragment_ring_kt_0", R.layout.fragment_ring_kt);
      sKeys.put("layout/listitem_my_datas_0", R.layout.listitem_my_datas);
      sKeys.put("layout/listitem_ring_0", R.layout.listitem_ring);
      sKeys.put("layout/pop_add_ring_group_0", R.layout.pop_add_ring_group);
      sKeys.put("layout/pop_item_operation_0", R.layout.pop_item_operation);
    }
  }
}
