/*
 * Tapping shows an interstitial ad, then spins the fragment's image from zero for three seconds to
 * a random sector angle plus two full turns. RotateAnimationUpdateListener picks the result on the
 * last frame, and the stored animator lets the next tap cancel this spin.
 */
package app.calendar.tasks

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.search.AdHelper
import com.zalledex.dqjdbtzs.ui.fragment.Fragment4
import kotlin.random.Random

class ExpandRotateClickListener(
    private val fragment: Fragment4
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 观看广告
        AdHelper.getInstance().showInterstitialAd(fragment.requireActivity(), 11, "点击省一下插屏", null)
        // 随机旋转转盘
        fragment.animator?.cancel()
        fragment.binding.myImageView.rotation = 0f
        // With 8 placeholders and nextInt returning 3, f = 3 * 45 + 720 = 855 degrees; an empty
        // list makes nextInt(0) throw.
        val f = Random.nextInt(fragment.placeholders.size) * (360f / fragment.placeholders.size) + 360f * 2
        val animator = ValueAnimator.ofFloat(0f, f)
        animator.duration = 3000L
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(RotateAnimationUpdateListener(fragment,f))
        animator.start()
        fragment.animator = animator
    }

}
