/*
 * Fixed data for the browser UI: MENU_ITEMS pairs sixteen menu labels with drawables, and AI_SITES
 * pairs eight shopping-site names with a start URL and an icon. Both are mutable ArrayLists on a
 * singleton, so any change made at runtime is seen by every reader.
 */
package app.download.job

import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.bean.MenuBean
import com.zalledex.dqjdbtzs.bean.WebAiBean

/**
 * As a Kotlin object, both lists are built once, on first access.
 */
object WebConfig {
    /**
     * List positions follow this order, so inserting an entry shifts the index of every later one.
     */
    val MENU_ITEMS: ArrayList<MenuBean> = arrayListOf(
        MenuBean(name = "收藏网址", icon = R.drawable.ic_star),
        MenuBean(name = "收藏", icon = R.drawable.list),
        MenuBean(name = "历史", icon = R.drawable.history),
        MenuBean(name = "护眼模式", icon = R.drawable.ic_night_web),
        MenuBean(name = "下载", icon = R.drawable.ic_download),
        MenuBean(name = "窗口", icon = R.drawable.ic_multi_window),
        MenuBean(name = "无图模式", icon = R.drawable.noimage),
        MenuBean(name = "无痕模式", icon = R.drawable.ic_no_record),
        MenuBean(name = "字体", icon = R.drawable.font_size),
        MenuBean(name = "强力拦截", icon = R.drawable.js),
        MenuBean(name = "设置背景", icon = R.drawable.uas),
        MenuBean(name = "复制网页", icon = R.drawable.ic_copy),
        MenuBean(name = "清理缓存", icon = R.drawable.clear),
        MenuBean(name = "书架", icon = R.drawable.ic_book),
        MenuBean(name = "刷新", icon = R.drawable.refresh),
        MenuBean(name = "我的", icon = R.drawable.ic_mine)
    )
    // AI快捷菜单数据
    val AI_SITES: ArrayList<WebAiBean> = arrayListOf(
        WebAiBean("淘宝", "https://www.taobao.com/", R.drawable.taobao),
        WebAiBean("京东", "https://www.jd.com/", R.drawable.jd),
        WebAiBean("拼多多", "https://www.pinduoduo.com/", R.drawable.pdd),
        WebAiBean("唯品会", "https://www.vip.com/", R.drawable.wph),
        WebAiBean("苏宁易购", "https://www.suning.com/", R.drawable.syg),
        WebAiBean("抖音电商", "https://fxg.jinritemai.com/", R.drawable.ks),
        WebAiBean("快手电商", "https://www.kwaixiaodian.com/", R.drawable.dy),
        WebAiBean("小红书", "https://e.xiaohongshu.com/", R.drawable.xhs)
    )
}
