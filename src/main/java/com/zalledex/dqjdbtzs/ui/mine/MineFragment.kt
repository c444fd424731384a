/*
 * Fills the mine tab's five rows with one shared icon and a title. The first four rows get a click
 * listener that receives this fragment. The base class takes the layout, the binding variable and
 * the view model from the three overrides. All setup happens in initView, and there is no data to
 * load.
 */
package com.zalledex.dqjdbtzs.ui.mine

import com.zalledex.dqjdbtzs.BR
import android.view.View
import app.mine.click.MineAgreementListener
import app.mine.click.MinePrivacyListener
import app.mine.click.MineSecretSettingListener
import app.mine.click.MineSuggestionListener
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.databinding.FragmentMineBinding

/** Tab 4: the agreement, the privacy policy, privacy settings, feedback and about rows. */
class MineFragment : MvvmFragment<FragmentMineBinding, BaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun getBindingVariable(): Int = BR.baseViewModel

    override fun createViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)

    override fun initView(view: View?) {
        // Only the title and the listener differ from row to row.
        binding.firstItemView.setData(R.drawable.ph_icon, "用户协议")
        binding.firstItemView.setOnClickListener(MineAgreementListener(this))
        binding.secondItemView.setData(R.drawable.ph_icon, "隐私政策")
        binding.secondItemView.setOnClickListener(MinePrivacyListener(this))
        binding.thirdItemView.setData(R.drawable.ph_icon, "隐私设置")
        binding.thirdItemView.setOnClickListener(MineSecretSettingListener(this))
        binding.fourthItemView.setData(R.drawable.ph_icon, "意见反馈")
        binding.fourthItemView.setOnClickListener(MineSuggestionListener(this))
        // No screen in the tree answers this row, so it has no click.
        binding.fifthItemView.setData(R.drawable.ph_icon, "关于我们")
    }

    override fun initData() {}
}
