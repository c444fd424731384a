package com.zalledex.dqjdbtzs.bean

/**
 * 返回结果
 */
class ResponseData<T>(
    var items: T? = null,
)
