/*
 * Plain mutable holder for policy record fields, each defaulting to zero or an empty string;
 * toString shows only pageUrl.
 */
package com.brivevik.aksdjfl.camera.entity

class PolicyInfoObjModel {
    var id: Int = 0
    var privUid: String = ""
    var privContent: String = ""
    var channelId: String = ""
    var channelName: String = ""
    var channelType: String = ""
    var pageUrl: String = ""
    var createDate: String = ""

    override fun toString(): String {
        return "PolicyInfoObjModel(pageUrl='$pageUrl')"
    }

}
