/*
 * Maps layout ids to their binding classes for Android data binding. The static block fills two
 * tables through add: layout id to a Binder holding the expected root tag and constructor, and tag
 * back to layout id. getDataBinder looks up the Binder, checks the view's tag and builds the
 * binding. getLayoutId answers the reverse lookup, and convertBrIdToString names BR ids through a
 * table built on first use.
 */
package com.zalledex.dqjdbtzs;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import com.zalledex.dqjdbtzs.databinding.FragmentHomeBindingImpl;
import com.zalledex.dqjdbtzs.databinding.Fragment2BindingImpl;
import com.zalledex.dqjdbtzs.databinding.Fragment3BindingImpl;
import com.zalledex.dqjdbtzs.databinding.Fragment4BindingImpl;
import com.zalledex.dqjdbtzs.databinding.FragmentMineBindingImpl;
import com.zalledex.dqjdbtzs.databinding.FragmentTypeGoodBindingImpl;
import com.zalledex.dqjdbtzs.databinding.DialogTipBindingImpl;
import com.zalledex.dqjdbtzs.databinding.DialogSelectDateBindingImpl;
import com.zalledex.dqjdbtzs.databinding.ListitemPermissionBindingImpl;
import com.zalledex.dqjdbtzs.databinding.ActivityAboutUsBindingImpl;
import com.zalledex.dqjdbtzs.databinding.ActivityMainBindingImpl;
import com.zalledex.dqjdbtzs.databinding.ActivityWebviewBindingImpl;
import com.zalledex.dqjdbtzs.databinding.ActivityAddShopRecordBindingImpl;

/**
 * Finds the binding class of an inflated layout. A binding comes in with one line in the static
 * block: its layout id, the tag of the layout's root, and its Impl's (component, root) constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout id; SparseArray avoids boxing the int keys. It is filled once in the static
   * block and only read afterwards.
   */
  private static final SparseArray<Binder> INTERNAL_LAYOUT_ID_LOOKUP = new SparseArray<Binder>();

  /**
   * Reverse table for getLayoutId; each add writes both tables at once.
   */
  private static final HashMap<String, Integer> INTERNAL_TAG_LOOKUP = new HashMap<String, Integer>();

  static {
    // Registration order does not matter. Each tag is "layout/" plus the layout name plus "_0",
    // matching the tag that data binding places on the layout's root view.
    add(R.layout.fragment_3_huawei_honor, "layout/fragment_3_huawei_honor_0", com.zalledex.dqjdbtzs.databinding.Fragment3HuaweiHonorBindingImpl::new);
    add(R.layout.activity_add_day_plan, "layout/activity_add_day_plan_0", com.zalledex.dqjdbtzs.databinding.ActivityAddDayPlanBindingImpl::new);
    add(R.layout.activity_huangli, "layout/activity_huangli_0", com.zalledex.dqjdbtzs.databinding.ActivityHuangliBindingImpl::new);
    add(R.layout.fragment_web, "layout/fragment_web_0", com.zalledex.dqjdbtzs.databinding.FragmentWebBindingImpl::new);
    add(R.layout.fragment_my_webview, "layout/fragment_my_webview_0", com.zalledex.dqjdbtzs.databinding.FragmentMyWebviewBindingImpl::new);
    add(R.layout.activity_huangli_web, "layout/activity_huangli_web_0", com.zalledex.dqjdbtzs.databinding.ActivityHuangliWebBindingImpl::new);
    add(R.layout.activity_add_day_plan_web, "layout/activity_add_day_plan_web_0", com.zalledex.dqjdbtzs.databinding.ActivityAddDayPlanWebBindingImpl::new);
    add(R.layout.dialog_more_opr, "layout/dialog_more_opr_0", com.zalledex.dqjdbtzs.databinding.DialogMoreOprBindingImpl::new);
    add(R.layout.dialog_delete, "layout/dialog_delete_0", com.zalledex.dqjdbtzs.databinding.DialogDeleteBindingImpl::new);
    add(R.layout.fragment_home, "layout/fragment_home_0", FragmentHomeBindingImpl::new);
    add(R.layout.fragment_2, "layout/fragment_2_0", Fragment2BindingImpl::new);
    add(R.layout.fragment_3, "layout/fragment_3_0", Fragment3BindingImpl::new);
    add(R.layout.fragment_4, "layout/fragment_4_0", Fragment4BindingImpl::new);
    add(R.layout.fragment_mine, "layout/fragment_mine_0", FragmentMineBindingImpl::new);
    add(R.layout.fragment_type_good, "layout/fragment_type_good_0", FragmentTypeGoodBindingImpl::new);
    add(R.layout.dialog_tip, "layout/dialog_tip_0", DialogTipBindingImpl::new);
    add(R.layout.dialog_select_date, "layout/dialog_select_date_0", DialogSelectDateBindingImpl::new);
    add(R.layout.listitem_permission, "layout/listitem_permission_0", ListitemPermissionBindingImpl::new);
    add(R.layout.activity_about_us, "layout/activity_about_us_0", ActivityAboutUsBindingImpl::new);
    add(R.layout.activity_main, "layout/activity_main_0", ActivityMainBindingImpl::new);
    add(R.layout.activity_webview, "layout/activity_webview_0", ActivityWebviewBindingImpl::new);
    add(R.layout.activity_add_shop_record, "layout/activity_add_shop_record_0", ActivityAddShopRecordBindingImpl::new);
    add(R.layout.activity_collection, "layout/activity_collection_0", com.zalledex.dqjdbtzs.databinding.ActivityCollectionBindingImpl::new);
    add(R.layout.activity_download_list, "layout/activity_download_list_0", com.zalledex.dqjdbtzs.databinding.ActivityDownloadListBindingImpl::new);
    add(R.layout.activity_history, "layout/activity_history_0", com.zalledex.dqjdbtzs.databinding.ActivityHistoryBindingImpl::new);
    add(R.layout.activity_thewindow, "layout/activity_thewindow_0", com.zalledex.dqjdbtzs.databinding.ActivityThewindowBindingImpl::new);
    add(R.layout.activity_txt_reader, "layout/activity_txt_reader_0", com.zalledex.dqjdbtzs.databinding.ActivityTxtReaderBindingImpl::new);
    add(R.layout.item_down_finish, "layout/item_down_finish_0", com.zalledex.dqjdbtzs.databinding.ItemDownFinishBindingImpl::new);
    add(R.layout.item_download, "layout/item_download_0", com.zalledex.dqjdbtzs.databinding.ItemDownloadBindingImpl::new);
  }

  /**
   * SparseArray.put and HashMap.put replace earlier entries, so adding a layout id or tag twice
   * keeps only the last registration.
   */
  private static void add(int layoutId, String tag, Factory factory) {
    INTERNAL_LAYOUT_ID_LOOKUP.put(layoutId, new Binder(tag, factory));
    INTERNAL_TAG_LOOKUP.put(tag, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout not registered here, such as one without a data-binding root, gives null instead of
    // an exception.
    Binder binder = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (binder == null) {
      return null;
    }
    final Object tag = view.getTag();
    // The root's tag marks a view inflated from a binding layout; a view inflated another way has
    // no tag.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The tag must match exactly. A view tagged "layout/dialog_tip_0" passed with
    // R.layout.fragment_web fails with an exception that names both tags.
    if (binder.tag.equals(tag)) {
      return binder.factory.create(component, view);
    }
    throw new IllegalArgumentException("The tag for " + binder.tag + " is invalid. Received: " + tag);
  }

  /**
   * Every call returns null whatever the views, so no binding is ever built from a View array
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // no layout here has a <merge> root
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means no layout, since Android never assigns 0 as a resource id; both a null tag and an
    // unknown tag return it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = INTERNAL_TAG_LOOKUP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids give null from SparseArray.get; for example, 16 is past the last id,
    // windowViewModel = 15.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Matches the (DataBindingComponent, View) constructors of the Impl classes, so each add passes
   * a constructor reference.
   */
  private interface Factory {
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  /**
   * Immutable pair of the expected root tag and the constructor for one layout.
   */
  private static final class Binder {
    final String tag;

    final Factory factory;

    Binder(String tag, Factory factory) {
      this.tag = tag;
      this.factory = factory;
    }
  }

  /**
   * A nested holder class, so under Java's lazy class initialisation sKeys is built only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 16 fits the ids 0 through 15 from BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Each BR id maps back to its own field name. A new BR field needs a line here too, or its
      // id reads as null.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.addPlanViewModel, "addPlanViewModel");
      sKeys.put(BR.addPlanWebViewModel, "addPlanWebViewModel");
      sKeys.put(BR.baseViewModel, "baseViewModel");
      sKeys.put(BR.collectionViewModel, "collectionViewModel");
      sKeys.put(BR.downloadViewModel, "downloadViewModel");
      sKeys.put(BR.historyViewModel, "historyViewModel");
      sKeys.put(BR.homeViewModel, "homeViewModel");
      sKeys.put(BR.huangliViewModel, "huangliViewModel");
      sKeys.put(BR.huangliWebViewModel, "huangliWebViewModel");
      sKeys.put(BR.mainViewModel, "mainViewModel");
      sKeys.put(BR.txtReaderViewModel, "txtReaderViewModel");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.webFragmentViewModel, "webFragmentViewModel");
      sKeys.put(BR.webViewModel, "webViewModel");
      sKeys.put(BR.windowViewModel, "windowViewModel");
    }
  }
}
