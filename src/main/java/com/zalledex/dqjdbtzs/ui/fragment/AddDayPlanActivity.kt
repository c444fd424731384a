/*
 * Screen for adding or editing a day plan that shows an interstitial ad on open. If the intent
 * carries a "plan" DayPlanBean, its values pre-fill the form and the header switches to the edit
 * title. Outcomes posted to the view model's resultLiveData are handled by PlanSaveObserver.
 */
package com.zalledex.dqjdbtzs.ui.fragment

import com.zalledex.dqjdbtzs.BR
import app.calendar.tasks.PlanSaveObserver
import app.search.AdHelper
import com.svkj.basemvvm.base.MvvmActivity
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.databinding.ActivityAddDayPlanBinding
import com.zalledex.dqjdbtzs.room.entity.DayPlanBean

class AddDayPlanActivity : MvvmActivity<ActivityAddDayPlanBinding, AddPlanViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_add_day_plan
    }

    override fun initData() {
    }

    override fun initListener() {
        this.viewModel.resultLiveData.observe(this, PlanSaveObserver(this))
    }

    override fun initView() {
        AdHelper.getInstance().showInterstitialAd(this, 12, "添加日程插屏", null);
        // The nullable cast leaves plan null when the extra is absent, which keeps the form blank
        // for adding.
        plan = intent.getSerializableExtra("plan") as DayPlanBean?
        plan?.let {
            // Fields map across: title goes into remarkInput, place into titleInput and remark
            // into contentInput, so code reading the form back must use the same mapping.
            binding.remarkInput.setText(it.title)
            binding.extraLabel.setText(it.startTime)
            binding.endLabel.setText(it.endTime)
            binding.titleInput.setText(it.place)
            binding.contentInput.setText(it.remark)
            binding.titleText.text = "修改日程"
        }
    }

    override fun getBindingVariable(): Int {
       return BR.addPlanViewModel;
    }

    override fun createViewModel(): AddPlanViewModel {
       return provideViewModel(AddPlanViewModel::class.java)
    }

    /**
     * Set in initView, and null means a new plan is being added.
     */
    var plan:DayPlanBean? = null



    companion object{
       const val DEFAULT_REQUEST = 0;
    }
}
