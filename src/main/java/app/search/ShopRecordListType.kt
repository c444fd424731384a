/*
 * Gson type token for reading a list of ShopRecord from JSON.
 */
package app.search

import com.google.gson.reflect.TypeToken
import com.zalledex.dqjdbtzs.bean.ShopRecord

class ShopRecordListType : TypeToken<List<ShopRecord>>()
