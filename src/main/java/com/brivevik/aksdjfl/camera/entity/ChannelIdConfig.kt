/*
 * Maps the channel name from the string resource R.string.channel to a numeric id; getValue
 * returns null when that name is not a key.
 */
package com.brivevik.aksdjfl.camera.entity

import com.brivevik.aksdjfl.camera.App
import com.brivevik.aksdjfl.camera.R

object ChannelIdConfig {
    private val values = hashMapOf(
        "huawei" to 8,
        "vivo" to 9,
        "xiaomi" to 11,
        "oppo" to 12,
        "tecent" to 13,
        "wandoujia" to 14,
        "three" to 15,
        "baidu" to 16,
        "meizu" to 17
    )

    @JvmStatic
    fun getValue() : Int? {
        return values[App.getContext().getString(R.string.channel)]
    }
}
