/*
 * Application entry that initialises shared libraries and refills the in-memory stores from saved
 * settings before any screen starts. app is set first, so getContext works for anything run later
 * in onCreate.
 */
package com.zalledex.dqjdbtzs

import android.app.Application
import android.content.Context
import app.search.GoodsSearchRepository
import app.search.HistoryListType
import app.search.HistoryStore
import app.search.ShopRecordListType
import app.search.ShopRecordStore
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.kongzue.dialogx.DialogX
import common.util.AppSettingsHelper

/**
 * Sets up the dialog and utility libraries (both databases open through Utils.getApp()) and restores
 * the shop records, the wheel history and today's goods search cache saved as JSON.
 */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
        DialogX.init(this)
        Utils.init(this)
        val shopJson = AppSettingsHelper.getParam(this, "shopRecordList", "") as String
        // An empty string means nothing was saved, so the store keeps its own default; malformed
        // JSON makes Gson throw here.
        if (shopJson.isNotEmpty()) {
            ShopRecordStore.shopRecords = Gson().fromJson(shopJson, ShopRecordListType().type)
        }
        val historyJson = AppSettingsHelper.getParam(this, "historyItemListStr", "") as String
        if (historyJson.isNotEmpty()) {
            HistoryStore.history = Gson().fromJson(historyJson, HistoryListType().type)
        }
        GoodsSearchRepository.loadCache()
    }

    companion object {
        private lateinit var app: MyApplication

        /**
         * Calling this before onCreate has set app throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getContext(): Context = app
    }
}
