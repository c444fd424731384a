package com.zalledex.dqjdbtzs.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ChineseDateBean")
class ChineseDateBean {
    /**
     * With autoGenerate, Room treats the default id of 0 as unset and assigns a fresh key when the
     * object is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var code = 0
    var msg: String? = null
    /**
     * Every string field below starts as null and stays null unless it is set, so readers must
     * check for null.
     */
    var dateStr: String? = null
    var nyue: String? = null
    var ynian: String? = null
    var yyue: String? = null
    var yri: String? = null
    var shengxiao: String? = null
    var ganzhinian: String? = null
    var ganzhiyue: String? = null
    var ganzhiri: String? = null
    var jieqi: String? = null
    var nri: String? = null
    var xingqi: String? = null
    var liuyao: String? = null
    var shiershen: String? = null
    var nianwuxing: String? = null
    var yuewuxing: String? = null
    var riwuxing: String? = null
    var jijie: String? = null
    var xingxiu: String? = null
    var xingzuo: String? = null
    var yi: String? = null
    var ji: String? = null
    var rulueri: String? = null
    var jieri: String? = null
    var jieqimsg: String? = null
    var pengzu: String? = null
    var yinzheng: String? = null
    var taishen: String? = null
    var xiangchong: String? = null
    var yisilan: String? = null
}
