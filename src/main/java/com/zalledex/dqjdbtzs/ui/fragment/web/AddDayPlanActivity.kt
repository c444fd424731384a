/*
 * Shows a form for adding or editing a day plan. When started with a serialized "plan" extra, it
 * fills the inputs from that plan and switches the header to edit mode. Button commands are bound
 * through AddPlanViewModel, and DayPlanActionObserver handles changes to its planLiveData.
 */
package com.zalledex.dqjdbtzs.ui.fragment.web

import com.zalledex.dqjdbtzs.BR
import app.web.callback.DayPlanActionObserver
import com.svkj.basemvvm.base.MvvmActivity
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.databinding.ActivityAddDayPlanWebBinding
import com.zalledex.dqjdbtzs.ui.fragment.web.room.entity.DayPlanBeanWeb

class AddDayPlanActivity : MvvmActivity<ActivityAddDayPlanWebBinding, AddPlanViewModel>() {
    override fun initListener() {
        viewModel.planLiveData.observe(this, DayPlanActionObserver(this))
    }

    /**
     * Stays null when no "plan" extra was passed, which is the add case.
     */
    var plan: DayPlanBeanWeb? = null;

    override fun initView() {
        // The nullable cast gives null when the extra is missing, so the block below is skipped.
        plan = intent.getSerializableExtra("plan") as DayPlanBeanWeb?
        plan?.let {
            // Each input takes a field with a different name: title goes into remarkInput, place
            // into titleInput and remark into contentInput.
            binding.remarkInput.setText(plan!!.title)
            binding.extraLabel.text = plan!!.startTime
            binding.endLabel.text = plan!!.endTime
            binding.titleInput.setText(plan!!.place)
            binding.contentInput.setText(plan!!.remark)
            binding.titleText.text = "修改日程"
        }
    }

    override fun initData() {}

    override fun getBindingVariable(): Int {
        return BR.addPlanWebViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_day_plan_web
    }

    override fun createViewModel(): AddPlanViewModel {
        return provideViewModel(AddPlanViewModel::class.java)
    }
}
