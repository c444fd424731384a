/*
 * Captures the nested generic type, so Gson parses the items as GoodItem.
 */
package app.search

import com.google.gson.reflect.TypeToken
import com.zalledex.dqjdbtzs.bean.GoodItem
import com.zalledex.dqjdbtzs.bean.ResponseData
import com.zalledex.dqjdbtzs.bean.ResponseDataList

class SearchResponseType : TypeToken<ResponseData<ResponseDataList<GoodItem>>>()
