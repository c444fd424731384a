/*
 * Shows a form for a shop record with name, price, date and remark. It binds the add-record layout
 * to a plain base view model, sets the date to today and gives the date row and save button their
 * listeners. When the intent carries a record under "shopRecord", the fields are filled from it.
 */
package com.zalledex.dqjdbtzs.ui

import com.zalledex.dqjdbtzs.BR
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.bean.ShopRecord
import com.zalledex.dqjdbtzs.databinding.ActivityAddShopRecordBinding
import app.search.DateUtils
import app.ui.listener.ShopDateClickListener
import app.ui.listener.ShopSaveClickListener

class AddShopRecordActivity : MvvmActivity<ActivityAddShopRecordBinding, BaseViewModel>() {


    override fun getBindingVariable(): Int {
        return BR.baseViewModel
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_add_shop_record
    }


    override fun createViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    companion object

    /**
     * Stays null when the intent carries no record.
     */
    var shopRecord: ShopRecord? = null

    override fun initView() {
        shopRecord = intent.getParcelableExtra("shopRecord")
        binding.dateText.text = DateUtils.todayDate()
        binding.dateRow.setOnClickListener(ShopDateClickListener(this))
        binding.saveButton.setOnClickListener(ShopSaveClickListener(this))
        // The record's time replaces today's date, so this block must run after the default date
        // is set.
        shopRecord?.let {
            binding.nameInput.setText(it.name)
            binding.priceInput.setText(it.price)
            binding.dateText.text = it.time
            binding.remarkInput.setText(it.remark)
        }
    }

    override fun initListener() {

    }

}
