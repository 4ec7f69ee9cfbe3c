/*
 * Response wrapper holding a status code, a message and a PolicyInfoObjModel payload that defaults
 * to empty.
 */
package com.brivevik.aksdjfl.camera.entity

class PolicyInfoModel {

    var code: Int = 0
    var msg: String = ""
    var obj: PolicyInfoObjModel = PolicyInfoObjModel()

    override fun toString(): String {
        return "PolicyInfoModel(code=$code, msg='$msg', obj=$obj)"
    }
}
