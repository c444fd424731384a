/*
 * Integer ids for the binding variables. DataBinderMapperImpl.InnerBrLookup maps each id back to
 * its name, so the two lists must change together. Inserting a name in alphabetical order shifts
 * every later id.
 */
package com.zalledex.dqjdbtzs;

/**
 * Binding variable ids: one per variable name, in alphabetical order, as the screens and the binding
 * Impls use them by number.
 */
public class BR {
  /**
   * Id 0 is data binding's all-properties id: a change notice with it refreshes every binding.
   */
  public static final int _all = 0;

  public static final int addPlanViewModel = 1;

  public static final int addPlanWebViewModel = 2;

  public static final int baseViewModel = 3;

  public static final int collectionViewModel = 4;

  public static final int downloadViewModel = 5;

  public static final int historyViewModel = 6;

  public static final int homeViewModel = 7;

  public static final int huangliViewModel = 8;

  public static final int huangliWebViewModel = 9;

  public static final int mainViewModel = 10;

  public static final int txtReaderViewModel = 11;

  public static final int viewModel = 12;

  public static final int webFragmentViewModel = 13;

  public static final int webViewModel = 14;

  public static final int windowViewModel = 15;
}
