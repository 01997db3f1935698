/*
 * Holds the data of one logged-in account as a value record; token, isSign and wx can be
 * reassigned after construction, while the other eighteen fields are fixed.
 */
package com.cn.valtabex.yomi.model

/**
 * Equality, hashCode and copy still use all twenty-one constructor fields, including the two that
 * the string form omits.
 */
data class LoginModel(
    val adddate: String,
    val addr: String,
    val address: String,
    val addtime: Int,
    val anchor: Int,
    val avatar: String,
    val id: Int,
    val im_uid: Long,
    val isadmin: String,
    val isblack: Int,
    val mobile: String,
    val name: String,
    val nickname: String,
    val parent: String,
    val phone: String,
    val point: String,
    val status: Int,
    val super_admin: Int,
    var token: String,
    var isSign: Int,
    var wx: String
) {
    // isSign and wx are left out of the string form.
    override fun toString(): String {
        // String fields are quoted and numeric ones are not, giving for example id=7, name='a'.
        return "LoginModel(adddate='$adddate', addr='$addr', address='$address', addtime=$addtime, anchor=$anchor, " +
            "avatar='$avatar', id=$id, im_uid=$im_uid, isadmin='$isadmin', isblack=$isblack, mobile='$mobile', " +
            "name='$name', nickname='$nickname', parent='$parent', phone='$phone', point='$point', status=$status, " +
            "super_admin=$super_admin, token='$token')"
    }
}
