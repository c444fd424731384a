/*
 * Gson type token for reading a list of HistoryItem from JSON.
 */
package app.search

import com.google.gson.reflect.TypeToken
import com.zalledex.dqjdbtzs.bean.HistoryItem

class HistoryListType : TypeToken<List<HistoryItem>>()
