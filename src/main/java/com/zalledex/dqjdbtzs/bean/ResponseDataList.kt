package com.zalledex.dqjdbtzs.bean

/**
 * 返回结果
 */
class ResponseDataList<T>(
    var item: List<T>? = null,

    )
